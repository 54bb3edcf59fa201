/*
 * Loading screen that shows the Loading actor on its own stage and polls the shared AssetManager
 * every frame. When loading completes, it removes the actor, frees the actor's two textures and
 * switches to MenuScreen. setScreen calls hide, which disposes the stage.
 */
package qq420337636.rnp2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import qq420337636.rnp2.title.MenuScreen;

public class Title implements Screen{
    public Title(){


    }
Stage stage;
    AssetManager assetManager;
Loading loading;
    /**
     * Latches true once assets are done, so the cleanup and screen switch run only once.
     */
    boolean isload=false;
    Actor bg;
    public Title(int chapterid){
        this.chapterid=chapterid;
    }
    int musicid;
    int chapterid=-1;
    Camera camera;
    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        Gdx.gl.glClearColor(1, 1, 1, 0);
        stage.act(Gdx.graphics.getDeltaTime());

        stage.draw();
        if(!isload) {
            assetManager.update();

            // update returns true only when every queued asset has finished loading.
            if (assetManager.update()){


                        loading.remove();
                        loading.loadui.dispose();
                        loading.logo.dispose();
                        isload = true;

                        MyGdxGame.game.setScreen(new MenuScreen());



            }
        }
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void show() {
        assetManager=MyGdxGame.assetManager;
        stage=new Stage(new ScalingViewport(Scaling.fill,Gdx.graphics.getWidth(),Gdx.graphics.getHeight()));
        loading = new Loading();
        stage.addActor(loading);
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void hide() {
        // Disposing on hide ties the stage's lifetime to the time this screen is shown.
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
    }
}
