/*
 * Gives the tests a headless setup, built once per JVM by the static block, and helpers that drive
 * a fresh MyGdxGame by hand. startGame loads up to the menu, renderUntil and frames call render,
 * tap turns actor points into screen touches on the current stage, and images finds the actors
 * showing a texture. Because the delta is fixed, 60 frames are exactly one simulated second
 * whatever the machine's speed.
 */
package qq420337636.rnp2;

import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.mockito.Mockito.withSettings;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import qq420337636.rnp2.title.MenuScreen;

/**
 * Runs the game with no display: libGDX's headless backend, a mocked GL that compiles and links
 * every shader, an 800x480 window with a fixed 1/60 s frame, and an input that keeps the processor
 * a screen hands it, so taps go through that screen's stage.
 */
public abstract class GameTest {
    static {
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // A negative rate keeps the backend from rendering on its own; the game advances only
        // through the tests' render calls.
        config.updatesPerSecond = -1;
        new HeadlessApplication(new ApplicationAdapter() {}, config);
        GL20 gl = mock(GL20.class, withSettings().stubOnly());
        // Shader and program handles of 1 rather than 0 make ShaderProgram treat creation as
        // having worked.
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), anyInt(), any());
        // Only the link status query answers 1; others, such as attribute and uniform counts,
        // answer 0, so programs report none.
        doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, i.getArgument(1).equals(GL20.GL_LINK_STATUS) ? 1 : 0))
                .when(gl).glGetProgramiv(anyInt(), anyInt(), any());
        Gdx.gl = Gdx.gl20 = gl;
        Gdx.graphics = new MockGraphics() {
            public int getWidth() { return 800; }
            public int getHeight() { return 480; }
            public float getDeltaTime() { return 1 / 60f; }
        };
        Gdx.input = new MockInput() {
            InputProcessor processor;
            public void setInputProcessor(InputProcessor processor) { this.processor = processor; }
            public InputProcessor getInputProcessor() { return processor; }
        };
    }

    /**
     * JUnit builds a new test object for each test, so every test gets its own game while the
     * static Gdx setup stays.
     */
    protected MyGdxGame game = new MyGdxGame();
    protected Preferences preferences = Gdx.app.getPreferences("1");

    /** Starts the game on fresh progress and loads until the title menu shows. */
    protected void startGame() {
        // Cleared and flushed so that progress saved by an earlier test does not carry over.
        preferences.clear();
        preferences.flush();
        game.create();
        renderUntil(() -> game.getScreen() instanceof MenuScreen);
    }

    /** Renders frames until done holds and returns how many it took; fails after 20 seconds. */
    protected int renderUntil(BooleanSupplier done) {
        // done is checked before each frame, so a condition that is already true returns 0 without
        // rendering.
        long end = System.currentTimeMillis() + 20000;
        int n = 0;
        while (!done.getAsBoolean()) {
            assertTrue("not reached in time", System.currentTimeMillis() < end);
            game.render();
            n++;
        }
        return n;
    }

    protected void frames(int n) {
        for (int i = 0; i < n; i++) game.render();
    }

    protected Stage stage() {
        // Works only while the current screen's input processor is a Stage.
        return (Stage) Gdx.input.getInputProcessor();
    }

    /** Taps the middle of the actor where it shows on screen. */
    protected void tap(Actor actor) {
        tap(actor, actor.getWidth() / 2, actor.getHeight() / 2);
    }

    /** Taps the actor's point x, y where it shows on screen. */
    protected void tap(Actor actor, float x, float y) {
        // Goes through stage coordinates to screen ones, which are y down as touch events expect.
        Vector2 v = stage().stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(x, y)));
        tap(v.x, v.y);
    }

    protected void tap(float screenX, float screenY) {
        // Down and up are sent with no frame between them, which a ClickListener takes as one
        // click; the coordinates are truncated to whole pixels.
        stage().touchDown((int) screenX, (int) screenY, 0, 0);
        stage().touchUp((int) screenX, (int) screenY, 0, 0);
    }

    /** The images under root that show the named texture. */
    protected List<Image> images(Group root, String texture) {
        List<Image> found = new ArrayList<Image>();
        for (Actor actor : root.getChildren()) {
            // Expects every Image under root to hold a TextureRegionDrawable, and compares texture
            // objects by identity with the loaded asset.
            if (actor instanceof Image && ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion().getTexture()
                    == MyGdxGame.assetManager.get(texture, Texture.class)) found.add((Image) actor);
            if (actor instanceof Group) found.addAll(images((Group) actor, texture));
        }
        return found;
    }
}
