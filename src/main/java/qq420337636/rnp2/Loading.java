/*
 * Draws the loading view: a logo centered on screen and a looping spinner in the bottom-right
 * corner. The spinner's clock advances only inside draw, and the textures are freed by the owner,
 * as Title disposes loadui and logo once all assets have loaded.
 */
package qq420337636.rnp2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Loading extends Actor {
    TextureRegion tip;
float stateTime=0;
    Animation<TextureRegion> load;
    Texture loadui;
    public Loading(){
        loadui=new Texture(Gdx.files.internal("loading.png"));
         // Sixteen 64-pixel cells are read row by row from a 4x4 sheet at 0.1 s each, so one loop
         // takes 1.6 s.
         load=new Animation<TextureRegion>(.1f,new TextureRegion(loadui,0,0,64,64),new TextureRegion(loadui,64,0,64,64),new TextureRegion(loadui,128,0,64,64),new TextureRegion(loadui,192,0,64,64),new TextureRegion(loadui,0,64,64,64),new TextureRegion(loadui,64,64,64,64),new TextureRegion(loadui,128,64,64,64),new TextureRegion(loadui,192,64,64,64),new TextureRegion(loadui,0,128,64,64),new TextureRegion(loadui,64,128,64,64),new TextureRegion(loadui,128,128,64,64),new TextureRegion(loadui,192,128,64,64),new TextureRegion(loadui,0,192,64,64),new TextureRegion(loadui,64,192,64,64),new TextureRegion(loadui,128,192,64,64),new TextureRegion(loadui,192,192,64,64));
    }
    String language;



Texture logo=new Texture(Gdx.files.internal("logo.png"));


    @Override
    public void draw(Batch batch, float parentAlpha) {
             stateTime+= Gdx.graphics.getDeltaTime();
        batch.draw(logo,Gdx.graphics.getWidth()/2-logo.getWidth()/2,Gdx.graphics.getHeight()/2-logo.getHeight()/2);
         // Screen width minus the 64-pixel frame width puts the frame flush against the right edge
         // at y=0.
         batch.draw(load.getKeyFrame(stateTime,true),Gdx.graphics.getWidth()-64,0);

        super.draw(batch, parentAlpha);
    }
}
