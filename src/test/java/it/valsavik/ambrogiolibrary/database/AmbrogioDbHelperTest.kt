package it.valsavik.ambrogiolibrary.database

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import it.valsavik.ambrogiolibrary.database.model.syslog.State
import it.valsavik.ambrogiolibrary.database.model.syslog.SyslogNotificationParser
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.Syslog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AmbrogioDbHelperTest {

    @Test
    fun stateWithoutMeasureReadsBackWithout() {
        val db = AmbrogioDbHelper.getInstance(RuntimeEnvironment.getApplication()).writableDatabase
        AmbrogioDbManager.insert(db, AmbrogioDbManager.buildRecordId("rec-2"))
        State(0, 1, 5, -1, null).insertStm(db, "rec-2")
        db.rawQuery("SELECT * FROM syslog_state WHERE record_id=?", arrayOf("rec-2")).use {
            it.moveToFirst()
            assertNull(State.fromCursor(it).measure)
        }
    }

    @Test
    fun robotSyslogIsParsedIntoRowsOnItsOwnClock() {
        val db = AmbrogioDbHelper.getInstance(RuntimeEnvironment.getApplication()).writableDatabase
        AmbrogioDbManager.insert(db, AmbrogioDbManager.buildRecordId("rec-3"))
        val notifications = listOf(
            Syslog.Datetime().apply { timestampArg = 1_000; datetimeArg = 1_700_000_000 },
            Syslog.Measures().apply { timestampArg = 1_500; batteryArg = 25_400 },
            Syslog.Start().apply { timestampArg = 2_000; area_indexArg = 1 },
            Syslog.State().apply { timestampArg = 3_000; state_codeArg = 4 },
            Syslog.Failure().apply { timestampArg = 4_000; error_codeArg = 5 }
        )
        SyslogNotificationParser(db, "rec-3").parseAndInsert(notifications)

        db.rawQuery("SELECT * FROM syslog_state WHERE record_id=?", arrayOf("rec-3")).use {
            it.moveToFirst()
            val state = State.fromCursor(it)
            assertEquals(4, state.code)
            // the robot's timestamps (ms) count from the last Datetime (s)
            assertEquals(1_700_000_002, state.datetime)
            assertEquals(2, state.areaIndex)
            assertEquals(25_400, state.measure.battery)
        }
        val errors = SyslogNotificationParser.getErrorLogsRecords(db, "rec-3")
        assertEquals(listOf(5), errors.map { it.code })
    }

    @Test
    fun consecutiveStatesAreStoredUnlessInvalidOrRepeated() {
        val db = AmbrogioDbHelper.getInstance(RuntimeEnvironment.getApplication()).writableDatabase
        AmbrogioDbManager.insert(db, AmbrogioDbManager.buildRecordId("rec-4"))
        val notifications = listOf(10, 4, 4, 1).mapIndexed { i, code ->
            Syslog.State().apply { timestampArg = 1_000L * i; state_codeArg = code.toByte() }
        }
        SyslogNotificationParser(db, "rec-4").parseAndInsert(notifications)

        val codes = mutableListOf<Int>()
        db.rawQuery("SELECT * FROM syslog_state WHERE record_id=? ORDER BY progress_id", arrayOf("rec-4")).use {
            while (it.moveToNext()) codes.add(State.fromCursor(it).code)
        }
        assertEquals(listOf(4, 1), codes)
    }

    @Test
    fun detectedRainIsStoredAsRaining() {
        val db = AmbrogioDbHelper.getInstance(RuntimeEnvironment.getApplication()).writableDatabase
        AmbrogioDbManager.insert(db, AmbrogioDbManager.buildRecordId("rec-6"))
        SyslogNotificationParser(db, "rec-6").parseAndInsert(listOf(Syslog.Rain().apply { timestampArg = 1_000; detectArg = 1 }))

        db.rawQuery("SELECT * FROM syslog_state WHERE record_id=?", arrayOf("rec-6")).use {
            it.moveToFirst()
            // 9999 is raining, as the list and event parsers and the syslog screen read it
            assertEquals(9999, State.fromCursor(it).code)
        }
    }

    /** A database of the current tables less the unique indexes, which came with version 35. */
    private fun databaseBefore35(): SQLiteDatabase {
        val db = SQLiteDatabase.create(null)
        AmbrogioDbHelper.getInstance(RuntimeEnvironment.getApplication()).createAllTables(db)
        db.execSQL("DROP INDEX config_index")
        db.execSQL("DROP INDEX IF EXISTS garage_index")
        return db
    }

    /** Upgrades as SQLiteOpenHelper runs it: one transaction around the steps and the new version. */
    private fun upgrade(db: SQLiteDatabase, from: Int) {
        db.version = from
        db.beginTransaction()
        try {
            AmbrogioDbHelper.getInstance(RuntimeEnvironment.getApplication()).onUpgrade(db, from, 41)
            db.version = 41
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    @Test
    fun upgradeFromVersion28CommitsAndKeepsTheRows() {
        val db = databaseBefore35()
        db.execSQL("INSERT INTO customer(robot_id, customer_name) VALUES ('r1', 'Ann')")
        db.execSQL("INSERT INTO component(record_id, component_type) VALUES ('rec-5', 'am4000')")
        upgrade(db, 28)

        assertEquals(41, db.version)
        db.rawQuery("SELECT customer_name FROM customer WHERE robot_id='r1'", null).use {
            it.moveToFirst()
            assertEquals("Ann", it.getString(0))
        }
    }

    @Test
    fun upgradeOverDuplicateSettingsStillCommits() {
        val db = databaseBefore35()
        // before version 35 nothing kept a record from holding one setting twice
        repeat(2) { db.execSQL("INSERT INTO configuration(record_id, configuration_name) VALUES ('rec-7', 'rain_delay')") }
        upgrade(db, 34)

        assertEquals(41, db.version)
    }
}
