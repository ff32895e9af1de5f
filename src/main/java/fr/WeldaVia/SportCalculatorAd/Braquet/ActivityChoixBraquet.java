/*
 * Lets the user pick a wheel and up to three chainrings, then hands those choices to
 * ActivityAffichageBraquets through an Intent. onCreate fills the wheel spinner and the three
 * chainring spinners, preselects default chainrings through DefinirPlateaux, starts the card
 * animation and requests an ad. Choosing a wheel whose label contains "VTT" or "MTB" swaps all
 * three chainring lists for the "vtt" set; any other wheel gets the "route" set. Either way, the
 * defaults of that set are applied again. Pressing the calculate button runs CalculerBraquets,
 * which reads the selected ElementSpinnerDouble values, reports each unreadable one with a toast,
 * and starts the next screen only when all were read.
 */
package fr.WeldaVia.SportCalculatorAd.Braquet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import fr.WeldaVia.SportCalculatorAd.Cadence.AlimenterSpinnerCyclisme;
import fr.WeldaVia.SportCalculatorAd.Cadence.ElementSpinnerDouble;
import fr.WeldaVia.SportCalculatorAd.Framework.FonctionsSysteme;
import fr.WeldaVia.SportCalculatorAd.MainActivity;
import fr.WeldaVia.SportCalculatorAd.R;

public class ActivityChoixBraquet extends Activity implements View.OnClickListener
{	
	 private Button calculButton;

	 /**
	  * Log tag for exceptions that reach the outer catch of CalculerBraquets.
	  */
	 private final static String LOGTAG = "CalculBraquet";

	 /**
	  * The anonymous wheel listener reaches them through this instance. Each onCreate assigns
	  * them to its own views.
	  */
	 private Spinner spinnerRoues = null;
	 private Spinner spinnerPlateau1 = null;
	 private Spinner spinnerPlateau2 = null;
	 private Spinner spinnerPlateau3 = null;
		 
    @Override
    public void onCreate(Bundle savedInstanceState)
    {	         
    	// Captured by the anonymous wheel listener to build the chainring adapters; being final
    	// lets the inner class use it.
    	final Context mContext = this.getApplicationContext();
    	
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choix_braquet);
        
		calculButton = (Button)findViewById(R.id.buttonCalculer);
	    calculButton.setOnClickListener(this);	
	    
	    spinnerRoues = (Spinner) findViewById(R.id.spinnerRoues);
		spinnerRoues.setAdapter(AlimenterSpinnerCyclisme.AlimenterSpinnerRoue(this));
		// The listener reads the chainring fields when it fires, not when it is registered, so it
		// relies on them being assigned further down in onCreate.
		spinnerRoues.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

