package it.valsavik.ambrogiolibrary.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * One table per kind of syslog row (database.model.syslog): the record it was read under, its
 * index among the rows of its kind, its time, then the columns of its kind.
 */
public final class SyslogDbContract {

    private SyslogDbContract() {
    }

    private static final String BASE_COLUMNS = "record_id TEXT NOT NULL, progress_id INTEGER NOT NULL, timestamp_ INTEGER";
    private static final String KEYS = ", FOREIGN KEY (record_id) REFERENCES record (record_id), PRIMARY KEY (record_id, progress_id)";

    private static final String[][] TABLES = {
            {"syslog_state", ", state_code_ INTEGER, area_index_ INTEGER, battery_ INTEGER, left_motor_temperature_ INTEGER, right_motor_temperature_ INTEGER, blade_motor_temperature_ INTEGER, left_driver_temperature_ INTEGER, right_driver_temperature_ INTEGER, blade_driver_temperature_ INTEGER"},
            {"syslog_failure", ", error_code_ INTEGER"},
            {"syslog_generic_error", ", error_code_ INTEGER"},
            {"syslog_start", ", area_index_ INTEGER"},
            {"syslog_halt", ", message_ TEXT"},
            {"syslog_failed_charge", ""},
            {"syslog_wheel_error", ", left_stop_flags_ INTEGER, right_stop_flags_ INTEGER, stop_counter_ INTEGER"},
            {"syslog_tracefile", ", filename_ TEXT"},
            {"syslog_map_file_error", ", filename_ TEXT, error_code_ INTEGER"},
            {"syslog_position_error", ""},
            {"syslog_repeated_failure", ", error_code_ INTEGER, count_ INTEGER"},
            {"syslog_compass_error", ""},
            {"syslog_blade_error", ", index_ INTEGER, stop_flags_ INTEGER, stop_counter_ INTEGER"},
            {"syslog_blade_grass_error", ", index_ INTEGER, stop_counter_ INTEGER"},
            {"syslog_warning", ", code_ INTEGER"},
            {"syslog_command", ", code_ INTEGER"}
    };

    public static void createAllTables(SQLiteDatabase db) {
        for (String[] table : TABLES) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table[0] + " (" + BASE_COLUMNS + table[1] + KEYS + ")");
        }
    }

    public static void deleteAllTables(SQLiteDatabase db) {
        for (String[] table : TABLES) {
            db.execSQL("DROP TABLE IF EXISTS " + table[0]);
        }
    }
}
