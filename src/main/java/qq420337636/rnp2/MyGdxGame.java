/*
 * Entry point that publishes the running game and one shared AssetManager through static fields,
 * queues the textures, atlases, sounds and font the other screens read, then shows Title. load
 * only queues work; files are actually read when Title polls update each frame, so actors that
 * call assetManager.get in field initializers must not be built before that finishes.
 */
package qq420337636.rnp2;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class MyGdxGame extends Game {
    /**
     * Set in create; other screens and actors switch screens through this static reference.
     */
    public static Game game;
	public static AssetManager assetManager;


    public static boolean isBanerAD=false;
    public static boolean isInnerAD=false;
    public static boolean isRate =false;
   public static  String url="http://content.example/";

	@Override
	public void create () {
        game=this;
        assetManager=new AssetManager();
        // Ten star frames, s/s_0.PNG to s/s_9.PNG, which Menu later assembles into its animation.
        for (int i=0;i<10;i++){
            assetManager.load("s/s_"+i+".PNG", Texture.class);
        }
        assetManager.load("56S_BG_05.PNG", Texture.class);
        assetManager.load("67S_BG2.PNG", Texture.class);
        assetManager.load("d.pack", TextureAtlas.class);
        assetManager.load("h.pack", TextureAtlas.class);
        assetManager.load("p.pack", TextureAtlas.class);
        assetManager.load("184_0_722_0_100.PNG", Texture.class);
        assetManager.load("184_0_743_0_100.PNG", Texture.class);
        assetManager.load("184_0_744_0_100.PNG", Texture.class);
        assetManager.load("185_0_001_1_100.PNG", Texture.class);
        assetManager.load("185_0_001_2_100.PNG", Texture.class);
        assetManager.load("185_0_001_3_100.PNG", Texture.class);
        assetManager.load("S34_BG03.PNG", Texture.class);
        assetManager.load("title.png", Texture.class);
        assetManager.load("pass1.png", Texture.class);
        assetManager.load("pass2.png", Texture.class);
        assetManager.load("pass3.png", Texture.class);
        assetManager.load("tip.png", Texture.class);
        assetManager.load("lefttip.png", Texture.class);
        assetManager.load("righttip.png", Texture.class);
        assetManager.load("lock.png", Texture.class);
        assetManager.load("map.png", Texture.class);
        assetManager.load("maptip.png", Texture.class);
        assetManager.load("gameover.png", Texture.class);
        assetManager.load("win.png", Texture.class);
        assetManager.load("ready.png", Texture.class);

        assetManager.load("Button.ogg",Sound.class);
        assetManager.load("CollectingLife.ogg",Sound.class);
        assetManager.load("jump.wav",Sound.class);

        // Level icons 1 to 24, zero-padded to two digits: i=7 gives passico/pass_07.png and i=12
        // gives passico/pass_12.png.
        for (int i=1;i<=24;i++){
            assetManager.load("passico/pass_"+(i<10?"0"+i:i)+".png", Texture.class);
        }
        assetManager.load("dead.fnt",BitmapFont.class);

        // Title drives the queued loads to completion before moving on to the menu.
        setScreen(new Title());
    isBanerAD=true;
     }


}
