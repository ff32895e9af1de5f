/*
 * Collects the rider's weight and opens the windsurf sail table for it. onCreate pre-fills the
 * field from MainActivity.poidsDefaut when that is positive, animates the cards and loads an ad.
 * The calculate button calls CalculerVoile, which validates the weight and passes it as the
 * "poids" double extra to ActivityAffichageVoileWindsurf.
 */
package fr.WeldaVia.SportCalculatorAd.Vent;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import fr.WeldaVia.SportCalculatorAd.Framework.FonctionsSysteme;
import fr.WeldaVia.SportCalculatorAd.Framework.Verification;
import fr.WeldaVia.SportCalculatorAd.MainActivity;
import fr.WeldaVia.SportCalculatorAd.R;

public class ActivityChoixParametresWindsurf extends Activity implements View.OnClickListener
{
	private Button calculButton;
	/**
	 * The weight field of this screen.
	 */
	private EditText etPoids;

	@Override
    public void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choix_voile_windsurf);		
     
        calculButton = (Button) findViewById(R.id.buttonCalculer);
        calculButton.setOnClickListener(this);
        
        etPoids = (EditText) findViewById(R.id.EditTextWeight);
        
        // A zero or negative default leaves the field as laid out; a default of 72.5 appears as
        // "72.50", or with a comma under locales that use one.
        if (MainActivity.poidsDefaut > 0)
        	etPoids.setText(String.format("%.2f",MainActivity.poidsDefaut));
        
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
				CalculerVoile();
				break;									
		}			
	}
	
	/**
	 * Hides the keyboard, reads etPoids, and starts the table screen only when the weight lies in
	 * (0, 250]. A parse failure shows a toast, and any other exception along the way is logged
	 * with no screen opened.
	 */
	public void CalculerVoile()
	{
		try
		{
			boolean fValide = true;
	
			FonctionsSysteme.CacherLeClavierParVue(this,getCurrentFocus());
			
	        double dPoids = 0;
	    	try
	    	{
	    		dPoids = Verification.RecupererLaValeur(etPoids);
	    	
	    		// 0 is refused and 250 accepted; the toast's format gets the weight label and the
	    		// limits 0 and 250.
	    		if ((dPoids <= 0) || (dPoids > 250))
	    		{
	    			Toast toast = Toast.makeText(getApplicationContext(),String.format(getString(R.string.Incorrect_Donnee),getString(R.string.Weight), 0, 250),Toast.LENGTH_SHORT);
	    			toast.show();
	    			fValide = false;
	    		}   		
	    	} 
	    	catch (NumberFormatException e)
	    	{
				Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.Incorrect_Poids),Toast.LENGTH_SHORT);
				toast.show();
				dPoids = 0;
				fValide = false;
	    	}
			
			if (fValide == true)
			{
				Intent intent = new Intent(ActivityChoixParametresWindsurf.this, ActivityAffichageVoileWindsurf.class);
		
				// The key "poids" and the double type must match what
				// ActivityAffichageVoileWindsurf reads with getDouble.
				intent.putExtra("poids", dPoids);	
				startActivity(intent);
			}
		}
		catch (Exception e)	{Log.e("CalculBraquet",e.toString());}
	}
}
