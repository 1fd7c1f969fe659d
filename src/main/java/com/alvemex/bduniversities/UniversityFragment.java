/*
 * Lists the universities of one division from a local database and, when one is tapped, gathers
 * its details in a background task and then opens a detail screen. onCreateView reads the division
 * from the fragment arguments. It queries the location table for nick names and ids, keeps them in
 * two parallel lists and shows the names in the list. A tap stores the chosen name and id in
 * fields. MyAsyncTask then queries several tables by that name off the main thread and builds text
 * blocks, and onPostExecute hands them to EachUniversityActivity as extras. The task uses the
 * database helper that onCreateView created.
 */
package com.alvemex.bduniversities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.bravabex.db.Constants;
import com.bravabex.db.DbHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class UniversityFragment extends Fragment {

	/**
	 * Argument key for the division name; the search fragment gets its division under the same
	 * key.
	 */
	public static final String ARG_OS = "OS";
	
	ListView list;
	MyAdapter adapter;
	/**
	 * item and ids are parallel lists: position i of each comes from the same location row, and
	 * the click handler relies on that pairing.
	 */
	ArrayList<String> item = new ArrayList<String>();
	ArrayList<String> ids = new ArrayList<String>();
	Activity activity;
	Context context;
	String divName;
	DbHelper dbOpenHelper;
	String id;
	String varsityName;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.university_fragment, container, false);
		context = view.getContext();
		activity=getActivity();

		list=(ListView)view.findViewById(R.id.listUniversity);
		// The fragment manager keeps the arguments and gives them back to a restored fragment.
		divName = getArguments().getString(ARG_OS);
		
		try {
			// If this fails, the error only appears as a toast and dbOpenHelper stays null, so the
			// query below throws and also ends in a toast.
			dbOpenHelper = new DbHelper(activity,"bd_universities.db",Constants.DATABASE_VERSION);
		} catch (Exception e) {
			Toast.makeText(context, ""+e, Toast.LENGTH_SHORT).show();
		}
		try {
			ArrayList<String> columnName = new ArrayList<String>();
			columnName.add("nick_name");
			columnName.add("Id");
			// The returned map holds one list of values for each requested column name, filtered
			// to rows whose division column equals divName.
			HashMap<String, ArrayList<String>> data = dbOpenHelper.getSelectedRowString("location", columnName,"division",Constants.STRING_ONLY,divName,"nick_name");
			item = data.get("nick_name");
			ids = data.get("Id");
			// Clearing the map does not touch the lists already taken out of it, because item and
			// ids refer to those list objects.
			data.clear();
		} catch (Exception e) {
			Toast.makeText(context, ""+e, Toast.LENGTH_SHORT).show();
		} 
			
		// If the query threw before assigning, item is still the empty list from its field
		// initializer, so the list shows nothing.
		adapter = new MyAdapter(activity, item);
		list.setAdapter(adapter);
		
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int pos,
                    long arg3) {
            	// These fields are read by the task on its worker thread, so they must be set
            	// before execute is called.
            	varsityName = item.get(pos);
            	id = ids.get(pos);
            	// A new task is needed for each tap because an AsyncTask instance can be executed
            	// only once.
            	MyAsyncTask task = new MyAsyncTask();
        		task.execute();
            }
        });
		return view;
	}

	/**
	 * Holds every detail value in its own fields: text blocks default to empty, tuition values
	 * default to null, and the lists default to empty until their queries succeed.
	 */
	public class MyAsyncTask extends AsyncTask<String, String, String>{//1st para is input, 2nd is processes, and 3rd is output
		ProgressDialog dialog = new ProgressDialog(context);
		String objective="", mission="", faculty="", lab="";
		String underLocal=null, underInter=null, postLocal=null, postInter=null;
		ArrayList<String> org = new ArrayList<String>();
		ArrayList<String> varsity = new ArrayList<String>();
		
		@Override
		protected String doInBackground(String... arg0) {
			// Each table is queried in its own try block, so a failure in one leaves only that
			// field at its default while the rest still load.
			try {
				ArrayList<String> columnName = new ArrayList<String>();
				columnName.add("objective");
				HashMap<String, ArrayList<String>> data = dbOpenHelper.getSelectedRowString("objectives", columnName,"nick_name",Constants.STRING_ONLY,varsityName,"nick_name");
				// Only the first matching row is used; with no row the objective stays empty.
				if (data.get("objective").size()>0){
					objective = data.get("objective").get(0);
				}
				data.clear();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			try {
				ArrayList<String> columnName = new ArrayList<String>();
				columnName.add("mission");
				HashMap<String, ArrayList<String>> data = dbOpenHelper.getSelectedRowString("missions", columnName,"nick_name",Constants.STRING_ONLY,varsityName,"nick_name");
				if (data.get("mission").size()>0){
					mission = data.get("mission").get(0);
				}
				data.clear();
			} catch (Exception e) {
				e.printStackTrace();
			}

			//organize faculties
			ArrayList<String> allFaculty = new ArrayList<String>();
			// The first pass collects distinct faculty names in first-seen order using a linear
			// scan. The second pass writes each faculty with a "*" prefix and then its departments
			// with a "#" prefix. For example, rows (A,d1), (B,d2), (A,d3) give *A, #d1, #d3, *B,
			// #d2, with a blank line after each entry and two more after each group.
			try {
				ArrayList<String> columnName = new ArrayList<String>();
				columnName.add("faculty");
				columnName.add("dept");
				HashMap<String, ArrayList<String>> data = dbOpenHelper.getSelectedRowString("faculties", columnName,"nick_name",Constants.STRING_ONLY,varsityName,"nick_name");
				for(int j=0;j<data.get("faculty").size();j++){
					String fac = data.get("faculty").get(j);
					boolean flag = false;
					for(int i=0;i<allFaculty.size();i++){
						if(fac.equals(allFaculty.get(i))){
							flag = true;
							break;
						}
					}
					if(!flag){
						allFaculty.add(fac);
					}
				}
				for(int i=0;i<allFaculty.size();i++){
					faculty += "*"+allFaculty.get(i)+"\n\n";  //faculties
					for(int j=0;j<data.get("faculty").size();j++){
						String fac = data.get("faculty").get(j);
						if(fac.equals(allFaculty.get(i))){
							// Indexes dept with the same j as faculty, so the two column lists
							// must be the same length and aligned row by row.
							faculty += "#"+data.get("dept").get(j)+"\n\n"; //dept/department
						}
					}
					faculty += "\n\n";
				}
				data.clear();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			//organize labs by department
			ArrayList<String> allDept = new ArrayList<String>();
			// The same two-pass grouping as for faculties, here grouping labs under their
			// departments.
			try {
				ArrayList<String> columnName = new ArrayList<String>();
				columnName.add("dept");
				columnName.add("lab");
				HashMap<String, ArrayList<String>> data = dbOpenHelper.getSelectedRowString("laboratories", columnName,"nick_name",Constants.STRING_ONLY,varsityName,"nick_name");
				for(int j=0;j<data.get("dept").size();j++){
					String dep = data.get("dept").get(j);
					boolean flag = false;
					for(int i=0;i<allDept.size();i++){
						if(dep.equals(allDept.get(i))){
							flag = true;
							break;
						}
					}
					if(!flag){
						allDept.add(dep);
					}
				}
				for(int i=0;i<allDept.size();i++){
					lab += "*"+allDept.get(i)+"\n\n";  //departments
					for(int j=0;j<data.get("dept").size();j++){
						String dep = data.get("dept").get(j);
						if(dep.equals(allDept.get(i))){
							lab += "#"+data.get("lab").get(j)+"\n\n"; //labs
						}
					}
					lab += "\n\n";
				}
				data.clear();
				if(allDept.size()==0){
					lab = "";
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			try {
				ArrayList<String> columnName = new ArrayList<String>();
				columnName.add("under_inter");
				columnName.add("under_local");
				columnName.add("post_inter");
				columnName.add("post_local");
				HashMap<String, ArrayList<String>> data = dbOpenHelper.getSelectedRowString("tution", columnName,"nick_name",Constants.STRING_ONLY,varsityName,"nick_name");
				if (data.get("under_local").size()>0){
					underLocal = data.get("under_local").get(0);
				}
				if (data.get("under_inter").size()>0){
					underInter = data.get("under_inter").get(0);
				}
				if (data.get("post_local").size()>0){
					postLocal = data.get("post_local").get(0);
				}
				if (data.get("post_inter").size()>0){
					postInter = data.get("post_inter").get(0);
				}
				data.clear();
				
				//replace missing tuition values with a blank
				if(underInter==null) underInter=" ";
				if(underLocal==null) underLocal=" ";
				if(postInter==null) postInter=" ";
				if(postLocal==null) postLocal=" ";
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			try {
				ArrayList<String> columnName = new ArrayList<String>();
				columnName.add("org");
				HashMap<String, ArrayList<String>> data = dbOpenHelper.getSelectedRowString("accreditation", columnName,"nick_name",Constants.STRING_ONLY,varsityName,"nick_name");
				// If this query fails, org stays the empty list; either way the list is later sent
				// as a Serializable extra.
				org = data.get("org");
				data.clear();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			try {
				ArrayList<String> columnName = new ArrayList<String>();
				columnName.add("varsity");
				HashMap<String, ArrayList<String>> data = dbOpenHelper.getSelectedRowString("memoranda", columnName,"nick_name",Constants.STRING_ONLY,varsityName,"nick_name");
				varsity = data.get("varsity");
				data.clear();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// The result is unused; onPostExecute reads the task's fields instead.
			return null;
		}
		
		@Override
		protected void onPreExecute() {
			// Runs on the main thread before doInBackground starts, so the dialog is visible for
			// the whole load.
			dialog.setMessage("Data loading....");
			dialog.show();
		}
		@Override
		protected void onPostExecute(String result) {
			// A fragment that has left its activity (the screen was closed or recreated while
			// loading) has no window for the dialog and cannot start the next screen.
			if(!isAdded()) return;
			dialog.dismiss();
		
			Intent in = new Intent(activity,EachUniversityActivity.class);
			in.putExtra("id", id);
			in.putExtra("varsityName", varsityName);
			in.putExtra("objective", objective);
			in.putExtra("mission", mission);
			in.putExtra("faculty", faculty);
			in.putExtra("lab", lab);
			in.putExtra("underLocal", underLocal);
			in.putExtra("underInter", underInter);
			in.putExtra("postLocal", postLocal);
			in.putExtra("postInter", postInter);
			in.putExtra("org", org);
			in.putExtra("varsity", varsity);
			startActivity(in);
			// Set right after startActivity so the transition applies to the detail screen
			// opening.
			activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
		}
	}
}
