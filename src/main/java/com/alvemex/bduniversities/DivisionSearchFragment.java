/*
 * Looks up a university by its nickname and gathers its profile from the local database for
 * EachUniversityActivity. When the view is built, every location nickname and its id are loaded
 * into two parallel lists, and the nicknames feed the autocomplete suggestions. On submit, the
 * typed text is matched against those nicknames; a match sets the id and varsityName fields and
 * starts MyAsyncTask. The task runs one query per table off the UI thread, each keyed by
 * varsityName, and flattens the results into strings and lists. Back on the UI thread, it launches
 * the next screen with them as extras.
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
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.Toast;

import com.bravabex.db.Constants;
import com.bravabex.db.DbHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class DivisionSearchFragment extends Fragment {
	AutoCompleteTextView searchBar;
	/**
	 * suggestion and ids are parallel: the nickname at index i belongs to the id at index i, and
	 * the submit handler depends on that pairing.
	 */
	ArrayList<String> suggestion=new ArrayList<String>();
	ArrayList<String> ids=new ArrayList<String>();
	ArrayAdapter<String> suggest;
	Context context;
	Activity activity;
	DbHelper dbOpenHelper;
	ImageButton imgSubmit;
	/**
	 * MyAsyncTask reads varsityName and id from these fields rather than from parameters, so it
	 * uses whatever the latest submit stored.
	 */
	String varsityName="";
	String id="";
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.division_search_fragment, container, false);
		imgSubmit=(ImageButton)view.findViewById(R.id.imgSubmitDiv);
		searchBar=(AutoCompleteTextView)view.findViewById(R.id.searchBarDiv);
		activity=getActivity();
		context=view.getContext();
		// A failure here is shown as a toast with the exception text. The lookup below still runs
		// and reports its own failure the same way.
		try {
			dbOpenHelper = new DbHelper(activity,
					"bd_universities.db", Constants.DATABASE_VERSION);
		} catch (Exception e) {
			Toast.makeText(context, ""+e, Toast.LENGTH_SHORT).show();
		}
		
		try {
			ArrayList<String> columnName = new ArrayList<String>();
			columnName.add(Constants.LOCATION_NICK_NAME);
			columnName.add(Constants.LOCATION_ID);
			HashMap<String, ArrayList<String>> data = dbOpenHelper.getAllRowByColumn(Constants.TABLE_LOCATION, 
					columnName, Constants.LOCATION_NICK_NAME);
			suggestion=data.get(Constants.LOCATION_NICK_NAME);
			ids=data.get(Constants.LOCATION_ID);
			// Clearing the map removes only its entries; the two lists just taken stay referenced
			// by the fields.
			data.clear();
		} catch (Exception e) {
			// If the lookup throws, suggestion and ids keep their starting empty lists, so no
			// suggestions appear and every submit is refused.
			Toast.makeText(context, ""+e, Toast.LENGTH_SHORT).show();
		}
		// The adapter is given the suggestion list object itself, so its rows are the nicknames
		// loaded above.
		suggest = new ArrayAdapter<String>(activity, R.layout.custom_item,R.id.autoCompleteItem,suggestion);
    	searchBar.setAdapter(suggest);
    	
    	imgSubmit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The match is exact and case-sensitive. If the text is empty or matches no
				// suggestion, id stays empty and the name is refused.
				varsityName=searchBar.getText().toString();
				id="";
				for(int i=0; i<suggestion.size(); i++){
					if(varsityName.equals(suggestion.get(i))){
						id=ids.get(i);
						break;
					}
				}
				if(!id.equals("")){
					MyAsyncTask task=new MyAsyncTask();
					task.execute();
				}
				else{
					Toast.makeText(context,"Please write the University nick name", Toast.LENGTH_LONG).show();
				}
				
			}
		});
    	
		return view;
	}
	/**
	 * The steps run in order. onPreExecute shows the dialog on the UI thread, doInBackground fills
	 * the fields off it, and onPostExecute, back on the UI thread, closes the dialog and starts
	 * the next screen. Each query sits in its own try, so a failure leaves only that field at its
	 * default and the later queries still run.
	 */
	public class MyAsyncTask extends AsyncTask<String, String, String>
	{
		/**
		 * The dialog is built with the fragment's context when the task object is created, before
		 * execute is called.
		 */
		ProgressDialog dialog=new ProgressDialog(context);
		String objective="", mission="", faculty="",lab="";
		/**
		 * These start as null so a missing row can be detected. After a successful query each null
		 * becomes a single space, but if the query throws they stay null and go into the intent as
		 * null.
		 */
		String underLocal=null, underInter=null, postLocal=null, postInter=null;
		/**
		 * If their queries throw, these keep their starting empty lists, so the next screen still
		 * gets a list.
		 */
		ArrayList<String> org=new ArrayList<String>();
		ArrayList<String> varsity=new ArrayList<String>();

		@Override
		protected String doInBackground(String... arg0) {
			try{
				ArrayList<String> columnName=new ArrayList<String>();
				columnName.add(Constants.OBJECTIVES_OBJECTIVE);
				HashMap<String, ArrayList<String>> data=dbOpenHelper.getSelectedRowString(
						Constants.TABLE_OBJECTIVES, columnName, Constants.OBJECTIVES_NICK_NAME, 
						Constants.STRING_ONLY, varsityName, Constants.OBJECTIVES_NICK_NAME);
				// Only the first row's objective is kept; any further rows for the same nickname
				// are ignored.
				if(data.get(Constants.OBJECTIVES_OBJECTIVE).size()>0)
					objective=data.get(Constants.OBJECTIVES_OBJECTIVE).get(0);
				data.clear();
				
			}
			catch(Exception e){
				e.printStackTrace();
			}

			try{
				ArrayList<String> columnName=new ArrayList<String>();
				columnName.add(Constants.MISSIONS_MISSION);
				HashMap<String, ArrayList<String>> data=dbOpenHelper.getSelectedRowString(
						Constants.TABLE_MISSIONS, columnName, Constants.MISSIONS_NICK_NAME, 
						Constants.STRING_ONLY, varsityName, Constants.MISSIONS_NICK_NAME);
				if(data.get(Constants.MISSIONS_MISSION).size()>0)
					mission=data.get(Constants.MISSIONS_MISSION).get(0);
				data.clear();

			}
			catch(Exception e){
				e.printStackTrace();
			}
			ArrayList<String> allFaculty=new ArrayList<String>();
			try{
				ArrayList<String> columnName=new ArrayList<String>();
				columnName.add(Constants.FACULTIES_FACULTY);
				columnName.add(Constants.FACULTIES_DEPT);
				HashMap<String, ArrayList<String>> data=dbOpenHelper.getSelectedRowString(
						Constants.TABLE_FACULTIES, columnName, Constants.FACULTIES_NICK_NAME, 
						Constants.STRING_ONLY, varsityName, Constants.FACULTIES_NICK_NAME);


				// First pass: collect distinct faculty names in first-seen order, using a linear
				// scan of allFaculty for each row.
				for(int j=0; j<data.get(Constants.FACULTIES_FACULTY).size(); j++){
					String fac=data.get(Constants.FACULTIES_FACULTY).get(j);
					boolean flag=false;
					for(int i=0; i<allFaculty.size(); i++){
						if(fac.equals(allFaculty.get(i))){
							flag=true;
							break;
						}
					}
					if(!flag){
						allFaculty.add(fac);
					}
				}

				// Second pass: under each faculty, list its departments. For rows (A,d1), (B,d2),
				// (A,d3), allFaculty is [A,B] and faculty becomes
				// "*A\n\n#d1\n\n#d3\n\n\n\n*B\n\n#d2\n\n\n\n".
				for(int i=0; i<allFaculty.size(); i++){
					faculty+="*"+allFaculty.get(i)+"\n\n";
					for(int j=0; j<data.get(Constants.FACULTIES_FACULTY).size(); j++){
						String fac=data.get(Constants.FACULTIES_FACULTY).get(j);
						if(fac.equals(allFaculty.get(i))){
							faculty+="#"+data.get(Constants.FACULTIES_DEPT).get(j)+"\n\n";
						}
					}
					faculty+="\n\n";
				}

				data.clear();

			}
			catch(Exception e){
				e.printStackTrace();
			}
			ArrayList<String> allDept=new ArrayList<String>();
			try{
				ArrayList<String> columnName=new ArrayList<String>();
				columnName.add(Constants.LABORATORIES_DEPT);
				columnName.add(Constants.LABORATORIES_LAB);
				HashMap<String, ArrayList<String>> data=dbOpenHelper.getSelectedRowString(
						Constants.TABLE_LABORATORIES, columnName, Constants.LABORATORIES_NICK_NAME, 
						Constants.STRING_ONLY, varsityName, Constants.LABORATORIES_NICK_NAME);


				// Same grouping as the faculties, keyed by department with labs listed under each,
				// so "*" marks a department and "#" marks a lab.
				for(int j=0; j<data.get(Constants.LABORATORIES_DEPT).size(); j++){
					String dep=data.get(Constants.LABORATORIES_DEPT).get(j);
					boolean flag=false;
					for(int i=0; i<allDept.size(); i++){
						if(dep.equals(allDept.get(i))){
							flag=true;
							break;
						}
					}
					if(!flag){
						allDept.add(dep);
					}
				}
				
				for(int i=0; i<allDept.size(); i++){
					lab+="*"+allDept.get(i)+"\n\n";
					for(int j=0; j<data.get(Constants.LABORATORIES_DEPT).size(); j++){
						String dep=data.get(Constants.LABORATORIES_DEPT).get(j);
						if(dep.equals(allDept.get(i))){
							lab+="#"+data.get(Constants.LABORATORIES_LAB).get(j)+"\n\n";
						}
					}
					lab+="\n\n";
				}

				data.clear();
				if(allDept.size()==0)
					lab="";
			}
			catch(Exception e){
				e.printStackTrace();
			}
			try{
				ArrayList<String> columnName=new ArrayList<String>();
				columnName.add(Constants.TUTION_UNDER_INTER);
				columnName.add(Constants.TUTION_UNDER_LOCAL);
				columnName.add(Constants.TUTION_POST_INTER);
				columnName.add(Constants.TUTION_POST_LOCAL);
				HashMap<String, ArrayList<String>> data=dbOpenHelper.getSelectedRowString(
						Constants.TABLE_TUTION, columnName, Constants.TUTION_NICK_NAME, 
						Constants.STRING_ONLY, varsityName, Constants.TUTION_NICK_NAME);

				// Values are read by column key, so the order in which columnName was filled does
				// not matter.
				if(data.get(Constants.TUTION_UNDER_LOCAL).size()>0)
					underLocal=data.get(Constants.TUTION_UNDER_LOCAL).get(0);
				if(data.get(Constants.TUTION_UNDER_INTER).size()>0)
					underInter=data.get(Constants.TUTION_UNDER_INTER).get(0);
				if(data.get(Constants.TUTION_POST_LOCAL).size()>0)
					postLocal=data.get(Constants.TUTION_POST_LOCAL).get(0);
				if(data.get(Constants.TUTION_POST_INTER).size()>0)
					postInter=data.get(Constants.TUTION_POST_INTER).get(0);

				data.clear();
				if(underInter==null)
					underInter=" ";
				if(underLocal==null)
					underLocal=" ";
				if(postInter==null)
					postInter=" ";
				if(postLocal==null)
					postLocal=" ";
			}
			catch(Exception e){
				e.printStackTrace();
			}
			try{
				ArrayList<String> columnName=new ArrayList<String>();
				columnName.add(Constants.ACCREDITATION_ORG);
				HashMap<String, ArrayList<String>> data=dbOpenHelper.getSelectedRowString(
						Constants.TABLE_ACCREDITATION, columnName, Constants.ACCREDITATION_NICK_NAME, 
						Constants.STRING_ONLY, varsityName, Constants.ACCREDITATION_NICK_NAME);

				// The whole column list is taken, one entry per matching row, and it survives
				// data.clear() below.
				org=data.get(Constants.ACCREDITATION_ORG);
				data.clear();
			}
			catch(Exception e){
				e.printStackTrace();
			}
			try{
				ArrayList<String> columnName=new ArrayList<String>();
				columnName.add(Constants.MEMORANDA_VARSITY);
				HashMap<String, ArrayList<String>> data=dbOpenHelper.getSelectedRowString(
						Constants.TABLE_MEMORANDA, columnName, Constants.MEMORANDA_NICK_NAME, 
						Constants.STRING_ONLY, varsityName, Constants.MEMORANDA_NICK_NAME);

				varsity=data.get(Constants.MEMORANDA_VARSITY);
				data.clear();
			}
			catch(Exception e){
				e.printStackTrace();
			}
			// The result is not used; onPostExecute works only from the task's fields.
			return null;
		}
		@Override
		protected void onPreExecute() {
			dialog.setMessage("Data loading....");dialog.show();
		}
		@Override
		protected void onPostExecute(String result) {
			dialog.dismiss();
			// The search text is cleared before leaving, so returning to this screen shows an
			// empty bar.
			searchBar.setText("");
			Intent in = new Intent(activity, EachUniversityActivity.class);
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
			// ArrayList is Serializable, so it travels as a serializable extra;
			// AccreditationActivity reads "org" back with getSerializableExtra.
			in.putExtra("org", org);
			in.putExtra("varsity", varsity);
			startActivity(in);
			activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
		}
	}
}
