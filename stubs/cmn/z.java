// Stand-in for outside code that is not served: loads an image off the main thread.
package cmn;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class z {

	// Loads the image at url (http or file) and hands the Bitmap to callback on the main thread.
	public static void a(Object unused, final String url, final p callback) {
		new Thread() {
			public void run() {
				try {
					InputStream in = new URL(url).openStream();
					final Bitmap bitmap = BitmapFactory.decodeStream(in);
					in.close();
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						public void run() {
							callback.a(bitmap);
						}
					});
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
}
