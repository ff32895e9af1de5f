/*
 * Computes a distance from a speed and a duration typed by the user, and shows it in a result
 * text. onCreate builds the screen, hides the hours input in swimming mode, animates the cards and
 * requests a banner ad. Each button press runs onClick, which checks every field in turn and
 * gathers any failure in one flag, so several messages can appear. A valid, non-zero time is
 * turned into a string by ConversionTemps and passed with the speed to FormulesVelo. The static
 * MainActivity flags for swimming and units pick the unit label and, in swimming, a scale to
 * metres.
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

public class ActivityCalculDistanceSuivantVitesseEtTemps extends Activity implements View.OnClickListener
{
	/**
	 * Held only to register this activity as the button's click listener; onClick ignores which
	 * view was clicked.
	 */
	private Button calculButton; 
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		Animation Anim;
		LinearLayout vue;
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calcul_distance_suivant_vitesse_et_temps);
		
		calculButton  = (Button) findViewById(R.id.buttonCalculer);
		
		calculButton.setOnClickListener(this);

		// In swimming mode the hours input and its label are removed from view, though onClick
		// still reads and checks the hours field.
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
			// Both cards share one Animation instance, and card2 is looked up and animated only
			// when card exists.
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
			// Any exception while finding the ad view or loading the ad is swallowed, so a missing
			// ad view or a failed request leaves the calculator usable.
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
		double vitesse = 0;
		
		boolean bValide = true;
		
		FonctionsSysteme.CacherLeClavierParVue(this, getCurrentFocus());
		
		EditText editTextVitesse = (EditText) findViewById(R.id.editTextVitesse);
		EditText editTextHeures = (EditText) findViewById(R.id.editTextHeures);
		EditText editTextMinutes = (EditText) findViewById(R.id.editTextMinutes);
		EditText editTextSecondes = (EditText) findViewById(R.id.editTextSecondes);
		EditText editTextMillisecondes = (EditText) findViewById(R.id.editTextMillisecondes);
		
		try
		{
			vitesse = Verification.RecupererLaValeur(editTextVitesse);
			
			// Speed must lie in (0, 100]: 0 is rejected and 100 accepted. An unreadable speed also
			// blocks the result.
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
			// An unreadable hours value is not fatal: the field is reset to "0" and the
			// calculation goes on with 0 hours, whereas an out-of-range value clears bValide.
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
			
			// The upper bound is inclusive, so 1000 milliseconds passes the check.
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
		
		double dDistance = 0;
		 
		if (bValide)
		{
			// Milliseconds are left out of this test, so a time made only of milliseconds, or all
			// zeros, gives no result and no message. The result text then keeps whatever it showed
			// before.
			if (heures + minutes + secondes>0)
			{
				String sTemps = ConversionTemps.Convertir(heures, minutes, secondes, millisecondes);
				
				// The time reaches FormulesVelo as the string built by ConversionTemps, not as
				// separate numbers.
				dDistance = FormulesVelo.CalculDistance(sTemps, vitesse);
				
				String sUnite = getString(R.string.km);
				
				if (!MainActivity.bNatation)
				{	
					// Outside swimming, only the label switches to miles when international units
					// are off; the number is shown as CalculDistance returned it.
					if (!MainActivity.bUnitesInternationales)
					sUnite = getString(R.string.mile);
				}
				else
				{
					sUnite = getString(R.string.m);
					// Swimming results are shown in metres, so a computed 1.5 is displayed as
					// 1500.
					dDistance *= 1000;
				}
		
				TextView textViewResultat = (TextView) findViewById(R.id.TextViewResultat);
			
				textViewResultat.setText(String.format(getString(R.string.ResultatDistance), dDistance, sUnite));
			}
		}
	}

}
