/*
 * Splash screen that waits two seconds on a background thread, closes a myDB opened at start, then
 * starts MainActivity and finishes. While the awal preference is unset, it also posts the
 * telephony device id, the ANDROID_ID and the package name through JSONParser. A reply whose hasil
 * field is sukses sets awal, and only that stops later launches from posting again.
 */
package com.jalrerix.cerita25nabi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class spalshActivity extends Activity {
	String deviceId, android_id, PACKAGE_NAME;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// Both ids are read on the main thread before the task starts, because doInBackground
		// reads these fields.
		deviceId = telephonyManager.getDeviceId();
		android_id = Settings.Secure.getString(getBaseContext()
				.getContentResolver(), Settings.Secure.ANDROID_ID);
		PACKAGE_NAME = getApplicationContext().getPackageName();
		final myDB db = new myDB(this);
		// The database is opened here and closed only by the timer thread, so it stays open during
		// the two-second wait.
		db.openDataBase();
		boolean isins = PreferenceManager.getDefaultSharedPreferences(
				getBaseContext()).getBoolean("awal", false);
		if (!isins) {
			new taskStatis().execute();
		}
		Thread logoTimer = new Thread() {
			public void run() {
				try {
					// If interrupted, db.close and startActivity are skipped, but finally still
					// calls finish, so the splash ends without opening MainActivity.
					sleep(2000);
					db.close();
					Intent i = new Intent(spalshActivity.this,
							MainActivity.class);
					startActivity(i);
				} catch (InterruptedException e) {
					e.printStackTrace();
				} finally {

					finish();
				}
			}

		};
		logoTimer.start();
	}

	class taskStatis extends AsyncTask<String, String, String> {
		private ProgressDialog pDialog;
		JSONObject json;
		private volatile boolean running = true;

		ArrayList<HashMap<String, String>> lsData = new ArrayList<HashMap<String, String>>();

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected void onCancelled() {
			running = false;

		}

		@Override
		protected String doInBackground(String... args) {
			try {
				// json starts as an empty object, so if the request throws, onPostExecute finds no
				// hasil key and its JSONException is caught, leaving awal unset.
				json = new JSONObject();

				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("m", "statistik"));
				params.add(new BasicNameValuePair("hwid", deviceId));
				params.add(new BasicNameValuePair("aid", android_id));
				params.add(new BasicNameValuePair("pack", PACKAGE_NAME));
				JSONParser jsonParse = new JSONParser();
				String link = "http://stats.example/statistik.php";

				json = jsonParse.makeHttpRequest(link, "POST", params);
				Log.v("HASIL JSON", "->" + json.toString());

			} catch (Exception e) {
				e.printStackTrace();
			}
			// The result is unused; onPostExecute reads the json field instead.
			return null;

		}

		@Override
		protected void onPostExecute(String result) {
			try {
				// Remember a successful report so it is sent only once.
				if (json.getString("hasil").equals("sukses")) {
					SharedPreferences.Editor editor = PreferenceManager
							.getDefaultSharedPreferences(getBaseContext())
							.edit();
					editor.putBoolean("awal", true);
					editor.commit();

				}

			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

}
