package it.valsavik.ambrogiolibrary.database.model.syslog

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/**
 * The robot wrote a trace file, filename, for the error before it.
 */
class Tracefile(progress: Int, datetime: Int, val filename: String) : BaseSyslog(progress, datetime) {

    override fun getCode(): Int = 54

    override fun insertStm(db: SQLiteDatabase, record_id: String) {
        db.insert("syslog_tracefile", null, baseValues(record_id).apply { put("filename_", filename) })
    }

    companion object {
        @JvmStatic
        fun fromCursor(c: Cursor): Tracefile = Tracefile(BaseSyslog.progressOf(c), BaseSyslog.datetimeOf(c), BaseSyslog.textOf(c, "filename_"))
    }
}
