package com.alvemex.bduniversities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Drives the app as a user would: the helpers that the screen tests share. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	/** Idles the main looper until the activity starts another, once its background work ends. */
	static Intent nextStarted(Activity activity) throws InterruptedException {
		for (int i = 0; i < 500; i++) {
			shadowOf(getMainLooper()).idle();
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next != null) {
				return next;
			}
			Thread.sleep(20);
		}
		throw new AssertionError("no activity started");
	}

	static <T extends Activity> T open(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(getMainLooper()).idle();
	}

	static List<String> items(ListAdapter adapter) {
		List<String> items = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			items.add((String) adapter.getItem(i));
		}
		return items;
	}

	static List<String> rows(ListView list) {
		return items(list.getAdapter());
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	/** Waits for the AsyncTasks started so far to end, then runs what they left to the main looper. */
	static void settle() throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		assertTrue(done.await(10, TimeUnit.SECONDS));
		shadowOf(getMainLooper()).idle();
	}

	/** Taps the row that reads label. */
	static void press(Activity activity, int listId, String label) {
		ListView list = (ListView) activity.findViewById(listId);
		int pos = rows(list).indexOf(label);
		View row = list.getAdapter().getView(pos, null, list);
		list.performItemClick(row, pos, pos);
	}

	/** Taps the row that reads label and gives the intent of the screen that it opens. */
	static Intent tap(Activity activity, int listId, String label) throws InterruptedException {
		press(activity, listId, label);
		return nextStarted(activity);
	}

	/** Types nick into a search bar and presses its submit button. */
	static void type(Activity activity, int barId, int submitId, String nick) {
		((AutoCompleteTextView) activity.findViewById(barId)).setText(nick);
		activity.findViewById(submitId).performClick();
	}

	/** Types nick into a search bar, submits it and gives what the submit opens. */
	static Intent submit(Activity activity, int barId, int submitId, String nick)
			throws InterruptedException {
		type(activity, barId, submitId, nick);
		return nextStarted(activity);
	}

	/** A university's menu, reached from the search tab of the main screen. */
	static EachUniversityActivity menu(String nick) throws InterruptedException {
		MainActivity main = open(MainActivity.class, null);
		click(main, R.id.linearDivSearch);
		return open(EachUniversityActivity.class,
				submit(main, R.id.searchBarDiv, R.id.imgSubmitDiv, nick));
	}
}
