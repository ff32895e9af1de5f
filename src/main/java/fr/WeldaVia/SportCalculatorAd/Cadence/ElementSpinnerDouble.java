/*
 * Holds one spinner choice: an id, a label that toString returns so ArrayAdapter displays it, and
 * the numeric value callers read from the selected item, stored as a double even for whole tooth
 * counts.
 */
package fr.WeldaVia.SportCalculatorAd.Cadence;

public class ElementSpinnerDouble 
{
	/*****************************************************************
	*	ATTRIBUT
	*****************************************************************/
	public int id;
	public String name;
	public double value;
	
	/*****************************************************************
	*	CONSTRUCTEURS
	*****************************************************************/
	public ElementSpinnerDouble(int _id, String _name, double _value)
	{
		id = _id;
		name = _name;
		value = _value;
	}
	
	/*****************************************************************
	*	METHODES
	*****************************************************************/
	public String toString()
	{
	    return name; 
	}
}
