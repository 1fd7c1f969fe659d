/*
 * Lets the user pick a university within one division by its nick name and opens a detail screen
 * for it. onCreateView loads the nick names and Ids of that division from the local database into
 * two parallel lists that feed the autocomplete box. The submit button matches the typed text
 * exactly against those names and, on a hit, starts MyAsyncTask, which queries several tables by
 * nick name on a worker thread and fills its own fields. onPostExecute then packs those fields,
 * plus the fragment's id and varsityName, into an intent for EachUniversityActivity.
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

public class UniversitySearchFragment extends Fragment {
    ImageButton imgSubmit;
    AutoCompleteTextView searchBar;
    Activity activity;
    Context context;

    /**
     * Opened once per view; if the constructor throws, this stays null, and each later query then
     * throws and is caught by its own handler.
     */
    DbHelper dbOpenHelper;
    /**
     * Parallel lists: the nick name at index i belongs to the Id at index i in ids. Both are
     * replaced by the lists the division query returns.
     */
    ArrayList<String> suggestion = new ArrayList<String>();
    ArrayList<String> ids = new ArrayList<String>();
    ArrayAdapter<String> suggest;
    /**
     * Set on each submit and read by MyAsyncTask as the nick name for all its queries, so the task
     * uses what the box held when the button was last pressed.
     */
    String varsityName="";
    String divName,id="";

    /**
     * Argument key under which the caller passes the division name; it must be present, as
     * getArguments() is read without a null check.
     */
    public static final String ARG_OS = "OS";



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.university_search_fragment, container, false);
        imgSubmit= (ImageButton)view.findViewById(R.id.imgSubmitUni);
        searchBar=(AutoCompleteTextView)view.findViewById(R.id.searchBarUni);


        activity=getActivity();
        context=view.getContext();
        // The fragment manager keeps the arguments and gives them back to a restored fragment.
        divName = getArguments().getString(ARG_OS);

        try {
            // A failure here is only shown as a toast and leaves dbOpenHelper null.
            dbOpenHelper = new DbHelper(activity,"bd_universities.db", Constants.DATABASE_VERSION);
        } catch (Exception e) {
            Toast.makeText(context, "" + e, Toast.LENGTH_SHORT).show();
        }

        try {

            ArrayList<String> columnName = new ArrayList<>();
            columnName.add("nick_name");
            columnName.add("Id");
            // Asks for nick_name and Id of the location rows whose division equals divName; the
            // result is read back per column name.
            HashMap<String, ArrayList<String>> data = dbOpenHelper.getSelectedRowString("location", columnName, "division", Constants.STRING_ONLY, divName, "nick_name");
            suggestion = data.get("nick_name");
            ids=data.get("Id");
            // Clearing the map removes only its entries; the two lists already taken out stay
            // referenced by the fields.
            data.clear();
        } catch (Exception e) {
            Toast.makeText(context, "" + e, Toast.LENGTH_SHORT).show();
        }


        // The adapter wraps the suggestion list itself, drawing each row from custom_item and its
        // autoCompleteItem text view.
        suggest=new ArrayAdapter<>(activity,R.layout.custom_item, R.id.autoCompleteItem, suggestion);
        searchBar.setAdapter(suggest);
        imgSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                varsityName=searchBar.getText().toString();

                // Only an exact match against a loaded nick name picks up an Id. The matching
                // index in suggestion selects the Id at the same index in ids. An empty name or one
                // that matches none keeps id empty and is refused.
                id="";
                for(int i=0;i<suggestion.size();i++) {
                    if (varsityName.equals(suggestion.get(i))) {
                        id=ids.get(i);
                        break;
                    }
                }

                // A non-empty id means the typed name matched, so only then is the slow detail
                // load started.
                if(!id.equals("")) {
                    MyAsyncTask task=new MyAsyncTask();
                    task.execute();

                }
                else
                    Toast.makeText(context, "Please write the University nick name", Toast.LENGTH_LONG).show();
            }
        });






        return view;
    }


    /**
     * Runs the detail queries off the main thread. Each section has its own try, so a failing
     * table leaves only its own field at the default given here and the later sections still run.
     * The dialog is built from the fragment's context when the task is created, which happens in
     * the click handler after onCreateView has set context.
     */
    public class MyAsyncTask extends AsyncTask<String, String, String> {
        ProgressDialog dialog=new ProgressDialog(context);
        String objective="";
        String mission="";
        String faculty="";
        String lab="";
        /**
         * Fees start as null and are turned into a single space after the fee query, so a missing
         * fee normally reaches the intent as a blank string.
         */
        String underLocal=null;
        String underInter=null;
        String postLocal=null;
        String postInter=null;
        ArrayList<String> org = new ArrayList<String>();
        ArrayList<String> varsity = new ArrayList<String>();


        @Override
        protected String doInBackground(String... params) {
            //getting objective
            try {

                ArrayList<String> columnName = new ArrayList<>();
                columnName.add("objective");
                HashMap<String, ArrayList<String>> data = dbOpenHelper.getSelectedRowString("objectives", columnName, "nick_name", Constants.STRING_ONLY, varsityName, "nick_name");

                // Only the first matching row is used; with no rows the field stays empty.
                if(data.get("objective").size()>0)
                    objective=data.get("objective").get(0);

                data.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }


            //getting missions
            try {

                ArrayList<String> columnName = new ArrayList<>();
                columnName.add("mission");
                HashMap<String, ArrayList<String>> data = dbOpenHelper.getSelectedRowString("missions", columnName, "nick_name", Constants.STRING_ONLY, varsityName, "nick_name");

                if(data.get("mission").size()>0)
                    mission=data.get("mission").get(0);

                data.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }

            ArrayList<String> allFaculty=new ArrayList<String>();
            //getting all faculty
            try {

                ArrayList<String> columnName = new ArrayList<>();
                columnName.add("faculty");
                columnName.add("dept");
                HashMap<String, ArrayList<String>> data = dbOpenHelper.getSelectedRowString("faculties", columnName, "nick_name", Constants.STRING_ONLY, varsityName, "nick_name");

                // First pass collects each distinct faculty in first-seen order by a linear
                // search, so the cost grows with the square of the row count.
                for(int i=0;i<data.get("faculty").size();i++) {
                    String fac=data.get("faculty").get(i);
                    boolean flag=false;

                    for(int j=0;j<allFaculty.size();j++) {
                        if (fac.equals(allFaculty.get(j))) {
                            flag = true;
                            break;
                        }
                    }
                    if(!flag)
                        allFaculty.add(fac);
                }

                // Second pass writes each faculty as a heading followed by its depts. Rows
                // faculty=[Sci, Eng, Sci] and dept=[Phy, CSE, Chem] give allFaculty=[Sci, Eng] and
                // the text "*Sci", "#Phy", "#Chem", then "*Eng", "#CSE", each entry ending in two
                // newlines and each group in two more.
                for(int i=0;i<allFaculty.size();i++) {
                    faculty+="*"+allFaculty.get(i)+"\n\n";

                    for(int j=0;j<data.get("faculty").size();j++) {
                        String fac=data.get("faculty").get(j);
                        if(fac.equals(allFaculty.get(i)))
                            faculty+="#"+data.get("dept").get(j)+"\n\n";
                    }

                    faculty+="\n\n";
                }

                data.clear();


            } catch (Exception e) {
                e.printStackTrace();
            }

            ArrayList<String> allDept=new ArrayList<String>();
            //getting all laboratory
            try {

                ArrayList<String> columnName = new ArrayList<>();
                columnName.add("dept");
                columnName.add("lab");
                HashMap<String, ArrayList<String>> data = dbOpenHelper.getSelectedRowString("laboratories", columnName, "nick_name", Constants.STRING_ONLY, varsityName, "nick_name");

                // Same two-pass grouping as for faculties, keyed by dept with each lab listed
                // under its department.
                for(int i=0;i<data.get("dept").size();i++) {
                    String dep=data.get("dept").get(i);
                    boolean flag=false;

                    for(int j=0;j<allDept.size();j++) {
                        if (dep.equals(allDept.get(j))) {
                            flag = true;
                            break;
                        }
                    }
                    if(!flag)
                        allDept.add(dep);
                }

                for(int i=0;i<allDept.size();i++) {
                    lab+="*"+allDept.get(i)+"\n\n";

                    for(int j=0;j<data.get("dept").size();j++) {
                        String dep=data.get("dept").get(j);
                        if(dep.equals(allDept.get(i)))
                            lab+="#"+data.get("lab").get(j)+"\n\n";
                    }

                    lab+="\n\n";
                }


                data.clear();



                if(allDept.size()==0)
                    lab="";
            } catch (Exception e) {
                e.printStackTrace();
            }

            //getting tution fee
            try {

                ArrayList<String> columnName = new ArrayList<>();
                columnName.add("under_inter");
                columnName.add("under_local");
                columnName.add("post_inter");
                columnName.add("post_local");
                HashMap<String, ArrayList<String>> data = dbOpenHelper.getSelectedRowString("tution", columnName, "nick_name", Constants.STRING_ONLY, varsityName, "nick_name");

                if(data.get("under_local").size()>0)
                    underLocal=data.get("under_local").get(0);

                if(data.get("under_inter").size()>0)
                    underInter=data.get("under_inter").get(0);

                if(data.get("post_local").size()>0)
                    postLocal=data.get("post_local").get(0);

                if(data.get("post_inter").size()>0)
                    postInter=data.get("post_inter").get(0);

                data.clear();

               // These defaults run only if every read above succeeded; an exception skips them
               // and leaves any unread fee null in the intent.
               if(underInter==null)
                   underInter=" ";

                if(underLocal==null)
                    underLocal=" ";

                if(postInter==null)
                    postInter=" ";

                if(postLocal==null)
                    postLocal=" ";
            } catch (Exception e) {
                e.printStackTrace();
            }

            //accreditations
            try {

                ArrayList<String> columnName = new ArrayList<>();
                columnName.add("org");
                HashMap<String, ArrayList<String>> data = dbOpenHelper.getSelectedRowString("accreditation", columnName, "nick_name", Constants.STRING_ONLY, varsityName, "nick_name");
                // The list returned for the column replaces the empty one created with the task.
                org=data.get("org");

                data.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
            //Memoranda
            try {

                ArrayList<String> columnName = new ArrayList<>();
                columnName.add("varsity");
                HashMap<String, ArrayList<String>> data = dbOpenHelper.getSelectedRowString("memoranda", columnName, "nick_name", Constants.STRING_ONLY, varsityName, "nick_name");
                varsity=data.get("varsity");

                data.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }




            // The result value is unused; onPostExecute reads the task's fields instead.
            return null;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground, so the dialog stays up for the whole
            // load.
            dialog.setMessage("Data loading....");
            dialog.show();
        }



        @Override
        // Here you are in main thread.
        protected void onPostExecute(String result) {
            // A fragment that has left its activity (the screen was closed or recreated while
            // loading) has no window for the dialog and cannot start the next screen.
            if(!isAdded()) return;
            dialog.dismiss();
            // Clears the box so the field is empty when the user comes back to this screen.
            searchBar.setText("");


            // id and varsityName are read from the fragment fields set by the click that started
            // this task.
            Intent in=new Intent(activity,EachUniversityActivity.class);
            in.putExtra("id",id);
            in.putExtra("varsityName",varsityName);
            in.putExtra("objective",objective);
            in.putExtra("mission",mission);
            in.putExtra("faculty",faculty);
            in.putExtra("lab",lab);
            in.putExtra("underLocal",underLocal);
            in.putExtra("underInter",underInter);
            in.putExtra("postLocal",postLocal);
            in.putExtra("postInter",postInter);
            // The ArrayLists go through the Serializable overload of putExtra.
            in.putExtra("org",org);
            in.putExtra("varsity",varsity);
            startActivity(in);
            // Called right after startActivity so the slide animations apply to this transition.
            activity.overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_left);

        }



    }



}
