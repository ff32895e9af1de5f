/*
 * Cycling calculators: speed, climbing rate and distance from "HH:MM:SS" durations, and ride times
 * formatted from speed and distance. It also splits power estimates into gravity, air and rolling
 * terms, and covers gearing, cadence and a few fitness and temperature formulas. Durations are
 * read by adding a fixed date and "Z" so Time.parse3339 accepts them. They are written by the two
 * CalculTempsParcours methods, which the climbing-rate conversion and the running split list
 * reuse. All methods are static and share no state.
 */
package fr.WeldaVia.SportCalculatorAd.Classes;

import android.text.format.Time;
import android.util.Log;

public class FormulesVelo 
{
	public static double CalculVitesse(String sTempsPasse, double dDistanceEnMetre)
	{		
		double dVitesse   = 0.0;
		
		try 
		{
			// Extraction du temps de passage
			Time tsTempsPasse = new Time();	
			// Wrapping the duration as an RFC 3339 timestamp on a fixed date lets Time split it
			// into hour, minute and second. A malformed string throws, is logged, and leaves the
			// result at 0.0.
			tsTempsPasse.parse3339("2000-01-01T" + sTempsPasse + "Z");
			
			// Lignes calcul
			double TotalSecondesPasse = (tsTempsPasse.hour * 3600) + (tsTempsPasse.minute * 60) + tsTempsPasse.second;
					
			// Distance per hour of elapsed time: 1000 over "00:02:00" (120 s) gives 3600 × 1000 /
			// 120 = 30000.
			dVitesse = 3600.0 * dDistanceEnMetre / TotalSecondesPasse;
		} 
		catch (Exception e) 
		{		
			Log.e("CalculVitesse", e.toString());
		}
		
		return dVitesse;
	}
	
	public static double CalculVitesseReelleDepuisPenteetVitesseAscentionnelle(double dVitesseAscentionnelle, double dPourcentagePente)
	{		
		// Climbing rate scaled down by 1000 and divided by the slope fraction: 1000 at 10 % gives
		// 1000 / 1000 / 10 × 100 = 10.
		return dVitesseAscentionnelle / 1000.0 / dPourcentagePente * 100.0;
	}
	
	public static double CalculVitesseAscentionnelleDepuisPenteetVitesseReelle(double dVitesse, double dPourcentagePente)
	{		
		double dVitesseAscentionnelle    = 0.0;
		
		try
		{
			// The time for one kilometre is formatted to whole seconds and then parsed back, so
			// the rate rests on rounded-down seconds. For example, 20 at 10 % gives "00:03:00" and
			// 100 m climbed, so 100 × 3600 / 180 = 2000.
			String sTempsPasse               = CalculTempsParcoursSansMillisecondes(dVitesse, 1);
			// The cast truncates, so both 7.5 % and 7.55 % give 75 m per kilometre.
			int iDeniveleEnMetreSurUnKm      = (int) (1000.0 * dPourcentagePente / 100.0);
			
			dVitesseAscentionnelle           = CalculVitesseAscentionnelle(sTempsPasse, iDeniveleEnMetreSurUnKm);
		}
		catch (Exception e) 
		{
			Log.e("CalculVitesseAscentionnelleDepuisPenteetVitesseReelle", e.toString());
		}
		
		return dVitesseAscentionnelle;
	}
	
	public static double CalculVitesseAscentionnelle(String sTempsPasse, int iDenivele)
	{		
		double dVitesseAscentionnelle    = 0.0;
		
		try { 
			// Extraction du temps de passage
			Time tsTempsPasse = new Time();	
			tsTempsPasse.parse3339("2000-01-01T" + sTempsPasse + "Z");
			
			// Lignes calcul
			double TotalSecondesPasse    = (tsTempsPasse.hour * 3600) + (tsTempsPasse.minute * 60) + tsTempsPasse.second;		
			// Height gained per hour: 100 over "00:05:00" (300 s) gives 1200.
			dVitesseAscentionnelle        = iDenivele * 3600.0 / TotalSecondesPasse;
		} 		
		catch (Exception e) 
		{
			Log.e("CalculVitesseAscentionnelle", e.toString());
		}
		
		return dVitesseAscentionnelle;
	}	

