/*
 * Builds a vertical menu: a Table shown inside a ScrollPane of the given size, centred
 * horizontally on x = 510. addBtnMenu starts a new row for each entry, while the image and
 * blank-cell methods add cells to the current row.
 */
package com.vellatro.gunsandwar.view;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class Menu {
	private ScrollPane panel = new ScrollPane(null);
	private Table tabla = new Table();

	public Menu(float width, float height) {
		super();
		// Subtracting half the width centres the pane on x = 510: width 400 puts its left edge at
		// 310.
		panel.setPosition(510f - width / 2, 124.8f);
		panel.setSize(width, height);
		panel.setWidget(tabla);
	}

	public void addBtnMenu(Actor tb) {
		tabla.row();
		tabla.add(tb).padBottom(15);
	}
	public void addBtnMenuImageCell(Actor im) {
		tabla.add(im);
	}
	public void addBlankCell(){
	    tabla.add();
    }

	public Table getTabla() {
		return tabla;
	}

	public void setTabla(Table tabla) {
		this.tabla = tabla;
	}

	public ScrollPane getPanel() {
		return panel;
	}

	public void setPanel(ScrollPane panel) {
		this.panel = panel;
	}

}
