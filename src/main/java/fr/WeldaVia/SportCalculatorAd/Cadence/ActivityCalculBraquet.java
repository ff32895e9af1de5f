/*
 * Computes a gear ratio from a riding speed, a pedalling cadence and the wheel circumference
 * chosen in a spinner, and shows it in TextViewResultat. onCreate fills the wheel spinner,
 * animates the cards and requests an ad; onClick either runs CalculerBraquet or opens a help
 * dialog. CalculerBraquet validates every input and converts the speed from miles to kilometres
 * when MainActivity.bUnitesInternationales is false. It then passes the values to
 * FormulesVelo.CalculBraquetDepuisVitesseEtCadence.
 */
package fr.WeldaVia.SportCalculatorAd.Cadence;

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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import fr.WeldaVia.SportCalculatorAd.Classes.FormulesVelo;
import fr.WeldaVia.SportCalculatorAd.Framework.FonctionsSysteme;
import fr.WeldaVia.SportCalculatorAd.Framework.Verification;
import fr.WeldaVia.SportCalculatorAd.MainActivity;
import fr.WeldaVia.SportCalculatorAd.R;

public class ActivityCalculBraquet extends Activity implements View.OnClickListener
{	
    private Button calculButton;
    private Button aideButton;
	 
	 /**
	  * Filled in onCreate; CalculerBraquet reads the wheel through its own lookup of the same id.
	  */
	 private Spinner spinnerRoues = null;
		 
    @Override
    public void onCreate(Bundle savedInstanceState)
    {	    	
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calcul_braquet);      
        
		calculButton = (Button)findViewById(R.id.buttonCalculer);
	    calculButton.setOnClickListener(this);	
	    
	    aideButton = (Button)findViewById(R.id.buttonHelp);
	    aideButton.setOnClickListener(this);	

	    spinnerRoues = (Spinner) findViewById(R.id.spinnerRoues);
	    spinnerRoues.setAdapter(AlimenterSpinnerCyclisme.AlimenterSpinnerRoue(this));
	    
