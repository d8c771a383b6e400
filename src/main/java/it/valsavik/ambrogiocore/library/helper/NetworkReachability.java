/*
 * Tracks internet connectivity through a lazily created singleton. start registers a receiver for
 * connectivity-change broadcasts, and its callback overwrites the public noConnectivity, reason
 * and isFailover fields. isReachable reads the last stored value. Until the first broadcast
 * arrives, noConnectivity stays true and isReachable reports false. stop must get a context on
 * which start registered the receiver.
 */
package it.valsavik.ambrogiocore.library.helper;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import it.valsavik.ambrogiocore.R;

public class NetworkReachability {
	private static NetworkReachability instance = null;
	public boolean noConnectivity = true;
	public boolean isFailover = false;
	public String reason = "";

	private NetworkReachability() {}

	public static NetworkReachability getInstance() {
		if(instance == null) instance = new NetworkReachability();
		return instance;
	}

	public void start(Context ctx) {
		IntentFilter connFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
		ctx.registerReceiver(mConnReceiver, connFilter);
	}

	public void stop(Context ctx) {
		ctx.unregisterReceiver(mConnReceiver);
	}

	public boolean isReachable() {
		return !noConnectivity;
	}

	public void showUnreachableMessage(Context ctx) {
		new AlertDialog.Builder(ctx)
			.setTitle(R.string.ops)
			.setMessage(R.string.you_are_not_connected_to_internet)
			.setPositiveButton(R.string.ok, null)
			.show();
	}

	private BroadcastReceiver mConnReceiver = new BroadcastReceiver() {
	    @Override
	    public void onReceive(Context context, Intent intent) {
        	// A missing extra reads as false, meaning connected; reason stays null when the
        	// broadcast carries none.
        	noConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
        	reason = intent.getStringExtra(ConnectivityManager.EXTRA_REASON);
        	isFailover = intent.getBooleanExtra(ConnectivityManager.EXTRA_IS_FAILOVER, false);
	    }
	};
}
