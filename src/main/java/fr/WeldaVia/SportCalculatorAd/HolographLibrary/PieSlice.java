/*
 * Holds one slice's colour and value; the fields are package-private so PieGraph reads them
 * directly while drawing.
 */
package fr.WeldaVia.SportCalculatorAd.HolographLibrary;

/**
 * One part of a PieGraph: its colour and its value, drawn in proportion to the sum of the values.
 */
public class PieSlice {
	int color;
	float value;

	public void setColor(int color) {
		this.color = color;
	}

	public void setValue(float value) {
		this.value = value;
	}
}
