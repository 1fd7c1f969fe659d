/*
 * Checks the main screen: the divisions tab and its list, the exit dialog behind Back, and how the
 * two tabs swap the fragment in frame_division along with the tab colours. The field initializer
 * opens a fresh MainActivity for each test before its body runs.
 */
package com.alvemex.bduniversities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

public class MainActivityTest extends AppTest {
	MainActivity main = open(MainActivity.class, null);

	@Test
	public void divisionsTabListsSevenDivisionsAndOpensTheTappedOne() throws Exception {
		List<String> divisions = Arrays.asList("Barisal", "Chittagong", "Dhaka", "Khulna", "Rajshahi",
				"Rangpur", "Sylhet");
		assertEquals(divisions, rows((ListView) main.findViewById(R.id.listDivision)));

		// The same fragment's view made again lists the seven once.
		FragmentManager manager = main.getSupportFragmentManager();
		Fragment divisionFragment = manager.findFragmentById(R.id.frame_division);
		// Detach destroys the fragment's view and attach builds it again. Each transaction runs at
		// once, so the list below reads the rebuilt view; rows added a second time would show up
		// as fourteen.
		manager.beginTransaction().detach(divisionFragment).commit();
		manager.executePendingTransactions();
		manager.beginTransaction().attach(divisionFragment).commit();
		manager.executePendingTransactions();
		assertEquals(divisions, rows((ListView) main.findViewById(R.id.listDivision)));

		Intent in = tap(main, R.id.listDivision, "Khulna");
		assertEquals(UniversityOptionsActivity.class.getName(), in.getComponent().getClassName());
		// The division screen receives the tapped name in divName, the same extra that
		// BrowseTest's division() sets.
		assertEquals("Khulna", in.getStringExtra("divName"));
	}

	@Test
	public void backShowsTheExitDialogAndCancelClosesIt() {
		main.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());

		// Cancel closes the dialog and leaves the activity running.
		dialog.findViewById(R.id.btnCancel).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(main.isFinishing());
	}

	@Test
	public void tabsSwapTheirFragmentsAndColoursBothWays() {
		click(main, R.id.linearDivSearch);
		assertTrue(fragment() instanceof DivisionSearchFragment);
		// Colours are compared as the ARGB int of a ColorDrawable, so a background of any other
		// kind fails the cast.
		assertEquals(0xFFFC8355, colour(R.id.txtBack1));
		assertEquals(R.drawable.tab_border, background(R.id.txtDivSearch));
		assertEquals(R.drawable.unselected, background(R.id.txtDivision));

		click(main, R.id.linearDivision);
		assertTrue(fragment() instanceof DivisionFragment);
		assertEquals(0xFFE6AA53, colour(R.id.txtBack1));
		assertEquals(R.drawable.tab_border, background(R.id.txtDivision));
		assertEquals(R.drawable.unselected, background(R.id.txtDivSearch));
	}

	/**
	 * The fragment now held in frame_division, which each tab replaces.
	 */
	Object fragment() {
		return main.getSupportFragmentManager().findFragmentById(R.id.frame_division);
	}

	int colour(int id) {
		return ((ColorDrawable) main.findViewById(id).getBackground()).getColor();
	}

	/**
	 * Gives the drawable resource a view's background was built from, read through its Robolectric
	 * shadow.
	 */
	int background(int id) {
		View view = main.findViewById(id);
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}
}
