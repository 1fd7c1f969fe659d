/*
 * Displays a university name with its undergraduate and postgraduate tuition text, all read as
 * strings from the launching intent's extras. The postgraduate section replaces any value equal to
 * a single space with "Not Reported".
 */
package com.alvemex.bduniversities;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

public class TuitionRangeActivity extends Activity {
	TextView txtUnder, txtPost, txtHeader;
	String underLocal, underInter, postLocal, postInter, under, post, varsityName;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tuition_range);
		
		txtUnder = (TextView) findViewById(R.id.txtUnder);
		txtPost = (TextView) findViewById(R.id.txtPost);
		txtHeader=(TextView)findViewById(R.id.txtHeader);
		
		// Expects the intent to carry extras with these keys; values are shown as text without
		// parsing.
		String header = getIntent().getExtras().getString("varsityName");
		
		txtHeader.setText(header);
		
		underLocal = getIntent().getExtras().getString("underLocal");
		underInter = getIntent().getExtras().getString("underInter");
		postLocal = getIntent().getExtras().getString("postLocal");
		postInter = getIntent().getExtras().getString("postInter");
		
		// Undergraduate values are shown as given, with no blank check.
		under = "#Local Students:\n" + underLocal + "\n\n" +
				"#International Students:\n" + underInter;
		
		txtUnder.setText(under);
		
		// A single space marks an unreported value, and both values must be non-null since equals
		// is called on them. Example: postLocal " " and postInter "X" shows the local line as Not
		// Reported and X under international students.
		if(postLocal.equals(" ") && postInter.equals(" ")){
			post = "Not Reported";
		}else if(postLocal.equals(" ")){
			post = "#Local Students:\n" + "Not Reported" + "\n\n" +
					"#International Students:\n" + postInter;
		}else if (postInter.equals(" ")){
			post = "#Local Students:\n" + postLocal + "\n\n" +
					"#International Students:\n" + "Not Reported";
		}else{
			post = "#Local Students:\n" + postLocal + "\n\n" +
					"#International Students:\n" + postInter;
		}
		
		txtPost.setText(post);
	}
}
