/*
 * Computes how long a trip takes from a distance and a speed. onCreate sets up the screen, its
 * card animation and a banner ad. onClick validates both inputs and shows the formatted duration
 * only when both pass.
 */
package fr.WeldaVia.SportCalculatorAd.DistanceVitesseTemps;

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

import fr.WeldaVia.SportCalculatorAd.Classes.FormulesVelo;
import fr.WeldaVia.SportCalculatorAd.Framework.FonctionsSysteme;
import fr.WeldaVia.SportCalculatorAd.Framework.Verification;
import fr.WeldaVia.SportCalculatorAd.MainActivity;
import fr.WeldaVia.SportCalculatorAd.R;

/**
 * Computes a duration from a distance and a speed. In swimming mode a distance from 25 upward is
 * read as metres, as on the speed screen; the unit flag is not consulted here.
 */
public class ActivityCalculTempsSuivantDistanceEtVitesse extends Activity implements View.OnClickListener
{
	/**
	 * Held only to attach this activity as the button's click listener.
	 */
	private Button calculButton; 
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		Animation Anim;
		LinearLayout vue;
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calcul_temps_suivant_distance_et_vitesse);
		
		calculButton  = (Button) findViewById(R.id.buttonCalculer);
		
		calculButton.setOnClickListener(this);
		
		// Animation test card
		if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
		{
			Anim = AnimationUtils.loadAnimation(this, R.anim.card_animation);
			
			vue = (LinearLayout) findViewById (R.id.card);
			
			if (vue != null)
			{
				// card2 is animated only when card exists, using the same Animation object.
				vue.startAnimation(Anim);
			
				vue = (LinearLayout) findViewById (R.id.card2);
				
				if (vue != null)
					vue.startAnimation(Anim);
			}
			
		}
		
		// show ads
		try
		{
			// Exceptions from the ad lookup or the ad request are swallowed, so the screen still
			// works without an ad.
			AdView  mAdView = (AdView) findViewById(R.id.adView);
			AdRequest  adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("TEST_DEVICE_ID").build();
			
			mAdView.loadAd(adRequest);
			
		}
		catch (Exception e)
		{
		}

	}
	


	@Override
	public void onClick(View v) 
	{
		double vitesse = 0;
		double distance = 0;
		boolean bValide = true;
		
		FonctionsSysteme.CacherLeClavierParVue(this, getCurrentFocus());
		
		EditText editTextDistance = (EditText) findViewById(R.id.editTextDistance);
		EditText editTextVitesse = (EditText) findViewById(R.id.editTextVitesse);
		
		try
		{
			vitesse = Verification.RecupererLaValeur(editTextVitesse);
			
			// Speed must lie in (0, 100]. An out-of-range speed and an unreadable one both block
			// the result.
			if (vitesse <= 0 || vitesse > 100)
			{
				Toast toast = Toast.makeText(getApplicationContext(), String.format(getString(R.string.Incorrect_Donnee), getString(R.string.Vitesse), 0, 100), Toast.LENGTH_SHORT);
				toast.show();
				
				bValide = false;
			}
				
		}
		catch (NumberFormatException e)
		{
			Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.Incorrect_Vitesse), Toast.LENGTH_SHORT);
			toast.show();
			
			bValide = false;
		}
		
		try
		{
			// In swimming mode an entry of 400 becomes 0.4 before the range check, while an entry
			// of 20 is kept as 20.
			distance = Verification.RecupererLaValeur(editTextDistance);
			
			// En natation, une distance d'au moins 25 est saisie en metres
			if (MainActivity.bNatation && distance >= 25)
				distance /= 1000;
			
			// Distance must lie in (0, 1200] km, checked after the swimming conversion. Here,
			// unlike the time fields elsewhere, an unreadable value blocks the calculation
			// instead of defaulting to 0.
			if (distance <= 0 || distance > 1200)
			{
				Toast toast = Toast.makeText(getApplicationContext(), String.format(getString(R.string.Incorrect_Donnee), getString(R.string.distance), 0, 1200), Toast.LENGTH_SHORT);
				toast.show();
				
				bValide = false;
			}
				
		}
		catch (NumberFormatException e)
		{
			Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.Incorrect_distance), Toast.LENGTH_SHORT);
			toast.show();
			
			bValide = false;
		}
		
		// Assigned only when both inputs pass; if any check fails, the result text keeps its
		// previous content.
		String  sTempsPasse;
		 
		if (bValide)
		{
			// Speed is passed first and distance second. FormulesVelo returns the duration already
			// as a string, which ResultatTemps wraps.
			sTempsPasse = FormulesVelo.CalculTempsParcours(vitesse, distance);
		
			TextView textViewResultat = (TextView) findViewById(R.id.TextViewResultat);
			
			textViewResultat.setText(String.format(getString(R.string.ResultatTemps), sTempsPasse));
		}
	}

}
