/*
 * Lets a cyclist enter weight, speed and slope, checks each one against a range, then computes
 * total power and power per kilo with FormulesVelo and prints both. CalculerPuissance also stores
 * the gravity, air resistance and friction parts in fields. The detail button sends those three
 * values as extras to ActivityResultatDetailPuissance, so the detail screen shows whatever the
 * last valid calculation left, or zeros if none has run. The help button opens a dialog with a
 * fixed text, and weight starts filled from MainActivity.poidsDefaut.
 */
package fr.WeldaVia.SportCalculatorAd.Puissance;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import fr.WeldaVia.SportCalculatorAd.Classes.FormulesVelo;
import fr.WeldaVia.SportCalculatorAd.Framework.FonctionsSysteme;
import fr.WeldaVia.SportCalculatorAd.Framework.Verification;
import fr.WeldaVia.SportCalculatorAd.MainActivity;
import fr.WeldaVia.SportCalculatorAd.R;

public class ActivityCalculPuissance extends Activity implements View.OnClickListener {
	private Button calculButton, aideButton, detailButton;
	/**
	 * Parts of the last valid result, read by the detail button. They are set only when every
	 * check passes, so they keep their old values when a later entry is refused.
	 */
	private double puissanceFrottements;
	private double puissanceGravite;
	private double puissanceResistanceAir;
	EditText etPoids;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calcul_puissance);

		calculButton = (Button) findViewById(R.id.buttonCalculer);
		calculButton.setOnClickListener(this);

		aideButton = (Button) findViewById(R.id.buttonHelp);
		aideButton.setOnClickListener(this);

		detailButton = (Button) findViewById(R.id.buttonDetail);
		detailButton.setOnClickListener(this);

		etPoids = (EditText) findViewById(R.id.EditTextWeight);
		// Prefilled with one decimal. The same field is read back on each calculation, so the user
		// can overwrite it.
		etPoids.setText(String.format("%.1f", MainActivity.poidsDefaut));

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

			// A single Animation instance runs on both cards, and card2 is looked up only when
			// card exists.
			final Animation animation = AnimationUtils.loadAnimation(this, R.anim.card_animation);
			final LinearLayout card = (LinearLayout) findViewById(R.id.card);
			if (card != null) {
				card.startAnimation(animation);
				final LinearLayout card2 = (LinearLayout) findViewById(R.id.card2);
				if (card2 != null) {
					card2.startAnimation(animation);
				}
			}
		}
		// Ad loading has its own try block, so a missing view or a failed load does not stop the
		// screen from opening.
		try {
			AdView adView = (AdView) this.findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("TEST_DEVICE_ID").build();
			adView.loadAd(adRequest);
		} catch (Exception e) {

		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.buttonCalculer:
			CalculerPuissance();
			break;
		case R.id.buttonHelp:
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();
			alertDialog.setTitle(getString(R.string.Help));
			alertDialog.setMessage(getString(R.string.AidePuissance));
			alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {
					alertDialog.dismiss();
				}
			});
			alertDialog.setIcon(R.drawable.ic_launcher);
			alertDialog.show();
			break;
		case R.id.buttonDetail:
			// Sends the fields as they stand, which are all 0 until a calculation has passed its
			// checks.
			Intent myIntent = new Intent(this, ActivityResultatDetailPuissance.class);
			myIntent.putExtra("puissanceGravite", puissanceGravite);
			myIntent.putExtra("puissanceResistanceAir", puissanceResistanceAir);
			myIntent.putExtra("puissanceFrottements", puissanceFrottements);
			startActivity(myIntent);
			break;
		}
	}

	public void CalculerPuissance() {

		try {
			double vitesse;
			double pente;
			double poids;
			// Each check below clears this flag instead of returning, so every bad field shows its
			// own toast before the method gives up.
			Boolean bValide = true;

			// Hides the keyboard tied to the focused view before the fields are read.
			FonctionsSysteme.CacherLeClavierParVue(this, getCurrentFocus());

			final EditText etVitesse = (EditText) findViewById(R.id.editTextVitesse);
			final EditText etPente = (EditText) findViewById(R.id.EditTextPente);
			final RadioButton radioButtonRoute = (RadioButton) findViewById(R.id.radioButtonRoute);

			try {
				poids = Verification.RecupererLaValeur(etPoids);

				// On controle la borne supérieure
				if (poids <= 0 || poids > 250) {
					// Weight must be above 0 and at most 250: for example 0 and 250.5 are refused,
					// while 250 passes.
					Toast toast = Toast.makeText(getApplicationContext(), String.format(getString(R.string.Incorrect_Donnee), getString(R.string.Weight), 0, 250),
							Toast.LENGTH_SHORT);
					toast.show();
					bValide = false;
				}
			} catch (NumberFormatException e) {
				Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.Incorrect_Poids), Toast.LENGTH_SHORT);
				toast.show();
				// poids gets a value so Java sees it assigned; bValide being false keeps it out of
				// the formulas.
				poids = 0;
				bValide = false;
			}

			try {
				vitesse = Verification.RecupererLaValeur(etVitesse);

				// On controle la borne supérieure
				if (vitesse <= 0 || vitesse > 100) {
					// Speed must be above 0 and at most 100. The bound applies to the raw entry,
					// before any unit change.
					Toast toast = Toast.makeText(getApplicationContext(), String.format(getString(R.string.Incorrect_Donnee), getString(R.string.Vitesse), 0, 100),
							Toast.LENGTH_SHORT);
					toast.show();
					bValide = false;
				}
			} catch (NumberFormatException e) {
				Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.Incorrect_Vitesse), Toast.LENGTH_SHORT);
				toast.show();
				vitesse = 0;
				bValide = false;
			}

			try {
				pente = Verification.RecupererLaValeur(etPente);
				// On controle la borne supérieure
				if (pente < 0 || pente > 40) {
					// Slope accepts both ends of its range, 0 and 40.
					Toast toast = Toast.makeText(getApplicationContext(), String.format(getString(R.string.Incorrect_Donnee), getString(R.string.pente), 0, 40),
							Toast.LENGTH_SHORT);
					toast.show();
					bValide = false;
				}
			} catch (NumberFormatException e) {
				// Pente illisible : on prend 0 par défaut
				pente = 0;
				// Unlike weight and speed, an unreadable slope leaves bValide alone, so the
				// calculation goes ahead with 0.
				etPente.setText("0");
			}

			if (bValide) {
				// Only speed is multiplied by CST_UN_MILE_EN_KM when bUnitesInternationales is
				// false. Weight goes to the formulas as entered.
				if (MainActivity.bUnitesInternationales == false)
					vitesse = vitesse * MainActivity.CST_UN_MILE_EN_KM;

				// sCx is 0.3 when the route button is checked and 0.6 otherwise. The same value
				// feeds both the total and the air resistance part.
				double sCx = 0.3; // Route
				if (radioButtonRoute.isChecked() == false)
					sCx = 0.6;

				// Every FormulesVelo call here gets 0 as its first argument and the same route
				// state, so the three parts are computed under the same settings as the total.
				double puissance = FormulesVelo.CalculPuissance(0, poids, pente, vitesse, radioButtonRoute.isChecked(), sCx);

				double puissanceWattParKilo = FormulesVelo.CalculPuissanceWattParKilo(poids, puissance);

				puissanceGravite = FormulesVelo.CalculPuissanceGravite(0, poids, pente, vitesse);
				puissanceResistanceAir = FormulesVelo.CalculPuissanceResistanceAir(vitesse, sCx);
				puissanceFrottements = FormulesVelo.CalculPuissanceFrottements(0, poids, vitesse, radioButtonRoute.isChecked());

				// Affichage
				TextView textViewResultat = (TextView) findViewById(R.id.TextViewResultat);
				// The ResultatPuissance format gets the total first, then the per-kilo figure.
				textViewResultat.setText(String.format(getString(R.string.ResultatPuissance), puissance, puissanceWattParKilo));
			}
		} catch (Exception e) {
			// Any other failure is only logged under the tag Calcul Puissance, and the result text
			// is not updated.
			Log.e("Calcul Puissance", e.getMessage());
		}
	}
}
