/*
 * Saves an installation for a robot under a record id supplied by the caller. Unlike the
 * UUID-based tasks, it creates no record row of its own. The single installation row goes through
 * insert_or_replace inside a transaction, and the caller's record and robot ids are echoed to a
 * weakly held listener.
 */
package it.valsavik.ambrogiolibrary.database.task;

import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import it.valsavik.ambrogiolibrary.database.AmbrogioDbHelper;
import it.valsavik.ambrogiolibrary.database.AmbrogioDbManager;
import it.valsavik.ambrogiolibrary.database.model.Installation_DAO;

import java.lang.ref.WeakReference;

public class NewInstallationTask extends AsyncTask<Void, Void, Boolean> {

	/**
	 * Comes from the caller instead of being generated, and success returns it as the uuid.
	 */
	String mRecordId;
	String mRobotId;
	Installation_DAO mInstallation;
	WeakReference<DbTaskListener> mListener;

	public NewInstallationTask(DbTaskListener mListener, String recordId, String robotId, Installation_DAO installation) {
		this.mRecordId = recordId;
		this.mRobotId = robotId;
		this.mInstallation = installation;
		this.mListener = new WeakReference<>(mListener);
	}

	private void success() {
		if (this.mListener.get() != null) {
			// The robot id goes in the mac slot, as in the other robot tasks.
			this.mListener.get().onDataSuccess(mRecordId, mRobotId, 0, null);
		}
	}

	private void error() {
		if (this.mListener.get() != null) {
			this.mListener.get().onDataError(mRobotId);
		}
	}

	@Override
	protected Boolean doInBackground(Void... voids) {
		boolean correct = false;

		AmbrogioDbHelper helper = AmbrogioDbHelper.getInstance();
		SQLiteDatabase database = helper.getWritableDatabase();

		try {
			database.beginTransaction();

			// Insert or replace installation row in database
			AmbrogioDbManager.insert_or_replace(database, AmbrogioDbManager.buildAddInstallation(mRecordId, mRobotId, mInstallation));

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
