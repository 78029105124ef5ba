/*
 * Drawable that shows a transparent layer at level 1 and, once i hands it a bitmap, a bitmap layer
 * at level 10; field b pins the level so that outside setLevel calls are undone.
 */
package com.appbrain.d;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LevelListDrawable;

import cmn.z;

/**
 * Shows a transparent placeholder until the image has finished loading.
 */
public final class h extends LevelListDrawable {

	public h(Context context, String imageUrl) {
		this.a = context;
		// Levels 0-2: transparent placeholder.
		// Levels 9-11: the loaded bitmap, added once loading is done.
		d = 0;
		addLevel(0, 2, new ColorDrawable(
				android.graphics.Color.TRANSPARENT));
		b = 1;
		setLevel(b);
		z.a(null, imageUrl, new i(this));
	}

	@Override
	protected final boolean onLevelChange(int newLevel) {
		// Keep the drawable at its own level whatever level is requested.
		if (newLevel != b) {
			// The nested setLevel call re-enters this method with newLevel equal to b, so the
			// correction happens at most once per request.
			setLevel(b);
		}
		return super.onLevelChange(b);
	}

	Context a;
	private int d;
	// Level the drawable is held at.
	int b;
	// Run once the image has been loaded.
	Runnable c;
}
