/*
 * Runs one level of a side-scrolling runner: show builds the level once, and render advances it
 * every frame. show lays a chain of Gd platforms with rows of Heart actors above them, puts a Door
 * on the last platform, spawns one P and adds a click listener that makes every P jump. render
 * scrolls the camera, moves the minimap marker and shows the static dead count. It ends the round
 * with game over (camera past stateWidth, or no P left) or with a win (a P touches the door), and
 * turns each touched Heart into an extra P. show must run before render, because it creates the
 * camera, both stages and the door.
 */
package qq420337636.rnp2.pass;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import qq420337636.rnp2.MyGdxGame;
import qq420337636.rnp2.actor.Bg;
import qq420337636.rnp2.actor.Door;
import qq420337636.rnp2.actor.Gd;
import qq420337636.rnp2.actor.Heart;
import qq420337636.rnp2.actor.P;
import qq420337636.rnp2.title.MenuScreen;

public class PassScreen implements Screen {
	OrthographicCamera camera;
	Stage stage, uistage;
	int passId;
	List<Gd> gds = new ArrayList<Gd>();
	List<P> ps = new ArrayList<P>();
	List<Heart> hs = new ArrayList<Heart>();
	Door door;
	Image mapImage, maptipImage;
	Label deadLabel;
	/**
	 * Zeroed in show; render compares it with orDead, so the label animates only on frames where
	 * the count has changed.
	 */
	public static int dead = 0;
	int orDead = 0;
	boolean isStart = false;
	Random random = new Random();
	BitmapFont deadFont;
	/**
	 * Level length in world units, set in show to passId * 1000 + 14000, so level 3 is 17000 wide.
	 */
	int stateWidth;