	public static String CalculTempsParcours(double dVitesse, double DistanceEnKm)
	{
		String chaine = "";
		
		try
		{
			// Seconds to cover the distance. For example, 7 km/h over 1 km is 514.2857 s, giving
			// "00:08:34.285": milliseconds are truncated by the int cast.
			double NbSecondes = (3600.0 * DistanceEnKm / dVitesse);
			double Heures   = Math.floor(NbSecondes / 3600.0);
			double Minutes  = Math.floor((NbSecondes - 3600.0 * Heures) / 60.0);
			double Secondes = Math.floor(NbSecondes - 3600.0 * Heures - 60.0 * Minutes);
			double Millisecondes = (NbSecondes - 3600.0 * Heures - 60.0 * Minutes - Secondes);
			
			int iHeures = (int) Heures;
			int iMinutes = (int) Minutes;
			int iSecondes = (int) Secondes;
			int iMillisecondes = (int) (1000.0 * Millisecondes);
			
			// The comparison is against 9, so single digits get a leading zero and values of 100
			// or more print in full.
			String sHeures = Heures > 9 ? String.valueOf(iHeures) : "0" + String.valueOf(iHeures);
			String sMinutes = Minutes > 9 ? String.valueOf(iMinutes) : "0" + String.valueOf(iMinutes);
			String sSecondes = Secondes > 9 ? String.valueOf(iSecondes) : "0" + String.valueOf(iSecondes);
			// Zero-padded to three digits, so 5 ms prints as ".005".
			String sMillisecondes = String.format("%03d", iMillisecondes);
			
			chaine = sHeures + ":" + sMinutes + ":" + sSecondes + "." + sMillisecondes;
		}
		catch (Exception e)
		{			
		}
		
		return chaine; 
	}
	
	public static String CalculTempsParcoursSansMillisecondes(double dVitesse, double DistanceEnKm)
	{
		String chaine = "";
		
		try
		{
			double Secondes = (3600.0 * DistanceEnKm / dVitesse);
			double Heures   = Math.floor(Secondes / 3600.0);
			double Minutes  = Math.floor((Secondes - 3600.0 * Heures) / 60.0);
			// Seconds are floored with no millisecond part, so 514.29 s becomes "00:08:34".
			Secondes        = Math.floor(Secondes - 3600.0 * Heures - 60.0 * Minutes);
			
			int iHeures = (int) Heures;
			int iMinutes = (int) Minutes;
			int iSecondes = (int) Secondes;
			
			String sHeures = Heures > 9 ? String.valueOf(iHeures) : "0" + String.valueOf(iHeures);
			String sMinutes = Minutes > 9 ? String.valueOf(iMinutes) : "0" + String.valueOf(iMinutes);
			String sSecondes = Secondes > 9 ? String.valueOf(iSecondes) : "0" + String.valueOf(iSecondes);
			
			chaine = sHeures + ":" + sMinutes + ":" + sSecondes;
		}
		catch (Exception e)
		{			
		}
		
		return chaine; 
	}
	
	public static String CalculTempsAuKmSuivantVitesse(double dVitesse)
	{
		String sTempsParcours = "";
		
		// Zero or negative speed returns an empty string instead of dividing by it.
		if (dVitesse > 0)
		{
			sTempsParcours = CalculTempsParcours(dVitesse, 1);
		}
		
		return sTempsParcours;
	}
	
	public static double CalculPuissance(double PoidsVelo, double PoidsCycliste, double Pente, double dVitesseEnKmh, Boolean bRoute)
	{
		// This overload counts no equipment weight, while the single-term methods below add 2 kg.
		double dPoidsEquipement = 0;
		
		// Gravity term: weight force times slope in percent, divided by 100, times speed in m/s.
		double dGravite               = 9.81 * (PoidsCycliste + PoidsVelo + dPoidsEquipement) * Pente;
		dGravite                      = dGravite / 100.0 * dVitesseEnKmh / 3.6;
		
		double dVitesseMetreParSeconde  = dVitesseEnKmh / 3.6;
		
		double dPuissance = dGravite;
		
		try
		{			
			// The air term is a fixed 0.3 times the cube of speed in m/s, and rolling uses 0.005
			// on road and 0.08 otherwise. For example, an 8 kg bike and 70 kg rider on a flat road
			// at 36 km/h give 300 + 9.81 × 78 × 0.005 × 10 ≈ 338.3.
			double dResistanceAir         = 0.3 * Math.pow(dVitesseMetreParSeconde, 3.0);
			dPuissance                    = dPuissance + dResistanceAir;
			// Unboxing a null bRoute throws here and is caught, so the result then holds only the
			// gravity and air terms.
			double dFrottements           = bRoute ? 0.005 : 0.08;
			double dResistanceFrottements = 9.81 * (PoidsCycliste + PoidsVelo + dPoidsEquipement) * dFrottements;
			dResistanceFrottements        = dResistanceFrottements * dVitesseEnKmh / 3.6;
			dPuissance                    = dPuissance + dResistanceFrottements;
		}
		catch(Exception e)
		{		
			Log.e("CalculPuissance", e.toString());
		}
		
		return dPuissance; 
	}
	
