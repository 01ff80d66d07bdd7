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
        Label titulo = new Label(tanque.getSoldado().getNacionalidad().getNombre(), lsTitulo);
        Image imgSoldier = new Image(tanque.getSoldado().getImagen());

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

        ImageTextButton.ImageTextButtonStyle ibs = new ImageTextButton.ImageTextButtonStyle(
                new TextureRegionDrawable(atlas.btnUp),new TextureRegionDrawable(atlas.btnDown),new TextureRegionDrawable(atlas.btnDown),game.resources.fontMenu);
        ImageTextButton imgNext = new ImageTextButton(Constantes.SIGUIENTE_BTN[game.currentLanguageIndex], ibs);
        ImageTextButton imgPrevius = new ImageTextButton(Constantes.ANTERIOR_BTN[game.currentLanguageIndex], ibs);
        ImageTextButton imgOk = new ImageTextButton("Ok", ibs);

        Table monitorSoldado = new Table();
        monitorSoldado.setBackground(atlas.getDrawable(atlas.monitor));
        monitorSoldado.add(imgSoldier);



        tabla.setBackground(bgDialog);

        titulo.setAlignment(Align.center);
        tabla.row().expandX();
        tabla.add(titulo).colspan(3).fill().padBottom(20).padTop(10);
        tabla.row().padTop(10);

        tabla.add(monitorSoldado);


        Table tabla2 =  new Table();
        tabla2.row().padBottom(30);
        tabla2.add();


        tabla2.add(nombreLbl).fill();
        tabla2.add(new Label(tanque.getSoldado().getNombre(), lsFeaturesValue));
        tabla2.row().padBottom(30);

        tabla2.add();
        tabla2.add(energiaLbl).fill();

        // Energy bar colour: red below 16, green from 32, yellow otherwise
        if(tanque.getEnergiaInicial() <  16 ){
            tabla2.add(new Image(drawableRedBar));
        } else if (tanque.getEnergiaInicial() >= 32){
            tabla2.add(new Image(drawableGreenBar));
        }else {
            tabla2.add(new Image(drawableYellowBar));
        }
        tabla2.row().padBottom(30);
        tabla2.add();
        tabla2.add(velocidadLbl).fill();
        if(tanque.getVelocidad() <  2.2f ){
            tabla2.add(new Image(drawableRedBar));
        }else if (tanque.getVelocidad() > 2.45f){
            tabla2.add(new Image(drawableGreenBar));
        }else {
            tabla2.add(new Image(drawableYellowBar));
        }
        tabla2.setSize(atlas.selectSoldado.getRegionWidth(), atlas.selectSoldado.getRegionHeight());

        tabla.add(tabla2).colspan(2);
        tabla.row().padTop(20);
        tabla.add(imgPrevius).align(Align.right);
        tabla.add(imgNext).align(	 Align.center);
        tabla.add(imgOk).align(Align.left);
        tabla.setSize(atlas.selectSoldado.getRegionWidth(), atlas.selectSoldado.getRegionHeight());
        tabla.setPosition(510 - tabla.getWidth() / 2, 312 - tabla.getHeight() / 2);
        tabla.pack();
        imgNext.addListener(listenerNext);
        imgPrevius.addListener(listenerPrev);
        imgOk.addListener(listenerOk);
        return tabla;
    }


}
