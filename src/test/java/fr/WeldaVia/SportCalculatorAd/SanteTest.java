/*
 * Runs the health screens from the Voile page's health menu: body mass index in metric and
 * imperial units, heart-rate zones, VO2max and the Ruffier-Dickson index, with their help texts
 * and range toasts. One test builds the heart-rate screen directly and recreates it twice to check
 * that the zones survive saved state.
 */
package fr.WeldaVia.SportCalculatorAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import fr.WeldaVia.SportCalculatorAd.Sante.ActivityCalculFC;

public class SanteTest extends Parcours {

	private Activity ecran(int ligne) {
		return ouvrir(ouvrir(VOILE, R.string.CalculsSante), ligne);
	}

	private static void aide(Activity ecran, int message) {
		cliquer(ecran, R.id.buttonHelp);
		assertEquals(ecran.getString(message), shadowOf(getLatestAlertDialog()).getMessage());
	}

	@Test
	public void imc() {
		Activity ecran = ecran(R.string.CalculIMC);
		// In metric units the second height field is hidden, since the height is typed in
		// centimetres alone.
		assertEquals(View.INVISIBLE, ecran.findViewById(R.id.EditTextTaille2).getVisibility());
		saisir(ecran, R.id.editTextTaille, "180");
		saisir(ecran, R.id.EditTextWeight, "81");
		cliquer(ecran, R.id.buttonCalculer);
		// 81 / 1.80² = 25.0.
		assertEquals("IMC : 25.0", texte(ecran, R.id.TextViewResultat));
		aide(ecran, R.string.AideIMC);

		// A missing weight gives its toast and leaves the result as it was.
		saisir(ecran, R.id.EditTextWeight, "");
		cliquer(ecran, R.id.buttonCalculer);
		assertEquals(ecran.getString(R.string.Incorrect_Poids), getTextOfLatestToast());
		assertEquals("IMC : 25.0", texte(ecran, R.id.TextViewResultat));
	}

	@Test
	public void imcEnPiedsPoucesEtLivres() {
		// The flag must be set before the screen is opened; Parcours sets it back for the next
		// test.
		MainActivity.bUnitesInternationales = false;
		Activity ecran = ecran(R.string.CalculIMC);
		// 6 ft 0 in and 180 lb: 182.88 cm and 81.65 kg.
		saisir(ecran, R.id.editTextTaille, "6");
		saisir(ecran, R.id.EditTextTaille2, "0");
		saisir(ecran, R.id.EditTextWeight, "180");
		cliquer(ecran, R.id.buttonCalculer);
		// 81.65 / 1.8288² is about 24.4.
		assertEquals("IMC : 24.4", texte(ecran, R.id.TextViewResultat));

		saisir(ecran, R.id.EditTextTaille2, "50");
		cliquer(ecran, R.id.buttonCalculer);
		assertEquals("Taille : valeur entre 0 et 12", getTextOfLatestToast());
		assertEquals("IMC : 24.4", texte(ecran, R.id.TextViewResultat));
	}

	@Test
	public void lesZonesRestentApresDeuxRotations() {
		ActivityController<ActivityCalculFC> fc = Robolectric.buildActivity(ActivityCalculFC.class).setup();
		saisir(fc.get(), R.id.editTextFC, "190");
		cliquer(fc.get(), R.id.buttonCalculer);
		String zones = texte(fc.get(), R.id.textViewResultat);
		// On the second recreation the state comes from a screen that was itself restored, so the
		// result must be saved again each time.
		fc.recreate();
		fc.recreate();
		assertEquals(zones, texte(fc.get(), R.id.textViewResultat));
	}

	@Test
	public void zonesDeFrequenceCardiaque() {
		Activity ecran = ecran(R.string.CalculFCTravail);
		saisir(ecran, R.id.editTextFC, "190");
		cliquer(ecran, R.id.buttonCalculer);
		String[] zones = texte(ecran, R.id.textViewResultat).split("\r\n");
		assertEquals(7, zones.length);
		// 95 % of 190 is 180.5, shown as 181. The line positions show the zones listed from the
		// highest down.
		assertEquals("I5 - PMA 95-100%   181-190   5mn", zones[2]);
		// 70 % and 80 % of 190 are 133 and 152.
		assertEquals("I2 - Endurance moyenne 70-80%   133-152   2-4h", zones[5]);
		assertTrue(zones[6].endsWith("<133"));
	}

	@Test
	public void vo2max() {
		Activity ecran = ecran(R.string.CalculVO2Max);
		saisir(ecran, R.id.EditTextWeight, "70");
		saisir(ecran, R.id.editTextPuissance, "300");
		cliquer(ecran, R.id.buttonCalculer);
		assertEquals("VO2max : 55.1 ml/min/kg", texte(ecran, R.id.TextViewResultat));
		aide(ecran, R.string.AideVO2Max);
	}

	@Test
	public void ruffierDickson() {
		Activity ecran = ecran(R.string.CalculateRuffierDickson);
		saisir(ecran, R.id.editTextFCAvantEffort, "60");
		saisir(ecran, R.id.editTextFCApresEffort, "120");
		saisir(ecran, R.id.editTextFCApresRepos, "70");
		cliquer(ecran, R.id.buttonCalculer);
		// (120 − 70 + 2 × (70 − 60)) / 10 = 7.0.
		assertEquals("Indice de Ruffier-Dickson : 7.0", texte(ecran, R.id.TextViewResultat));
		aide(ecran, R.string.AideRuffierDickson);

		// 30 is below the accepted rates.
		saisir(ecran, R.id.editTextFCAvantEffort, "30");
		cliquer(ecran, R.id.buttonCalculer);
		// The lower bound is excluded as well.
		assertEquals("FC au repos : valeur entre 30 et 220", getTextOfLatestToast());
	}
}
