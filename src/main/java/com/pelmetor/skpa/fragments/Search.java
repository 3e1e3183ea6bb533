/*
 * Collects search criteria for the studio list. On creation it requests the place list in the
 * background, passing itself as the FragmentCallback, and onGetPlaces fills the place spinner with
 * what it receives. Each button writes its criteria and a request code into static AppConstants
 * fields and then opens Studios with a plain Intent, so nothing travels in the Intent itself. Find
 * uses the three spinners, and Search uses the keyword text.
 */
package com.pelmetor.skpa.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.pelmetor.skpa.R;
import com.pelmetor.skpa.Studios;
import com.pelmetor.skpa.handlers.AsyncFragment;
import com.pelmetor.skpa.interfaces.FragmentCallback;
import com.pelmetor.skpa.utils.AppConstants;
import com.pelmetor.skpa.utils.CustomDialogs;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.NameValuePair;

public class Search extends Fragment implements FragmentCallback, View.OnClickListener {

	Spinner mPlace, mType, mOccassion;
	EditText mKeyword;
	Button mFind, mSearch;
	View view;

	public Search() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_search, container, false);

		mPlace = (Spinner) view.findViewById(R.id.sp_place);
		mType = (Spinner) view.findViewById(R.id.sp_type);
		mOccassion = (Spinner) view.findViewById(R.id.sp_occassion);
		mKeyword = (EditText) view.findViewById(R.id.et_keyword);
		mFind = (Button) view.findViewById(R.id.btn_find);
		mSearch = (Button) view.findViewById(R.id.btn_search);

		mFind.setOnClickListener(this);
		mSearch.setOnClickListener(this);

		// The request is posted with an empty parameter list. A new task starts each time
		// onCreateView runs, for example when this fragment is shown again from the menu.
		AsyncFragment af = new AsyncFragment(this, getActivity(), new ArrayList<NameValuePair>(),
				AppConstants.URL_GET_PLACES, AppConstants.MESSAGE_LOADING);
		af.execute();

		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_find:
			// String.valueOf gives the text "null" when no place is selected, as happens while the
			// place list is still loading. The next two lines call toString directly, which throws
			// if those spinners have no selection.
			AppConstants.PARAM_PLACE = String.valueOf(mPlace.getSelectedItem());
			AppConstants.PARAM_TYPE = mType.getSelectedItem().toString();
			AppConstants.PARAM_OCCASSION = mOccassion.getSelectedItem().toString();
			// Only the chosen button's fields are written. The others keep whatever an earlier
			// click stored, and PARAM_CODE selects which request the listing makes.
			AppConstants.PARAM_CODE = AppConstants.CODE_GET_STUDIOS;
			break;
		case R.id.btn_search:
			AppConstants.PARAM_KEYWORD = mKeyword.getText().toString();
			AppConstants.PARAM_CODE = AppConstants.CODE_GET_SEARCH;
			break;
		}
		// This runs after either case, so both buttons open the same screen and differ only by the
		// static code set above.
		startActivity(new Intent(getActivity(), Studios.class));
	}

	@Override
	public void onGetPlaces(ArrayList<String> places) {
		// A null list is taken as a failed request. It only shows the error snackbar and leaves
		// the place spinner empty.
		if (places == null) {
			new CustomDialogs().showError(getActivity());
			return;
		}
		mPlace.setAdapter(new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_spinner_dropdown_item, places));
	}

	/**
	 * onTaskDone and onGetResult do nothing here, because the place list is the only result this
	 * fragment uses.
	 */
	@Override
	public void onTaskDone(int error, String statusMsg) {
	}

	@Override
	public void onGetResult(int error, String statusMsg, ArrayList<HashMap<String, String>> data) {
	}
}
