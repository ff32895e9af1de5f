/*
 * Checks that the menus opened from MainActivity pages list exactly the expected rows and that
 * each row starts the expected activity class. verifier opens one menu screen and taps its rows
 * one after another on that same screen, and each tap takes the intent it started. The Beaufort
 * test goes a step further: it opens a force's detail screen, steps with the left and right
 * buttons, and checks that stepping stops at force 12.
 */
package fr.WeldaVia.SportCalculatorAd;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;

import org.junit.Test;

import fr.WeldaVia.SportCalculatorAd.Cadence.ActivityCalculBraquet;
import fr.WeldaVia.SportCalculatorAd.Cadence.ActivityCalculCadence;
import fr.WeldaVia.SportCalculatorAd.Cadence.ActivityCalculVitesse;
import fr.WeldaVia.SportCalculatorAd.Conversion.ActivityConversionDistance;
import fr.WeldaVia.SportCalculatorAd.Conversion.ActivityConversionVitesse;
import fr.WeldaVia.SportCalculatorAd.DistanceVitesseTemps.ActivityCalculDistanceSuivantVitesseEtTemps;
import fr.WeldaVia.SportCalculatorAd.DistanceVitesseTemps.ActivityCalculTempsSuivantDistanceEtVitesse;
import fr.WeldaVia.SportCalculatorAd.DistanceVitesseTemps.ActivityCalculVitesseSuivantDistanceEtTemps;
import fr.WeldaVia.SportCalculatorAd.VitesseReelleVitesseAscensionnelle.ActivityCalculVitesseAscensionnelleReelle;
import fr.WeldaVia.SportCalculatorAd.VitesseReelleVitesseAscensionnelle.ActivityCalculVitesseReelleAscensionnelle;

public class MenusTest extends Parcours {

	/** Each row of the menu opened from the page opens its own screen, in order. */
	private void verifier(int page, int ligne, int[] titres, Class<?>... ecrans) {
		// titres and ecrans are paired by index, so both must list the rows in the same order. The
		// row count must equal the number of classes, so a row added to the menu fails here.
		Activity menu = ouvrir(page, ligne);
		assertEquals(ecrans.length, ((ListView) menu.findViewById(R.id.listviewperso)).getCount());
		for (int i = 0; i < ecrans.length; i++)
			assertEquals(ecrans[i], ouvrir(menu, titres[i]).getClass());
	}

	@Test
	public void distanceVitesseTemps() {
		verifier(RUNNING, R.string.CalculerDistanceVitesseTemps,
				new int[] { R.string.CalculerVitesse, R.string.CalculerDistance, R.string.CalculerTemps },
				ActivityCalculVitesseSuivantDistanceEtTemps.class, ActivityCalculDistanceSuivantVitesseEtTemps.class,
				ActivityCalculTempsSuivantDistanceEtVitesse.class);
	}

	@Test
	public void cadenceBraquetVitesse() {
		verifier(CYCLISME, R.string.ChoixCadenceBraquetVitesse, new int[] { R.string.Vitesse, R.string.Cadence, R.string.Braquet },
				ActivityCalculVitesse.class, ActivityCalculCadence.class, ActivityCalculBraquet.class);
	}

	@Test
	public void vitesseReelleVitesseAscensionnelle() {
		verifier(TRAIL, R.string.CalculVitesseVitesseAscensionnelle, new int[] { R.string.VitesseAscensionnelle, R.string.VitesseReelle },
				ActivityCalculVitesseAscensionnelleReelle.class, ActivityCalculVitesseReelleAscensionnelle.class);
	}

	@Test
	public void conversion() {
		verifier(NATATION, R.string.Convertir, new int[] { R.string.ConversionDistance, R.string.ConversionVitesse },
				ActivityConversionDistance.class, ActivityConversionVitesse.class);
	}

	@Test
	public void echelleDeBeaufort() {
		Activity echelle = ouvrir(VOILE, R.string.EchelleBeaufort);
		assertEquals(13, ((ListView) echelle.findViewById(R.id.listviewperso)).getCount());

		// toucher compares the row title exactly, so "Force 5" must match the row's titre text
		// character for character.
		Activity detail = toucher(echelle, (ListView) echelle.findViewById(R.id.listviewperso), "Force 5");
		assertEquals("Force 5", texte(detail, R.id.textViewForce));
		assertEquals(detail.getString(R.string.Beaufort_5), texte(detail, R.id.TextViewTerme));
		// Force 5 is 17 to 21 knots on the Beaufort scale.
		assertEquals("Vitesse 17-21 nds", texte(detail, R.id.TextViewVitesse));
		// The left button steps down to force 4, whose description replaces force 5's. Two right
		// presses then reach 6.
		cliquer(detail, R.id.buttonGauche);
		assertEquals(detail.getString(R.string.Beaufort_4_Description), texte(detail, R.id.TextViewDescription));
		cliquer(detail, R.id.buttonDroite);
		cliquer(detail, R.id.buttonDroite);
		assertEquals("Force 6", texte(detail, R.id.textViewForce));

		// The scale stops at 12.
		detail = toucher(echelle, (ListView) echelle.findViewById(R.id.listviewperso), "Force 12");
		// At 12, the right button leaves the force as it is rather than going past it.
		cliquer(detail, R.id.buttonDroite);
		assertEquals("Force 12", texte(detail, R.id.textViewForce));
	}
}
