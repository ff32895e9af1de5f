/*
 * Static and instance helpers that act on an Activity's window: hiding the soft keyboard, keeping
 * the screen on and setting window brightness. Each call is wrapped in a try/catch that logs the
 * method name under the tag FonctionsSysteme instead of letting the exception escape. The per-view
 * keyboard hide falls back to the window-level hide when it fails.
 */
package fr.WeldaVia.SportCalculatorAd.Framework;

import android.app.Activity;
import android.app.Service;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

public class FonctionsSysteme {

	public static void CacherLeClavier(Activity monActivite)
	{
		try
		{
			// Changes the window's soft-input mode so the keyboard stays hidden when the window
			// takes focus, rather than dismissing it through the input method service.
			monActivite.getWindow().setSoftInputMode(
		            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		}
		catch (Exception e)
		{
			Log.e("FonctionsSysteme","CacherLeClavier");
		}
	}

	public static void CacherLeClavierParVue(Activity context, View view)
	{
		try
		{
			InputMethodManager imm = (InputMethodManager) context.getSystemService(Service.INPUT_METHOD_SERVICE);
			if (imm != null)
				imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
		catch (Exception e)
		{
			Log.e("FonctionsSysteme","CacherLeClavierParVue");
			// Any failure above, such as a null view whose window token cannot be read, falls back
			// to the window-level mode change.
			CacherLeClavier(context);
		}
	}
	
    public void GestionEcranAllume(Activity activity, boolean conserverEcranAllume)
    {
       try
       {
            if (conserverEcranAllume)
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            else
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
       catch (Exception e)
       {
    	   Log.e("FonctionsSysteme","GestionEcranAllume");
       }
    }
    
    public void DefinirLaLuminosite(Activity activity, float luminosite)
    {
       try
       {
	        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();	
	        // Clamps the value to 0–1 before storing it, e.g. 1.5 becomes 1 and -0.2 becomes 0.
	        if (luminosite > 1.0F)
	        {
	        	luminosite = 1F;
	        }
	        else if (luminosite < 0F)
	        {
	        	luminosite = 0F;
	        }
	        lp.screenBrightness = luminosite;
	        // The modified attributes must be set back on the window for the new brightness to
	        // apply.
	        activity.getWindow().setAttributes(lp);
        }
       catch (Exception e)
       {
    	   Log.e("FonctionsSysteme","DefinirLaLuminosite");
       }
    }
    
}
