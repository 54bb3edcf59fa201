/*
 * Builds a platform once, as a group of tile images laid side by side, and sizes the group to
 * cover them.
 */
package qq420337636.rnp2.actor;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import qq420337636.rnp2.MyGdxGame;

/**
 * Platform of n tiles in a row: a left end, middles and a right end. Runners stand on its top, y
 * plus its height.
 */
public class Gd extends Group {

    public Gd(float x, float y, int n){
        for (int i=0;i<n;i++){
            // With n of 1 the single tile is a left end, since i == 0 is tested first.
            Image image=new Image(MyGdxGame.assetManager.get("185_0_001_"+(i==0?1:i==n-1?3:2)+"_100.PNG",Texture.class));
            image.setX(i*image.getWidth());
            addActor(image);
            setSize(image.getRight(),image.getHeight());
        }
        setPosition(x,y);
    }
}
