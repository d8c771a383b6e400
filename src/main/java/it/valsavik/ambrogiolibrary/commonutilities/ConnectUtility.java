/*
 * Registers a client id with the robot by sending an Addclient command through the given Client
 * and reporting the outcome to a weakly held listener. Registered, full and no-connect-id replies
 * are final. Any other status is retried after five seconds on a Timer thread, which calls
 * registerClient again with the stored client, id and listener. isStatusChanged resets the attempt
 * count whenever the status changes, so the retry budget counts consecutive identical replies.
 */
package it.valsavik.ambrogiolibrary.commonutilities;

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj;
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v4.Backend;

import it.valsavik.ambrogiolibrary.communication.Client;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

public class ConnectUtility {
    private static final String TAG = "ConnectUtil";
    /**
     * Retries allowed for one repeated status: with 2, the same status may arrive three times
     * (first reply plus two retries) before giving up.
     */
    private static final int MAX_TRY = 2;
    /**
     * Delay before each retry, in milliseconds.
     */
    private static final long TIMEOUT = 5000l;//5 seconds

    // Codici di stato della risposta di registrazione
    private static final byte STATUS_REGISTERED = 2;
    private static final byte STATUS_BUSY = 3;
    private static final byte STATUS_FULL = 5;
    private static final byte STATUS_NOCONNECTID = 6;

    /**
     * Held weakly so this class does not keep the listener alive; every callback checks get() for
     * null and is skipped once the listener is gone.
     */
    public WeakReference<IConnect> mListener;
    private Client mClient;
    private String mClientId;
    private Timer mPollTimer;
    private int nTry;
    /**
     * Last non-registered status seen; it starts at 0, so the first status reported always counts
     * as a change.
     */
    private byte mLastReply;

    public interface IConnect {
        void onConnectRegistrationProgress();

        void onConnectRegistrationBusy();

        void onConnectRegistrationNoConnect();

        void onConnectRegistrationSuccess(String robotKey);

        void onConnectRegistrationFailed();

        void onConnectRegistrationFull();
    }

    public ConnectUtility() {
        nTry = 0;
        mPollTimer = new Timer();
    }

    public void registerClient(Client c,IConnect listener,String mClientId) {
        this.mListener = new WeakReference<>(listener);
        this.mClient = c;
        this.mClientId = mClientId;

        try {
            // Invia il comando di registrazione
            ProtocolObj.ProtocolCommand cmd = c.command(new Backend.Addclient(ByteBuffer.wrap(mClientId.getBytes())));
            if (cmd != null) {
                if (((Backend.Addclient) cmd).status_codeRep.equals(STATUS_REGISTERED)) {
                    byte[] returnedBytes = ((Backend.Addclient) cmd).robot_keyRep.array();
                    // The robot key is the text before the first zero byte: bytes 'A','B',0,0 give
                    // i = 2 and the key "AB".
                    int i = 0;
                    for (byte b : returnedBytes) {
                        if (b != 0) i++;
                        else break;
                    }
                    stopTimer();
                    onRegistrationCompleted(new String(returnedBytes).substring(0,i));
                } else if (((Backend.Addclient) cmd).status_codeRep.equals(STATUS_FULL)) {
                    isStatusChanged(STATUS_FULL);
                    stopTimer();
                    onRegistrationFull();
                } else if (((Backend.Addclient) cmd).status_codeRep.equals(STATUS_NOCONNECTID)) {
                    isStatusChanged(STATUS_NOCONNECTID);
                    stopTimer();
                    onRegistrationNoConnect();
                } else {
                    isStatusChanged(((Backend.Addclient) cmd).status_codeRep);
                    retry();
                }
            } else {
                // command returns null on timeout or error, which ends the attempt without any
                // listener callback.
                stopTimer();
            }
        } catch (InstantiationException | IllegalAccessException e) {
            stopTimer();
            e.printStackTrace();
        }
    }

    private void onRegistrationCompleted(String mKey) {
        Timber.tag(TAG).d(mKey);

        if (mListener.get() != null) {
            mListener.get().onConnectRegistrationSuccess(mKey);
        }
    }

    private void onRegistrationNoConnect(){
        if (mListener.get() != null) {
            mListener.get().onConnectRegistrationNoConnect();
        }
    }

    private void retry() {
        // The post-increment compares the old count. With three BUSY replies: the first resets
        // nTry to 0 and schedules (nTry 1), the second keeps it and schedules (nTry 2), and the
        // third finds 2 < 2 false and reports busy.
        if (nTry++ < MAX_TRY) {
            // Ancora qualche tentativo
            if (mPollTimer == null) mPollTimer = new Timer();
            mPollTimer.schedule(new TimerTask() {
                @Override
                public void run() {

                    // Invia il comando di registrazione
                    registerClient(mClient, ConnectUtility.this.mListener.get(),ConnectUtility.this.mClientId);

                }
            }, TIMEOUT);
            onRegistrationProgress();
        } else {
            // Tentativi finiti
            stopTimer();
            // Only a run of BUSY replies maps to the busy callback; any other exhausted status
            // reports failure.
            if (mLastReply == STATUS_BUSY) onRegistrationBusy();
            else onRegistrationError();
        }
    }

    private void stopTimer() {
        if (mPollTimer != null) {
            mPollTimer.cancel();
            mPollTimer = null;
        }
    }

    private void onRegistrationBusy() {
        if (mListener.get() != null) {
            mListener.get().onConnectRegistrationBusy();
        }
    }

    private void onRegistrationProgress() {
        if (mListener.get() != null) {
            mListener.get().onConnectRegistrationProgress();
        }
    }

    private void onRegistrationFull() {
        if (mListener.get() != null) {
            mListener.get().onConnectRegistrationFull();
        }
    }

    private void onRegistrationError() {
        if (mListener.get() != null) {
            mListener.get().onConnectRegistrationFailed();
        }
    }

    private void isStatusChanged(byte status) {
        byte previous = mLastReply;
        if (status != previous) {
            nTry = 0;
        }
        mLastReply = status;
        Timber.tag("Status").d(status + " " + previous);
    }
}
