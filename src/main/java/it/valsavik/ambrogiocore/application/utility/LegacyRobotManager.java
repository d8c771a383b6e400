/*
 * Opens the old robots SQLite database at schema version 2 and reads or inserts its rows as
 * LegacyRobot values. One lazily created instance serves all callers.
 */
package it.valsavik.ambrogiocore.application.utility;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LegacyRobotManager extends SQLiteOpenHelper {

	public static final String DATABASE_NAME = "ambrogioremote.db";
	private static final int DATABASE_VERSION = 2;
	private static final String TAG = "LEGACY";
	private static LegacyRobotManager instance = null;
	
	public static LegacyRobotManager getInstance(Context context) {
		if (instance == null)
			instance = new LegacyRobotManager(context);
		return instance;
	}
	
	private LegacyRobotManager(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String robots = "CREATE TABLE IF NOT EXISTS robots ( id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL ,serial VARCHAR(17) NOT NULL  UNIQUE ,type INTEGER NOT NULL ,revision INTEGER NOT NULL , label VARCHAR(20) NOT NULL)";
		db.execSQL(robots);
	}
	
	/**
	 * Steps one version at a time. From version 1 the table is dropped and recreated, then
	 * execution falls through into case 2, which does nothing. Upgrading from 1 to 2 runs the
	 * case-1 step once and stops, and the stored rows are lost.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		int version = oldVersion;

		while (version < newVersion) {
            switch (version) {
            case 1:
            	db.execSQL("DROP TABLE IF EXISTS robots");
            	this.onCreate(db);
            case 2:
                break;
            default:
            }
            version++;
		}
	}
		
	/**
	 * Reads columns by position in the order onCreate declares them: id, serial, type, revision,
	 * label. Returns an empty array when the table has no rows.
	 */
	public LegacyRobot[] listRobots() {

		SQLiteDatabase db = this.getReadableDatabase();

		LegacyRobot robotArray[] = new LegacyRobot[0];
		Cursor rows = db.rawQuery("select * from robots", null);

		if (rows != null) {
			if (rows.moveToFirst()) {
				int i = 0;
				robotArray = new LegacyRobot[rows.getCount()];

				do {
					robotArray[i] = new LegacyRobot();
					robotArray[i].id = rows.getInt(0);
					robotArray[i].serial = rows.getString(1);
					// The type column is narrowed to a byte, so a stored 200 comes back as -56.
					robotArray[i].programid = (byte) rows.getInt(2);
					robotArray[i].revision = rows.getInt(3);
					robotArray[i].label = rows.getString(4);
					i++;
					
				} while (rows.moveToNext());

			}
		}
        rows.close();
		return robotArray;
	}

	
	public LegacyRobot insertRobot(String serial, byte program, int revision) {
		SQLiteDatabase db = this.getWritableDatabase();
		LegacyRobot r = null;

		ContentValues initialValues = new ContentValues();
		initialValues.put("serial", serial);
		initialValues.put("type", Byte.valueOf(program));
		initialValues.put("revision", Integer.valueOf(revision));
		initialValues.put("label", "");
		
		long rowId = -1;
		// A duplicate serial violates the UNIQUE constraint. The exception is printed, rowId stays
		// -1 and the method returns null.
		try { rowId = db.insertOrThrow("robots", null, initialValues); }
		catch (SQLiteConstraintException cEx) { cEx.printStackTrace(); }
		catch (Exception ex) { ex.printStackTrace(); }
		
		if (rowId != -1) {
			r = new LegacyRobot();
			r.serial = serial;
			r.programid = program;
			r.revision = revision;
			r.label = "";
			r.id = (int)rowId;
		}

		return r;
	}
	
	/**
	 * Inner, non-static class, so each value is tied to the manager instance that created it.
	 */
	public class LegacyRobot {
		public int id;
		public String serial;
		public int programid;
		public int revision;
		public String label;
	}
}
