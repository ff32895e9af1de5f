package fr.WeldaVia.SportCalculatorAd.Classes;

import android.util.Log;

public class FormulesCAP
{
	/**
	 * Lists cumulative split times every distancePassage metres, one per line, the last at the total
	 * distance. For example, 1000 total with 400 steps lists the marks 400, 800 and 1000.
	 */
	public static String CalculerTempsPassage(int distanceTotale, double dVitesse, int distancePassage) 
	{    
		String chaine = "";
		
		try
		{
		    int nb = 0; 
		    int distanceFinal = 0;
		    
		    while (distanceFinal < distanceTotale)
		    {
		    	nb++;
		        distanceFinal = Math.min(distanceFinal + distancePassage, distanceTotale);
		
		        if (nb > 1) 
		        { 
		        	chaine = chaine + "\r\n"; 
		        }
		        
		        // The label is always at least 10 characters (digit, "m:" and 7 spaces), so
		        // substring never throws and the times line up in a column.
		        chaine = chaine + (distanceFinal + "m:       ").substring(0, 10) + FormulesVelo.CalculTempsParcoursSansMillisecondes(dVitesse, distanceFinal / 1000.0);
		    }
		    
		    if (distanceFinal < distanceTotale) 
		    { 
		    	chaine = chaine + (distanceTotale + "m:       ").substring(0, 10) + FormulesVelo.CalculTempsParcoursSansMillisecondes(dVitesse, distanceTotale / 1000.0); 
		    }
		}
		catch (Exception e)
		{
			Log.e("CalculerTempsPassage", e.toString());
		}
		
		return chaine;
	}
}