	    // Same card animation as the other screens: API 11 and above only, with card2 animated
	    // only when card exists.
	    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
	        Animation animation= AnimationUtils.loadAnimation(this, R.anim.card_animation);
	        LinearLayout l1=(LinearLayout) findViewById(R.id.card);
	        if(l1!=null){
		        l1.startAnimation(animation);
		        LinearLayout l2=(LinearLayout) findViewById(R.id.card2);
		        if(l2!=null)
		        	l2.startAnimation(animation);
	        }
	    }		    
	    
	  //Initialisation de la Pub AdWords	    
	    try{
	    	
	    	// Exceptions from the ad setup are swallowed so the form still works without an ad.
	    	AdView adView = (AdView) this.findViewById(R.id.adView);
    	
	    	AdRequest adRequest =  new AdRequest.Builder()
	    		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	    		.addTestDevice("TEST_DEVICE_ID")
	    		.build();
	    	
	    	adView.loadAd(adRequest);
	    	
	    }
	    catch(Exception ex)
	    { }
    }
    
    
    public void onClick(View v) 
	  {
	    switch (v.getId()) 
	    {
	      case R.id.buttonCalculer:
	    	    CalculerBraquet();
	        break;	        
	      case R.id.buttonHelp:
	    	  // The dialog is built with an empty message, so only the title, icon and OK button
	    	  // show; OK just dismisses it.
	    	  AlertDialog alertDialog = new AlertDialog.Builder(this).create();

	    	  // Set Dialog Title

	    	  alertDialog.setTitle(getString(R.string.Help));
	    	  alertDialog.setMessage("");
	    	  
	    	  // Setting OK Button
	    	  alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,"OK", new DialogInterface.OnClickListener() { 
	    	                public void onClick(DialogInterface dialog, int which) {
	    	                alertDialog.dismiss();    
	    	                } }); 

	    	  // Showing Info AlertDialog Icon
	    	  alertDialog.setIcon(R.drawable.ic_launcher);

	    	  // Showing Alert Info Message
	    	  alertDialog.show();	    	  
	        
			break;
	    default:
	        break;
	    }
	  }	
	
	/**
	 * Each input is checked in turn, and a failing one shows its own toast and clears bValide, so
	 * one click can report several problems. The result view is updated only when all checks pass.
	 * Any other exception is dropped without a message, leaving the previous result on screen.
	 */
	public void CalculerBraquet() 
	{
		double vitesse;
		double cadence;
		double circonferenceRoues;
		
		try
		{
			boolean bValide = true;			
			
			//Cacher le clavier virtuel
			FonctionsSysteme.CacherLeClavierParVue(this, this.getCurrentFocus());
			
			//Initialisation des zones
			EditText etCadence = (EditText)findViewById(R.id.EditTextCadence);
			EditText etVitesse = (EditText)findViewById(R.id.EditTextVitesse);				

			// Looked up again by id rather than taken from the field; both point at the same
			// spinner in the layout.
			Spinner spinner = (Spinner) findViewById(R.id.spinnerRoues);
			//Récupération de la donnée pour vérification
			try
			{
				ElementSpinnerDouble esCirconferenceRoue = (ElementSpinnerDouble)spinner.getSelectedItem();
				circonferenceRoues = esCirconferenceRoue.value;
			}
			catch(NumberFormatException ex)
			{
				Toast toast = Toast.makeText(getApplicationContext(), 
						getString(R.string.Incorrect_Roue), Toast.LENGTH_SHORT);
		    	toast.show();		
		    	bValide = false;
		    	
		    	circonferenceRoues = 0;
			}		
			
			//Récupération de la donnée pour vérification
			try
			{
				cadence = Verification.RecupererLaValeur(etCadence);
				
				// Accepted cadence is above 0 and at most 150: 0 and 151 are rejected, 150 passes.
				// The message is filled with the field name and the bounds 0 and 150.
				if (cadence <= 0 || cadence > 150)
				{
					Toast toast = Toast.makeText(getApplicationContext(), 
							String.format(getString(R.string.Incorrect_Donnee), getString(R.string.Cadence), 0, 150), 
							Toast.LENGTH_SHORT);
			    	toast.show();		
			    	bValide = false;
				}
			}
			catch(NumberFormatException ex)
			{
				Toast toast = Toast.makeText(getApplicationContext(), 
						getString(R.string.Incorrect_Cadence), Toast.LENGTH_SHORT);
		    	toast.show();		  
		    	cadence = 0;
		    	bValide = false;
			}	
			
			//Récupération de la donnée pour vérification
			try
			{
				vitesse = Verification.RecupererLaValeur(etVitesse);
				
				// Speed must be above 0 and at most 100 in whatever unit was typed; the check runs
				// before the miles conversion, so 100 mph passes here.
				if (vitesse <= 0 || vitesse > 100)
				{
					Toast toast = Toast.makeText(getApplicationContext(), 
							String.format(getString(R.string.Incorrect_Donnee), getString(R.string.Vitesse), 0, 100), 
							Toast.LENGTH_SHORT);
			    	toast.show();		
			    	bValide = false;
				}
			}
			catch(NumberFormatException ex) 
			{
				Toast toast = Toast.makeText(getApplicationContext(), 
						getString(R.string.Incorrect_Vitesse), Toast.LENGTH_SHORT);
		    	toast.show();		
		    	vitesse = 0;
		    	bValide = false;
			}
			
			//SI TOUT EST VALIDE
			if (bValide)
			{
				// Runs only after every check passed, so the speed converted here is already
				// within range.
				if (MainActivity.bUnitesInternationales == false) //conversion des miles en km si pas internationales
				{
					vitesse = vitesse * MainActivity.CST_UN_MILE_EN_KM;
				}
				
				//CALCUL
				double ratio = FormulesVelo.CalculBraquetDepuisVitesseEtCadence(vitesse, (int)cadence, circonferenceRoues);
				
			    //AFFICHAGE DU RESULTAT
				String braquet = String.format("%f", ratio);
			    
				//Mise à jour de l'affichage
				TextView textViewResultat = (TextView)findViewById(R.id.TextViewResultat);	
			
				// Cadence was cast to int before the call, so 90.7 counts as 90. "%f" uses the
				// default locale and six decimals, so a ratio of 3.5 becomes "3.500000", or
				// "3,500000" under a French locale, before it goes into ResultatBraquet.
				textViewResultat.setText(String.format(getString(R.string.ResultatBraquet), braquet));		
			}
		}
		catch(Exception ex)
    	{   	    		
    	}
	}	
}
