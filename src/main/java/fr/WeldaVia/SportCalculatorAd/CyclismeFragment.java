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
import fr.WeldaVia.SportCalculatorAd.Pression.ActivityCalculPressionPneu;
import fr.WeldaVia.SportCalculatorAd.Puissance.ActivityCalculPuissance;
import fr.WeldaVia.SportCalculatorAd.Sante.ActivityChoixSante;
import fr.WeldaVia.SportCalculatorAd.Temps.ActivityCalculTempsPassage;
import fr.WeldaVia.SportCalculatorAd.Temps.ActivityCalculVitesseTempsAuKm;
import fr.WeldaVia.SportCalculatorAd.Temps.ActivityOperationsTemps;
import fr.WeldaVia.SportCalculatorAd.VitesseReelleVitesseAscensionnelle.ActivityChoixVitesseReelleVitesseAscensionnelle;

import java.util.ArrayList;
import java.util.HashMap;

/** Classe du fragment avec le menu du cyclisme */
public class CyclismeFragment extends Fragment {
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
			// Chargement de la bannière
			AdView adView = (AdView) view.findViewById(R.id.adView);
			// The emulator and the listed device id receive test ads instead of live ones.
			AdRequest adRequest = new AdRequest.Builder().addTestDevice(
					AdRequest.DEVICE_ID_EMULATOR).addTestDevice("TEST_DEVICE_ID") // An
																					// example
																					// device
																					// ID
					.build();
			adView.loadAd(adRequest);
		} catch (Exception ex) {

		}
		// Any failure while building the menu is logged, and the fragment still returns its view,
		// possibly with an empty or partly filled list.
		try {
			// Initialisation de la liste
			maListViewPerso = (ListView) view
					.findViewById(R.id.listviewperso);

			// Création de la ArrayList qui nous permettra de remplir la
			// listView
			ArrayList<HashMap<String, String>> listItem = new ArrayList<HashMap<String, String>>();

			// On déclare la HashMap qui contiendra les informations pour un
			// item
			HashMap<String, String> map;

			// Calcul vitesse / temps / distance et inversement
			map = new HashMap<String, String>();
			// "cle" is read only by the click listener. Its value must match one of the strings
			// compared there, or a tap on the entry does nothing. "titre", "description" and "img"
			// only feed the adapter.
			map.put("cle", "ChoixDistanceVitesseTemps");
			map.put("titre", getString(R.string.CalculerDistanceVitesseTemps));
			map.put("description",
					getString(R.string.DescriptionDistanceVitesseTemps));
			// The map holds only strings, so the drawable id is stored as text. SimpleAdapter
			// parses a numeric string bound to an ImageView back into a resource id.
			map.put("img",
					String.valueOf(R.drawable.calcul_distance_temps_vitesse));
			// Entries appear in the list in the order they are added to listItem.
			listItem.add(map);

			// Choix des cadences en fonction des braquets et de la vitesse
			map = new HashMap<String, String>();
			map.put("cle", "ChoixCadenceBraquetVitesse");
			map.put("titre", getString(R.string.ChoixCadenceBraquetVitesse));
			map.put("description",
					getString(R.string.DescriptionCadenceBraquetVitesse));
			map.put("img",
					String.valueOf(R.drawable.choix_cadence_braquet_vitesse));
			listItem.add(map);

			// Calcul de la vitesse réelle et de la vitesse ascensionnelle
			map = new HashMap<String, String>();
			map.put("cle", "CalculerVitesseReelleAscensionnelle");
			map.put("titre", getString(R.string.CalculVitesseVitesseAscensionnelle));
			map.put("description",
					getString(R.string.DescriptionVitesseVitesseAscensionnelle));
			map.put("img", String.valueOf(R.drawable.vitessereelle_vitesseascensionnelle));
			listItem.add(map);

			// Calcul de la puissance
			map = new HashMap<String, String>();
			map.put("cle", "CalculerPuissance");
			map.put("titre", getString(R.string.CalculPuissance));
			map.put("description", getString(R.string.DescriptionPuissance));
			map.put("img", String.valueOf(R.drawable.puissance));
			listItem.add(map);

			// Tableau des braquets
			map = new HashMap<String, String>();
			map.put("cle", "TableauBraquets");
			map.put("titre", getString(R.string.TableauBraquets));
			map.put("description", getString(R.string.DescriptionBraquets));
			map.put("img", String.valueOf(R.drawable.braquet));
			listItem.add(map);

			// Calcul de la pression des pneus
			map = new HashMap<String, String>();
			map.put("cle", "PressionPneu");
			map.put("titre", getString(R.string.PressionPneu));
			map.put("description", getString(R.string.DescriptionPressionPneu));
			map.put("img", String.valueOf(R.drawable.pression_pneu));
			listItem.add(map);

			// Calcul de l'IMC et de l'indice de Ruffier Dickson
			map = new HashMap<String, String>();
			map.put("cle", "ChoixSante");
			map.put("titre", getString(R.string.CalculsSante));
			// The description joins the two titles with a comma and no space.
			map.put("description", getString(R.string.IMC) + ","
					+ getString(R.string.RuffierDickson));
			map.put("img", String.valueOf(R.drawable.sante));
			listItem.add(map);

			// Calcul de la température ressentie
			map = new HashMap<String, String>();
			map.put("cle", "CalculerTemperatureRessentie");
			map.put("titre", getString(R.string.CalculTemperatureRessentie));
			map.put("description",
					getString(R.string.DescriptionTemperature));
			map.put("img", String.valueOf(R.drawable.temperature_ressentie));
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

			// On attribut à notre listView l'adapter que l'on vient de créer
			maListViewPerso.setAdapter(mAdapter);

			// Enfin on met un écouteur d'évènement sur notre listView
			maListViewPerso
					.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						// The position indexes listItem through the adapter, so getItemAtPosition
						// returns one of the HashMaps built above.
						@Override
						public void onItemClick(AdapterView<?> a, View v,
								int position, long id) {
							// Exceptions from the lookup or from startActivity are logged instead
							// of propagating out of the click.
							try {
								// on récupère la HashMap contenant les infos de
								// notre item (titre, description, img)
								HashMap<String, String> map = (HashMap<String, String>) maListViewPerso
										.getItemAtPosition(position);

								// on récupère la clé qui va permettre l'action
								String sCle = map.get("cle");

								Intent intent;
								// Dispatch uses the "cle" value rather than the position, so
								// reordering the entries above does not change which screen opens.
								// equals compares the text content.
								if (sCle.equals("ChoixDistanceVitesseTemps")) {
									// Calcul distance / vitesse / temps
									intent = new Intent(getActivity(),
											ActivityChoixCalculDistanceVitesseTemps.class);
									startActivity(intent);
								} else if (sCle.equals("CalculerVitesseReelleAscensionnelle")) {
									// Vitesse réelle et vitesse ascensionnelle
									intent = new Intent(
											getActivity(),
											ActivityChoixVitesseReelleVitesseAscensionnelle.class);
									startActivity(intent);
								} else if (sCle.equals("CalculerVitesseTempsKm")) {
									// Vitesse et temps au km
									intent = new Intent(getActivity(),
											ActivityCalculVitesseTempsAuKm.class);
									startActivity(intent);
								} else if (sCle.equals("CalculerPuissance")) {
									// Calcul de la puissance
									intent = new Intent(getActivity(),
											ActivityCalculPuissance.class);
									startActivity(intent);
								} else if (sCle.equals("TableauBraquets")) {
									// Tableau de braquets
									intent = new Intent(getActivity(),
											ActivityChoixBraquet.class);
									startActivity(intent);
								} else if (sCle.equals("PressionPneu")) {
									// Pression des pneus
									intent = new Intent(getActivity(),
											ActivityCalculPressionPneu.class);
									startActivity(intent);
								} else if (sCle.equals("ChoixSante")) {
									// Indice de Ruffier et IMC
									intent = new Intent(getActivity(),
											ActivityChoixSante.class);
									startActivity(intent);
								} else if (sCle.equals("CalculerTemperatureRessentie")) {
									// Calcul de la température ressentie en fonction de la vitesse
									intent = new Intent(getActivity(),
											ActivityCalculTemperatureRessentie.class);
									startActivity(intent);
								} else if (sCle.equals("ChoixCadenceBraquetVitesse")) {
									// Choix de la cadence en fonction du braquet et de la vitesse
									intent = new Intent(getActivity(),
											ActivityChoixCadenceBraquetVitesse.class);
									startActivity(intent);
								} else if (sCle.equals("Conversion")) {
									// Conversion d'unités
									intent = new Intent(getActivity(),
											ActivityConversionUnite.class);
									startActivity(intent);
								} else if (sCle.equals("OperationSurTemps")) {
									// Opération sur les temps
									intent = new Intent(getActivity(),
											ActivityOperationsTemps.class);
									startActivity(intent);
								} else if (sCle.equals("CalculerTempsPassage")) {
									// Calcul des temps de passage
									intent = new Intent(getActivity(),
											ActivityCalculTempsPassage.class);
									startActivity(intent);
								}
							} catch (Exception ex) {
								// Logged under the fragment's class name, with the failing step as
								// the message.
								Log.e("CyclismeFragment", "onItemClick", ex);
							}

						}

					});

		} catch (Exception ex) {
			// The view is still returned after this, even when the list could not be filled.
			Log.e("CyclismeFragment", "Chargement", ex);
		}

		// Always returned, whatever the outcome of the ad request and the list setup.
		return view;
	}

}
