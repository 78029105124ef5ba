/*
 * Home screen that lists the rows returned by myDB.lstKamus, opens detailActivity with the tapped
 * row's title and content, and shows a banner ad. An interstitial loads on every creation where
 * the stored counter putar equals the stored limit bts. The counter is then reset and a new limit
 * of 2–4 is drawn. detailActivity updates the same two keys, so creating either screen counts
 * toward one cycle. The menu opens aboutActivity or a share chooser.
 */
package com.jalrerix.cerita25nabi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class MainActivity extends SherlockActivity {
	myDB db;
	private ArrayList<HashMap<String, String>> dt;
	private InterstitialAd intersial;
	static String int_id = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	static String ads_id = "YOUR_BANNER_AD_UNIT_ID";
	ListView lv;
	EditText txtCari;

	/**
	 * Returns 2, 3 or 4: nextInt(3) gives 0–2, and 2 is added.
	 */
	public static int getRan() {
		return new Random().nextInt(3) + 2;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		final SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(this);

		// With the defaults 0 and 3, a fresh install matches on the fourth creation of either
		// screen, because putar goes 0, 1, 2 and then 3.
		if (sp.getInt("putar", 0) == sp.getInt("bts", 3)) {
			sp.edit().putInt("putar", 0).putInt("bts", getRan()).commit();

			intersial = new InterstitialAd(this);
			intersial.setAdUnitId(int_id);
			intersial.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					// The ad is shown as soon as it loads; a failed load is ignored, and the cycle
					// has already been reset either way.
					if (intersial.isLoaded()) {
						intersial.show();
					}
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
				}
			});
			intersial.loadAd(new AdRequest.Builder().build());

		}
		// This also runs after a reset, so putar is 1 after a match and the next match comes bts
		// creations later (with bts 2: a count of 1, then 2, then the ad shows).
		sp.edit().putInt("putar", sp.getInt("putar", 0) + 1).commit();

		lv = (ListView) findViewById(R.id.listView1);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent i = new Intent(MainActivity.this, detailActivity.class);
				// position indexes dt directly, which lines up because loadData hands that same
				// list to the adapter.
				i.putExtra("judul", dt.get(position).get("title"));
				i.putExtra("content", dt.get(position).get("content"));
				startActivity(i);

			}
		});
		db = new myDB(this);
		// loadData runs between openDataBase and close, so lstKamus reads while the database is
		// open.
		db.openDataBase();
		loadData();
		db.close();

		showBottom();

	}

	private void loadData() {
		dt = db.lstKamus();
		listAdapter adaptor = new listAdapter(this, dt);
		lv.setAdapter(adaptor);
	}

	private void showBottom() {
		LinearLayout layout = (LinearLayout) findViewById(R.id.lads);
		// The container is cleared first so that repeated calls leave a single banner.
		layout.removeAllViews();
		AdView adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(ads_id);
		adView.loadAd(new AdRequest.Builder().build());
		LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layout.addView(adView, adParams);
	}

	private void shareIt() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent
				.putExtra(
						Intent.EXTRA_TEXT,
						"\n Saya membaca cerita 25 Nabi" + " \n"
								+ "Download Aplikasinya disini "
								+ "http://download.example/app");
		startActivity(Intent.createChooser(intent, "Share To"));
	}

	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getSupportMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		if (item.getItemId() == R.id.act_about) {
			startActivity(new Intent(this, aboutActivity.class));
		} else if (item.getItemId() == R.id.act_share) {
			shareIt();
		}
		// Returns true for every item, including ones not matched here.
		return true;
	}

}
