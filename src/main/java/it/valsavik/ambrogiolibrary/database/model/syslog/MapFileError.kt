package it.valsavik.ambrogiolibrary.database.model.syslog

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/**
 * The robot could not use its map file filename.
 */
class MapFileError(progress: Int, datetime: Int, val filename: String, errorCode: Int) :
    SyslogGenericError(progress, datetime, errorCode) {

    override fun insertStm(db: SQLiteDatabase, record_id: String) {
        db.insert("syslog_map_file_error", null, baseValues(record_id).apply {
            put("filename_", filename)
            put("error_code_", errorCode)
        })
    }

    companion object {
        @JvmStatic
        fun fromCursor(c: Cursor): MapFileError =
            MapFileError(BaseSyslog.progressOf(c), BaseSyslog.datetimeOf(c), BaseSyslog.textOf(c, "filename_"), BaseSyslog.intOf(c, "error_code_"))
    }
}
