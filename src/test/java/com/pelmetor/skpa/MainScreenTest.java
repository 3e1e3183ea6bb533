/*
 * Robolectric tests of the launch path and the main screen. openApp runs Splash, moves the paused
 * main looper past its delay and builds MainActivity from the intent Splash started, so each test
 * begins as the app does. shown idles the looper first because fragment commits run later, then
 * reads whatever sits in the container. The tests cover the initial Home page, menu switching and
 * a zone link on AboutUs.
 */
package com.pelmetor.skpa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.pelmetor.skpa.fragments.AboutUs;
import com.pelmetor.skpa.fragments.Home;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	static MainActivity openApp() {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		// Two seconds is exactly when Splash's postDelayed(…, 2000) becomes due. A shorter idle
		// would leave Splash running and fail the next assert.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(splash.isFinishing());
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, next).setup().get();
	}

	static Fragment shown(MainActivity main) {
		shadowOf(Looper.getMainLooper()).idle();
		return main.getSupportFragmentManager().findFragmentById(R.id.container);
	}

	static int toolbarColour(MainActivity main) {
		// This expects the toolbar background to be a ColorDrawable; any other drawable type makes
		// the cast throw.
		return ((ColorDrawable) main.findViewById(R.id.toolbar).getBackground()).getColor();
	}

	@Test
	public void splashOpensMainScreenOnHome() {
		MainActivity main = openApp();
		assertTrue(shown(main) instanceof Home);
		assertTrue(((ViewFlipper) main.findViewById(R.id.flip)).isFlipping());
		assertEquals(4, ((ViewFlipper) main.findViewById(R.id.flip)).getChildCount());
		assertNotEquals(Typeface.DEFAULT, ((TextView) main.findViewById(R.id.txt_about)).getTypeface());
		// With Home shown the test expects colour 0, which is fully transparent in ARGB. AboutUs,
		// below, expects the primary colour instead.
		assertEquals(0, toolbarColour(main));
	}

	@Test
	public void menuSwitchesBetweenHomeAndAboutUs() {
		MainActivity main = openApp();
		main.onOptionsItemSelected(new RoboMenuItem(R.id.action_about));
		assertTrue(shown(main) instanceof AboutUs);
		assertEquals(main.getResources().getColor(R.color.primary), toolbarColour(main));
		main.onOptionsItemSelected(new RoboMenuItem(R.id.action_home));
		assertTrue(shown(main) instanceof Home);
	}

	@Test
	public void zoneButtonOpensThatZone() {
		MainActivity main = openApp();
		main.onOptionsItemSelected(new RoboMenuItem(R.id.action_about));
		// Idling here lets the AboutUs commit run so its button and texts exist before they are
		// looked up.
		shown(main);
		main.findViewById(R.id.btn_sullia).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		Zone zone = Robolectric.buildActivity(Zone.class, intent).setup().get();
		// The expected values are the texts AboutUs itself shows, so the test follows the layout
		// strings rather than fixed text.
		assertEquals(((TextView) main.findViewById(R.id.txt_title_sullia)).getText().toString(),
				((TextView) zone.findViewById(R.id.txt_title)).getText().toString());
		assertEquals(((TextView) main.findViewById(R.id.txt_sullia)).getText().toString(),
				((TextView) zone.findViewById(R.id.txt_content)).getText().toString());
	}
}
