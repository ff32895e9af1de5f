/*
 * Offers two climbing calculators in a list, one giving climbing speed and one giving real speed,
 * and starts the chosen one on a tap. Rows are string maps. The adapter shows their title,
 * description and icon, and the hidden "cle" entry is what the click listener compares to decide
 * which activity to open. Building the list and loading the banner are guarded separately: the
 * first logs its errors and the second drops them.
 */
package fr.WeldaVia.SportCalculatorAd.VitesseReelleVitesseAscensionnelle;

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
 * Menu of the climbing calculators: climbing speed from speed and slope, and speed from climbing
 * speed and slope.
 */
public class ActivityChoixVitesseReelleVitesseAscensionnelle extends Activity {
	private ListView maListViewPerso;

	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		try
		{
			ArrayList<HashMap<String, String>> listItem = new ArrayList<HashMap<String, String>>();
			HashMap<String, String> map;

			map = new HashMap<String, String>();
			map.put("cle", "CalculerVitesseAscensionnelle");
			map.put("titre", getString(R.string.VitesseAscensionnelle));
			map.put("description", getString(R.string.DescriptionVitesseAscensionnelle));
			// Both rows use the same icon; the id is kept as a string that SimpleAdapter converts
			// back to a resource id.
			map.put("img", String.valueOf(R.drawable.vitessereelle_vitesseascensionnelle));
			listItem.add(map);

			map = new HashMap<String, String>();
			map.put("cle", "CalculerVitesseReelle");
			map.put("titre", getString(R.string.VitesseReelle));
			map.put("description", getString(R.string.DescriptionVitesseReelle));
			map.put("img", String.valueOf(R.drawable.vitessereelle_vitesseascensionnelle));
			listItem.add(map);

			SimpleAdapter mSchedule = new SimpleAdapter (this.getBaseContext(), listItem, R.layout.affichageitem,
					new String[] {"img", "titre", "description"}, new int[] {R.id.img, R.id.titre, R.id.description});

			maListViewPerso = (ListView)findViewById(R.id.listviewperso);
			maListViewPerso.setAdapter(mSchedule);

			// The listener reads rows back through the field, which is assigned just above, before
			// any click can arrive.
			maListViewPerso.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> a, View v, int position, long id) {
					HashMap<String, String> map = (HashMap<String, String>) maListViewPerso.getItemAtPosition(position);
					String sCle = map.get("cle");

					// Only the two known keys start anything; a tap on a row with any other key is
					// ignored.
					if (sCle == "CalculerVitesseAscensionnelle")
					{
						startActivity(new Intent(ActivityChoixVitesseReelleVitesseAscensionnelle.this, ActivityCalculVitesseAscensionnelleReelle.class));
					}
					else if (sCle == "CalculerVitesseReelle")
					{
						startActivity(new Intent(ActivityChoixVitesseReelleVitesseAscensionnelle.this, ActivityCalculVitesseReelleAscensionnelle.class));
					}
				}
			});
		}
		catch (Exception ex)
		{
			// Logged and otherwise ignored; the activity stays open even if the list never got its
			// adapter.
			Log.e("BikeCalculatorActivity", "Chargement ChoixVitesseReelleVitesseAscensionnelle", ex);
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
