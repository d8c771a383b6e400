package it.valsavik.ambrogiolibrary.database.model.syslog

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/**
 * The robot left its base to work the area areaIndex.
 */
class Start(progress: Int, datetime: Int, val areaIndex: Int) : BaseSyslog(progress, datetime) {

    override fun getCode(): Int = 39

    override fun insertStm(db: SQLiteDatabase, record_id: String) {
        db.insert("syslog_start", null, baseValues(record_id).apply { put("area_index_", areaIndex) })
    }

    companion object {
        @JvmStatic
        fun fromCursor(c: Cursor): Start = Start(BaseSyslog.progressOf(c), BaseSyslog.datetimeOf(c), BaseSyslog.intOf(c, "area_index_"))
    }
}
