/*
 * Checks the title screen: the scroll rate and stop, the swap from menu to level select, and which
 * of the 24 level icons answer a tap for a saved progress.
 */
package qq420337636.rnp2.title;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;

import qq420337636.rnp2.GameTest;
import qq420337636.rnp2.actor.Menu;
import qq420337636.rnp2.actor.PassSelect;
import qq420337636.rnp2.pass.PassScreen;

public class MenuScreenTest extends GameTest {
    MenuScreen screen;

    @Before
    public void start() {
        startGame();
        screen = (MenuScreen) game.getScreen();
    }

    @Test
    public void theBackdropScrollsAndStopsAtItsEnd() {
        float x = screen.camera.position.x;
        frames(60);
        assertEquals(x + 100, screen.camera.position.x, 1);
        // Ten short of the stop: 60 frames would add 100, so the min clamps the camera exactly
        // there.
        screen.camera.position.x = screen.bg.getWidth() - screen.camera.viewportWidth / 2 - 10;
        frames(60);
        assertEquals(screen.bg.getWidth() - screen.camera.viewportWidth / 2, screen.camera.position.x, 0);
    }

    @Test
    public void aTapOnTheMenuShowsTheLevelSelect() {
        frames(1);
        // The last actor added is drawn on top, and at this point it is the Menu.
        Actor menu = screen.stage.getActors().peek();
        assertTrue(menu instanceof Menu);
        tap(menu);
        assertNull(menu.getStage());
        assertTrue(screen.stage.getActors().peek() instanceof PassSelect);
    }

    @Test
    public void levelsAboveTheProgressAreLockedAndAnUnlockedOneStarts() throws Exception {
        preferences.putInteger("pass", 3);
        tap(screen.stage.getActors().peek());
        frames(1);
        for (int j = 1; j <= 24; j++) {
            Image icon = icon(j);
            // hit returns the topmost touchable actor at the icon's centre; for a locked level
            // that is some other actor or null.
            Actor top = icon.getParent().hit(icon.getX() + icon.getWidth() / 2, icon.getY() + icon.getHeight() / 2, true);
            assertEquals("level " + j + " locked", j > 3, top != icon);
        }
        tap(icon(4));
        assertTrue(game.getScreen() == screen);
        // Neither the centre nor a point 5 in from the corner of a locked icon starts a level.
        tap(icon(4), 5, 5);
        assertTrue(game.getScreen() == screen);
        tap(icon(3));
        // passId is private, so it is read through reflection.
        Field passId = PassScreen.class.getDeclaredField("passId");
        passId.setAccessible(true);
        assertEquals(3, passId.getInt(game.getScreen()));
    }

    Image icon(int level) {
        // Names are padded to two digits: level 4 is pass_04, level 12 is pass_12.
        return images(screen.stage.getRoot(), "passico/pass_" + (level < 10 ? "0" + level : level) + ".png").get(0);
    }
}
