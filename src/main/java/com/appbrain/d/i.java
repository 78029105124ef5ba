/*
 * Callback for one h that installs the received Bitmap as that drawable's level 9–11 layer and
 * shows it.
 */
package com.appbrain.d;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import cmn.p;

final class i implements p {
	final h a;

	i(final h owner) {
		this.a = owner;
	}

	@Override
	public final void a(Object data) {
		Bitmap b = (Bitmap) data;
		a.addLevel(9, 11, new BitmapDrawable(a.a
					.getResources(), b));
		// b must change before setLevel, or onLevelChange would force the level back to 1.
		a.b = 10;
		a.setLevel(10);
		if (a.c != null) {
			a.c.run();
		}
	}
}
