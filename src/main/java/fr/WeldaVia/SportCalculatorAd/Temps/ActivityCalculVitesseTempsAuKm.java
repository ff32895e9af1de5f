/*
 * Screen that turns a speed into the time needed to cover one distance unit. onCreate registers
 * only the calculate button, animates the cards and requests an ad. onClick hides the keyboard,
 * reads and checks the speed, and asks FormulesVelo.CalculTempsAuKmSuivantVitesse for a time
 * string. It drops an empty hours part and shows the time with a per-kilometre or per-mile
 * template chosen by MainActivity.bUnitesInternationales.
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

import fr.WeldaVia.SportCalculatorAd.Classes.FormulesVelo;
import fr.WeldaVia.SportCalculatorAd.Framework.FonctionsSysteme;
import fr.WeldaVia.SportCalculatorAd.Framework.Verification;
import fr.WeldaVia.SportCalculatorAd.MainActivity;
import fr.WeldaVia.SportCalculatorAd.R;

public class ActivityCalculVitesseTempsAuKm extends Activity implements View.OnClickListener
{
	private Button calculButton;		
	
	@Override
    public void onCreate(Bundle savedInstanceState)
	{    	
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.calculvitessetempskm);
    	
    	calculButton= (Button) findViewById(R.id.buttonCalculer);
    	calculButton.setOnClickListener(this);
    	
    	// Ajout animation carte cardview 
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{	
	        Animation animation = AnimationUtils.loadAnimation(this, R.anim.card_animation);
	        LinearLayout view = (LinearLayout) findViewById(R.id.card);
	        if (view != null)
	        {
	            // The second card is animated only when the first card was found, and both reuse
	            // one Animation.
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
	    	// Failures while finding the ad view or loading the ad are swallowed so the screen
	    	// still opens.
	    	AdView adView = (AdView) findViewById(R.id.adView);
	    	AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("TEST_DEVICE_ID").build();
	    	adView.loadAd(adRequest);
		}
		catch (Exception e)
		{
			// gestion crash
		}
    }
	
	/**
	 * Every click runs the calculation without checking the view id, which holds because only
	 * calculButton is registered with this listener.
	 */
	public void onClick(View v)
	{
		boolean bValide = true;
		// Initialised to 0 because the catch branch below does not assign it; bValide then blocks
		// its use.
		double dVitesse = 0; 
		
		// Masquer éventuellement le clavier
		FonctionsSysteme.CacherLeClavierParVue(this, this.getCurrentFocus());
			
    	EditText etVitesse = (EditText) findViewById(R.id.editTextVitesse);
    	
    	try
    	{
			dVitesse = Verification.RecupererLaValeur(etVitesse);
			
			// The range is above 0 up to 100 inclusive, and 0 or a negative speed is rejected with
			// a toast.
			if (dVitesse <= 0 || dVitesse > 100)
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
    	
    	// Afficher le résultat si valide
    	if (bValide)
    	{    		
    		// The speed is passed as typed; only the display template below changes with the unit
    		// setting.
    		String sTemps = FormulesVelo.CalculTempsAuKmSuivantVitesse(dVitesse);
    		
    		// Enlever les heures si 0
    		if (sTemps.startsWith("00:"))
    		{
    			// Only one leading hours part is removed: 00:05:30 becomes 05:30, while 00:00:45
    			// becomes 00:45.
    			sTemps = sTemps.substring(3);
    		}
    		
       		TextView textViewResultat = (TextView) findViewById(R.id.TextViewResultat);
    		if (MainActivity.bUnitesInternationales)
    		{
    			textViewResultat.setText(String.format(getString(R.string.ParcourirUnKm), sTemps));
    		}
    		else
    		{
    			textViewResultat.setText(String.format(getString(R.string.ParcourirUnMile), sTemps));
    		}
    	}
	}
}
