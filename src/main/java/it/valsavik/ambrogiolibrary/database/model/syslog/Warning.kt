package it.valsavik.ambrogiolibrary.database.model.syslog

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/**
 * A warning of the robot (position, compass, lift, tilt), by its synthetic code.
 */
class Warning(progress: Int, datetime: Int, val warningCode: Int) : BaseSyslog(progress, datetime) {

    override fun getCode(): Int = warningCode

    override fun insertStm(db: SQLiteDatabase, record_id: String) {
        db.insert("syslog_warning", null, baseValues(record_id).apply { put("code_", warningCode) })
    }

    companion object {
        @JvmStatic
        fun fromCursor(c: Cursor): Warning = Warning(BaseSyslog.progressOf(c), BaseSyslog.datetimeOf(c), BaseSyslog.intOf(c, "code_"))
    }
}
