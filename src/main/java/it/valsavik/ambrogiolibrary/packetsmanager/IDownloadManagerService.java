package it.valsavik.ambrogiolibrary.packetsmanager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The interface FtpDownloadManager gives the clients bound to it, in the form an AIDL interface
 * takes (the service runs in the app's process, so the Stub is handed over as a local binder).
 */
public interface IDownloadManagerService extends IInterface {

    void registerCallbacks(IDownloadManagerCallbacks callbacks) throws RemoteException;

    void unregisterCallbacks(IDownloadManagerCallbacks callbacks) throws RemoteException;

    abstract class Stub extends Binder implements IDownloadManagerService {
        private static final String DESCRIPTOR = "it.valsavik.ambrogiolibrary.packetsmanager.IDownloadManagerService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDownloadManagerService asInterface(IBinder obj) {
            return obj == null ? null : (IDownloadManagerService) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
