/*
 * Builds a windsurf sail-size table for the rider weight handed over by the previous screen.
 * onCreate reads the "poids" extra, looks up the table and button, animates the cards, loads an
 * ad, and then calls RemplirTableVoileWindsurf. That method adds a header row and then calls
 * AjouterUneLigne for each listed wind speed. Each row shows the speed in knots, the same speed in
 * km/h or mph, and the sail surface FormulesVent computes from poids. The fields poids, largeur
 * and voile_table are shared by both row builders, so they must be set before the table is filled.
 */
package fr.WeldaVia.SportCalculatorAd.Vent;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import fr.WeldaVia.SportCalculatorAd.Classes.FormulesVent;
import fr.WeldaVia.SportCalculatorAd.MainActivity;
import fr.WeldaVia.SportCalculatorAd.R;

public class ActivityAffichageVoileWindsurf extends Activity implements View.OnClickListener	
{
	/**
	 * Rider weight from the "poids" extra; it stays 0 when the intent carries no extras, and every
	 * row's sail surface is computed from it.
	 */
	double poids = 0;
	/**
	 * Width passed to setWidth for every cell, header included, so the three columns line up.
	 */
	int largeur = 55;
	
	TableLayout voile_table;
	Button buttonGraphe;
	
	@Override
    public void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        setContentView(R.layout.affichage_voile_windsurf);

		// The key "poids" matches the one ActivityChoixParametresWindsurf puts on its intent.
		Bundle extras = getIntent().getExtras();
        if (extras != null) {poids = extras.getDouble("poids");}
        
        // If a lookup or the listener call throws, the error is logged and onCreate goes on; with
        // voile_table null, each row builder then logs its own error instead of adding a row.
        try
        {
        	voile_table 	= (TableLayout) 	findViewById(R.id.braquets_table);
        	
        	buttonGraphe = (Button) 	findViewById(R.id.buttonGraphe);
        	buttonGraphe.setOnClickListener(this);
        }
        catch (Exception e)	{Log.e("Erreur", e.toString());}
		
 		// The card animation only runs on Honeycomb or later; one Animation object is started on
 		// card and, only when card exists, on card2.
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
 		
		// Any exception while finding the ad view or loading the ad is swallowed, so the table is
		// still built without an ad.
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
		
