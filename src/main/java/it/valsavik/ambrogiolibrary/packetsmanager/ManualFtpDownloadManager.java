/*
 * Downloads a single manual file over FTP as an IntentService. It reports progress to the user by
 * notification and to the caller through an optional ResultReceiver. onHandleIntent reads the
 * relative file name, receiver, notification id and click intent from the incoming Intent. It then
 * builds the remote URL and the local path, and rejects names whose path resolves outside the
 * manuals directory. The inherited downloadFile fetches into a temporary file and calls back
 * downloadCompleted or downloadError; all three notifications share one id, so each replaces the
 * previous one for the same download.
 */
package it.valsavik.ambrogiolibrary.packetsmanager;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import androidx.core.app.NotificationManagerCompat;

import it.valsavik.ambrogiolibrary.Config;
import it.valsavik.ambrogiolibrary.R;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ManualFtpDownloadManager extends SimpleFtpDownloadManager {

    /**
     * Extra keys read from the starting Intent; FILE_PATH is instead the key under which a path is
     * placed in the Bundle sent to the receiver.
     */
    public static final String URL = "_URL_";
    public static final String FILE_PATH = "_FILE_PATH_";
    public static final String PENDING_INTENT = "_PENDING_INTENT_";
    public static final String RESULT_RECEIVER = "_RESULT_RECEIVER_";
    public static final String DOWNLOAD_ID = "_DOWNLOAD_ID_";

    /**
     * Result codes passed to ResultReceiver.send; the annotation is kept only in source.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DownloadStatus {
        int COMPLETED = 1;
        int ERROR = -1;
    }

    NotificationManagerCompat mNotificationManager;
    /**
     * This field, mNotificationId and mPendingIntent are set anew from each handled Intent;
     * IntentService handles intents one at a time, so they describe the download in progress.
     */
    ResultReceiver resultReceiver = null;
    private int mNotificationId;
    private Intent mPendingIntent;

    public ManualFtpDownloadManager() {
        this(ManualFtpDownloadManager.class.getCanonicalName());
    }

    public ManualFtpDownloadManager(String name) {
        super(name);
    }

    @Override
    protected void initRootDirectory() {
        Config app = (Config) getApplication();
        mRoot = app.getManualFilesDir();
        mNotificationManager = NotificationManagerCompat.from(getApplicationContext());
        if (!mRoot.exists()) {
            mRoot.mkdirs();
        }
    }

    @Override
    protected void downloadCompleted(DownloadInfo info) {
        // Renames the temporary file to the real name before anything is reported.
        replace(info.destination, info.realName);
        // The receiver gets the real path, sent after the file is renamed to its real name.
        if (resultReceiver != null) {
            Bundle bundle = new Bundle();
            bundle.putString(FILE_PATH, info.realName);
            resultReceiver.send(DownloadStatus.COMPLETED, bundle);
        }

        // notification stuff
        Notification.Builder builder = new Notification.Builder(getApplicationContext());
        builder.setContentTitle(getString(R.string.app_name) + " - " + getString(R.string.download_manual))
                .setContentText(getString(R.string.download_completed))
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setProgress(100, 100, false);
        if (mPendingIntent != null) {
            // The notification opens the caller's activity only when a click intent was supplied;
            // request code and flags are both 0.
            PendingIntent notificationIntent = PendingIntent.getActivity(getApplicationContext(), 0, mPendingIntent, 0);
            builder.setContentIntent(notificationIntent);
        }
        mNotificationManager.notify(mNotificationId, builder.build());
    }

    @Override
    protected void downloadError(DownloadInfo info) {
        if (resultReceiver != null) {
            Bundle bundle = new Bundle();
            // The error path reports the temporary-file path, since no rename happened.
            bundle.putString(FILE_PATH, info.destination);
            resultReceiver.send(DownloadStatus.ERROR, bundle);
        }
        Notification.Builder builder = new Notification.Builder(getApplicationContext());
        builder.setContentTitle(getString(R.string.app_name) + " - " + getString(R.string.download_manual))
                .setContentText(getString(R.string.download_error))
                .setSmallIcon(android.R.drawable.stat_notify_error);
        mNotificationManager.notify(mNotificationId, builder.build());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String fileName = intent.getStringExtra(URL);
        resultReceiver = intent.getParcelableExtra(RESULT_RECEIVER);
        // Without a DOWNLOAD_ID extra, notifications use id 99.
        mNotificationId = intent.getIntExtra(DOWNLOAD_ID, 99);
        mPendingIntent = intent.getParcelableExtra(PENDING_INTENT);
        Config app = (Config) getApplication();
        File localFile = getAbsolutePath(fileName);
        String localFileName = localFile.getPath();
        // The remote path is the manual base URL plus "/" plus the name as given, while the local
        // path is the same name under mRoot.
        String url = app.getAppManualUrl() + "/" + fileName;
        DownloadInfo info = new DownloadInfo(url, localFileName, 0);
        // Checked before any notification or network use, so a rejected name produces only the
        // error notification and the ERROR result.
        if (!isInsideRoot(localFile)) {
            downloadError(info);
            return;
        }
        downloadStarted();
        downloadFile(info);
    }

    /**
     * Compares canonical paths, which resolves ".." and links; the root gets a trailing separator
     * so a sibling such as /data/manuals2/x does not match root /data/manuals. If either path
     * cannot be resolved, the file counts as outside.
     */
    private boolean isInsideRoot(File file) {
        try {
            String root = mRoot.getCanonicalPath();
            String path = file.getCanonicalPath();
            return path.startsWith(root.endsWith(File.separator) ? root : root + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private void downloadStarted() {
        Notification.Builder builder = new Notification.Builder(getApplicationContext());
        builder.setContentTitle(getString(R.string.app_name) + " - " + getString(R.string.download_manual))
                .setContentText(getString(R.string.dowload_in_progress))
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setProgress(50, 100, true);
        mNotificationManager.notify(mNotificationId, builder.build());
    }
}
