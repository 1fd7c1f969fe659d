/*
 * Checks the splash screen on a first launch and on a later one, told apart by the load key in the
 * database_update_varsities preferences. A first launch must build bd_universities.db and set load
 * to yes, then start MainActivity and finish. A later launch must start MainActivity without
 * creating the database.
 */
package com.alvemex.bduniversities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravabex.db.DbHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

public class LaunchTest extends AppTest {
	Context app = RuntimeEnvironment.getApplication();
	/**
	 * Each test gets a fresh Robolectric application, so these preferences start empty unless a
	 * test writes them.
	 */
	SharedPreferences pref = app.getSharedPreferences("database_update_varsities", Context.MODE_PRIVATE);

	@Test
	public void firstLaunchBuildsTheDatabaseThenOpensTheMainScreen() throws Exception {
		SplashActivityBravabex splash = open(SplashActivityBravabex.class, null);

		assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
		assertTrue(splash.isFinishing());
		assertEquals("yes", pref.getString("load", "no"));
		assertTrue(app.getDatabasePath("bd_universities.db").exists());
		ArrayList<String> nick = new ArrayList<String>(Arrays.asList("nick_name"));
		// The 43 nick names read back from the file show that every row of the script went in.
		assertEquals(43, new DbHelper(app, "bd_universities.db", 1)
				.getAllRowByColumn("location", nick, "nick_name").get("nick_name").size());
	}

	@Test
	public void laterLaunchIgnoresBackAndOpensTheMainScreenWithoutRebuilding() throws Exception {
		pref.edit().putString("load", "yes").commit();
		SplashActivityBravabex splash = open(SplashActivityBravabex.class, null);
		// Back is ignored here: the splash stays unfinished and still starts the main screen.
		splash.onBackPressed();
		assertFalse(splash.isFinishing());

		assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
		assertFalse(app.getDatabasePath("bd_universities.db").exists());
	}
}
