/*
 * Fills a list with one row per entry of TERMES, the scale forces from 0 upward. On a tap it
 * starts the detail screen with that force as an int extra. The loop index serves at once as force
 * number, array index and row key, so row position, key and force always agree. List failures are
 * logged, and the banner loads afterward in a try block of its own.
 */
package fr.WeldaVia.SportCalculatorAd.Vent;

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
 * The Beaufort scale, one row per force from 0 to 12; a row opens the detail of its force.
 */
public class ActivityEchelleBeaufort extends Activity {
	private ListView maListViewPerso;

	/** Names of the forces, indexed by force. */
	private static final int[] TERMES = { R.string.Beaufort_0, R.string.Beaufort_1, R.string.Beaufort_2, R.string.Beaufort_3,
			R.string.Beaufort_4, R.string.Beaufort_5, R.string.Beaufort_6, R.string.Beaufort_7, R.string.Beaufort_8,
			R.string.Beaufort_9, R.string.Beaufort_10, R.string.Beaufort_11, R.string.Beaufort_12 };

	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		try
		{
			ArrayList<HashMap<String, String>> listItem = new ArrayList<HashMap<String, String>>();
			HashMap<String, String> map;

			// TERMES.length bounds the loop, so adding a name to the array adds a row with the
			// next force number.
			for (int force = 0; force < TERMES.length; force++)
			{
				map = new HashMap<String, String>();
				// The key is the force itself, handed on to the detail screen.
				map.put("cle", String.valueOf(force));
				// For force 3 the title is the R.string.Force text, a space, then 3.
				map.put("titre", String.format("%s %d", getString(R.string.Force), force));
				map.put("description", getString(TERMES[force]));
				map.put("img", String.valueOf(R.drawable.beaufort));
				listItem.add(map);
			}

			SimpleAdapter mSchedule = new SimpleAdapter (this.getBaseContext(), listItem, R.layout.affichageitem,
					new String[] {"img", "titre", "description"}, new int[] {R.id.img, R.id.titre, R.id.description});

			maListViewPerso = (ListView)findViewById(R.id.listviewperso);
			maListViewPerso.setAdapter(mSchedule);

			maListViewPerso.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> a, View v, int position, long id) {
					HashMap<String, String> map = (HashMap<String, String>) maListViewPerso.getItemAtPosition(position);
					Intent intent = new Intent(ActivityEchelleBeaufort.this, ActivityDetailForceBeaufort.class);
					// ActivityDetailForceBeaufort reads it with getInt.
					intent.putExtra("force", Integer.parseInt(map.get("cle")));
					startActivity(intent);
				}
			});
		}
		catch (Exception ex)
		{
			// On failure only a log entry is left, and the list may stay empty.
			Log.e("BikeCalculatorActivity", "Chargement EchelleBeaufort", ex);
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
