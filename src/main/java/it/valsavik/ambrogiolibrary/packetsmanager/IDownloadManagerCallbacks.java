package it.valsavik.ambrogiolibrary.packetsmanager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * What FtpDownloadManager tells the client bound to it, in the form an AIDL interface takes
 * (the service runs in the app's process, so the Stub is handed over as a local binder).
 */
public interface IDownloadManagerCallbacks extends IInterface {

    void downloadCompleted(int index, int total) throws RemoteException;

    void newReleaseNotesAvailable(String notesFile) throws RemoteException;

    void downloadManagerDone() throws RemoteException;

    void connectionError() throws RemoteException;

    void databaseCorrupted() throws RemoteException;

    void unsupportedProfile() throws RemoteException;

    abstract class Stub extends Binder implements IDownloadManagerCallbacks {
        private static final String DESCRIPTOR = "it.valsavik.ambrogiolibrary.packetsmanager.IDownloadManagerCallbacks";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDownloadManagerCallbacks asInterface(IBinder obj) {
            return obj == null ? null : (IDownloadManagerCallbacks) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