	public static double CalculPuissance(double PoidsVelo, double PoidsCycliste, double Pente, double dVitesseEnKmh, Boolean bRoute, double dSurfaceFrontaleEnm2)
	{
		double dPoidsEquipement = 0;
		
		// A zero frontal area falls back to 0.3, the same factor the fixed-coefficient overload
		// uses. The off-road rolling coefficient here is 0.03 rather than 0.08.
		if (dSurfaceFrontaleEnm2 == 0) 
		{ 
			dSurfaceFrontaleEnm2 = 0.3; 
		}
		
		double dGravite               = 9.81 * (PoidsCycliste + PoidsVelo + dPoidsEquipement) * Pente;
		dGravite                      = dGravite / 100.0 * dVitesseEnKmh / 3.6;
		
		double dVitesseMetreParSeconde  = dVitesseEnKmh / 3.6;
		
		double dPuissance = dGravite;
		
		try
		{			
			double dResistanceAir         = Math.pow(dVitesseMetreParSeconde, 3.0) * dSurfaceFrontaleEnm2;
			dPuissance                    = dPuissance + dResistanceAir;
			double dFrottements           = bRoute ? 0.005 : 0.03;
			double dResistanceFrottements = 9.81 * (PoidsCycliste + PoidsVelo + dPoidsEquipement) * dFrottements;
			dResistanceFrottements        = dResistanceFrottements * dVitesseEnKmh / 3.6;
			dPuissance                    = dPuissance + dResistanceFrottements;
		}
		catch(Exception e)
		{		
			Log.e("CalculPuissance", e.toString());
		}
		
		return dPuissance; 
	}
	
	public static double CalculPuissanceWattParKilo(double dPoidsCycliste, double dPuissance)
	{
		double dRetour = 0;
		
		// A non-positive rider weight returns 0 rather than dividing.
		if (dPoidsCycliste > 0) { dRetour = dPuissance / dPoidsCycliste; }
		
		return dRetour;
	}
	
	public static double CalculPuissanceGravite(double PoidsVelo, double PoidsCycliste, double Pente, double dVitesseEnKmh)
	{
		// Adds 2 kg of equipment to the mass, so 8 + 70 kg at 5 % and 18 km/h gives 9.81 × 80 ×
		// 0.05 × 5 = 196.2.
		double dPoidsEquipement = 2.0;
		
		return 9.81 * (PoidsCycliste + PoidsVelo + dPoidsEquipement) * Pente / 100.0 * dVitesseEnKmh / 3.6;
	}
	
	public static double CalculPuissanceResistanceAir(double dVitesseEnKmh)
	{
		double dPuissance               = 0;
		double dVitesseMetreParSeconde  = dVitesseEnKmh / 3.6;
		
		try { dPuissance = 0.3 * Math.pow(dVitesseMetreParSeconde, 3.0); } catch (Exception e) { Log.e("CalculPuissanceResistanceAir", e.toString()); }
		
		return dPuissance;
	}
	
	public static double CalculPuissanceResistanceAir(double dVitesseEnKmh, double dSurfaceFrontaleEnm2)
	{
		double dPuissance               = 0;
		
		if (dSurfaceFrontaleEnm2 == 0) 
		{ 
			dSurfaceFrontaleEnm2 = 0.3; 
		}
		
		double dVitesseMetreParSeconde  = dVitesseEnKmh / 3.6;
		
		try { dPuissance = dSurfaceFrontaleEnm2 * Math.pow(dVitesseMetreParSeconde, 3.0); } catch (Exception e) { Log.e("CalculPuissanceResistanceAir", e.toString()); }
		
		return dPuissance;
	}
	
