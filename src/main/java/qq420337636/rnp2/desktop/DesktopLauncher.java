/*
 * Starts the game in an 800 by 480 desktop window with the LWJGL3 backend; the screens take their
 * world width from this window's shape.
 */
package qq420337636.rnp2.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import qq420337636.rnp2.MyGdxGame;

public class DesktopLauncher {
    public static void main(String[] arg) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("rnp2");
        config.setWindowedMode(800, 480);
        new Lwjgl3Application(new MyGdxGame(), config);
    }
}
