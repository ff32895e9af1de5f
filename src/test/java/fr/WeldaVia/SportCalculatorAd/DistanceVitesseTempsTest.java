/*
 * Drives the three distance, speed and time screens from different MainActivity pages by typing
 * values, pressing Calculer and reading the result line. Each screen is reached through its page's
 * distance-speed-time menu, so a test also checks that the page sets the units. The Natation page
 * switches these screens to metres and hides the hours field. The last test checks that an
 * out-of-range value stops the calculation with a toast, that unreadable hours are reset to 0 and
 * used, and that a missing speed is refused.
 */
package fr.WeldaVia.SportCalculatorAd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Activity;
import android.view.View;

import org.junit.Test;

public class DistanceVitesseTempsTest extends Parcours {

	/**
	 * Two taps: the distance-speed-time row on the page, then the row titled ligne in the menu
	 * screen that opens.
	 */
	private Activity ecran(int page, int ligne) {
		return ouvrir(ouvrir(page, R.string.CalculerDistanceVitesseTemps), ligne);
	}

	/**
	 * Milliseconds are always set to 0; an empty heures is passed on the Natation page, where the
	 * hours field is hidden.
	 */
	private static void temps(Activity ecran, String heures, String minutes, String secondes) {
		saisir(ecran, R.id.editTextHeures, heures);
		saisir(ecran, R.id.editTextMinutes, minutes);
		saisir(ecran, R.id.editTextSecondes, secondes);
		saisir(ecran, R.id.editTextMillisecondes, "0");
	}

	@Test
	public void vitesse() {
		Activity ecran = ecran(RUNNING, R.string.CalculerVitesse);
		saisir(ecran, R.id.editTextDistance, "10");
		temps(ecran, "0", "50", "0");
		cliquer(ecran, R.id.buttonCalculer);
		// 10 km in 50 minutes is 10 / (50 / 60) = 12 km/h.
		assertEquals("Vitesse : 12.00 km/h", texte(ecran, R.id.TextViewResultat));
	}

	@Test
	public void distance() {
		Activity ecran = ecran(TRAIL, R.string.CalculerDistance);
		saisir(ecran, R.id.editTextVitesse, "12");
		temps(ecran, "1", "30", "0");
		cliquer(ecran, R.id.buttonCalculer);
		// 12 km/h for 1 h 30 gives 12 × 1.5 = 18 km.
		assertEquals("Distance : 18.00 km", texte(ecran, R.id.TextViewResultat));
	}

	@Test
	public void temps() {
		Activity ecran = ecran(CYCLISME, R.string.CalculerTemps);
		saisir(ecran, R.id.editTextDistance, "10");
		saisir(ecran, R.id.editTextVitesse, "11.5");
		cliquer(ecran, R.id.buttonCalculer);
		// 10 / 11.5 h is 3130.43478 s, shown as 52 min 10.434 s, so the fraction of a millisecond
		// is dropped, not rounded.
		assertEquals("Temps : 00:52:10.434", texte(ecran, R.id.TextViewResultat));
	}

	@Test
	public void enNatationLesDistancesSontEnMetresSansHeures() {
		Activity ecran = ecran(NATATION, R.string.CalculerDistance);
		assertEquals(View.GONE, ecran.findViewById(R.id.editTextHeures).getVisibility());
		assertEquals(View.GONE, ecran.findViewById(R.id.textViewHeures).getVisibility());
		saisir(ecran, R.id.editTextVitesse, "3");
		temps(ecran, "", "20", "0");
		cliquer(ecran, R.id.buttonCalculer);
		assertEquals("Distance : 1000.00 m", texte(ecran, R.id.TextViewResultat));

		ecran = ecran(NATATION, R.string.CalculerVitesse);
		saisir(ecran, R.id.editTextDistance, "100");
		temps(ecran, "", "1", "40");
		cliquer(ecran, R.id.buttonCalculer);
		assertEquals("Vitesse : 3.60 km/h", texte(ecran, R.id.TextViewResultat));

		ecran = ecran(NATATION, R.string.CalculerTemps);
		saisir(ecran, R.id.editTextDistance, "400");
		saisir(ecran, R.id.editTextVitesse, "4");
		cliquer(ecran, R.id.buttonCalculer);
		assertEquals("Temps : 00:06:00.000", texte(ecran, R.id.TextViewResultat));
	}

	@Test
	public void unChampHorsLimitesBloqueUnTempsIlliblePasseAZero() {
		Activity ecran = ecran(RUNNING, R.string.CalculerVitesse);
		saisir(ecran, R.id.editTextDistance, "1500");
		temps(ecran, "0", "50", "0");
		cliquer(ecran, R.id.buttonCalculer);
		assertEquals("Distance : valeur entre 0 et 1200", getTextOfLatestToast());
		assertEquals("", texte(ecran, R.id.TextViewResultat));

		saisir(ecran, R.id.editTextDistance, "10");
		saisir(ecran, R.id.editTextHeures, "abc");
		cliquer(ecran, R.id.buttonCalculer);
		// The unreadable "abc" is written back as 0, and the calculation goes on with 10 km in 50
		// min.
		assertEquals("0", texte(ecran, R.id.editTextHeures));
		assertEquals("Vitesse : 12.00 km/h", texte(ecran, R.id.TextViewResultat));

		ecran = ecran(RUNNING, R.string.CalculerTemps);
		saisir(ecran, R.id.editTextVitesse, "");
		saisir(ecran, R.id.editTextDistance, "10");
		cliquer(ecran, R.id.buttonCalculer);
		assertEquals(ecran.getString(R.string.Incorrect_Vitesse), getTextOfLatestToast());
		assertEquals("", texte(ecran, R.id.TextViewResultat));
	}
}
