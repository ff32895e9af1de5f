/*
 * Checks the unit converters twice. First through the screens, entering a value and picking
 * spinner positions, then directly against the Conversion functions for every enum value.
 */
package fr.WeldaVia.SportCalculatorAd;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.Spinner;

import org.junit.Test;

import fr.WeldaVia.SportCalculatorAd.Conversion.Conversion;
import fr.WeldaVia.SportCalculatorAd.Conversion.Conversion.UniteDistance;
import fr.WeldaVia.SportCalculatorAd.Conversion.Conversion.UniteVitesse;

public class ConversionTest extends Parcours {

	/**
	 * Reaches the converter through the Running page's Convertir menu and the row named by ligne,
	 * then fills the field, selects both units and computes.
	 */
	private Activity convertir(int ligne, int champ, String valeur, int origine, int conversion) {
		Activity ecran = ouvrir(ouvrir(RUNNING, R.string.Convertir), ligne);
		saisir(ecran, champ, valeur);
		((Spinner) ecran.findViewById(R.id.spinnerUniteOrigine)).setSelection(origine);
		((Spinner) ecran.findViewById(R.id.spinnerUniteConversion)).setSelection(conversion);
		cliquer(ecran, R.id.buttonCalculer);
		return ecran;
	}

	@Test
	public void conversionDeDistance() {
		// 10 km ÷ 1.609344 is 6.2137, shown with two decimals.
		assertEquals("6.21 miles", texte(convertir(R.string.ConversionDistance, R.id.editTextDistance, "10", 0, 2), R.id.TextViewResultat));
	}

	@Test
	public void conversionDeVitesse() {
		assertEquals("10.00 m/s", texte(convertir(R.string.ConversionVitesse, R.id.EditTextVitesse, "36", 0, 3), R.id.TextViewResultat));
	}

	@Test
	public void chaqueUniteDeDistanceVautSaLongueurEnKm() {
		// Indexed by ordinal, so the enum's order must match the array. Each unit is checked both
		// to km and back from km.
		double[] km = { 1, 0.001, 1.609344, 0.0009144 };
		for (UniteDistance unite : UniteDistance.values()) {
			assertEquals(unite.name(), km[unite.ordinal()], Conversion.ConversionDistance(1, unite, UniteDistance.CleKilometre), 1e-12);
			assertEquals(unite.name(), 1, Conversion.ConversionDistance(km[unite.ordinal()], UniteDistance.CleKilometre, unite), 1e-12);
		}
	}

	@Test
	public void chaqueUniteDeVitesseVautSaVitesseEnKmh() {
		// If spinner positions follow the enum order, entry 3 is worth 3.6 km/h. That gives the
		// 10.00 m/s of conversionDeVitesse from 36.
		double[] kmh = { 1, 60, 0.06, 3.6, 1.609344, 96.56064, 0.054864, 3.29184 };
		for (UniteVitesse unite : UniteVitesse.values()) {
			assertEquals(unite.name(), kmh[unite.ordinal()], Conversion.ConversionVitesse(1.0, unite, UniteVitesse.CleKilometresParHeure), 1e-9);
			assertEquals(unite.name(), 1, Conversion.ConversionVitesse(kmh[unite.ordinal()], UniteVitesse.CleKilometresParHeure, unite), 1e-9);
		}
	}
}
