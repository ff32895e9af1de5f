/*
 * Builds a seven-level training intensity table from a maximum heart rate typed by the user.
 * CalculerFC checks the value, writes the table into tvResultat and keeps the same text in sb.
 * onSaveInstanceState stores sb and the raw field text, and onRestoreInstanceState puts both back.
 * As a result, the table survives the activity being recreated without being computed again.
 */
package fr.WeldaVia.SportCalculatorAd.Sante;

import android.app.Activity;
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

import fr.WeldaVia.SportCalculatorAd.Framework.FonctionsSysteme;
import fr.WeldaVia.SportCalculatorAd.Framework.Verification;
import fr.WeldaVia.SportCalculatorAd.R;

public class ActivityCalculFC extends Activity implements View.OnClickListener {
	private Button	calculButton;
	private TextView tvResultat;
	private EditText etFC;
	/**
	 * Holds the last table shown. It starts empty, so saving before any valid calculation stores
	 * an empty string.
	 */
	private StringBuilder sb = new StringBuilder();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calcul_fc);
		
		calculButton = (Button) findViewById(R.id.buttonCalculer);
		calculButton.setOnClickListener(this);


		tvResultat = (TextView) findViewById(R.id.textViewResultat);
		etFC = (EditText) findViewById(R.id.editTextFC);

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
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved under the key FC, which onRestoreInstanceState reads back. The field text goes
		// under etFC.
		outState.putString("FC", sb.toString());
		outState.putString("etFC", etFC.getText().toString());
		

	}
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// Runs after onCreate has found the views, so tvResultat and etFC are already set. sb takes
		// the saved table back, so the next save keeps it.
		String st=savedInstanceState.getString("FC");
		sb = new StringBuilder(st);
		tvResultat.setText(st);
		etFC.setText(savedInstanceState.getString("etFC"));
	
	}
	
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.buttonCalculer:
			CalculerFC();
			break;
		
		}
	}

	public void CalculerFC() {
		double fc;
		boolean bValide = true;
		try {
			FonctionsSysteme.CacherLeClavierParVue(this, this.getCurrentFocus());

			try {
				fc = Verification.RecupererLaValeur(etFC);

				// On controle la borne supérieure
				if (fc <= 100 || fc > 220)
				{
					// The accepted range is 101 to 220 inclusive, so 100 itself is refused.
					Toast toast = Toast.makeText(getApplicationContext(), String.format(getString(R.string.Incorrect_Donnee), getString(R.string.FCMax), 100, 220),
							Toast.LENGTH_SHORT);
					toast.show();
					bValide = false;
				}
			} catch (NumberFormatException e) {
				
				// fc is set to 150, but bValide being false keeps it from the table. No toast is
				// shown, so the previous table simply stays.
				fc = 150;
				bValide = false;
			}
			if (bValide) {

				
				// A fresh builder on each valid calculation, so the saved text is only the latest
				// table.
				sb = new StringBuilder();
				sb.append("I7 - " + getString(R.string.IntensityMax) + " -\t5-7s");
				sb.append("\r\nI6 - " + getString(R.string.IntensitySubMax) + "  -\t30s");
				// Zone bounds are fractions of fc, rounded by FormateFC. With fc 200, this gives
				// I5 190-200, I4 180-190, I3 160-180, I2 140-160 and I1 <140. I7 and I6 show only
				// a duration.
				sb.append("\r\nI5 - " + getString(R.string.IntensityPMA) + " 95-100%   " + FormateFC(0.95 * fc) + "-" + FormateFC(fc) + "   5mn");
				sb.append("\r\nI4 - " + getString(R.string.AnaerobicThreshold) + " 90-95%   " + FormateFC(0.9 * fc) + "-" + FormateFC(0.95 * fc) + "   50mn");
				sb.append("\r\nI3 - " + getString(R.string.EnduranceHigh) + " 80-90%   " + FormateFC(0.8 * fc) + "-" + FormateFC(0.9 * fc) + "   1-2h");
				sb.append("\r\nI2 - " + getString(R.string.EnduranceAverage) + " 70-80%   " + FormateFC(0.7 * fc) + "-" + FormateFC(0.8 * fc) + "   2-4h");
				sb.append("\r\nI1 - " + getString(R.string.EnduranceLow) + "\t<" + FormateFC(0.7 * fc));
				tvResultat.setText(sb.toString());
			}
		} catch (Exception e) {

		}
	}
	@SuppressWarnings("boxing")
	private long FormateFC(double fc){

		
		
		// Math.round gives the nearest whole number as a long, which is what appears in the table.
		return Math.round(fc);
		
	}
}
