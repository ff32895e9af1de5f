/*
 * Reads three heart-rate entries (before effort, after effort, after rest), checks that each is
 * above 30 and at most 220, and shows the value returned by FormulesVelo.CalculRuffierDickson.
 * onCreate makes this activity the click listener of both buttons, animates the cards on HONEYCOMB
 * and later, and requests a banner ad. onClick then sends the calculate button to
 * CalculerRuffierDickson and the help button to an alert dialog.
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

public class ActivityCalculRuffierDickson extends Activity implements View.OnClickListener {
    private Button calculButton;	
    private Button aideButton;
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calcul_ruffier_dickson);
		
		// findViewById only finds these views after setContentView has inflated the layout; called
		// earlier it returns null and setOnClickListener throws.
		calculButton = (Button) findViewById(R.id.buttonCalculer);
		// View associé à l'event implémenter dans la class même
		calculButton.setOnClickListener(this);
		
        aideButton = (Button) findViewById(R.id.buttonHelp);
        aideButton.setOnClickListener(this);

        
        // A partir de HONEYCOMB, je lance les animations des cartes
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {            
			Animation animation;	
			// One Animation instance is loaded once and started on both cards.
			animation = AnimationUtils.loadAnimation(this, R.anim.card_animation);
			LinearLayout ll = (LinearLayout) findViewById(R.id.card);
			// The second card is looked up and animated only when the first card exists.
			if(ll != null)
			{
				ll.startAnimation(animation);
				LinearLayout ll2 = (LinearLayout) findViewById(R.id.card2);
				if(ll2 != null)
					ll2.startAnimation(animation);
			}
		}	
        
        // Any failure while finding the AdView or loading the ad is caught and ignored, so the
        // screen still opens without a banner.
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
    	
        // The id of the clicked view picks the action; other ids do nothing.
        switch (v.getId()) {
            case R.id.buttonCalculer:
            {
            	CalculerRuffierDickson();
                break;
            }
    
            case R.id.buttonHelp: {
            	// The dialog is final so the anonymous OK listener can capture it and dismiss it.
            	final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                alertDialog.setTitle(getString(R.string.Help));
                // Je mets l'aide
                alertDialog.setMessage(getString(R.string.AideRuffierDickson));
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
	
    
	public void CalculerRuffierDickson() 
	{		
        // Any exception not caught below ends the calculation without a toast or result.
        try
        {
	        //valeur des EditText
			double fcAvantEffort;
			double fcApresEffort;
			double fcAprèsRepos;
			// bValide starts true and only ever becomes false, and each field is still checked
			// after an earlier one fails, so the user sees one toast per bad field.
			boolean bValide = true;
	  		
	  		// J'enleve le clavier dès que je clique sur "Resultat"
	        FonctionsSysteme.CacherLeClavierParVue(ActivityCalculRuffierDickson.this, getCurrentFocus());
	
	        // Récupératin par ID des EditText
	  		EditText etFCAvantEffort = (EditText) findViewById(R.id.editTextFCAvantEffort);
	  		EditText etFCApresEffort = (EditText) findViewById(R.id.editTextFCApresEffort);
	  		EditText etFCApresRepos = (EditText) findViewById(R.id.editTextFCApresRepos);
	  		
			try
			{
			fcAvantEffort = Verification.RecupererLaValeur(etFCAvantEffort);
				
				// Range is above 30 up to 220: 30 and 221 are rejected, 31 and 220 pass, and the
				// message gets the field label and both bounds.
				if (fcAvantEffort <= 30 || fcAvantEffort > 220)
				{
					Toast toast = Toast.makeText(getApplicationContext(), String.format(getString(R.string.Incorrect_Donnee),getString(R.string.AvantEffort),30,220), Toast.LENGTH_SHORT);
					toast.show();
					bValide = false;
				}
				
			}
			catch (NumberFormatException ex)
			{
				Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.Incorrect_FCAvantEffort), Toast.LENGTH_SHORT);
				toast.show();
				// Assigning 0 keeps the variable definitely assigned for the later use; the value
				// is never used because bValide is now false.
				fcAvantEffort = 0;
				bValide = false;
			}
	
			try
			{
				fcApresEffort = Verification.RecupererLaValeur(etFCApresEffort);
				
				if (fcApresEffort <= 30 || fcApresEffort > 220)
				{
					Toast toast = Toast.makeText(getApplicationContext(), String.format(getString(R.string.Incorrect_Donnee),getString(R.string.ApresEffort),30,220), Toast.LENGTH_SHORT);
					toast.show();
					bValide = false;
				}
			}
			catch (NumberFormatException ex)
			{
				Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.Incorrect_FCApresEffort), Toast.LENGTH_SHORT);
				toast.show();
				fcApresEffort = 0;
				bValide = false;
			}
			
			try
			{
				fcAprèsRepos = Verification.RecupererLaValeur(etFCApresRepos);
				
				if (fcAprèsRepos <= 30 || fcAprèsRepos > 220)
				{
					Toast toast = Toast.makeText(getApplicationContext(), String.format(getString(R.string.Incorrect_Donnee),getString(R.string.ApresRepos),30,220), Toast.LENGTH_SHORT);
					toast.show();
					bValide = false;
				}
			}
			catch (NumberFormatException ex)
			{
				Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.Incorrect_FCApresRepos), Toast.LENGTH_SHORT);
				toast.show();
				fcAprèsRepos = 0;
				bValide = false;
			}
			if (bValide)
			{
		        // The (int) casts truncate, so an entry of 72.9 reaches the formula as 72.
		        double valeur = FormulesVelo.CalculRuffierDickson((int)fcAvantEffort,(int)fcApresEffort,(int)fcAprèsRepos);
		        TextView textViewResultat = (TextView) findViewById(R.id.TextViewResultat);
		        // The result text is replaced only when all three fields pass; otherwise the
		        // previous result stays on screen.
		        textViewResultat.setText(String.format(getString(R.string.ResultatRuffierDickson),valeur));
			}
		}
		catch(Exception ex)
		{
		}    	
	}
    
}
