/*
 * Formats hour, minute and second values as "HH:MM:SS". An overload also appends the milliseconds.
 * Each part is truncated to an int and gets a leading "0" when it is below 10, so 1, 5 and 7.9
 * give "01:05:07".
 */
package fr.WeldaVia.SportCalculatorAd.Classes;

import android.util.Log;

public final class ConversionTemps
{
	public static String Convertir(double Heures, double Minutes, double Secondes)
	{
		String sChaine = "";
		
		try
		{
			// Only the leading zero depends on the value. Parts of 100 or more print in full, so
			// 123 hours gives "123:...".
			if (Heures < 10.0)
			{
				sChaine = "0" + (int) Heures + ":";
			}
			else
			{
				sChaine = (int) Heures + ":";
			}
			
			if (Minutes < 10.0)
			{
				sChaine = sChaine + "0" + (int) Minutes + ":";
			}
			else
			{
				sChaine = sChaine + (int) Minutes + ":";
			}
			
			if (Secondes < 10.0)
			{
				sChaine = sChaine + "0" + (int) Secondes;
			}
			else
			{
				sChaine = sChaine + (int) Secondes;
			}
		}
		catch (Exception e)
		{
			// On any exception the result falls back to a zero time and the error is logged.
			sChaine = "00:00:00";
			
			Log.e("ConversionTemps.Convertir", e.toString());			
		}
		
		return sChaine;
	}
	
	/**
	 * Same layout, then "." and the milliseconds zero-padded to three digits, so 45 ms gives
	 * ".045".
	 */
	public static String Convertir(double Heures, double Minutes, double Secondes, double Millisecondes)
	{
		String sChaine = "";
		
		try
		{
			if (Heures < 10.0)
			{
				sChaine = "0" + (int) Heures + ":";
			}
			else
			{
				sChaine = (int) Heures + ":";
			}
			
			if (Minutes < 10.0)
			{
				sChaine = sChaine + "0" + (int) Minutes + ":";
			}
			else
			{
				sChaine = sChaine + (int) Minutes + ":";
			}
			
			if (Secondes < 10.0)
			{
				sChaine = sChaine + "0" + (int) Secondes;
			}
			else
			{
				sChaine = sChaine + (int) Secondes;
			}
			
			sChaine = sChaine + ".";
			
			sChaine = sChaine + String.format("%03d", (int) Millisecondes);
		}
		catch (Exception e)
		{
			sChaine = "00:00:00.000";
			
			Log.e("ConversionTemps.Convertir", e.toString());
		}
		
		return sChaine;
	}
}
