/*
 * Screen that computes cycling speed from a chosen chainring, sprocket and wheel and an entered
 * cadence. onCreate fills the three spinners through AlimenterSpinnerCyclisme, preselects the
 * chainring stored in MainActivity.cyclisme_plateau_1, plays an entry animation and requests a
 * banner ad. Both buttons send clicks to onClick. The compute button runs CalculerVitesse, which
 * checks each input and shows a toast for each invalid one. Only when every check passes does it
 * call FormulesVelo and write the result, converted to mph when
 * MainActivity.bUnitesInternationales is false.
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

public class ActivityCalculVitesse extends Activity implements View.OnClickListener 
{
	private Button calculButton;
	private Button aideButton;

	/**
	 * These spinner fields are set once in onCreate; CalculerVitesse looks the same widgets up
	 * again by id into local variables.
	 */
	private Spinner spinnerPlateau = null;
	private Spinner spinnerPignon = null;
	private Spinner spinnerRoues = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{		
		super.onCreate(savedInstanceState);
		
		// Affecter le fichier XML de design la page
		setContentView(R.layout.calcul_vitesse);
		
		// Renseigner les bouton et leur affecter un listener
		calculButton = (Button)this.findViewById(R.id.buttonCalculer);
		calculButton.setOnClickListener(this);
		aideButton = (Button)this.findViewById(R.id.buttonHelp);
		aideButton.setOnClickListener(this);
		
		// Recuperer les widgets (Plateaux) et les configurer 
		// Avec des donnees valide
		spinnerPlateau = (Spinner) findViewById(R.id.spinnerPlateau);		
		spinnerPlateau.setAdapter(AlimenterSpinnerCyclisme.AlimenterSpinnerPlateau(this, false, "route"));
		
		// Maps the stored tooth count to a position in the chainring adapter, e.g. 50 teeth gives
		// 6, the index of the 50-tooth entry after the "--" entry at 0; a count not in the list
		// gives 0, so setSelection is skipped and the spinner keeps its default first item.
		int id = AlimenterSpinnerCyclisme.RecupererIdentifiantSuivantNbDentsPlateau(MainActivity.cyclisme_plateau_1);
		if(id>0)
			spinnerPlateau.setSelection(id);
		
		// Recuperer les widgets (Pignon) et les configurer 
		// Avec des donnees valide
		spinnerPignon = (Spinner) findViewById(R.id.spinnerPignon);		
		spinnerPignon.setAdapter(AlimenterSpinnerCyclisme.AlimenterSpinnerPignon(this));

		// Recuperer les widgets (Roues) et les configurer 
		// Avec des donnees valide
		spinnerRoues = (Spinner) findViewById(R.id.spinnerRoues);		
		spinnerRoues.setAdapter(AlimenterSpinnerCyclisme.AlimenterSpinnerRoue(this));
		
		// Configuration de l'animation
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) 
		{
			/**ANIM***/
			Animation animation = AnimationUtils.loadAnimation(this, R.anim.card_animation);
			// card2 is animated only when card is found, so a layout without card shows no
			// animation at all.
			LinearLayout card  = (LinearLayout) findViewById(R.id.card);
			if (card != null) {
				card.startAnimation(animation);
				LinearLayout card2 = (LinearLayout)findViewById(R.id.card2);
				if (card2 != null)
					card2.startAnimation(animation);
			}
		}
		
		// Any failure while finding the ad view or loading the ad is swallowed, so the rest of the
		// screen still works.
		try
        {
           AdView mAdView = (AdView) this.findViewById(R.id.adView);
           AdRequest adRequest = new AdRequest
            .Builder()
            .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
            .addTestDevice("TEST_DEVICE_ID")     // Replace the test device ID with yours
            .build();
           mAdView.loadAd(adRequest);
        }
        catch(Exception exc)
        {
        	// Do nothing
        }
	}
	
	@Override
	public void onClick(View v) 
	{
		// Only the two buttons registered in onCreate send clicks here; any other id matches no
		// case and does nothing.
		switch(v.getId())
		{
			case R.id.buttonCalculer:		
				this.CalculerVitesse();
				break;
			case R.id.buttonHelp:	
			{
				// The dialog is final so the anonymous OK listener can dismiss this same instance.
				final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
				alertDialog.setTitle(getString(R.string.Help));
				alertDialog.setMessage("");
				alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() 
				{
					@Override
					public void onClick(DialogInterface dialog, int which) 
					{
						alertDialog.dismiss();
					}
				});
				alertDialog.setIcon(R.drawable.ic_launcher); 
				alertDialog.show();	
				break;
			}
		}
	}
	
	/**
	 * Every check runs even after an earlier one fails, so one tap can queue several toasts;
	 * bValide only decides whether the speed is computed. Any exception other than
	 * NumberFormatException ends in the outer catch and is only logged, leaving the previous
	 * result text on screen.
	 */
	public void CalculerVitesse()
	{		
		try
		{
			boolean bValide = true;
			
			// Masquer le clavier
			FonctionsSysteme.CacherLeClavierParVue(this, this.getCurrentFocus());
	
			// Recuperer les EditText
			EditText etCadence = (EditText)findViewById(R.id.EditTextCadence);		
			Spinner spinnerRoues = (Spinner)findViewById(R.id.spinnerRoues);
			Spinner spinnerPlateau = (Spinner)findViewById(R.id.spinnerPlateau);
			Spinner spinnerPignon = (Spinner)findViewById(R.id.spinnerPignon);  	    
			
			Toast toast = null;
			
			////////////////////////////////////////////////////////////////////////////////////
			// Verification des valeurs saisies  
			////////////////////////////////////////////////////////////////////////////////////			
			
			// Verifier la roue
			double circonferenceRoues = 0.0;
			try
			{
				ElementSpinnerDouble esCirconferenceRoue = (ElementSpinnerDouble)spinnerRoues.getSelectedItem();
				circonferenceRoues =  esCirconferenceRoue.value;				
			}
			catch(NumberFormatException e)
			{
	  			toast = Toast.makeText(getApplicationContext(), getString(R.string.Incorrect_Roue), Toast.LENGTH_SHORT);
	  			toast.show();
	  			bValide = false;
			} 
			
			// Verifier le braquet 
			double nbDentsPlateau = 0.0;
			// A zero or negative tooth count is turned into a NumberFormatException so it shares
			// the Incorrect_Plateau toast.
			try
			{
				ElementSpinnerDouble esPlateau = (ElementSpinnerDouble)spinnerPlateau.getSelectedItem();
				nbDentsPlateau =  esPlateau.value;				
				// The "--" entry (value 0) is no chainring.
				if (nbDentsPlateau <= 0) throw new NumberFormatException();
			}
			catch(NumberFormatException e)
			{
	  			toast = Toast.makeText(getApplicationContext(), getString(R.string.Incorrect_Plateau), Toast.LENGTH_SHORT);
	  			toast.show();
	  			bValide = false;
			} 
			
			// Verifier le braquet 
			double nbDentsPignon = 0.0;
			try
			{
				ElementSpinnerDouble esPignon = (ElementSpinnerDouble)spinnerPignon.getSelectedItem();
				nbDentsPignon =  esPignon.value;				
			}
			catch(NumberFormatException e)
			{
	  			toast = Toast.makeText(getApplicationContext(), getString(R.string.Incorrect_Pignon), Toast.LENGTH_SHORT);
	  			toast.show();
	  			bValide = false;
			} 
			
			// Verifier la cadence
			double cadence = 0.0;
			// The cadence is later cast to int before FormulesVelo, so 90.7 is computed as 90; the
			// tooth counts are cast the same way, while the wheel value stays a double.
			try
			{
				cadence = Verification.RecupererLaValeur(etCadence);
				// The accepted range is above 0 up to 150 inclusive. An entry of 0 or 151 gets a
				// message built from the bounds 0 and 150, while text that fails to parse gets
				// Incorrect_Cadence instead.
				if(cadence <= 0.0 || cadence > 150)
				{
					toast = Toast.makeText(getApplicationContext(), String.format(getString(R.string.Incorrect_Donnee), getString(R.string.Cadence), 0, 150), Toast.LENGTH_SHORT);
		  			toast.show();
					bValide = false;
				}
			}
			catch(NumberFormatException e)
			{
	  			toast = Toast.makeText(getApplicationContext(), getString(R.string.Incorrect_Cadence), Toast.LENGTH_SHORT);
	  			toast.show();
	  			bValide = false;
			} 
			 
			// Si tout est valide  calculer et afficher le resultat
			if(bValide)
			{
				// Calculer le resultat
				double vitesse = FormulesVelo.CalculVitesseDepuisBraquetEtCadence((int)nbDentsPlateau, (int)nbDentsPignon, (int)cadence,  circonferenceRoues) ; 
	
				// Variable de l'unite
	  			String sUnite = getString(R.string.kmh);	   
				// Verifier le systeme d'unite
	  			if(!MainActivity.bUnitesInternationales)
	  			{
	  				// The km/h value is divided by MainActivity.CST_UN_MILE_EN_KM and relabelled
	  				// with the mph string when international units are off.
	  				vitesse = vitesse/MainActivity.CST_UN_MILE_EN_KM;
	  				sUnite = getString(R.string.mph);	    			
				}		
					  			 
	  			TextView textViewResultat = (TextView)findViewById(R.id.TextViewResultat);	
				// ResultatVitesse is formatted with the speed as its first argument and the unit
				// label as its second.
				textViewResultat.setText(String.format(getString(R.string.ResultatVitesse), vitesse, sUnite));
			}
		}		
		catch(Exception exc)
		{
			// Errors are only written to the log under the CalculVitesse tag; the user sees no
			// message.
			Log.e("CalculVitesse", exc.toString());
		}
	}	
}
