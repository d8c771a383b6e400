/*
 * Deletes a batch of robots from the garage by writing one record row plus one delete row per
 * robot, all in one transaction. The outcome goes to a weakly held listener.
 */
package it.valsavik.ambrogiolibrary.database.task;

import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import it.valsavik.ambrogiolibrary.database.AmbrogioDbHelper;
import it.valsavik.ambrogiolibrary.database.AmbrogioDbManager;
import it.valsavik.ambrogiolibrary.database.model.Robot_DAO;

import java.lang.ref.WeakReference;
import java.util.List;

public class DeleteRobotsTask extends AsyncTask<Void, Void, Boolean> {

	WeakReference<DbTaskListener> mListener;
	/**
	 * Kept by reference, not copied. A null list makes the loop throw inside the try, which rolls
	 * back and reports an error.
	 */
	List<Robot_DAO> mRobots;

	public DeleteRobotsTask(DbTaskListener mListener, List<Robot_DAO> robots) {
		this.mRobots = robots;
		this.mListener = new WeakReference<>(mListener);
	}

	private void success() {
		if (this.mListener.get() != null) {
			this.mListener.get().onDataSuccess(null, null, 0, null);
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

		// All rows of this batch share this id. It is not passed on, so success reports a null
		// uuid.
		String UUID = java.util.UUID.randomUUID().toString();

		AmbrogioDbHelper helper = AmbrogioDbHelper.getInstance();
		SQLiteDatabase database = helper.getWritableDatabase();

		try {
			database.beginTransaction();

			// Create a new row in record table
			AmbrogioDbManager.insert(database, AmbrogioDbManager.buildRecordId(UUID));

			// Insert robots to delete
			for (Robot_DAO robot : mRobots) {
				// With an empty list only the record row is written, and the task still reports
				// success.
				AmbrogioDbManager.insert(database, AmbrogioDbManager.buildDeleteFromGarage(UUID, robot));
			}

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
		// Both callbacks pass null for every identifying argument, so the listener cannot tell
		// which batch finished.
		if (correct)
			success();
		else
			error();
	}
}
