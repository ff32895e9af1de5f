package fr.WeldaVia.SportCalculatorAd.Sante;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import fr.WeldaVia.SportCalculatorAd.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Menu of health calculators; each row opens one calculator screen chosen by the row's "cle"
 * value.
 */
public class ActivityChoixSante extends Activity   {
	private ListView maListViewPerso;


	/**
	 * Needed because getItemAtPosition returns Object, which is cast back to the row's HashMap.
	 */
	@SuppressWarnings("unchecked")
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        
        try
        {
	        // Création de la ArrayList qui nous permettra de remplire la listView
	        ArrayList<HashMap<String, String>> listItem = new ArrayList<HashMap<String, String>>();
	 
	        // On déclare la HashMap qui contiendra les informations pour un item
	        HashMap<String, String> map;
	        
			map = new HashMap<String, String>();
	        // "cle" is not among the adapter's bound keys, so it is never displayed; it only
	        // selects the target screen on click.
	        map.put("cle", "CalculerIMC");
	        map.put("titre", getString(R.string.CalculIMC));
	        map.put("description", getString(R.string.DescriptionIMC));
	        // The drawable resource id is stored as text, which SimpleAdapter binds to the
	        // ImageView R.id.img.
	        map.put("img", String.valueOf(R.drawable.imc));
	        listItem.add(map);
	        
	        map = new HashMap<String, String>();
	        map.put("cle", "CalculerFC");
	        map.put("titre", getString(R.string.CalculFCTravail));
	        map.put("description", getString(R.string.DescriptionFCTravail));
	        map.put("img", String.valueOf(R.drawable.fc));
	        listItem.add(map);
	        
			map = new HashMap<String, String>();
	        map.put("cle", "CalculerVO2Max");
	        map.put("titre", getString(R.string.CalculVO2Max));
	        map.put("description", getString(R.string.DescriptionVO2Max));
	        map.put("img", String.valueOf(R.drawable.vo2max));
	        listItem.add(map);
	        
			map = new HashMap<String, String>();
	        map.put("cle", "CalculerRuffierDickson");
	        map.put("titre", getString(R.string.CalculateRuffierDickson));
	        map.put("description", getString(R.string.DescriptionRuffierDickson));
	        map.put("img", String.valueOf(R.drawable.sante));
	        // Rows appear in the order they are added, but clicks dispatch by "cle", not by
	        // position, so rows can be reordered freely.
	        listItem.add(map);
	        
	 
	        // Création d'un SimpleAdapter qui se chargera de mettre les items présents dans notre list (listItem) dans la vue affichageitem
	        SimpleAdapter mSchedule = new SimpleAdapter (this.getBaseContext(), listItem, R.layout.affichageitem,
	               new String[] {"img", "titre", "description"}, new int[] {R.id.img, R.id.titre, R.id.description});
	       // R.layout.affichageitem est la vue sélectionnée pour chaque item
	       // new String[] : clés de la HashMap, int[] : id des vues de l'item

	        // On attribue à notre listView l'adapter que l'on vient de créer
	        maListViewPerso = (ListView)findViewById(R.id.listviewperso);
	        maListViewPerso.setAdapter(mSchedule);
	        
	       // Enfin on met un écouteur d'évènement sur notre listView
	       maListViewPerso.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	          public void onItemClick(AdapterView<?> a, View v, int position, long id) {
	               // on récupère la HashMap contenant les infos de notre item (titre, description, img)
	               HashMap<String, String> map = (HashMap<String, String>) maListViewPerso.getItemAtPosition(position);
	               System.out.println(position);
	               String sCle = map.get("cle");
	               System.out.println(sCle);
	               
	               
	               // These == tests compare references; they match only because the stored value
	               // and the tested value are the same string literal, which Java interns to one
	               // object, so a key built at runtime would match no branch.
	               if (sCle == "CalculerIMC")
	               {
	            	   Intent intent =new Intent(ActivityChoixSante.this, ActivityCalculIMC.class);
	            	   startActivity(intent);
	               }
	        	   
	        	   else if (sCle == "CalculerFC")
	               {
	            	   Intent intent =new Intent(ActivityChoixSante.this, ActivityCalculFC.class);
	            	   startActivity(intent);
	               }
	        	   
	        	   else if (sCle == "CalculerVO2Max")
	               {
	            	   Intent intent =new Intent(ActivityChoixSante.this, ActivityCalculVO2Max.class);
	            	   startActivity(intent);
	               }
	        	   
	        	   
	        	   // Ruffier Dickson
	        	   else if (sCle == "CalculerRuffierDickson")
	               {
	            	   Intent intent =new Intent(ActivityChoixSante.this, ActivityCalculRuffierDickson.class);
	            	   startActivity(intent);
	               }
	          }
	        });
	        
	        
	        
        }
        catch (Exception ex)
        {
            // A failure while building the list is only logged; the screen still opens and the ad
            // below is still requested.
            Log.e("BikeCalculatorActivity", "Chargement ChoixVitesseReelleVitesseAscensionnelle", ex);
        }
        
        // Ad loading failures are caught and ignored so the menu still works when the ad view or
        // request fails.
        try 
        {
            // Look up the AdView as a resource and load a request.
            AdView adView = (AdView)this.findViewById(R.id.adView);
            
            // Référence au émulateur
            AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("TEST_DEVICE_ID").build();
            
            // Je mets à jour mon AdView avec la requete
            adView.loadAd(adRequest);             
        }
        catch(Exception ex){}
    }   
	
	
}
