/*
 * Shows the power breakdown sent by ActivityCalculPuissance as a ring chart and as a table. The
 * three extras are read and summed, then drawn as three slices in the order gravity, air
 * resistance, friction. Each part is also printed in watts with two decimals and as a percent of
 * the sum. Without extras, only the card animation and the ad run.
 */
package fr.WeldaVia.SportCalculatorAd.Puissance;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import fr.WeldaVia.SportCalculatorAd.HolographLibrary.PieGraph;
import fr.WeldaVia.SportCalculatorAd.HolographLibrary.PieSlice;
import fr.WeldaVia.SportCalculatorAd.R;

public class ActivityResultatDetailPuissance extends Activity implements View.OnClickListener {
	PieGraph pg;
	PieSlice slice;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resultat_puissance_pie);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// Bundle.getDouble returns 0.0 for a missing key, so an absent part counts as zero.
			double puissanceGravite = extras.getDouble("puissanceGravite");
			double puissanceResistanceAir = extras.getDouble("puissanceResistanceAir");
			double puissanceFrottements = extras.getDouble("puissanceFrottements");

			// Divisor for every percentage. For example, 120, 60 and 20 W sum to 200 W, giving
			// 60.0%, 30.0% and 10.0%. If all three are 0, each division gives NaN.
			double puissanceTotale = puissanceGravite + puissanceResistanceAir + puissanceFrottements;

			pg = (PieGraph) findViewById(R.id.graph);
			// Only the first three colors are used, one per slice in the order they are added.
			String[] colors = { "#99CC00", "#FFBB33", "#AA66CC", "#0099CC", "#CC0000", "#C7C681", "#892E1C" };

			if (pg != null) {
				pg.setInnerCircleRatio(150);
				// The slices and the labels sit in separate try blocks, so a failure while
				// building the chart still lets the numbers be filled in.
				try {

					slice = new PieSlice();
					slice.setColor(Color.parseColor(colors[0]));
					slice.setValue((float) puissanceGravite);
					pg.addSlice(slice);
					slice = new PieSlice();
					slice.setColor(Color.parseColor(colors[1]));
					slice.setValue((float) puissanceResistanceAir);
					pg.addSlice(slice);
					slice = new PieSlice();
					slice.setColor(Color.parseColor(colors[2]));
					slice.setValue((float) puissanceFrottements);
					pg.addSlice(slice);
				} catch (Exception e) {

				}
				try {

					TextView tvGravityWatts = (TextView) findViewById(R.id.tvGravityWatts);
					TextView tvGravityPourcent = (TextView) findViewById(R.id.tvGravityPourcent);
					TextView tvAirWatts = (TextView) findViewById(R.id.tvAirWatts);
					TextView tvAirPourcent = (TextView) findViewById(R.id.tvAirPourcent);
					TextView tvFrictionWatts = (TextView) findViewById(R.id.tvFrictionWatts);
					TextView tvFrictionPourcent = (TextView) findViewById(R.id.tvFrictionPourcent);

					tvGravityWatts.setText(String.format("%.2f", puissanceGravite));
					// %% writes a literal percent sign after the one-decimal value.
					tvGravityPourcent.setText(String.format("%.1f%%", puissanceGravite / puissanceTotale * 100));

					tvAirWatts.setText(String.format("%.2f", puissanceResistanceAir));
					tvAirPourcent.setText(String.format("%.1f%%", puissanceResistanceAir / puissanceTotale * 100));

					tvFrictionWatts.setText(String.format("%.2f", puissanceFrottements));
					tvFrictionPourcent.setText(String.format("%.1f%%", puissanceFrottements / puissanceTotale * 100));

				} catch (Exception e) {

				}

			}
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

			// The same Animation instance is shared by both cards, and card2 is looked up only
			// when card exists.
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
		// A missing ad view or a failed load is ignored, and the chart stays shown.
		try {
			AdView adView = (AdView) this.findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("TEST_DEVICE_ID").build();
			adView.loadAd(adRequest);
		} catch (Exception e) {

		}
	}

	@Override
	public void onClick(View v) {
	}

}
