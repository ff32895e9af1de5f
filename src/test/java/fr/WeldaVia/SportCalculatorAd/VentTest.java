/*
 * Checks the wind-speed converter between km/h and knots, and the windsurf sail table built for a
 * weight of 75 kg, in metric units and in miles per hour.
 */
package fr.WeldaVia.SportCalculatorAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.RadioButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;

public class VentTest extends Parcours {

	@Test
	public void vitesseDuVent() {
		Activity ecran = ouvrir(VOILE, R.string.CalculVitesseVent);
		saisir(ecran, R.id.editTextVitesse, "18.52");
		cliquer(ecran, R.id.buttonCalculer);
		// 18.52 km/h is 10 knots, since one knot is 1.852 km/h.
		assertEquals("Vitesse : 10.0 nds", texte(ecran, R.id.TextViewResultat));

		RadioButton noeuds = (RadioButton) ecran.findViewById(R.id.radioButtonNoeuds);
		// Choosing knots unchecks km/h and turns the conversion the other way, so 10 knots give
		// 18.5 km/h.
		noeuds.performClick();
		assertFalse(((RadioButton) ecran.findViewById(R.id.radioButtonKmh)).isChecked());
		saisir(ecran, R.id.editTextVitesse, "10");
		cliquer(ecran, R.id.buttonCalculer);
		assertEquals("Vitesse : 18.5 km/h", texte(ecran, R.id.TextViewResultat));
	}

	@Test
	public void tailleDeVoileDeWindsurf() {
		Activity choix = ouvrir(VOILE, R.string.ChooseWindsurfSail);
		saisir(choix, R.id.EditTextWeight, "75");
		cliquer(choix, R.id.buttonCalculer);
		// Calculer on the choice screen starts the table screen, which suivant builds here.
		TableLayout table = (TableLayout) suivant(choix).findViewById(R.id.braquets_table);
		assertEquals(13, table.getChildCount());
		TableRow huitNoeuds = (TableRow) table.getChildAt(1);
		// The first three cells of row 1 start with 8 knots and their 14.8 km/h.
		String[] attendu = { "8", "14.8", "12.6" };
		for (int i = 0; i < attendu.length; i++)
			assertEquals(attendu[i], ((TextView) huitNoeuds.getChildAt(i)).getText().toString());
	}

	@Test
	public void tableDeVoileEnMiles() {
		MainActivity.bUnitesInternationales = false;
		Activity choix = ouvrir(VOILE, R.string.ChooseWindsurfSail);
		saisir(choix, R.id.EditTextWeight, "75");
		cliquer(choix, R.id.buttonCalculer);
		TableLayout table = (TableLayout) suivant(choix).findViewById(R.id.braquets_table);
		// 8 knots are 14.8 km/h, so 9.2 mph.
		assertEquals("9.2", ((TextView) ((TableRow) table.getChildAt(1)).getChildAt(1)).getText().toString());
	}
}
