/*
 * Tracks an app resource update for data binding and reports each stage to a Handler as an empty
 * message whose what is a ResourceStatus code. startUpdate either binds to the FtpDownloadManager
 * service or skips the download and posts a delayed DONE-valued message. It skips when preferences
 * exist and the last stored update is under a week old. Once bound, onServiceConnected registers
 * mCallbacks, and the service then drives progress and status through them. downloadManagerDone
 * stores the update time and calls destroy, which unregisters the callbacks, unbinds and stops the
 * service. The layout reads the observable fields, mainly progress and updateInProgress.
 */
package selrovik.zaldetec.com.remote20.bindingmodels;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.IntDef;
import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.zaldetec.valdalor.commons.trac.BatteryLogXmlParser;
import com.zaldetec.valdalor.commons.trac.ErrorLogXmlParser;

import it.valsavik.ambrogiolibrary.FtpFileManagerRetain;
import it.valsavik.ambrogiolibrary.packetsmanager.FtpDownloadManager;
import it.valsavik.ambrogiolibrary.packetsmanager.IDownloadManagerCallbacks;
import it.valsavik.ambrogiolibrary.packetsmanager.IDownloadManagerService;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.Date;

import selrovik.zaldetec.com.remote20.Utils.PresfManager;

/**
 * Manages the status of the app resource update
 */

public class BRAppResourceStatus extends BaseObservable {

