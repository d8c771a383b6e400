/*
 * Pairs the app with a robot over a Client and reports the outcome to an AuthDelegate, showing its
 * dialogs on the given Activity. pair stores the activity, client and delegate in the shared
 * singleton and sends one pair request. It then branches on the reply byte: 0 shows a cancellable
 * waiting dialog and polls once a second on a Timer, above 3 reports an unsupported protocol, and
 * other values go to authenticated. No reply asks for a robot update. When polling gets 1, the
 * timer stops and a success dialog forwards that value.
 */
package selrovik.zaldetec.com.remote20.oldremotemenu;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj;
import com.zaldetec.valdalor.commons.definitions.protocols.am2000.line200.protocols.Remote;

import it.valsavik.ambrogiolibrary.communication.Client;

import java.util.Timer;
import java.util.TimerTask;

import selrovik.zaldetec.com.remote20.R;

public class AuthUtility {

    private static AuthUtility instance;
    private AuthDelegate delegate;
    private Activity activity;
    private Client client;
    /**
     * pairTimer and pairScheduler are set together in startScheduledPairCommand and cleared
     * together in stopScheduledPairCommand, which tests only pairTimer.
     */
    private Timer pairTimer;
    private TimerTask pairScheduler;
    private ProgressDialog retryAlert;

    public interface AuthDelegate {
        void authenticated(byte protocol);
        void authenticationCancelled();
        void authenticationUpdateRequested();
    }

    public static AuthUtility instance() {
        if (instance == null) instance = new AuthUtility();
        return instance;
    }

    /**
     * Returns false when the robot answered 0 or a protocol above 3, and true otherwise, including
     * when no reply came and the update dialog is shown; true alone does not mean authenticated.
     */
    private boolean pairWithSuccessDialog(Activity activity, Client client, AuthDelegate delegate) {
        this.activity = activity;
        this.delegate = delegate;
        this.client = client;
        retryAlert = null;
        Remote.PairRequest response = sendPairCommand();
        if (response != null) {
            byte protocol = response.resultRep;
            if (response.resultRep.equals((byte) 0)){
                showFailureDialog();
                return false;
            } else if (protocol > 3){
                showUnsupportedProtocolDialog();
                return false;
            } else {
                if (delegate != null) delegate.authenticated(protocol);
            }
        } else {
            showUpdateRobotDialog();
        }
        return true;
    }

    public boolean pair(Activity activity, Client client, AuthDelegate delegate){
        return pairWithSuccessDialog(activity, client, delegate);
    }

    private void showFailureDialog() {
        retryAlert = ProgressDialog.show(activity,activity.getResources().getString(R.string.authentication_required),activity.getResources().getString(R.string.not_authenticated), true, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                stopScheduledPairCommand();
                if (delegate!=null) delegate.authenticationCancelled();
            }
        });
        // Polling runs until the dialog is cancelled or a poll receives result 1.
        startScheduledPairCommand();
    }

    private void showUnsupportedProtocolDialog() {
        new MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.ops)
                .setMessage(R.string.remote_protocol_not_supported)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (delegate!=null) delegate.authenticationCancelled();
                    }
                })
                .show();
    }

    private Remote.PairRequest sendPairCommand() {
        client.setService((byte)0x83);
        byte[] uuid = client.getUUID();
        int count = 0;
        try {
            // Packs the first six bytes of the client's UUID; getUUID must return at least six
            // bytes or the indexing throws.
            ProtocolObj.ProtocolArray<Byte> uuidArray = new ProtocolObj.ProtocolArray<>(6,
                    Byte.class,
                    uuid[0],
                    uuid[1],
                    uuid[2],
                    uuid[3],
                    uuid[4],
                    uuid[5]
            );
            // Pre-increment makes count run 1 to 9, so at most nine commands are sent; a null
            // reply moves on to the next try.
            while (++count<10) {
                Remote.PairRequest pairRequest = client.command(new Remote.PairRequest(uuidArray),1);
                if (pairRequest != null) return pairRequest;
            }
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void startScheduledPairCommand() {
        stopScheduledPairCommand();
        // Each tick sends a fresh pair request; only result 1 ends polling, and any other reply or
        // null leaves the task running.
        pairScheduler = new TimerTask(){
            @Override
            public void run() {
                Remote.PairRequest response = sendPairCommand();
                if (response != null) {
                    if (response.resultRep.equals((byte) 1)) {
                        synchronized (AuthUtility.this) {
                            // A task cancelled while already running must do nothing here, because
                            // a newer task may now own pairScheduler.
                            if (pairScheduler != this) return;
                            retryAlert.dismiss();
                            stopScheduledPairCommand();
                        }
                        showSuccessDialog(response.resultRep);
                    }
                }
            }
        };
        pairTimer = new Timer();
        // First run at once, then every 1000 ms; Timer runs ticks one after another on its own
        // thread, so a slow tick with retries delays the next.
        pairTimer.schedule(pairScheduler,0,1000);
    }

    /**
     * Takes the same lock as the polling task, so a cancel and a success cannot interleave their
     * field updates.
     */
    private synchronized void stopScheduledPairCommand() {
        if (pairTimer != null){
            pairScheduler.cancel();
            pairTimer.cancel();
            pairScheduler = null;
            pairTimer = null;
        }
    }

    private void showUpdateRobotDialog() {
        activity.runOnUiThread(() -> new
                MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.attention)
                .setMessage(R.string.robot_out_dated)
                .setCancelable(false)
                .setPositiveButton(R.string.update, (dialog, i) -> {
                    if (delegate != null) {
                        delegate.authenticationUpdateRequested();
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, i) -> {
                    if (delegate != null) {
                        delegate.authenticationCancelled();
                    }
                })
                .show());
    }

    private void showSuccessDialog(final byte protocol) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new MaterialAlertDialogBuilder(activity)
                        .setTitle(R.string.congratulations)
                        .setMessage(R.string.authenticated)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, (dialog, i) -> {
                            // The delegate hears of success only after the user confirms this
                            // dialog.
                            if (delegate!=null) delegate.authenticated(protocol);
                        })
                        .show();
            }
        });
    }
}
