/*
 * Builds a new soldier-selection dialog for one tank on each call. The dialog shows a title with
 * the soldier's nationality, the soldier image in a monitor frame, and a data table with the name
 * and coloured bars for starting energy and speed. Previous, Next and Ok buttons below call the
 * listeners the caller passes in. Label texts come from Constantes arrays indexed by
 * game.currentLanguageIndex.
 */
package com.vellatro.gunsandwar.view;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.vellatro.gunsandwar.Atlas;
import com.vellatro.gunsandwar.Constantes;
import com.vellatro.gunsandwar.GunsAndWarGame;
import com.vellatro.gunsandwar.domain.tanques.TanqueBueno;

public class TablaSeleccionSoldado {
    public static Table crearTablaSeleccionSoldado(GunsAndWarGame game, TanqueBueno tanque, ClickListener listenerPrev, ClickListener listenerNext, ClickListener listenerOk){

        Table tabla = new Table();
        Atlas atlas = game.resources.atlas;
        Label.LabelStyle lsTitulo = new Label.LabelStyle(game.resources.fontTitle, Constantes.colorSpace);
        Label.LabelStyle lsFeatures = new Label.LabelStyle(game.resources.fontMenu, Color.CYAN);
        Label.LabelStyle lsFeaturesValue = new Label.LabelStyle(game.resources.fontMenu, Color.YELLOW);
        // The tank's soldier and its nationality must be non-null here.
        Label titulo = new Label(tanque.getSoldado().getNacionalidad().getNombre(), lsTitulo);
        Image imgSoldier = new Image(tanque.getSoldado().getImagen());

        // currentLanguageIndex must be within each text array's length, or the lookup throws.
        Label energiaLbl = new Label(Constantes.STR_ENERGIA[game.currentLanguageIndex], lsFeatures );
        Label nombreLbl = new Label(Constantes.STR_NOMBRE[game.currentLanguageIndex], lsFeatures );
        Label velocidadLbl = new Label(Constantes.STR_VELOCIDAD_TANQUE[game.currentLanguageIndex], lsFeatures );

        energiaLbl.setAlignment(Align.right);
        velocidadLbl.setAlignment(Align.right);
        nombreLbl.setAlignment(Align.right);

        Drawable bgDialog = new TextureRegionDrawable(atlas.selectSoldado);
        Drawable drawableRedBar = new TextureRegionDrawable(atlas.redBar);
        Drawable drawableYellowBar = new TextureRegionDrawable(atlas.yellowBar);
        Drawable drawableGreenBar = new TextureRegionDrawable(atlas.greenBar);

        // The up, down and checked drawables, in that order, so a pressed or checked button shows
        // btnDown.
        ImageTextButton.ImageTextButtonStyle ibs = new ImageTextButton.ImageTextButtonStyle(
                new TextureRegionDrawable(atlas.btnUp),new TextureRegionDrawable(atlas.btnDown),new TextureRegionDrawable(atlas.btnDown),game.resources.fontMenu);
        ImageTextButton imgNext = new ImageTextButton(Constantes.SIGUIENTE_BTN[game.currentLanguageIndex], ibs);
        ImageTextButton imgPrevious = new ImageTextButton(Constantes.ANTERIOR_BTN[game.currentLanguageIndex], ibs);
        ImageTextButton imgOk = new ImageTextButton("Ok", ibs);

        Table monitorSoldado = new Table();
        monitorSoldado.setBackground(atlas.getDrawable(atlas.monitor));
        monitorSoldado.add(imgSoldier);



        tabla.setBackground(bgDialog);

        titulo.setAlignment(Align.center);
        // The grid has three columns: the title spans all three, the second row holds the monitor
        // plus the data table spanning two, and the last row holds the three buttons.
        tabla.row().expandX();
        tabla.add(titulo).colspan(3).fill().padBottom(20).padTop(10);
        tabla.row().padTop(10);

        tabla.add(monitorSoldado);


        Table tablaDatos =  new Table();
        // The empty first cell in each data row pushes the label and its value into the second and
        // third columns.
        tablaDatos.row().padBottom(30);
        tablaDatos.add();


        tablaDatos.add(nombreLbl).fill();
        tablaDatos.add(new Label(tanque.getSoldado().getNombre(), lsFeaturesValue));
        tablaDatos.row().padBottom(30);

        tablaDatos.add();
        tablaDatos.add(energiaLbl).fill();

        // Energy bar colour: red below 16, green from 32, yellow otherwise
        if(tanque.getEnergiaInicial() < Constantes.energiaBaja){
            tablaDatos.add(new Image(drawableRedBar));
        } else if (tanque.getEnergiaInicial() >= 32){
            tablaDatos.add(new Image(drawableGreenBar));
        }else {
            tablaDatos.add(new Image(drawableYellowBar));
        }
        tablaDatos.row().padBottom(30);
        tablaDatos.add();
        tablaDatos.add(velocidadLbl).fill();
        // Speed below velTankLow shows red, strictly above velTankMedium shows green, and exactly
        // velTankMedium shows yellow, because this test uses > where the energy check uses >=.
        if(tanque.getVelocidad() < Constantes.velTankLow){
            tablaDatos.add(new Image(drawableRedBar));
        }else if (tanque.getVelocidad() > Constantes.velTankMedium){
            tablaDatos.add(new Image(drawableGreenBar));
        }else {
            tablaDatos.add(new Image(drawableYellowBar));
        }
        tablaDatos.setSize(atlas.selectSoldado.getRegionWidth(), atlas.selectSoldado.getRegionHeight());

        // Spanning two columns keeps this row as wide as the three-column title and button rows.
        tabla.add(tablaDatos).colspan(2);
        tabla.row().padTop(20);
        // Right, centre and left alignment pull Previous and Ok toward Next in the middle.
        tabla.add(imgPrevious).align(Align.right);
        tabla.add(imgNext).align(	 Align.center);
        tabla.add(imgOk).align(Align.left);
        tabla.setSize(atlas.selectSoldado.getRegionWidth(), atlas.selectSoldado.getRegionHeight());
        // Centres the region-sized table on (510, 312): a 600x400 region puts its corner at (210,
        // 112). pack then resizes the table to its preferred size while keeping that corner.
        tabla.setPosition(510 - tabla.getWidth() / 2, 312 - tabla.getHeight() / 2);
        tabla.pack();
        imgNext.addListener(listenerNext);
        imgPrevious.addListener(listenerPrev);
        imgOk.addListener(listenerOk);
        return tabla;
    }


}
