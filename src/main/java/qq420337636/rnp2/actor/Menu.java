/*
 * Title menu overlay: a Group sized to the view, with the caller's click listener on the whole
 * group. It holds a title image, an animated star, two blinking copies of one image and a blinking
 * tip. draw advances the star animation and pins the group's x to the camera's left edge, so the
 * menu stays in place on screen while the camera scrolls.
 */
package qq420337636.rnp2.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

import qq420337636.rnp2.MyGdxGame;

public class Menu extends Group {

    Image titleImage;
    public Menu(float width,float height, ClickListener clickListener){
                                addListener(clickListener);
     setSize(width,height);
    titleImage=new Image(MyGdxGame.assetManager.get("title.png",Texture.class));
  // Centered horizontally within the given width at a fixed height of 249.
  titleImage.setPosition(width/2-titleImage.getWidth()/2,249);
        addActor(titleImage);
        Array<TextureRegion> starArray =new Array<TextureRegion>();
        for (int i=0;i<10;i++){
            starArray.add(new TextureRegion(MyGdxGame.assetManager.get("s/s_"+i+".PNG",Texture.class)));
        }
        // Ten frames at 0.1 s each give a one-second loop.
        starAnimation=new Animation<TextureRegion>(.1f,starArray);
        starImage=new Image(starAnimation.getKeyFrame(stateTime));
        starImage.setPosition(titleImage.getX()+300,312);
        addActor(starImage);
        Image shanImage2=new Image(MyGdxGame.assetManager.get("184_0_743_0_100.PNG",Texture.class));
        // Fades to transparent over 0.5 s and back to opaque over 0.5 s, repeating forever, so it
        // blinks once a second.
        shanImage2.addAction(Actions.forever(Actions.sequence(Actions.alpha(0,.5f),Actions.alpha(1,.5f))));
        shanImage2.setPosition(72,300);

        addActor(shanImage2);

        Image shanImage=new Image(MyGdxGame.assetManager.get("184_0_743_0_100.PNG",Texture.class));
        shanImage.addAction(Actions.forever(Actions.sequence(Actions.alpha(0,.5f),Actions.alpha(1,.5f))));
        shanImage.setPosition(600,300);

        addActor(shanImage);

        Image tip=new Image(MyGdxGame.assetManager.get("tip.png",Texture.class));
        tip.addAction(Actions.forever(Actions.sequence(Actions.alpha(0,.5f),Actions.alpha(1,.5f))));
        tip.setPosition(width/2-tip.getWidth()/2,200);
        addActor(tip);
    }
    Animation<TextureRegion> starAnimation;
    Image starImage;
    float stateTime=0;
    @Override
    public void draw(Batch batch, float parentAlpha) {
        stateTime+= Gdx.graphics.getDeltaTime();
        starImage.setDrawable(new TextureRegionDrawable(starAnimation.getKeyFrame(stateTime, true)));
        // With the camera at x=640 and a viewport 1280 wide, this yields x=0, the left edge of the
        // view.
        setX(getStage().getCamera().position.x-getStage().getCamera().viewportWidth/2);

        super.draw(batch, parentAlpha);

    }
}
