/*
 * Pairs a spinner label with its unit key. toString returns the label, so ArrayAdapter displays
 * it.
 */
package fr.WeldaVia.SportCalculatorAd.Conversion;

public class ElementSpinnerString 
{
	public int id = 0;
	public String name = "";
	public String value = "";

	public ElementSpinnerString(int _id, String _name, String _value)
	{
	   id = _id;
	   name = _name;
	   value = _value;
	} 
	
	public String toString()
	{
	   return name;
	}
}
