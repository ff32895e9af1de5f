/*
 * Builds the sailing menu. It inflates the main layout, requests a banner ad, then fills a list
 * view with eight entries, each a map holding a routing key, a title, a description and an icon
 * resource id. A SimpleAdapter shows the title, description and icon of each map. The click
 * listener reads the clicked map's key back and starts the activity tied to that key, so the key
 * never reaches the screen and only links an entry to its branch.
 */
package fr.WeldaVia.SportCalculatorAd;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import fr.WeldaVia.SportCalculatorAd.Braquet.ActivityChoixBraquet;
import fr.WeldaVia.SportCalculatorAd.Cadence.ActivityChoixCadenceBraquetVitesse;
import fr.WeldaVia.SportCalculatorAd.Conversion.ActivityConversionUnite;
import fr.WeldaVia.SportCalculatorAd.DistanceVitesseTemps.ActivityChoixCalculDistanceVitesseTemps;
import fr.WeldaVia.SportCalculatorAd.Puissance.ActivityCalculPuissance;
import fr.WeldaVia.SportCalculatorAd.Sante.ActivityChoixSante;
import fr.WeldaVia.SportCalculatorAd.Temps.ActivityCalculTempsPassage;
import fr.WeldaVia.SportCalculatorAd.Temps.ActivityCalculVitesseTempsAuKm;
import fr.WeldaVia.SportCalculatorAd.Temps.ActivityOperationsTemps;
import fr.WeldaVia.SportCalculatorAd.Vent.ActivityCalculVitesseVent;
import fr.WeldaVia.SportCalculatorAd.Vent.ActivityChoixParametresWindsurf;
import fr.WeldaVia.SportCalculatorAd.Vent.ActivityEchelleBeaufort;
import fr.WeldaVia.SportCalculatorAd.Vent.ActivityMinuterieVoile;
import fr.WeldaVia.SportCalculatorAd.VitesseReelleVitesseAscensionnelle.ActivityChoixVitesseReelleVitesseAscensionnelle;

import java.util.ArrayList;
import java.util.HashMap;

public class VoileFragment extends Fragment {

	/**
	 * Kept as a field so the click listener can fetch the clicked item from the same list.
	 */
	private ListView maListViewPerso;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment returns this view and its host attaches it.
		View view = inflater.inflate(R.layout.main, container, false);

		try {
			// Ad failures are ignored so the menu is still built.
			AdView adView = (AdView) view.findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
					.addTestDevice("TEST_DEVICE_ID")
					.build();
			adView.loadAd(adRequest);
		} catch (Exception e) {
		}

