/*
 * Holds the unit enums and the arithmetic for speed and distance conversion. Each method first
 * brings the value to a pivot unit, km/h or km, with one switch. It then converts from that pivot
 * to the target with a second switch, so a new unit needs one case in each.
 */
package fr.WeldaVia.SportCalculatorAd.Conversion;

public class Conversion 
{
	public enum UniteDistance {CleKilometre, CleMetre, CleMile, CleYard};
	public enum UniteVitesse {CleKilometresParHeure, CleKilometresParMinute, CleMetresParMinute, CleMetresParSeconde, CleMilesParHeure, CleMilesParMinute, CleYardsParMinute, CleYardsParSeconde};
	public enum UniteTemperature {CleCelsius, CleFahrenheit, CleKelvin};
	
	/**
	 * Kilometres in one international mile. Yard conversions go through it and MILE_EN_YARD, so
	 * one yard is 1.609344 / 1760 = 0.0009144 km.
	 */
	private static double MILE_EN_KM = 1.609344;
	
	private static double MILE_EN_YARD = 1760.0;
	
	/**
	 * Conversion de vitesse
	 */
	public static double ConversionVitesse(Double vitesse, UniteVitesse uniteOrigine, UniteVitesse uniteDeConversion)
	{
		double valeurARetourner = 0.0;
		
		try
		{
			double valeurRameneeEnKMH = 0.0;
			
			// Conversion en km/h
			switch(uniteOrigine)
			{
			case CleKilometresParHeure:
				valeurRameneeEnKMH = vitesse;
				break;
			case CleKilometresParMinute:
				valeurRameneeEnKMH = vitesse * 60.0;
				break;
			case CleMetresParMinute:
				valeurRameneeEnKMH = vitesse * 60.0 / 1000.0;
				break;
			case CleMetresParSeconde:
				valeurRameneeEnKMH = vitesse * 3600.0 / 1000.0;
				break;
			case CleMilesParHeure:
				valeurRameneeEnKMH = vitesse * MILE_EN_KM;
				break;
			case CleMilesParMinute:
				valeurRameneeEnKMH = vitesse * MILE_EN_KM * 60;
				break;
			case CleYardsParMinute:
				// Converts yards to km through the mile, then multiplies by 60 minutes per hour.
				// 1760 yd/min gives 1.609344 * 60 ≈ 96.56 km/h.
				valeurRameneeEnKMH = vitesse * MILE_EN_KM / MILE_EN_YARD * 60.0;
				break;
			case CleYardsParSeconde:
				valeurRameneeEnKMH = vitesse * MILE_EN_KM / MILE_EN_YARD * 3600.0;
				break;
			}
			
			// Conversion en l'unité demandée
			switch(uniteDeConversion)
			{
			case CleKilometresParHeure:
				valeurARetourner = valeurRameneeEnKMH;
				break;
			case CleKilometresParMinute:
				valeurARetourner = valeurRameneeEnKMH / 60.0;
				break;
			case CleMetresParMinute:
				// Multiplying km/h by 1000 gives metres per hour, and dividing by 60 gives metres
				// per minute: 36 km/h gives 600 m/min.
				valeurARetourner = 1000 * valeurRameneeEnKMH / 60.0;
				break;
			case CleMetresParSeconde:
				valeurARetourner = 1000 * valeurRameneeEnKMH / 3600.0;
				break;
			case CleMilesParHeure:
				valeurARetourner = valeurRameneeEnKMH / MILE_EN_KM;
				break;
			case CleMilesParMinute:
				valeurARetourner = valeurRameneeEnKMH / MILE_EN_KM / 60.0;
				break;
			case CleYardsParMinute:
				valeurARetourner = valeurRameneeEnKMH / MILE_EN_KM * MILE_EN_YARD / 60.0;
				break;
			case CleYardsParSeconde:
				valeurARetourner = valeurRameneeEnKMH / MILE_EN_KM * MILE_EN_YARD / 3600.0;
				break;
			}	
		}
		catch (Exception ExeConversionVitesse)
		{
			valeurARetourner = 0.0;
		}
		
		return valeurARetourner;
	}
	
	/**
	 * Conversion de distance
	 */
	public static double ConversionDistance(double distance, UniteDistance uniteOrigine, UniteDistance uniteDeConversion)
	{
		double valeurARetourner = 0.0;
		
		try
		{
			double valeurRameneeEnKM = 0.0;
			
			// Conversion en km
			switch(uniteOrigine)
			{
			case CleKilometre:
				valeurRameneeEnKM = distance;
				break;
			case CleMetre:
				valeurRameneeEnKM = distance / 1000.0;
				break;
			case CleMile:
				valeurRameneeEnKM = distance * MILE_EN_KM;
				break;
			case CleYard:
				valeurRameneeEnKM = MILE_EN_KM * distance / MILE_EN_YARD;
				break;
			}
			
			// Conversion en l'unité demandée
			switch(uniteDeConversion)
			{
			case CleKilometre:
				valeurARetourner = valeurRameneeEnKM;
				break;
			case CleMetre:
				valeurARetourner = valeurRameneeEnKM * 1000.0;
				break;
			case CleMile:
				valeurARetourner = valeurRameneeEnKM / MILE_EN_KM;
				break;
			case CleYard:
				valeurARetourner = valeurRameneeEnKM / MILE_EN_KM * MILE_EN_YARD;
				break;
			}
		}
		catch (Exception exce)
		{
			valeurARetourner = 0.0;
		}
		
		return valeurARetourner;
	}
}