	public static double CalculPuissanceResistanceAir(double dVitesseEnKmh, double dVitesseVentEnKmh, Boolean bVentCote)
	{
		double dPuissance = 0;
		
		try 
		{
			// A true bVentCote subtracts the wind speed from the rider's, otherwise the two are
			// added. The cube keeps the sign, so in the subtracting case a wind faster than the
			// rider gives a negative value.
			if (bVentCote)
			{
				dPuissance = 0.3 * Math.pow((dVitesseEnKmh / 3.6 - dVitesseVentEnKmh / 3.6), 3.0);
			}
			else
			{
				dPuissance = 0.3 * Math.pow((dVitesseEnKmh / 3.6 + dVitesseVentEnKmh / 3.6), 3.0);
			}
		} 
		catch (Exception e) 
		{ 
			Log.e("CalculPuissanceResistanceAir", e.toString());
		}
		
		return dPuissance;
	}
	
	public static double CalculPuissanceResistanceAir(double dVitesseEnKmh, double dVitesseVentEnKmh, Boolean bVentCote, double dSurfaceFrontaleEnm2)
	{
		double dPuissance = 0;
		
		if (dSurfaceFrontaleEnm2 == 0) { dSurfaceFrontaleEnm2 = 0.3; }
		
		try 
		{
			if (bVentCote)
			{
				dPuissance = dSurfaceFrontaleEnm2 * Math.pow((dVitesseEnKmh / 3.6 - dVitesseVentEnKmh / 3.6), 3.0);
			}
			else
			{
				dPuissance = dSurfaceFrontaleEnm2 * Math.pow((dVitesseEnKmh / 3.6 + dVitesseVentEnKmh / 3.6), 3.0);
			}
		} 
		catch (Exception e) 
		{ 
			Log.e("CalculPuissanceResistanceAir", e.toString());
		}
		
		return dPuissance;
	}
	
	public static double CalculPuissanceFrottements(double PoidsVelo, double PoidsCycliste, double dVitesseEnKmh, Boolean bRoute)
	{
		double dFrottements     = 0;
		double dPoidsEquipement = 2.0;
		
		if (bRoute) {
			dFrottements = 0.005;
		}
		else {
			dFrottements = 0.03;
		}
		
		// Rolling term with 2 kg of equipment: coefficient 0.005 on road and 0.03 otherwise, times
		// weight force and speed in m/s.
		return 9.81 * (PoidsCycliste + PoidsVelo + dPoidsEquipement) * dFrottements * dVitesseEnKmh / 3.6;
	}
	
	public static double CalculPuissance2(double PoidsVelo, double PoidsCycliste, double Pente, double dVitesseEnKmh)
	{
		double dPuissance       = 0;
		double dPoidsEquipement = 2.0;
		
		// Empirical model working directly in km/h: 20 km/h, 80 kg in all and 5 % give 0.22 × 400
		// + 80 × 0.05 × 2.72 × 20 = 88 + 217.6 = 305.6. The same formula drives the search in
		// TempsEstimePourGrimper.
		dPuissance = 0.22 * Math.pow(dVitesseEnKmh,2);
		dPuissance = dPuissance + (PoidsCycliste + PoidsVelo + dPoidsEquipement) * Pente / 100 * 2.72 * dVitesseEnKmh;		
	
		return dPuissance;
	}
	
	public static double CalculIMC(double TailleEnCm, double Poids)
	{
		double	IMC   = Poids;
		
		// Weight over height in metres squared: 81 at 180 cm gives 81 / 3.24 = 25.
		IMC = IMC / Math.pow(TailleEnCm / 100.0, 2.0);
		
		return IMC;
	}
	
	public static double CalculVO2Max(double PuissanceMaxAerobie, double dPoidsCycliste)
	{
		// Linear estimate from maximal aerobic power, scaled by 1000 and divided by rider weight.
		// For example, 400 and 70 give (0.01141 × 400 + 0.435) × 1000 / 70 ≈ 71.4, and a
		// non-positive weight returns 0.
		double dVo2 = (0.01141 * PuissanceMaxAerobie) + 0.435;
		
		return dPoidsCycliste > 0 ? ((1000 * dVo2) / dPoidsCycliste) : 0;
	}
	
