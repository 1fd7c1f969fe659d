package com.alvemex.bduniversities;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start on Robolectric, run by the README's run command: opens the manifest's launcher
 * activity as Android would, lets its task end, opens what it started and prints that screen's
 * rows.
 */
public class Launch extends AppTest {
	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertNotNull("no launcher activity in the manifest", launcher);
		Activity splash = open(Class.forName(launcher.getComponent().getClassName())
				.asSubclass(Activity.class), launcher);
		Intent next = nextStarted(splash);
		Activity first = open(Class.forName(next.getComponent().getClassName())
				.asSubclass(Activity.class), next);
		System.out.println(first.getClass().getSimpleName() + " lists:");
		for (String row : rows((ListView) first.findViewById(R.id.listDivision))) {
			System.out.println("  " + row);
		}
	}
}