		// Called last so the rows use the poids read from the extras above; the boolean argument
		// is not read by the method.
		RemplirTableVoileWindsurf(true);
    }	
	
	
 	@Override   
 	protected void onSaveInstanceState(Bundle savedInstanceState) 
 	{
 		super.onSaveInstanceState(savedInstanceState);
		// Stored under the same key as the intent extra so the weight survives recreation.
		savedInstanceState.putDouble("poids",poids);
  	}
 	
 	@Override
 	protected void onRestoreInstanceState(Bundle savedInstanceState) 
 	{			
 		// By the time this runs onCreate has already built the table, so only the field is updated
 		// here.
 		poids = savedInstanceState.getDouble("poids");}

	@Override
	public void onClick(View v) 
	{
		int id = v.getId();			
		
		switch (id)
		{			
			case R.id.buttonGraphe :	
				break;			
		}			
	}
	
	/**
	 * Adds a bold header row (knots, km/h, size), then twelve data rows from 8 to 30 knots in
	 * steps of 2. The header has its own try block, so a failure there is logged and the data rows
	 * are still attempted.
	 */
	void RemplirTableVoileWindsurf(boolean b)
	{        		
        try
        {
        	TableRow 		rowDeLaTable 	= new TableRow(this);

        	TextView 		tv1 = new TextView(this);
        	tv1.setTextAppearance(getApplicationContext(), R.style.TexteBlanc);
        	
        	TextView 		tv2 = new TextView(this);
        	tv2.setTextAppearance(getApplicationContext(), R.style.TexteBlanc);
        	
        	TextView 		tv3 = new TextView(this);
        	tv3.setTextAppearance(getApplicationContext(), R.style.TexteBlanc);
        	
       		tv1.setText(getString(R.string.noeuds));  
        	tv2.setText(getString(R.string.kmh));
        	tv3.setText(getString(R.string.Size));
        	    		
       		tv1.setTypeface(null,Typeface.BOLD);
       		tv2.setTypeface(null,Typeface.BOLD);
       		tv3.setTypeface(null,Typeface.BOLD);
       		
       		tv1.setGravity(Gravity.CENTER_HORIZONTAL);
       		tv2.setGravity(Gravity.CENTER_HORIZONTAL);
       		tv3.setGravity(Gravity.CENTER_HORIZONTAL);
       		
       		tv1.setWidth(largeur);
        	tv2.setWidth(largeur);
        	tv3.setWidth(largeur);
      		
      		// Only the first column gets a left padding of 5, the same as in the data rows.
      		tv1.setPadding( 5, 0, 0, 0);
        
        	rowDeLaTable.addView(tv1);
        	rowDeLaTable.addView(tv2);
        	rowDeLaTable.addView(tv3);
        	
        	// Rows are appended in call order, so the header must be added before the
        	// AjouterUneLigne calls.
        	voile_table.addView(rowDeLaTable, new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
		} 
		catch (Exception exceptionSurRemplissageTable) {Log.e("Erreur",exceptionSurRemplissageTable.toString());}
        
		AjouterUneLigne(8);
		AjouterUneLigne(10);
		AjouterUneLigne(12);
		AjouterUneLigne(14);
		AjouterUneLigne(16);
		AjouterUneLigne(18);
		AjouterUneLigne(20);
		AjouterUneLigne(22);
		AjouterUneLigne(24);
		AjouterUneLigne(26);
		AjouterUneLigne(28);		
		AjouterUneLigne(30);
	}
	
	/**
	 * Builds one row for a wind speed in knots. Column one is the speed with no decimals. Column
	 * two is FormulesVent.ConvertirVitesseEnKmh scaled by the unit factor. Column three is
	 * FormulesVent.CalculVoileWindsurf for poids with both flags false. Any exception is logged
	 * and that row is skipped.
	 */
	private void AjouterUneLigne(double vitesseVentNoeuds)
	{
    	try
    	{
        	TableRow 		rowDeLaTable 	= new TableRow(this);
        	
        	TextView 		tv1 = new TextView(this);
        	tv1.setTextAppearance(getApplicationContext(), R.style.TexteBlancPetit);
        	
        	TextView 		tv2 = new TextView(this);
        	tv2.setTextAppearance(getApplicationContext(), R.style.TexteBlancPetit);
        	
        	TextView 		tv3 = new TextView(this);
        	tv3.setTextAppearance(getApplicationContext(), R.style.TexteBlancPetit);
        	
  			// A factor of 1.0 keeps km/h; with imperial units the km/h value is divided by
  			// MainActivity.CST_UN_MILE_EN_KM to give miles per hour.
  			double coeffConversionUnite = 1.0;
        	if (MainActivity.bUnitesInternationales == false)
        			coeffConversionUnite = 1.0 / MainActivity.CST_UN_MILE_EN_KM;
        		
       		// "%.0f" prints 8.0 as "8"; String.format uses the default locale, so the one-decimal
       		// columns may show a comma as the separator.
       		String sTexteCellule = String.format("%.0f", vitesseVentNoeuds);   
        	tv1.setText(sTexteCellule);
        	
    		double dVitessekmh = FormulesVent.ConvertirVitesseEnKmh(vitesseVentNoeuds) * coeffConversionUnite; 
        	sTexteCellule = String.format("%.1f", dVitessekmh);
        	tv2.setText(sTexteCellule);
        	
        	double dSurfaceVoile = FormulesVent.CalculVoileWindsurf(poids, vitesseVentNoeuds,false, false);
        	sTexteCellule = String.format("%.1f", dSurfaceVoile);
        	tv3.setText(sTexteCellule);
  			
    		tv1.setTypeface(null,Typeface.BOLD);
      		tv2.setTypeface(null,Typeface.BOLD);
    		tv3.setTypeface(null,Typeface.BOLD);
    		
    		tv1.setGravity(Gravity.CENTER_HORIZONTAL);
       		tv2.setGravity(Gravity.CENTER_HORIZONTAL);
       		tv3.setGravity(Gravity.CENTER_HORIZONTAL);
    		
    		tv1.setWidth(largeur);
        	tv2.setWidth(largeur);
        	tv3.setWidth(largeur);
        			
    		tv1.setPadding( 5, 0, 0, 0);
    		
    		rowDeLaTable.addView(tv1);
    		rowDeLaTable.addView(tv2);
    		rowDeLaTable.addView(tv3);
    		
    		voile_table.addView(rowDeLaTable, new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
    	} 
    	catch (Exception e){Log.e("Erreur",e.toString());}
	}
}
