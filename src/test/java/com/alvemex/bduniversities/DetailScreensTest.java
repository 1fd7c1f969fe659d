/*
 * Opens each detail screen from NSU's menu and checks the text it shows. It then tests two
 * formatting rules on their own: the post-graduate fee text of TuitionRangeActivity and the row
 * split of MyAdapter2. Each menu test runs the full path of main screen, search, menu and row tap,
 * so the activity chain is rebuilt before a single screen is checked. The extras a screen reads
 * come from the intent that tap returns, and row() opens the screen with that same intent.
 */
package com.alvemex.bduniversities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

/** Each row of NSU's menu, the university with data in every table, opens its screen. */
public class DetailScreensTest extends AppTest {

	/**
	 * Taps label in NSU's menu, checks which screen class the intent targets, opens that screen
	 * with the intent and checks that its header reads NSU.
	 */
	static <T extends Activity> T row(String label, Class<T> type) throws Exception {
		Intent in = tap(menu("NSU"), R.id.listEachVarsity, label);
		assertEquals(type.getName(), in.getComponent().getClassName());
		T screen = open(type, in);
		assertEquals("NSU", text(screen, R.id.txtHeader));
		return screen;
	}

	@Test
	public void introduction() throws Exception {
		IntroductionActivity screen = row("Introduction", IntroductionActivity.class);
		assertEquals("North South University", text(screen, R.id.txtFullName));
		assertEquals("1992", text(screen, R.id.txtEstablish));
		assertEquals("Private", text(screen, R.id.txtType));
		assertEquals("President of Bangladesh", text(screen, R.id.txtChancellor));
		assertEquals("NSU", text(screen, R.id.txtNick));
		assertEquals("www.northsouth.edu", text(screen, R.id.txtWebsite));
	}

	@Test
	public void objectives() throws Exception {
		assertEquals("To offer a liberal, credit-based education of international standard in Bangladesh.",
				text(row("Objectives", ObjectivesActivity.class), R.id.txtObjective));
	}

	@Test
	public void mission() throws Exception {
		MissionActivity screen = row("Mission & Vision", MissionActivity.class);
		assertEquals("Mission & Vission", text(screen, R.id.txtOption));
		assertEquals("To prepare graduates who lead in business, science and public life.",
				text(screen, R.id.txtMission));
	}

	@Test
	public void admission() throws Exception {
		AdmissionActivity screen = row("Admission", AdmissionActivity.class);
		assertEquals("Co-education", text(screen, R.id.txtGender));
		assertEquals("Admission test", text(screen, R.id.txtSelection));
		assertEquals("Admissions office, North South University, Bashundhara, Dhaka", text(screen, R.id.txtOffice));
	}

	@Test
	public void faculties() throws Exception {
		// The screen shows the '*' and '#' markers and the runs of blank lines exactly as they
		// come.
		assertEquals("*School of Engineering and Physical Sciences\n\n#Electrical and Computer Engineering\n\n"
				+ "#Civil and Environmental Engineering\n\n#Architecture\n\n\n\n*School of Business and Economics"
				+ "\n\n#Accounting and Finance\n\n#Economics\n\n\n\n",
				text(row("Faculties", FacultyActivity.class), R.id.txtFaculty));
	}

	@Test
	public void laboratories() throws Exception {
		assertEquals("*Electrical and Computer Engineering\n\n#Computer Laboratory\n\n#Electronics Laboratory\n\n\n\n",
				text(row("Laboratories", LaboratoryActivity.class), R.id.txtLaboratory));
	}

	@Test
	public void tuitionRange() throws Exception {
		TuitionRangeActivity screen = row("Tuition Range", TuitionRangeActivity.class);
		// txtUnder puts the local and international undergraduate fees under '#' headings; NSU's
		// international fee is a single space and is shown as it is.
		assertEquals("#Local Students:\nCharged per credit\n\n#International Students:\n ", text(screen, R.id.txtUnder));
		// Both of NSU's post-graduate fees are unreported, so the whole text becomes Not Reported,
		// as in the first case of post() below.
		assertEquals("Not Reported", text(screen, R.id.txtPost));
	}

	@Test
	public void accreditation() throws Exception {
		ListView list = (ListView) row("Accreditation", AccreditationActivity.class).findViewById(R.id.listAccreditation);
		// getView(0) builds the first row as the list would, so both of its text views can be
		// read. The text before the parenthesis, with its trailing space, goes to txtItemName, and
		// the text inside the parentheses goes to optional.
		View item = list.getAdapter().getView(0, null, list);
		assertEquals("Board of Accreditation for Engineering and Technical Education ", text(item, R.id.txtItemName));
		assertEquals("BAETE", text(item, R.id.optional));
	}

	@Test
	public void memoranda() throws Exception {
		assertEquals(Arrays.asList("Yunnan University, China"), rows((ListView) row("Memoranda of Understanding",
				MemorandaActivity.class).findViewById(R.id.listMemoranda)));
	}

	/**
	 * Opens the tuition screen straight from a made-up intent, skipping the menu, so only the two
	 * post-graduate fees vary; it returns txtPost.
	 */
	static String post(String postLocal, String postInter) {
		Intent in = new Intent().putExtra("varsityName", "X").putExtra("underLocal", "1")
				.putExtra("underInter", "2").putExtra("postLocal", postLocal).putExtra("postInter", postInter);
		return text(open(TuitionRangeActivity.class, in), R.id.txtPost);
	}

	@Test
	public void tuitionMarksEachUnreportedPostGraduateFee() {
		// A single space means unreported. If both fees are unreported, the text is one Not
		// Reported; if one is, only that line is marked; if neither is, both values stay under
		// their headings.
		assertEquals("Not Reported", post(" ", " "));
		assertEquals("#Local Students:\nNot Reported\n\n#International Students:\n9", post(" ", "9"));
		assertEquals("#Local Students:\n8\n\n#International Students:\nNot Reported", post("8", " "));
		assertEquals("#Local Students:\n8\n\n#International Students:\n9", post("8", "9"));
	}

	@Test
	public void accreditationRowsSplitTheParenthesisedPartOntoTheSecondLine() {
		// The MainActivity only serves as the Activity that the adapter needs.
		Activity activity = open(MainActivity.class, null);
		MyAdapter2 adapter = new MyAdapter2(activity, new ArrayList<String>(
				Arrays.asList("Dhaka (main campus) extra", "No parentheses")));
		View first = adapter.getView(0, null, null);
		// For "Dhaka (main campus) extra", the text before '(' is kept with its space, the text
		// inside the parentheses goes to optional and the text after ')' is dropped. A row with no
		// parentheses keeps its whole text and leaves optional empty.
		assertEquals("Dhaka ", text(first, R.id.txtItemName));
		assertEquals("main campus", text(first, R.id.optional));
		View second = adapter.getView(1, null, null);
		assertEquals("No parentheses", text(second, R.id.txtItemName));
		assertEquals("", text(second, R.id.optional));
	}
}
