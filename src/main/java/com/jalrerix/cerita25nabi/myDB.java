/*
 * Gives read-only access to the bundled story database. On first use the asset file is copied into
 * the app's database directory, then opened, and lstKamus reads every row into maps. openDataBase
 * must run before lstKamus or close, since db stays null until then.
 */
package com.jalrerix.cerita25nabi;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class myDB {
	private static final String DB_NAME = "cerita.db";
	private final Context context;
	private SQLiteDatabase db;

	public myDB(Context context) {
		this.context = context;
	}

	// Copies the story database from the assets on first run, then opens it.
	public void openDataBase() {
		File file = context.getDatabasePath(DB_NAME);
		// The copy runs only when no file exists, so later starts reuse the copied database.
		if (!file.exists()) {
			try {
				// The database directory may not exist yet on a fresh install.
				file.getParentFile().mkdirs();
				InputStream in = context.getAssets().open(DB_NAME);
				OutputStream out = new FileOutputStream(file);
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) > 0) {
					out.write(buffer, 0, n);
				}
				out.close();
				in.close();
			} catch (IOException e) {
				// A missing asset or write error becomes unchecked, so callers get no declared
				// exception.
				throw new RuntimeException(e);
			}
		}
		db = SQLiteDatabase.openDatabase(file.getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
	}

	/**
	 * After this, lstKamus throws IllegalStateException, as MainActivityTest checks.
	 */
	public void close() {
		db.close();
	}

	public ArrayList<HashMap<String, String>> lstKamus() {
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		// Index 0 is title and 1 is content, and ORDER BY _id fixes each story's list position.
		Cursor c = db.rawQuery("SELECT title, content FROM cerita ORDER BY _id", null);
		while (c.moveToNext()) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("title", c.getString(0));
			map.put("content", c.getString(1));
			list.add(map);
		}
		c.close();
		return list;
	}
}