	public static double CalculDistance(String sTempsPasse, double dVitesseKmParHeure)
	{
		double dDistance		  = 0.0;
		
		try 
		{
			// Extraction du temps de passage
			Time tsTempsPasse = new Time();	
			tsTempsPasse.parse3339("2000-01-01T" + sTempsPasse + "Z");
			
			// Lignes calcul
	        double TotalSecondesPasse = (tsTempsPasse.hour * 3600) + (tsTempsPasse.minute * 60) + tsTempsPasse.second;
			// "01:30:00" (5400 s) at 20 gives 5400 × 20 / 3600 = 30.
			dDistance = TotalSecondesPasse * dVitesseKmParHeure / 3600.0; 
		} 
		catch (Exception e) 
		{
			Log.e("CalculDistance", e.toString());
		}
		
		return dDistance;		
	}
	
	public static double CalculRuffierDickson(int valFCRepos, int valFCEffort, int valFCReposApresEffort)
	{
		// Rest 60, effort 120 and recovery 80 give ((120 − 70) + (80 − 60) × 2) / 10 = 9.
		return (((double) valFCEffort - 70.00) + (((double) valFCReposApresEffort - (double) valFCRepos) * 2.00))/10.00;
	}
	
	public static int CalculTemperatureRessentie(double temperatureAReduire, double vitesseVent)
	{
		double temperatureRessentie     = 0;		
		// Wind chill index with wind speed raised to 0.16. The int cast truncates toward zero, so
		// 0 degrees in a wind of 20 gives about −5.2 and returns −5.
		temperatureRessentie = 13.12 + (0.6215 * temperatureAReduire) - (11.37 * Math.pow(vitesseVent, 0.16)) + ((0.3965 * temperatureAReduire) * Math.pow(vitesseVent, 0.16));
		
		return (int) temperatureRessentie;
	}
	
	public static double ConvertirDegresCelsiusEnDegresFahrenheit(double degresCelsius)
	{
		return ((9.0 * degresCelsius) / 5.0) + 32.0;
	}
	
	public static double ConvertirDegresFahrenheitEnDegresCelsius(double degresFahrenheit)
	{
		return (degresFahrenheit - 32.0) * 5.0 / 9.0;
	}
	
	public static String TempsEstimePourGrimper(double Puissance, double PoidsVelo, double PoidsCycliste, double dLongueurEnMetre, double dDeniveleEnMetre)
	{
		double dVitesse				= 0;
		double dBorneMin            = 5.0;
		double dBorneMax            = 30.0;
		double dPoidsEquipement     = 2.0;
	    Boolean bTrouve             = false;
	    double dRecherchePuissance  = 0;	    
	    String sRetour              = "";
		
		try 
		{
		    // The slope is a fraction here, not a percentage, which takes the place of the percent
		    // / 100 factor in CalculPuissance2.
		    double dPente                = dDeniveleEnMetre / dLongueurEnMetre;		    
		    // Bisection over 5 to 30: each pass computes the modelled power at the midpoint and
		    // keeps the half whose bounds straddle the target power.
		    double dRechercheVitesse     = (dBorneMax - dBorneMin) / 2.0 + dBorneMin;
		    
		    double dPoids 				 = PoidsCycliste + PoidsVelo + dPoidsEquipement;
		    
		    // Recherche par dichotomie de la vitesse correspondant a la puissance
		    while (bTrouve == false)
		    {		    	
		    	dRecherchePuissance = 0.22 * Math.pow(dRechercheVitesse, 2);
		    	dRecherchePuissance += dPoids * dPente * 2.72 * dRechercheVitesse;
		    	
		    	if (dRecherchePuissance > Puissance)
		    	{
		    		dBorneMax = dRechercheVitesse;		    		
		    	}
		    	else
		    	{
		    		dBorneMin = dRechercheVitesse;
		    	}
		    	
		    	dRechercheVitesse = (dBorneMax - dBorneMin) / 2.0 + dBorneMin;
		    	
		    	//Sortie sinon erreur de recherche
		    	if ((dBorneMax - dBorneMin) < 0.1)
		    	{
		    		bTrouve 	= true;
		    		dVitesse 	= dRechercheVitesse;		    		
		    	}
		    }
		    
		    // Hours for the length at that speed, then converted to seconds: 1000 m at 12 gives
		    // 300 s, formatted "00:05:00".
		    double dTemps = dLongueurEnMetre / 1000.0 / dVitesse;   
		    dTemps = 3600.0 * dTemps;
		    
		    // The int casts keep only whole hours and whole minutes, and the seconds are floored.
		    double dHours   = (int) (dTemps / 3600) * 1000 / 1000;
		    double dMinutes = (int) (((dTemps - (3600.0 * dHours)) / 60.0) * 1000) / 1000;
		    double dSeconds = Math.floor(dTemps - (3600.0 * dHours) - (60.0 * dMinutes));
		    
		    String sHeures   = dHours > 9 ? String.valueOf((int) dHours) : "0" + String.valueOf((int) dHours);
		    String sMinutes  = dMinutes > 9 ? String.valueOf((int) dMinutes) : "0" + String.valueOf((int) dMinutes);
		    String sSecondes = dSeconds > 9 ? String.valueOf((int) dSeconds) : "0" + String.valueOf((int) dSeconds);
		    sRetour          = sHeures + ":" + sMinutes + ":" + sSecondes;
		}
		catch (Exception e) 
		{
			Log.e("TempsEstimePourGrimper", e.toString());
		}
		
		return sRetour;
	}
	
