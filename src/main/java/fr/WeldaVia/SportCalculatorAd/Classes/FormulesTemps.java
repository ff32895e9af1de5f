/*
 * Adds or subtracts two times, each given as separate hour, minute, second and millisecond fields,
 * and returns "HH:MM:SS" or "HH:MM:SS.mmm". Each unit is combined from the smallest up, carrying
 * or borrowing one into the next field.
 */
package fr.WeldaVia.SportCalculatorAd.Classes;

public final class FormulesTemps
{
	public static String AjouterDeuxTemps(int nbHeure, int nbMin, int nbSec, int nbMSec, int nbHeure2, int nbMin2, int nbSec2, int nbMSec2)
	{
		String sTemps = "";
		
		try
		{
			int nbHeureTotal = 0;
			int nbMinTotal   = 0;
			int nbSecTotal   = 0;
			int nbMSecTotal  = nbMSec + nbMSec2;
			
			// Only a single carry is taken per field, which holds while each input stays within
			// its normal range; 600 + 500 ms gives 1 s and 100 ms.
			if (nbMSecTotal >= 1000)
			{
				nbSecTotal  = 1;
				nbMSecTotal = nbMSecTotal - 1000;
			}
			
			nbSecTotal = nbSecTotal + nbSec + nbSec2;
			
			if (nbSecTotal >= 60)
			{
				nbMinTotal = 1;
				nbSecTotal = nbSecTotal - 60;
			}
			
			nbMinTotal = nbMinTotal + nbMin + nbMin2;
			
			if (nbMinTotal >= 60)
			{
				nbHeureTotal = 1;
				nbMinTotal = nbMinTotal - 60;
			}
			
			nbHeureTotal = nbHeureTotal + nbHeure + nbHeure2;
			
			// Milliseconds are shown only when non-zero, so 0 ms yields the shorter form.
			if (nbMSecTotal > 0)
			{
				sTemps = String.format("%02d:%02d:%02d.%03d", nbHeureTotal, nbMinTotal, nbSecTotal, nbMSecTotal);
			}
			else
			{
				sTemps = String.format("%02d:%02d:%02d", nbHeureTotal, nbMinTotal, nbSecTotal);
			}
		}
		catch(Exception e)
		{
		}
		
		return sTemps;
	}
	
	public static String SoustraireDeuxTemps(int nbHeure, int nbMin, int nbSec, int nbMSec, int nbHeure2, int nbMin2, int nbSec2, int nbMSec2)
	{
		String sTemps = "";
		
		try
		{
			int nbHeureTotal = 0;
			int nbMinTotal   = 0;
			int nbSecTotal   = 0;
			int nbMSecTotal  = nbMSec - nbMSec2;
			
			// Borrowing mirrors the carry: 200 − 700 ms gives −500, which becomes 500 ms with one
			// second taken from the seconds.
			if (nbMSecTotal < 0)
			{
				nbSecTotal = -1;
				nbMSecTotal = nbMSecTotal + 1000;
			}
			
			nbSecTotal = nbSecTotal + nbSec - nbSec2;
			
			if (nbSecTotal < 0)
			{
				nbMinTotal = -1;
				nbSecTotal = nbSecTotal + 60;
			}
			
			nbMinTotal = nbMinTotal + nbMin - nbMin2;
			
			if (nbMinTotal < 0)
			{
				nbHeureTotal = -1;
				nbMinTotal = nbMinTotal + 60;
			}
			
			nbHeureTotal = nbHeureTotal + nbHeure - nbHeure2;
			
			if (nbMSecTotal > 0)
			{
				sTemps = String.format("%02d:%02d:%02d.%03d", nbHeureTotal, nbMinTotal, nbSecTotal, nbMSecTotal);
			}
			else
			{
				sTemps = String.format("%02d:%02d:%02d", nbHeureTotal, nbMinTotal, nbSecTotal);
			}
		}
		catch(Exception e)
		{
		}
		
		return sTemps;
	}
}
