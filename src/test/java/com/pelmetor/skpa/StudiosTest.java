/*
 * Tests the studio listing against the stub server. It covers the Search screen's spinners and
 * keyword, the Studios list built from the reply, the details screen a row opens, and the no-data,
 * offline and failed-request pages. setUp makes AsyncTask work run inline and re-applies the stub
 * proxy, so each request completes within one looper idle. The search criteria reach Studios only
 * through static AppConstants fields, so open sets PARAM_CODE, and tests set PARAM_KEYWORD before
 * building it.
 */
package com.pelmetor.skpa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelmetor.skpa.adapters.StudioAdapter;
import com.pelmetor.skpa.utils.AppConstants;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowProgressDialog;

@RunWith(RobolectricTestRunner.class)
public class StudiosTest {

	@Before
	public void setUp() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		StubServer.start();
	}

	static Studios open(int code) {
		// Studios is built without an intent, so the request code has to be in the static field
		// before setup.
		AppConstants.PARAM_CODE = code;
		Studios studios = Robolectric.buildActivity(Studios.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return studios;
	}

	static MainActivity searchScreen() {
		// This builds MainActivity directly, skipping Splash, and switches to Search. The idle
		// lets the fragment commit and the inline place request fill the spinner.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	// the studios that the Search screen's button lists in Studios
	static List<String> listed(MainActivity main, int button) {
		// The click only stores criteria and records the start intent. open then builds Studios
		// itself, passing back the code the click just set.
		main.findViewById(button).performClick();
		assertEquals(Studios.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		StudioAdapter adapter = (StudioAdapter) ((RecyclerView) open(AppConstants.PARAM_CODE)
				.findViewById(R.id.id_recycleview)).getAdapter();
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < adapter.getItemCount(); i++) {
			// Reads the adapter's data list directly, one studio name per row, for example
			// ["Sample Lens Studio"].
			names.add(adapter.data.get(i).get(AppConstants.KEY_STUDIO));
		}
		return names;
	}

	static void select(MainActivity main, int spinner, String value) {
		Spinner s = (Spinner) main.findViewById(spinner);
		for (int i = 0; i < s.getCount(); i++) {
			// A value that is not found leaves the selection unchanged. A value listed twice ends
			// on its last position.
			if (s.getItemAtPosition(i).equals(value)) {
				s.setSelection(i);
			}
		}
	}

	static int shown(Studios studios, String text) {
		ArrayList<View> found = new ArrayList<View>();
		// Counts the views whose text contains this string. A result of 1 means it appears exactly
		// once.
		studios.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		return found.size();
	}

	@Test
	public void findListsStudiosOfThatPlaceTypeAndOccasion() {
		MainActivity main = searchScreen();
		Spinner places = (Spinner) main.findViewById(R.id.sp_place);
		// The stub collects places in a TreeSet, so they arrive distinct and sorted, which gives
		// this fixed order.
		assertEquals(Arrays.asList("Kaup", "Sullia", "Udupi"),
				Arrays.asList(places.getItemAtPosition(0), places.getItemAtPosition(1), places.getItemAtPosition(2)));
		select(main, R.id.sp_place, "Udupi");
		select(main, R.id.sp_type, "Photography");
		select(main, R.id.sp_occassion, "Wedding");
		assertEquals(Arrays.asList("Sample Lens Studio"), listed(main, R.id.btn_find));
	}

	@Test
	public void searchListsStudiosHoldingTheKeyword() {
		MainActivity main = searchScreen();
		((EditText) main.findViewById(R.id.et_keyword)).setText("uDUPi");
		assertEquals(Arrays.asList("Sample Lens Studio", "Sample Frame Studio"), listed(main, R.id.btn_search));
	}

	@Test
	public void rowOpensThatStudiosDetails() {
		AppConstants.PARAM_KEYWORD = "focus";
		Studios studios = open(AppConstants.CODE_GET_SEARCH);
		RecyclerView rv = (RecyclerView) studios.findViewById(R.id.id_recycleview);
		// A measure and layout pass is needed before RecyclerView creates row views. Without it,
		// getChildAt(0) is null.
		rv.measure(0, 0);
		rv.layout(0, 0, 480, 800);
		rv.getChildAt(0).performClick();
		// The details screen is built from the intent the row click recorded on Studios.
		StudioInfo info = Robolectric.buildActivity(StudioInfo.class, shadowOf(studios).getNextStartedActivity())
				.setup().get();
		String shown = "";
		for (int id : new int[] { R.id.txt_studio, R.id.txt_owner, R.id.txt_address, R.id.txt_phone, R.id.txt_place,
				R.id.txt_url }) {
			shown += ((TextView) info.findViewById(id)).getText() + "|";
		}
		// Expects six fields in the order of the views, each followed by |, for the first row of
		// the "focus" search.
		assertEquals("Sample Focus Studio|Owner Four|4 Fourth Street|0000000004|Sullia|http://focus.example|", shown);
	}

	@Test
	public void noMatchShowsTheNoDataPage() {
		AppConstants.PARAM_KEYWORD = "no such studio";
		Studios studios = open(AppConstants.CODE_GET_SEARCH);
		assertNull(studios.findViewById(R.id.id_recycleview));
		assertEquals(1, shown(studios, "No studio was found."));
	}

	@Test
	public void noConnectionShowsSnackbarAndPostsNothing() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, ConnectionDetector reports offline. No request is sent, so no
		// progress dialog is ever created.
		shadowOf(cm).setActiveNetworkInfo(null);
		Studios studios = open(AppConstants.CODE_GET_STUDIOS);
		assertEquals(1, shown(studios, "No Internet Connection"));
		assertNull(ShadowProgressDialog.getLatestDialog());
	}

	@Test
	public void failedRequestClosesTheDialog() throws Exception {
		// Binding and then closing port 0 yields a port that is almost surely unused. The proxy
		// connection is refused and the request fails with an IOException.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		// setUp's StubServer.start resets http.proxyPort before each test, so this change does not
		// carry into later tests.
		System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		AppConstants.PARAM_KEYWORD = "studio";
		Studios studios = open(AppConstants.CODE_GET_SEARCH);
		// A dialog exists but is no longer showing, so the failure path still dismisses it, and no
		// adapter is ever set.
		assertFalse(ShadowProgressDialog.getLatestDialog().isShowing());
		assertNull(((RecyclerView) studios.findViewById(R.id.id_recycleview)).getAdapter());
	}
}
