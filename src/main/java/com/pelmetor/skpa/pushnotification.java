/*
 * Shows a message fetched in the background inside a WebView, with one button that opens Splash
 * and one that closes the screen. OnSuccess wraps the received text in a small HTML page with
 * justified lines; if the text is null, AppConstants.MESSAGE_ERROR is shown instead.
 */
package com.pelmetor.skpa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.pelmetor.skpa.handlers.AsyncTaskHandler;
import com.pelmetor.skpa.utils.AppConstants;

public class pushnotification extends Activity {
	
	WebView web;
	Button more,exit;
	String data;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pushnotification);
		
		web = (WebView) findViewById(R.id.webView1);
		more = (Button) findViewById(R.id.btn_readmore);
		exit = (Button) findViewById(R.id.btn_exit);
		
		// The request is sent with a null parameter list, unlike the other screens.
		AsyncTaskHandler ar = new AsyncTaskHandler(pushnotification.this, null,
				"http://studios.example/getPush.php", "Loading...");
		ar.execute();
		
		more.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Splash is started without finishing this activity, so Back returns here.
				Intent i = new Intent(pushnotification.this, Splash.class);
				startActivity(i);
			}
		});
		exit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	
	}
	
	public void OnSuccess(int statusCode, String statusMsg, String data) {
		String content = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?><html><head><meta http-equiv=\"content-type\" content=\"text/html; charset=utf-8\" /></head><body style='line-height:25px;text-align:justify;'>";
        // The text goes in as markup rather than escaped text, so any tags in it are rendered.
        content = content + (data == null ? AppConstants.MESSAGE_ERROR : data) + "</body></html>";
        web.loadData(content, "text/html; charset=utf-8","UTF-8");		
	}

}
