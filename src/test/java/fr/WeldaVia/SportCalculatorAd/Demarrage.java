/*
 * Runs the Apercu test class through JUnitCore from a plain main method, prints each failure's
 * stack trace to standard error, and exits with status 0 only when every test passed.
 */
package fr.WeldaVia.SportCalculatorAd;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app under Robolectric, its host here: runs Apercu, which opens MainActivity and shows
 * what it shows.
 */
public class Demarrage {
	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(Apercu.class);
		for (Failure failure : result.getFailures())
			System.err.println(failure.getTrace());
		// Robolectric leaves its main thread running, so the JVM is ended here.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}
}
