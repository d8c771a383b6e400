package it.valsavik.ambrogiolibrary.database.model.syslog

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/**
 * The error errorCode happened count times in a row.
 */
class RepeatedFailure(progress: Int, datetime: Int, errorCode: Int, val count: Int) :
    SyslogGenericError(progress, datetime, errorCode) {

    override fun insertStm(db: SQLiteDatabase, record_id: String) {
        db.insert("syslog_repeated_failure", null, baseValues(record_id).apply {
            put("error_code_", errorCode)
            put("count_", count)
        })
    }

    companion object {
        @JvmStatic
        fun fromCursor(c: Cursor): RepeatedFailure =
            RepeatedFailure(BaseSyslog.progressOf(c), BaseSyslog.datetimeOf(c), BaseSyslog.intOf(c, "error_code_"), BaseSyslog.intOf(c, "count_"))
    }
}
