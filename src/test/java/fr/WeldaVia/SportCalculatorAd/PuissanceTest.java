/*
 * Fills the cycling power screen with 70 kg, 30 km/h and a 5 % slope, on road or off. It then
 * checks the total, the help text, and the detail screen's watts, percentages and ring chart. The
 * chart is drawn into a 200 by 200 bitmap and sampled at radius 90 around the centre.
 */
package fr.WeldaVia.SportCalculatorAd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.RadioButton;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

public class PuissanceTest extends Parcours {

	private Activity calculer(boolean route) {
		Activity puissance = ouvrir(CYCLISME, R.string.CalculPuissance);
		saisir(puissance, R.id.EditTextWeight, "70");
		saisir(puissance, R.id.editTextVitesse, "30");
		saisir(puissance, R.id.EditTextPente, "5");
		((RadioButton) puissance.findViewById(R.id.radioButtonRoute)).setChecked(route);
		cliquer(puissance, R.id.buttonCalculer);
		return puissance;
	}

	private static double pourcent(Activity detail, int id) {
		// Percentages are shown with a % sign, which is removed before parsing.
		return Double.parseDouble(texte(detail, id).replace("%", ""));
	}

	/**
	 * NATIVE graphics make drawing actually set bitmap pixels, which the colour checks need.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void puissanceEtSonDetail() {
		Activity puissance = calculer(true);
		assertEquals("Puissance : 488 W (6.98 W/kg)", texte(puissance, R.id.TextViewResultat));
		cliquer(puissance, R.id.buttonHelp);
		assertEquals(puissance.getString(R.string.AidePuissance), Shadows.shadowOf(getLatestAlertDialog()).getMessage());

		cliquer(puissance, R.id.buttonDetail);
		Activity detail = suivant(puissance);
		assertEquals("294.30", texte(detail, R.id.tvGravityWatts));
		assertEquals("173.61", texte(detail, R.id.tvAirWatts));
		assertEquals("29.43", texte(detail, R.id.tvFrictionWatts));
		// 294.30 + 173.61 + 29.43 = 497.34 W, of which gravity is 59.2 %. Each share is rounded,
		// so their sum may be up to 0.15 away from 100.
		assertEquals(100, pourcent(detail, R.id.tvGravityPourcent) + pourcent(detail, R.id.tvAirPourcent)
				+ pourcent(detail, R.id.tvFrictionPourcent), 0.15);

		// Gravity (59 %) runs clockwise from 12 o'clock past 3, air (35 %) covers 9, friction
		// (6 %) sits just before 12; the centre is the empty hole.
		View graphe = detail.findViewById(R.id.graph);
		graphe.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
		graphe.layout(0, 0, 200, 200);
		Bitmap image = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		graphe.draw(new Canvas(image));
		assertEquals(Color.parseColor("#99CC00"), image.getPixel(190, 100));
		assertEquals(Color.parseColor("#FFBB33"), image.getPixel(10, 100));
		double angle = Math.toRadians(-95);
		// With y pointing down, −95° is 5° before 12 o'clock.
		assertEquals(Color.parseColor("#AA66CC"), image.getPixel(100 + (int) (90 * Math.cos(angle)), 100 + (int) (90 * Math.sin(angle))));
		assertEquals(Color.TRANSPARENT, image.getPixel(100, 100));
	}

	@Test
	public void horsRouteLeTotalCompteLesFrottementsDuTerrain() {
		assertEquals("Puissance : 805 W (11.50 W/kg)", texte(calculer(false), R.id.TextViewResultat));
	}
}
