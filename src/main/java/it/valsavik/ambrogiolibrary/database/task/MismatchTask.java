/*
 * Records a mismatch for one robot. It marks the robot's action as "mismatch", then writes a
 * record row and a garage row for it under a new UUID in one transaction. The robot id is reported
 * back to a weakly held listener.
 */
package it.valsavik.ambrogiolibrary.database.task;

import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import it.valsavik.ambrogiolibrary.database.AmbrogioDbHelper;
import it.valsavik.ambrogiolibrary.database.AmbrogioDbManager;
import it.valsavik.ambrogiolibrary.database.model.Robot_DAO;

import java.lang.ref.WeakReference;
import java.util.UUID;

public class MismatchTask extends AsyncTask<Void, Void, Boolean> {

	String mUUID;
	Robot_DAO mRobot;
	WeakReference<DbTaskListener> mListener;

	public MismatchTask(DbTaskListener mListener, Robot_DAO mRobot) {
		this.mRobot = mRobot;
		this.mListener = new WeakReference<>(mListener);
	}

	private void success() {
		if (this.mListener.get() != null) {
			// The robot's id is passed as the mac argument, along with the UUID of the rows just
			// written.
			this.mListener.get().onDataSuccess(mUUID, mRobot.getRobotId(), 0, null);
		}
	}

	private void error() {
		if (this.mListener.get() != null) {
			this.mListener.get().onDataError(mRobot.getRobotId());
		}
	}

	@Override
	protected Boolean doInBackground(Void... voids) {
		boolean correct = false;

		mUUID = UUID.randomUUID().toString();
		// Changes the caller's robot object before any write. The garage row built below carries
		// this action, and the change stays on the object even if the transaction rolls back.
		mRobot.setAction("mismatch");

		AmbrogioDbHelper helper = AmbrogioDbHelper.getInstance();
		SQLiteDatabase database = helper.getWritableDatabase();

		try {
			database.beginTransaction();

			// Create a new row in record table
			AmbrogioDbManager.insert(database, AmbrogioDbManager.buildRecordId(mUUID));

			// Insert garage row in database
			AmbrogioDbManager.insert(database, AmbrogioDbManager.buildGarageRecord(mUUID, mRobot));

			// Only reached after both inserts succeed, so the record and garage rows commit
			// together or not at all.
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
		if (correct)
			success();
		else
			error();
	}
}
