/*
 * Base IntentService for download managers: onCreate clears the connection-error flag and asks the
 * subclass for its root directory, subclasses supply the transfer and the completion and error
 * callbacks, and the helpers resolve names under mRoot and rename finished files.
 */
package it.valsavik.ambrogiolibrary.packetsmanager;

import android.app.IntentService;
import android.util.Log;

import java.io.File;
import java.util.List;

public abstract class SimpleDownloadManager extends IntentService {

    private static final String TAG = "DOWNMNG";

    boolean mConnectionError;

    /**
     * Set by initRootDirectory during onCreate; getAbsolutePath depends on it.
     */
    protected File mRoot;

    int mDownloadCounterIndex = 0;
    protected List<DownloadInfo> mToDownload;
    int mTotalDownload = 0;
    int mCompletedDownloadCounter = 0;

    public SimpleDownloadManager(String name) {
        super(name);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mConnectionError = false;
        initRootDirectory();
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "DESTROY");
        super.onDestroy();
    }

    /**
     * Describes one transfer: data is written to destination and later moved to realName.
     */
    public static class DownloadInfo {
        String url;
        String realName;
        String destination;
        int downloadId;

        DownloadInfo(String fileUrl, String realName, int donwloadId) {
            this.url = fileUrl;
            this.realName = realName;
            // The temporary name is the real name with "temp" appended, so /m/a.pdf downloads into
            // /m/a.pdftemp.
            this.destination = realName + "temp";
            this.downloadId = donwloadId;
        }
    }

    protected abstract void initRootDirectory();

    protected abstract void downloadFile(DownloadInfo info);

    protected abstract void downloadCompleted(DownloadInfo info);

    protected abstract void downloadError(DownloadInfo info);

    /**
     * Joins by string concatenation with a separator, so root /m and name a.pdf give /m/a.pdf.
     */
    protected File getAbsolutePath(File filename) {
        return new File(mRoot + File.separator + filename);
    }

    protected File getAbsolutePath(String filename) {
        return getAbsolutePath(new File(filename));
    }

    protected void replace(String old, String newFile) {
        File oldFile = new File(old);
        oldFile.renameTo(new File(newFile));
    }

    private void delete(String filename) {
        File toDel = new File(filename);
        toDel.delete();
    }


}
