/*
 * Registers a user by writing a record row and a registration row under a new UUID in one
 * transaction. It reports the outcome to a weakly held listener. Opening the database happens
 * inside the try, so a failure there is reported as an error instead of ending the task.
 */
package it.valsavik.ambrogiolibrary.database.task;

import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import it.valsavik.ambrogiolibrary.database.AmbrogioDbHelper;
import it.valsavik.ambrogiolibrary.database.AmbrogioDbManager;
import it.valsavik.ambrogiolibrary.database.model.UserRegistration_DAO;

import java.lang.ref.WeakReference;
import java.util.UUID;

public class NewUserRegistrationTask extends AsyncTask<Void, Void, Boolean> {

	String mUUID;
	UserRegistration_DAO mUser;
	WeakReference<DbTaskListener> mListener;

	public NewUserRegistrationTask(DbTaskListener mListener, UserRegistration_DAO user) {
		this.mUser = user;
		this.mListener = new WeakReference<>(mListener);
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

		mUUID = UUID.randomUUID().toString();

		// Starts as null so the finally block can tell whether the database was ever obtained.
		SQLiteDatabase database = null;

		try {
			// Inside the try, unlike the other tasks, so an exception from getInstance or
			// getWritableDatabase reaches the catch and gives an error callback.
			AmbrogioDbHelper helper = AmbrogioDbHelper.getInstance();
			database = helper.getWritableDatabase();

			database.beginTransaction();

			// Create a new row in record table
			AmbrogioDbManager.insert(database, AmbrogioDbManager.buildRecordId(mUUID));

			// Insert registration row in database
			AmbrogioDbManager.insert(database, AmbrogioDbManager.buildRegistrationRecord(mUUID, mUser));

			database.setTransactionSuccessful();

			correct = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// endTransaction is called only when a transaction was really started. If opening the
			// database failed, there is nothing to end.
			if (database != null && database.inTransaction()) {
				database.endTransaction();
			}
		}

		return correct;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onPostExecute(Boolean correct) {
		// Success reports the UUID shared by both rows. Failure reports a null mac.
		if (correct)
			success();
		else
			error();
	}
}
