/*
 * Stores a new attribute for one robot. It sets the robot's action to the attribute name, then
 * writes a record row, a garage row and an attribute row, all keyed by one fresh UUID, in a single
 * transaction. It reports to a weakly held listener using the robot id.
 */
package it.valsavik.ambrogiolibrary.database.task;

import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import it.valsavik.ambrogiolibrary.database.AmbrogioDbHelper;
import it.valsavik.ambrogiolibrary.database.AmbrogioDbManager;
import it.valsavik.ambrogiolibrary.database.model.Robot_DAO;

import java.lang.ref.WeakReference;
import java.util.UUID;

public class NewAttributesTask extends AsyncTask<Void, Void, Boolean> {

	String mUUID;
	Robot_DAO mRobot;
	/**
	 * Used twice: as the robot's action and as the name in the attribute row.
	 */
	String mAttributeName;
	String mAttributeValue;
	WeakReference<DbTaskListener> mListener;

	public NewAttributesTask(DbTaskListener mListener, Robot_DAO mRobot, String attributeName, String attributeValue) {
		this.mRobot = mRobot;
		this.mAttributeName = attributeName;
		this.mAttributeValue = attributeValue;
		this.mListener = new WeakReference<>(mListener);
	}

	private void success() {
		if (this.mListener.get() != null) {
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
		// Must come before buildGarageRecord so the garage row carries the attribute name as its
		// action. This also changes the caller's robot object even on failure.
		mRobot.setAction(mAttributeName);

		AmbrogioDbHelper helper = AmbrogioDbHelper.getInstance();
		SQLiteDatabase database = helper.getWritableDatabase();

		try {
			database.beginTransaction();

			// Create a new row in record table
			AmbrogioDbManager.insert(database, AmbrogioDbManager.buildRecordId(mUUID));

			// Insert garage and attribute rows in database
			AmbrogioDbManager.insert(database, AmbrogioDbManager.buildGarageRecord(mUUID, mRobot));
			// The third insert. If it fails, the record and garage rows written earlier in this
			// transaction are rolled back too.
			AmbrogioDbManager.insert(database, AmbrogioDbManager.buildAttributeRow(mUUID, mRobot.getRobotId(), mAttributeName, mAttributeValue));

			// Marks all three inserts for commit. endTransaction in finally performs the commit.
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
