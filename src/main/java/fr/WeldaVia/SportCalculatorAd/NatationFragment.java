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
import fr.WeldaVia.SportCalculatorAd.VitesseReelleVitesseAscensionnelle.ActivityChoixVitesseReelleVitesseAscensionnelle;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Menu fragment built on R.layout.main with four entries: distance/speed/time, health, unit
 * conversion and time operations.
 */
public class NatationFragment extends Fragment {
	/**
	 * Kept as a field because the click listener reads the tapped entry back from it.
	 */
	private ListView maListViewPerso;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.main, container, false);

		// An ad failure is discarded so that the menu below is still built.
		try {
			// Chargement de la bannière AD
			AdView adView = (AdView) view.findViewById(R.id.adView);
			// The emulator and the listed device id receive test ads instead of live ones.
			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
					.addTestDevice("TEST_DEVICE_ID") // An example device ID
					.build();
			adView.loadAd(adRequest);
		} catch (Exception ex) {

		}

		// A failure while building the menu is logged, and the view is still returned, possibly
		// with an empty list.
		try {
			// initialisation de la liste
			maListViewPerso = (ListView) view.findViewById(R.id.listviewperso);

			// création de la ArrayList qui nous permettra de remplir la
			// listView
			ArrayList<HashMap<String, String>> listItem = new ArrayList<HashMap<String, String>>();

			// on déclare la HashMap qui contiendra les informations pour un
			// item
			HashMap<String, String> map;

			// Calcul distance / vitesse / temps
			map = new HashMap<String, String>();
			// "cle" is read only by the click listener, which opens a screen according to this
			// value.
			map.put("cle", "ChoixDistanceVitesseTemps");
			map.put("titre", getString(R.string.CalculerDistanceVitesseTemps));
			map.put("description",
					getString(R.string.DescriptionDistanceVitesseTemps));
			// The drawable id is stored as text. SimpleAdapter parses a numeric string bound to an
			// ImageView back into a resource id.
			map.put("img",
					String.valueOf(R.drawable.calcul_distance_temps_vitesse));
			// Entries appear in the list in the order they are added to listItem.
			listItem.add(map);

			// Indice de Ruffier et IMC
			map = new HashMap<String, String>();
			map.put("cle", "ChoixSante");
			map.put("titre", getString(R.string.CalculsSante));
			map.put(
					"description",
					getString(R.string.IMC) + "," + getString(R.string.RuffierDickson));
			map.put("img", String.valueOf(R.drawable.sante));
			listItem.add(map);

			// Conversion d'unités
			map = new HashMap<String, String>();
			map.put("cle", "Conversion");
			map.put("titre", getString(R.string.Convertir));
			map.put("description", getString(R.string.DescriptionConvertir));
			map.put("img", String.valueOf(R.drawable.convert));
			listItem.add(map);

			// Opérations sur le temps
			map = new HashMap<String, String>();
			map.put("cle", "OperationSurTemps");
			map.put("titre", getString(R.string.temps));
			map.put("description", getString(R.string.DescriptionTemps));
			map.put("img", String.valueOf(R.drawable.temps));
			listItem.add(map);

			// Création d'un SimpleAdapter qui se chargera de mettre les items
			// présents dans notre list (listItem) dans la vue affichageitem
			SimpleAdapter mAdapter = new SimpleAdapter(getActivity()
					.getBaseContext(), listItem, R.layout.affichageitem,
					new String[] { "img", "titre", "description" }, new int[] {
							R.id.img, R.id.titre, R.id.description });

			// On attribut à notre maListViewPerso l'adapter que l'on vient de
			// créer
			maListViewPerso.setAdapter(mAdapter);

			// Enfin on met un écouteur d'évènement sur notre maListViewPerso
			maListViewPerso
					.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						// The position indexes listItem through the adapter, so getItemAtPosition
						// returns one of the HashMaps built above. There is no try here, so an
						// exception propagates out of the click.
						@Override
						public void onItemClick(AdapterView<?> a, View v,
								int position, long id) {
							// on récupère la HashMap contenant les infos de
							// notre item (titre, description, img)
							HashMap<String, String> map = (HashMap<String, String>) maListViewPerso
									.getItemAtPosition(position);

							// on récupère la clé qui va permettre l'action
							String sCle = map.get("cle");

							Intent intent;
							if (sCle == "ChoixDistanceVitesseTemps") {
								// Calcul distance / vitesse / temps
								intent = new Intent(
										getActivity(),
										ActivityChoixCalculDistanceVitesseTemps.class);
								startActivity(intent);
							} else if (sCle == "CalculerVitesseReelleAscensionnelle") {
								// Vitesse réelle et vitesse ascensionnelle
								intent = new Intent(
										getActivity(),
										ActivityChoixVitesseReelleVitesseAscensionnelle.class);
								startActivity(intent);
							} else if (sCle == "CalculerVitesseTempsKm") {
								// Vitesse et temps au km
								intent = new Intent(getActivity(),
										ActivityCalculVitesseTempsAuKm.class);
								startActivity(intent);
							} else if (sCle == "CalculerPuissance") {
								// Calcul de la puissance
								intent = new Intent(getActivity(),
										ActivityCalculPuissance.class);
								startActivity(intent);
							} else if (sCle == "TableauBraquets") {
								// Tableau de braquets
								intent = new Intent(getActivity(),
										ActivityChoixBraquet.class);
								startActivity(intent);
							} else if (sCle == "ChoixSante") {
								// Indice de Ruffier et IMC
								intent = new Intent(getActivity(),
										ActivityChoixSante.class);
								startActivity(intent);
							} else if (sCle == "CalculerTemperatureRessentie") {
								// Calcul de la température ressentie en fonction de la vitesse
								intent = new Intent(getActivity(),
										ActivityCalculTemperatureRessentie.class);
								startActivity(intent);
							} else if (sCle == "ChoixCadenceBraquetVitesse") {
								// Choix de la cadence en fonction du braquet et de la vitesse
								intent = new Intent(getActivity(),
										ActivityChoixCadenceBraquetVitesse.class);
								startActivity(intent);
							} else if (sCle == "Conversion") {
								// Conversion d'unités
								intent = new Intent(getActivity(),
										ActivityConversionUnite.class);
								startActivity(intent);
							} else if (sCle == "OperationSurTemps") {
								// Opération sur les temps
								intent = new Intent(getActivity(),
										ActivityOperationsTemps.class);
								startActivity(intent);
							} else if (sCle == "CalculerTempsPassage") {
								// Calcul des temps de passage
								intent = new Intent(getActivity(),
										ActivityCalculTempsPassage.class);
								startActivity(intent);
							}

						}

					});

		} catch (Exception ex) {
			Log.e("BikeCalculatorActivity", "Chargement BikeCalculatorActivity", ex);
		}

		// Always returned, whatever the outcome of the ad request and the list setup.
		return view;
	}

}