	public PassScreen(int id) {
		this.passId = id;

	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// The colour set here is used by the next frame's glClear, not by the clear just above.
		Gdx.gl.glClearColor(1, 1, 1, 0);
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
		// uistage has its own default camera, so the map, labels and banners stay fixed while the
		// world scrolls.
		uistage.act(Gdx.graphics.getDeltaTime());
		uistage.draw();
		if (isStart) {
			// The scroll speed of 250 + 2 * passId units per second matches the starting P's vx
			// from show; level 5 scrolls at 260 per second.
			camera.position.x += (250 + 2 * passId) * Gdx.graphics.getDeltaTime();
			// The camera's left edge, divided by the scrollable range, gives the fraction
			// scrolled; that fraction of 220 px sets the marker's x over the map, so halfway
			// through puts it 110 px in.
			maptipImage.setPosition(
					mapImage.getX() + 220 * (camera.position.x - camera.viewportWidth / 2) / (stateWidth - camera.viewportWidth),
					30);
		}
		camera.update();
		if (dead != orDead) {
			orDead = dead;
			deadLabel.setText(dead + " DEAD");
			deadLabel.setPosition(20, camera.viewportHeight / 2 - deadLabel.getHeight() / 2 - 20);
			// The fade sequence and the 20-unit upward move run at the same time over half a
			// second.
			deadLabel.addAction(Actions.sequence(Actions.fadeOut(0), Actions.fadeIn(0.5f), Actions.fadeOut(0.5f)));
			deadLabel.addAction(Actions.moveTo(20, camera.viewportHeight / 2 - deadLabel.getHeight() / 2, 0.5f));
		}
		// Clearing isStart makes this block run once; the return skips the door and heart checks
		// on that frame.
		if (isStart && (camera.position.x > stateWidth || ps.size() <= 0)) {// gameover
			System.out.println("game over");
			isStart = false;
			Image goimage = new Image(MyGdxGame.assetManager.get("gameover.png", Texture.class));
			goimage.setPosition(camera.viewportWidth / 2 - goimage.getWidth() / 2, 256 + 100);
			uistage.addActor(goimage);
			goimage.addAction(Actions.sequence(Actions.fadeOut(0), Actions.fadeIn(1), Actions.delay(0.5f),
					Actions.run(new Runnable() {
						@Override
						public void run() {
							Image tipimage = new Image(MyGdxGame.assetManager.get("tip.png", Texture.class));
							tipimage.setPosition(camera.viewportWidth / 2 - tipimage.getWidth() / 2, 200);
							tipimage.addAction(Actions.forever(Actions.sequence(Actions.alpha(0, 0.5f), Actions.alpha(1, 0.5f))));
							uistage.addActor(tipimage);
							// This listener is added only after the 1 s fade and 0.5 s delay; the
							// earlier jump listener stays registered alongside it.
							stage.addListener(new ClickListener() {
								@Override
								public void clicked(InputEvent event, float x, float y) {
									MyGdxGame.game.setScreen(new MenuScreen());
									super.clicked(event, x, y);
								}
							});
						}
					})));
			return;
		}
		// Only a running round can be won, so a later P at the door does not win it again.
		if (isStart && door.isshow) {
			for (int i = 0; i < ps.size(); i++) {
				// Either actor's isHit counts as a hit.
				if (ps.get(i).isHit(door) || door.isHit(ps.get(i))) {
					isStart = false;
					ps.get(i).remove();
					ps.remove(i);
					door.addAction(Actions.fadeOut(1));
					// Stored "pass" defaults to 1 and only ever rises: clearing level 2 stores 3,
					// but clearing level 2 while 5 is stored leaves 5.
					Preferences pre = Gdx.app.getPreferences("1");
					int nowid = pre.getInteger("pass", 1);
					if (passId >= nowid) {
						pre.putInteger("pass", passId + 1);
						pre.flush();
					}
					Image wimage = new Image(MyGdxGame.assetManager.get("win.png", Texture.class));
					wimage.setPosition(camera.viewportWidth / 2 - wimage.getWidth() / 2, 256 + 100);
					uistage.addActor(wimage);
					wimage.addAction(Actions.sequence(Actions.fadeOut(0), Actions.fadeIn(1), Actions.delay(0.5f),
							Actions.run(new Runnable() {
								@Override
								public void run() {
									Image tipimage = new Image(MyGdxGame.assetManager.get("tip.png", Texture.class));
									tipimage.setPosition(camera.viewportWidth / 2 - tipimage.getWidth() / 2, 200);
									tipimage.addAction(Actions.forever(Actions.sequence(Actions.alpha(0, 0.5f),
											Actions.alpha(1, 0.5f))));
									uistage.addActor(tipimage);
									stage.addListener(new ClickListener() {
										@Override
										public void clicked(InputEvent event, float x, float y) {
											MyGdxGame.game.setScreen(new MenuScreen());
											super.clicked(event, x, y);
										}
									});
								}
							})));
					return;
				}
			}
		}
		// Each shown Heart touched by any P is removed and replaced by a new P at its position,
		// sharing the gds and ps lists.
		for (int i = 0; i < hs.size(); i++) {
			if (hs.get(i).isshow)
				for (int j = 0; j < ps.size(); j++) {
					if (hs.get(i).isHit(ps.get(j)) || ps.get(j).isHit(hs.get(i))) {
						MyGdxGame.assetManager.get("CollectingLife.ogg", Sound.class).play();
						hs.get(i).remove();
						P p = new P(gds, ps, hs.get(i).getX(), hs.get(i).getY());
						// nextInt(40) gives 0..39 and its sign is flipped half the time, so vx
						// falls between 191 + 2 * passId and 269 + 2 * passId.
						int tempv = random.nextInt(40);
						if (random.nextInt(2) == 1)
							tempv *= -1;
						p.vx = 230 + tempv + 2 * passId;
						ps.add(p);
						stage.addActor(p);
						hs.remove(i);
						break;
					}
				}
		}
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
		dead = 0;
		orDead = dead;
		// The height is fixed at 640 units and the width follows the screen's aspect ratio: a
		// 1920x1080 screen gives about 1137.8.
		float temph = 640;
		float tempw = temph / Gdx.graphics.getHeight() * Gdx.graphics.getWidth();
		camera = new OrthographicCamera(tempw, temph);
		camera.position.x = camera.viewportWidth / 2;
		camera.position.y = camera.viewportHeight / 2;
		// Only this stage uses the scrolling camera, so moving camera.position scrolls the world
		// actors.
		stage = new Stage(new ScalingViewport(Scaling.fillY, camera.viewportWidth, camera.viewportHeight, camera));
		camera.update();
		uistage = new Stage(new ScalingViewport(Scaling.fillY, camera.viewportWidth, camera.viewportHeight));
		stateWidth = passId * 1000 + 14000;
		Bg bg = new Bg(stateWidth);
		stage.addActor(bg);
		// A fixed starting platform and five hearts at x 1000 to 1400 give the player a safe
		// opening.
		gds.add(new Gd(20, 20, 18));
		hs.add(new Heart(1000, 120));
		hs.add(new Heart(1100, 120));
		hs.add(new Heart(1200, 120));
		hs.add(new Heart(1300, 120));
		hs.add(new Heart(1400, 120));
		// generate platforms with hearts until the level end is reached
		while (true) {
			// Each pass reads the last platform; generation stops once its right edge passes
			// stateWidth - 1000.
			temph = gds.get(gds.size() - 1).getX();
			if (temph + gds.get(gds.size() - 1).getWidth() <= stateWidth - 1000) {
				// The next x is the last right edge plus a gap of 250 + 5 * passId, shifted by up
				// to 199 either way.
				temph += gds.get(gds.size() - 1).getWidth();
				temph += 250;
				temph += 5 * passId;
				tempw = random.nextInt(200);
				if (random.nextInt(2) == 1) {
					tempw *= -1;
				}
				temph += tempw;
				float tempx = temph;
				float tempy = gds.get(gds.size() - 1).getY();
				// The next y is the last y moved by 25..74 up or down, plus 2 * passId, and is
				// redrawn until it lies within 20..450.
				temph = random.nextInt(50);
				temph += 25;
				if (random.nextInt(2) == 0) {
					temph *= -1;
				}
				tempy += temph + 2 * passId;
				while (tempy < 20 || tempy > 450) {
					tempy = gds.get(gds.size() - 1).getY();
					temph = random.nextInt(50);
					temph += 25;
					if (random.nextInt(2) == 0) {
						temph *= -1;
					}
					tempy += temph + 2 * passId;
				}
				// templ ends up as 3, 4 or 5; it is passed to Gd and also sets how many hearts are
				// placed.
				int templ = random.nextInt(2);
				if (random.nextInt(2) == 1) {
					templ *= -1;
				}
				templ += 4;
				// The first heart goes somewhere across templ * 128 units from the platform start,
				// 180 units above it, give or take up to 99.
				hs.add(new Heart(
						tempx + random.nextInt(templ * 128),
						tempy + 180 + random.nextInt(100) * ((random.nextInt(2) == 1) ? -1 : 1)));
				// Each further heart sits 100 units right of the previous one, giving templ hearts
				// in a row.
				for (int i = 1; i < templ; i++) {
					hs.add(new Heart(100 + hs.get(hs.size() - 1).getX(), hs.get(hs.size() - 1).getY()));

				}
				gds.add(new Gd(tempx, tempy, templ));
			} else {
				break;
			}
		}
		// The door is centred on the last platform, 50 units above its y.
		tempw = gds.get(gds.size() - 1).getX() + gds.get(gds.size() - 1).getWidth() / 2;
		temph = gds.get(gds.size() - 1).getY() + 50;
		door = new Door(tempw, temph);
		P p = new P(gds, ps, camera.viewportWidth / 3, 150);
		ps.add(p);
		p.vx = 250 + 2 * passId;
		// Actors are added in this order, so later ones draw on top: background, platforms,
		// hearts, P, door.
		for (int i = 0; i < gds.size(); i++) {
			stage.addActor(gds.get(i));
		}
		for (int i = 0; i < hs.size(); i++) {
			stage.addActor(hs.get(i));
		}
		for (int i = 0; i < ps.size(); i++) {
			stage.addActor(ps.get(i));
		}
		stage.addActor(door);
		// A tap anywhere on the world stage makes every living P jump.
		stage.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				for (int i = 0; i < ps.size(); i++) {
					ps.get(i).jump();
				}
				MyGdxGame.assetManager.get("Button.ogg", Sound.class).play();
				super.clicked(event, x, y);
			}
		});
		mapImage = new Image(MyGdxGame.assetManager.get("map.png", Texture.class));
		mapImage.setPosition((camera.viewportWidth - mapImage.getWidth()) / 2, 10);
		uistage.addActor(mapImage);
		maptipImage = new Image(MyGdxGame.assetManager.get("maptip.png", Texture.class));
		uistage.addActor(maptipImage);
		Image ready = new Image(MyGdxGame.assetManager.get("ready.png", Texture.class));
		// The ready banner slides from the right edge to off-screen left over 2 seconds.
		ready.setPosition(camera.viewportWidth, camera.viewportHeight / 2 - ready.getHeight() / 2);
		ready.addAction(Actions.moveTo(-ready.getWidth(), camera.viewportHeight / 2 - ready.getHeight() / 2, 2));
		uistage.addActor(ready);
		deadFont = MyGdxGame.assetManager.get("dead.fnt", BitmapFont.class);
		deadLabel = new Label(dead + " DEAD", new Label.LabelStyle(deadFont, deadFont.getColor()));
		deadLabel.setPosition(0, camera.viewportHeight / 2 - deadLabel.getWidth() / 2);
		// The label starts faded out and shows only when render animates a change.
		deadLabel.addAction(Actions.fadeOut(0.5f));
		uistage.addActor(deadLabel);
		// Only the world stage gets input; uistage actors receive no clicks.
		Gdx.input.setInputProcessor(stage);
		// Set last, so render starts scrolling and checking only once the level is built.
		this.isStart = true;
	}

	@Override
	public void hide() {
		// Leaving the screen disposes both stages.
		dispose();
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		stage.dispose();
		uistage.dispose();
	}

}
