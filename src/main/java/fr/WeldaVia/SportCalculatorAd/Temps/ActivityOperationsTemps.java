/*
 * Screen that adds or subtracts two durations, each typed as hours, minutes, seconds and
 * milliseconds in four fields. Both buttons share onClick, which hides the keyboard and then
 * parses and range-checks all eight fields before looking at which button was pressed. A value out
 * of range shows a toast and blocks the calculation. A field that cannot be parsed only shows a
 * toast and is reset to 0 in both the field and the variable, so it counts as zero. When both
 * times are valid and non-zero, the parts are truncated to int and passed to
 * FormulesTemps.AjouterDeuxTemps or SoustraireDeuxTemps, and the returned text is shown through
 * the ResultatTemps template.
 */
package fr.WeldaVia.SportCalculatorAd.Temps;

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

import fr.WeldaVia.SportCalculatorAd.Classes.FormulesTemps;
import fr.WeldaVia.SportCalculatorAd.Framework.FonctionsSysteme;
import fr.WeldaVia.SportCalculatorAd.Framework.Verification;
import fr.WeldaVia.SportCalculatorAd.R;

public class ActivityOperationsTemps extends Activity implements View.OnClickListener
{
	private Button buttonAdd;
	private Button buttonSubstract;
	
	@Override
    public void onCreate(Bundle savedInstanceState)
	{    	
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.operation_temps);
    	
    	buttonAdd = (Button) findViewById(R.id.buttonAdd);
    	buttonAdd.setOnClickListener(this);
    	buttonSubstract = (Button) findViewById(R.id.buttonSubstract);
    	buttonSubstract.setOnClickListener(this);
    	
    	// Ajout animation carte cardview 
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{	
	        // The second card is animated only when the first card exists.
	        Animation animation = AnimationUtils.loadAnimation(this, R.anim.card_animation);
	        LinearLayout view = (LinearLayout) findViewById(R.id.card);
	        if (view != null)
	        {
	            view.startAnimation(animation);

	            // Ajout animation carte cardview 2
	            view = (LinearLayout) findViewById(R.id.card2);
	            if (view != null)
	            {
	                view.startAnimation(animation);
		        }
	        }
		}	
		