	        // Setting a new adapter drops each spinner's current choice, which is why
	        // DefinirPlateaux runs right after the three adapters are replaced. The match is a
	        // substring search on the wheel's text, so a label containing "MTB" anywhere selects
	        // the "vtt" lists.
	        public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
	        	//A revoir 
	        	String selectedItem = spinnerRoues.getSelectedItem().toString();
	        	//Si c'est une roue de VTT on applique les plateaux VTT
	        	if (selectedItem.indexOf("VTT") > -1 || selectedItem.indexOf("MTB") > -1) 
	        	{
	        		spinnerPlateau1.setAdapter(AlimenterSpinnerCyclisme.AlimenterSpinnerPlateau(mContext, false, "vtt"));
	    			spinnerPlateau2.setAdapter(AlimenterSpinnerCyclisme.AlimenterSpinnerPlateau(mContext, false, "vtt"));
	    			// Only the third chainring list is built with the flag set to true, in both
	    			// branches and in onCreate.
	    			spinnerPlateau3.setAdapter(AlimenterSpinnerCyclisme.AlimenterSpinnerPlateau(mContext, true, "vtt"));	    			
	    			DefinirPlateaux("vtt");
	        	}
	        	else
	        	{
	        		spinnerPlateau1.setAdapter(AlimenterSpinnerCyclisme.AlimenterSpinnerPlateau(mContext, false, "route"));
	    			spinnerPlateau2.setAdapter(AlimenterSpinnerCyclisme.AlimenterSpinnerPlateau(mContext, false, "route"));
	    			spinnerPlateau3.setAdapter(AlimenterSpinnerCyclisme.AlimenterSpinnerPlateau(mContext, true, "route"));
	    			DefinirPlateaux("route");
	        	}
	        }

	        public void onNothingSelected(AdapterView<?> adapter) {
	        }
	    });
		
		// The first lists use the "route" set, matching the DefinirPlateaux("route") call that
		// follows.
		spinnerPlateau1 = (Spinner) findViewById(R.id.spinnerPlateau1);
		spinnerPlateau1.setAdapter(AlimenterSpinnerCyclisme.AlimenterSpinnerPlateau(this, false, "route"));
		
		spinnerPlateau2 = (Spinner) findViewById(R.id.spinnerPlateau2);
		spinnerPlateau2.setAdapter(AlimenterSpinnerCyclisme.AlimenterSpinnerPlateau(this, false, "route"));
		
		spinnerPlateau3 = (Spinner) findViewById(R.id.spinnerPlateau3);
		spinnerPlateau3.setAdapter(AlimenterSpinnerCyclisme.AlimenterSpinnerPlateau(this, true, "route"));

		DefinirPlateaux("route");
		
	    // The cards animate only on API 11 and above, and card2 is animated only when card exists.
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
	    	
	    	// Any failure while loading the ad, including a missing adView, is swallowed so the
	    	// screen still opens.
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
    
    /**
     * Preselects each chainring spinner from the stored tooth counts in MainActivity: the _VTT
     * fields for "vtt" and the plain fields for any other value. Each lookup returns a list
     * position, and a position of 0 leaves the spinner as it is, so the first entry is never
     * forced this way. Each spinner has its own try block, so a failure on one still lets the next
     * be set.
     */
    private void DefinirPlateaux(String vTypeVelo){
    	Integer iPlateau = 0;
    	
    	try{
			if (vTypeVelo.equals("vtt"))
				iPlateau = AlimenterSpinnerCyclisme.RecupererIdentifiantSuivantNbDentsPlateau(MainActivity.cyclisme_plateau_1_VTT);
			else
				iPlateau = AlimenterSpinnerCyclisme.RecupererIdentifiantSuivantNbDentsPlateau(MainActivity.cyclisme_plateau_1);
			if (iPlateau > 0)
				spinnerPlateau1.setSelection(iPlateau, true);
		}
		catch(Exception ex){}
		
		try{
			if (vTypeVelo.equals("vtt"))
				iPlateau = AlimenterSpinnerCyclisme.RecupererIdentifiantSuivantNbDentsPlateau(MainActivity.cyclisme_plateau_2_VTT);
			else
				iPlateau = AlimenterSpinnerCyclisme.RecupererIdentifiantSuivantNbDentsPlateau(MainActivity.cyclisme_plateau_2);
			
			if (iPlateau > 0)
				spinnerPlateau2.setSelection(iPlateau, true);
		}
		catch(Exception ex){}

		try{
			if (vTypeVelo.equals("vtt"))
				iPlateau = AlimenterSpinnerCyclisme.RecupererIdentifiantSuivantNbDentsPlateau(MainActivity.cyclisme_plateau_3_VTT);
			else
				iPlateau = AlimenterSpinnerCyclisme.RecupererIdentifiantSuivantNbDentsPlateau(MainActivity.cyclisme_plateau_3);
			
			if (iPlateau > 0)
				spinnerPlateau3.setSelection(iPlateau, true);
		}
		catch(Exception ex){}
    }
    
    /**
     * Only the calculate button is handled; any other view falls to the default case and does
     * nothing.
     */
    public void onClick(View v) 
	  {
	    switch (v.getId()) 
	    {
	      case R.id.buttonCalculer:
	    	    CalculerBraquets();
	        break;	     
	     	        
	    default:
	        break;
	    }
	  }	
	
	/**
	 * Reads the wheel and three chainring choices from the spinners kept in the fields and
	 * forwards them; no ratio is computed here. Every field is checked before deciding, so several
	 * toasts can appear in one click. A NumberFormatException marks the input invalid and zeroes
	 * the value. Any other exception, such as a failed cast or a null selection, reaches the outer
	 * catch and is only logged, and no screen is started.
	 */
	public void CalculerBraquets() 
	{
		double nbDentsPlateau1;
		double nbDentsPlateau2;
		double nbDentsPlateau3 = 0;
		double circonferenceRoues;
		String roues = "";
		
		try
		{
			boolean bValide = true;			
			
			//Cacher le clavier virtuel
			FonctionsSysteme.CacherLeClavierParVue(this, this.getCurrentFocus());
			
			//Récupération de la donnée pour vérification
			try
			{
				ElementSpinnerDouble esCirconferenceRoue = (ElementSpinnerDouble)spinnerRoues.getSelectedItem();
				circonferenceRoues = esCirconferenceRoue.value;
				// The wheel's display text is kept alongside its numeric value and sent as the
				// "roues" extra.
				roues = esCirconferenceRoue.toString();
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
				ElementSpinnerDouble esPlateau1 = (ElementSpinnerDouble)spinnerPlateau1.getSelectedItem();
				nbDentsPlateau1 = esPlateau1.value;
			}
			catch(NumberFormatException ex)
			{
				Toast toast = Toast.makeText(getApplicationContext(), 
						getString(R.string.Incorrect_Plateau) + " 1", Toast.LENGTH_SHORT);
		    	toast.show();		
		    	bValide = false;
				nbDentsPlateau1 = 0;
			}
			
			//Récupération de la donnée pour vérification
			try
			{
				ElementSpinnerDouble esPlateau2 = (ElementSpinnerDouble)spinnerPlateau2.getSelectedItem();
				nbDentsPlateau2 = esPlateau2.value;
			}
			catch(NumberFormatException ex)
			{
				Toast toast = Toast.makeText(getApplicationContext(), 
						getString(R.string.Incorrect_Plateau) + " 2", Toast.LENGTH_SHORT);
		    	toast.show();		
		    	bValide = false;
				nbDentsPlateau2 = 0;
			}			
			
			//Récupération de la donnée pour vérification
			try
			{
				ElementSpinnerDouble esPlateau3 = (ElementSpinnerDouble)spinnerPlateau3.getSelectedItem();
				nbDentsPlateau3 = esPlateau3.value;
			}
			catch(NumberFormatException ex)
			{
				Toast toast = Toast.makeText(getApplicationContext(), 
						getString(R.string.Incorrect_Plateau) + " 3", Toast.LENGTH_SHORT);
		    	toast.show();		
		    	bValide = false;
				nbDentsPlateau2 = 0;
			}			
			
			//SI TOUT EST VALIDE
			if (bValide)
			{
				// The receiving activity looks these five extras up by key, so a renamed key
				// breaks the hand-off; the four numeric extras are put as doubles.
				Intent intent = new Intent(this, ActivityAffichageBraquets.class);
				
				intent.putExtra("roues", roues);
				intent.putExtra("circonference", circonferenceRoues);
				intent.putExtra("plateau1", nbDentsPlateau1);
				intent.putExtra("plateau2", nbDentsPlateau2);
				intent.putExtra("plateau3", nbDentsPlateau3);
				
				startActivity(intent);
			}
		}
		catch(Exception ex)
    	{
    		Log.e(LOGTAG, ex.toString());
    	}
	}	
}
