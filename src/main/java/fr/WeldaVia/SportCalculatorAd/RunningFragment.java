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
 * Menu screen listing the running calculators. Each row carries a "cle" string that the click
 * handler maps to the activity it opens.
 */
public class RunningFragment extends Fragment {

    /**
     * Set in onCreateView and read by the click listener to fetch the map of the clicked row.
     */
    private ListView maListViewPerso;

    /**
     * Inflates the shared main layout, starts the banner, fills the list and wires up clicks. It
     * always returns the inflated view, even when a step below throws.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On charge notre layout contenant notre ListView
        View view = inflater.inflate(R.layout.main, container, false);

        // Any banner failure is swallowed here, so it cannot stop the list from being built in the
        // next block.
        try {
            // Initialisation de la bannière
            AdView adView = (AdView) view.findViewById(R.id.adView);
            // Requests from the devices listed here receive test ads instead of live ones.
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR) // Émulateur
                    .addTestDevice("TEST_DEVICE_ID")             // Réel
                    .build();
            adView.loadAd(adRequest);
        } catch (Exception e) { /* ne rien faire si la bannière n'a pas pu charger */ }

        // An exception anywhere in this block is logged at the end and the view is still returned.
        // The list may then have no adapter or no click listener.
        try {
            // On récupère la liste des choix
            maListViewPerso = (ListView) view.findViewById(R.id.listviewperso);

            // Création de la liste des éléments à afficher
            ArrayList<HashMap<String, String>> listItem = new ArrayList<>();

            // Chaque élément est une HashMap clé / titre / description / image
            HashMap<String, String> map;

            // Rows appear in the order they are added, and a row's index in listItem is the
            // position passed to onItemClick. "img" holds a drawable id written as a decimal
            // string, which SimpleAdapter parses back into an image resource for the ImageView.
            map = new HashMap<>();
            // This value must be a string literal identical to one tested in onItemClick. That
            // method compares with ==, which is reference identity and matches only interned
            // constants such as literals.
            map.put("cle", "ChoixDistanceVitesseTemps");
            // Le titre
            map.put("titre", getString(R.string.CalculerDistanceVitesseTemps));
            // La description
            map.put("description", getString(R.string.DescriptionDistanceVitesseTemps));
            // L'image
            map.put("img", String.valueOf(R.drawable.calcul_distance_temps_vitesse));
            //On ajoute notre élément à la liste
            listItem.add(map);

            map = new HashMap<>();
            map.put("cle", "CalculerVitesseTempsKm");
            // Le titre
            map.put("titre", getString(R.string.CalculVitesseTemps));
            // La description
            map.put("description", getString(R.string.DescriptionVitesseTemps));
            // L'image
            map.put("img", String.valueOf(R.drawable.operation_temps));
            //On ajoute notre élément à la liste
            listItem.add(map);

            map = new HashMap<>();
            map.put("cle", "CalculerTempsPassage");
            // Le titre
            map.put("titre", getString(R.string.CalculTempsPassage));
            // La description
            map.put("description", getString(R.string.DescriptionTempsPassage));
            // L'image
            map.put("img", String.valueOf(R.drawable.temps_passage));
            //On ajoute notre élément à la liste
            listItem.add(map);

            // The description joins the two strings with a comma and no space.
            map = new HashMap<>();
            map.put("cle", "ChoixSante");
            // Le titre
            map.put("titre", getString(R.string.CalculsSante));
            // La description
            map.put("description", getString(R.string.IMC) + "," + getString(R.string.RuffierDickson));
            // L'image
            map.put("img", String.valueOf(R.drawable.sante));
            //On ajoute notre élément à la liste
            listItem.add(map);

            map = new HashMap<>();
            map.put("cle", "CalculerTemperatureRessentie");
            // Le titre
            map.put("titre", getString(R.string.CalculTemperatureRessentie));
            // La description
            map.put("description", getString(R.string.DescriptionTemperature));
            // L'image
            map.put("img",  String.valueOf(R.drawable.temperature_ressentie));
            //On ajoute notre élément à la liste
            listItem.add(map);

            map = new HashMap<>();
            map.put("cle", "Conversion");
            // Le titre
            map.put("titre", getString(R.string.Convertir));
            // La description
            map.put("description", getString(R.string.DescriptionConvertir));
            // L'image
            map.put("img",  String.valueOf(R.drawable.convert));
            //On ajoute notre élément à la liste
            listItem.add(map);

            map = new HashMap<>();
            map.put("cle", "OperationSurTemps");
            // Le titre
            map.put("titre", getString(R.string.temps));
            // La description
            map.put("description", getString(R.string.DescriptionTemps));
            // L'image
            map.put("img",  String.valueOf(R.drawable.temps));
            //On ajoute notre élément à la liste
            listItem.add(map);


            // Création d'un SimpleAdapter qui se chargera de mettre les items présents dans notre list (listItem) dans la vue affichageitem
            SimpleAdapter mAdapter = new SimpleAdapter (
                    getActivity().getBaseContext(),
                    listItem,
                    // Définit la vue à utiliser
                    R.layout.affichageitem,
                    //On attribut à chacun des éléments de notre vue, une "clé" (titre, description ou img). Ceux-ci sont contenus dans listitem
                    new String[] {"img", "titre", "description" },
                    // On attribut à chacun des attributs de notre vue, une valeur (TextView titre, TextView description ou ImageView img). Ceux-ci sont contenu dans affichageitem
                    new int[] {R.id.img, R.id.titre, R.id.description});

            // The adapter binds "img", "titre" and "description" by index to R.id.img, R.id.titre
            // and R.id.description, so both arrays must keep the same length and order. "cle" is
            // not in the list, so it is never shown.
            maListViewPerso.setAdapter(mAdapter);
            // Each branch opens one activity. A key that matches no branch leaves the click
            // without effect.
            maListViewPerso.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                // Au clic sur un item
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    // On récupère la clé de l'item sur lequel on a cliqué
                    HashMap<String, String> map = (HashMap<String, String>) maListViewPerso.getItemAtPosition(position);
                    // The cast above holds because every item in the adapter is one of the
                    // HashMaps built in onCreateView.
                    String sCle = map.get("cle");
                    //On ouvre l'activité correspondante au choix du clic
                    if (sCle == "ChoixDistanceVitesseTemps")
                    {
                        // getActivity() is non-null here only while the fragment is attached,
                        // which is the case whenever its list can be clicked.
                        Intent intent = new Intent(getActivity(), ActivityChoixCalculDistanceVitesseTemps.class);
                        startActivity(intent);
                    }
                    else if (sCle == "CalculerVitesseReelleAscensionnelle")
                    {
                        Intent intent = new Intent(getActivity(), ActivityChoixVitesseReelleVitesseAscensionnelle.class);
                        startActivity(intent);
                    }
                    else if (sCle == "CalculerVitesseTempsKm")
                    {
                        Intent intent = new Intent(getActivity(), ActivityCalculVitesseTempsAuKm.class);
                        startActivity(intent);
                    }
                    else if (sCle == "CalculerPuissance")
                    {
                        Intent intent = new Intent(getActivity(), ActivityCalculPuissance.class);
                        startActivity(intent);
                    }
                    else if (sCle == "TableauBraquets")
                    {
                        Intent intent = new Intent(getActivity(), ActivityChoixBraquet.class);
                        startActivity(intent);
                    }
                    else if (sCle == "ChoixSante")
                    {
                        Intent intent = new Intent(getActivity(), ActivityChoixSante.class);
                        startActivity(intent);
                    }
                    else if (sCle == "CalculerTemperatureRessentie")
                    {
                        Intent intent = new Intent(getActivity(), ActivityCalculTemperatureRessentie.class);
                        startActivity(intent);
                    }
                    else if (sCle == "ChoixCadenceBraquetVitesse")
                    {
                        Intent intent = new Intent(getActivity(), ActivityChoixCadenceBraquetVitesse.class);
                        startActivity(intent);
                    }
                    else if (sCle == "Conversion")
                    {
                        Intent intent = new Intent(getActivity(), ActivityConversionUnite.class);
                        startActivity(intent);
                    }
                    else if (sCle == "OperationSurTemps")
                    {
                        Intent intent = new Intent(getActivity(), ActivityOperationsTemps.class);
                        startActivity(intent);
                    }
                    else if (sCle == "CalculerTempsPassage")
                    {
                        Intent intent = new Intent(getActivity(), ActivityCalculTempsPassage.class);
                        startActivity(intent);
                    }


                }
            });
        } catch (Exception ex) {
            Log.e("BikeCalculatorActivity", "Chargement BikeCalculatorActivity", ex);


        }
        return view;
    }



}
