/*
 * Builds the ArrayAdapters for the wheel, chainring and sprocket spinners, and maps a chainring
 * tooth count back to its position in the chainring list. Each entry is an ElementSpinnerDouble:
 * the spinner shows its toString label, and the calculator reads its value. The chainring list and
 * the lookup switch must stay in step, because the switch returns the array index of each listed
 * count. Adding, removing or reordering a chainring entry therefore means changing both.
 */
package fr.WeldaVia.SportCalculatorAd.Cadence;

import android.content.Context;
import android.widget.ArrayAdapter;

import fr.WeldaVia.SportCalculatorAd.R;

public class AlimenterSpinnerCyclisme 
{			
	/**
	 * Wheel labels come from string resources, so they follow the device language. Each entry's
	 * value is what the speed screen reads as the wheel circumference.
	 */
	public static ArrayAdapter<ElementSpinnerDouble> AlimenterSpinnerRoue(Context context) 
	{
		ArrayAdapter<ElementSpinnerDouble> spinnerArrayAdapter = new ArrayAdapter<ElementSpinnerDouble>
		(
			context, 
			android.R.layout.simple_spinner_item,
			new ElementSpinnerDouble[]
			{
				new ElementSpinnerDouble(1, context.getString(R.string.Route700), 2.1),
				new ElementSpinnerDouble(2, context.getString(R.string.Route650), 1.97),
				new ElementSpinnerDouble(3, context.getString(R.string.VTT26), 2.06),
				new ElementSpinnerDouble(4, context.getString(R.string.VTT275), 2.15),
				new ElementSpinnerDouble(4, context.getString(R.string.VTT29), 2.28)
			}
		);
   		// The drop-down layout is used for the open list, while simple_spinner_item is used for
   		// the closed spinner.
   		spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		return spinnerArrayAdapter;
	}		
	/**
	 * The "--" entry at index 0 carries 0.0, which the speed screen rejects as no chainring. Tooth
	 * counts then run from 55 down to 20, so each entry's id equals its array index, which
	 * RecupererIdentifiantSuivantNbDentsPlateau relies on.
	 */
	public static ArrayAdapter<ElementSpinnerDouble>  AlimenterSpinnerPlateau(Context context, Boolean vAvecAucun, String vTypeRoue)
	{
		ElementSpinnerDouble[] tableau = new ElementSpinnerDouble[]
		{
			// Option aucun
			new ElementSpinnerDouble(0, "-- " + context.getString(R.string.dents), 0.0),
		
			// Plateaux route
			new ElementSpinnerDouble(1,  "55 " + context.getString(R.string.dents), 55.0),
			new ElementSpinnerDouble(2,  "54 " + context.getString(R.string.dents), 54.0),
			new ElementSpinnerDouble(3,  "53 " + context.getString(R.string.dents), 53.0),
			new ElementSpinnerDouble(4,  "52 " + context.getString(R.string.dents), 52.0),
			new ElementSpinnerDouble(5,  "51 " + context.getString(R.string.dents), 51.0),
			new ElementSpinnerDouble(6,  "50 " + context.getString(R.string.dents), 50.0),
			new ElementSpinnerDouble(7,  "48 " + context.getString(R.string.dents), 48.0),
			new ElementSpinnerDouble(8,  "46 " + context.getString(R.string.dents), 46.0),
			new ElementSpinnerDouble(9,  "44 " + context.getString(R.string.dents), 44.0),
			new ElementSpinnerDouble(10, "42 " + context.getString(R.string.dents), 42.0),
			new ElementSpinnerDouble(11, "40 " + context.getString(R.string.dents), 40.0),
			new ElementSpinnerDouble(12, "39 " + context.getString(R.string.dents), 39.0),
			new ElementSpinnerDouble(13, "38 " + context.getString(R.string.dents), 38.0),
			new ElementSpinnerDouble(14, "36 " + context.getString(R.string.dents), 36.0),
			new ElementSpinnerDouble(15, "34 " + context.getString(R.string.dents), 34.0),
			new ElementSpinnerDouble(16, "32 " + context.getString(R.string.dents), 32.0),
			new ElementSpinnerDouble(17, "30 " + context.getString(R.string.dents), 30.0),
			new ElementSpinnerDouble(18, "28 " + context.getString(R.string.dents), 28.0),
			new ElementSpinnerDouble(19, "26 " + context.getString(R.string.dents), 26.0),
			new ElementSpinnerDouble(20, "24 " + context.getString(R.string.dents), 24.0),
			new ElementSpinnerDouble(21, "22 " + context.getString(R.string.dents), 22.0),
			new ElementSpinnerDouble(22, "20 " + context.getString(R.string.dents), 20.0)
		};
		
		ArrayAdapter<ElementSpinnerDouble> spinnerArrayAdapter = new ArrayAdapter<ElementSpinnerDouble>(context, android.R.layout.simple_spinner_item, tableau);
   		spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    	return spinnerArrayAdapter;
	}
	