		try {
			maListViewPerso = (ListView) view.findViewById(R.id.listviewperso);
			// Entry order here is the on-screen order, and the click handler finds an entry by its
			// cle value, not by its position.
			ArrayList<HashMap<String, String>> listItem = new ArrayList<HashMap<String, String>>();

			HashMap<String, String> map = new HashMap<String, String>();

			map.put("cle", "ChoixDistanceVitesseTemps");
			map.put("titre", getString(R.string.CalculerDistanceVitesseTemps));
			map.put("description", getString(R.string.DescriptionDistanceVitesseTemps));
			// The icon is stored as the text of its resource id; SimpleAdapter binds a String to
			// an ImageView by parsing it as a resource id.
			map.put("img", String.valueOf(R.drawable.calcul_distance_temps_vitesse));
			listItem.add(map);

			// A fresh map is needed for each entry because the list keeps a reference to every map
			// added.
			map = new HashMap<String, String>();
			map.put("cle", "CalculVitesseVent");
			map.put("titre", getString(R.string.CalculVitesseVent));
			map.put("description", getString(R.string.DescriptionVitesseVent));
			map.put("img", String.valueOf(R.drawable.vitesse_vent));
			listItem.add(map);

			map = new HashMap<String, String>();
			map.put("cle", "MinuterieVoile");
			map.put("titre", getString(R.string.MinuterieVoile));
			map.put("description", getString(R.string.DescriptionMinuterieVoile));
			map.put("img", String.valueOf(R.drawable.minuterie));
			listItem.add(map);

			map = new HashMap<String, String>();
			map.put("cle", "EchelleBeaufort");
			map.put("titre", getString(R.string.EchelleBeaufort));
			map.put("description", getString(R.string.DescriptionEchelleBeaufort));
			map.put("img", String.valueOf(R.drawable.beaufort));
			listItem.add(map);

			map = new HashMap<String, String>();
			map.put("cle", "WindsurfSail");
			map.put("titre", getString(R.string.ChooseWindsurfSail));
			map.put("description", getString(R.string.WindsurfSailSizeHelper));
			map.put("img", String.valueOf(R.drawable.windsurf));
			listItem.add(map);

			map = new HashMap<String, String>();
			map.put("cle", "ChoixSante");
			map.put("titre", getString(R.string.CalculsSante));
			// The health entry's description joins two strings with a comma and no space.
			map.put("description", getString(R.string.IMC) + "," + getString(R.string.RuffierDickson));
			map.put("img", String.valueOf(R.drawable.sante));
			listItem.add(map);

			map = new HashMap<String, String>();
			map.put("cle", "Conversion");
			map.put("titre", getString(R.string.Convertir));
			map.put("description", getString(R.string.DescriptionConvertir));
			map.put("img", String.valueOf(R.drawable.convert));
			listItem.add(map);

			map = new HashMap<String, String>();
			map.put("cle", "OperationSurTemps");
			map.put("titre", getString(R.string.temps));
			map.put("description", getString(R.string.DescriptionTemps));
			map.put("img", String.valueOf(R.drawable.temps));
			listItem.add(map);

			// The from and to arrays pair by index, so img, titre and description fill R.id.img,
			// R.id.titre and R.id.description in affichageitem; cle is not listed and is never
			// displayed.
			SimpleAdapter mAdapter = new SimpleAdapter(getActivity().getBaseContext(), listItem,
					R.layout.affichageitem, new String[] { "img", "titre", "description" }, new int[] { R.id.img,
							R.id.titre, R.id.description });

			maListViewPerso.setAdapter(mAdapter);
			// The listener reads entries through maListViewPerso rather than the parent argument,
			// so it depends on the adapter set just above.
			maListViewPerso.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@SuppressWarnings("unchecked")
				@Override
				public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

					// SimpleAdapter returns the map stored at that position of listItem, so the
					// cast matches what was added; the unchecked warning is suppressed for it.
					HashMap<String, String> map = (HashMap<String, String>) maListViewPerso.getItemAtPosition(position);

					String sCle = map.get("cle");

					// Keys are compared with ==, by reference. A match here relies on each key
					// stored in the maps being a string literal, which Java interns so that equal
					// literals share one instance. A new entry must therefore use a literal key
					// that matches one of these branches exactly.
					if (sCle == "ChoixDistanceVitesseTemps") {
						Intent intent = new Intent(getActivity(), ActivityChoixCalculDistanceVitesseTemps.class);
						startActivity(intent);
					} else if (sCle == "CalculerVitesseReelleAscensionnelle") {
						Intent intent = new Intent(getActivity(), ActivityChoixVitesseReelleVitesseAscensionnelle.class);
						startActivity(intent);
					} else if (sCle == "CalculerVitesseTempsKm") {
						Intent intent = new Intent(getActivity(), ActivityCalculVitesseTempsAuKm.class);
						startActivity(intent);
					} else if (sCle == "CalculerPuissance") {
						Intent intent = new Intent(getActivity(), ActivityCalculPuissance.class);
						startActivity(intent);
					} else if (sCle == "TableauBraquets") {
						Intent intent = new Intent(getActivity(), ActivityChoixBraquet.class);
						startActivity(intent);
					} else if (sCle == "ChoixSante") {
						Intent intent = new Intent(getActivity(), ActivityChoixSante.class);
						startActivity(intent);
					} else if (sCle == "CalculerTemperatureRessentie") {
						Intent intent = new Intent(getActivity(), ActivityCalculTemperatureRessentie.class);
						startActivity(intent);
					} else if (sCle == "ChoixCadenceBraquetVitesse") {
						Intent intent = new Intent(getActivity(), ActivityChoixCadenceBraquetVitesse.class);
						startActivity(intent);
					} else if (sCle == "CalculVitesseVent") {
						Intent intent = new Intent(getActivity(), ActivityCalculVitesseVent.class);
						startActivity(intent);
					} else if (sCle == "MinuterieVoile") {
						Intent intent = new Intent(getActivity(), ActivityMinuterieVoile.class);
						startActivity(intent);
					} else if (sCle == "EchelleBeaufort") {
						Intent intent = new Intent(getActivity(), ActivityEchelleBeaufort.class);
						startActivity(intent);
					} else if (sCle == "WindsurfSail") {
						Intent intent = new Intent(getActivity(), ActivityChoixParametresWindsurf.class);
						startActivity(intent);
					} else if (sCle == "Conversion") {
						Intent intent = new Intent(getActivity(), ActivityConversionUnite.class);
						startActivity(intent);
					} else if (sCle == "OperationSurTemps") {
						Intent intent = new Intent(getActivity(), ActivityOperationsTemps.class);
						startActivity(intent);
					} else if (sCle == "CalculerTempsPassage") {
						Intent intent = new Intent(getActivity(), ActivityCalculTempsPassage.class);
						startActivity(intent);
					}

				}

			});

		} catch (Exception ex) {
			// Any exception while building the list is logged with its stack trace. The inflated
			// view is still returned, possibly with an empty or unbound list.
			Log.e("BikeCalculatorActivity", "Chargement BikeCalculatorActivity", ex);
		}

		return view;
	}

}
