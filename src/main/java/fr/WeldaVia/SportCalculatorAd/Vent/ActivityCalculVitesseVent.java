/*
 * Converts a typed wind speed between knots and km/h, or mph when
 * MainActivity.bUnitesInternationales is false. onCreate relabels the km/h radio as mph in that
 * case, wires the clicks, animates the cards and loads an ad. onClick keeps the two radio buttons
 * mutually exclusive and triggers CalculerVitesseVent. That method validates the field and writes
 * the converted value into TextViewResultat. The radio state left by onClick decides which way the
 * conversion goes.
 */
package fr.WeldaVia.SportCalculatorAd.Vent;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import fr.WeldaVia.SportCalculatorAd.Classes.FormulesVent;
import fr.WeldaVia.SportCalculatorAd.Framework.FonctionsSysteme;
import fr.WeldaVia.SportCalculatorAd.Framework.Verification;
import fr.WeldaVia.SportCalculatorAd.MainActivity;
import fr.WeldaVia.SportCalculatorAd.R;

public class ActivityCalculVitesseVent extends Activity implements View.OnClickListener	
{
	private Button calculButton;
	/**
	 * Labelled mph instead of km/h under imperial units; the calculation only reads
	 * radioButtonNoeuds, so this button matters through the unchecking done in onClick.
	 */
	private RadioButton radioButtonKmh;
	private RadioButton radioButtonNoeuds;
			
	@Override
    public void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calcul_vitesse_vent);
      
		radioButtonKmh 		= (RadioButton) findViewById(R.id.radioButtonKmh);
		radioButtonNoeuds 	= (RadioButton) findViewById(R.id.radioButtonNoeuds);
		
		// Only the label changes here; the conversion switches on the same flag in
		// CalculerVitesseVent.
		if (MainActivity.bUnitesInternationales == false)
		{
			radioButtonKmh.setText(getString(R.string.mph));
		}
				
		radioButtonKmh.setOnClickListener(this);		
		radioButtonNoeuds.setOnClickListener(this);
		
		calculButton = (Button) findViewById(R.id.buttonCalculer);
		calculButton.setOnClickListener(this);
		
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
		int id = v.getId();			
		
		switch (id)
		{			
			case R.id.buttonCalculer:
				CalculerVitesseVent();
				break;				
				
			// The radios are toggled by hand: a click on one clears the other, so after a click
			// only the clicked one is checked.
			case R.id.radioButtonNoeuds:
				radioButtonKmh.setChecked(false);
				break;		
				
			case R.id.radioButtonKmh:
				radioButtonNoeuds.setChecked(false);
				break;	
			}			
	}
	
	/**
	 * Hides the keyboard and reads the speed. Values outside (0, 200] and unparsable text are
	 * rejected with a toast; anything else is converted and shown with its unit. Example: 10 with
	 * knots checked and metric units shows ConvertirVitesseEnKmh(10) in km/h, while under imperial
	 * units that value is divided by CST_UN_MILE_EN_KM and labelled mph.
	 */
	private void CalculerVitesseVent()
    { 
        boolean bValide = true;
        double 	dVitesse = 0;
        FonctionsSysteme.CacherLeClavierParVue(this,getCurrentFocus());

        EditText editText_Vitesse = (EditText)findViewById(R.id.editTextVitesse);

        try
        {
        	dVitesse = Verification.RecupererLaValeur(editText_Vitesse);

	        // 0 is rejected and 200 accepted; the toast's format receives the speed label and 0
	        // and 200 as the limits it shows.
	        if ( (dVitesse <= 0) || (dVitesse > 200))
	        {
		 		Toast toast = Toast.makeText(getApplicationContext(),
							String.format(getString(R.string.Incorrect_Donnee),getString(R.string.Vitesse),0, 200),
							Toast.LENGTH_SHORT);
				toast.show();
				bValide = false;
	        }
        } 
        catch (NumberFormatException e)
        {
    		// A NumberFormatException raised while reading the field gets its own message and
    		// leaves bValide false.
    		Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.Incorrect_distance),Toast.LENGTH_SHORT);
			toast.show();
			bValide = false;
        }
        
        if (bValide == true)
        {
        	String sUnite = getString(R.string.kmh);
        	
        	double dVitesseConvertie = 0;
        	
        	// With knots checked, the input is knots and the output is km/h or mph. Otherwise,
        	// including when neither radio is checked, the input is taken as km/h (or mph) and the
        	// output is knots.
        	if (radioButtonNoeuds.isChecked())
        	{
        		dVitesseConvertie 	= FormulesVent.ConvertirVitesseEnKmh(dVitesse);
        	
          		if (MainActivity.bUnitesInternationales == false)
        		{
        			dVitesseConvertie 	/= MainActivity.CST_UN_MILE_EN_KM;
        			sUnite = getString(R.string.mph);
        		}
        	}
        	else
        	{
        		dVitesseConvertie 	= FormulesVent.ConvertirVitesseEnNoeuds(dVitesse);
        		
        		// The input is in mph here: miles to kilometres before the knots result
          		if (MainActivity.bUnitesInternationales == false)
        			dVitesseConvertie 	*= MainActivity.CST_UN_MILE_EN_KM;
        		
        		sUnite = getString(R.string.ns);
        	}

        	// The result text is only replaced for valid input, so a rejected entry leaves the
        	// previous result on screen.
        	TextView textViewResultat = (TextView)findViewById(R.id.TextViewResultat);
        	textViewResultat.setText(String.format(getString(R.string.ResultatVitesseVent), dVitesseConvertie, sUnite));
       	}
    }
}
