/*
 * Sets up the process-wide Universal Image Loader singleton. configure builds display options that
 * cache images both in memory and on disk, then passes them with thread-pool, cache-size and
 * downloader settings to the singleton's init. isConfigured reports whether that init has already
 * run, so callers can check it before configuring.
 */
package it.valsavik.ambrogiocore.library.helper;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

public class ImageLoaderHelper {
	public static boolean isConfigured() {
		return ImageLoader.getInstance().isInited();
	}
	
	@SuppressWarnings("deprecation")
	public static void configure(Context ctx) {
		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
        .cacheInMemory(true)
        .cacheOnDisk(true)
        .build();

		// The application context is used instead of the one passed in, so the long-lived loader
		// does not keep a screen's context alive.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(ctx.getApplicationContext())
        .memoryCacheExtraOptions(480, 800)
        .threadPoolSize(3)
        .threadPriority(Thread.NORM_PRIORITY - 1)
        .denyCacheImageMultipleSizesInMemory()
        .memoryCacheSize(2 * 1024 * 1024)
        .memoryCacheSizePercentage(13)
        .diskCacheSize(50 * 1024 * 1024) // 50 Mb
        .diskCacheFileCount(100)
        .imageDownloader(new BaseImageDownloader(ctx.getApplicationContext()))
        .defaultDisplayImageOptions(defaultOptions)
        .writeDebugLogs()
        .build();
		
		ImageLoader.getInstance().init(config);
	}
	
}
