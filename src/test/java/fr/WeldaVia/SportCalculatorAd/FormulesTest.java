/*
 * Calls the cycling, wind and system helpers directly, with no screen, and checks their numbers
 * against hand-worked values. The last test builds MainActivity only to get a window whose
 * brightness DefinirLaLuminosite can set.
 */
package fr.WeldaVia.SportCalculatorAd;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fr.WeldaVia.SportCalculatorAd.Classes.FormulesVelo;
import fr.WeldaVia.SportCalculatorAd.Classes.FormulesVent;
import fr.WeldaVia.SportCalculatorAd.Framework.FonctionsSysteme;

/** The formulas and helpers that no screen calls, as their callers get them. */
@RunWith(RobolectricTestRunner.class)
public class FormulesTest {

	@Test
	public void puissanceSansSurfaceFrontale() {
		// 215.8 W of slope, 37.5 W of air and 21.6 W of road rolling.
		assertEquals(274.9, FormulesVelo.CalculPuissance(0, 88, 5, 18, true), 0.05);
		// With false, the rolling term becomes 9.81 × 88 × 0.08 × 5, about 345.3 W, in place of
		// the road's 21.6 W, for about 598.6 W in all.
		assertEquals(215.82 + 37.5 + 9.81 * 88 * 0.08 * 5, FormulesVelo.CalculPuissance(0, 88, 5, 18, false), 0.01);
		// 0.22 × 400 + 90 × 0.05 × 2.72 × 20 is 88 + 244.8 = 332.8 W, where 400 is 20 squared.
		assertEquals(0.22 * 400 + 90 * 0.05 * 2.72 * 20, FormulesVelo.CalculPuissance2(0, 88, 5, 20), 1e-9);
	}

	@Test
	public void tempsEstimePourGrimperEnHeuresMinutesSecondes() {
		// 200 W for 80 kg up 250 m over 5 km: about 14.23 km/h, so 1265 s.
		assertEquals("00:21:05", FormulesVelo.TempsEstimePourGrimper(200, 8, 70, 5000, 250));
	}

	@Test
	public void ventDeFaceOuDansLeDos() {
		// With true, 36 and 18 km/h are subtracted: 18 km/h is 5 m/s, and 5 cubed is 125. With
		// false they are added: 54 km/h is 15 m/s, and 15 cubed is 3375. The coefficient is 0.3
		// unless a fourth argument gives another.
		assertEquals(0.3 * 125, FormulesVelo.CalculPuissanceResistanceAir(36, 18, true), 1e-9);
		assertEquals(0.3 * 3375, FormulesVelo.CalculPuissanceResistanceAir(36, 18, false), 1e-9);
		assertEquals(0.5 * 125, FormulesVelo.CalculPuissanceResistanceAir(36, 18, true, 0.5), 1e-9);
	}

	@Test
	public void penteCadenceEtDegres() {
		// 50 over 1000 is 5 %, and the int and double overloads give the same value.
		assertEquals(5.0, FormulesVelo.CalculPourcentageCote(1000, 50), 0);
		assertEquals(5.0, FormulesVelo.CalculPourcentageCote(1000.0, 50.0), 0);
		assertEquals(238, FormulesVelo.CalculCadenceSuivantBraquetEtDistance(1, 50, 25, 2.1));
		assertEquals(212, FormulesVelo.ConvertirDegresCelsiusEnDegresFahrenheit(100), 1e-9);
		assertEquals(-40, FormulesVelo.ConvertirDegresFahrenheitEnDegresCelsius(-40), 1e-9);
	}

	@Test
	public void beaufortEtVoile() {
		assertEquals(4, FormulesVent.CalculBeaufortDepuisKmH(27));
		assertEquals(7.5, FormulesVent.CalculVoileWindsurf(75, 10, true, false), 1e-9);
		// The maximum wins over the minimum.
		assertEquals(13.5, FormulesVent.CalculVoileWindsurf(75, 10, true, true), 1e-9);
	}

	@Test
	public void laLuminositeResteEntreZeroEtUn() {
		Activity ecran = Robolectric.buildActivity(MainActivity.class).setup().get();
		FonctionsSysteme fonctions = new FonctionsSysteme();
		// A value above 1 is stored as 1 and one below 0 as 0, read back from the window's layout
		// attributes.
		fonctions.DefinirLaLuminosite(ecran, 1.5f);
		assertEquals(1f, ecran.getWindow().getAttributes().screenBrightness, 0);
		fonctions.DefinirLaLuminosite(ecran, -1f);
		assertEquals(0f, ecran.getWindow().getAttributes().screenBrightness, 0);
	}
}
