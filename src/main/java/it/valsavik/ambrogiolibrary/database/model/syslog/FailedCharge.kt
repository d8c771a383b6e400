package it.valsavik.ambrogiolibrary.database.model.syslog

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/**
 * The robot did not charge at its base.
 */
class FailedCharge(progress: Int, datetime: Int) : BaseSyslog(progress, datetime) {

    override fun getCode(): Int = 40

    override fun insertStm(db: SQLiteDatabase, record_id: String) {
        db.insert("syslog_failed_charge", null, baseValues(record_id))
    }

    companion object {
        @JvmStatic
        fun fromCursor(c: Cursor): FailedCharge = FailedCharge(BaseSyslog.progressOf(c), BaseSyslog.datetimeOf(c))
    }
}
