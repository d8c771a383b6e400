package it.valsavik.ambrogiolibrary.database.model.syslog

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/**
 * The compass gave no usable heading.
 */
class CompassError(progress: Int, datetime: Int) : BaseSyslog(progress, datetime) {

    override fun getCode(): Int = 75

    override fun insertStm(db: SQLiteDatabase, record_id: String) {
        db.insert("syslog_compass_error", null, baseValues(record_id))
    }

    companion object {
        @JvmStatic
        fun fromCursor(c: Cursor): CompassError = CompassError(BaseSyslog.progressOf(c), BaseSyslog.datetimeOf(c))
    }
}
