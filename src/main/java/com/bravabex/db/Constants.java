/*
 * Holds the database file name and version, the table and column names used to query it, and the
 * integer and string codes passed along with queries. getColumnName maps a table name to the list
 * of that table's column names. Several tables share column values such as "Id", "nick_name" and
 * "dept". Query results in DivisionSearchFragment are read back from maps keyed by these same
 * column strings, so each value must match the stored column name exactly.
 */
package com.bravabex.db;

import java.util.ArrayList;

public class Constants {
	public static final String DATABASE_NAME = "bd_universities.db";
	/**
	 * The screens pass "bd_universities.db" to DbHelper as a literal, so changing DATABASE_NAME
	 * does not change those calls.
	 */
	public static final int DATABASE_VERSION = 1;
	
	// table names
	public static final String TABLE_INTRODUCTION = "introduction";
	
	/**
	 * DivisionSearchFragment passes these values to DbHelper as table names, so each must match
	 * the table in the database file.
	 */
	public static final String TABLE_LOCATION = "location";
	public static final String TABLE_OBJECTIVES = "objectives";
	public static final String TABLE_MISSIONS = "missions";
	public static final String TABLE_FACULTIES = "faculties";
	public static final String TABLE_LABORATORIES = "laboratories";
	public static final String TABLE_ADMISSION = "admission";
	public static final String TABLE_MEMORANDA = "memoranda";
	public static final String TABLE_ACCREDITATION = "accreditation";
	public static final String TABLE_TUTION = "tution";
	
	
	
	// column names
	public static final String INTRODUCTION_ID = "Id";
	/**
	 * Each per-university query in DivisionSearchFragment passes its table's nick_name constant
	 * together with the chosen nickname.
	 */
	public static final String INTRODUCTION_NICK_NAME = "nick_name";
	public static final String INTRODUCTION_FULL_NAME = "full_name";
	public static final String INTRODUCTION_ESTABLISH = "establish";
	public static final String INTRODUCTION_TYPE = "type";
	public static final String INTRODUCTION_VICE_CHANCELLOR = "vice_chancellor";
	public static final String INTRODUCTION_CHANCELLOR = "chancellor";
	public static final String INTRODUCTION_WEBSITE = "website";
	
	
	
	/**
	 * LOCATION_NICK_NAME and LOCATION_ID are the two columns loaded for the search suggestions and
	 * their matching ids.
	 */
	public static final String LOCATION_ID = "Id";
	public static final String LOCATION_NICK_NAME = "nick_name";
	public static final String LOCATION_DIVISION = "division";
	public static final String LOCATION_LAT = "lat";
	public static final String LOCATION_LON = "lon";
	public static final String LOCATION_ADDRESS = "address";
	
	
	public static final String OBJECTIVES_ID = "Id";
	public static final String OBJECTIVES_NICK_NAME = "nick_name";
	public static final String OBJECTIVES_OBJECTIVE = "objective";
	
	public static final String MISSIONS_ID = "Id";
	public static final String MISSIONS_NICK_NAME = "nick_name";
	public static final String MISSIONS_MISSION = "mission";
	
	
	
	public static final String FACULTIES_ID = "Id";
	public static final String FACULTIES_NICK_NAME = "nick_name";
	public static final String FACULTIES_FACULTY = "faculty";
	/**
	 * FACULTIES_DEPT and LABORATORIES_DEPT share the value "dept". Each result map covers only one
	 * table, so the shared key does not collide.
	 */
	public static final String FACULTIES_DEPT = "dept";
	
	
	
	public static final String LABORATORIES_ID = "Id";
	public static final String LABORATORIES_NICK_NAME = "nick_name";
	public static final String LABORATORIES_DEPT = "dept";
	public static final String LABORATORIES_LAB = "lab";
	
	
	
	public static final String ADMISSION_ID = "Id";
	public static final String ADMISSION_NICK_NAME = "nick_name";
	public static final String ADMISSION_GENDER = "gender";
	public static final String ADMISSION_INTERNATIONAL = "international";
	public static final String ADMISSION_SELECTION = "selection";
	public static final String ADMISSION_PERCENTAGE = "percentage";
	public static final String ADMISSION_OFFICE = "office";
	public static final String ADMISSION_PHONE = "phone";
	
	
	
	public static final String MEMORANDA_ID = "Id";
	public static final String MEMORANDA_NICK_NAME = "nick_name";
	public static final String MEMORANDA_VARSITY = "varsity";
	
	
	
	public static final String ACCREDITATION_ID = "Id";
	public static final String ACCREDITATION_NICK_NAME = "nick_name";
	public static final String ACCREDITATION_ORG = "org";
	

	
	
	public static final String TUTION_ID = "Id";
	public static final String TUTION_NICK_NAME = "nick_name";
	/**
	 * The four fee columns are read back by key, one value each, taken from the first matching
	 * row.
	 */
	public static final String TUTION_UNDER_LOCAL = "under_local";
	public static final String TUTION_POST_LOCAL = "post_local";
	public static final String TUTION_UNDER_INTER = "under_inter";
	public static final String TUTION_POST_INTER = "post_inter";
	
	
	// comparison operator
	public static final String IS_EQUAL = "=";
	/**
	 * The comparison symbols are kept as plain strings, one constant per operator.
	 */
	public static final String IS_NOT_EQUAL = "!=";
	public static final String IS_LESS = "<";
	public static final String IS_GREATER = ">";
	public static final String IS_LESS_EQUAL = "<=";
	public static final String IS_GREATER_EQUAL = ">=";
	
