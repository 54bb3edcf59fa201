/*
 * Animated heart pickup in level coordinates: a Group wrapping one Image that loops through all
 * regions of the h.pack atlas at 0.1 s per frame. It is drawn and animated only while near the
 * camera's horizontal view, and isHit offers a corner-based overlap test.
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

public class Heart extends Group {

    Image image;

    public Heart(float x, float y){

      // Field initializers, including animation below, have already run at this point, which needs
      // h.pack loaded in the shared AssetManager.
      image=new Image(animation.getKeyFrame(stateTime));
        setSize(image.getWidth(),image.getHeight());
        addActor(image);
        setPosition(x,y);
    }    float stateTime=0;

    public boolean isshow=true;
    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Camera at x=400 with viewport width 800 makes the left edge 0, so a heart 40 wide is
        // culled once x+40 is below 0.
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
    Animation<TextureRegion> animation=new Animation<TextureRegion>(.1f,assetManager.get("h.pack",TextureAtlas.class).getRegions());



    public boolean isHit(Actor actor){

        // Corners lying exactly on an edge do not count, because the comparisons are strict; an
        // actor whose corner touches x=getX() alone gives false.
        return isHit(actor.getX(),actor.getY())||isHit(actor.getX()+actor.getWidth(),actor.getY())||isHit(actor.getX(),actor.getY()+actor.getHeight())||isHit(actor.getX()+actor.getWidth(),actor.getY()+actor.getHeight());
    }
    boolean isHit(float x,float y){
        return x>getX()&&x<getX()+getWidth()&&y>getY()&&y<getY()+getHeight();
    }
}
