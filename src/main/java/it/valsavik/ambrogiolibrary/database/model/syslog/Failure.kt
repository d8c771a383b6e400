/*
 * Holds one syslog failure. insertStm writes its progress, time and error code as one
 * syslog_failure row tied to a record id. fromCursor rebuilds a Failure from the row a cursor is
 * currently on.
 */
package it.valsavik.ambrogiolibrary.database.model.syslog

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

class Failure(progress: Int, datetime: Int, errorCode: Int):
    SyslogGenericError(progress, datetime, errorCode) {

    override fun insertStm(db: SQLiteDatabase,  record_id: String) {

        // progress_id, timestamp_, error_code_,
        val values = ContentValues().apply {
            put("record_id", record_id)
            put("progress_id", progress)
            put("timestamp_", datetime)
            put("error_code_", errorCode)
        }
        db.insert("syslog_failure", null, values)
    }

    companion object {
        fun fromCursor(c: Cursor?): Failure? {
            // A null or empty cursor gives null; otherwise the caller must already have moved the
            // cursor onto a row.
            if (c == null || c.count <= 0)
                return null
            return Failure(
                c!!.getInt(c.getColumnIndex("progress_id")),
                c.getInt(c.getColumnIndex("timestamp_")),
                c!!.getInt(c.getColumnIndex("error_code_"))
            )
        }
    }
}
