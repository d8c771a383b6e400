/*
 * Pairs the app with a robot over a Client and reports the outcome to an AuthDelegate, showing
 * dialogs when the option resource allows them. A pairing call stores the activity, client and
 * delegate in the shared singleton and sends the pair request with retries. If no usable reply
 * arrives, it offers a robot update. A result of -1 or 1 counts as authenticated. Any other result
 * opens a waiting dialog while a timer resends the request every second until it succeeds or the
 * user cancels. The timer, its task and the dialog are shared fields, and stopping the polling
 * takes the instance lock.
 */
package it.valsavik.ambrogiocore.application.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.google.common.collect.ImmutableMap;

import it.valsavik.ambrogiocore.R;
import it.valsavik.ambrogiocore.library.communication.Client;
import it.valsavik.ambrogiocore.library.communication.protocol.protocols.Remote;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class AuthUtility {

	/**
	 * Lazily created single instance; every pairing call overwrites the fields below, so only the
	 * latest activity and delegate receive callbacks.
	 */
	private static AuthUtility		instance		= null;
	
	private Activity 					activity;
	private AuthDelegate				delegate;
	private ProgressDialog			retryAlert;
	private Timer 					pairTimer;
	private TimerTask 				pairScheduler;
	private Client					client;

	public static interface AuthDelegate {
		public void authenticated();
		public void authenticationCancelled();
		public void authenticationUpdateRequested();
	}
	
	public static AuthUtility instance() {
		if (instance == null)
			instance = new AuthUtility();
		return instance;
	}
	
	/**
	 * Returns false only when the reply carries a result other than -1 or 1; when no usable reply
	 * arrives it still returns true after offering the update dialog.
	 */
	private boolean pairWithSuccessDialog(Activity _activity, Client _client, final AuthDelegate delegate, boolean showSuccessDialog) {

		boolean result = true;
		activity = _activity;
		this.delegate = delegate;
		this.client = _client;
		
		retryAlert = null;
		
		Map<String, Object> response = sendPairCommand();
		// A null response or a "null" flag of 1 means every retry in sendPairCommand failed to get
		// a usable reply.
		if (response == null || (Byte) response.get("null") == 1) {
			
			showUpdateRobotDialog();
			
		} else {

			switch ((Byte) response.get("result")) {
				case -1:
				case 1:
					if (showSuccessDialog)
						showSuccessDialog();
					else if (delegate != null)
						delegate.authenticated();
					break;
				default:
					showFailureDialog();
					result = false;
					break;
			}			
		}
		
		return result;
	}
	
	public boolean pair(Activity _activity, Client _client, final AuthDelegate delegate) {
		return pairWithSuccessDialog(_activity, _client, delegate, false);
	}

	private void showFailureDialog() {

		/*
		 * Visualizzo la finestra di dialogo per l'autenticazione solo se l'opzione e' attiva.
		 */
		if (activity.getResources().getBoolean(R.bool.option_show_pair_messages)) {
			// Indeterminate, cancelable progress dialog; cancelling it stops the polling and
			// reports the cancellation to the delegate.
			retryAlert = ProgressDialog.show(activity , activity.getResources().getString(R.string.authentication_required), activity.getResources().getString(R.string.not_authenticated),
					true, true, new DialogInterface.OnCancelListener() {
						public void onCancel(DialogInterface dialog) {
							stopScheduledPairCommand();
							if (delegate != null)
								delegate.authenticationCancelled();
						}
					});

			startScheduledPairCommand();
		}
	}
	
	/**
	 * Selects service -125 and sends the pair request with the client UUID, retrying while the
	 * reply is missing or flagged "null". Because tries is pre-incremented and compared with 10,
	 * at most nine requests go out. The result may still be null or flagged.
	 */
	private Map<String, Object> sendPairCommand() {
		
		int tries = 0;
		Map<String, Object> response = null;
		
		client.setService((byte) -125);
		while ((response == null || (Byte) response.get("null") == 1) && ++tries < 10) {
			response = client.command(new Remote.PairRequest(), ImmutableMap.of("id", client.getUUID()), 1);
		}
		
		return response;
	}
	
	private void startScheduledPairCommand() {

		// Runs on the Timer thread; unlike the first attempt, only result 1 ends the polling here.
		pairScheduler = new TimerTask() {

			@Override
			public void run() {

				Map<String, Object> result = sendPairCommand();
				if (result != null && (Byte) result.get("null") != 1
						&& (Byte) result.get("result") == 1) {
					// Under the lock, a task that stop has already cleared or replaced does
					// nothing, so a late run cannot dismiss the dialog or show success twice.
					synchronized (AuthUtility.this) {
						if (pairScheduler != this)
							return;
						retryAlert.dismiss();
						stopScheduledPairCommand();
					}
					showSuccessDialog();
				}
			}
		};
		
		pairTimer = new Timer();
		// The first attempt starts immediately, then one follows each second; each attempt can
		// itself send up to nine requests.
		pairTimer.schedule(pairScheduler, 0, 1000);
	}
	
	/**
	 * Synchronized with the task's check so cancellation and the success path do not interleave; a
	 * second call finds pairTimer null and does nothing.
	 */
	private synchronized void stopScheduledPairCommand() {

		if (pairTimer != null) {
			pairScheduler.cancel();
			pairTimer.cancel();
			pairScheduler = null;
			pairTimer = null;
		}
	}
	
	private void showUpdateRobotDialog() {

		if (activity.getResources().getBoolean(R.bool.option_show_pair_messages)) {
			activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					new android.app.AlertDialog.Builder(activity)
					.setTitle(R.string.alert).setMessage(R.string.robot_out_dated)
					.setCancelable(false).setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							if (delegate != null)
								delegate.authenticationUpdateRequested();
						}
					}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							if (delegate != null)
								delegate.authenticationCancelled();
						}
					}).show();
				}
				
			});
			
		}
	}
	
	/**
	 * The delegate hears authenticated only after the user presses OK.
	 */
	private void showSuccessDialog() {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				new android.app.AlertDialog.Builder(activity).setTitle(R.string.congratulations)
						.setMessage(R.string.authenticated).setCancelable(false)
						.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								if (delegate != null)
									delegate.authenticated();
							}
						}).show();
			}
		});
	}
}