	// data type
	public static final int IS_NUMBER = 1;
	/**
	 * IS_NUMBER and IS_STRING equal 1 and 2, the same values as STRING_ONLY and STRING_ANY. An int
	 * parameter cannot tell these groups apart, so each code must go where its own group is
	 * expected.
	 */
	public static final int IS_STRING = 2;
	
	// string operation
	public static final int STRING_ONLY = 1;
	/**
	 * STRING_ONLY is the code DivisionSearchFragment passes with every detail query.
	 */
	public static final int STRING_ANY = 2;
	public static final int STRING_FIRST = 3;
	public static final int STRING_LAST = 4;
	
	
	/**
	 * Needs a Constants instance because it is not static. It builds a new list on each call, so a
	 * caller may change the result freely. Matching uses equals, which is case-sensitive:
	 * "Location" matches no branch. An unknown name returns an empty list, and a null tableName
	 * throws NullPointerException.
	 */
	public ArrayList<String> getColumnName(String tableName) {
		ArrayList<String> allColumn = new ArrayList<String>();
		allColumn.clear();
		// Each branch adds its columns in the fixed order written. Some branches are alphabetical,
		// while others start with Id, so callers must not assume either order.
		if (tableName.equals(TABLE_INTRODUCTION)) {
			allColumn.add(INTRODUCTION_CHANCELLOR);
			allColumn.add(INTRODUCTION_ESTABLISH);
			allColumn.add(INTRODUCTION_FULL_NAME);
			allColumn.add(INTRODUCTION_ID);
			allColumn.add(INTRODUCTION_NICK_NAME);
			allColumn.add(INTRODUCTION_TYPE);
			allColumn.add(INTRODUCTION_VICE_CHANCELLOR);
			allColumn.add(INTRODUCTION_WEBSITE);
		} 
		else if (tableName.equals(TABLE_LOCATION)) {
			allColumn.add(LOCATION_ADDRESS);
			allColumn.add(LOCATION_DIVISION);
			allColumn.add(LOCATION_ID);
			allColumn.add(LOCATION_LAT);
			allColumn.add(LOCATION_LON);
			allColumn.add(LOCATION_NICK_NAME);
		}
		else if (tableName.equals(TABLE_OBJECTIVES)) {
			allColumn.add(OBJECTIVES_ID);
			allColumn.add(OBJECTIVES_NICK_NAME);
			allColumn.add(OBJECTIVES_OBJECTIVE);
			
		}
		else if (tableName.equals(TABLE_MISSIONS)) {
			allColumn.add(MISSIONS_ID);
			allColumn.add(MISSIONS_MISSION);
			allColumn.add(MISSIONS_NICK_NAME);
			
		}
		else if (tableName.equals(TABLE_FACULTIES)) {
			allColumn.add(FACULTIES_DEPT);
			allColumn.add(FACULTIES_FACULTY);
			allColumn.add(FACULTIES_ID);
			allColumn.add(FACULTIES_NICK_NAME);
			
		}
		else if (tableName.equals(TABLE_LABORATORIES)) {
			allColumn.add(LABORATORIES_DEPT);
			allColumn.add(LABORATORIES_ID);
			allColumn.add(LABORATORIES_LAB);
			allColumn.add(LABORATORIES_NICK_NAME);
			
		}
		else if (tableName.equals(TABLE_ADMISSION)) {
			allColumn.add(ADMISSION_ID);
			allColumn.add(ADMISSION_GENDER);
			allColumn.add(ADMISSION_INTERNATIONAL);
			allColumn.add(ADMISSION_NICK_NAME);
			allColumn.add(ADMISSION_OFFICE);
			allColumn.add(ADMISSION_PERCENTAGE);
			allColumn.add(ADMISSION_PHONE);
			allColumn.add(ADMISSION_SELECTION);
			
		}
		else if (tableName.equals(TABLE_MEMORANDA)) {
			allColumn.add(MEMORANDA_ID);
			allColumn.add(MEMORANDA_NICK_NAME);
			allColumn.add(MEMORANDA_VARSITY);
			
		}
		else if (tableName.equals(TABLE_ACCREDITATION)) {
			allColumn.add(ACCREDITATION_ID);
			allColumn.add(ACCREDITATION_NICK_NAME);
			allColumn.add(ACCREDITATION_ORG);
			
		}
		else if (tableName.equals(TABLE_TUTION)) {
			allColumn.add(TUTION_ID);
			allColumn.add(TUTION_NICK_NAME);
			allColumn.add(TUTION_POST_INTER);
			allColumn.add(TUTION_POST_LOCAL);
			allColumn.add(TUTION_UNDER_INTER);
			allColumn.add(TUTION_UNDER_LOCAL);
			
		}
		
		// For TABLE_TUTION, the result has six entries: Id, nick_name, then the four fee columns.
		return allColumn;
	}

}
