/*
 * Presents three calculators, for speed, distance and time, as rows of a list and launches the one
 * tapped. Each row is a map of strings. The adapter displays the title, description and icon
 * entries. The "cle" entry is never bound to a view and tells the listener which activity to
 * start. The list is filled once in onCreate, logging any failure. The advertising banner is
 * requested after it in a separate try block whose errors are ignored.
 */
package fr.WeldaVia.SportCalculatorAd.DistanceVitesseTemps;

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
 * Menu of the distance / speed / time calculators; each row opens the screen that computes one
 * value from the other two.
 */
public class ActivityChoixCalculDistanceVitesseTemps extends Activity {
	private ListView maListViewPerso;

	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		try
		{
			// Row order here is display order: position 0 is speed, 1 is distance and 2 is time.
			ArrayList<HashMap<String, String>> listItem = new ArrayList<HashMap<String, String>>();
			HashMap<String, String> map;

			map = new HashMap<String, String>();
			map.put("cle", "CalculerVitesse");
			map.put("titre", getString(R.string.CalculerVitesse));
			map.put("description", getString(R.string.DescriptionCalculerVitesse));
			// SimpleAdapter parses this string back into a drawable resource id for the ImageView.
			map.put("img", String.valueOf(R.drawable.calcul_distance_temps_vitesse));
			listItem.add(map);

			map = new HashMap<String, String>();
			map.put("cle", "CalculerDistance");
			map.put("titre", getString(R.string.CalculerDistance));
			map.put("description", getString(R.string.DescriptionCalculerDistance));
			map.put("img", String.valueOf(R.drawable.calcul_distance_temps_vitesse));
			listItem.add(map);

			map = new HashMap<String, String>();
			map.put("cle", "CalculerTemps");
			map.put("titre", getString(R.string.CalculerTemps));
			map.put("description", getString(R.string.DescriptionCalculerTemps));
			map.put("img", String.valueOf(R.drawable.calcul_distance_temps_vitesse));
			listItem.add(map);

			// The from-keys and to-ids are matched by index, so adding a displayed field means
			// extending both arrays in the same order.
			SimpleAdapter mSchedule = new SimpleAdapter (this.getBaseContext(), listItem, R.layout.affichageitem,
					new String[] {"img", "titre", "description"}, new int[] {R.id.img, R.id.titre, R.id.description});

			maListViewPerso = (ListView)findViewById(R.id.listviewperso);
			maListViewPerso.setAdapter(mSchedule);

			maListViewPerso.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> a, View v, int position, long id) {
					// getItemAtPosition hands back the map stored at that index in listItem, so
					// the key read below is the one put there.
					HashMap<String, String> map = (HashMap<String, String>) maListViewPerso.getItemAtPosition(position);
					String sCle = map.get("cle");

					if (sCle == "CalculerVitesse")
					{
						startActivity(new Intent(ActivityChoixCalculDistanceVitesseTemps.this, ActivityCalculVitesseSuivantDistanceEtTemps.class));
					}
					else if (sCle == "CalculerDistance")
					{
						startActivity(new Intent(ActivityChoixCalculDistanceVitesseTemps.this, ActivityCalculDistanceSuivantVitesseEtTemps.class));
					}
					else if (sCle == "CalculerTemps")
					{
						startActivity(new Intent(ActivityChoixCalculDistanceVitesseTemps.this, ActivityCalculTempsSuivantDistanceEtVitesse.class));
					}
				}
			});
		}
		catch (Exception ex)
		{
			// Logging only: on failure the activity stays open with a list that may be empty or
			// lack its click handling.
			Log.e("BikeCalculatorActivity", "Chargement ChoixCalculDistanceVitesseTemps", ex);
		}

		try
		{
			AdView adView = (AdView)this.findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("TEST_DEVICE_ID").build();
			adView.loadAd(adRequest);
		}
		catch(Exception ex){}
	}
}
