package it.valsavik.ambrogiolibrary.database.model.syslog

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/**
 * The robot halted, with the message it gave.
 */
class Halt(progress: Int, datetime: Int, val message: String) : BaseSyslog(progress, datetime) {

    override fun getCode(): Int = 33

    override fun insertStm(db: SQLiteDatabase, record_id: String) {
        db.insert("syslog_halt", null, baseValues(record_id).apply { put("message_", message) })
    }

    companion object {
        @JvmStatic
        fun fromCursor(c: Cursor): Halt = Halt(BaseSyslog.progressOf(c), BaseSyslog.datetimeOf(c), BaseSyslog.textOf(c, "message_"))
    }
}
