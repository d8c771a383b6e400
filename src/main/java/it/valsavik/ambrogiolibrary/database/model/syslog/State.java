/*
 * Maps one robot state syslog entry between its fields and a row of the syslog_state table, and
 * exposes the area for data binding. One constructor takes a ready Measure; the other takes the
 * raw column values, and fromCursor uses it to rebuild an entry from the current cursor row.
 * insertStm writes the entry back under a record id. A missing Measure is stored as zeros, and a
 * zero battery is read back as no Measure, so these two rules must stay in step.
 */
package it.valsavik.ambrogiolibrary.database.model.syslog;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.databinding.Bindable;

import timber.log.Timber;

public class State extends BaseSyslog {

	private static final String TAG = "State";


	private Measure measure;

	private int stateCode;
	private int areaIndex;


	public State(int timestamp, int datetime, int state_code, int area_index_, Measure measure) {
		super(timestamp, datetime);
		// Every State sets the inherited type code to 2.
		mType = 2;
		stateCode = state_code;
		areaIndex = area_index_;
		this.measure = measure;
	}

	/**
	 * Takes the flat column values read by fromCursor. A Measure is built only when battery is
	 * non-zero. For example, battery 0 leaves measure null even if the temperatures are non-zero.
	 */
	public State(int timestamp, int datetime, int state_code, int area_index,
				 int battery, int l_motor, int r_motor, int b_motor,
				 int l_driver, int r_driver, int b_driver) {

		this(timestamp, datetime, state_code, area_index, null);

		if (battery != 0) {
			measure = new Measure(battery, l_motor, r_motor, b_motor, l_driver, r_driver, b_driver);
		}
	}

	@Override
	public void insertStm(final SQLiteDatabase db, final String record_id) {
		ContentValues cv = new ContentValues();
		cv.put("record_id", record_id);
		cv.put("progress_id", progress);
		cv.put("timestamp_", datetime);
		cv.put("area_index_", areaIndex);
		cv.put("state_code_", stateCode);
		cv.put("battery_", (measure != null ? measure.getBattery(): 0));
		cv.put("left_motor_temperature_", (measure != null ? measure.getLeftMotorTemperature(): 0));
		cv.put("right_motor_temperature_", (measure != null ? measure.getRightMotorTemperature(): 0));
		cv.put("blade_motor_temperature_", (measure != null ? measure.getBladeMotorTemperature(): 0));
		cv.put("left_driver_temperature_", (measure != null ? measure.getLeftDriverTemperature(): 0));
		cv.put("right_driver_temperature_", (measure != null ? measure.getRightDriverTemperature(): 0));
		cv.put("blade_driver_temperature_", (measure != null ? measure.getBladeDriverTemperature(): 0));
		db.insert("syslog_state", null, cv);
	}

	/**
	 * Reads the row the cursor is already on and does not move it. The caller must position it
	 * first. Returns null for a null or empty cursor. progress_id is passed as the constructor's
	 * timestamp argument and timestamp_ as its datetime argument.
	 */
	public static State fromCursor(Cursor result) {
		if (result != null && result.getCount() > 0) {

			// Reads timestamp_ both as a long and as an int, only to log the two values side by
			// side.
			final long datetime1 = result.getLong(result.getColumnIndex("timestamp_"));
			final long timestamp = result.getInt(result.getColumnIndex("timestamp_"));
			Timber.tag(TAG).d("DATE -> " + datetime1 + " - " + timestamp);

			return new State(
					result.getInt(result.getColumnIndex("progress_id")),
					result.getInt(result.getColumnIndex("timestamp_")),
					result.getInt(result.getColumnIndex("state_code_")),
					result.getInt(result.getColumnIndex("area_index_")),
					result.getInt(result.getColumnIndex("battery_")),
					result.getInt(result.getColumnIndex("left_motor_temperature_")),
					result.getInt(result.getColumnIndex("right_motor_temperature_")),
					result.getInt(result.getColumnIndex("blade_motor_temperature_")),
					result.getInt(result.getColumnIndex("left_driver_temperature_")),
					result.getInt(result.getColumnIndex("right_driver_temperature_")),
					result.getInt(result.getColumnIndex("blade_driver_temperature_")));
		}
		return null;
	}

	public void setDatetime(int datetime) {
		this.datetime = datetime;
	}

	public void setAreaIndex(int areaIndex) {
		this.areaIndex = areaIndex;
	}

	public Measure getMeasure() {
		return measure;
	}

	@Override
	public int getCode() {
		return stateCode;
	}

	/**
	 * Area index shifted to one-based for display. A stored 0 shows as 1, and -1 shows as 0.
	 */
	@Bindable
	public int getAreaIndex() {
		return areaIndex + 1;
	}

	@Bindable
	public String getAreaString() {
		// A negative index means no area and shows "----". Otherwise the value is one-based, so
		// index 2 gives "3".
		return areaIndex >= 0 ? String.format("%d", areaIndex + 1) : "----";
	}

	@Override
	public void showHelp(View v) {
	}
}
