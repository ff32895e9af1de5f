/*
 * Converts between km/h and knots through a MainActivity constant, and gives a Beaufort estimate
 * and a windsurf ratio of weight over knots. All methods are static and stateless.
 */
package fr.WeldaVia.SportCalculatorAd.Classes;

import fr.WeldaVia.SportCalculatorAd.MainActivity;

public final class FormulesVent 
{
	public static double ConvertirVitesseEnNoeuds(double VitesseEnKm)
	{
		double dResultat = 0.0; 
		
		try
		{
			dResultat = VitesseEnKm / MainActivity.CST_UN_MILLE_MARIN_EN_KM;
		}
		catch (Exception e)
		{
		}
		
		return dResultat;
	}
	
	public static double ConvertirVitesseEnKmh(double VitesseNoeuds)
	{
		double dResultat = 0.0; 
		
		try
		{
			dResultat = VitesseNoeuds * MainActivity.CST_UN_MILLE_MARIN_EN_KM;
		}
		catch (Exception e)
		{
		}
		
		return dResultat;
	}	
	
	public static int CalculBeaufortDepuisKmH(double VitesseKmH)
	{		
		int i = 0;
		
		try
		{
		    // Cube root of v² / 9, truncated: 27 gives 81^(1/3) ≈ 4.33, so 4.
		    i = (int) Math.pow(Math.pow(VitesseKmH, 2) / 9.0, 1.0 / 3.0);
		}
		catch (Exception e)
		{			
		}
		
	    return i;
	}
	
	public static double CalculVoileWindsurf(double dPoids, double dVitesseNoeuds, boolean bMinimum, boolean bMaximum)
	{
		double dRetour = 0.0;
		double dCoeff  = 1.34;
		
		if (bMinimum) { dCoeff = 1.0; }
		// bMaximum is checked last, so it wins when both flags are set; 75 at 15 gives 5 × 1.34 =
		// 6.7.
		if (bMaximum) { dCoeff = 1.8; }
		
		dRetour = (dPoids / dVitesseNoeuds) * dCoeff; 
		
		return dRetour;
	}
}
