/*
 * Builds the home screen: an auto-flipping image ViewFlipper, an about text in a slab serif font,
 * and a container sized to the full screen width and half its height. It also sets the status bar
 * colour on newer releases. It makes the host activity's shared toolbar transparent, the opposite
 * of what AboutUs does with the same toolbar.
 */
package com.pelmetor.skpa.fragments;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.pelmetor.skpa.R;
import com.pelmetor.skpa.utils.UtilsDevice;

public class Home extends Fragment {

	ImageView flip1,flip2,flip3,flip4;
	Toolbar toolbar;
	ViewFlipper flip;
	TextView about;
	int width,height;
	View view;
	
	/**
	 * Kept public with no arguments so Android can re-create the fragment.
	 */
	public Home() {
		
	}
	
	@SuppressLint("NewApi") @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_home, container, false);
		
		flip1 = (ImageView) view.findViewById(R.id.iv_flip1);
		flip2 = (ImageView) view.findViewById(R.id.iv_flip2);
		flip3 = (ImageView) view.findViewById(R.id.iv_flip3);
		flip4 = (ImageView) view.findViewById(R.id.iv_flip4);
		
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
	        Window window = getActivity().getWindow();
	        // draw the system bar backgrounds and clear FLAG_TRANSLUCENT_STATUS flag:
	        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
	        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
	        // finally change the color
	        window.setStatusBarColor(getResources().getColor(R.color.primaryDarker));
		}
		
		toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
		// This toolbar belongs to the activity, so the transparency stays until another fragment
		// such as AboutUs sets a colour.
		toolbar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
		
		about = (TextView) view.findViewById(R.id.txt_about);
		
		// The font is created from assets each time the view is created.
		Typeface myTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/RobotoSlab-Regular.ttf");
		about.setTypeface(myTypeface);
		
		flip = (ViewFlipper) view.findViewById(R.id.flip);
		LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll);
		
		width = UtilsDevice.getScreenWidth(getActivity());
		height = UtilsDevice.getScreenHeight(getActivity());
		
		// Sets the height to half the screen using integer division. For example, 1080 by 1920
		// gives 1080 by 960, and a height of 1921 also gives 960.
		LinearLayout.LayoutParams vp = new LinearLayout.LayoutParams(width, height/2);
		ll.setLayoutParams(vp);
		
		// Starts automatic advancing through the flipper's children at its configured interval as
		// soon as the view is built.
		flip.startFlipping();
		
		return view;
	}
}
