/*
 * Writes a 6×4 PNG to a temp file and builds h from its file URI. The test asserts level 1 with a
 * transparent ColorDrawable current. It then waits for the runnable set on c and expects level 10
 * with a bitmap 6 pixels wide.
 */
package com.appbrain.d;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class hTest {

	@Test
	public void showsPlaceholderUntilImageLoaded() throws Exception {
		File png = File.createTempFile("image", ".png");
		ImageIO.write(new BufferedImage(6, 4, BufferedImage.TYPE_INT_RGB), "png", png);
		h d = new h(RuntimeEnvironment.getApplication(), png.toURI().toString());
		final boolean[] ran = new boolean[1];
		// The one-element array lets the lambda set a flag, since captured locals must be
		// effectively final.
		d.c = () -> ran[0] = true;
		assertEquals(1, d.getLevel());
		assertEquals(Color.TRANSPARENT, ((ColorDrawable) d.getCurrent()).getColor());
		// At most 100 rounds of 50 ms, about five seconds, before the assertion below fails.
		for (int i = 0; i < 100 && !ran[0]; i++) {
			Thread.sleep(50);
			// Runs work posted to the main looper, which Robolectric otherwise holds, so a posted
			// callback can set the flag.
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(ran[0]);
		assertEquals(10, d.getLevel());
		assertEquals(6, ((BitmapDrawable) d.getCurrent()).getBitmap().getWidth());
	}
}
