/*
 * Computes a travel speed from a climbing speed and a slope typed by the user, and shows it in a
 * result text view, with a help dialog and a banner ad. onCreate registers this activity as the
 * click listener of both buttons, animates the two cards and requests the ad. onClick sends the
 * calculate button to CalculerVitesse and the help button to an alert dialog. CalculerVitesse
 * reads and range-checks both fields, converts units around a FormulesVelo call according to the
 * shared MainActivity.bUnitesInternationales flag, and formats the result.
 */
package fr.WeldaVia.SportCalculatorAd.VitesseReelleVitesseAscensionnelle;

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

import fr.WeldaVia.SportCalculatorAd.Classes.FormulesVelo;
import fr.WeldaVia.SportCalculatorAd.Framework.FonctionsSysteme;
import fr.WeldaVia.SportCalculatorAd.MainActivity;
import fr.WeldaVia.SportCalculatorAd.R;

public class ActivityCalculVitesseReelleAscensionnelle extends Activity implements View.OnClickListener
{
	/**
	 * Assigned in onCreate only so this activity can be registered as their click listener.
	 */
	private Button calculButton;
	private Button aideButton;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.calcul_vitessereelle_vitesseascensionnelle);

		calculButton = (Button) findViewById(R.id.buttonCalculer);
		calculButton.setOnClickListener(this);
		
		aideButton = (Button) findViewById(R.id.buttonHelp);
		aideButton.setOnClickListener(this);
		
		//Animation d'apparition des cartes
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) 
		{
			Animation animation = AnimationUtils.loadAnimation(this, R.anim.card_animation);
			
			//Carte du calcul
			LinearLayout ll = (LinearLayout) findViewById(R.id.card);
			// The result card is looked up and animated only when the calculation card exists,
			// because that lookup sits inside this check; both cards share one Animation instance.
			if(ll != null)
			{
				ll.startAnimation(animation);
				
				//Carte du resultat
				ll = (LinearLayout) findViewById(R.id.card2);
				if(ll != null)
				{
					ll.startAnimation(animation);
				}
			}
		}
		
		// Any exception while finding the view or loading the ad is caught here, so a layout
		// without an adView still opens.
		try
		{
			// aide pour la pub
			AdView adView = (AdView)this.findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder()
			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			.addTestDevice("TEST_DEVICE_ID")
			.build();
			
			// Start loading the ad in the background.
			adView.loadAd(adRequest);
		}
		catch(Exception exc){}
	}

	@Override
	public void onClick(View v) 
	{
		// Only the two registered buttons reach this switch; any other id matches no case and does
		// nothing.
		switch(v.getId())
		{
			case R.id.buttonCalculer:
				CalculerVitesse();
				break;
				
			case R.id.buttonHelp:
				
				//Get the dialog box ready for display to the user
				AlertDialog alertDialog = new AlertDialog.Builder(this).create();
				alertDialog.setTitle("Aide");
				alertDialog.setMessage("Renseignez la vitesse ascensionnelle en m\u00e9tres par heure");

				alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,"OK", new DialogInterface.OnClickListener() 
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
	
	public void CalculerVitesse()
	{
		// The outer catch drops unexpected exceptions, such as a missing view, and the previous
		// result text then stays unchanged.
		try
		{
			boolean bValide = true;
			double vitesseAsc = 0;
			double vitesseReelle = 0;
			double pente = 0;
			EditText etVitesse;
			
			Toast toast;
			
			//Lecture vitesse///////////////////////////////
			etVitesse = (EditText) findViewById(R.id.editTextVitesse);
			
			EditText etPente = (EditText) findViewById(R.id.EditTextPente);
			// Called before parsing, so it runs even when validation later fails.
			FonctionsSysteme.CacherLeClavierParVue(this, this.getCurrentFocus()); 
			
			try
			{
				vitesseAsc = Double.parseDouble(etVitesse.getText().toString());
				
				// Accepted climbing speeds lie above 0 and up to 2000 inclusive: 0 and 2000.5 are
				// rejected, 2000 passes. The 0 and 2000 given to the format string are the bounds
				// shown in the message.
				if(vitesseAsc <= 0 || vitesseAsc > 2000) 
				{
		        	toast = Toast.makeText(getApplicationContext(), String.format(getString(R.string.Incorrect_Donnee),
		        			getString(R.string.Vitesse),0,2000), Toast.LENGTH_SHORT); 
		        	toast.show();
					bValide = false;
				}
				
			}
			catch (NumberFormatException e)
			{
	        	// Empty or non-numeric text lands here, because Double.parseDouble throws
	        	// NumberFormatException for it.
	        	toast = Toast.makeText(getApplicationContext(), getString(R.string.Incorrect_Vitesse), Toast.LENGTH_SHORT); 
	        	toast.show();
	        	vitesseAsc=0;
				bValide = false;
			}
			/////////////////////////////////////////////////
			
			//Lecture pente/////////////////////////////
			try
			{
				pente = Double.parseDouble(etPente.getText().toString());
				
				//Si la pente n'est pas comprise entre 0 et 40
		        if(pente <= 0 || pente > 40)
		        {
		        	toast = Toast.makeText(getApplicationContext(), String.format(getString(R.string.Incorrect_Donnee),
		        			getString(R.string.pente),0,40), Toast.LENGTH_SHORT); 
		        	toast.show();
					bValide = false;
		        }
			}
			catch (NumberFormatException e)
			{
	        	toast = Toast.makeText(getApplicationContext(), getString(R.string.Incorrect_Slope), Toast.LENGTH_SHORT); 
	        	toast.show();
	        	pente=0;
				bValide = false;
			}
			
			//Si toutes les donnees sont correctes
			if(bValide)
			{
				TextView textViewResultat; 
				String sUnite = getString(R.string.kmh);
				
				// With the flag off, the climbing speed is divided before the formula and the
				// travel speed multiplied after it. This is the reverse of the other screen's
				// order, matching the reversed roles of input and output. For an input of 500, the
				// formula receives 500 / CST_UN_YARD_EN_METRE.
				if(!MainActivity.bUnitesInternationales)
				{
					vitesseAsc /= MainActivity.CST_UN_YARD_EN_METRE; 
					sUnite = getString(R.string.mph);
				}
				
				vitesseReelle = FormulesVelo.CalculVitesseReelleDepuisPenteetVitesseAscentionnelle(vitesseAsc, pente);
				
				if(!MainActivity.bUnitesInternationales)
				{
					vitesseReelle *= MainActivity.CST_UN_MILE_EN_KM;
				}
				
				
				//Affichage des resultats
				textViewResultat = (TextView) findViewById(R.id.TextViewResultat);
				// The format string receives the number first, then the unit label chosen above.
				textViewResultat.setText(String.format(getString(R.string.ResultatVitesse), vitesseReelle,sUnite));
			}
		}
		catch(Exception exc)
		{
		}
	}
}
