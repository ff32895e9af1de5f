/*
 * Screen that computes a passing time from a total distance, a distance and a speed typed by the
 * user. onCreate binds the calculate and help buttons to this activity, animates the cards and
 * requests an ad. onClick then sends the calculate button to CalculerTempsPassage and the help
 * button to an alert dialog. CalculerTempsPassage reads the three fields and checks each on its
 * own, so one click can show several toasts. Only when all three pass does it hand the values to
 * FormulesCAP.CalculerTempsPassage and write the returned text into the result view.
 */
package fr.WeldaVia.SportCalculatorAd.Temps;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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

import fr.WeldaVia.SportCalculatorAd.Classes.FormulesCAP;
import fr.WeldaVia.SportCalculatorAd.Framework.FonctionsSysteme;
import fr.WeldaVia.SportCalculatorAd.Framework.Verification;
import fr.WeldaVia.SportCalculatorAd.MainActivity;
import fr.WeldaVia.SportCalculatorAd.R;

public class ActivityCalculTempsPassage extends Activity implements View.OnClickListener
{
	private Button calculButton;		
	private Button aideButton;		
	
	@Override
    public void onCreate(Bundle savedInstanceState)
	{    	
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.calcul_temps_passage);
    	
    	// Both buttons share this activity as listener, and onClick tells them apart by view id,
    	// so the layout ids must match its case labels.
    	calculButton= (Button) findViewById(R.id.buttonCalculer);
    	calculButton.setOnClickListener(this);
    	
    	aideButton= (Button) findViewById(R.id.buttonHelp);
    	aideButton.setOnClickListener(this);
    	
    	// Ajout animation carte cardview 
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{	
	        Animation animation = AnimationUtils.loadAnimation(this, R.anim.card_animation);
	        LinearLayout view = (LinearLayout) findViewById(R.id.card);
	        // The second card is looked up and animated only when the first one exists, and both
	        // cards reuse the same Animation instance.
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
	    	// Any exception while finding the ad view or loading the request is swallowed, so the
	    	// screen still opens without an ad.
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
		switch (v.getId()) 
		{		
			case R.id.buttonCalculer:
				CalculerTempsPassage();		
				break;		
			
			case R.id.buttonHelp:
				// Declared final so the anonymous button listener below can dismiss this same
				// dialog.
				final AlertDialog alertDialog = new AlertDialog.Builder(this).create();				
				
				// Setting Dialog Title
				alertDialog.setTitle(getString(R.string.Help));
				
				// Setting Dialog Message
				alertDialog.setMessage(getString(R.string.AideTempsPassage));
				
			    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
			        new DialogInterface.OnClickListener()
			        {
			            public void onClick(DialogInterface dialog, int which)
			            {
			            	alertDialog.dismiss();			              
			            }
			        });
				      
			    alertDialog.setIcon(R.drawable.ic_launcher);
			    
				// show message
				alertDialog.show();				

				break;
		}
	}
	
	/**
	 * Methode utilisee pour calculer et afficher le temps
	 */
	public void CalculerTempsPassage()
	{
		// The outer catch swallows any exception from reading, checking or computing, and the
		// previous result then stays on screen.
		try
		{
			Boolean bValide = true;
			double dDistanceTotale;
			double dVitesse; 	
			double dDistance;	
			
			// Masquer éventuellement le clavier
			FonctionsSysteme.CacherLeClavierParVue(this, this.getCurrentFocus());
				
			EditText etDistanceTotale = (EditText) findViewById(R.id.editTextDistanceTotale);
	    	EditText etDistance = (EditText) findViewById(R.id.EditTextDistance);
	    	EditText etVitesse = (EditText) findViewById(R.id.EditTextVitesse);
	    		    	
	    	// Controle de la chaîne de car récupérée
	    	
	    	try
	    	{	    	
		    	dDistanceTotale = Verification.RecupererLaValeur(etDistanceTotale);
	    		    	
		    	// The accepted range is above 0 up to 100000 inclusive: 0 or a negative value is
		    	// rejected, 100000 passes and 100000.5 fails.
		    	if (dDistanceTotale <= 0 || dDistanceTotale > 100000)
		    	{
			    	Toast toast = Toast.makeText(getApplicationContext(), String.format(getString(R.string.Incorrect_Donnee), getString(R.string.distanceTotale), 0, 100000), Toast.LENGTH_SHORT);
			    	toast.show();   
			    	bValide = false;
		    	}
	    	}
	    	catch (NumberFormatException e) 
	    	{
	    		Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.Incorrect_distance), Toast.LENGTH_SHORT);
		    	toast.show();
				// On a parse failure the field is reset to 0 and the variable gets 0, so it is
				// definitely assigned for the later call. bValide is cleared so that call is
				// skipped.
				etDistanceTotale.setText(String.valueOf(0));
				dDistanceTotale = 0;
				bValide = false;
	    	} 
	    	
	    	try
	    	{	    	
				dDistance = Verification.RecupererLaValeur(etDistance);
		    	
		    	// This distance has a tighter bound of up to 10000, and its parse failure reuses
		    	// the same distance error message as the total distance.
		    	if (dDistance <= 0 || dDistance > 10000)
		    	{
			    	Toast toast = Toast.makeText(getApplicationContext(), String.format(getString(R.string.Incorrect_Donnee), getString(R.string.distance), 0, 10000), Toast.LENGTH_SHORT);
			    	toast.show();
			    	bValide = false;
		    	}
	    	}
	    	catch (NumberFormatException e) 
	    	{
	    		Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.Incorrect_distance), Toast.LENGTH_SHORT);
		    	toast.show();
				etDistance.setText(String.valueOf(0));
				dDistance = 0;
				bValide = false;
	    	}    	
	    	
	    	try
	    	{
				dVitesse = Verification.RecupererLaValeur(etVitesse);
				
				// Speed must be above 0 and at most 100, in whatever unit the user typed.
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
				etVitesse.setText(String.valueOf(0));
				dVitesse = 0;
				bValide = false;
	    	}   
	    		    	
	    	// All three checks run before this test, so a click with several bad fields shows one
	    	// toast per bad field.
	    	if (bValide)
	    	{
	    		// Conversion des miles en km si unités non internationales
	    		if (!MainActivity.bUnitesInternationales)
	    			dVitesse *= MainActivity.CST_UN_MILE_EN_KM; 
	    		
	    		// The int casts truncate decimals, so a total distance of 1500.9 is passed as 1500
	    		// while the speed keeps its fraction.
	    		String sTemps = FormulesCAP.CalculerTempsPassage((int)dDistanceTotale,dVitesse,(int)dDistance);	    		
		    	
	    		// An empty string leaves the result view untouched, so a previous result stays
	    		// visible.
	    		if (sTemps.length() > 0)
		    	{
		    		TextView tvResultat =  (TextView) findViewById(R.id.TextViewResultat);
		    		tvResultat.setText(sTemps);
		    	}
	    	}
		}
		catch(Exception e)
    	{
    		// gestion crash
    	}
	}
}
