/*
 * Animated door placed in level coordinates: a Group holding one Image whose frame cycles through
 * every region of the d.pack atlas at 0.1 s per frame. Drawing, and so animation time, is skipped
 * while the door is outside the camera's horizontal view. isshow keeps the last result.
 */
package qq420337636.rnp2.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import qq420337636.rnp2.MyGdxGame;

public class Door extends Group {

    Image image;

    public Door(float x, float y){

      // animation is declared further down, but field initializers run before the constructor
      // body, so it is ready here; the shared AssetManager must already hold d.pack.
      image=new Image(animation.getKeyFrame(stateTime));
        setSize(image.getWidth(),image.getHeight());
        addActor(image);
        setPosition(x,y);
    }    float stateTime=0;

    public boolean isshow=true;
    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (getX()+getWidth()<getStage().getCamera().position.x-getStage().getCamera().viewportWidth/2){
            isshow=false;
        }else if (getX()-getWidth()>getStage().getCamera().position.x+getStage().getCamera().viewportWidth/2){
            isshow=false;
        }else {
            isshow=true;

            stateTime += Gdx.graphics.getDeltaTime();

            image.setDrawable(new TextureRegionDrawable(animation.getKeyFrame(stateTime, true)));
            super.draw(batch, parentAlpha);
        }
    }
    AssetManager assetManager=MyGdxGame.assetManager;
    Animation<TextureRegion> animation=new Animation<TextureRegion>(.1f,assetManager.get("d.pack",TextureAtlas.class).getRegions());



    public boolean isHit(Actor actor){

        // Only the actor's four corners are tested, each strictly inside these bounds; a door at
        // (100,0) sized 50x80 hits an actor at (140,10) through its bottom-left corner.
        return isHit(actor.getX(),actor.getY())||isHit(actor.getX()+actor.getWidth(),actor.getY())||isHit(actor.getX(),actor.getY()+actor.getHeight())||isHit(actor.getX()+actor.getWidth(),actor.getY()+actor.getHeight());
    }
    boolean isHit(float x,float y){
        return x>getX()&&x<getX()+getWidth()&&y>getY()&&y<getY()+getHeight();
    }
}