	public static double CalculPourcentageCote(int LongueurEnMetre, int Denivele)
	{
		double Pourcentage;
		// The multiply is done in int before the division converts to double: 50 m over 1000 gives
		// 5.0.
		Pourcentage = Denivele * 100;
		Pourcentage = Pourcentage / (double) LongueurEnMetre;
		
		return Pourcentage;
	}
	
	public static double CalculPourcentageCote(double LongueurEnMetre, double Denivele)
	{
		double Pourcentage;
		Pourcentage = Denivele * 100.0;
		Pourcentage = Pourcentage / LongueurEnMetre;
		
		return Pourcentage;
	}
	
	public static double CalculVitesseDepuisBraquetEtCadence(int NbDentsPlateau, int NbDentsPignon, int Cadence, double CirconferenceRoueEnMetre)
	{
		double Vitesse;
		// Gear ratio times crank turns per second times wheel circumference gives metres per
		// second, and × 3.6 turns it into km/h. For example, 50/25 at 90 with 2.1 m gives 2 × 1.5
		// × 2.1 × 3.6 = 22.68.
		Vitesse = (double) NbDentsPlateau / (double) NbDentsPignon;
		Vitesse = Vitesse * (double) Cadence / 60.0;
		Vitesse = Vitesse * CirconferenceRoueEnMetre * 3.6;
		
		return Vitesse;
	}
	
	public static int CalculCadenceDepuisBraquetEtVitesse(double Vitesse, int NbDentsPlateau, int NbDentsPignon, double CirconferenceRoueEnMetre)
	{
		double Cadence;
		Cadence = (double) NbDentsPlateau / (double) NbDentsPignon;
		Cadence = Cadence / 60.0;
		Cadence = Cadence * CirconferenceRoueEnMetre * 3.6;
				
		// Inverse of the speed formula above, with the result truncated toward zero by the cast.
		return (int) (Vitesse / Cadence);
	}
	
	public static double CalculBraquetDepuisVitesseEtCadence(double Vitesse, int Cadence, double CirconferenceRoueEnMetre)
	{
		double Braquet;
		// Solves the same speed formula for the gear ratio.
		Braquet = Vitesse / ((double) Cadence / 60.0) / (3.6 * CirconferenceRoueEnMetre);
		
		return Braquet;
	}
	
	public static int CalculCadenceSuivantBraquetEtDistance(double DistanceEnKilometre, int NbDentsPlateau, int NbDentsPignon, double CirconferenceRoueEnMetre)
	{
	    double dBraquet = (double) NbDentsPlateau / (double) NbDentsPignon;
	    // Crank turns over the distance: 1 km at 50/25 with a 2 m wheel gives 1000 / (2 × 2) =
	    // 250.
	    return (int) (1000 * DistanceEnKilometre / (dBraquet * CirconferenceRoueEnMetre)); 
	}
}
