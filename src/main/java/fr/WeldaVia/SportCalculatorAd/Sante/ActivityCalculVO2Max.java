/*
 * Reads a weight and a power, checks that the weight is above 0 and at most 250 and the power
 * above 0 and at most 500, and shows the value of FormulesVelo.CalculVO2Max. onCreate makes this
 * activity the click listener of both buttons, animates the cards on HONEYCOMB and later, and
 * requests a banner ad. onClick routes the calculate button to CalculerVO2Max and the help button
 * to a dialog.
 */
package fr.WeldaVia.SportCalculatorAd.Sante;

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
import fr.WeldaVia.SportCalculatorAd.Framework.Verification;
import fr.WeldaVia.SportCalculatorAd.R;

public class ActivityCalculVO2Max extends Activity implements View.OnClickListener {
    private Button calculButton;	
    private Button aideButton;
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calcul_vo2max);
		
		// These lookups must follow setContentView, or findViewById returns null and the listener
		// call throws.
		calculButton = (Button) findViewById(R.id.buttonCalculer);
		// View associé à l'event implémenter dans la class même
		calculButton.setOnClickListener(this);
		
        aideButton = (Button) findViewById(R.id.buttonHelp);
        aideButton.setOnClickListener(this);

        
        // A partir de HONEYCOMB, je lance les animations des cartes
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {            
			Animation animation;	
			// The same Animation object drives both cards.
			animation = AnimationUtils.loadAnimation(this, R.anim.card_animation);
			LinearLayout ll = (LinearLayout) findViewById(R.id.card);
			if(ll != null)
			{
				ll.startAnimation(animation);
				LinearLayout ll2 = (LinearLayout) findViewById(R.id.card2);
				// The second card is animated only if the first one was found.
				if(ll2 != null)
					ll2.startAnimation(animation);
			}
		}	
        
        // A failure to find the AdView or load the ad is swallowed, so the form stays usable.
        try 
        {
            // Look up the AdView as a resource and load a request.
            AdView adView = (AdView)this.findViewById(R.id.adView);
            
            // Référence au émulateur
            AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("TEST_DEVICE_ID").build();
            
            // Je mets à jour mon AdView avec la requete
            adView.loadAd(adRequest);             
        }
        catch(Exception ex){}
		
		
	}
	
    @Override
    public void onClick(View v)
    {
    	
        switch (v.getId()) {
            case R.id.buttonCalculer:
            {
            	CalculerVO2Max();
                break;
            }
    
            case R.id.buttonHelp: {
            	// Declared final so the OK button's listener can dismiss this same dialog.
            	final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                alertDialog.setTitle(getString(R.string.Help));
                // Je mets l'aide
                alertDialog.setMessage(getString(R.string.AideVO2Max));
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                alertDialog.dismiss();
                            }
                        });
                alertDialog.setIcon(R.drawable.ic_launcher);
                alertDialog.show();
            	break;
            }
        }
    } 
	
    
	public void CalculerVO2Max() 
	{		
        // An unexpected exception anywhere in the calculation leaves the screen unchanged, with no
        // message.
        try
        {
	        //valeur des EditText
			double poids;
			double puissance;
			// Validity is accumulated rather than returned early, so an empty weight and an
			// out-of-range power each raise their own toast in one click.
			boolean bValide = true;
	  		
	  		// J'enleve le clavier dès que je clique sur "Resultat"
	        FonctionsSysteme.CacherLeClavierParVue(ActivityCalculVO2Max.this, getCurrentFocus());
	
	        // Récupératin par ID des EditText
	  		EditText etPoids = (EditText) findViewById(R.id.EditTextWeight);
	  		EditText etPuissance = (EditText) findViewById(R.id.editTextPuissance);
	  		
			try
			{
			poids = Verification.RecupererLaValeur(etPoids);
				
				// Weight must be above 0 and at most 250: 0 and 251 are rejected, 0.5 and 250
				// pass.
				if (poids <= 0 || poids > 250)
				{
					Toast toast = Toast.makeText(getApplicationContext(), String.format(getString(R.string.Incorrect_Donnee),getString(R.string.Weight),0,250), Toast.LENGTH_SHORT);
					toast.show();
					bValide = false;
				}
				
			}
			catch (NumberFormatException ex)
			{
				Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.Incorrect_Poids), Toast.LENGTH_SHORT);
				toast.show();
				// The 0 only satisfies definite assignment; bValide is false, so it never reaches
				// the formula.
				poids = 0;
				bValide = false;
			}
			
	
			try
			{
				puissance = Verification.RecupererLaValeur(etPuissance);
				
				// Power must be above 0 and at most 500: 500 passes, 501 is rejected.
				if (puissance <= 0 || puissance > 500)
				{
					Toast toast = Toast.makeText(getApplicationContext(), String.format(getString(R.string.Incorrect_Donnee),getString(R.string.Puissance),0,500), Toast.LENGTH_SHORT);
					toast.show();
					bValide = false;
				}
			}
			catch (NumberFormatException ex)
			{
				Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.Incorrect_Puissance), Toast.LENGTH_SHORT);
				toast.show();
				puissance = 0;
				bValide = false;
			}
			
		
			if (bValide)
			{
		        // Power is passed first and weight second, both as doubles with no truncation,
		        // unlike the int casts used on the Ruffier-Dickson screen.
		        double VO2max = FormulesVelo.CalculVO2Max(puissance, poids);
		        TextView textViewResultat = (TextView) findViewById(R.id.TextViewResultat);
		        // The formatted result replaces the text only on valid input, so a failed attempt
		        // leaves the last result visible.
		        textViewResultat.setText(String.format(getString(R.string.ResultatVO2Max),VO2max));
			}
		}
		catch(Exception ex)
		{
		}    	
	}
     
}
