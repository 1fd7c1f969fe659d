package com.bravabex.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Opens the app's database and builds it, on its first opening, from the SQL script bundled in
 * assets. Query errors are thrown to the caller.
 */
public class DbHelper extends SQLiteOpenHelper {
	public static final String SCRIPT = "bd_universities.sql";
	private final Context context;

	/**
	 * Used on the first launch: returns once the database exists with all its tables and rows.
	 */
	public DbHelper(Context context, String name) {
		this(context, name, Constants.DATABASE_VERSION);
		getWritableDatabase();
	}

	public DbHelper(Context context, String name, int version) {
		super(context, name, null, version);
		this.context = context;
	}

	/**
	 * Runs the bundled script, one statement per line ending in ';'.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					context.getAssets().open(SCRIPT), "UTF-8"));
			StringBuilder statement = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				statement.append(line).append('\n');
				if (line.trim().endsWith(";")) {
					db.execSQL(statement.toString());
					statement.setLength(0);
				}
			}
			reader.close();
		} catch (IOException e) {
			throw new RuntimeException("Cannot read " + SCRIPT, e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Every row of the table ordered by orderBy, as each asked column's values in row order.
	 */
	public HashMap<String, ArrayList<String>> getAllRowByColumn(String table,
			ArrayList<String> columns, String orderBy) {
		return read(getReadableDatabase().query(table, columns.toArray(new String[0]), null,
				null, null, null, orderBy), columns);
	}

	/**
	 * As getAllRowByColumn, for the rows whose whereColumn matches value by the string operation
	 * of Constants: STRING_ONLY exact, STRING_ANY anywhere, STRING_FIRST at the start,
	 * STRING_LAST at the end.
	 */
	public HashMap<String, ArrayList<String>> getSelectedRowString(String table,
			ArrayList<String> columns, String whereColumn, int stringOperation, String value,
			String orderBy) {
		String pattern = value;
		if (stringOperation == Constants.STRING_ANY) {
			pattern = "%" + value + "%";
		} else if (stringOperation == Constants.STRING_FIRST) {
			pattern = value + "%";
		} else if (stringOperation == Constants.STRING_LAST) {
			pattern = "%" + value;
		}
		String operator = stringOperation == Constants.STRING_ONLY ? " = ?" : " LIKE ?";
		return read(getReadableDatabase().query(table, columns.toArray(new String[0]),
				whereColumn + operator, new String[] { pattern }, null, null, orderBy), columns);
	}

	private HashMap<String, ArrayList<String>> read(Cursor cursor, ArrayList<String> columns) {
		HashMap<String, ArrayList<String>> data = new HashMap<String, ArrayList<String>>();
		for (String column : columns) {
			data.put(column, new ArrayList<String>());
		}
		try {
			while (cursor.moveToNext()) {
				for (String column : columns) {
					data.get(column).add(cursor.getString(cursor.getColumnIndexOrThrow(column)));
				}
			}
		} finally {
			cursor.close();
		}
		return data;
	}
}
