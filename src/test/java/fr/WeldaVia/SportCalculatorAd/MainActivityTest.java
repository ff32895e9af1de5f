/*
 * Checks MainActivity itself: the five pager pages with their titles and row counts, the static
 * bNatation flag that only the Natation page sets, and how Verification.RecupererLaValeur reads a
 * field.
 */
package fr.WeldaVia.SportCalculatorAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;

import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import fr.WeldaVia.SportCalculatorAd.Framework.Verification;
import fr.WeldaVia.SportCalculatorAd.Temps.ActivityOperationsTemps;

public class MainActivityTest extends Parcours {

	@Test
	public void lesCinqPagesMontrentLeursMenusEtOuvrentLeursEcrans() {
		ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
		String[] titres = { "Running", "Trail", "Cyclisme", "Natation", "Voile" };
		// Row counts per page in pager order. Every page's first row is the distance-speed-time
		// menu, read from the row map's "titre" key.
		int[] lignes = { 7, 8, 10, 4, 8 };
		for (int page = 0; page < titres.length; page++) {
			assertEquals(titres[page], pager.getAdapter().getPageTitle(page));
			ListView liste = menu(page);
			assertEquals(lignes[page], liste.getCount());
			assertEquals(main.getString(R.string.CalculerDistanceVitesseTemps), ((Map<?, ?>) liste.getItemAtPosition(0)).get("titre"));
		}
		assertTrue(ouvrir(VOILE, R.string.temps) instanceof ActivityOperationsTemps);
	}

	@Test
	public void laPageNatationSeuleMetLesDistancesEnMetres() {
		// Parcours resets bNatation before each test. Building the Natation page's menu sets it,
		// and building the Voile page's menu clears it again.
		assertFalse(MainActivity.bNatation);
		menu(NATATION);
		assertTrue(MainActivity.bNatation);
		menu(VOILE);
		assertFalse(MainActivity.bNatation);
	}

	@Test
	public void uneValeurSeLitAvecUneVirguleEtLeRestePasse() {
		EditText champ = new EditText(RuntimeEnvironment.getApplication());
		champ.setText("72,5");
		// A comma is taken as the decimal point, while empty text and letters throw
		// NumberFormatException instead of giving 0.
		assertEquals(72.5, Verification.RecupererLaValeur(champ), 0);
		for (String texte : new String[] { "", "abc" }) {
			champ.setText(texte);
			try {
				Verification.RecupererLaValeur(champ);
				fail(texte);
			} catch (NumberFormatException attendue) {
			}
		}
	}
}
