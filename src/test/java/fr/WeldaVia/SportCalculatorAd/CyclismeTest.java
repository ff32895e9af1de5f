/*
 * Drives the cycling screens through the UI: the speed, cadence and gear ratio calculators, the
 * gear table with its cadence slider and distance view, and tyre pressure by weight bands. It also
 * calls the chainring helpers directly to check that teeth counts map back to spinner positions.
 * Expected strings carry the screens' exact formatting, so any change in decimals or unit text
 * breaks them.
 */
package fr.WeldaVia.SportCalculatorAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;

import android.app.Activity;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import fr.WeldaVia.SportCalculatorAd.Braquet.ActivityAffichageBraquets;
import fr.WeldaVia.SportCalculatorAd.Cadence.AlimenterSpinnerCyclisme;
import fr.WeldaVia.SportCalculatorAd.Cadence.ElementSpinnerDouble;

public class CyclismeTest extends Parcours {

	/**
	 * Opens the calculator named by ligne from the cycling page's gear, cadence and speed menu.
	 */
	private Activity ecran(int ligne) {
		return ouvrir(ouvrir(CYCLISME, R.string.ChoixCadenceBraquetVitesse), ligne);
	}

	@Test
	public void vitesseDepuisLeBraquetEtLaCadence() {
		// Defaults: 50-tooth chainring, 11-tooth cog, 700 road wheel.
		Activity ecran = ecran(R.string.Vitesse);
		saisir(ecran, R.id.EditTextCadence, "90");
		cliquer(ecran, R.id.buttonCalculer);
		// At 90 rpm this means about 9.545 m per pedal turn: 9.545 × 90 × 60 ≈ 51 550 m/h.
		assertEquals("Vitesse : 51.55 km/h", texte(ecran, R.id.TextViewResultat));
		cliquer(ecran, R.id.buttonHelp);
		assertEquals(ecran.getString(R.string.Help), shadowOf(getLatestAlertDialog()).getTitle());
	}

	@Test
	public void cadenceDepuisLeBraquetEtLaVitesse() {
		Activity ecran = ecran(R.string.Cadence);
		((Spinner) ecran.findViewById(R.id.spinnerPignon)).setSelection(12); // 25 dents
		saisir(ecran, R.id.EditTextVitesse, "23");
		cliquer(ecran, R.id.buttonCalculer);
		// The same 50-tooth chainring on 25 teeth moves 9.545 × 11 / 25 ≈ 4.2 m a turn, and 23 000
		// m/h ÷ 60 ÷ 4.2 ≈ 91.
		assertEquals("Cadence : 91 tr/min", texte(ecran, R.id.TextViewResultat));
	}

	@Test
	public void braquetDepuisLaVitesseEtLaCadence() {
		Activity ecran = ecran(R.string.Braquet);
		saisir(ecran, R.id.EditTextCadence, "90");
		saisir(ecran, R.id.EditTextVitesse, "22.68");
		cliquer(ecran, R.id.buttonCalculer);
		// 22 680 m/h ÷ 60 ÷ 90 is 4.2 m a turn, the 50/25 development above, so the ratio comes
		// out at 2.
		assertEquals("Braquet : 2.000000", texte(ecran, R.id.TextViewResultat));
	}

	/**
	 * Reads the text of a table cell, row first, assuming every cell is a TextView inside a
	 * TableRow.
	 */
	private static String cellule(TableLayout table, int ligne, int colonne) {
		return ((TextView) ((TableRow) table.getChildAt(ligne)).getChildAt(colonne)).getText().toString();
	}

	@Test
	public void tableauDeBraquets() {
		Activity choix = ouvrir(CYCLISME, R.string.TableauBraquets);
		cliquer(choix, R.id.buttonCalculer);
		ActivityAffichageBraquets tableau = (ActivityAffichageBraquets) suivant(choix);
		TableLayout table = (TableLayout) tableau.findViewById(R.id.braquets_table);

		// Road: 50 and 34 teeth, no third chainring, eleven cogs; speed at 80 rpm first.
		assertEquals(12, table.getChildCount());
		assertEquals(3, ((TableRow) table.getChildAt(0)).getChildCount());
		assertEquals("50", cellule(table, 0, 1));
		// 80 × 60 = 4 800 turns an hour at 9.545 m gives 45.8 km/h. At 34 teeth, 9.545 × 34 / 50 ≈
		// 6.49 m a turn gives 31.2.
		assertEquals("45.8km/h", cellule(table, 1, 1));
		assertEquals("31.2km/h", cellule(table, 1, 2));

		SeekBar cadence = (SeekBar) tableau.findViewById(R.id.seekBarCadence);
		cadence.setProgress(30);
		// setProgress does not call the touch callbacks, so the test calls onStopTrackingTouch
		// itself to make the table recompute.
		tableau.onStopTrackingTouch(cadence);
		assertEquals("Cadence : 90 tr/min", texte(tableau, R.id.textViewCadence));
		assertEquals("51.5km/h", cellule(table, 1, 1));

		cliquer(tableau, R.id.buttonDistance);
		// The distance button switches the cells to the development itself, 9.55 m for 50/11.
		assertEquals("9.55m", cellule(table, 1, 1));

		// Showing speeds leaves the app's units alone.
		assertTrue(MainActivity.bUnitesInternationales);
	}

