/*
 * Plays level 1 after a fresh start and checks running, jumping, falling, both endings, saved
 * progress and hearts, reading the screen's fields directly and steering it by setting positions
 * and the camera.
 */
package qq420337636.rnp2.pass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import qq420337636.rnp2.GameTest;
import qq420337636.rnp2.actor.Gd;
import qq420337636.rnp2.actor.P;
import qq420337636.rnp2.title.MenuScreen;

public class PassScreenTest extends GameTest {
    PassScreen screen;

    @Before
    public void start() {
        startGame();
        screen = play(1);
    }

    PassScreen play(int level) {
        PassScreen screen = new PassScreen(level);
        game.setScreen(screen);
        // Runs one frame after setScreen, so the first act and draw have happened before a test
        // reads positions.
        frames(1);
        return screen;
    }

    @Test
    public void theRunnerStandsAndRunsOnTheFirstPlatformAsTheViewScrolls() {
        P p = screen.ps.get(0);
        float x = p.getX(), camera = screen.camera.position.x, marker = screen.maptipImage.getX();
        frames(60);
        assertEquals(screen.gds.get(0).getTop(), p.getY(), 0);
        // 60 frames of 1/60 s make one second, so the runner and the camera both move about 252.
        assertEquals(x + 252, p.getX(), 1);
        assertEquals(camera + 252, screen.camera.position.x, 1);
        assertTrue(screen.maptipImage.getX() > marker);
    }

    @Test
    public void aTapJumpsOnlyFromAPlatformAndTheRunnerLandsAgain() {
        final P p = screen.ps.get(0);
        final float top = screen.gds.get(0).getTop();
        renderUntil(() -> p.getY() == top);
        // 400, 240 is the middle of the 800 by 480 screen.
        tap(400, 240);
        frames(60);
        // After one second vy is 420 − 400 = 20, still rising, and the runner is about 420 − 200 =
        // 220 above the top.
        assertTrue(p.getY() > top + 100);
        tap(400, 240);
        // Up and down takes 126 frames in all: a second jump in the air would add as many again.
        assertTrue(renderUntil(() -> p.getY() == top) < 80);
    }

    @Test
    public void aJumpFromAPlatformsEndClearsLevelOnesWidestGap() {
        final P p = screen.ps.get(0);
        screen.gds.clear();
        screen.gds.add(new Gd(0, 20, 3));
        // Three 128 wide tiles end the first platform at 384; the second starts 454 further on,
        // and its top is 76 higher, at 224.
        screen.gds.add(new Gd(384 + 454, 20 + 76, 3));
        // Five short of the end and at the first platform's top, 148, so the next frame finds the
        // runner standing.
        p.setPosition(384 - 5, 148);
        frames(1);
        tap(400, 240);
        renderUntil(() -> p.getRight() > 384 + 454);
        // When its right edge first passes the second platform's left edge, the runner is still
        // above that top, so it comes down on the platform rather than past it.
        assertTrue(p.getY() > 20 + 76 + 128);
        renderUntil(() -> p.getY() == 20 + 76 + 128);
    }

    @Test
    public void withNoTapsTheRunnersFallIntoTheFirstGapAndTheGameEnds() {
        renderUntil(() -> PassScreen.dead > 0);
        assertEquals("1 DEAD", screen.deadLabel.getText().toString());
        renderUntil(() -> !screen.isStart);
        assertTrue(screen.ps.isEmpty());
        assertEquals(1, images(screen.uistage.getRoot(), "gameover.png").size());
        frames(100);
        tap(400, 240);
        assertTrue(game.getScreen() instanceof MenuScreen);
    }

    @Test
    public void theGameEndsWhenTheViewPassesTheLevelsEnd() {
        // Moving the camera to the level's width ends the game even though runners are still
        // alive.
        screen.camera.position.x = screen.stateWidth;
        frames(1);
        assertFalse(screen.isStart);
        assertFalse(screen.ps.isEmpty());
        assertEquals(1, images(screen.uistage.getRoot(), "gameover.png").size());
    }

    @Test
    public void reachingTheDoorSavesTheProgressAndNeverLowersIt() {
        win(screen);
        // Winning level 1 saves 2; a later win of level 1 leaves a saved 5 alone.
        assertEquals(2, preferences.getInteger("pass", 1));
        preferences.putInteger("pass", 5);
        win(play(1));
        assertEquals(5, preferences.getInteger("pass", 1));
    }

    void win(final PassScreen screen) {
        P p = screen.ps.get(0);
        Gd last = screen.gds.get(screen.gds.size() - 1);
        screen.camera.position.x = screen.door.getX();
        // Ten units left of the door on the last platform's top, so the runner runs into it.
        p.setPosition(screen.door.getX() - p.getWidth() - 10, last.getTop());
        renderUntil(() -> !screen.isStart);
        assertEquals(1, images(screen.uistage.getRoot(), "win.png").size());
    }

    @Test
    public void aHeartTakenMakesASecondRunnerThatRunsOnThePlatform() {
        int hearts = screen.hs.size();
        renderUntil(() -> screen.ps.size() == 2);
        assertEquals(hearts - 1, screen.hs.size());
        frames(30);
        assertTrue(screen.stage.getActors().contains(screen.ps.get(1), true));
        assertEquals(screen.gds.get(0).getTop(), screen.ps.get(1).getY(), 0);
    }
}
