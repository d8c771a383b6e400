package it.valsavik.ambrogiolibrary.database.model.syslog

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/**
 * A command the robot received (work until, charge until), by its code.
 */
class Command(progress: Int, datetime: Int, val commandCode: Int) : BaseSyslog(progress, datetime) {

    override fun getCode(): Int = commandCode

    override fun insertStm(db: SQLiteDatabase, record_id: String) {
        db.insert("syslog_command", null, baseValues(record_id).apply { put("code_", commandCode) })
    }

    companion object {
        @JvmStatic
        fun fromCursor(c: Cursor): Command = Command(BaseSyslog.progressOf(c), BaseSyslog.datetimeOf(c), BaseSyslog.intOf(c, "code_"))
    }
}
