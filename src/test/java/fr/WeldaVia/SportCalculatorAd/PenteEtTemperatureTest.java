/*
 * Checks the climbing-speed and real-speed screens reached from the Cyclisme page, and the
 * felt-temperature screen. It covers each help dialog and the refusal of a temperature at its
 * bound.
 */
package fr.WeldaVia.SportCalculatorAd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Activity;

import org.junit.Test;

public class PenteEtTemperatureTest extends Parcours {

	/**
	 * Both screens use the same field ids: editTextVitesse holds km/h on one and m/h on the other,
	 * so one helper serves both. Help is opened after the result is computed.
	 */
	private Activity pente(int ligne, String vitesse, String pente) {
		Activity ecran = ouvrir(ouvrir(CYCLISME, R.string.CalculVitesseVitesseAscensionnelle), ligne);
		saisir(ecran, R.id.editTextVitesse, vitesse);
		saisir(ecran, R.id.EditTextPente, pente);
		cliquer(ecran, R.id.buttonCalculer);
		cliquer(ecran, R.id.buttonHelp);
		return ecran;
	}

	@Test
	public void vitesseAscensionnelle() {
		Activity ecran = pente(R.string.VitesseAscensionnelle, "15", "8");
		// 15 km/h at 8 % climbs 15000 × 0.08 = 1200 m per hour.
		assertEquals("Vitesse ascensionnelle : 1200 m/h", texte(ecran, R.id.TextViewResultat));
		assertEquals("Renseignez la vitesse", shadowOf(getLatestAlertDialog()).getMessage());
	}

	@Test
	public void vitesseReelle() {
		Activity ecran = pente(R.string.VitesseReelle, "1000", "10");
		// 1000 m/h at 10 % gives 1000 / 0.10 = 10000 m/h, which is 10 km/h.
		assertEquals("Vitesse : 10.00 km/h", texte(ecran, R.id.TextViewResultat));
		assertEquals("Renseignez la vitesse ascensionnelle en m\u00e9tres par heure", shadowOf(getLatestAlertDialog()).getMessage());
	}

	@Test
	public void temperatureRessentie() {
		Activity ecran = ouvrir(CYCLISME, R.string.CalculTemperatureRessentie);
		saisir(ecran, R.id.editTextTemperature, "-5");
		saisir(ecran, R.id.EditTextVitesse, "30");
		cliquer(ecran, R.id.buttonCalculer);
		assertEquals("Température ressentie : -12 °C", texte(ecran, R.id.TextViewResultat));
		cliquer(ecran, R.id.buttonHelp);
		assertEquals(ecran.getString(R.string.AideTemperature), shadowOf(getLatestAlertDialog()).getMessage());

		// -20 itself is refused, and the message shows the negative bound.
		saisir(ecran, R.id.editTextTemperature, "-20");
		cliquer(ecran, R.id.buttonCalculer);
		assertEquals("Température : valeur entre -20 et 15", getTextOfLatestToast());
		// The refused input leaves the earlier −12 °C result on screen unchanged.
		assertEquals("Température ressentie : -12 °C", texte(ecran, R.id.TextViewResultat));
	}
}
