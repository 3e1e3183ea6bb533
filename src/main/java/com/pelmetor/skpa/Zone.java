/*
 * Shows a title and a body taken from the string extras "title" and "content". An absent extra
 * leaves its view empty.
 */
package com.pelmetor.skpa;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class Zone extends Activity {

	TextView title, content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zone);

		title = (TextView) findViewById(R.id.txt_title);
		content = (TextView) findViewById(R.id.txt_content);

		title.setText(getIntent().getStringExtra("title"));
		content.setText(getIntent().getStringExtra("content"));
	}
}
