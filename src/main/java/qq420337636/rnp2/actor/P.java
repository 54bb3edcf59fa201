/*
 * Moves one runner each act: gravity changes vy, the runner moves, then each platform in the
 * shared gds may snap it onto its top and mark it standing, which jump reads. The ps list is
 * shared with the caller, and a runner that falls off removes itself from both the stage and ps.
 * Draw advances the animation on its own clock.
 */
package qq420337636.rnp2.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.List;

import qq420337636.rnp2.MyGdxGame;
import qq420337636.rnp2.pass.PassScreen;

/**
 * Runner built from the p.pack frames. It runs right at vx, falls under gravity and stands on the
 * platforms of gds. Once below the world it dies: it counts in PassScreen.dead and leaves the stage
 * and ps.
 */
public class P extends Group {

    Image image;
    List<Gd> gds;
    List<P> ps;
    public float vx;
    float vy=0;
    boolean isStand=false;
    float stateTime=0;

    public P(List<Gd> gds, List<P> ps, float x, float y){
        this.gds=gds;
        this.ps=ps;
        // The animation field is declared below, but as a field initializer it is set before this
        // constructor body runs.
        image=new Image(animation.getKeyFrame(stateTime));
        setSize(image.getWidth(),image.getHeight());
        addActor(image);
        setPosition(x,y);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Gravity of 400 against a jump of 420: a jump from a platform's very end at 252 a second
        // covers 479 before it comes down to 76 above where it started.
        vy-=400*delta;
        moveBy(vx*delta,vy*delta);
        // Cleared on every act, so a jump works only if this act found the runner on a platform.
        isStand=false;
        for (Gd gd:gds){
            // Feet inside a platform while over it and falling stand on its top. This also holds a
            // runner born from a heart that lies below the top.
            if (vy<=0&&getRight()>gd.getX()&&getX()<gd.getRight()&&getY()>=gd.getY()&&getY()<=gd.getTop()){
                // At 1/60 s a standing runner's vy becomes -6.67 and it sinks about 0.11, so this
                // check catches it again on each act and holds it on the top.
                setY(gd.getTop());
                vy=0;
                isStand=true;
            }
        }
        if (getTop()<0){
            PassScreen.dead++;
            remove();
            ps.remove(this);
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Uses the graphics delta rather than act's, so the frames advance only while the runner
        // is drawn.
        stateTime += Gdx.graphics.getDeltaTime();
        image.setDrawable(new TextureRegionDrawable(animation.getKeyFrame(stateTime, true)));
        super.draw(batch, parentAlpha);
    }

    /**
     * Only a runner standing on a platform can jump.
     */
    public void jump(){
        if (isStand){
            vy=420;
            MyGdxGame.assetManager.get("jump.wav",Sound.class).play();
        }
    }

    Animation<TextureRegion> animation=new Animation<TextureRegion>(.1f,MyGdxGame.assetManager.get("p.pack",TextureAtlas.class).getRegions());

    public boolean isHit(Actor actor){
        // Same corner test as Door and Heart: one of the actor's corners strictly inside this runner.
        return isHit(actor.getX(),actor.getY())||isHit(actor.getX()+actor.getWidth(),actor.getY())||isHit(actor.getX(),actor.getY()+actor.getHeight())||isHit(actor.getX()+actor.getWidth(),actor.getY()+actor.getHeight());
    }
    /**
     * Strict bounds: for a runner at x 100 with width 50, only x in (100, 150) counts, so a corner
     * on an edge misses.
     */
    boolean isHit(float x,float y){
        return x>getX()&&x<getX()+getWidth()&&y>getY()&&y<getY()+getHeight();
    }
}
