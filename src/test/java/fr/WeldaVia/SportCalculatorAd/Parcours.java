/*
 * Base of the screen tests: it builds a fresh MainActivity before each test, then reaches screens
 * by tapping list rows by title and building whatever activity the tap started. ouvrir chains
 * menu, toucher and suivant. cliquer and menu drain the main looper, so posted work is done before
 * a test reads views.
 */
package fr.WeldaVia.SportCalculatorAd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Map;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Reaches the screens the way a user does: from a page of MainActivity, through the menu rows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Parcours {
	/**
	 * Page positions in the pager, in the order of the tab titles.
	 */
	static final int RUNNING = 0, TRAIL = 1, CYCLISME = 2, NATATION = 3, VOILE = 4;

	MainActivity main;

	@Before
	public void demarrer() {
		// Static state outlives a test in Robolectric's class loader.
		MainActivity.bUnitesInternationales = true;
		MainActivity.bNatation = false;
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Runs every task queued on the paused main looper.
	 */
	static void attendre() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	ListView menu(int page) {
		ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
		// The page is shown without animation and the looper is drained, so the fragment and its
		// view exist before the lookup. The tag is the one FragmentPagerAdapter gives its
		// fragments.
		pager.setCurrentItem(page, false);
		attendre();
		return (ListView) main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + page)
				.getView().findViewById(R.id.listviewperso);
	}

	/** Taps the row titled titre on a page of MainActivity and returns the screen it opens. */
	Activity ouvrir(int page, int titre) {
		return toucher(main, menu(page), main.getString(titre));
	}

	/** Taps the row of a menu screen titled titre and returns the screen it opens. */
	static Activity ouvrir(Activity menu, int titre) {
		return toucher(menu, (ListView) menu.findViewById(R.id.listviewperso), menu.getString(titre));
	}

	static Activity toucher(Activity ecran, ListView liste, String titre) {
		for (int i = 0; i < liste.getCount(); i++) {
			// Rows are maps. The first row whose "titre" equals titre is clicked with a null view,
			// and no match fails the test.
			if (titre.equals(((Map<?, ?>) liste.getItemAtPosition(i)).get("titre"))) {
				liste.performItemClick(null, i, i);
				return suivant(ecran);
			}
		}
		throw new AssertionError("pas de ligne " + titre);
	}

	/** Builds the screen that ecran started last. */
	static Activity suivant(Activity ecran) {
		// Takes the oldest intent ecran started that no earlier call took. The activity is built
		// with that intent, so its extras reach the new screen, and setup runs it up to resumed.
		Intent intent = shadowOf(ecran).getNextStartedActivity();
		try {
			return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	static void saisir(Activity ecran, int id, String texte) {
		((EditText) ecran.findViewById(id)).setText(texte);
	}

	static void cliquer(Activity ecran, int id) {
		ecran.findViewById(id).performClick();
		// Draining after the click lets posted work, such as a toast or a dialog, finish before
		// the test reads it.
		attendre();
	}

	static String texte(Activity ecran, int id) {
		return ((TextView) ecran.findViewById(id)).getText().toString();
	}
}
