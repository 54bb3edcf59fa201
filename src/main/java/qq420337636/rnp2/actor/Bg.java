/*
 * Tiles textures, fetched from the shared asset manager when a Bg is built, across its width each
 * frame in array order, so later ones cover earlier ones.
 */
package qq420337636.rnp2.actor;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import qq420337636.rnp2.MyGdxGame;

/**
 * Backdrop: each of the three background textures repeated from x 0 to the given width, one layer
 * over the other. Added to the stage first, so it is behind everything.
 */
public class Bg extends Actor {

    Texture[] textures={MyGdxGame.assetManager.get("56S_BG_05.PNG",Texture.class),MyGdxGame.assetManager.get("67S_BG2.PNG",Texture.class),MyGdxGame.assetManager.get("S34_BG03.PNG",Texture.class)};

    public Bg(float width){
        setWidth(width);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The batch keeps the colour of whatever was drawn last, such as a blinking image's alpha.
        batch.setColor(getColor());
        for (Texture texture:textures){
            // Tiles start at x 0 and the last one may run past the width: a width of 100 with a 64
            // wide texture draws at 0 and 64.
            for (float x=0;x<getWidth();x+=texture.getWidth()){
                batch.draw(texture,x,0);
            }
        }
    }
}
