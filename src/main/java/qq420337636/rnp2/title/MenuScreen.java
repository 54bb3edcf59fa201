/*
 * Builds everything in show: a camera and stage over a 640 high world, a backdrop ten views wide,
 * and the menu. Render then scrolls, acts and draws, so it needs show to have run first. Hide
 * disposes the stage, so a later show starts the scroll again.
 */
package qq420337636.rnp2.title;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import qq420337636.rnp2.actor.Bg;
import qq420337636.rnp2.actor.Menu;
import qq420337636.rnp2.actor.PassSelect;

/**
 * Title menu over a backdrop the camera slowly scrolls across. A tap on the menu swaps it for the
 * level select.
 */
public class MenuScreen extends ScreenAdapter {
	OrthographicCamera camera;
	Stage stage;
	Bg bg;

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Scrolls right at 100 units per second and stops where the view reaches the backdrop's end.
		camera.position.x = Math.min(camera.position.x + 100 * Gdx.graphics.getDeltaTime(), bg.getWidth() - camera.viewportWidth / 2);
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
	}

	@Override
	public void show() {
		// The same world as PassScreen's: 640 units tall, its width from the aspect ratio.
		final float height = 640;
		final float width = height / Gdx.graphics.getHeight() * Gdx.graphics.getWidth();
		camera = new OrthographicCamera(width, height);
		camera.position.x = width / 2;
		camera.position.y = height / 2;
		stage = new Stage(new ScalingViewport(Scaling.fillY, width, height, camera));
		bg = new Bg(10 * width);
		stage.addActor(bg);
		stage.addActor(new Menu(width, height, new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// The listener actor is the Menu itself, so it leaves the stage and takes no more
				// clicks.
				event.getListenerActor().remove();
				stage.addActor(new PassSelect(width, height));
			}
		}));
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void hide() {
		stage.dispose();
	}
}
