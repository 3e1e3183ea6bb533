/*
 * Shows six area buttons, each matched to a title text view and a content text view in the same
 * layout. Tapping a button reads that area's title and content text and opens Zone with them as
 * the "title" and "content" extras. Creating the view also recolours the host activity's status
 * bar (on newer releases) and its toolbar. The host layout must contain R.id.toolbar, because the
 * lookup goes through the activity rather than this fragment's view.
 */
package com.pelmetor.skpa.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.pelmetor.skpa.R;
import com.pelmetor.skpa.Zone;

public class AboutUs extends Fragment implements View.OnClickListener{
	
	/**
	 * Three parallel groups, buttons, content texts and titles, linked only by the area name in
	 * each field.
	 */
	Button mUdupi,mMoodbidri,mSullia,mBantwala,mUllala,mKaup;
	TextView mTUdupi,mTMoodbidri,mTSullia,mTBantwala,mTUllala,mTKaup;
	TextView mTitleUdupi,mTitleMoodbidri,mTitleSullia,mTitleBantwala,mTitleUllala,mTitleKaup;
	Toolbar toolbar;
	View view;

	/**
	 * Android re-creates fragments through a public no-argument constructor, so this one must
	 * stay.
	 */
	public AboutUs() {
		
	}
	
	@SuppressLint({ "InlinedApi", "NewApi" }) @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_about_us, container, false);
		
		mUdupi = (Button) view.findViewById(R.id.btn_udupi);
		mMoodbidri = (Button) view.findViewById(R.id.btn_moodbidri);
		mSullia = (Button) view.findViewById(R.id.btn_sullia);
		mBantwala = (Button) view.findViewById(R.id.btn_bantwala);
		mUllala = (Button) view.findViewById(R.id.btn_ullala);
		mKaup = (Button) view.findViewById(R.id.btn_kaup);
		
		mTUdupi = (TextView) view.findViewById(R.id.txt_udupi);
		mTMoodbidri = (TextView) view.findViewById(R.id.txt_moodbidri);
		mTSullia = (TextView) view.findViewById(R.id.txt_sullia);
		mTBantwala = (TextView) view.findViewById(R.id.txt_bantwala);
		mTKaup = (TextView) view.findViewById(R.id.txt_kaup);
		mTUllala = (TextView) view.findViewById(R.id.txt_ullala);
		
		mTitleUdupi = (TextView) view.findViewById(R.id.txt_title_udupi);
		mTitleMoodbidri = (TextView) view.findViewById(R.id.txt_title_moodbidri);
		mTitleSullia = (TextView) view.findViewById(R.id.txt_title_sullia);
		mTitleBantwala = (TextView) view.findViewById(R.id.txt_title_bantwala);
		mTitleUllala = (TextView) view.findViewById(R.id.txt_title_ullala);
		mTitleKaup = (TextView) view.findViewById(R.id.txt_title_kaup);
		
		// Above KITKAT means API 21 and up, where setStatusBarColor exists. The translucent flag
		// is cleared so that the colour actually shows.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
	        Window window = getActivity().getWindow();
	        // draw the system bar backgrounds and clear FLAG_TRANSLUCENT_STATUS flag:
	        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
	        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
	        // finally change the color
	        window.setStatusBarColor(getResources().getColor(R.color.primaryDarker));
		}
		
		// This changes the shared activity toolbar, replacing the transparent background Home sets
		// whenever this fragment is created.
		toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
		toolbar.setBackgroundColor(getResources().getColor(R.color.primary));
		
		// One listener serves all six buttons; onClick tells them apart by view id.
		mUdupi.setOnClickListener(this);
		mBantwala.setOnClickListener(this);
		mMoodbidri.setOnClickListener(this);
		mSullia.setOnClickListener(this);
		mUllala.setOnClickListener(this);
		mKaup.setOnClickListener(this);
		
		return view;
	}

	@Override
	public void onClick(View v) {
		// Ids not listed here do nothing. For example, tapping btn_kaup sends mTKaup's text as the
		// content and mTitleKaup's text as the title.
		switch (v.getId()) {
		case R.id.btn_udupi:
			callToActivity(mTUdupi.getText().toString(),mTitleUdupi.getText().toString());
			break;
		case R.id.btn_bantwala:
			callToActivity(mTBantwala.getText().toString(),mTitleBantwala.getText().toString());
			break;
		case R.id.btn_moodbidri:
			callToActivity(mTMoodbidri.getText().toString(),mTitleMoodbidri.getText().toString());
			break;
		case R.id.btn_sullia:
			callToActivity(mTSullia.getText().toString(),mTitleSullia.getText().toString());
			break;
		case R.id.btn_ullala:
			callToActivity(mTUllala.getText().toString(),mTitleUllala.getText().toString());
			break;
			
		case R.id.btn_kaup:
			callToActivity(mTKaup.getText().toString(),mTitleKaup.getText().toString());
			break;

		}
	}

	/**
	 * The caller reads the text at click time, so any change made to the text views before the tap
	 * is what Zone receives.
	 */
	private void callToActivity(String content,String title) {
		Intent i = new Intent(getActivity(), Zone.class);
		i.putExtra("title", title);
		i.putExtra("content", content);
		startActivity(i);
	}
}
