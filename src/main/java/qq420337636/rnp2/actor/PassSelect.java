/*
 * Level-select panel: three pages of eight level icons laid side by side in one wide group inside
 * a ScrollPane, so the player drags between pages. Saved progress decides which levels are locked,
 * and unlocked icons open PassScreen for their level. Like Menu, draw pins the panel to the
 * camera's left edge.
 */
package qq420337636.rnp2.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import qq420337636.rnp2.MyGdxGame;
import qq420337636.rnp2.pass.PassScreen;

public class PassSelect extends Group {

    ScrollPane scrollPane;
AssetManager assetManager=MyGdxGame.assetManager;
                    Group group;
    public PassSelect(float cameraWidth,float cameraHeight){
                          setBounds(0,0,cameraWidth,cameraHeight);
        group=new Group();
        // Three panel widths wide, one per page.
        group.setBounds(0,0,getWidth()*3,getHeight());
        Preferences preferences= Gdx.app.getPreferences("1");
        // Highest unlocked level, defaulting to 1 when nothing is stored.
        int nowPass=preferences.getInteger("pass",1);
        for (int i=1;i<=3;i++){
            Group page=new Group();
            page.setSize(691,330);
            // Each 691x330 page is centered in its own panel-wide slot: with width 800, page 2
            // starts at 800+400-345.5=854.5.
            page.setPosition((i-1)*getWidth()+getWidth()/2-page.getWidth()/2,getHeight()/2-page.getHeight()/2);
            group.addActor(page);

        // Page i holds levels (i-1)*8+1 to i*8; page 2 holds 9 to 16.
        for (int j=(i-1)*8+1;j<=i*8;j++){
              // The anonymous listener needs a final copy to capture the loop value.
              final int passid=j;
            Image passImage=new Image(assetManager.get("passico/pass_"+(j<10?"0"+j:j)+".png",Texture.class));
            page.addActor(passImage);
            passImage.addListener(new ClickListener(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    MyGdxGame.game.setScreen(new PassScreen(passid));
                    super.clicked(event, x, y);
                }
            });
            // The chain places each level by its slot on the page: slots 1 to 4 on the top row at
            // y=165 with x 0, 175, 346 and 512, slots 5 to 8 on the bottom row at y=0 with the
            // same x values.
            if (j==1||j==9||j==17){
                passImage.setPosition(0,165);
            }
            if (j==2||j==10||j==18){
                passImage.setPosition(175,165);
            }
            if (j==3||j==11||j==19){
                passImage.setPosition(346,165);
            }
            if (j==4||j==12||j==20){
                passImage.setPosition(512,165);
            }
            if (j==5||j==13||j==21){
                passImage.setPosition(0,0);
            }
            if (j==6||j==14||j==22){
                passImage.setPosition(175,0);
            }
            if (j==7||j==15||j==23){
                passImage.setPosition(346,0);
            }
            if (j==8||j==16||j==24){
                passImage.setPosition(512,0);
            }
System.out.println(j+":"+nowPass);
            // With nowPass=3, levels 4 through 24 get a lock image centered over their icon.
            if (j>nowPass){
                Image lockImage=new Image(assetManager.get("lock.png",Texture.class));
                lockImage.setPosition(passImage.getX()+passImage.getWidth()/2-lockImage.getWidth()/2,passImage.getY()+passImage.getHeight()/2-lockImage.getHeight()/2);

                page.addActor(lockImage);
                // A locked icon takes no taps, so only the levels up to the progress start.
                passImage.setTouchable(Touchable.disabled);
            }
        }}
        // The ScrollPane is one panel in size and scrolls the three-page group inside it.
        scrollPane=new ScrollPane(group);
        scrollPane.setBounds(0,0,getWidth(),getHeight());
        addActor(scrollPane);

        Image lefttip=new Image(assetManager.get("lefttip.png",Texture.class));

        lefttip.setPosition(40,getHeight()/2-lefttip.getHeight()/2);
        // The arrows sit above the ScrollPane; turning off touch lets taps and drags on them reach
        // the pages beneath.
        lefttip.setTouchable(Touchable.disabled);
        addActor(lefttip);

        Image righttip=new Image(assetManager.get("righttip.png",Texture.class));
        righttip.setPosition(getWidth()-40-righttip.getWidth(),getHeight()/2-lefttip.getHeight()/2);
        righttip.setTouchable(Touchable.disabled);
        addActor(righttip);

        group.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Prints the tap position in the content group's own coordinates.
                System.out.println(x+"f,"+y+"f");
                super.clicked(event, x, y);
            }
        });
    }





    @Override
    public void draw(Batch batch, float parentAlpha) {
        setX(getStage().getCamera().position.x-getStage().getCamera().viewportWidth/2);
        super.draw(batch, parentAlpha);
    }
}
