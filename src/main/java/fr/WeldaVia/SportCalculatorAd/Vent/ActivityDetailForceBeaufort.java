/*
 * Shows one Beaufort wind level at a time and lets the user step through levels 0 to 12. The
 * starting level comes from the "force" int extra. The left and right buttons change the shared
 * field force, and each change calls AfficherInfosBeaufort to rewrite the four text views from
 * string resources. The level is saved and restored across recreation. The views must be looked up
 * before the first display call in onCreate.
 */
package fr.WeldaVia.SportCalculatorAd.Vent;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import fr.WeldaVia.SportCalculatorAd.R;

public class ActivityDetailForceBeaufort extends Activity implements View.OnClickListener	
{	
	/**
	 * Current Beaufort level, 0 when no extra is given; the buttons in onClick keep it within 0 to
	 * 12.
	 */
	private int force = 0;
	
	private TextView tvForce,tvTerme,tvVitesse,tvDescription;
	private Button buttonGauche,buttonDroite;
	
	@Override
    public void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_force_beaufort);

        tvForce 		= (TextView)	findViewById(R.id.textViewForce);
        tvTerme 		= (TextView)	findViewById(R.id.TextViewTerme);
        tvVitesse 		= (TextView)	findViewById(R.id.TextViewVitesse);
        tvDescription 	= (TextView)	findViewById(R.id.TextViewDescription);
        
        buttonGauche 	= (Button) findViewById(R.id.buttonGauche);
        buttonDroite 	= (Button) findViewById(R.id.buttonDroite);
        
        buttonGauche.setOnClickListener(this);
        buttonDroite.setOnClickListener(this);
        
        Bundle extras = getIntent().getExtras();
        // The extra is not range-checked here; a value outside 0 to 12 matches no switch case, so
        // only the force label is set and the other three views keep their layout text.
        if (extras != null) {force = extras.getInt("force");}
        
		// Must follow the findViewById calls above, since it writes into all four text views.
		AfficherInfosBeaufort();
        
 		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
 	 	{
 			Animation animation = AnimationUtils.loadAnimation(this, R.anim.card_animation);
 			
 			LinearLayout card = (LinearLayout) findViewById(R.id.card);
 			if (card != null)						
 			{
 				card.startAnimation(animation);
 			 	
 				LinearLayout card2 = (LinearLayout) findViewById(R.id.card2);
 				if (card2 != null)						
 	 				card2.startAnimation(animation);
 	 		}
 	 	}

		try
		{
			AdView adView = (AdView) this.findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder()
								.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
								.addTestDevice("TEST_DEVICE_ID")
								.build();
			adView.loadAd(adRequest);
		}
		catch (Exception e) {}
    }
	
    public void onConfigurationChange(View v)
	{}
	
 	@Override   
 	protected void onSaveInstanceState(Bundle savedInstanceState) 
 	{
 		super.onSaveInstanceState(savedInstanceState);
		
 		// Saved so that recreation reopens on the level the user navigated to, not the one from
 		// the extra.
 		savedInstanceState.putInt("force", force);
  	}
 	
 	@Override
 	protected void onRestoreInstanceState(Bundle savedInstanceState) 
 	{			
 		// Runs after onCreate has shown the extra's level, so the display is refreshed with the
 		// saved one.
 		force = savedInstanceState.getInt("force");
 		AfficherInfosBeaufort();
 	}
 	 	
	@Override
	public void onClick(View v) 
	{
		int id = v.getId();			
		
		switch (id)
		{			
			// Left steps down and right steps up, and each refreshes only when the move stays in
			// range. At force 0 a left click does nothing, and at 12 a right click does nothing.
			case R.id.buttonGauche :
				if (force > 0) 
				{
					force--; 
					AfficherInfosBeaufort();
				}
			break;	
							
			case R.id.buttonDroite :
				if (force < 12)
				{
					force++;
					AfficherInfosBeaufort();
				}
			break;
		}			
	}
	
	/**
	 * Sets the heading, then picks the term, the knot range and the description for the current
	 * level. For example, force 5 shows the Beaufort_5 texts and "17-21" followed by the knots
	 * unit string.
	 */
	private void AfficherInfosBeaufort()
	{
		// %d takes the int field, so level 3 gives the Force string followed by " 3".
		final String txtForce = String.format("%s %d",getString(R.string.Force),force);
		tvForce.setText(txtForce);	
	
		switch (force)
		{
			case 12:
				tvTerme.setText(getString(R.string.Beaufort_12));
				// The ranges are literal text in the format string, and only the speed label and
				// unit come from resources; level 12 uses the open bound ">64" and level 0 uses
				// "<1".
				tvVitesse.setText(String.format("%s >64 %s",getString(R.string.Vitesse),getString(R.string.ns)));
				tvDescription.setText(getString(R.string.Beaufort_12_Description));
				break;
					
			case 11:
				tvTerme.setText(getString(R.string.Beaufort_11));
				tvVitesse.setText(String.format("%s 56-63 %s",getString(R.string.Vitesse),getString(R.string.ns)));
				tvDescription.setText(getString(R.string.Beaufort_11_Description));
				break;
						
			case 10:
				tvTerme.setText(getString(R.string.Beaufort_10));
				tvVitesse.setText(String.format("%s 48-55 %s",getString(R.string.Vitesse),getString(R.string.ns)));
				tvDescription.setText(getString(R.string.Beaufort_10_Description));
				break;
									
			case 9:
				tvTerme.setText(getString(R.string.Beaufort_9));
				tvVitesse.setText(String.format("%s 41-47 %s",getString(R.string.Vitesse),getString(R.string.ns)));
				tvDescription.setText(getString(R.string.Beaufort_9_Description));
				break;
									
			case 8:
				tvTerme.setText(getString(R.string.Beaufort_8));
				tvVitesse.setText(String.format("%s 34-40 %s",getString(R.string.Vitesse),getString(R.string.ns)));
				tvDescription.setText(getString(R.string.Beaufort_8_Description));
				break;
									
			case 7:
				tvTerme.setText(getString(R.string.Beaufort_7));
				tvVitesse.setText(String.format("%s 28-33 %s",getString(R.string.Vitesse),getString(R.string.ns)));
				tvDescription.setText(getString(R.string.Beaufort_7_Description));
				break;
									
			case 6:
				tvTerme.setText(getString(R.string.Beaufort_6));
				tvVitesse.setText(String.format("%s 22-27 %s",getString(R.string.Vitesse),getString(R.string.ns)));
				tvDescription.setText(getString(R.string.Beaufort_6_Description));
				break;
									
			case 5:
				tvTerme.setText(getString(R.string.Beaufort_5));
				tvVitesse.setText(String.format("%s 17-21 %s",getString(R.string.Vitesse),getString(R.string.ns)));
				tvDescription.setText(getString(R.string.Beaufort_5_Description));
				break;
									
			case 4:
				tvTerme.setText(getString(R.string.Beaufort_4));
				tvVitesse.setText(String.format("%s 11-16 %s",getString(R.string.Vitesse),getString(R.string.ns)));
				tvDescription.setText(getString(R.string.Beaufort_4_Description));
				break;
									
			case 3:
				tvTerme.setText(getString(R.string.Beaufort_3));
				tvVitesse.setText(String.format("%s 7-10 %s",getString(R.string.Vitesse),getString(R.string.ns)));
				tvDescription.setText(getString(R.string.Beaufort_3_Description));
				break;
		
			case 2:
				tvTerme.setText(getString(R.string.Beaufort_2));
				tvVitesse.setText(String.format("%s 4-6 %s",getString(R.string.Vitesse),getString(R.string.ns)));
				tvDescription.setText(getString(R.string.Beaufort_2_Description));
				break;
									
			case 1:
				tvTerme.setText(getString(R.string.Beaufort_1));
				tvVitesse.setText(String.format("%s 1-3 %s",getString(R.string.Vitesse),getString(R.string.ns)));
				tvDescription.setText(getString(R.string.Beaufort_1_Description));
				break;
									
			case 0:
				tvTerme.setText(getString(R.string.Beaufort_0));
				tvVitesse.setText(String.format("%s <1 %s",getString(R.string.Vitesse),getString(R.string.ns)));
				tvDescription.setText(getString(R.string.Beaufort_0_Description));
				break;
		}
	}
}
