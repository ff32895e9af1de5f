/*
 * Computes a pedalling cadence from a speed, a chainring, a sprocket and a wheel circumference,
 * and shows it in TextViewResultat. onCreate fills the three spinners, preselects the chainring
 * matching MainActivity.cyclisme_plateau_1, animates the cards and requests an ad. CalculerCadence
 * validates each input and converts miles to kilometres when MainActivity.bUnitesInternationales
 * is false. It then hands the values to FormulesVelo.CalculCadenceDepuisBraquetEtVitesse; onClick
 * also offers a help dialog.
 */
package fr.WeldaVia.SportCalculatorAd.Cadence;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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

import fr.WeldaVia.SportCalculatorAd.Classes.FormulesVelo;
import fr.WeldaVia.SportCalculatorAd.Framework.FonctionsSysteme;
import fr.WeldaVia.SportCalculatorAd.Framework.Verification;
import fr.WeldaVia.SportCalculatorAd.MainActivity;
import fr.WeldaVia.SportCalculatorAd.R;

public class ActivityCalculCadence extends Activity implements View.OnClickListener
{	
    private Button calculButton;
    private Button aideButton;

	 /**
	  * Assigned only in onCreate; the calculation works from fresh lookups by id.
	  */
	 private Spinner spinnerRoues = null;
	 private Spinner spinnerPlateau = null;
	 private Spinner spinnerPignon = null;
	 		 
    @Override
    public void onCreate(Bundle savedInstanceState)
    {	        	 
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calcul_cadence);
        
		calculButton = (Button)findViewById(R.id.buttonCalculer);
	    calculButton.setOnClickListener(this);	
	    
	    aideButton = (Button)findViewById(R.id.buttonHelp);
	    aideButton.setOnClickListener(this);	
	    
	    spinnerPlateau = (Spinner) findViewById(R.id.spinnerPlateau);
		// Only the "route" chainring list is offered here, built with the flag false, and its
		// default comes from the route field cyclisme_plateau_1.
		spinnerPlateau.setAdapter(AlimenterSpinnerCyclisme.AlimenterSpinnerPlateau(this, false, "route"));
		
		//Placement sur le plateau équipé par défaut
		int iPlateau = AlimenterSpinnerCyclisme.RecupererIdentifiantSuivantNbDentsPlateau(MainActivity.cyclisme_plateau_1);
		// A lookup of 0 is not applied, so the spinner keeps its initial selection.
		if (iPlateau > 0)
			spinnerPlateau.setSelection(iPlateau);
		
		spinnerPignon = (Spinner) findViewById(R.id.spinnerPignon);
		spinnerPignon.setAdapter(AlimenterSpinnerCyclisme.AlimenterSpinnerPignon(this));
	        
		spinnerRoues = (Spinner) findViewById(R.id.spinnerRoues);
		spinnerRoues.setAdapter(AlimenterSpinnerCyclisme.AlimenterSpinnerRoue(this));
		
		//Animation Carte
	    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
	        // Cards animate only on API 11 and above, and card2 only when card exists.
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
	    	
	    	// Exceptions from the ad setup are swallowed so the calculator still opens without an
	    	// ad.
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
	    	    CalculerCadence();
	        break;	        
	      case R.id.buttonHelp:
	    	  AlertDialog alertDialog = new AlertDialog.Builder(this).create();

	    	  // Set Dialog Title

	    	  alertDialog.setTitle(getString(R.string.Help));
	    	  // The message is empty, so the help dialog shows only its title, icon and an OK
	    	  // button that dismisses it.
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
	 * The chainring is rejected when its value is 0 or less, by throwing into the same catch used
	 * for unreadable values, so both cases show Incorrect_Plateau. Every field is checked before
	 * deciding, so several toasts may appear. Exceptions outside these catches are logged under
	 * "CalculCadence" and nothing is displayed.
	 */
	public void CalculerCadence() 
	{
		double nbDentsPlateau;
		double nbDentsPignon;
		double circonferenceRoues;
		double vitesse;
		
		try
		{
			boolean bValide = true;			
			
			//Cacher le clavier virtuel
			FonctionsSysteme.CacherLeClavierParVue(this, this.getCurrentFocus());
			
			//Initialisation des zones
			EditText etVitesse = (EditText)findViewById(R.id.EditTextVitesse);	

			// Fresh lookups by id; they shadow the fields of the same names.
			Spinner spinnerRoues = (Spinner) findViewById(R.id.spinnerRoues);
			Spinner spinnerPlateau = (Spinner) findViewById(R.id.spinnerPlateau);				
			Spinner spinnerPignon = (Spinner) findViewById(R.id.spinnerPignon);

			//Récupération de la donnée pour vérification
			try
			{
				ElementSpinnerDouble esCirconferenceRoue = (ElementSpinnerDouble)spinnerRoues.getSelectedItem();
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
				ElementSpinnerDouble esPlateau = (ElementSpinnerDouble)spinnerPlateau.getSelectedItem();
				nbDentsPlateau = esPlateau.value;
				// The "--" entry (value 0) is no chainring.
				if (nbDentsPlateau <= 0) throw new NumberFormatException();
			}
			catch(NumberFormatException ex)
			{
				Toast toast = Toast.makeText(getApplicationContext(), 
						getString(R.string.Incorrect_Plateau), Toast.LENGTH_SHORT);
		    	toast.show();		
		    	bValide = false;
				nbDentsPlateau = 0;
			}
			
			//Récupération de la donnée pour vérification
			try
			{
				ElementSpinnerDouble esPignon = (ElementSpinnerDouble)spinnerPignon.getSelectedItem();
				nbDentsPignon = esPignon.value;
			}
			catch(NumberFormatException ex)
			{
				Toast toast = Toast.makeText(getApplicationContext(), 
						getString(R.string.Incorrect_Pignon), Toast.LENGTH_SHORT);
		    	toast.show();		
		    	bValide = false;
				nbDentsPignon = 0;
			}		
			
			//Récupération de la donnée pour vérification
			try
			{
				vitesse = Verification.RecupererLaValeur(etVitesse);
				
				// Speed must be greater than 0 and at most 100 in the unit typed; the range is
				// checked before any conversion.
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
				//ON CONVERTIT VITESSE EN KM/H POUR CALCUL
				if (MainActivity.bUnitesInternationales == false) //conversion des miles en km si pas internationales
				{
					// Reached only after all checks passed; the typed speed is multiplied so the
					// formula receives kilometres.
					vitesse = vitesse * MainActivity.CST_UN_MILE_EN_KM;
				}
				
				//CALCUL
				double dCadence = FormulesVelo.CalculCadenceDepuisBraquetEtVitesse(vitesse, (int)nbDentsPlateau, (int)nbDentsPignon, circonferenceRoues);
				
			    //AFFICHAGE DU RESULTAT
				//Mise à jour de l'affichage
				TextView textViewResultat = (TextView)findViewById(R.id.TextViewResultat);	
			
				// Tooth counts were cast to int before the call, so 53.0 becomes 53. dCadence is
				// inserted as a double into ResultatCadence, so that string's format decides the
				// decimals shown.
				textViewResultat.setText(String.format(getString(R.string.ResultatCadence), dCadence));		
			}
		}
		catch(Exception ex)
    	{   	    		
			// Reached by failures outside the per-field catches, such as a failed cast of a
			// spinner item; the result view keeps its previous text.
			Log.e("CalculCadence", ex.toString());
    	}
	}	
}
