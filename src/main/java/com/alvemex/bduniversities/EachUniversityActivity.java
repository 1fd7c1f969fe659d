/*
 * Shows one university's detail menu. It reads the university's texts, lists and cover index from
 * the launching Intent, then builds a menu of section labels that leaves out sections with no
 * data. A tap on a row opens the matching detail screen. Sections whose text came in the Intent
 * are passed straight on as extras, while Introduction, Admission and Location are read from
 * bd_universities.db through DbHelper, using the university's name as the nick_name key. The click
 * listener reads fields that onCreate fills first: item, the section texts and dbOpenHelper.
 */
package com.alvemex.bduniversities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bravabex.db.Constants;
import com.bravabex.db.DbHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class EachUniversityActivity extends Activity {
	TextView txtVarsityName;
	ImageView imgCover;
	ListView list;
	
	String varsityName;
	/**
	 * Menu labels in display order. The click listener finds a row's section by comparing this
	 * text, so each label added here must match the string tested there exactly.
	 */
	ArrayList<String> item = new ArrayList<String>();
	/**
	 * Section texts from the Intent. For objective, mission, faculty and lab, an empty string
	 * means the section has no data and its menu row is left out.
	 */
	String objective = "";
	String mission = "";
	String faculty = "";
	String lab = "";
	/**
	 * The four tuition values. The Tuition Range row is left out only when all four are exactly a
	 * single space.
	 */
	String underLocal = "";
	String underInter = "";
	String postLocal = "";
	String postInter = "";
	/**
	 * Set once in onCreate from the four tuition values and read right after to decide whether the
	 * Tuition Range row is added.
	 */
	boolean tuitionStatus;
	/**
	 * An empty org or varsity list hides its menu row. A non-empty list is forwarded as-is to its
	 * section screen.
	 */
	ArrayList<String> org = new ArrayList<String>();
	ArrayList<String> varsity = new ArrayList<String>();
	MyAdapter adapter;
	
	DbHelper dbOpenHelper;
	/**
	 * 1-based index into imgId, parsed from the "id" extra.
	 */
	int id = 1;
	/**
	 * Cover drawables indexed by id-1, so entry 0 belongs to id 1. With 43 entries, only ids 1
	 * through 43 select an image; any other id throws when indexing.
	 */
	int imgId[] = {
			R.drawable.aust,
			R.drawable.aiub,
			R.drawable.aub,
			R.drawable.bsmmu,
			R.drawable.buet,
			R.drawable.cuet,
			R.drawable.cu,
			R.drawable.puc,
			R.drawable.kuet,
			R.drawable.ruet,
			R.drawable.ku,
			R.drawable.iubat,
			R.drawable.ru,
			R.drawable.sust,
			R.drawable.nsu,
			R.drawable.du,
			R.drawable.ustc,
			R.drawable.pstu,
			R.drawable.diu,
			R.drawable.bracu,
			R.drawable.ju,
			R.drawable.iut,
			R.drawable.ewu,
			R.drawable.iub,
			R.drawable.bau,
			R.drawable.sau,
			R.drawable.hstu,
			R.drawable.brur,
			R.drawable.bu,
			R.drawable.pust,
			R.drawable.jstu,
			R.drawable.iu,
			R.drawable.iiuc,
			R.drawable.nstu,
			R.drawable.cou,
			R.drawable.mbstu,
			R.drawable.cvasu,
			R.drawable.bup,
			R.drawable.sub,
			R.drawable.edu,
			R.drawable.mu,
			R.drawable.bgc,
			R.drawable.lu
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because the platform rejects window feature requests
		// once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.each_university);
		
		txtVarsityName = (TextView) findViewById(R.id.txtVarsityName);
		imgCover = (ImageView) findViewById(R.id.imgCover);
		list = (ListView) findViewById(R.id.listEachVarsity);
		
		varsityName = getIntent().getExtras().getString("varsityName");
		txtVarsityName.setText(varsityName);
		String id1 = getIntent().getExtras().getString("id");
		// Parses the string extra. For example, "5" gives id 5 and cover imgId[4]. A non-numeric
		// string throws NumberFormatException.
		id = Integer.valueOf(id1);
		imgCover.setImageResource(imgId[id-1]);
		objective = getIntent().getExtras().getString("objective");
		mission = getIntent().getExtras().getString("mission");
		faculty = getIntent().getExtras().getString("faculty");
		lab = getIntent().getExtras().getString("lab");
        underLocal = getIntent().getExtras().getString("underLocal");
        underInter = getIntent().getExtras().getString("underInter");
        postLocal = getIntent().getExtras().getString("postLocal");
        postInter = getIntent().getExtras().getString("postInter");
        // Unchecked casts: the launching Intent must put these extras as ArrayList<String>.
        varsity = (ArrayList<String>) getIntent().getSerializableExtra("varsity");
        org = (ArrayList<String>) getIntent().getSerializableExtra("org");
        
        //Making List
	    item.add("Introduction");
	    // Row positions shift with the data. With empty objective and mission, Admission sits at
	    // position 1 instead of 3.
	    if(!objective.equals("")){
	    	item.add("Objectives");
	    }
	    if(!mission.equals("")){
	    	item.add("Mission & Vision");
	    }
	    item.add("Admission");
	    if(!faculty.equals("")){
	    	item.add("Faculties");
	    }
	    if(!lab.equals("")){
	    	item.add("Laboratories");
	    }
        // For example, underLocal " " with the other three also " " sets false, but any one value
        // that differs from a single space sets true.
        if(underLocal.equals(" ") && underInter.equals(" ") && postLocal.equals(" ") && postInter.equals(" ")){
        	tuitionStatus = false;
        } else{
        	tuitionStatus = true;
        }
        if(tuitionStatus){
        	item.add("Tuition Range");
        }
        if(org.size() > 0){
        	item.add("Accreditation");
        }
	    if(varsity.size() > 0){
	    	item.add("Memoranda of Understanding");
	    }
	    item.add("Location");
	    
	    //Implementing List
	    adapter = new MyAdapter(this, item);
	    // The adapter holds the same item list, so the rows shown and the labels the listener
	    // looks up stay the same list.
	    list.setAdapter(adapter);
		
		//Getting Database
		try{
			// If construction throws, only a toast with the exception text is shown and
			// dbOpenHelper stays null. The database-backed rows then fail inside their own try
			// blocks and toast the error.
			dbOpenHelper = new DbHelper(this, "bd_universities.db", Constants.DATABASE_VERSION);
		} catch(Exception e){
			Toast.makeText(getApplicationContext(), ""+e, Toast.LENGTH_SHORT).show();
		}
		
		list.setOnItemClickListener(new OnItemClickListener(){
			// Dispatches on the label at pos rather than on pos itself, because which rows exist
			// depends on the data received.
			public void onItemClick(AdapterView<?> parent, View view, int pos, long rowId) {
				if(item.get(pos).equals("Introduction")){
					String fullName = "", establish = "", type = "", chancellor = "", viceChancellor = "", website = "";
					try{
						ArrayList<String> columnName = new ArrayList<String>();
						columnName.add("full_name");
						columnName.add("establish");
						columnName.add("type");
						columnName.add("chancellor");
						columnName.add("vice_chancellor");
						columnName.add("website");
						// Selects the introduction row whose nick_name equals varsityName. The
						// result maps each requested column name to a list of values, and only the
						// first value of each list is used.
						HashMap<String, ArrayList<String>> data = dbOpenHelper.getSelectedRowString("introduction", columnName, "nick_name", Constants.STRING_ONLY, varsityName, "nick_name");
						// An empty list keeps the field as "", so the next screen always receives
						// a non-null string for each extra.
						if(data.get("full_name").size() > 0){
							fullName = data.get("full_name").get(0);
						}
						if(data.get("establish").size() > 0){
							establish = data.get("establish").get(0);
						}
						if(data.get("type").size() > 0){
							type = data.get("type").get(0);
						}
						if(data.get("chancellor").size() > 0){
							chancellor = data.get("chancellor").get(0);
						}
						if(data.get("vice_chancellor").size() > 0){
							viceChancellor = data.get("vice_chancellor").get(0);
						}
						if(data.get("website").size() > 0){
							website = data.get("website").get(0);
						}
						// Clears the map before the Intent is built. The values already copied
						// into local strings are unaffected.
						data.clear();
						
				        Intent in = new Intent(EachUniversityActivity.this, IntroductionActivity.class);
				        in.putExtra("varsityName", varsityName);
						in.putExtra("fullName", fullName);
						in.putExtra("establish", establish);
						in.putExtra("type", type);
						in.putExtra("chancellor", chancellor);
						in.putExtra("viceChancellor", viceChancellor);
						in.putExtra("website", website);
						startActivity(in);
			        	// Called right after startActivity so the slide animation applies to this
			        	// transition.
			        	overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
					} catch(Exception e){
						Toast.makeText(getApplicationContext(), ""+e, Toast.LENGTH_SHORT).show();
					}
				} else if(item.get(pos).equals("Objectives")){
					Intent in = new Intent(EachUniversityActivity.this, ObjectivesActivity.class);
					in.putExtra("varsityName", varsityName);
					in.putExtra("objective", objective);
					startActivity(in);
		        	overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
				} else if(item.get(pos).equals("Mission & Vision")){
					Intent in = new Intent(EachUniversityActivity.this, MissionActivity.class);
					in.putExtra("varsityName", varsityName);
					in.putExtra("mission", mission);
					startActivity(in);
		        	overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
				} else if(item.get(pos).equals("Admission")){
					String gender = "", international = "", selection = "", percentage = "", office = "", phone = "";
					try{
						ArrayList<String> columnName = new ArrayList<String>();
						columnName.add("gender");
						columnName.add("international");
						columnName.add("selection");
						columnName.add("percentage");
						columnName.add("office");
						columnName.add("phone");
						// Same lookup pattern as Introduction, against the admission table, with
						// the six admission columns.
						HashMap<String, ArrayList<String>> data = dbOpenHelper.getSelectedRowString("admission", columnName, "nick_name", Constants.STRING_ONLY, varsityName, "nick_name");
						if(data.get("gender").size() > 0){
							gender = data.get("gender").get(0);
						}
						if(data.get("international").size() > 0){
							international = data.get("international").get(0);
						}
						if(data.get("selection").size() > 0){
							selection = data.get("selection").get(0);
						}
						if(data.get("percentage").size() > 0){
							percentage = data.get("percentage").get(0);
						}
						if(data.get("office").size() > 0){
							office = data.get("office").get(0);
						}
						if(data.get("phone").size() > 0){
							phone = data.get("phone").get(0);
						}
						data.clear();
						
				        Intent in = new Intent(EachUniversityActivity.this, AdmissionActivity.class);
						in.putExtra("varsityName", varsityName);
						in.putExtra("gender", gender);
						in.putExtra("international", international);
						in.putExtra("selection", selection);
						in.putExtra("percentage", percentage);
						in.putExtra("office", office);
						in.putExtra("phone", phone);
						startActivity(in);
			        	overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
					} catch(Exception e){
						Toast.makeText(getApplicationContext(), ""+e, Toast.LENGTH_SHORT).show();
					}
				} else if(item.get(pos).equals("Faculties")){
					Intent in = new Intent(EachUniversityActivity.this, FacultyActivity.class);
					in.putExtra("varsityName", varsityName);
					in.putExtra("faculty", faculty);
					startActivity(in);
		        	overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
				} else if(item.get(pos).equals("Laboratories")){
					Intent in = new Intent(EachUniversityActivity.this, LaboratoryActivity.class);
					in.putExtra("varsityName", varsityName);
					in.putExtra("lab", lab);
					startActivity(in);
		        	overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
				} else if(item.get(pos).equals("Tuition Range")){
					Intent in = new Intent(EachUniversityActivity.this, TuitionRangeActivity.class);
					in.putExtra("varsityName", varsityName);
					in.putExtra("underLocal", underLocal);
					in.putExtra("underInter", underInter);
					in.putExtra("postLocal", postLocal);
					in.putExtra("postInter", postInter);
					startActivity(in);
		        	overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
				} else if(item.get(pos).equals("Accreditation")){
					Intent in = new Intent(EachUniversityActivity.this, AccreditationActivity.class);
					in.putExtra("varsityName", varsityName);
					in.putExtra("org", org);
					startActivity(in);
		        	overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
				} else if(item.get(pos).equals("Memoranda of Understanding")){
					Intent in = new Intent(EachUniversityActivity.this, MemorandaActivity.class);
					in.putExtra("varsityName", varsityName);
					in.putExtra("varsity", varsity);
					startActivity(in);
		        	overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
				} else{
					// Location is the only label left unmatched, so this branch handles it, and
					// also any label not tested above.
					String lat = "", lon = "", address = "";
					try{
						ArrayList<String> columnName = new ArrayList<String>();
						columnName.add("address");
						columnName.add("lat");
						columnName.add("lon");
						// Reads the address and the coordinates from the location table, keyed by
						// varsityName in nick_name. The coordinates are kept as strings and
						// forwarded unchanged.
						HashMap<String, ArrayList<String>> data = dbOpenHelper.getSelectedRowString("location", columnName, "nick_name", Constants.STRING_ONLY, varsityName, "nick_name");
						if(data.get("address").size() > 0){
							address = data.get("address").get(0);
						}
						if(data.get("lat").size() > 0){
							lat = data.get("lat").get(0);
						}
						if(data.get("address").size() > 0){
							lon = data.get("lon").get(0);
						}
						data.clear();
						
				        Intent in = new Intent(EachUniversityActivity.this, LocationActivity.class);
						in.putExtra("varsityName", varsityName);
						in.putExtra("lat", lat);
						in.putExtra("lon", lon);
						in.putExtra("address", address);
						startActivity(in);
			        	overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
					} catch(Exception e){
						Toast.makeText(getApplicationContext(), ""+e, Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
	}

}