		//Chargement pub google
		try
		{
	    	// Ad loading failures are swallowed so the screen still opens.
	    	AdView adView = (AdView) findViewById(R.id.adView);
	    	AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("TEST_DEVICE_ID").build();
	    	adView.loadAd(adRequest);
		}
		catch (Exception e)
		{
			// gestion crash
		}
    }
	
	public void onClick(View v)
	{
		// Stays true unless a range check fails; the parse-failure branches below leave it
		// unchanged.
		boolean bValide = true;
		
	
		// First duration. Every part starts at 0 and stays 0 when its field cannot be parsed.
		double dHeures = 0;
		double dMinutes = 0;
		double dSecondes = 0;	
		double dMillisecondes = 0;	
		// Second duration, checked against the same bounds as the first.
		double dHeures2 = 0;
		double dMinutes2 = 0;
		double dSecondes2 = 0;	
		double dMillisecondes2 = 0;	
		
		// Masquer éventuellement le clavier
		FonctionsSysteme.CacherLeClavierParVue(this, this.getCurrentFocus());
			
		// All eight fields are looked up on every click rather than kept as fields.
		EditText etHeures = (EditText) findViewById(R.id.editTextHeures);
		EditText etMinutes = (EditText) findViewById(R.id.editTextMinutes);
		EditText etSecondes = (EditText) findViewById(R.id.editTextSecondes);
		EditText etMillisecondes = (EditText) findViewById(R.id.editTextMillisecondes);
		EditText etHeures2 = (EditText) findViewById(R.id.editTextHeures2);
		EditText etMinutes2 = (EditText) findViewById(R.id.editTextMinutes2);
		EditText etSecondes2 = (EditText) findViewById(R.id.editTextSecondes2);
		EditText etMillisecondes2 = (EditText) findViewById(R.id.editTextMillisecondes2);
    	
    	try
    	{
    		dHeures = Verification.RecupererLaValeur(etHeures);
			
			// Hours are accepted from 0 to 23 inclusive, so 24 or a negative value is rejected.
			if (dHeures < 0 || dHeures > 23)
			{
				Toast toast = Toast.makeText(getApplicationContext(), String.format(getString(R.string.Incorrect_Donnee), getString(R.string.heures), 0, 23), Toast.LENGTH_SHORT);
		    	toast.show();
		    	bValide = false;
			}
    	}
    	catch (NumberFormatException e) 
    	{
    		// The toast names the faulty unit by appending it in parentheses to the generic time
    		// error.
    		Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.Incorrect_Temps)+"("+getString(R.string.heures)+")", Toast.LENGTH_SHORT);
	    	toast.show();
			etHeures.setText(String.valueOf(0));
			dHeures = 0;
    	}
    	
    	try
    	{    		
			dMinutes = Verification.RecupererLaValeur(etMinutes);
			
			// Minutes accept 0 to 59; 60 is rejected rather than carried into an hour.
			if (dMinutes < 0 || dMinutes > 59)
			{
				Toast toast = Toast.makeText(getApplicationContext(), String.format(getString(R.string.Incorrect_Donnee), getString(R.string.minutes), 0, 59), Toast.LENGTH_SHORT);
		    	toast.show();
		    	bValide = false;
			}
    	}
    	catch (NumberFormatException e) 
    	{
    		Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.Incorrect_Temps)+"("+getString(R.string.minutes)+")", Toast.LENGTH_SHORT);
	    	toast.show();
			etMinutes.setText(String.valueOf(0));
			dMinutes = 0;
    	}
    	
    	try
    	{    		
			dSecondes = Verification.RecupererLaValeur(etSecondes);
			
			// Seconds also accept 0 to 59 inclusive.
			if (dSecondes < 0 || dSecondes > 59)
			{
				Toast toast = Toast.makeText(getApplicationContext(), String.format(getString(R.string.Incorrect_Donnee), getString(R.string.secondes), 0, 59), Toast.LENGTH_SHORT);
		    	toast.show();
		    	bValide = false;
			}
    	}
    	catch (NumberFormatException e) 
    	{
    		Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.Incorrect_Temps)+"("+getString(R.string.secondes)+")", Toast.LENGTH_SHORT); 
	    	toast.show();
			etSecondes.setText(String.valueOf(0));
			dSecondes = 0;
    	} 
    	
    	try
    	{    		
			dMillisecondes = Verification.RecupererLaValeur(etMillisecondes);
			
			// Milliseconds accept 0 up to 1000 inclusive, so 1000 passes the check while 1001
			// fails.
			if (dMillisecondes < 0 || dMillisecondes > 1000)
			{
				Toast toast = Toast.makeText(getApplicationContext(), String.format(getString(R.string.Incorrect_Donnee), getString(R.string.millisecondes), 0, 1000), Toast.LENGTH_SHORT);
		    	toast.show();
		    	bValide = false;
			}
    	}
    	catch (NumberFormatException e) 
    	{
    		Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.Incorrect_Temps)+"("+getString(R.string.millisecondes)+")", Toast.LENGTH_SHORT); 
	    	toast.show();
			etMillisecondes.setText(String.valueOf(0));
			dMillisecondes = 0;
    	} 
    	
    	// Recuperation temps 2
    	
    	try
    	{
    		// The second time repeats the four checks above field by field, and its own fields are
    		// reset to 0 on a parse failure.
    		dHeures2 = Verification.RecupererLaValeur(etHeures2);
			
			if (dHeures2 < 0 || dHeures2 > 23)
			{
				Toast toast = Toast.makeText(getApplicationContext(), String.format(getString(R.string.Incorrect_Donnee), getString(R.string.heures), 0, 23), Toast.LENGTH_SHORT);
		    	toast.show();
		    	bValide = false;
			}
    	}
    	catch (NumberFormatException e) 
    	{
    		Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.Incorrect_Temps)+"("+getString(R.string.heures)+")", Toast.LENGTH_SHORT);
	    	toast.show();
			etHeures2.setText(String.valueOf(0));
			dHeures2 = 0;
    	}
    	
    	try
    	{    		
			dMinutes2 = Verification.RecupererLaValeur(etMinutes2);
			
			if (dMinutes2 < 0 || dMinutes2 > 59)
			{
				Toast toast = Toast.makeText(getApplicationContext(), String.format(getString(R.string.Incorrect_Donnee), getString(R.string.minutes), 0, 59), Toast.LENGTH_SHORT);
		    	toast.show();
		    	bValide = false;
			}
    	}
    	catch (NumberFormatException e) 
    	{
    		Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.Incorrect_Temps)+"("+getString(R.string.minutes)+")", Toast.LENGTH_SHORT);
	    	toast.show();
			etMinutes2.setText(String.valueOf(0));
			dMinutes2 = 0;
    	}
    	
    	try
    	{    		
			dSecondes2 = Verification.RecupererLaValeur(etSecondes2);
			
			if (dSecondes2 < 0 || dSecondes2 > 59)
			{
				Toast toast = Toast.makeText(getApplicationContext(), String.format(getString(R.string.Incorrect_Donnee), getString(R.string.secondes), 0, 59), Toast.LENGTH_SHORT);
		    	toast.show();
		    	bValide = false;
			}
    	}
    	catch (NumberFormatException e) 
    	{
    		Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.Incorrect_Temps)+"("+getString(R.string.secondes)+")", Toast.LENGTH_SHORT); 
	    	toast.show();
			etSecondes2.setText(String.valueOf(0));
			dSecondes2 = 0;
    	} 
    	
    	try
    	{    		
			dMillisecondes2 = Verification.RecupererLaValeur(etMillisecondes2);
			
			if (dMillisecondes2 < 0 || dMillisecondes2 > 1000)
			{
				Toast toast = Toast.makeText(getApplicationContext(), String.format(getString(R.string.Incorrect_Donnee), getString(R.string.millisecondes), 0, 1000), Toast.LENGTH_SHORT);
		    	toast.show();
		    	bValide = false;
			}
    	}
    	catch (NumberFormatException e) 
    	{
    		Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.Incorrect_Temps)+"("+getString(R.string.millisecondes)+")", Toast.LENGTH_SHORT); 
	    	toast.show();
			etMillisecondes2.setText(String.valueOf(0));
			dMillisecondes2 = 0;
    	} 
    	
    	// Temps valides, Effectuer calculs
    	if (bValide && dHeures+dMinutes+dSecondes+dMillisecondes > 0 && dHeures2+dMinutes2+dSecondes2+dMillisecondes2 > 0)
    	{
    		// Stays empty only if the clicked view is neither button, which cannot happen with the
    		// two registrations in onCreate.
    		String sTempsTotal = "";
    		int iId = v.getId();
    		
    		switch (iId) 
    		{	
	    		case R.id.buttonAdd:
	    			// The casts drop fractions, so 1.9 hours is passed as 1 hour.
	    			sTempsTotal = FormulesTemps.AjouterDeuxTemps((int)dHeures,(int)dMinutes,(int)dSecondes,(int)dMillisecondes,
	    					(int)dHeures2,(int)dMinutes2,(int)dSecondes2,(int)dMillisecondes2);
	    	    	break;
	    	    	
	    		case R.id.buttonSubstract:
	    			// Both durations are passed in screen order, first time then second.
	    			sTempsTotal = FormulesTemps.SoustraireDeuxTemps((int)dHeures,(int)dMinutes,(int)dSecondes,(int)dMillisecondes,
	    					(int)dHeures2,(int)dMinutes2,(int)dSecondes2,(int)dMillisecondes2);
	    			break;
    		}
	    	
    		TextView textViewResultat = (TextView) findViewById(R.id.TextViewResultat); 			

    		// Each successful click overwrites the previous result text.
    		textViewResultat.setText(String.format(getString(R.string.ResultatTemps), sTempsTotal));
    	}
	}
}
