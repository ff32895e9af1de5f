/*
 * Builds the spinner adapters for the distance and speed conversion screens. Each entry pairs a
 * localized label from string resources with a key string. The spinner shows the label through
 * ElementSpinnerString.toString, and the activities later map the key back to a unit enum. The
 * keys here and in their RecupererEnumUnite methods must therefore stay identical.
 */
package fr.WeldaVia.SportCalculatorAd.Conversion;

import android.content.Context;
import android.widget.ArrayAdapter;

import fr.WeldaVia.SportCalculatorAd.R;

public class AlimenterSpinnerConversion 
{
	/**
	 * Returns a new adapter on each call holding four distance units in kilometre, metre, mile,
	 * yard order. Kilometre, at position 0, is what a fresh spinner shows selected.
	 */
	public static ArrayAdapter<ElementSpinnerString> AlimenterSpinnerDistance(Context context)
	{
		ArrayAdapter<ElementSpinnerString> spinnerArrayAdapter = new ArrayAdapter<ElementSpinnerString>(context, android.R.layout.simple_spinner_item
               , new ElementSpinnerString[] { new ElementSpinnerString(1, context.getString(R.string.UniteKilometre), "CleKilometre"),
       			new ElementSpinnerString(2, context.getString(R.string.UniteMetre), "CleMetre"),
       			new ElementSpinnerString(3, context.getString(R.string.UniteMile), "CleMile"),
       			new ElementSpinnerString(4, context.getString(R.string.UniteYard), "CleYard") });
       
       // The closed spinner uses simple_spinner_item, while the open list uses the dropdown layout
       // set here.
       spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
       
       return spinnerArrayAdapter;
	}
	
	/**
	 * Follows the same pattern with eight speed units, with km/h first.
	 */
	public static ArrayAdapter<ElementSpinnerString> AlimenterSpinnerVitesse(Context context)
	{
		ArrayAdapter<ElementSpinnerString> spinnerArrayAdapter = new ArrayAdapter<ElementSpinnerString>(context, android.R.layout.simple_spinner_item
               , new ElementSpinnerString[] { new ElementSpinnerString(1, context.getString(R.string.UniteKilometresParHeure), "CleKilometresParHeure"),
       			new ElementSpinnerString(2, context.getString(R.string.UniteKilometresParMinute), "CleKilometresParMinute"),
       			new ElementSpinnerString(3, context.getString(R.string.UniteMetresParMinute), "CleMetresParMinute"),
       			new ElementSpinnerString(4, context.getString(R.string.UniteMetresParSeconde), "CleMetresParSeconde"),
       			new ElementSpinnerString(5, context.getString(R.string.UniteMilesParHeure), "CleMilesParHeure"),
       			new ElementSpinnerString(6, context.getString(R.string.UniteMilesParMinute), "CleMilesParMinute"),
       			new ElementSpinnerString(7, context.getString(R.string.UniteYardsParMinute), "CleYardsParMinute"),
       			new ElementSpinnerString(8, context.getString(R.string.UniteYardsParSeconde), "CleYardsParSeconde") });
       
       spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
       
       return spinnerArrayAdapter;
	}
}
