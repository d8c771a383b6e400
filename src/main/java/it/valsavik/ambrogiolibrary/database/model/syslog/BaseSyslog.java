package it.valsavik.ambrogiolibrary.database.model.syslog;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * One row of a robot's syslog: its index among the rows of its kind (progress) and its time
 * (datetime, seconds). Each kind is stored in its own table (SyslogDbContract) by insertStm and read
 * back by its fromCursor.
 */
public abstract class BaseSyslog extends BaseObservable {

    protected int progress;
    protected int datetime;
    protected int mType;

    public BaseSyslog(int progress, int datetime) {
        this.progress = progress;
        this.datetime = datetime;
    }

    public abstract void insertStm(SQLiteDatabase db, String record_id);

    /**
     * The state, error or command code the row stands for.
     */
    public abstract int getCode();

    public void showHelp(View v) {
    }

    public int getProgress() {
        return progress;
    }

    @Bindable
    public int getDatetime() {
        return datetime;
    }

    public int getType() {
        return mType;
    }

    /**
     * The columns every syslog table has.
     */
    protected ContentValues baseValues(String record_id) {
        ContentValues cv = new ContentValues();
        cv.put("record_id", record_id);
        cv.put("progress_id", progress);
        cv.put("timestamp_", datetime);
        return cv;
    }

    static int progressOf(Cursor c) {
        return c.getInt(c.getColumnIndexOrThrow("progress_id"));
    }

    static int datetimeOf(Cursor c) {
        return c.getInt(c.getColumnIndexOrThrow("timestamp_"));
    }

    static int intOf(Cursor c, String column) {
        return c.getInt(c.getColumnIndexOrThrow(column));
    }

    static String textOf(Cursor c, String column) {
        return c.getString(c.getColumnIndexOrThrow(column));
    }
}
