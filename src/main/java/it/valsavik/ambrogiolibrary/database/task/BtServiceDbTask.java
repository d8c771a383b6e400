/*
 * Saves one Bluetooth service entry in the background. It creates a fresh UUID and, in one
 * transaction, inserts a record-id row and a Bluetooth row keyed by that UUID. On the main thread
 * it then tells the listener whether the write committed.
 */
package it.valsavik.ambrogiolibrary.database.task;

import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import it.valsavik.ambrogiolibrary.database.AmbrogioDbHelper;
import it.valsavik.ambrogiolibrary.database.AmbrogioDbManager;

import java.lang.ref.WeakReference;
import java.util.UUID;

public class BtServiceDbTask extends AsyncTask<Void, Void, Boolean> {

	String mUUID;
	/**
	 * Held weakly so a finished screen can be collected. If it is gone, the result callbacks are
	 * skipped.
	 */
	WeakReference<DbTaskListener> mListener;

	String mBtName;
	String mBtAddress;
	String mBtLabel;
	String mBtAuth;
	String mBtAction;

	public BtServiceDbTask(
			DbTaskListener mListener,
			String mBtName,
			String mBtAddress,
			String mBtLabel,
			String mBtAuth,
			String mBtAction) {
		this.mListener = new WeakReference<>(mListener);

		this.mBtName = mBtName;
		this.mBtAddress = mBtAddress;
		this.mBtLabel = mBtLabel;
		this.mBtAuth = mBtAuth;
		this.mBtAction = mBtAction;
	}

	private void success() {
		if (this.mListener.get() != null) {
			this.mListener.get().onDataSuccess(mUUID, null, 0, null);
		}
	}

	private void error() {
		if (this.mListener.get() != null) {
			this.mListener.get().onDataError(null);
		}
	}

	@Override
	protected Boolean doInBackground(Void... voids) {
		boolean correct = false;

		// Set on the background thread and read later by success() in onPostExecute.
		this.mUUID = UUID.randomUUID().toString();

		AmbrogioDbHelper helper = AmbrogioDbHelper.getInstance();
		SQLiteDatabase database = helper.getWritableDatabase();

		try {
			// If either insert throws, setTransactionSuccessful is never reached and
			// endTransaction rolls both rows back. No half-written record is left.
			database.beginTransaction();

			AmbrogioDbManager.insert(database, AmbrogioDbManager.buildRecordId(mUUID));
			AmbrogioDbManager.insert(database, AmbrogioDbManager.buildBluetoothRecord(mUUID, mBtName, mBtAddress, mBtLabel, mBtAuth, mBtAction));

			database.setTransactionSuccessful();

			correct = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}

		return correct;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onPostExecute(Boolean correct) {
		// Successful runs report the generated UUID. Failures report a null mac.
		if (correct)
			success();
		else
			error();
	}
}