	@Test
	public void uneRoueDeVttDonneLesPlateauxEtPignonsDeVtt() {
		Activity choix = ouvrir(CYCLISME, R.string.TableauBraquets);
		((Spinner) choix.findViewById(R.id.spinnerRoues)).setSelection(2); // VTT 26
		// Lets the spinner's selection take effect before the table is requested.
		attendre();
		cliquer(choix, R.id.buttonCalculer);
		TableLayout table = (TableLayout) suivant(choix).findViewById(R.id.braquets_table);
		// One header row plus nine cogs, and three chainring columns after the label column.
		assertEquals(10, table.getChildCount());
		assertEquals("42", cellule(table, 0, 1));
		assertEquals("22", cellule(table, 0, 3));
	}

	@Test
	public void chaquePlateauSeRetrouveASaPlace() {
		ArrayAdapter<ElementSpinnerDouble> plateaux = AlimenterSpinnerCyclisme.AlimenterSpinnerPlateau(RuntimeEnvironment.getApplication(), false, "route");
		// Position 0 is skipped, so only real entries are checked; a count absent from the list,
		// such as 49, gives 0.
		for (int position = 1; position < plateaux.getCount(); position++)
			assertEquals(position, AlimenterSpinnerCyclisme.RecupererIdentifiantSuivantNbDentsPlateau((int) plateaux.getItem(position).value));
		assertEquals(0, AlimenterSpinnerCyclisme.RecupererIdentifiantSuivantNbDentsPlateau(49));
	}

	/** Front and rear pressure in bar for a rider and bike weight, frame and tyre section. */
	private String pression(String poids, String velo, boolean semiRigide, int section) {
		Activity ecran = ouvrir(CYCLISME, R.string.PressionPneu);
		saisir(ecran, R.id.EditTextWeight, poids);
		saisir(ecran, R.id.EditTextBikeWeight, velo);
		((RadioButton) ecran.findViewById(R.id.radioButtonSemiRigide)).setChecked(semiRigide);
		((RadioButton) ecran.findViewById(section)).setChecked(true);
		cliquer(ecran, R.id.buttonCalculer);
		return texte(ecran, R.id.TextViewResultatAVBar) + " " + texte(ecran, R.id.TextViewResultatARBar);
	}

	@Test
	public void pressionDesPneus() {
		Activity ecran = ouvrir(CYCLISME, R.string.PressionPneu);
		saisir(ecran, R.id.EditTextWeight, "72");
		cliquer(ecran, R.id.buttonCalculer);
		// The Psi figures follow the bar ones at about 14.5 psi per bar: 1.7 gives 25 and 2.3
		// gives 33.
		assertEquals("1.7 Bar", texte(ecran, R.id.TextViewResultatAVBar));
		assertEquals("25 Psi", texte(ecran, R.id.TextViewResultatAVPsi));
		assertEquals("2.3 Bar", texte(ecran, R.id.TextViewResultatARBar));
		assertEquals("33 Psi", texte(ecran, R.id.TextViewResultatARPsi));
	}

	@Test
	public void tranchesDePoids() {
		// Each band starts at its lower bound, and the bike's weight counts.
		assertEquals("1.9 Bar 2.4 Bar", pression("64.9", "", true, R.id.radioButton18));
		// 64.9 and 65 land in different bands, so 65 is the first weight of the higher one.
		assertEquals("2.0 Bar 2.5 Bar", pression("65", "", true, R.id.radioButton18));
		// A 60 kg rider plus a 10 kg bike gives 70 kg, and the result sits above the one for 65
		// kg.
		assertEquals("2.1 Bar 2.6 Bar", pression("60", "10", true, R.id.radioButton18));
		assertEquals("3.2 Bar 3.8 Bar", pression("120", "", true, R.id.radioButton18));
		// Full suspension, 2.25: every reduction stacks.
		assertEquals("2.8 Bar 3.0 Bar", pression("120", "", false, R.id.radioButton225));
	}
}
