package selrovik.zaldetec.com.remote20.arch.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.valsavik.ambrogiolibrary.communication.BtClient;
import it.valsavik.ambrogiolibrary.communication.ConnectionListener;

import java.util.concurrent.ExecutorService;

/**
 * Publishes Bluetooth connection state as ConnectionStatus codes through LiveData. Subclasses
 * supply connectWith and decide how mClient and mBtAddress get set.
 */
public abstract class BaseServiceClientViewModel extends AndroidViewModel
        implements ConnectionListener, IConnection {
    protected BtClient mClient;

    protected String mBtAddress;

    protected ExecutorService btExecutor;

    public BaseServiceClientViewModel(Application application, ExecutorService btExecutor) {
        super(application);
        this.btExecutor = btExecutor;
    }

    public final void setBtClient(BtClient btClient) {
        mClient = btClient;
    }

    @Override
    protected void onCleared() {
        // Disconnects before super.onCleared, so the client stops calling back into a cleared view
        // model.
        disconnectClient();
        super.onCleared();
    }

    protected void disconnect() {
        if (mClient != null && mClient.isConnectedOrConnecting()) {
            // The listener is removed first, so any disconnect callback the client raises
            // afterwards no longer reaches this object.
            mClient.removeConnectionListener(this);
            mClient.disconnect();
        }
    }

    @Override
    public void disconnectClient() {
        disconnect();
        // Posted even when no client was connected, so an explicit disconnect always leaves the UI
        // in DISCONNECTED.
        mConnectionStatus.postValue(ConnectionStatus.DISCONNECTED);
    }

    @Override
    public void retryConnection() {
        // Reuses the last address. Only subclasses set mBtAddress, so it can be null here.
        connectWith(mBtAddress);
    }

    protected final MutableLiveData<Integer> mConnectionStatus = new MutableLiveData<>();
    public LiveData<Integer> getConnectionStatus() {
        return mConnectionStatus;
    }

    @Override
    public void onDeviceConnected(String friendlyName,String address) {
        /*
         * not called from the UI thread! use the postValue method to notify the UI
         */
        mConnectionStatus.postValue(ConnectionStatus.CONNECTED);
    }

    @Override
    public void onDeviceConnecting() {
        /*
         * not called from the UI thread! use the postValue method to notify the UI
         */
        mConnectionStatus.postValue(ConnectionStatus.CONNECTING);
    }

    @Override
    public void onDeviceDisconnected() {
        /*
         * not called from the UI thread! use the postValue method to notify the UI
         */
        mConnectionStatus.postValue(ConnectionStatus.DISCONNECTED_ERROR);
    }

    @Override
    public void onDeviceConnectionFailed() {
        /*
         * not called from the UI thread! use the postValue method to notify the UI
         */
        mConnectionStatus.postValue(ConnectionStatus.CONNECTION_ERROR);
    }

    public boolean isConnected() {
        // getValue returns the last value already applied, so a postValue still queued is not
        // visible yet. Null, meaning nothing was posted, counts as not connected.
        Integer status = mConnectionStatus.getValue();
        return status != null && status == ConnectionStatus.CONNECTED;
    }

    public boolean isConnecting() {
        Integer status = mConnectionStatus.getValue();
        return status != null && status == ConnectionStatus.CONNECTING;
    }
}
