/*
 * Turns the text of a numeric input field into a double, leaving any parsing error to propagate to
 * the caller.
 */
package fr.WeldaVia.SportCalculatorAd.Framework;

import android.widget.EditText;

public class Verification {

	/**
	 * Reads the field's number. A decimal comma is accepted, since the app itself prefills weights
	 * in the locale's format ("72,50"). Empty or non-numeric text throws NumberFormatException; the
	 * range checks are left to the callers.
	 */
	public static double RecupererLaValeur(EditText editText) {
		return Double.parseDouble(editText.getText().toString().trim().replace(',', '.'));
	}
}