    /**
     * Codes arrive as the what value of Handler messages, and DONE is the only negative one. With
     * source retention the annotation only checks int arguments at compile time.
     */
    @IntDef({ResourceStatus.CHECK_FOR_UPDATE,ResourceStatus.DOWNLOADING,ResourceStatus.DONE,
                    ResourceStatus.NETWORK_ERROR,ResourceStatus.PARSING_ERROR,ResourceStatus.DATABASE_CORRUPTED,
                    ResourceStatus.PROFILE_NOT_SUPPORTED,ResourceStatus.IDLE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ResourceStatus {
        int CHECK_FOR_UPDATE = 1;
        int DOWNLOADING = 2;
        int DONE = -1;
        int NETWORK_ERROR = 3;
        int PARSING_ERROR = 4;
        int DATABASE_CORRUPTED = 5;
        int PROFILE_NOT_SUPPORTED = 6;
        int IDLE = 7;
    }

    /**
     * Within this class only progress and updateInProgress are ever written; the three check flags
     * keep their default false here.
     */
    public final ObservableBoolean profileCheck = new ObservableBoolean();
    public final ObservableBoolean appUpdateCheck = new ObservableBoolean();
    public final ObservableBoolean integrityCheck = new ObservableBoolean();
    public final ObservableInt progress = new ObservableInt();
    public final ObservableBoolean updateInProgress = new ObservableBoolean();

    /**
     * Held weakly so the model does not keep the caller's context alive; destroy and
     * databaseCorrupted do nothing once it has been collected.
     */
    WeakReference<Context> mContext;
    PresfManager mPrefs;
    IDownloadManagerService mDownService;
    FtpFileManagerRetain mFileManager;
    /**
     * Every status report goes through this handler, and setHandler can swap it while a download
     * is still running.
     */
    private Handler mHandler;
    /**
     * Set only when bindService succeeds and cleared in destroy, so each successful bind is
     * unbound at most once.
     */
    private boolean mBound = false;

    /**
     * 1000*60*60*24*7 = 604,800,000 ms, which still fits in int arithmetic before it is widened to
     * long.
     */
    private final long UPDATE_CHECK_INTERVAL = 1000 * 60 * 60 * 24 * 7; // 1 week

    private static final byte PROFILE = 1;
    private static final byte DATABASE = 2;
    private byte updateCompleted = 0;

    public BRAppResourceStatus(Context context, Handler handler, PresfManager pref) {
        mContext = new WeakReference<>(context);
        mHandler = handler;
        updateCompleted = 0;
        mPrefs = pref;
    }

    public void setHandler(Handler handler) {
        this.mHandler = handler;
    }

    public void startUpdate(Context context) {
        // With no preferences there is no stored date to compare against, so the update always
        // runs.
        if( mPrefs == null || isUpdateNeeded() ) {
            if( context != null ) {
                Intent intent = new Intent(context, FtpDownloadManager.class);
                // Bind the service to receive notifications on download progress
                if( context.bindService(intent, mConnection, Context.BIND_AUTO_CREATE) ) {
                    mBound = true;
                }

                // Both log parser singletons are set up on the same context, with their listener
                // cleared, each time a download starts.
                ErrorLogXmlParser.Companion.getInstance()
                        .setListener(null)
                        .setup(context);

                BatteryLogXmlParser.Companion.getInstance()
                        .setListener(null)
                        .setup(context);
            }
            // Set whether or not the bind succeeded or a context was given.
            updateInProgress.set(true);
        } else {
            setProgress(100);
            updateInProgress.set(true);
            // -1 equals ResourceStatus.DONE, so the handler takes the same path as after a real
            // download, half a second later.
            mHandler.sendEmptyMessageDelayed(-1, 500); // pretend we downloaded something
        }
    }

    private boolean isUpdateNeeded() {
        long lastUpdate = mPrefs.getLastUpdateDatetime();
        Date today = new Date();
        // Math.abs treats a stored time more than a week in the future as stale too. For example,
        // a last update 8 days ago gives 691,200,000 ms, which exceeds 604,800,000, so the method
        // returns true.
        long diff = Math.abs((today.getTime() - lastUpdate));
        return diff > UPDATE_CHECK_INTERVAL;
    }

    /**
     * Does nothing unless the service is bound and the context is still alive. Callbacks are
     * unregistered before unbinding when connected, and the bound flag is cleared, so a second
     * call is a no-op.
     */
    public void destroy() {
        if( mBound && mContext.get() != null ) {
            Context context = mContext.get();

            if( mDownService != null ) {
                try {
                    mDownService.unregisterCallbacks(mCallbacks);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            context.unbindService(mConnection);
            mBound = false;
            // Clearing the reference keeps a later destroy from trying to unregister again.
            mDownService = null;

            // stop the service if it is still running, we don't need it anymore
            context.stopService(new Intent(context, FtpDownloadManager.class));
        }
    }

    public void setProgress(int value) {
        progress.set(value);
    }

    public void reset() {
        updateCompleted = 0;
        setProgress(0);
    }

    /* Service connection interface */
    private final ServiceConnection mConnection = new ServiceConnection() {
        // Until this runs mDownService is null, so destroy() only unbinds and stops the
        // service.
        @Override
        public void onServiceConnected(ComponentName name, IBinder iService) {
            // When we bind to the DownloadManager service we receive its
            // remote interface.

            mDownService =
                    IDownloadManagerService.Stub.asInterface(iService);

            // We register a callback to receive notifications from the service
            if( mDownService != null ) {
                try {
                    // After registration, progress and status arrive on mCallbacks. A
                    // RemoteException here is only logged, which leaves the service bound but
                    // sending nothing to this model.
                    mDownService.registerCallbacks( mCallbacks );
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only clears the reference, so a later destroy() skips unregistering but still unbinds.
            mDownService = null;
        }
    };

    /* Callback for the service */
    final IDownloadManagerCallbacks mCallbacks = new IDownloadManagerCallbacks.Stub() {
        @Override
        public void downloadCompleted(int index, int total) throws RemoteException {
            // Each finished file first signals DOWNLOADING, then progress is scaled as
            // index*100/total. For example, index 3 of total 4 gives 300/4 = 75.
            mHandler.sendEmptyMessage(BRAppResourceStatus.ResourceStatus.DOWNLOADING);
            int percent = (int) ((float) (index * 100) / total);
            setProgress(percent);
        }

        // Release notes reported by the service are ignored.
        @Override
        public void newReleaseNotesAvailable(String notesFile) throws RemoteException {
        }

        @Override
        public void downloadManagerDone() throws RemoteException {
            // The timestamp written here is the one isUpdateNeeded compares against on the next
            // startUpdate.
            if (mPrefs != null) {
                mPrefs.setLastUpdateDate(new Date().getTime() );
            }
            setProgress(100);
            // destroy runs before DONE is posted, so the service is already unregistered, unbound
            // and stopped when the handler reacts.
            destroy();
            mHandler.sendEmptyMessage(BRAppResourceStatus.ResourceStatus.DONE);
        }

        @Override
        public void connectionError() throws RemoteException {
            // No unbinding happens on a network error; the binding stays until destroy is called.
            mHandler.sendEmptyMessage(BRAppResourceStatus.ResourceStatus.NETWORK_ERROR);
        }

        @Override
        public void databaseCorrupted() throws RemoteException {
            // Once the context has been collected, this notification is dropped.
            if( mContext.get() == null ) return;
            mHandler.sendEmptyMessage(BRAppResourceStatus.ResourceStatus.DATABASE_CORRUPTED);
        }

        @Override
        public void unsupportedProfile() throws RemoteException {
            // Unlike the other callbacks, this one guards against a null handler and returns
            // silently.
            if( mHandler == null ) return;
            mHandler.sendEmptyMessage(BRAppResourceStatus.ResourceStatus.PROFILE_NOT_SUPPORTED);
        }
    };

}
