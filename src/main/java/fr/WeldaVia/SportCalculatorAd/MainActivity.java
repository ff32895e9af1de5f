/*
 * Sets up the home screen as a swipeable pager of five sport pages. It also keeps, as public
 * static fields, the settings and conversion factors that other screens read. The pager adapter
 * builds a fragment per position and takes its page count and titles from one array. A page
 * listener keeps bNatation in step with the visible page.
 */
package fr.WeldaVia.SportCalculatorAd;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

/**
 * Écran d'accueil : les cinq menus (Running, Trail, Cyclisme, Natation, Voile) en pages que l'on
 * fait défiler. Il porte aussi les réglages et constantes lus par les écrans de calcul.
 */
public class MainActivity extends FragmentActivity {

	/** Unités métriques (km, km/h, kg, cm, °C) ; rien dans l'application ne propose d'autre choix. */
	public static boolean bUnitesInternationales = true;

	/** Vrai tant que la page Natation est affichée : les distances sont alors saisies en mètres. */
	public static boolean bNatation = false;

	/** Poids par défaut de l'utilisateur en kg ; 0 : aucun. */
	public static double poidsDefaut = 0;

	/** Plateaux par défaut (nombre de dents), route puis VTT ; 0 : pas de plateau. */
	public static int cyclisme_plateau_1 = 50;
	public static int cyclisme_plateau_2 = 34;
	public static int cyclisme_plateau_3 = 0;
	public static int cyclisme_plateau_1_VTT = 42;
	public static int cyclisme_plateau_2_VTT = 32;
	public static int cyclisme_plateau_3_VTT = 22;

	public static final double CST_UN_MILE_EN_KM = 1.609344;
	public static final double CST_UN_MILLE_MARIN_EN_KM = 1.852;
	public static final double CST_UN_YARD_EN_METRE = 0.9144;
	public static final double CST_UN_PIED_EN_CM = 30.48;
	public static final double CST_UN_POUCE_EN_CM = 2.54;
	public static final double CST_UNE_LIVRE_EN_KG = 0.45359237;

	/** Titres des pages, dans l'ordre des fragments de getItem. */
	private static final int[] TITRES = { R.string.Running, R.string.Trail, R.string.Cyclisme, R.string.Natation, R.string.Voile };
	/**
	 * Position of the swimming page; it must stay in step with its place in TITRES and in getItem.
	 */
	private static final int PAGE_NATATION = 3;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				switch (position) {
				case 0:
					return new RunningFragment();
				case 1:
					return new TrailFragment();
				case 2:
					return new CyclismeFragment();
				case PAGE_NATATION:
					return new NatationFragment();
				default:
					return new VoileFragment();
				}
			}

			@Override
			public int getCount() {
				// Tying the count to TITRES keeps getPageTitle from indexing past the array.
				return TITRES.length;
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return getString(TITRES[position]);
			}
		});

		// Les écrans distance / vitesse / temps lisent bNatation pour passer en mètres.
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				bNatation = position == PAGE_NATATION;
			}
		});
		// onPageSelected does not fire for the page shown first, so the flag is set once by hand.
		// Otherwise a value left from an earlier screen would stand.
		bNatation = pager.getCurrentItem() == PAGE_NATATION;
	}
}
