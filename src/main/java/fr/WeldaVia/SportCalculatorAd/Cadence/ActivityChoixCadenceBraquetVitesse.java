/*
 * Builds a three-row menu from maps of strings, shows it in the shared list layout and starts the
 * matching calculator screen when a row is tapped. Each row's map carries a routing key under
 * "cle" that the adapter never displays. The click listener reads that key back from the same map
 * to pick the activity. List setup and the banner load sit in separate try blocks, so either can
 * fail without stopping the other.
 */
package fr.WeldaVia.SportCalculatorAd.Cadence;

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
 * Menu of the gear calculators: speed, cadence or gear ratio from the two other values.
 */
public class ActivityChoixCadenceBraquetVitesse extends Activity {
	/**
	 * Kept as a field because the anonymous click listener reads rows back through it.
	 */
	private ListView maListViewPerso;

	/**
	 * Needed for the cast of getItemAtPosition's Object back to the row map inside the listener.
	 */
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
			map.put("cle", "CalculerVitesse");
			map.put("titre", getString(R.string.Vitesse));
			map.put("description", getString(R.string.DescriptionVitesseBraquet));
			// The drawable id goes in as text, and SimpleAdapter binds a string to an ImageView by
			// parsing it as a resource id. All three rows share the one icon.
			map.put("img", String.valueOf(R.drawable.choix_cadence_braquet_vitesse));
			listItem.add(map);

			map = new HashMap<String, String>();
			map.put("cle", "CalculerCadence");
			map.put("titre", getString(R.string.Cadence));
			map.put("description", getString(R.string.DescriptionCadenceBraquet));
			map.put("img", String.valueOf(R.drawable.choix_cadence_braquet_vitesse));
			listItem.add(map);

			map = new HashMap<String, String>();
			map.put("cle", "CalculerBraquet");
			map.put("titre", getString(R.string.Braquet));
			map.put("description", getString(R.string.DescriptionBraquetVitesse));
			map.put("img", String.valueOf(R.drawable.choix_cadence_braquet_vitesse));
			listItem.add(map);

			// The two arrays pair by position: "img" fills R.id.img, "titre" fills R.id.titre and
			// "description" fills R.id.description. "cle" is left out, so it stays hidden.
			SimpleAdapter mSchedule = new SimpleAdapter (this.getBaseContext(), listItem, R.layout.affichageitem,
					new String[] {"img", "titre", "description"}, new int[] {R.id.img, R.id.titre, R.id.description});

			maListViewPerso = (ListView)findViewById(R.id.listviewperso);
			maListViewPerso.setAdapter(mSchedule);

			maListViewPerso.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> a, View v, int position, long id) {
					HashMap<String, String> map = (HashMap<String, String>) maListViewPerso.getItemAtPosition(position);
					String sCle = map.get("cle");

					// A key that matches none of the branches starts nothing.
					if (sCle == "CalculerVitesse")
					{
						startActivity(new Intent(ActivityChoixCadenceBraquetVitesse.this, ActivityCalculVitesse.class));
					}
					else if (sCle == "CalculerCadence")
					{
						startActivity(new Intent(ActivityChoixCadenceBraquetVitesse.this, ActivityCalculCadence.class));
					}
					else if (sCle == "CalculerBraquet")
					{
						startActivity(new Intent(ActivityChoixCadenceBraquetVitesse.this, ActivityCalculBraquet.class));
					}
				}
			});
		}
		catch (Exception ex)
		{
			// If building the list throws, the failure is only logged and the screen stays up with
			// whatever was set before the error.
			Log.e("BikeCalculatorActivity", "Chargement ChoixCadenceBraquetVitesse", ex);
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
