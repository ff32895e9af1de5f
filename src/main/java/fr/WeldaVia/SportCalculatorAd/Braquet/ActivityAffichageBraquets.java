/*
 * Shows a bicycle gear table with one row per rear sprocket and one column per chainring. Each
 * cell gives either the distance covered per pedal turn in metres or the speed in km/h at a
 * cadence picked on a seek bar. onCreate reads the wheel label, circumference and up to three
 * chainring sizes from the launching intent's extras, picks a sprocket list from the label, then
 * wires the two mode buttons and the seek bar. Startup, a button click and a released seek bar all
 * end in RemplirTableBraquets, which clears the table and rebuilds it from the shared fields and
 * the current mode.
 */
package fr.WeldaVia.SportCalculatorAd.Braquet;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import fr.WeldaVia.SportCalculatorAd.R;

public class ActivityAffichageBraquets extends Activity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
	TableLayout braquets_table;
	Button boutonDistance, boutonVitesse;
	SeekBar seekbarCadence;
	TextView textViewCadence;
	/**
	 * Current display mode, shared by the click and seek bar handlers; false means speed, so the
	 * first table shows km/h.
	 */
	boolean bModeDistance = false;
	double circonference = 0, plateau1 = 0, plateau2 = 0, plateau3 = 0;
	String roues = "";
	/**
	 * Comma-separated sprocket tooth counts. RemplirTableBraquets shows a row for each count from
	 * 11 to 36 whose digits appear in this text, so when no extras arrive it stays empty and only
	 * the header row is built.
	 */
	String pignons = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.affichage_braquets);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			roues = extras.getString("roues");
			circonference = extras.getDouble("circonference");
			plateau1 = extras.getDouble("plateau1");
			plateau2 = extras.getDouble("plateau2");
			plateau3 = extras.getDouble("plateau3");

			// A wheel label containing VTT or MTB selects the nine-sprocket list up to 34 teeth;
			// any other label gets the eleven-sprocket list up to 25.
			if (roues.indexOf("VTT") > -1 || roues.indexOf("MTB") > -1) {
				pignons = "11, 13, 15, 17, 20, 23, 26, 30, 34";
			} else {
				pignons = "11, 12, 13, 14, 15, 16, 17, 19, 21, 23, 25";
			}
		}

		try {
			braquets_table = (TableLayout) findViewById(R.id.braquets_table);

			boutonDistance = (Button) findViewById(R.id.buttonDistance);
			boutonDistance.setOnClickListener(this);
			boutonVitesse = (Button) findViewById(R.id.buttonVitesse);
			boutonVitesse.setOnClickListener(this);

			seekbarCadence = (SeekBar) findViewById(R.id.seekBarCadence);
			seekbarCadence.setOnSeekBarChangeListener(this);

			textViewCadence = (TextView) findViewById(R.id.textViewCadence);
			// Cadence is the seek bar progress plus 60, so progress 20 matches the 80 written into
			// the label here.
			textViewCadence.setText(String.format(getString(R.string.ExempleCadence), 80));
			seekbarCadence.setProgress(20);

			// The card animation runs only on Honeycomb or later, and the second card is animated
			// only when the first one exists.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				Animation animation = AnimationUtils.loadAnimation(this, R.anim.card_animation);
				LinearLayout view = (LinearLayout) findViewById(R.id.card);
				if (view != null) {
					view.startAnimation(animation);
					view = (LinearLayout) findViewById(R.id.card2);
					if (view != null) {
						view.startAnimation(animation);
					}
				}
			}

		} catch (Exception e) {
			Log.e("Erreur", e.toString());
		}

		// Ad failures are swallowed so the table below is still filled.
		try {
			AdView adView = (AdView) this.findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
					.addTestDevice("TEST_DEVICE_ID")
					.build();
			adView.loadAd(adRequest);
		} catch (Exception e) {
		}

		RemplirTableBraquets(bModeDistance);
	}

	public void onClick(View v) {
		try {
			braquets_table.removeAllViews();
		} catch (Exception e) {
			Log.e("Erreur", e.toString());
		}

		// Each case stores the new mode before rebuilding, so a later seek bar release keeps the
		// mode the user chose.
		switch (v.getId()) {
		case R.id.buttonDistance:
			bModeDistance = true;
			RemplirTableBraquets(true);
			break;

		case R.id.buttonVitesse:
			bModeDistance = false;
			RemplirTableBraquets(false);
			break;
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// While the thumb is dragged only the label follows the cadence; the table is rebuilt once
		// it is released.
		textViewCadence.setText(String.format(getString(R.string.ExempleCadence), progress + 60));
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		RemplirTableBraquets(bModeDistance);
	}

	void RemplirTableBraquets(boolean bDistance) {
		braquets_table.removeAllViews();
		// Cell width in pixels, shared by the header and every data row so the columns line up.
		int largeur = 55;

		try {
			// Header row: a label cell followed by each chainring's tooth count rounded to a whole
			// number.
			TableRow Row = new TableRow(this);

			TextView t1 = new TextView(this);
			t1.setTextAppearance(getApplicationContext(), R.style.TexteBlanc);

			TextView t2 = new TextView(this);
			t2.setTextAppearance(getApplicationContext(), R.style.TexteBlanc);

			TextView t3 = new TextView(this);
			t3.setTextAppearance(getApplicationContext(), R.style.TexteBlanc);

			TextView t4 = new TextView(this);
			t4.setTextAppearance(getApplicationContext(), R.style.TexteBlanc);

			t1.setText(getString(R.string.dents));
			t2.setText(String.format("%.0f", plateau1));
			t3.setText(String.format("%.0f", plateau2));
			t4.setText(String.format("%.0f", plateau3));

			t1.setTypeface(null, Typeface.BOLD);
			t2.setTypeface(null, Typeface.BOLD);
			t3.setTypeface(null, Typeface.BOLD);
			t4.setTypeface(null, Typeface.BOLD);

			t1.setGravity(Gravity.CENTER_HORIZONTAL);
			t2.setGravity(Gravity.CENTER_HORIZONTAL);
			t3.setGravity(Gravity.CENTER_HORIZONTAL);
			t4.setGravity(Gravity.CENTER_HORIZONTAL);

			t1.setWidth(largeur);
			t2.setWidth(largeur);
			t3.setWidth(largeur);
			t4.setWidth(largeur);

			t1.setPadding(5, 0, 0, 0);

			Row.addView(t1);
			Row.addView(t2);
			Row.addView(t3);
			// The third chainring column is added only when plateau3 is positive, so a double
			// chainring gives three columns; the data rows apply the same test.
			if (plateau3 > 0)
				Row.addView(t4);

			braquets_table.addView(Row, new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		} catch (Exception e) {
			Log.e("Erreur", e.toString());
		}

		try {
			// In distance mode each cell is circumference times chainring over sprocket, the
			// ground covered per pedal turn. Speed mode also multiplies by pedal turns per second
			// (cadence / 60) and by 3.6 to turn m/s into km/h. With circumference 2.1, cadence 80,
			// chainring 50 and sprocket 11, 2.1 × 4.8 × 50 / 11 gives 45.8km/h, while distance
			// mode shows 9.55m.
			Double coeffVitesse = circonference;
			String unite = "m";
			if (bDistance == false) {
				coeffVitesse = coeffVitesse * ((seekbarCadence.getProgress() + 60) / 60.0 * 3.6);
				unite = "km/h";
			}

			// Rows come out in ascending sprocket order because the loop walks 11 to 36 and keeps
			// each number found in pignons.
			for (int pignon = 11; pignon <= 36; pignon++) {
				if (pignons.indexOf(String.format("%d", pignon)) > -1) {
					TableRow Row = new TableRow(this);

					TextView t1 = new TextView(this);
					t1.setTextAppearance(getApplicationContext(), R.style.TexteBlancPetit);

					TextView t2 = new TextView(this);
					t2.setTextAppearance(getApplicationContext(), R.style.TexteBlancPetit);

					TextView t3 = new TextView(this);
					t3.setTextAppearance(getApplicationContext(), R.style.TexteBlancPetit);

					TextView t4 = new TextView(this);
					t4.setTextAppearance(getApplicationContext(), R.style.TexteBlancPetit);

					t1.setText(String.format("%d", pignon));

					// Distances use two decimals, speeds one.
					if (bDistance == true) {
						t2.setText(String.format("%.2f%s", plateau1 * coeffVitesse / pignon, unite));
						t3.setText(String.format("%.2f%s", plateau2 * coeffVitesse / pignon, unite));
						t4.setText(String.format("%.2f%s", plateau3 * coeffVitesse / pignon, unite));
					} else {
						t2.setText(String.format("%.1f%s", plateau1 * coeffVitesse / pignon, unite));
						t3.setText(String.format("%.1f%s", plateau2 * coeffVitesse / pignon, unite));
						t4.setText(String.format("%.1f%s", plateau3 * coeffVitesse / pignon, unite));
					}

					t1.setTypeface(null, Typeface.BOLD);
					t2.setTypeface(null, Typeface.BOLD);
					t3.setTypeface(null, Typeface.BOLD);
					t4.setTypeface(null, Typeface.BOLD);

					t1.setGravity(Gravity.CENTER_HORIZONTAL);
					t2.setGravity(Gravity.CENTER_HORIZONTAL);
					t3.setGravity(Gravity.CENTER_HORIZONTAL);
					t4.setGravity(Gravity.CENTER_HORIZONTAL);

					t1.setWidth(largeur);
					t2.setWidth(largeur);
					t3.setWidth(largeur);
					t4.setWidth(largeur);

					t1.setPadding(5, 0, 0, 0);

					Row.addView(t1);
					Row.addView(t2);
					Row.addView(t3);
					if (plateau3 > 0)
						Row.addView(t4);

					braquets_table.addView(Row, new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
				}
			}
		} catch (Exception e) {
			Log.e("Erreur", e.toString());
		}
	}
}
