package it.valsavik.ambrogiolibrary.database

import android.app.Application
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
}
