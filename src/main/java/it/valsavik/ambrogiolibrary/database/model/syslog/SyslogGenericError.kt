package it.valsavik.ambrogiolibrary.database.model.syslog

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/**
 * A syslog error row; the trace and log file names are set when a Tracefile notification follows
 * the error.
 */
open class SyslogGenericError(progress: Int, datetime: Int, val errorCode: Int) : BaseSyslog(progress, datetime) {

    var traceFilename: String? = null
    var logFilename: String? = null

    override fun getCode(): Int = errorCode

    override fun insertStm(db: SQLiteDatabase, record_id: String) {
        db.insert("syslog_generic_error", null, baseValues(record_id).apply { put("error_code_", errorCode) })
    }

    companion object {
        @JvmStatic
        fun fromCursor(c: Cursor): SyslogGenericError =
            SyslogGenericError(BaseSyslog.progressOf(c), BaseSyslog.datetimeOf(c), BaseSyslog.intOf(c, "error_code_"))
    }
}
