package it.valsavik.ambrogiolibrary.database.model.syslog

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/**
 * The wheel motors stopped: stop flags of the left and right motor and how often they stopped.
 */
class WheelError(progress: Int, datetime: Int, val leftStopFlags: Byte, val rightStopFlags: Byte, val stopCounter: Short) :
    BaseSyslog(progress, datetime) {

    override fun getCode(): Int = 50

    override fun insertStm(db: SQLiteDatabase, record_id: String) {
        db.insert("syslog_wheel_error", null, baseValues(record_id).apply {
            put("left_stop_flags_", leftStopFlags)
            put("right_stop_flags_", rightStopFlags)
            put("stop_counter_", stopCounter)
        })
    }

    companion object {
        @JvmStatic
        fun fromCursor(c: Cursor): WheelError = WheelError(
            BaseSyslog.progressOf(c), BaseSyslog.datetimeOf(c), BaseSyslog.intOf(c, "left_stop_flags_").toByte(), BaseSyslog.intOf(c, "right_stop_flags_").toByte(),
            BaseSyslog.intOf(c, "stop_counter_").toShort()
        )
    }
}
