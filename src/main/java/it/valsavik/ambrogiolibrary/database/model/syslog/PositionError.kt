package it.valsavik.ambrogiolibrary.database.model.syslog

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/**
 * The robot lost its position.
 */
class PositionError(progress: Int, datetime: Int) : BaseSyslog(progress, datetime) {

    override fun getCode(): Int = 71

    override fun insertStm(db: SQLiteDatabase, record_id: String) {
        db.insert("syslog_position_error", null, baseValues(record_id))
    }

    companion object {
        @JvmStatic
        fun fromCursor(c: Cursor): PositionError = PositionError(BaseSyslog.progressOf(c), BaseSyslog.datetimeOf(c))
    }
}
