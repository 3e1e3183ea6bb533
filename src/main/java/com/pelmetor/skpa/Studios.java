/*
 * Shows a list of studios fetched in the background. After the toolbar and list view are set up,
 * it checks connectivity and uses the shared AppConstants.PARAM_CODE to choose a request: studios
 * filtered by place, type and occasion, or a keyword search. Both requests take their values from
 * AppConstants. OnSuccess turns a list of string maps into one of three displays: an error dialog,
 * a no-data page, or rows drawn by StudioAdapter. initialisation has to run before any result
 * arrives, because OnSuccess writes into rv.
 */
package com.pelmetor.skpa;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;

import com.pelmetor.skpa.adapters.StudioAdapter;
import com.pelmetor.skpa.handlers.AsyncTaskHandler;
import com.pelmetor.skpa.utils.AppConstants;
import com.pelmetor.skpa.utils.ConnectionDetector;
import com.pelmetor.skpa.utils.CustomDialogs;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

@SuppressLint("InflateParams")
public class Studios extends AppCompatActivity{
	
	RecyclerView rv;
	Toolbar mToolbar;
	ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_studios);
		// The code is read once, at creation. A value matching neither constant sends no request,
		// and the list stays blank.
		final int code = AppConstants.PARAM_CODE;
		
		// Runs before the requests so that the toolbar and rv exist before any result is shown.
		initialisation();
		
		ConnectionDetector cn = new ConnectionDetector(Studios.this);
		if(cn.isConnectingToInternet()){
			if(code == AppConstants.CODE_GET_STUDIOS){
				asyncCall();
			}
			if(code == AppConstants.CODE_GET_SEARCH){
				asyncSearch();
			}
		}else{
			// With no connection the screen only shows a snackbar. No request is made and nothing
			// retries later.
			Snackbar.make(findViewById(android.R.id.content), "No Internet Connection", Snackbar.LENGTH_LONG).show();
		}
	}
	
	private void asyncSearch(){
		
		// A search sends a single pair, the keyword taken from AppConstants.PARAM_KEYWORD.
		ArrayList<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
		NameValuePair property1 = new BasicNameValuePair(AppConstants.KEY_KEYWORD,
				AppConstants.PARAM_KEYWORD);
		nameValuePair.add(property1);
		AsyncTaskHandler ar = new AsyncTaskHandler(Studios.this, nameValuePair,
				"http://studios.example/search.php", "Loading...");
		ar.execute();
		
	}
	
	private void asyncCall() {
		// Three filter pairs are added in this order: place, type, occasion.
		ArrayList<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
		NameValuePair property1 = new BasicNameValuePair(AppConstants.KEY_PLACE,
				AppConstants.PARAM_PLACE);
		NameValuePair property2 = new BasicNameValuePair(AppConstants.KEY_TYPE,
				AppConstants.PARAM_TYPE);
		NameValuePair property3 = new BasicNameValuePair(AppConstants.KEY_OCCASSION,
				AppConstants.PARAM_OCCASSION);
		nameValuePair.add(property1);
		nameValuePair.add(property2);
		nameValuePair.add(property3);
		AsyncTaskHandler ar = new AsyncTaskHandler(Studios.this, nameValuePair,
				"http://studios.example/getStudios.php", "Loading...");
		ar.execute();

	}
	
	private void initialisation(){
		mToolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(mToolbar);
		
		// Relies on setSupportActionBar having just installed the toolbar; without it
		// getSupportActionBar returns null.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		
		rv = (RecyclerView) findViewById(R.id.id_recycleview);
	
	}

	public void OnSuccess(int statusCode, String statusMsg, ArrayList<HashMap<String, String>> data) {
		this.data = data;
		// Null and empty are separate cases: null shows an error dialog, while an empty list swaps
		// in a no-data page.
		if (data == null) {
			new CustomDialogs().showError(Studios.this);
		} else if(data.size()==0){
			// Replacing the whole content view also drops the toolbar and rv. The layout is
			// inflated with no parent, so its root layout params are not applied.
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View v = inflater.inflate(R.layout.layout_errorpage_nodata, null);
			setContentView(v);
		}else{
			// Each non-empty result sets a fresh layout manager and adapter on the same
			// RecyclerView.
			rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));	
			StudioAdapter adapter = new StudioAdapter(Studios.this, data);
			rv.setAdapter(adapter);	
		}
	}
}
