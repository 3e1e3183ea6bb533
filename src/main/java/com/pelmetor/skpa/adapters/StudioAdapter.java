/*
 * Binds each map in a list to a row showing studio name, phone and place. Tapping a row opens
 * StudioInfo with the row's position and the whole list, so the detail screen can pick out the
 * entry. The adapter keeps the list reference it was given, and getItemCount reads that list's
 * size.
 */
package com.pelmetor.skpa.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelmetor.skpa.R;
import com.pelmetor.skpa.StudioInfo;
import com.pelmetor.skpa.utils.AppConstants;

import java.util.ArrayList;
import java.util.HashMap;

public class StudioAdapter extends RecyclerView.Adapter<StudioAdapter.ViewHolder> {

	public ArrayList<HashMap<String, String>> data;
	Activity activity;
	LayoutInflater inflater;
	View rootView;

	public StudioAdapter(Activity activity, ArrayList<HashMap<String, String>> list) {
		this.activity = activity;
		data = list;
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		public final View mView;
		FrameLayout container;
		public final TextView name,phone,place;

		public ViewHolder(View view) {
			super(view);
			mView = view;
			container = (FrameLayout) mView.findViewById(R.id.frame_container);
			name = (TextView) mView.findViewById(R.id.txt_studio);
			phone = (TextView) mView.findViewById(R.id.txt_phone);
			place = (TextView) mView.findViewById(R.id.txt_place);
		}
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// rootView is overwritten by each new row, so it only ever refers to the most recently
		// created one.
		rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_studios, parent, false);
		return new ViewHolder(rootView);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		// The font is loaded from assets on every bind. Only name and phone get it; place keeps
		// the default face.
		Typeface myTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/RobotoSlab-Regular.ttf");

		holder.name.setTypeface(myTypeface);
		holder.phone.setTypeface(myTypeface);

		// A map missing one of these keys yields null, which is passed straight to setText.
		holder.name.setText(data.get(position).get(AppConstants.KEY_STUDIO));
		holder.phone.setText(data.get(position).get(AppConstants.KEY_PHONE1));
		holder.place.setText(data.get(position).get(AppConstants.KEY_PLACE));
		holder.mView.setOnClickListener(new View.OnClickListener() {
			
			@SuppressLint("NewApi")
			@Override
			public void onClick(View view) {
				Intent i = new Intent(activity, StudioInfo.class);
				// Uses the position captured at bind time. For example, tapping the third row
				// sends 2.
				i.putExtra(AppConstants.KEY_POSITION, position);
				// ArrayList is Serializable, so the full list goes into the Intent through the
				// Serializable overload of putExtra.
				i.putExtra(AppConstants.KEY_DATA, data);
				activity.startActivity(i);
			}
		});

	}

	@Override
	public int getItemCount() {
		return data.size();
	}

}
