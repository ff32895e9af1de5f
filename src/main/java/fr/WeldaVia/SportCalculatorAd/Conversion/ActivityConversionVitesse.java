/*
 * Converts a typed speed between eight units, from km/h to yards per second. onCreate fills both
 * unit spinners from AlimenterSpinnerConversion.AlimenterSpinnerVitesse, animates the cards and
 * requests a banner ad. The calculate button calls ConvertirVitesse. It turns the two selected
 * keys into UniteVitesse values, checks the speed, and displays what Conversion.ConversionVitesse
 * returns, labelled with the target unit.
 */
package fr.WeldaVia.SportCalculatorAd.Conversion;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import fr.WeldaVia.SportCalculatorAd.Conversion.Conversion.UniteVitesse;
import fr.WeldaVia.SportCalculatorAd.Framework.FonctionsSysteme;
import fr.WeldaVia.SportCalculatorAd.Framework.Verification;
import fr.WeldaVia.SportCalculatorAd.R;

public class ActivityConversionVitesse extends Activity implements View.OnClickListener
{
	private Button boutonCalculer;
	private Spinner spinnerUniteOrigine;
	private Spinner spinnerUniteConversion;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.conversion_vitesse);

		boutonCalculer = (Button) findViewById(R.id.buttonCalculer);
		boutonCalculer.setOnClickListener(this);

       	spinnerUniteOrigine = (Spinner) findViewById(R.id.spinnerUniteOrigine);
       	
       	spinnerUniteConversion = (Spinner) findViewById(R.id.spinnerUniteConversion);
       	
       	// Two separate adapters built from the same list let the origin and target units be picked
       	// independently.
       	spinnerUniteOrigine.setAdapter(AlimenterSpinnerConversion.AlimenterSpinnerVitesse(this));
       	spinnerUniteConversion.setAdapter(AlimenterSpinnerConversion.AlimenterSpinnerVitesse(this));
       	
       	if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) 
    	{
    		Animation animation = AnimationUtils.loadAnimation(this, R.anim.card_animation);
    	     
    		LinearLayout crd = (LinearLayout)findViewById(R.id.card);
    		if (crd!=null)
    		{
    			crd.startAnimation(animation);

    			LinearLayout crd2 = (LinearLayout)findViewById(R.id.card2);
    	    	if (crd2!=null)
    	    	{
    	    		crd2.startAnimation(animation);
    	    	}
    		}
    	}
       	
       	// An exception while finding the ad view or loading the ad is swallowed, so the screen
       	// still opens.
       	try
       	{
	       	// Publicité Google
			AdView mAdView = (AdView) findViewById(R.id.adView);
			// Now create an ad request, and load it into your ad view.
			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
					.addTestDevice("TEST_DEVICE_ID")
					.build();
			mAdView.loadAd(adRequest);
       	}
       	catch (Exception exce)
       	{
       		
       	}
	}
	
	public void onClick(View v) 
	{
		// Only the calculate button leads to a conversion; clicks from any other view id are
		// ignored.
		switch (v.getId()) 
		{
			case R.id.buttonCalculer:
				ConvertirVitesse();
				break;
			default:
				break;
		}
	}
	
	public void ConvertirVitesse()
	{
		Boolean bValide = true;

		// Hides the soft keyboard of whichever view has focus before converting.
		FonctionsSysteme.CacherLeClavierParVue(this, this.getCurrentFocus());
		
		String unite = null;
        UniteVitesse uniteOrigine = null;
        UniteVitesse uniteConversion = null;
        
        // A null selection or a failed cast marks the input invalid and is logged. The speed check
        // still runs afterwards.
        try
        {
        	ElementSpinnerString esUnite = (ElementSpinnerString) spinnerUniteOrigine.getSelectedItem();
        	unite = String.format("%s", esUnite.name);
        	uniteOrigine = RecupererEnumUnite(esUnite.value);
        	
        	esUnite = (ElementSpinnerString) spinnerUniteConversion.getSelectedItem();
        	// This overwrites the origin label, leaving the target unit's label for the result
        	// text.
        	unite = String.format("%s", esUnite.name);
        	uniteConversion = RecupererEnumUnite(esUnite.value);
        }
        catch (Exception ex)
        {
        	bValide = false;
        	Log.e("erreur", ex.toString());
        	
        }
        
        EditText etVitesse = (EditText) findViewById(R.id.EditTextVitesse);
        Double vitesse = Verification.RecupererLaValeur(etVitesse);
        // Speeds above 0 and up to 1000 are accepted, whatever the origin unit. 0 or 1200 shows a
        // toast with the field name and the bounds 0 and 1000.
        if (vitesse <= 0 || vitesse > 1000)
       	{
    		Toast toast = Toast.makeText(getApplicationContext(),String.format(getString(R.string.Incorrect_Donnee), getString(R.string.Vitesse) , 0, 1000), Toast.LENGTH_SHORT);
    		toast.show(); 
           	bValide = false;
       	}
        
        // Nothing is written when the input is invalid, so the previous result stays on screen.
        if (bValide)
        {
        	double vitesseResultat = Conversion.ConversionVitesse(vitesse, uniteOrigine, uniteConversion);
        	
        	TextView textViewResultat = (TextView) findViewById(R.id.TextViewResultat);
       		// Example: 10 m/s to km/h gives 36, shown as "36.00" followed by the km/h label.
       		textViewResultat.setText(String.format("%.2f %s", vitesseResultat, unite));
        }
	}
	
	/**
	 * Keys must match those built in AlimenterSpinnerConversion.AlimenterSpinnerVitesse. An
	 * unrecognised key falls back to km/h, and a null key throws, which ConvertirVitesse catches
	 * as invalid input.
	 */
	private UniteVitesse RecupererEnumUnite(String unite)
	{
		if (unite.equals("CleKilometresParHeure"))
		{
			return UniteVitesse.CleKilometresParHeure;
		}
		else if (unite.equals("CleKilometresParMinute"))
		{
			return UniteVitesse.CleKilometresParMinute;
		}
		else if (unite.equals("CleMetresParMinute"))
		{
			return UniteVitesse.CleMetresParMinute;
		}
		else if (unite.equals("CleMetresParSeconde"))
		{
			return UniteVitesse.CleMetresParSeconde;
		}
		else if (unite.equals("CleMilesParHeure"))
		{
			return UniteVitesse.CleMilesParHeure;
		}
		else if (unite.equals("CleMilesParMinute"))
		{
			return UniteVitesse.CleMilesParMinute;
		}
		else if (unite.equals("CleYardsParMinute"))
		{
			return UniteVitesse.CleYardsParMinute;
		}	
		else if (unite.equals("CleYardsParSeconde"))
		{
			return UniteVitesse.CleYardsParSeconde;
		}
		else
		{
			return UniteVitesse.CleKilometresParHeure;
		}
	}
}
