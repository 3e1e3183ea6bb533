/*
 * Hosts the main screen: a toolbar used as the action bar above a container that holds one
 * fragment at a time. The options menu swaps that fragment among Home, AboutUs and Search.
 */
package com.pelmetor.skpa;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.pelmetor.skpa.fragments.AboutUs;
import com.pelmetor.skpa.fragments.Home;
import com.pelmetor.skpa.fragments.Search;

public class MainActivity extends AppCompatActivity {

	Toolbar mToolbar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		mToolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(mToolbar);

		// This runs only on a fresh start. After a recreation the fragment manager restores the
		// fragment that was shown, so Home is not forced back in.
		if (savedInstanceState == null) {
			showFragment(new Home());
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_home:
			showFragment(new Home());
			return true;
		case R.id.action_about:
			showFragment(new AboutUs());
			return true;
		case R.id.action_search:
			showFragment(new Search());
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Each call replaces whatever is in the container and adds no back-stack entry, so Back leaves
	 * the activity instead of returning to the previous fragment. The commit runs later on the
	 * main thread, which is why the tests idle the looper before looking the fragment up.
	 */
	private void showFragment(Fragment fragment) {
		getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
	}
}
