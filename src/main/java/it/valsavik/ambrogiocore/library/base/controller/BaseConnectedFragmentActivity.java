/*
 * Fragment-activity version of the connected base, which finishes with result 234 on disconnect.
 * Both onStart and onDestroy dereference client unchecked, so it must be non-null from onStart
 * until the activity is destroyed.
 */
package it.valsavik.ambrogiocore.library.base.controller;

import it.valsavik.ambrogiocore.library.communication.Client;
import it.valsavik.ambrogiocore.library.communication.ConnectionListener;

public class BaseConnectedFragmentActivity extends BaseFragmentActivity implements ConnectionListener {

	public static final int RESULT_DISCONNECTED = 234;
	
	protected Client client;
	
	@Override
	protected void onStart() {
		super.onStart();
		client.addConnectionListener(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		client.removeConnectionListener(this);
	}

	@Override
	public void onDeviceConnected(String deviceName, String deviceIP) {
		
	}

	@Override
	public void onDeviceConnecting() {
		
	}

	@Override
	public void onDeviceDisconnected() {
		// The caller can check for RESULT_DISCONNECTED to tell a dropped connection apart from
		// other results.
		setResult(RESULT_DISCONNECTED);
		finish();
	}

	@Override
	public void onDeviceConnectionFailed() {
		
	}

}
