/*
 * Checks the time-per-km and split-time screens, and the add and subtract time formulas both
 * through their screen and by direct calls. Durations are shown as HH:mm:ss, and the added or
 * subtracted result carries a three-digit millisecond part only when its milliseconds are not
 * zero.
 */
package fr.WeldaVia.SportCalculatorAd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;

import android.app.Activity;

import org.junit.Test;

import fr.WeldaVia.SportCalculatorAd.Classes.ConversionTemps;
import fr.WeldaVia.SportCalculatorAd.Classes.FormulesCAP;
import fr.WeldaVia.SportCalculatorAd.Classes.FormulesTemps;

public class TempsTest extends Parcours {

	@Test
	public void tempsAuKm() {
		Activity ecran = ouvrir(RUNNING, R.string.CalculVitesseTemps);
		saisir(ecran, R.id.editTextVitesse, "11.5");
		cliquer(ecran, R.id.buttonCalculer);
		// 1 / 11.5 h is 313.043 s, shown as 05:13.043 with no hours field.
		assertEquals("Temps pour parcourir 1 km : 05:13.043", texte(ecran, R.id.TextViewResultat));
	}

	@Test
	public void tempsDePassage() {
		Activity ecran = ouvrir(TRAIL, R.string.CalculTempsPassage);
		saisir(ecran, R.id.editTextDistanceTotale, "1000");
		saisir(ecran, R.id.EditTextDistance, "400");
		saisir(ecran, R.id.EditTextVitesse, "12");
		cliquer(ecran, R.id.buttonCalculer);
		// 12 km/h is 200 m a minute, so 400 m take 2 min. The last line is the full distance even
		// though 1000 is not a multiple of 400, and the labels are padded so the times line up.
		assertEquals("400m:     00:02:00\r\n800m:     00:04:00\r\n1000m:    00:05:00", texte(ecran, R.id.TextViewResultat));
		cliquer(ecran, R.id.buttonHelp);
		assertEquals(ecran.getString(R.string.AideTempsPassage), shadowOf(getLatestAlertDialog()).getMessage());
	}

	@Test
	public void uneCourseMultipleDuPassageGardeSesPassages() {
		// 1000 is a multiple of 250, so 1000 m appears only once, as the fourth split.
		assertEquals("250m:     00:01:15\r\n500m:     00:02:30\r\n750m:     00:03:45\r\n1000m:    00:05:00",
				FormulesCAP.CalculerTempsPassage(1000, 12, 250));
	}

	private static void duree(Activity ecran, String suffixe, String h, String min, String s, String ms) {
		String[] valeurs = { h, min, s, ms };
		String[] champs = { "editTextHeures", "editTextMinutes", "editTextSecondes", "editTextMillisecondes" };
		// Field ids are looked up by name, and the suffix "2" selects the second duration's
		// fields.
		for (int i = 0; i < champs.length; i++)
			saisir(ecran, ecran.getResources().getIdentifier(champs[i] + suffixe, "id", ecran.getPackageName()), valeurs[i]);
	}

	@Test
	public void ajouterEtSoustraireDeuxDurees() {
		Activity ecran = ouvrir(NATATION, R.string.temps);
		duree(ecran, "", "1", "59", "59", "600");
		duree(ecran, "2", "0", "0", "0", "500");
		cliquer(ecran, R.id.buttonAdd);
		// 600 + 500 ms carry one second, which then carries through 59 s and 59 min into the
		// hours.
		assertEquals("Temps : 02:00:00.100", texte(ecran, R.id.TextViewResultat));

		duree(ecran, "", "1", "0", "0", "0");
		duree(ecran, "2", "0", "0", "0", "250");
		cliquer(ecran, R.id.buttonSubstract);
		// Taking 250 ms from 1 h borrows down through every field.
		assertEquals("Temps : 00:59:59.750", texte(ecran, R.id.TextViewResultat));
	}

	@Test
	public void lesMillisecondesNullesNeSAffichentPas() {
		assertEquals("01:00:00", FormulesTemps.AjouterDeuxTemps(0, 30, 0, 0, 0, 30, 0, 0));
		assertEquals("00:30:00", FormulesTemps.SoustraireDeuxTemps(1, 0, 0, 0, 0, 30, 0, 0));
	}

	@Test
	public void conversionTempsCompleteChaqueChampADeuxChiffres() {
		// The fraction of a second is dropped, each field is padded to two digits, and
		// milliseconds are padded to three.
		assertEquals("01:05:07", ConversionTemps.Convertir(1, 5, 7.9));
		assertEquals("12:30:45.045", ConversionTemps.Convertir(12, 30, 45, 45));
	}
}
