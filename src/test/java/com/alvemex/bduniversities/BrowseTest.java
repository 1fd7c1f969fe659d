/*
 * Checks the three ways into a university's menu: the main screen's search tab, a division's list
 * and the division's own search tab, each ending in an intent for EachUniversityActivity whose
 * extras the tests read. Each test builds fresh activities through the AppTest helpers. It then
 * waits with nextStarted or settle, because the next screen is started only once background work
 * has ended. The later tests destroy or recreate a division screen during that wait to check that
 * nothing opens afterwards. The last test opens menus to check which rows each university's data
 * produces.
 */
package com.alvemex.bduniversities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BrowseTest extends AppTest {

	/**
	 * Reads the suggestions a search bar already holds, in adapter order, without typing anything
	 * into it.
	 */
	static List<String> suggestions(Activity activity, int barId) {
		return items(((AutoCompleteTextView) activity.findViewById(barId)).getAdapter());
	}

	/**
	 * Opens a division screen as a division row would, with the division name in the divName
	 * extra, and gives back the created activity.
	 */
	static UniversityOptionsActivity division(String name) {
		return divisionController(name).get();
	}

	/**
	 * setup() takes the activity through create, start and resume. The controller it returns lets
	 * a test go on to recreate, pause, stop or destroy the screen.
	 */
	static ActivityController<UniversityOptionsActivity> divisionController(String name) {
		return Robolectric.buildActivity(UniversityOptionsActivity.class,
				new Intent().putExtra("divName", name)).setup();
	}

	@Test
	public void searchAllSuggestsEveryNickNameAndOpensTheMenuWithItsDetails() throws Exception {
		MainActivity main = open(MainActivity.class, null);
		click(main, R.id.linearDivSearch);
		List<String> nicks = suggestions(main, R.id.searchBarDiv);
		// 43 is the same count that DbHelperTest and LaunchTest read from the location table, so
		// the all-divisions search suggests every university.
		assertEquals(43, nicks.size());
		assertTrue(nicks.contains("BUET"));

		Intent in = submit(main, R.id.searchBarDiv, R.id.imgSubmitDiv, "BUET");
		assertEquals(EachUniversityActivity.class.getName(), in.getComponent().getClassName());
		// Extras arrive as strings: BUET's id is "5". In the faculty and lab texts, '*' starts a
		// faculty, '#' starts each entry, and a run of blank lines ends each group.
		assertEquals("5", in.getStringExtra("id"));
		assertEquals("BUET", in.getStringExtra("varsityName"));
		assertTrue(in.getStringExtra("objective").startsWith("To teach"));
		assertTrue(in.getStringExtra("faculty").startsWith(
				"*Civil Engineering\n\n#Civil Engineering\n\n#Water Resources Engineering\n\n\n\n"
						+ "*Electrical and Electronic Engineering\n\n"));
		assertEquals("*Civil Engineering\n\n#Concrete Laboratory\n\n#Geotechnical Engineering Laboratory"
				+ "\n\n\n\n*Electrical and Electronic Engineering\n\n#Electrical Machines Laboratory\n\n\n\n",
				in.getStringExtra("lab"));
		assertEquals("Government subsidised", in.getStringExtra("underLocal"));
		// postInter holds a single space here, the value that DetailScreensTest shows as Not
		// Reported.
		assertEquals(" ", in.getStringExtra("postInter"));
		// org and varsity are serializable lists: BUET has one org entry and an empty varsity
		// list.
		assertEquals(1, ((ArrayList<?>) in.getSerializableExtra("org")).size());
		assertEquals(0, ((ArrayList<?>) in.getSerializableExtra("varsity")).size());
		// After a successful submit, the bar's text is empty.
		assertEquals("", ((AutoCompleteTextView) main.findViewById(R.id.searchBarDiv)).getText().toString());
	}

	@Test
	public void anEmptySearchFieldAsksForANickNameAndOpensNothing() {
		// Both search tabs, the main screen's and a division's, refuse an empty field with the
		// same toast and start nothing.
		MainActivity main = open(MainActivity.class, null);
		click(main, R.id.linearDivSearch);
		click(main, R.id.imgSubmitDiv);
		assertEquals("Please write the University nick name", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());

		// The toast shadow is reset so that the second check cannot pass on the first screen's
		// toast.
		ShadowToast.reset();
		UniversityOptionsActivity options = division("Dhaka");
		click(options, R.id.linearUniSearch);
		click(options, R.id.imgSubmitUni);
		assertEquals("Please write the University nick name", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(options).getNextStartedActivity());
	}

	@Test
	public void aDivisionListsItsOwnUniversitiesAndOpensTheTappedOne() throws Exception {
		UniversityOptionsActivity options = division("Dhaka");
		assertEquals("Dhaka", text(options, R.id.txtUniversity));
		List<String> rows = rows((ListView) options.findViewById(R.id.listUniversity));
		// Dhaka lists 19 of the 43 universities, ordered by nick name; CU is absent while DU is
		// present, so the list is filtered.
		assertEquals(19, rows.size());
		assertEquals(Arrays.asList("AIUB", "AUB", "AUST", "BAU"), rows.subList(0, 4));
		assertTrue(!rows.contains("CU") && rows.contains("DU"));

		// tap finds DU's position among the shown rows and clicks it; the menu intent carries DU's
		// id, "16".
		Intent in = tap(options, R.id.listUniversity, "DU");
		assertEquals(EachUniversityActivity.class.getName(), in.getComponent().getClassName());
		assertEquals("16", in.getStringExtra("id"));
		assertEquals("DU", in.getStringExtra("varsityName"));
		assertEquals(Arrays.asList("Yunnan University, China"), in.getSerializableExtra("varsity"));
	}

	@Test
	public void searchInADivisionSuggestsThatDivisionOnly() throws Exception {
		// Sylhet has three universities, LU, MU and SUST, the same set that DbHelperTest reads by
		// an exact division match.
		UniversityOptionsActivity options = division("Sylhet");
		click(options, R.id.linearUniSearch);
		assertTrue(options.getSupportFragmentManager().findFragmentById(R.id.frame_university)
				instanceof UniversitySearchFragment);
		assertEquals(Arrays.asList("LU", "MU", "SUST"), suggestions(options, R.id.searchBarUni));

		Intent in = submit(options, R.id.searchBarUni, R.id.imgSubmitUni, "SUST");
		assertEquals(EachUniversityActivity.class.getName(), in.getComponent().getClassName());
		assertEquals("14", in.getStringExtra("id"));
		assertEquals("SUST", in.getStringExtra("varsityName"));

		// A name that matches no suggestion is refused, not sent with the last university's id.
		type(options, R.id.searchBarUni, R.id.imgSubmitUni, "Sust");
		// The match is case sensitive: "Sust" differs from the suggestion "SUST" and gets the
		// empty-field toast.
		assertEquals("Please write the University nick name", ShadowToast.getTextOfLatestToast());
		// settle waits for any AsyncTask the refused submit could have queued, so the null check
		// below cannot pass just because a task has not yet finished.
		settle();
		assertNull(shadowOf(options).getNextStartedActivity());
	}

	@Test
	public void bothTabsOfADivisionKeepItsNameWhenTheScreenIsRecreated() {
		// The list tab must still show Sylhet's three rows after a rebuild, and the search tab
		// must do the same after it is selected and the screen is rebuilt again.
		ActivityController<UniversityOptionsActivity> controller = divisionController("Sylhet");
		controller.recreate();
		assertEquals(Arrays.asList("LU", "MU", "SUST"),
				rows((ListView) controller.get().findViewById(R.id.listUniversity)));

		// The second recreate happens with the search tab selected, so it checks the search
		// fragment's suggestions rather than the list's rows.
		click(controller.get(), R.id.linearUniSearch);
		controller.recreate();
		assertEquals(Arrays.asList("LU", "MU", "SUST"), suggestions(controller.get(), R.id.searchBarUni));
	}

	@Test
	public void aDivisionLeftWhileDetailsLoadOpensNothing() throws Exception {
		ActivityController<UniversityOptionsActivity> list = divisionController("Sylhet");
		// press clicks without waiting, so the pause, stop and destroy can come while the details
		// are still loading.
		press(list.get(), R.id.listUniversity, "SUST");
		list.pause().stop().destroy();
		// settle lets the queued load finish and pass its result to the main looper before the
		// check.
		settle();
		assertNull(shadowOf(list.get()).getNextStartedActivity());

		ActivityController<UniversityOptionsActivity> search = divisionController("Sylhet");
		click(search.get(), R.id.linearUniSearch);
		type(search.get(), R.id.searchBarUni, R.id.imgSubmitUni, "SUST");
		// The old instance is kept, because recreate swaps in a new activity while the submit
		// belonged to the old one.
		UniversityOptionsActivity left = search.get();
		search.recreate();
		settle();
		assertNull(shadowOf(left).getNextStartedActivity());
	}

	@Test
	public void aMenuShowsTheNameCoverAndTheRowsThatItsDataGive() throws Exception {
		// NSU gets all ten rows, while AUST gets only Introduction, Admission and Location, so the
		// menu's rows vary with the university.
		EachUniversityActivity nsu = menu("NSU");
		assertEquals("NSU", text(nsu, R.id.txtVarsityName));
		// The cover is compared by the resource it was created from, R.drawable.nsu for NSU.
		assertEquals(R.drawable.nsu,
				shadowOf(((ImageView) nsu.findViewById(R.id.imgCover)).getDrawable()).getCreatedFromResId());
		assertEquals(Arrays.asList("Introduction", "Objectives", "Mission & Vision", "Admission", "Faculties",
				"Laboratories", "Tuition Range", "Accreditation", "Memoranda of Understanding", "Location"),
				rows((ListView) nsu.findViewById(R.id.listEachVarsity)));

		assertEquals(Arrays.asList("Introduction", "Admission", "Location"),
				rows((ListView) menu("AUST").findViewById(R.id.listEachVarsity)));
	}
}
