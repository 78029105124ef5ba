/*
 * Shows one story: the title and HTML content arrive as the judul and content extras, the content
 * is rendered through Html.fromHtml, and the title also becomes the window title. Text size
 * carries over to later visits through the font preference and is adjusted from the menu within
 * 8–50. It runs the same putar/bts interstitial counter as MainActivity against the same
 * preference keys, reuses that class's ad unit ids, and adds share, rate and about actions.
 */
package com.jalrerix.cerita25nabi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class detailActivity extends SherlockActivity {
	private TextView temdeskripsi;
	private TextView txtjudul;
	int maxfont = 50;
	int minfont = 8;
	private InterstitialAd intersial;
	/**
	 * This default size is used until a font preference has been stored.
	 */
	int curFont = 14;
	SharedPreferences sp;

	private void shareIt() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// The story title from the launching intent goes into the shared text.
		intent
				.putExtra(
						Intent.EXTRA_TEXT,
						"\n Saya membaca cerita "
								+ getIntent().getStringExtra("judul") + " \n"
								+ "Download Aplikasinya disini "
								+ "http://download.example/app");
		startActivity(Intent.createChooser(intent, "Share To"));
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.details);

		sp = PreferenceManager
				.getDefaultSharedPreferences(this);

		// Same cycle as MainActivity, so opening stories also advances the count toward the home
		// screen's next ad.
		if (sp.getInt("putar", 0) == sp.getInt("bts", 3)) {
			sp.edit().putInt("putar", 0).putInt("bts", MainActivity.getRan())
					.commit();

			intersial = new InterstitialAd(this);
			intersial.setAdUnitId(MainActivity.int_id);
			intersial.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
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
		sp.edit().putInt("putar", sp.getInt("putar", 0) + 1).commit();

		txtjudul = (TextView) findViewById(R.id.text1);

		temdeskripsi = (TextView) findViewById(R.id.text2);

		// This must follow the two findViewById calls, because setFont sizes both TextViews.
		curFont = sp.getInt("font", curFont);
		setFont();

		txtjudul.setText(getIntent().getStringExtra("judul"));
		setTitle(getIntent().getStringExtra("judul"));

		temdeskripsi
				.setText(Html.fromHtml(getIntent().getStringExtra("content")));
		showBottom();
	}

	private void setFont() {
		txtjudul.setTextSize(curFont);
		temdeskripsi.setTextSize(curFont);
	}

	private void showBottom() {
		LinearLayout layout = (LinearLayout) findViewById(R.id.lads);
		layout.removeAllViews();
		AdView adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(MainActivity.ads_id);
		adView.loadAd(new AdRequest.Builder().build());
		LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layout.addView(adView, adParams);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getSupportMenuInflater().inflate(R.menu.detail, menu);
		return true;
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_plus:
			SharedPreferences.Editor edt = sp.edit();
			// Clamped at maxfont: at 50 a further tap leaves 50 and still writes it back.
			if (curFont < maxfont) {
				curFont++;
			}
			// The value is written even when unchanged, so the stored size always equals the size
			// shown.
			edt.putInt("font", curFont);
			setFont();
			edt.commit();
			break;
		case R.id.action_minus:
			SharedPreferences.Editor edt1 = sp.edit();
			// Clamped at minfont the same way, so the size never drops below 8.
			if (curFont > minfont) {
				curFont--;
			}
			edt1.putInt("font", curFont);
			setFont();
			edt1.commit();
			break;
		case R.id.action_about:
			startActivity(new Intent(this, aboutActivity.class));
			break;
		case R.id.action_share:
			shareIt();
			break;
		case R.id.action_rate:
			rateUs();
			break;
		default:
			break;
		}

		// Items handled above are still passed on to the superclass.
		return super.onMenuItemSelected(featureId, item);
	}

	private void rateUs() {
		// A market: URI built from this package name, so a store app can open this app's listing.
		Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri
				.parse("market://details?id=" + getPackageName()));
		startActivity(goToMarket);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Lifecycle transitions are logged with the activity's class name as the tag.
		Log.i(getLocalClassName(), "On Start");
	}

	@Override
	public void onStop() {
		super.onStop();
		Log.i(getLocalClassName(), "On Stop");
	}

}
