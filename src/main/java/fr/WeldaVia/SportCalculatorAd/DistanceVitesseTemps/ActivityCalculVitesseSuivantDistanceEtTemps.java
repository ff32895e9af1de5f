/*
 * Computes an average speed from a distance and a duration, and shows it with a km/h or mph label.
 * onCreate prepares the layout, hiding the hours input in swimming mode, animates the cards and
 * requests a banner ad. onClick checks the distance and each time field: an unreadable time field
 * falls back to 0, while any out-of-range value or unreadable distance blocks the result. A valid,
 * non-zero time is turned into a string by ConversionTemps and passed with the distance, in
 * kilometres, to FormulesVelo.
 */
package fr.WeldaVia.SportCalculatorAd.DistanceVitesseTemps;

import android.app.Activity;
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

import fr.WeldaVia.SportCalculatorAd.Classes.ConversionTemps;
import fr.WeldaVia.SportCalculatorAd.Classes.FormulesVelo;
import fr.WeldaVia.SportCalculatorAd.Framework.FonctionsSysteme;
import fr.WeldaVia.SportCalculatorAd.Framework.Verification;
import fr.WeldaVia.SportCalculatorAd.MainActivity;
import fr.WeldaVia.SportCalculatorAd.R;

public class ActivityCalculVitesseSuivantDistanceEtTemps extends Activity implements View.OnClickListener
{
	/**
	 * Held only to register the activity as click listener; onClick does not look at which view
	 * was clicked.
	 */
	private Button calculButton; 
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		Animation Anim;
		LinearLayout vue;
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calcul_vitesse_suivant_distance_et_temps);
		
		calculButton  = (Button) findViewById(R.id.buttonCalculer);
		calculButton.setOnClickListener(this);

		// Swimming mode removes the hours input and its label from view, though onClick still
		// reads the hours field and applies its checks.
		if(MainActivity.bNatation)
		{
			EditText editTextHeures = (EditText) findViewById(R.id.editTextHeures);
			
			editTextHeures.setVisibility(View.GONE);
			
			TextView textViewHeures = (TextView) findViewById(R.id.textViewHeures);
			
			textViewHeures.setVisibility(View.GONE);

		}
		
		// Animation test card
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
		{
			// Both cards share one Animation, and card2 is animated only when card was found.
			Anim = AnimationUtils.loadAnimation(this, R.anim.card_animation);
			
			vue = (LinearLayout) findViewById (R.id.card);
			
			if (vue != null)
			{
				vue.startAnimation(Anim);
			
				vue = (LinearLayout) findViewById (R.id.card2);
				
				if (vue != null)
					vue.startAnimation(Anim);
			}
			
		}
		
		// show ads
		try
		{
			// Failures while finding the ad view or loading the ad are caught and ignored, so the
			// calculator stays usable.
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
		double heures = 0;
		double minutes = 0;
		double secondes = 0;
		double millisecondes = 0;
		double distance = 0;
		
		boolean bValide = true;
		
		// Hides the soft keyboard from the focused view before the inputs are read.
		FonctionsSysteme.CacherLeClavierParVue(this, getCurrentFocus());
		
		EditText editTextDistance = (EditText) findViewById(R.id.editTextDistance);
		EditText editTextHeures = (EditText) findViewById(R.id.editTextHeures);
		EditText editTextMinutes = (EditText) findViewById(R.id.editTextMinutes);
		EditText editTextSecondes = (EditText) findViewById(R.id.editTextSecondes);
		EditText editTextMillisecondes = (EditText) findViewById(R.id.editTextMillisecondes);
		
		try
		{
			// An unreadable distance clears bValide, unlike the time fields below, which reset to
			// 0 and let the calculation continue.
			distance = Verification.RecupererLaValeur(editTextDistance);
			
			// En natation, une distance d'au moins 25 est saisie en metres
			if (MainActivity.bNatation && distance >= 25)
				distance /= 1000;
			
			// Below 25 a swimming distance is passed on unchanged, so 20 stays 20 while 50
			// becomes 0.05. The conversion changes the local copy only, not the text field, and
			// the (0, 1200] check below applies to the kilometres.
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
		
		// Controle heures
		try
		{
			heures = Verification.RecupererLaValeur(editTextHeures);
			
			if (heures < 0 || heures > 23)
			{
				Toast toast = Toast.makeText(getApplicationContext(), String.format(getString(R.string.Incorrect_Donnee), getString(R.string.heures), 0, 23), Toast.LENGTH_SHORT);
				toast.show();
					
				bValide = false;
			}
		}
		catch (NumberFormatException e)
		{
			// On a NumberFormatException the hours field is rewritten to "0" and the calculation
			// goes on with 0 hours; only an out-of-range hours value blocks the result.
			Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.Incorrect_Temps) + "(" + getString(R.string.heures) + ")", Toast.LENGTH_SHORT);
			toast.show();
		 
			editTextHeures.setText("0");
		 
			heures = 0;
		}
		 
		// Controle minutes
		try
		{
			minutes = Verification.RecupererLaValeur(editTextMinutes);
			
			if (minutes < 0 || minutes > 59)
			{
				Toast toast = Toast.makeText(getApplicationContext(), String.format(getString(R.string.Incorrect_Donnee), getString(R.string.minutes), 0, 59), Toast.LENGTH_SHORT);
				toast.show();
					
				bValide = false;
			}
		}
		catch (NumberFormatException e)
		{
			Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.Incorrect_Temps) + "(" + getString(R.string.minutes) + ")", Toast.LENGTH_SHORT);
			toast.show();
		 
			editTextMinutes.setText("0");
		 
			minutes = 0;
		}
		 
		 // Controle secondes
		try
		{
			secondes = Verification.RecupererLaValeur(editTextSecondes);
			
			if (secondes < 0 || secondes > 59)
			{
				Toast toast = Toast.makeText(getApplicationContext(), String.format(getString(R.string.Incorrect_Donnee), getString(R.string.secondes), 0, 59), Toast.LENGTH_SHORT);
				toast.show();
					
				bValide = false;
			}
		}
		catch (NumberFormatException e)
		{
			Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.Incorrect_Temps) + "(" + getString(R.string.secondes) + ")", Toast.LENGTH_SHORT);
			toast.show();
		 
			editTextSecondes.setText("0");
		 
			secondes = 0;
		}
		
		try
		{
			millisecondes = Verification.RecupererLaValeur(editTextMillisecondes);
			
			// 1000 is still accepted; only values above it or below 0 are refused.
			if (millisecondes < 0 || millisecondes > 1000)
			{
				Toast toast = Toast.makeText(getApplicationContext(), String.format(getString(R.string.Incorrect_Donnee), getString(R.string.millisecondes), 0, 1000), Toast.LENGTH_SHORT);
				toast.show();
					
				bValide = false;
			}
		}
		catch (NumberFormatException e)
		{
			Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.Incorrect_Temps) + "(" + getString(R.string.millisecondes) + ")", Toast.LENGTH_SHORT);
			toast.show();
		 
			editTextMillisecondes.setText("0");
		 
			millisecondes = 0;
		}
		
		double dVitesse = 0;
		 
		if (bValide)
		{
			// Milliseconds are not counted here, so a duration such as 0 h 0 min 0 s 500 ms gives
			// no result and no message, and the previous result text stays.
			if (heures + minutes + secondes > 0)
			{
				String sTemps =  ConversionTemps.Convertir(heures, minutes, secondes, millisecondes);
				
				// In swimming mode the distance is already in kilometres at this point: an entry
				// of 50 arrives here as 0.05.
				dVitesse = FormulesVelo.CalculVitesse(sTemps, distance);
				
				String sUnite = getString(R.string.kmh);
			
				// The label depends only on the international-units flag, even in swimming mode,
				// and the value is shown as CalculVitesse returned it.
				if (!MainActivity.bUnitesInternationales)
				sUnite = getString(R.string.mph);
				
				TextView textViewResultat = (TextView) findViewById(R.id.TextViewResultat);
			
				// ResultatVitesse is formatted with the speed first and the unit label second.
				textViewResultat.setText(String.format(getString(R.string.ResultatVitesse), dVitesse, sUnite));
			}
		}
	}

}
