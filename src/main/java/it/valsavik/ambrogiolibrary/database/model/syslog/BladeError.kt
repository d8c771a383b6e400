package it.valsavik.ambrogiolibrary.database.model.syslog

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/**
 * The blade motor index stopped, with its stop flags and how often it stopped.
 */
class BladeError(progress: Int, datetime: Int, val index: Byte, val stopFlags: Byte, val stopCounter: Short) :
    BaseSyslog(progress, datetime) {

    override fun getCode(): Int = 77

    override fun insertStm(db: SQLiteDatabase, record_id: String) {
        db.insert("syslog_blade_error", null, baseValues(record_id).apply {
            put("index_", index)
            put("stop_flags_", stopFlags)
            put("stop_counter_", stopCounter)
        })
    }

    companion object {
        @JvmStatic
        fun fromCursor(c: Cursor): BladeError = BladeError(
            BaseSyslog.progressOf(c), BaseSyslog.datetimeOf(c), BaseSyslog.intOf(c, "index_").toByte(), BaseSyslog.intOf(c, "stop_flags_").toByte(),
            BaseSyslog.intOf(c, "stop_counter_").toShort()
        )
    }
}
