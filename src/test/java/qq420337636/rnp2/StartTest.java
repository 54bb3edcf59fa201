/*
 * Checks the loading flow on its own: create shows Title first, and rendering alone then reaches
 * MenuScreen within 20 seconds.
 */
package qq420337636.rnp2;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import qq420337636.rnp2.title.MenuScreen;

public class StartTest extends GameTest {
    @Test
    public void theLoadingScreenEndsOnTheTitleMenu() {
        game.create();
        assertTrue(game.getScreen() instanceof Title);
        renderUntil(() -> game.getScreen() instanceof MenuScreen);
    }
}
