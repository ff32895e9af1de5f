/*
 * Lets the user enter an air temperature and a speed, checks both against fixed ranges, and shows
 * a computed felt temperature, with a help dialog and an ad banner around it. onCreate inflates
 * the layout, routes both buttons to this activity's onClick, plays an entrance animation and
 * requests an ad. onClick either runs CalculerTemperature or opens the help dialog.
 * CalculerTemperature reads the static MainActivity.bUnitesInternationales flag: when it is false,
 * the inputs are converted before FormulesVelo.CalculTemperatureRessentie and the result is
 * converted back, so the formula always receives international-unit values.
 */
package fr.WeldaVia.SportCalculatorAd;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import fr.WeldaVia.SportCalculatorAd.Classes.FormulesVelo;
import fr.WeldaVia.SportCalculatorAd.Framework.FonctionsSysteme;
import fr.WeldaVia.SportCalculatorAd.Framework.Verification;

/**
 * Activité de calcul de la température ressentie
 */
public class ActivityCalculTemperatureRessentie extends Activity implements
        View.OnClickListener {
    private Button calculButton;
    private Button aideButton;

    /** Appelée à la création de l'activité */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calcul_temperature_ressentie);
        calculButton = (Button) findViewById(R.id.buttonCalculer);
        calculButton.setOnClickListener(this);

        aideButton = (Button) findViewById(R.id.buttonHelp);
        aideButton.setOnClickListener(this);

        // The animation runs only from API level Honeycomb on; the same Animation instance drives
        // both cards, and card2 is looked up only when card exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

            Animation animation = AnimationUtils.loadAnimation(this,
                    R.anim.card_animation);

            LinearLayout ll = (LinearLayout) findViewById(R.id.card);
            if (ll != null) {
                ll.startAnimation(animation);

                ll = (LinearLayout) findViewById(R.id.card2);
                if (ll != null) {
                    ll.startAnimation(animation);
                }
            }
        }

        // Any failure while finding the banner or loading the ad is swallowed, so a missing AdView
        // never stops the activity from opening.
        try {
            AdView adView = (AdView) this.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().addTestDevice(
                    AdRequest.DEVICE_ID_EMULATOR).addTestDevice("TEST_DEVICE_ID") // An
                    // example
                    // device
                    // ID
                    .build();
            adView.loadAd(adRequest);
        } catch (Exception ex) {

        }
    }

    /** Gestion du clic sur un bouton / une vue */
    @Override
    public void onClick(View vue) {
        // Both buttons share this listener, so the view id selects the action; clicks from any
        // other view do nothing.
        switch (vue.getId()) {
            case R.id.buttonCalculer:
                CalculerTemperature();
                break;

            case R.id.buttonHelp:
                // Declared final so the anonymous OK listener can dismiss this same dialog.
                final AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .create();
                alertDialog.setTitle(getString(R.string.Help));
                alertDialog.setMessage(getString(R.string.AideTemperature));
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                alertDialog.dismiss();
                            }
                        });
                alertDialog.setIcon(R.drawable.ic_launcher);
                alertDialog.show();
                break;
        }

    }

    /** Calcul de la température ressentie */
    public void CalculerTemperature() {
        // Any unexpected exception, such as a missing view or a format string that does not match
        // its arguments, is swallowed here and leaves the previous result text in place.
        try {
            // Set to false by an out-of-range value or an unreadable speed. The result is written
            // only while it stays true.
            Boolean bValide = true;
            FonctionsSysteme.CacherLeClavierParVue(this, getCurrentFocus());

            // Récupération des vues pour obtenir les données saisies
            EditText etTemperature = (EditText) findViewById(R.id.editTextTemperature);
            EditText etVitesse = (EditText) findViewById(R.id.EditTextVitesse);
            Toast toast;
            double temperature, vitesse;
            // Vérification de la température
            try {
                temperature = Verification.RecupererLaValeur(etTemperature);
                // The accepted range is above -20 and up to 15 inclusive, checked on the value as
                // typed, before any unit conversion: -20 is refused and 15 is accepted.
                if ((temperature <= -20.0)
                        || (temperature > 15.0)) {
                    toast = Toast.makeText(
                            getApplicationContext(),
                            String.format(
                                    getString(R.string.Incorrect_Donnee),
                                    getString(R.string.Temperature),
                                    -20, 15),
                            Toast.LENGTH_SHORT);
                    toast.show();
                    bValide = false;
                }
            } catch (NumberFormatException nfe) {
                // Unlike an out-of-range value, an unreadable temperature does not clear bValide:
                // the field is reset to 0 and the calculation still runs with 0 if the speed is
                // valid.
                toast = Toast.makeText(getApplicationContext(),
                        getString(R.string.Incorrect_Temperature),
                        Toast.LENGTH_SHORT);
                toast.show();
                etTemperature.setText("0");
                temperature = 0.0;
            }

            // Vérification de la vitesse
            try {
                vitesse = Verification.RecupererLaValeur(etVitesse);
                // The speed must be above 0 and at most 100 in the entered unit, again checked
                // before conversion: 0 is refused and 100 is accepted.
                if ((vitesse <= 0.0)
                        || (vitesse > 100.0)) {
                    toast = Toast.makeText(
                            getApplicationContext(),
                            String.format(
                                    getString(R.string.Incorrect_Donnee),
                                    getString(R.string.Vitesse),
                                    0, 100),
                            Toast.LENGTH_SHORT);
                    toast.show();
                    bValide = false;
                }
            } catch (NumberFormatException nfe) {
                toast = Toast.makeText(getApplicationContext(),
                        getString(R.string.Incorrect_Vitesse),
                        Toast.LENGTH_SHORT);
                toast.show();
                // The field shows "0" as for the temperature, but a speed of 0 is out of range, so
                // nothing is computed.
                etVitesse.setText("0");
                vitesse = 0;
                bValide = false;
            }

            if (bValide) {
                // The unit letter is passed to the result format, so the displayed unit follows
                // the same flag as the conversions.
                String sUnite = "c";
                if (!MainActivity.bUnitesInternationales) {
                    // Conversion de l'unité des degrés pour le calcul
                    // On convertit les mesures dans les unités internationales
                    sUnite = "f";
                    temperature = FormulesVelo
                            .ConvertirDegresFahrenheitEnDegresCelsius(temperature);
                    // The speed is scaled by MainActivity.CST_UN_MILE_EN_KM before the formula; a
                    // unit mismatch here would skew the felt temperature without raising any
                    // error.
                    vitesse *= MainActivity.CST_UN_MILE_EN_KM;
                }

                // Calcul de la température ressentie en fonction de la vitesse
                // et de la température => Formule en Celsius
                double tempRessentie = FormulesVelo.CalculTemperatureRessentie(
                        temperature, vitesse);

                // Converts the Celsius result back so it is shown in the same unit the user typed.
                if (!MainActivity.bUnitesInternationales) {
                    tempRessentie = FormulesVelo
                            .ConvertirDegresCelsiusEnDegresFahrenheit(tempRessentie);
                }

                TextView textViewResultat = (TextView) findViewById(R.id.TextViewResultat);
                // The ResultatTemperature string must take a floating-point value followed by a
                // string; TextViewResultat is updated only when both inputs passed validation.
                textViewResultat.setText(String.format(
                        getString(R.string.ResultatTemperature),
                        tempRessentie, sUnite));
            }
        } catch (Exception ex) {

        }
    }

}
