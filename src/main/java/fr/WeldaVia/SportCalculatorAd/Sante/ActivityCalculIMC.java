/*
 * Computes a body mass index from weight and height and prints it with the ResultatIMC format.
 * When MainActivity.bUnitesInternationales is false, height is entered in two fields, and height
 * and weight are both converted before FormulesVelo.CalculIMC is called. Otherwise the second
 * height field is hidden and ignored. Each bad field shows its own toast and the result is left as
 * it was. The help button opens a dialog with a fixed text.
 */
package fr.WeldaVia.SportCalculatorAd.Sante;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import fr.WeldaVia.SportCalculatorAd.Classes.FormulesVelo;
import fr.WeldaVia.SportCalculatorAd.Framework.FonctionsSysteme;
import fr.WeldaVia.SportCalculatorAd.Framework.Verification;
import fr.WeldaVia.SportCalculatorAd.MainActivity;
import fr.WeldaVia.SportCalculatorAd.R;

public class ActivityCalculIMC extends Activity implements View.OnClickListener {
	private Button calculButton, aideButton;
	EditText etPoids;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calcul_imc);

		calculButton = (Button) findViewById(R.id.buttonCalculer);
		calculButton.setOnClickListener(this);

		aideButton = (Button) findViewById(R.id.buttonHelp);
		aideButton.setOnClickListener(this);

		EditText etTaille2 = (EditText) findViewById(R.id.EditTextTaille2);
		// INVISIBLE hides the second height field but keeps its space in the layout.
		if (MainActivity.bUnitesInternationales == true)
			etTaille2.setVisibility(View.INVISIBLE);

		etPoids = (EditText) findViewById(R.id.EditTextWeight);

		// Prefills the weight only when a positive default exists, here with two decimals.
		if (MainActivity.poidsDefaut > 0)
			etPoids.setText(String.format("%.2f", MainActivity.poidsDefaut));

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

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
			CalculerIMC();
			break;
		case R.id.buttonHelp:
			// Help dialog showing the AideIMC text. Its OK button dismisses it.
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();
			alertDialog.setTitle(getString(R.string.Help));
			alertDialog.setMessage(getString(R.string.AideIMC));
			alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {
					alertDialog.dismiss();
				}
			});
			alertDialog.setIcon(R.drawable.ic_launcher);
			alertDialog.show();
			break;
		}
	}

	public void CalculerIMC() {
		double poids, taille, taille2, imc;
		boolean bValide = true;
		try {
			FonctionsSysteme.CacherLeClavierParVue(this, this.getCurrentFocus());

			EditText etTaille = (EditText) findViewById(R.id.editTextTaille);
			EditText etTaille2 = (EditText) findViewById(R.id.EditTextTaille2);

			try {
				poids = Verification.RecupererLaValeur(etPoids);

				// On controle la borne supérieure
				if (poids <= 0 || poids > 250) {
					// Weight must be above 0 and at most 250. The check runs on the entry before
					// any conversion.
					Toast toast = Toast.makeText(getApplicationContext(), String.format(getString(R.string.Incorrect_Donnee), getString(R.string.Weight), 0, 250),
							Toast.LENGTH_SHORT);
					toast.show();
					bValide = false;
				}
			} catch (NumberFormatException e) {
				Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.Incorrect_Poids), Toast.LENGTH_SHORT);
				toast.show();
				poids = 0;
				bValide = false;
			}

			try {
				taille = Verification.RecupererLaValeur(etTaille);

				// The height bound depends on the unit mode: at most 9 when bUnitesInternationales
				// is false, at most 250 otherwise. 0 is refused in both.
				if (MainActivity.bUnitesInternationales == false) {
					// On controle la borne supérieure
					if (taille <= 0 || taille > 9) {
						Toast toast = Toast.makeText(getApplicationContext(), String.format(getString(R.string.Incorrect_Donnee), getString(R.string.height), 0, 9),
								Toast.LENGTH_SHORT);
						toast.show();
						bValide = false;
					}
				} else {
					// On controle la borne supérieure
					if (taille <= 0 || taille > 250) {
						Toast toast = Toast.makeText(getApplicationContext(), String.format(getString(R.string.Incorrect_Donnee), getString(R.string.height), 0, 250),
								Toast.LENGTH_SHORT);
						toast.show();
						bValide = false;
					}
				}
			} catch (NumberFormatException e) {
				Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.Incorrect_Taille), Toast.LENGTH_SHORT);
				toast.show();
				taille = 0;
				bValide = false;
			}

			// The second height field is read only when bUnitesInternationales is false; otherwise
			// taille2 is 0 and adds nothing.
			if (MainActivity.bUnitesInternationales != true)
				try {
					taille2 = Verification.RecupererLaValeur(etTaille2);

					// On controle la borne supérieure
					if (taille2 < 0 || taille2 > 12) {
						// This field accepts 0, and values up to 12 inclusive.
						Toast toast = Toast.makeText(getApplicationContext(), String.format(getString(R.string.Incorrect_Donnee), getString(R.string.height), 0, 12),
								Toast.LENGTH_SHORT);
						toast.show();
						bValide = false;
					}

				} catch (NumberFormatException e) {
					Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.Incorrect_Taille), Toast.LENGTH_SHORT);
					toast.show();
					taille2 = 0;
					// An unreadable second height does not clear bValide. It counts as 0, the
					// field is reset to 0, and the calculation continues after the toast.
					etTaille2.setText("0");
				}
			else
				taille2 = 0;

			if (bValide) {
				if (MainActivity.bUnitesInternationales == false) {
					// Height becomes taille times CST_UN_PIED_EN_CM plus taille2 times
					// CST_UN_POUCE_EN_CM. Weight is multiplied by CST_UNE_LIVRE_EN_KG.
					taille = taille * MainActivity.CST_UN_PIED_EN_CM;
					taille += taille2 * MainActivity.CST_UN_POUCE_EN_CM;
					poids = poids * MainActivity.CST_UNE_LIVRE_EN_KG;
				}

				// taille and poids reach CalculIMC in whatever units the branch above left them:
				// converted when bUnitesInternationales is false, as entered otherwise.
				imc = FormulesVelo.CalculIMC(taille, poids);

				TextView textViewResultat = (TextView) findViewById(R.id.TextViewResultat);

				// The ResultatIMC format gets the single imc value.
				textViewResultat.setText(String.format(getString(R.string.ResultatIMC), imc));
			}
		} catch (Exception e) {

		}
	}
}
