/*
 * Opens the Voile timer, which counts down from 05:00, and moves the paused main looper's clock
 * forward. It checks the display, the keep-screen-on flag while the timer runs, the reset on
 * Arreter, and the stop at 00:00 with the flag cleared.
 */
package fr.WeldaVia.SportCalculatorAd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.WindowManager;

import java.time.Duration;

import org.junit.Test;

public class MinuterieVoileTest extends Parcours {

	private static int ecranAllume(Activity ecran) {
		// The mask keeps only FLAG_KEEP_SCREEN_ON, so the result is either that flag or 0.
		return ecran.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
	}

	@Test
	public void compteARebours() {
		Activity minuterie = ouvrir(VOILE, R.string.MinuterieVoile);
		assertEquals("05:00", texte(minuterie, R.id.textViewMinuterie));

		cliquer(minuterie, R.id.buttonDemarrer);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		// 61 seconds taken from 5:00 leave 3:59.
		assertEquals("03:59", texte(minuterie, R.id.textViewMinuterie));
		assertEquals(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, ecranAllume(minuterie));

		cliquer(minuterie, R.id.buttonArreter);
		assertEquals("05:00", texte(minuterie, R.id.textViewMinuterie));
		assertEquals(0, ecranAllume(minuterie));

		cliquer(minuterie, R.id.buttonDemarrer);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
		assertEquals("00:00", texte(minuterie, R.id.textViewMinuterie));
		assertEquals(0, ecranAllume(minuterie));
	}
}
