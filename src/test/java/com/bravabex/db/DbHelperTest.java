/*
 * Checks DbHelper's reads against the bundled database: exact and LIKE matches, row order, the
 * parallel lists kept for each column, and the error on a missing table. The two-argument
 * constructor builds the database if needed before any test body runs.
 */
package com.bravabex.db;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {
	DbHelper db = new DbHelper(RuntimeEnvironment.getApplication(), Constants.DATABASE_NAME);
	ArrayList<String> columns = new ArrayList<String>(Arrays.asList("nick_name", "Id"));

	/**
	 * Selects location rows by nick_name, sorted by nick_name. It gives nick_name and Id lists in
	 * which the same index belongs to the same row.
	 */
	HashMap<String, ArrayList<String>> select(int operation, String value) {
		return db.getSelectedRowString("location", columns, "nick_name", operation, value, "nick_name");
	}

	@Test
	public void selectsByExactMatchInOrderWithParallelColumns() {
		assertEquals(Arrays.asList("LU", "MU", "SUST"), db.getSelectedRowString("location", columns,
				"division", Constants.STRING_ONLY, "Sylhet", "nick_name").get("nick_name"));
		assertEquals(Arrays.asList("BU"), select(Constants.STRING_ONLY, "BU").get("nick_name"));
		// BU's Id sits at index 0, the same index as its nick: "29".
		assertEquals(Arrays.asList("29"), select(Constants.STRING_ONLY, "BU").get("Id"));
		// The value is bound as a query argument, so a quoted OR clause is just a nick that no row
		// has.
		assertEquals(0, select(Constants.STRING_ONLY, "BU' OR '1'='1").get("nick_name").size());
	}

	@Test
	public void otherStringOperationsMatchAnywhereAtTheStartOrAtTheEnd() {
		// With "SU", STRING_ANY becomes %SU%, so CVASU and SUB both match; STRING_FIRST gives BU%
		// and STRING_LAST gives %UET.
		assertEquals(Arrays.asList("CVASU", "NSU", "SUB", "SUST"), select(Constants.STRING_ANY, "SU").get("nick_name"));
		assertEquals(Arrays.asList("BU", "BUET", "BUP"), select(Constants.STRING_FIRST, "BU").get("nick_name"));
		assertEquals(Arrays.asList("BUET", "CUET", "KUET", "RUET"),
				select(Constants.STRING_LAST, "UET").get("nick_name"));
	}

	@Test
	public void readsEveryRowInOrder() {
		ArrayList<String> nicks = db.getAllRowByColumn("location", columns, "nick_name").get("nick_name");
		assertEquals(43, nicks.size());
		assertEquals(Arrays.asList("AIUB", "AUB", "AUST"), nicks.subList(0, 3));
	}

	@Test(expected = SQLiteException.class)
	public void aMissingTableThrows() {
		// The query error is not caught, so an unknown table throws SQLiteException to the caller.
		db.getAllRowByColumn("campus", columns, "nick_name");
	}
}
