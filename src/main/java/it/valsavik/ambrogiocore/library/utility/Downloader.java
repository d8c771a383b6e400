/*
 * Downloads a URL to a local file synchronously on the calling thread, reports progress through an
 * optional listener, and returns whether the copy completed.
 */
package it.valsavik.ambrogiocore.library.utility;

import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class Downloader {
	private static final String TAG = "DOWNLOADER";

	public interface OnProgressListener {
		void progress(float percentage, Exception e);

	}

	private static AsyncHttpClient client = new AsyncHttpClient();

	public static boolean download(String url, String destinationPath, OnProgressListener onProgressListener) {
		float percentage = 0;

		Log.d(TAG, "Save " + url + " to " + destinationPath);

		try {
			URL u = new URL(url);
			URLConnection uc = u.openConnection();
			uc.setUseCaches(false);
			uc.connect();

			// An unknown length of -1 returns false without any listener call, since the fraction
			// below needs the total.
			int lenght = uc.getContentLength();
			if(lenght != -1) {
				// The body is read through a second stream opened from the URL, not through the
				// connection opened above.
				InputStream fileFrom = new BufferedInputStream(u.openStream());
				OutputStream fileTo = null;
				try {
					fileTo = new FileOutputStream(destinationPath, false);

					byte data[] = new byte[1024];

					int read;
					long downloaded = 0L;

					while((read = fileFrom.read(data)) != -1) {
						downloaded += read;
						fileTo.write(data, 0, read);

						// Fraction of the declared length, reported after every chunk of up to
						// 1024 bytes; 512 of 2048 bytes gives 0.25.
						percentage = 1.0f * downloaded / lenght;

						if (onProgressListener!=null)
							onProgressListener.progress(percentage, null);
					}

					Log.d(TAG, fileTo.toString());

					fileTo.flush();

					return true;
				} finally {
					try {
						if (fileTo != null)
							fileTo.close();
					} finally {
						fileFrom.close();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// On failure the listener gets the last fraction reached along with the exception, and
			// the method then returns false.
			if (onProgressListener!=null)
				onProgressListener.progress(percentage, e);
		}

		return false;
	}
}