	/**
	 * Sprockets run upward from 11 to 36 teeth with no zero entry, so every selection has a
	 * positive value and the speed screen does no extra check on it.
	 */
	public static ArrayAdapter<ElementSpinnerDouble>  AlimenterSpinnerPignon(Context context) 
	{
		ArrayAdapter<ElementSpinnerDouble> spinnerArrayAdapter = new ArrayAdapter<ElementSpinnerDouble>
		(
			context, 
			android.R.layout.simple_spinner_item, 
			new ElementSpinnerDouble[]
			{				
				new ElementSpinnerDouble(1, "11 " + context.getString(R.string.dents), 11.0),
				new ElementSpinnerDouble(2, "12 " + context.getString(R.string.dents), 12.0),
				new ElementSpinnerDouble(3, "13 " + context.getString(R.string.dents), 13.0),
				new ElementSpinnerDouble(4, "14 " + context.getString(R.string.dents), 14.0),
				new ElementSpinnerDouble(5, "15 " + context.getString(R.string.dents), 15.0),
				new ElementSpinnerDouble(6, "16 " + context.getString(R.string.dents), 16.0),
				new ElementSpinnerDouble(7, "17 " + context.getString(R.string.dents), 17.0),
				new ElementSpinnerDouble(8, "18 " + context.getString(R.string.dents), 18.0),
				new ElementSpinnerDouble(9, "19 " + context.getString(R.string.dents), 19.0),
				new ElementSpinnerDouble(10, "20 " + context.getString(R.string.dents), 20.0),
				new ElementSpinnerDouble(11, "21 " + context.getString(R.string.dents), 21.0),
				new ElementSpinnerDouble(12, "23 " + context.getString(R.string.dents), 23.0),
				new ElementSpinnerDouble(13, "25 " + context.getString(R.string.dents), 25.0),
				new ElementSpinnerDouble(14, "27 " + context.getString(R.string.dents), 27.0),
				new ElementSpinnerDouble(15, "28 " + context.getString(R.string.dents), 28.0),
				new ElementSpinnerDouble(16, "29 " + context.getString(R.string.dents), 29.0),
				new ElementSpinnerDouble(17, "30 " + context.getString(R.string.dents), 30.0),
				new ElementSpinnerDouble(18, "32 " + context.getString(R.string.dents), 32.0),
				new ElementSpinnerDouble(19, "34 " + context.getString(R.string.dents), 34.0),
				new ElementSpinnerDouble(20, "36 " + context.getString(R.string.dents), 36.0),
			}
		);
   		spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    	return spinnerArrayAdapter;
	}
	
	/**
	 * Returns the chainring list index for a tooth count, e.g. 44 gives 9, the position of the
	 * 44-tooth entry. A count not in the list, such as 45 or 0, leaves identifiant at 0, the "--"
	 * entry, which callers treat as no match.
	 */
	public static int RecupererIdentifiantSuivantNbDentsPlateau(int nbDents)
	{
		int identifiant = 0;
		
		switch(nbDents)
		{
			case 55:
				identifiant = 1;
				break;
			case 54:
				identifiant = 2;
				break;
			case 53:
				identifiant = 3;
				break;
			case 52:
				identifiant = 4;
				break;
			case 51:
				identifiant = 5;
				break;
			case 50:
				identifiant = 6;
				break;
			case 48:
				identifiant = 7;
				break;
			case 46:
				identifiant = 8;
				break;
			case 44:
				identifiant = 9;
				break;
			case 42:
				identifiant = 10;
				break;
			case 40:
				identifiant = 11;
				break;
			case 39:
				identifiant = 12;
				break;
			case 38:
				identifiant = 13;
				break;
			case 36:
				identifiant = 14;
				break;
			case 34:
				identifiant = 15;
				break;
			case 32:
				identifiant = 16;
				break;
			case 30:
				identifiant = 17;
				break;
			case 28:
				identifiant = 18;
				break;
			case 26:
				identifiant = 19;
				break;
			case 24:
				identifiant = 20;
				break;
			case 22:
				identifiant = 21;
				break;
			case 20:
				identifiant = 22;
				break;
		}
		
		// The result is meant for Spinner.setSelection on an adapter built by
		// AlimenterSpinnerPlateau; used with another list it would select an unrelated item.
		return identifiant;
	}
}
