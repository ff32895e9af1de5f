/*
 * Walks through every page of the home pager under Robolectric, printing each menu's rows. It then
 * renders the first page's window into a PNG file.
 */
package fr.WeldaVia.SportCalculatorAd;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Opens MainActivity, prints each page's title and menu rows, and saves the main screen as a PNG
 * under target/. Run by Demarrage; its name keeps it out of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Apercu {

	@Test
	public void afficher() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);

		for (int page = 0; page < pager.getAdapter().getCount(); page++) {
			pager.setCurrentItem(page, false);
			// Idling the main looper lets the pager attach the fragment for the new page before
			// its view is looked up.
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println("== " + pager.getAdapter().getPageTitle(page));
			// FragmentPagerAdapter tags each fragment "android:switcher:<pager id>:<position>",
			// which is how the page's fragment is found here.
			View vue = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + page).getView();
			ListView liste = (ListView) vue.findViewById(R.id.listviewperso);
			for (int i = 0; i < liste.getCount(); i++) {
				// Each item is a row map, read by its "titre" and "description" keys.
				Map<?, ?> ligne = (Map<?, ?>) liste.getItemAtPosition(i);
				System.out.println("   " + ligne.get("titre") + " : " + ligne.get("description"));
			}
		}

		pager.setCurrentItem(0, false);
		shadowOf(Looper.getMainLooper()).idle();
		View ecran = activity.getWindow().getDecorView();
		// Native graphics mode makes this drawing produce real pixels; the bitmap takes the decor
		// view's laid-out size.
		Bitmap image = Bitmap.createBitmap(ecran.getWidth(), ecran.getHeight(), Bitmap.Config.ARGB_8888);
		ecran.draw(new Canvas(image));
		File fichier = new File("target/ecran-principal.png");
		// try-with-resources closes the stream even if compression throws.
		try (FileOutputStream sortie = new FileOutputStream(fichier)) {
			image.compress(Bitmap.CompressFormat.PNG, 100, sortie);
		}
		System.out.println("Capture : " + fichier.getAbsolutePath());
	}
}
