/*
 * Runs a five-minute countdown started and stopped by two buttons, showing the time left as mm:ss
 * and holding the screen on only while it counts. The minuterie field is the single piece of
 * state: non-null means a countdown is running. Demarrer, Arreter and the timer's own onFinish all
 * set or clear it together with the screen-on request.
 */
package fr.WeldaVia.SportCalculatorAd.Vent;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import fr.WeldaVia.SportCalculatorAd.Framework.FonctionsSysteme;
import fr.WeldaVia.SportCalculatorAd.R;

/**
 * Sailing start timer: counts down the five minutes before the start, second by second, and keeps
 * the screen on while it runs.
 */
public class ActivityMinuterieVoile extends Activity implements View.OnClickListener
{
	/** Five minutes, in milliseconds. */
	private static final long DUREE_DEPART = 5 * 60 * 1000;

	private TextView tvMinuterie;
	private CountDownTimer minuterie;
	private final FonctionsSysteme fonctionsSysteme = new FonctionsSysteme();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.minuterie_voile);

		tvMinuterie = (TextView) findViewById(R.id.textViewMinuterie);
		((Button) findViewById(R.id.buttonDemarrer)).setOnClickListener(this);
		((Button) findViewById(R.id.buttonArreter)).setOnClickListener(this);

		// The entrance animation only runs on HONEYCOMB or later, and card2 is animated only when
		// card was found.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
			Animation animation = AnimationUtils.loadAnimation(this, R.anim.card_animation);
			LinearLayout card = (LinearLayout) findViewById(R.id.card);
			if (card != null)
			{
				card.startAnimation(animation);
				LinearLayout card2 = (LinearLayout) findViewById(R.id.card2);
				if (card2 != null)
					card2.startAnimation(animation);
			}
		}

		try
		{
			AdView adView = (AdView) this.findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder()
								.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
								.addTestDevice("TEST_DEVICE_ID")
								.build();
			adView.loadAd(adRequest);
		}
		catch (Exception e) {}
	}

	@Override
	public void onClick(View v)
	{
		// Both buttons share this listener and are told apart by view id; other views fall through
		// the switch untouched.
		switch (v.getId())
		{
			case R.id.buttonDemarrer:
				Demarrer();
				break;
			case R.id.buttonArreter:
				Arreter();
				break;
		}
	}

	/** Starts the countdown; a second tap while it runs changes nothing. */
	private void Demarrer()
	{
		if (minuterie != null)
			return;

		minuterie = new CountDownTimer(DUREE_DEPART, 1000)
		{
			@Override
			public void onTick(long millisUntilFinished)
			{
				AfficherTemps(millisUntilFinished);
			}

			@Override
			public void onFinish()
			{
				// Cleared first so that a tap on start right after the end creates a fresh
				// countdown instead of being ignored.
				minuterie = null;
				AfficherTemps(0);
				fonctionsSysteme.GestionEcranAllume(ActivityMinuterieVoile.this, false);
			}
		}.start();

		fonctionsSysteme.GestionEcranAllume(this, true);
	}

	/** Stops the countdown and puts it back to 05:00. */
	private void Arreter()
	{
		if (minuterie != null)
		{
			minuterie.cancel();
			minuterie = null;
		}

		// Run even when nothing was counting, so stop always shows 05:00 and releases the screen.
		AfficherTemps(DUREE_DEPART);
		fonctionsSysteme.GestionEcranAllume(this, false);
	}

	/** Shows mm:ss, rounded to the nearest second since ticks arrive a little late. */
	private void AfficherTemps(long millisecondes)
	{
		// Adding 500 rounds to the nearest second: a tick at 299 600 ms shows 05:00 rather than
		// 04:59, and one at 59 400 ms shows 00:59.
		long secondes = (millisecondes + 500) / 1000;
		tvMinuterie.setText(String.format("%02d:%02d", secondes / 60, secondes % 60));
	}
}
