package it.valsavik.ambrogiolibrary.database.model.syslog

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/**
 * The blade motor index stopped on grass too high, stopCounter times.
 */
class BladeGrassError(progress: Int, datetime: Int, val index: Byte, val stopCounter: Short) : BaseSyslog(progress, datetime) {

    override fun getCode(): Int = 80

    override fun insertStm(db: SQLiteDatabase, record_id: String) {
        db.insert("syslog_blade_grass_error", null, baseValues(record_id).apply {
            put("index_", index)
            put("stop_counter_", stopCounter)
        })
    }

    companion object {
        @JvmStatic
        fun fromCursor(c: Cursor): BladeGrassError =
            BladeGrassError(BaseSyslog.progressOf(c), BaseSyslog.datetimeOf(c), BaseSyslog.intOf(c, "index_").toByte(), BaseSyslog.intOf(c, "stop_counter_").toShort())
    }
}
