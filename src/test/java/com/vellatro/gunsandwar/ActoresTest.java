package com.vellatro.gunsandwar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.vellatro.gunsandwar.domain.Tank;
import com.vellatro.gunsandwar.view.BotonJoystick;
import com.vellatro.gunsandwar.view.MyJoystick;

/** Tank and BotonJoystick: scene2d actors on the running game. */
@RunWith(RobolectricTestRunner.class)
public class ActoresTest {

	@Test
	public void tanqueCaminaHastaSuObjetivoYSeDetiene () {
		Partida p = Partida.iniciar();
		Tank t = new Tank("amarillo");
		t.setPosition(new Vector2(100, 100));
		t.setTarget(new Vector2(130, 140)); // 50 px away: 1.5 px per act
		actuar(t, 10);
		// Ten acts move 15 px along (0.6, 0.8), which adds 9 to x and 12 to y.
		assertEquals(109, t.getPosition().x, 0.01f);
		assertEquals(112, t.getPosition().y, 0.01f);
		assertNotNull(t.getCurrentFrame());

		actuar(t, 100);
		assertLlego(t, 130, 140);
		// Once stopped, the yellow tank shows its first frame.
		assertSame(p.game().resources.atlas.yellowTankA1, t.getCurrentFrame());

		t.setTarget(new Vector2(60, 120)); // back, left and down
		actuar(t, 10);
		assertTrue(t.getPosition().x < 125 && t.getPosition().y < 140);
		actuar(t, 100);
		assertLlego(t, 60, 120);

		t.setTarget(new Vector2(t.getPosition())); // where it stands: it stays
		assertLlego(t, 60, 120);
	}

	private static void actuar (Tank t, int veces) {
		// A fixed step of 1/60 s keeps the results independent of real frame time.
		for (int i = 0; i < veces; i++) t.act(1 / 60f);
	}

	/** Stopped past the target by less than one step on each axis. */
	private static void assertLlego (Tank t, float x, float y) {
		Vector2 pos = t.getPosition().cpy();
		assertEquals(x, pos.x, 1.5f);
		assertEquals(y, pos.y, 1.5f);
		assertEquals(0, t.getVelocity().len(), 0);
		// Five more acts must not move it: a stopped tank stays stopped. The check after this uses
		// exact Vector2 equality.
		actuar(t, 5);
		assertEquals(pos, t.getPosition());
	}

	@Test
	public void botonDeFuegoDisparaMientrasSeLoToca () {
		Partida p = Partida.iniciar();
		Atlas atlas = p.game().resources.atlas;
		BotonJoystick boton = new BotonJoystick(new MyJoystick.MyJoystickStyle(null, null, atlas.getDrawable(atlas.btnFire)));
		Stage stage = p.game().stage;
		stage.addActor(boton);
		p.frames(1); // drawn once: laid out at the bottom right of the play area
		Vector2 centro = pantalla(stage, boton, 0.5f);

		// touchDown returns true only when an actor handles the touch.
		assertTrue(stage.touchDown((int)centro.x, (int)centro.y, 0, 0));
		assertTrue(boton.fire);
		// A small drag still on the face keeps firing.
		stage.touchDragged((int)centro.x + 3, (int)centro.y, 0);
		assertTrue(boton.fire);
		stage.touchDown((int)centro.x, (int)centro.y, 1, 0); // a second finger, lifted first
		stage.touchUp((int)centro.x, (int)centro.y, 1, 0);
		assertTrue(boton.fire);
		// Only lifting the first pointer ends firing.
		stage.touchUp((int)centro.x, (int)centro.y, 0, 0);
		assertFalse(boton.fire);
		p.frames(1);
		// It stays off after a frame.
		assertFalse(boton.fire);

		Vector2 esquina = pantalla(stage, boton, 0.02f); // inside its box, outside its round face
		stage.touchDown((int)esquina.x, (int)esquina.y, 0, 0);
		// A touch in the corner of the box is ignored.
		assertFalse(boton.fire);
		stage.touchUp((int)esquina.x, (int)esquina.y, 0, 0);
	}

	/** Screen coordinates of a point on the actor's diagonal (0.5 = its centre). */
	private static Vector2 pantalla (Stage stage, BotonJoystick b, float f) {
		// Converts actor-local to stage to screen coordinates. Screen y grows downward.
		return stage.stageToScreenCoordinates(b.localToStageCoordinates(new Vector2(b.getWidth() * f, b.getHeight() * f)));
	}
}
