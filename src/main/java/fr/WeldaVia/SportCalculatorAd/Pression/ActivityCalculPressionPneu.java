/*
 * Screen that computes two pressures, pressionAV and pressionAR, from a rider weight, an optional
 * bike weight, the radioButtonSemiRigide choice and one of five size radio buttons. onCreate
 * pre-fills the weight, animates the cards and requests an ad, and the calculate button leads
 * through onClick to CalculerPression. That method validates the inputs, adjusts the total weight
 * for the unit setting, calls one of ten table methods that write the shared pressure fields, then
 * shows each pressure in bar and psi. Every variant other than the two Section18 methods first
 * runs its family's Section18 table and then subtracts fixed or weight-dependent offsets.
 */
package fr.WeldaVia.SportCalculatorAd.Pression;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import fr.WeldaVia.SportCalculatorAd.Framework.FonctionsSysteme;
import fr.WeldaVia.SportCalculatorAd.Framework.Verification;
import fr.WeldaVia.SportCalculatorAd.MainActivity;
import fr.WeldaVia.SportCalculatorAd.R;

public class ActivityCalculPressionPneu extends Activity implements View.OnClickListener {
	private Button calculButton;  
	private Button aideButton; 
	EditText etPoids;
	EditText etPoidsVelo;
	/**
	 * Holds rider plus bike weight after a calculation, possibly divided for units, so it no
	 * longer matches the text field.
	 */
	double poids = 0;
	/**
	 * Written by the table methods and read when formatting results; they keep their previous
	 * values when no table method runs.
	 */
	double pressionAV = 0;
	double pressionAR = 0;
	double poidsVelo = 0;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calcul_pression_vtt);
        
        calculButton = (Button)findViewById(R.id.buttonCalculer);
        calculButton.setOnClickListener(this);

        
        etPoids = (EditText) findViewById(R.id.EditTextWeight);
        // String.format uses the default locale, so the decimal separator of the pre-filled value
        // depends on device settings.
        etPoids.setText(String.format("%.1f", MainActivity.poidsDefaut));
        
		// The second card is animated only when the first is found, and both share one Animation
		// instance.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
			Animation animation = AnimationUtils.loadAnimation(this, R.anim.card_animation);
			LinearLayout card = (LinearLayout)findViewById(R.id.card);
			if(card!=null){
				card.startAnimation(animation);
				LinearLayout card2 = (LinearLayout)findViewById(R.id.card2);
				if(card2!=null)
					card2.startAnimation(animation);
			}
		}
        
		// A failure while finding the ad view or loading the ad is caught so the screen still
		// opens.
		try
		{
			AdView adView = (AdView) this.findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder()
			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			.addTestDevice("TEST_DEVICE_ID")
			.build();
			adView.loadAd(adRequest);
		}
		catch (Exception ex) {}
    }
    
    @Override
    public void onClick(View v) {
		switch (v.getId()) {
		case R.id.buttonCalculer:
			CalculerPression();
			
			break;				
			
		}
    }

    public void CalculerPression() {
    	try {
	    	// getCurrentFocus may return null; CacherLeClavierParVue then reaches its catch and
	    	// falls back to the window-level hide.
	    	FonctionsSysteme.CacherLeClavierParVue(this, this.getCurrentFocus());

	        Boolean bValide = true;
	        
			RadioButton radioButtonSemiRigide = (RadioButton)findViewById(R.id.radioButtonSemiRigide);    
			RadioButton radioButton18 = (RadioButton)findViewById(R.id.radioButton18);    
			RadioButton radioButton185 = (RadioButton)findViewById(R.id.radioButton185);    
			RadioButton radioButton2 = (RadioButton)findViewById(R.id.radioButton2);    
			RadioButton radioButton21 = (RadioButton)findViewById(R.id.radioButton21);
			RadioButton radioButton225 = (RadioButton)findViewById(R.id.radioButton225);

	        etPoidsVelo = (EditText) findViewById(R.id.EditTextBikeWeight);
			
			try {
				// Rider weight is required: an unparsable value or one outside (0, 250] shows a
				// toast and blocks the result. The limit applies to the entered unit, before any
				// conversion.
				poids = Verification.RecupererLaValeur(etPoids);
		        if(poids <= 0 || poids > 250){
		            Toast toast = Toast.makeText(getApplicationContext(),
		    				         String.format(getString(R.string.Incorrect_Donnee),getString(R.string.Weight),0,250),
		    				         Toast.LENGTH_SHORT);
		    		    		toast.show();
	            	bValide = false;
		        }
			} catch (NumberFormatException nfe) {
				Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.Incorrect_Poids), Toast.LENGTH_SHORT);
				toast.show();
				poids = 0;
            	bValide = false;
			}
			
			try {
				// Bike weight is optional: an invalid or out-of-range value becomes 0 without a
				// message and does not block the result.
				poidsVelo = Verification.RecupererLaValeur(etPoidsVelo);
		        if(poidsVelo <= 0 || poidsVelo > 250){
	        		poidsVelo = 0;
		        }
			} catch (NumberFormatException nfe) {
	    		poidsVelo = 0;
			}
	        
	    	if(bValide)
	        {
	    		// Example: rider 72 plus bike 10 gives 82. When bUnitesInternationales is false
	    		// the sum is divided by 2.21, so 180 entered becomes about 81.4 before the lookup.
	    		poids += poidsVelo;
	    		if(!MainActivity.bUnitesInternationales)
	    			poids /= 2.21;
	    		
	    		// If no size button is checked, no table method runs and the displayed pressures
	    		// are the previous ones, 0 on first use.
	    		if (radioButtonSemiRigide.isChecked()) {
	    			if (radioButton18.isChecked()) {
	    				CalculerPressionSemiRigideSection18();
	    			} else if (radioButton185.isChecked()) {
	    				CalculerPressionSemiRigideSection185();
	    			} else if (radioButton2.isChecked()) {
	    				CalculerPressionSemiRigideSection2();
	    			} else if (radioButton21.isChecked()) {
	    				CalculerPressionSemiRigideSection21();
	    			} else if (radioButton225.isChecked()) {
	    				CalculerPressionSemiRigideSection225();
	    			} 	    					    					    					    					    					    			
	    		} else {
	    			if (radioButton18.isChecked()) {
	    				CalculerPressionToutSuspenduSection18();
	    			} else if (radioButton185.isChecked()) {
	    				CalculerPressionToutSuspenduSection185();
	    			} else if (radioButton2.isChecked()) {
	    				CalculerPressionToutSuspenduSection2();
	    			} else if (radioButton21.isChecked()) {
	    				CalculerPressionToutSuspenduSection21();
	    			} else if (radioButton225.isChecked()) {
	    				CalculerPressionToutSuspenduSection225();
	    			} 	    					    					    					    					    					    			
	    		}
	    		
	    		TextView textViewResultatAVBar = (TextView)findViewById(R.id.TextViewResultatAVBar);
	    		// Psi multiplies bar by 14.51 and rounds to a whole number, e.g. 2.2 bar shows as
	    		// 32 Psi. The one-decimal bar format also hides small double errors left by the
	    		// repeated subtractions.
	    		textViewResultatAVBar.setText(String.format("%.1f Bar",pressionAV));
	    		TextView textViewResultatAVPsi = (TextView)findViewById(R.id.TextViewResultatAVPsi);
	    		textViewResultatAVPsi.setText(String.format("%.0f Psi",pressionAV*14.51));
	    		TextView textViewResultatARBar = (TextView)findViewById(R.id.TextViewResultatARBar);
	    		textViewResultatARBar.setText(String.format("%.1f Bar",pressionAR));
	    		TextView textViewResultatARPsi = (TextView)findViewById(R.id.TextViewResultatARPsi);
	    		textViewResultatARPsi.setText(String.format("%.0f Psi",pressionAR*14.51));	    		
	        }
    	} catch(Exception e){
    		// Any exception stops the calculation at that point and is logged.
    		Log.e("Calcul Puissance",e.getMessage());
	    }
    }
       
    /**
     * Base semi-rigid table in bands 5 wide, each upper bound exclusive, from below 65 to 120 and
     * above. Example: 82 falls in the below-85 band, giving 2.2 and 2.8.
     */
    private void CalculerPressionSemiRigideSection18() {
		 if (poids<65) {
			 pressionAV = 1.9;
			 pressionAR = 2.4;
 	    	} else if (poids<70) {
			 pressionAV = 2.0;
			 pressionAR = 2.5;
 	    	} else if (poids<75) {
			 pressionAV = 2.1;
			 pressionAR = 2.6;
 	    	} else if (poids<80) {
			 pressionAV = 2.2;
			 pressionAR = 2.7;
 	    	} else if (poids<85) {
			 pressionAV = 2.2;
			 pressionAR = 2.8;
 	    	} else if (poids<90) {
			 pressionAV = 2.3;
			 pressionAR = 2.9;
 	    	} else if (poids<95) {
			 pressionAV = 2.4;
			 pressionAR = 3.0;
 	    	} else if (poids<100) {
			 pressionAV = 2.6;
			 pressionAR = 3.2;
 	    	} else if (poids<105) {
			 pressionAV = 2.7;
			 pressionAR = 3.3;
 	    	} else if (poids<110) {
			 pressionAV = 2.8;
			 pressionAR = 3.4;
 	    	} else if (poids<115) {
			 pressionAV = 2.9;
			 pressionAR = 3.5;
 	    	} else if (poids<120) {
			 pressionAV = 3.1;
			 pressionAR = 3.7;
 	    	} else {
			 pressionAV = 3.2;
			 pressionAR = 3.8;
    		}
    }
	 
  /**
   * The Section18 values lowered by 0.1 each, e.g. 82 gives 2.1 and 2.7.
   */
  private void CalculerPressionSemiRigideSection185() {
	  CalculerPressionSemiRigideSection18();
	  
	  pressionAV -= 0.1;
	  pressionAR -= 0.1;
   }  

  /**
   * Both lowered by 0.3, and pressionAV by 0.1 more only in the 70–75 band. Example: 72 gives 2.1
   * − 0.3 − 0.1 = 1.7 and 2.6 − 0.3 = 2.3.
   */
  private void CalculerPressionSemiRigideSection2() {
	  CalculerPressionSemiRigideSection18();
	  	  
	  pressionAV -= 0.3;
	  pressionAR -= 0.3;
	  if (poids>=70 && poids<75) {
		  pressionAV -= 0.1;
	  }
  }  

  /**
   * Both lowered by 0.4, plus 0.1 off pressionAV in the 70–75 band. Example: 72 gives 1.6 and 2.2.
   */
  private void CalculerPressionSemiRigideSection21() {
	  CalculerPressionSemiRigideSection18();
	  
	  pressionAV -= 0.4;
	  pressionAR -= 0.4;
	  if (poids>=70 && poids<75) {
		  pressionAV -= 0.1;
	  }
  }

  /**
   * The weight tests are cumulative thresholds, not bands. Example: 82 gives 2.2 − 0.5 = 1.7, and
   * 2.8 − 0.6 − 0.1 = 2.1, since only the 70 threshold is passed.
   */
  private void CalculerPressionSemiRigideSection225() {
	  CalculerPressionSemiRigideSection18();
	  
	  pressionAV -= 0.5;
	  pressionAR -= 0.6;
	  if (poids>=95) {
		  pressionAV -= 0.1;
	  }
	  if (poids>=70) {
		  pressionAR -= 0.1;
	  }	  
	  if (poids>=100) {
		  pressionAR -= 0.1;
	  }
  }  
  
  /**
   * Full-suspension base table with the same bands as the semi-rigid one but higher values.
   * Example: 82 gives 2.5 and 3.0.
   */
  private void CalculerPressionToutSuspenduSection18() {
		 if (poids<65) {
			 pressionAV = 2.1;
			 pressionAR = 2.3;
 	    	} else if (poids<70) {
			 pressionAV = 2.2;
			 pressionAR = 2.4;
 	    	} else if (poids<75) {
			 pressionAV = 2.3;
			 pressionAR = 2.6;
 	    	} else if (poids<80) {
			 pressionAV = 2.4;
			 pressionAR = 2.8;
 	    	} else if (poids<85) {
			 pressionAV = 2.5;
			 pressionAR = 3.0;
 	    	} else if (poids<90) {
			 pressionAV = 2.6;
			 pressionAR = 3.1;
 	    	} else if (poids<95) {
			 pressionAV = 2.7;
			 pressionAR = 3.2;
 	    	} else if (poids<100) {
			 pressionAV = 2.9;
			 pressionAR = 3.4;
 	    	} else if (poids<105) {
			 pressionAV = 3.0;
			 pressionAR = 3.5;
 	    	} else if (poids<110) {
			 pressionAV = 3.1;
			 pressionAR = 3.6;
 	    	} else if (poids<115) {
			 pressionAV = 3.2;
			 pressionAR = 3.7;
 	    	} else if (poids<120) {
			 pressionAV = 3.4;
			 pressionAR = 3.9;
 	    	} else {
			 pressionAV = 3.5;
			 pressionAR = 4.0;
    		}
    }
	 
	/**
	 * The Section18 values lowered by 0.1 each.
	 */
	private void CalculerPressionToutSuspenduSection185() {
		CalculerPressionToutSuspenduSection18();
		
		pressionAV -= 0.1;
		pressionAR -= 0.1;
	}
	
  /**
   * The 70–75 and 75-and-above tests never both apply. Example: 72 gives 2.3 − 0.4 = 1.9 and 2.6 −
   * 0.1 − 0.2 = 2.3; from 75 up the second value drops 0.4 in total.
   */
  private void CalculerPressionToutSuspenduSection2() {
	  CalculerPressionToutSuspenduSection18();
	  
	  pressionAV -= 0.4;
	  pressionAR -= 0.1;
	  if (poids>=70 && poids<75) {
		  pressionAR -= 0.2;
	  } 
	  if (poids>=75) {
		  pressionAR -= 0.3;
	  } 	  
  } 
  
  /**
   * The thresholds stack. Example: 106 gives 3.1 − 0.5 = 2.6 and 3.6 − 0.2 − 0.2 − 0.1 − 0.1 =
   * 3.0.
   */
  private void CalculerPressionToutSuspenduSection21() {
	  CalculerPressionToutSuspenduSection18();
	  
	  pressionAV -= 0.5;
	  pressionAR -= 0.2;
	  if (poids>=75) {
		  pressionAR -= 0.2;
	  } 
	  if (poids>=80) {
		  pressionAR -= 0.1;
	  } 
	  if (poids>=105) {
		  pressionAR -= 0.1;
	  }
  }
  
  /**
   * Five stacked thresholds lower pressionAR further as weight rises. Example: 82 gives 2.5 − 0.6
   * = 1.9, and 3.0 − 0.4 − 0.1 − 0.2 − 0.1 = 2.2, since the 65, 75 and 80 thresholds are passed.
   */
  private void CalculerPressionToutSuspenduSection225() {
	  CalculerPressionToutSuspenduSection18();
	  
	  pressionAV -= 0.6;
	  pressionAR -= 0.4;
	  if (poids>=90) {
		  pressionAV -= 0.1;
	  }
	  if (poids>=65) {
		  pressionAR -= 0.1;
	  } 
	  if (poids>=75) {
		  pressionAR -= 0.2;
	  } 
	  if (poids>=80) {
		  pressionAR -= 0.1;
	  }
	  if (poids>=85) {
		  pressionAR -= 0.1;
	  }
	  if (poids>=120) {
		  pressionAR -= 0.1;
	  }
  }  

}
