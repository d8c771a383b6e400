/*
 * Turns a device syslog, given as a list of protocol notifications, into one of three outputs:
 * rows in the SQLite database (parseAndInsert), BaseSyslog records added to a caller's list
 * (parseAddToList), or a SyslogReport of events with statistics (parseAsEvent). Parsing starts by
 * zeroing the shared datetime and timestamp pair. Each Datetime notification updates that pair,
 * and getTimeOffset uses it to turn later notification timestamps into absolute times, so
 * notifications must arrive in log order. Start, State, Measures and Failure notifications are
 * linked through local last-seen variables. The companion reads stored records back from cursors
 * and tables.
 */
package it.valsavik.ambrogiolibrary.database.model.syslog

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.valdalor.syslogreport.model.Syslog.BaseStats
import com.valdalor.syslogreport.model.Syslog.Event
import com.valdalor.syslogreport.model.Syslog.GenericMotorStats
import com.valdalor.syslogreport.model.Syslog.GsmStats
import com.valdalor.syslogreport.model.Syslog.MotorInfo
import com.valdalor.syslogreport.model.Syslog.MotorsStopFlags
import com.valdalor.syslogreport.model.Syslog.SignalStats
import com.valdalor.syslogreport.model.Syslog.Stats
import com.valdalor.syslogreport.model.Syslog.Measure as MeasureReport
import com.valdalor.syslogreport.model.Syslog.Syslog as SyslogReport
import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.Syslog
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.SyslogServer
import java.nio.ByteBuffer
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone
import kotlin.math.max
import kotlin.math.min
import timber.log.Timber

/**
 * db and recordId are needed only by parseAndInsert, which does nothing while either is null; the
 * list and report parsers work without them.
 */
class SyslogNotificationParser(private val db: SQLiteDatabase? = null, private val recordId: String? = null) {
    /**
     * Absolute time from the latest Datetime notification; getTimeOffset adds offsets to it, and
     * the debug log in parseAndInsert multiplies it by 1000 and reads it as time since 1 January
     * 2000.
     */
    private var datetime: Long = 0
    /**
     * Device timestamp that came with that Datetime; getTimeOffset measures later timestamps from
     * it.
     */
    private var timestamp: Long = 0

    /**
     * Medium-style date and time formatters for the default locale, used only by the Datetime
     * debug log.
     */
    private val mDf = DateFormat.getDateInstance(DateFormat.MEDIUM)
    private val mTf = DateFormat.getTimeInstance(DateFormat.MEDIUM)

    companion object {
        private val TAG = "NtfParser"

        // State codes that all three parsers skip: a skipped state creates no record and advances
        // no state index.
        private val INVALID_SYSLOG_STATEs = arrayOf(10, 11, 15, 16)

        // Failure error codes treated as standalone failures. parseAndInsert and parseAddToList
        // drop any other failure code, while parseAsEvent counts other codes or adds them to the
        // open event. The in checks scan this array linearly.
        private val FIRST_LEVEL_FAILURE = arrayOf(
            5, 6, 8, 9, 20, 21, 22, 23, 24, 25, 26, 27, 104, 107, 108,
            109, 110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120, 121, 122, 28, 29, 30, 31, 32, 33, 34, 105, 35,
            36, 37, 38, 39, 40, 41, 106, 43, 44, 51, 64, 82, 260, 1000, 1010, 1012, 1014, 1015, 1016, 1024, 1022, 1023,
            1025, 1030, 1031, 1032, 1033, 4000, 4001, 4002, 4003, 5000, 5001, 5002, 5003, 5005, 5004, 5008, 5006, 5007,
            1049
        )

        // Reads every row, starting from the first, into State objects. The cursor stays open and
        // ends after the last row, so closing it is left to the caller. A null or empty cursor
        // gives an empty list.
        fun getBatteryLogsRecords(c: Cursor?): List<State> {
            val result = mutableListOf<State>()

            if (c != null && c.count > 0) {
                c.moveToFirst()

                while (!c.isAfterLast) {
                    result.add(State.fromCursor(c))
                    c.moveToNext()
                }
            }
            return result
        }

        // Collects stored error records for one record id. Each map entry pairs a table with the
        // notification code whose fromCursor reads its rows; with the single entry set here, every
        // row comes back through the code 37 branch as a Failure.
        fun getErrorLogsRecords(db: SQLiteDatabase, recordId: String): List<BaseSyslog> {
            val tableNames = HashMap<String, Int>()

            tableNames["am4000_error_combined"] = 37

            val result = mutableListOf<BaseSyslog>()

            for (tableName in tableNames.keys) {
                // The record id is bound as a query argument; only the table name, taken from the
                // map, is put into the SQL text.
                val ntfCursor = db.rawQuery("Select * from $tableName where record_id=?", arrayOf(recordId))

                if (ntfCursor != null && ntfCursor.count > 0) {
                    ntfCursor.moveToFirst()

                    val code = tableNames[tableName]

                    if (code != null) {
                        while (!ntfCursor.isAfterLast) {
                            when (code) {
                                33 -> result.add(Halt.fromCursor(ntfCursor))
                                // The cursor has at least one row here, so Failure.fromCursor does
                                // not return null. A code with no branch adds nothing, but the
                                // cursor still advances.
                                37 -> result.add(Failure.fromCursor(ntfCursor) as SyslogGenericError)
                                40 -> result.add(FailedCharge.fromCursor(ntfCursor))
                                50 -> result.add(WheelError.fromCursor(ntfCursor))
                                54 -> result.add(Tracefile.fromCursor(ntfCursor))
                                64 -> result.add(MapFileError.fromCursor(ntfCursor))
                                71 -> result.add(PositionError.fromCursor(ntfCursor))
                                72 -> result.add(RepeatedFailure.fromCursor(ntfCursor))
                                75 -> result.add(CompassError.fromCursor(ntfCursor))
                                77 -> result.add(BladeError.fromCursor(ntfCursor))
                                80 -> result.add(BladeGrassError.fromCursor(ntfCursor))
                            }

                            ntfCursor.moveToNext()
                        }
                    }

                }

                // The cursor is closed whether or not it had rows.
                ntfCursor?.close()
            }
            return result
        }
    }

    /**
     * Writes State, Failure and FailedCharge rows for recordId to the database as the
     * notifications are read. Each kind keeps its own running index, passed as the first
     * constructor argument (progress_id for Failure), so the rows of one kind are numbered 0, 1, 2
     * in log order.
     */
    fun parseAndInsert(notifications: List<ProtocolObj.ProtocolNotification>) {
        if (db == null || recordId == null)
            return

        datetime = 0
        timestamp = 0

        var lastStart: Start? = null
        // Code of the previous State notification, used to skip a State that repeats it. Any
        // notification other than code 38 resets it to -1, so only back-to-back repeats are
        // dropped.
        var lastState: Int = -1
        var lastStateIndex = 0
        var lastMeasure: Measure? = null
        var lastPendingState: State? = null
        var lastFailedChargeIndex = 0
        var lastFailureIndex = 0

        for (not in notifications) {
            // Example: State 3 followed by State 3 writes one row, while State 3, Measures, State
            // 3 writes two. An invalid state such as 10 between two 3s leaves lastState at 3, so
            // the second 3 is still skipped.
            if (not.code.toInt() != 38)
                lastState = -1

            // Notifications are dispatched by their syslog code
            when (not.code.toInt()) {
                // Datetime sets a new time base: later timestamps are measured from timestampArg
                // and added to datetimeArg.
                34 -> {
                    val ntf = not as Syslog.Datetime
                    datetime = ntf.datetimeArg.toLong()
                    timestamp = ntf.timestampArg
                    Timber.tag(TAG).d("New Date" + mDf.format(normalizeDate(datetime * 1000)) + " - " + mTf.format(normalizeDate(datetime * 1000)))
                }

                35 -> {
                    val ntf = not as Syslog.Measures
                    // Latest measures snapshot. Every State built after it carries this snapshot
                    // until the next Measures notification replaces it.
                    lastMeasure = Measure(
                        ntf.batteryArg,
                        ntf.left_motor_temperatureArg.toInt(),
                        ntf.right_motor_temperatureArg.toInt(),
                        ntf.blade_motor_temperatureArg.toInt(),
                        ntf.left_driver_temperatureArg.toInt(),
                        ntf.right_driver_temperatureArg.toInt(),
                        ntf.blade_driver_temperatureArg.toInt()
                    )
                }

                36 -> {
                    val ntf = not as Syslog.Shutdown
                    val areaIndex = lastStart?.areaIndex ?: -1
                    // A shutdown is stored as a State with code 0, in the area of the last Start,
                    // or -1 if no Start has been seen.
                    State(lastStateIndex, getTimeOffset(ntf.timestampArg).toInt(), 0, areaIndex, lastMeasure)
                        .insertStm(db, recordId)
                    lastStateIndex++
                }

                38 -> {
                    val ntf = not as Syslog.State
                    val areaIndex = lastStart?.areaIndex ?: -1

                    if (ntf.state_codeArg.toInt() !in INVALID_SYSLOG_STATEs && ntf.state_codeArg.toInt() != lastState) {
                        when {
                            // State 5 is held back instead of written, because its row needs the
                            // time and area of the Start that follows. Its index is taken now, so
                            // rows keep log order. If another state 5 arrives before a Start, it
                            // replaces the held one, and the held one is never written.
                            ntf.state_codeArg.toInt() == 5 -> {
                                lastPendingState = State(
                                    lastStateIndex,
                                    getTimeOffset(ntf.timestampArg).toInt(),
                                    ntf.state_codeArg.toInt(),
                                    -1,
                                    lastMeasure
                                )
                                lastState = ntf.state_codeArg.toInt()
                                lastStateIndex++
                            }

                            // State 8 is written at once, but always with area -1, whatever Start
                            // came before it.
                            ntf.state_codeArg.toInt() == 8 -> {
                                State(
                                    lastStateIndex,
                                    getTimeOffset(ntf.timestampArg).toInt(),
                                    ntf.state_codeArg.toInt(),
                                    -1,
                                    lastMeasure
                                ).insertStm(db, recordId)

                                lastState = ntf.state_codeArg.toInt()
                                lastStateIndex++
                            }

                            else -> {
                                // Any other valid state is written with the area of the latest
                                // Start, or -1 before the first Start.
                                State(
                                    lastStateIndex,
                                    getTimeOffset(ntf.timestampArg).toInt(),
                                    ntf.state_codeArg.toInt(),
                                    areaIndex,
                                    lastMeasure
                                ).insertStm(db, recordId)

                                lastStateIndex++
                                lastState = ntf.state_codeArg.toInt()
                            }
                        }
                    }
                }

                41 -> {
                    val ntf = not as Syslog.Rain
                    val areaIndex = lastStart?.areaIndex ?: -1
                    // Rain is stored as a State with code 9999 when detectArg is non-zero and 9998
                    // otherwise, using the same index sequence as states.
                    val rainState = if (ntf.detectArg.toInt() != 0) 9999 else 9998

                    State(lastStateIndex, getTimeOffset(ntf.timestampArg).toInt(), rainState, areaIndex, lastMeasure)
                        .insertStm(db, recordId)
                    lastStateIndex++
                }

                39 -> {
                    val ntf = not as Syslog.Start
                    // Only the areaIndex of this Start is read afterwards, by later states,
                    // shutdowns and rain.
                    lastStart = Start(0, getTimeOffset(ntf.timestampArg).toInt(), ntf.area_indexArg.toInt())

                    // A held state 5 takes this Start's time and area, replacing the time it was
                    // created with, and is written now.
                    if (lastPendingState != null) {
                        lastPendingState.datetime = getTimeOffset(ntf.timestampArg).toInt()
                        lastPendingState.areaIndex = ntf.area_indexArg.toInt()
                        lastPendingState.insertStm(db, recordId)
                        lastPendingState = null
                    }
                }

                37 -> {
                    val ntf = not as Syslog.Failure
                    // Only FIRST_LEVEL_FAILURE codes are stored; other failures are dropped and
                    // use no index.
                    if (ntf.error_codeArg.toInt() in FIRST_LEVEL_FAILURE) {
                        Failure(lastFailureIndex, getTimeOffset(ntf.timestampArg).toInt(), ntf.error_codeArg)
                            .insertStm(db, recordId)
                        lastFailureIndex++
                    }
                }

                40 -> {
                    val ntf = not as Syslog.FailedCharge
                    // Failed-charge rows are numbered apart from failures and states.
                    FailedCharge(lastFailedChargeIndex, getTimeOffset(ntf.timestampArg).toInt()).insertStm(db, recordId)
                    lastFailedChargeIndex++
                }
            }
        }
    }

    /**
     * Builds in-memory records instead of database rows and appends them to dest in log order.
     * Unlike parseAndInsert, it keeps repeated states, gives many more notification kinds their
     * own counters, turns several of them into Warning or Command records with fixed codes, and
     * links trace files to failures. An exception stops parsing and is only printed; records
     * appended before it stay in dest.
     */
    fun parseAddToList(dest: MutableList<BaseSyslog>, notifications: List<ProtocolObj.ProtocolNotification>) {
        datetime = 0
        timestamp = 0
        var lastStateIndex = 0
        var lastFailureIndex = 0
        var lastHaltIndex = 0
        var lastFailedChargeIndex = 0
        var lastWheelErrorIndex = 0
        var lastMapFileErrorIndex = 0
        var lastPositionErrorIndex = 0
        var lastRepeatedFailureIndex = 0
        var lastCompassErrorIndex = 0
        var lastLiftIndex = 0
        var lastBladeErrorIndex = 0
        var lastBladeGrassErrorIndex = 0
        var lastWorkUntilIndex = 0
        var lastChargeUntilIndex = 0
        var lastTiltIndex = 0

        var lastStart: Start? = null

        // State 5 waiting for the next Start, as in parseAndInsert; a second state 5 before a
        // Start replaces it.
        var lastPendingState: State? = null
        var lastStateRecord: Measure? = null
        // Latest stored first-level failure still waiting for a Tracefile. It is cleared once a
        // trace is attached or when a failure outside FIRST_LEVEL_FAILURE arrives.
        var lastFailure: Failure? = null
        // Name built from the latest StartOfFile, copied onto each failure that gets a trace file;
        // it is null until a StartOfFile is seen.
        var lastLogFilename: String? = null
        try {
            for (not in notifications) {
                when (not) {
                    is SyslogServer.StartOfFile -> {
                        val fileDate = not.file_dateArg.toShort()
                        val fileIndex = not.file_indexArg.toShort()
                        // The name comes from this notification's day count and file index; see
                        // getFilenameFromString for the format.
                        lastLogFilename = getFilenameFromString(fileDate, fileIndex)
                    }

                    is Syslog.Datetime -> {
                        datetime = not.datetimeArg.toLong()
                        timestamp = not.timestampArg
                    }

                    is Syslog.Measures -> {
                        lastStateRecord = Measure(
                            not.batteryArg,
                            not.left_motor_temperatureArg.toInt(),
                            not.right_motor_temperatureArg.toInt(),
                            not.blade_motor_temperatureArg.toInt(),
                            not.left_driver_temperatureArg.toInt(),
                            not.right_driver_temperatureArg.toInt(),
                            not.blade_driver_temperatureArg.toInt()
                        )
                    }

                    is Syslog.Shutdown -> {
                        // Shutdowns use the same index sequence as states and rain; i takes the
                        // current value, and then the counter advances.
                        val i = lastStateIndex++
                        val t = getTimeOffset(not.timestampArg).toInt()
                        val a = lastStart?.areaIndex ?: -1
                        dest.add(State(i, t, 0, a, lastStateRecord))
                    }

                    is Syslog.State -> {
                        // State codes listed in INVALID_SYSLOG_STATEs are skipped
                        if (not.state_codeArg.toInt() !in INVALID_SYSLOG_STATEs) {
                            val a = lastStart?.areaIndex ?: -1

                            when {
                                not.state_codeArg.toInt() == 5 -> {
                                    lastPendingState = State(
                                        lastStateIndex,
                                        getTimeOffset(not.timestampArg).toInt(),
                                        not.state_codeArg.toInt(),
                                        -1,
                                        lastStateRecord
                                    )
                                }

                                not.state_codeArg.toInt() == 8 -> {
                                    dest.add(
                                        State(
                                            lastStateIndex,
                                            getTimeOffset(not.timestampArg).toInt(),
                                            not.state_codeArg.toInt(),
                                            -1,
                                            lastStateRecord
                                        )
                                    )
                                }

                                else -> {
                                    dest.add(
                                        State(
                                            lastStateIndex,
                                            getTimeOffset(not.timestampArg).toInt(),
                                            not.state_codeArg.toInt(),
                                            a,
                                            lastStateRecord
                                        )
                                    )
                                }
                            }

                            // Every valid state advances the index, including a held state 5 and
                            // repeats of the previous code, which this parser does not filter.
                            lastStateIndex++
                        }
                    }

                    is Syslog.Rain -> {
                        val a = lastStart?.areaIndex ?: -1
                        val state = if (not.detectArg.toInt() != 0) 9999 else 9998
                        dest.add(
                            State(
                                lastStateIndex,
                                getTimeOffset(not.timestampArg).toInt(),
                                state,
                                a,
                                lastStateRecord
                            )
                        )
                        lastStateIndex++
                    }

                    is Syslog.Start -> {
                        lastStart = Start(0, getTimeOffset(not.timestampArg).toInt(), not.area_indexArg.toInt())

                        // apply runs on the held State, so datetime and areaIndex here are that
                        // State's own fields, not this parser's datetime. The state is then
                        // appended, and the hold is released.
                        lastPendingState?.apply {
                            datetime = getTimeOffset(not.timestampArg).toInt()
                            areaIndex = not.area_indexArg.toInt()
                            dest.add(this)
                            lastPendingState = null
                        }
                    }

                    is Syslog.Halt -> {
                        val i = lastHaltIndex++
                        val t = getTimeOffset(not.timestampArg).toInt()
                        // array() returns the buffer's whole backing array, decoded with the
                        // platform default charset, so any NUL padding stays in the message;
                        // parseAsEvent uses asText, which trims it.
                        val msg = String(not.messageArg.array())
                        dest.add(Halt(i, t, msg))
                    }

                    is Syslog.Failure -> {
                        // Only first-level failures become records. Any other code also clears
                        // lastFailure, so a following Tracefile is not attached to an older
                        // failure.
                        if (not.error_codeArg.toInt() in FIRST_LEVEL_FAILURE) {
                            val i = lastFailureIndex++
                            val t = getTimeOffset(not.timestampArg).toInt()
                            lastFailure = Failure(i, t, not.error_codeArg)
                            dest.add(lastFailure!!)
                        } else {
                            lastFailure = null
                        }
                    }

                    is Syslog.FailedCharge -> {
                        val i = lastFailedChargeIndex++
                        val t = getTimeOffset(not.timestampArg).toInt()
                        dest.add(FailedCharge(i, t))
                    }

                    is Syslog.WheelError -> {
                        val i = lastWheelErrorIndex++
                        val t = getTimeOffset(not.timestampArg).toInt()
                        val left = not.lstop_flagsArg
                        val right = not.rstop_flagsArg
                        val count = not.stop_counterArg
                        dest.add(WheelError(i, t, left, right, count))
                    }

                    is Syslog.Tracefile -> {
                        // A trace file goes to the latest stored failure that has no trace yet,
                        // and only once. The log file name is the one from the last StartOfFile,
                        // which may still be null.
                        if (lastFailure != null) {
                            lastFailure.traceFilename = String(not.filenameArg.array())
                            lastFailure.logFilename = lastLogFilename
                            lastFailure = null
                        }
                    }

                    is Syslog.MapFileError -> {
                        val i = lastMapFileErrorIndex++
                        val t = getTimeOffset(not.timestampArg).toInt()
                        val f = String(not.filenameArg.array())
                        dest.add(MapFileError(i, t, f, not.error_codeArg))
                    }

                    is Syslog.PositionError -> {
                        val i = lastPositionErrorIndex++
                        val t = getTimeOffset(not.timestampArg).toInt()
                        // Position errors, compass errors, lifts and tilts become Warning records
                        // with the fixed codes 9997, 9996, 9995 and 9991, each kind with its own
                        // index.
                        dest.add(Warning(i, t, 9997))
                    }

                    is Syslog.RepeatedFailure -> {
                        val i = lastRepeatedFailureIndex++
                        val t = getTimeOffset(not.timestampArg).toInt()
                        val err = not.error_codeArg
                        val count = not.countArg
                        dest.add(RepeatedFailure(i, t, err, count))
                    }

                    is Syslog.CompassError -> {
                        val i = lastCompassErrorIndex++
                        val t = getTimeOffset(not.timestampArg).toInt()
                        dest.add(Warning(i, t, 9996))
                    }

                    is Syslog.Lift -> {
                        val i = lastLiftIndex++
                        val t = getTimeOffset(not.timestampArg).toInt()
                        dest.add(Warning(i, t, 9995))
                    }

                    is Syslog.BladeError -> {
                        val i = lastBladeErrorIndex++
                        val t = getTimeOffset(not.timestampArg).toInt()
                        val index = not.indexArg
                        val flags = not.stop_flagsArg
                        val counter = not.stop_counterArg
                        dest.add(BladeError(i, t, index, flags, counter))
                    }

                    is Syslog.HighGrassError -> {
                        val i = lastBladeGrassErrorIndex++
                        val t = getTimeOffset(not.timestampArg).toInt()
                        val index = not.indexArg
                        val counter = not.stop_counterArg
                        dest.add(BladeGrassError(i, t, index, counter))
                    }

                    is Syslog.WorkUntil -> {
                        val i = lastWorkUntilIndex++
                        val t = getTimeOffset(not.timestampArg).toInt()
                        // Work-until and charge-until notifications become Command records with
                        // codes 122 and 123.
                        dest.add(Command(i, t, 122))
                    }

                    is Syslog.ChargeUntil -> {
                        val i = lastChargeUntilIndex++
                        val t = getTimeOffset(not.timestampArg).toInt()
                        dest.add(Command(i, t, 123))
                    }

                    is Syslog.Tilt -> {
                        val i = lastTiltIndex++
                        val t = getTimeOffset(not.timestampArg).toInt()
                        dest.add(Warning(i, t, 9991))
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Groups the log into a SyslogReport of events. At most one event is open at a time.
     * Shutdowns, state changes, rain, first-level failures, failed charges and some completion
     * notices close it and open a new one, while smaller notifications are added to it as
     * sub-events. Measures and statistics gathered meanwhile belong to the open window and are
     * attached when it closes, while counters in samples.stats build up over the whole log.
     */
    fun parseAsEvent(notifications: List<ProtocolObj.ProtocolNotification>): SyslogReport {
        datetime = 0
        timestamp = 0

        var lastStart: Start? = null

        // Report returned at the end: samples.stats holds totals for the whole log, while each
        // event gets the stats of its own window.
        val samples = SyslogReport()

        // Event currently open; sub-events can be added only while it is non-null.
        var lastEvent: Event? = null
        // Measures and stats of the current window; saveCurrentStatus replaces both with fresh
        // objects each time it saves an event.
        var lastState = MeasureReport()
        var lastStats = Stats()

        // Number of GSM, GPS and signal samples summed into the window's avg fields;
        // saveCurrentStatus divides the sums by them.
        var gsmSamples = 0
        var gpsSamples = 0
        var signalSamples = 0

        // Motor codes and serials keyed by motor index, gathered over the whole log and never
        // cleared.
        val motorsInfo = mutableListOf<MotorInfo>()

        // Area of the latest Start, or 256 before any Start is seen.
        fun getArea(): Int = lastStart?.areaIndex ?: 256

        fun setDocVersion(version: Int) {
            // The version only goes up: a first call with 2 on a null docVersion stores max(1, 2)
            // = 2, and a later lower value leaves it unchanged.
            samples.docVersion = max(samples.docVersion ?: 1, version)
        }

        // Maps a notification type to the state code stored on its event. A Failure keeps its own
        // error code, and unlisted types give 0. Callers that pass an explicit code skip this
        // lookup.
        fun findErrorCode(not: ProtocolObj.ProtocolNotification): Int {
            return when (not) {
                is Syslog.Halt -> {
                    9987
                }
                is Syslog.FailedCharge -> {
                    9992
                }
                is Syslog.WheelError -> {
                    9993
                }
                is Syslog.PositionError -> {
                    9997
                }
                is Syslog.CompassError -> {
                    9996
                }
                is Syslog.Lift -> {
                    9995
                }
                is Syslog.BladeError -> {
                    9994
                }
                is Syslog.HighGrassError -> {
                    9985
                }
                is Syslog.Tilt -> {
                    9991
                }
                is Syslog.RotationSlip -> {
                    9989
                }
                is Syslog.BlockedOnWire -> {
                    9986
                }
                is Syslog.PushOnCharge -> {
                    9983
                }
                is Syslog.Loop -> {
                    9982
                }
                is Syslog.RapidReturn -> {
                    9980
                }
                is Syslog.Bump -> {
                    9979
                }
                is Syslog.CurrentBump -> {
                    9978
                }
                is Syslog.Signal -> {
                    9976
                }
                is Syslog.WireMarker -> {
                    9975
                }
                is Syslog.BleTag -> {
                    9974
                }
                is Syslog.UnBlock -> {
                    9973
                }
                is Syslog.StopPressed -> {
                    9972
                }
                is Syslog.Path -> {
                    9971
                }
                is Syslog.PathAbort -> {
                    9970
                }
                is Syslog.Failure -> {
                    not.error_codeArg.toInt()
                }
                else -> { 0 }
            }
        }

        fun addEvent(not: ProtocolObj.ProtocolNotification, timestamp: Long, code: Int? = null) {
            // With no open event, the sub-event is dropped without notice. Its timestamp goes
            // through getTimeOffset like all event times.
            lastEvent?.subEvents?.add(Event(
                ntf_code = not.code.toInt(),
                state = code ?: findErrorCode(not),
                timestamp = getTimeOffset(timestamp).toInt())
            )
        }

        fun addEventAsError(
            not: ProtocolObj.ProtocolNotification, timestamp: Long, code: Int? = null,
            message: String? = null, motors: MotorsStopFlags? = null)
        {
            // Same as addEvent, but marks the sub-event as an error and can carry a message and
            // the motors' stop flags.
            lastEvent?.subEvents?.add(Event(
                ntf_code = not.code.toInt(),
                state = code ?: findErrorCode(not),
                timestamp = getTimeOffset(timestamp).toInt(), error = true, message = message, motorsStopFlags = motors)
            )
        }

        // Closes the current event with the collected stats and starts a new sampling window
        fun saveCurrentStatus() {
            // With no open event, nothing is saved and nothing is reset, so measures, stats and
            // sample counts keep building up and end in the next event that is saved.
            val event = lastEvent ?: return

            lastStats.gsmStats?.let { gsm ->
                gsm.dbm.avg = gsm.dbm.avg / max(1, gsmSamples)
                gsm.connection.avg = gsm.connection.avg / max(1, gsmSamples)
            }

            lastStats.gpsStats?.let { gps ->
                gps.avg = gps.avg / max(1, gpsSamples)
            }

            lastStats.signal?.let { signal ->
                signal.left_coil.max_avg = signal.left_coil.max_avg / max(1, signalSamples)
                signal.right_coil.max_avg = signal.right_coil.max_avg / max(1, signalSamples)
            }

            // This replaces whatever measure the event was opened with, because a Measures
            // notification may have swapped lastState for a newer object since then.
            event.measure = lastState
            event.stats = lastStats

            // motorsInfo is attached only once it has entries; from then on, every saved event
            // receives it.
            if (motorsInfo.isNotEmpty()) {
                event.motorsInfo = motorsInfo
            }

            samples.events.add(event)

            // Everything is reset here, so one window's stats never carry into the next event.
            lastEvent = null
            lastState = MeasureReport()
            lastStats = Stats()

            gsmSamples = 0
            gpsSamples = 0
            signalSamples = 0
        }

        // Counts one stop reason per call, because the when takes the first set bit, checking from
        // 1 upwards. Example: flags 0x06 have bits 2 and 4 set, but only t_driver_count is
        // incremented. Flags with none of the seven bits set change nothing.
        fun parseMotorError(shadow: Byte, stats: GenericMotorStats) {
            when {
                isFired(1, shadow) -> stats.errors.t_motor_count++
                isFired(2, shadow) -> stats.errors.t_driver_count++
                isFired(4, shadow) -> stats.errors.current_count++
                isFired(8, shadow) -> stats.errors.rpm_stop_count++
                isFired(16, shadow) -> stats.errors.watchdog_count++
                isFired(32, shadow) -> stats.errors.failure_count++
                isFired(64, shadow) -> stats.errors.bump_stop_count++
            }
        }

        fun parseMotorData(motor: Syslog.Motor) {
            // The index selects the motor slot in the window's stats: 0x01 to 0x0A map to named
            // motors, and every other index, such as 0 or 0x0B, goes to middle_blade.
            val motorStats = when (motor.indexArg.toInt()) {
                0x01 -> lastStats.left_wheel
                0x02 -> lastStats.right_wheel
                0x03 -> lastStats.left_blade
                0x04 -> lastStats.right_blade
                0x05 -> lastStats.front_left_wheel
                0x06 -> lastStats.front_right_wheel
                0x07 -> lastStats.front_left_rotator
                0x08 -> lastStats.front_right_rotator
                0x09 -> lastStats.back_left_rotator
                0x0A -> lastStats.back_right_rotator
                else -> lastStats.middle_blade
            }

            // The first sample for a motor creates its stats and stores them back through the same
            // index mapping; later samples update the existing stats. Motor samples touch only the
            // window's stats, not samples.stats.
            if (motorStats == null) {
                val newMotorStats = GenericMotorStats()

                newMotorStats.addCurrentSample(motor.currentAvgArg.toInt())
                newMotorStats.saveDriverTemp(motor.driverTemperatureArg)
                newMotorStats.saveMotorTemp(motor.motorTemperatureArg)

                when (motor.indexArg.toInt()) {
                    0x01 -> lastStats.left_wheel = newMotorStats
                    0x02 -> lastStats.right_wheel = newMotorStats
                    0x03 -> lastStats.left_blade = newMotorStats
                    0x04 -> lastStats.right_blade = newMotorStats
                    0x05 -> lastStats.front_left_wheel = newMotorStats
                    0x06 -> lastStats.front_right_wheel = newMotorStats
                    0x07 -> lastStats.front_left_rotator = newMotorStats
                    0x08 -> lastStats.front_right_rotator = newMotorStats
                    0x09 -> lastStats.back_left_rotator = newMotorStats
                    0x0A -> lastStats.back_right_rotator = newMotorStats
                    else -> lastStats.middle_blade = newMotorStats
                }

            } else {
                motorStats.addCurrentSample(motor.currentAvgArg.toInt())
                motorStats.saveDriverTemp(motor.driverTemperatureArg)
                motorStats.saveMotorTemp(motor.motorTemperatureArg)
            }
        }

        fun parseBladeError(not: Syslog.BladeError) {
            // Left and right blade stop flags are counted both in the window and in the
            // whole-report stats; any other index is counted only in the window's middle_blade.
            when (not.indexArg) {
                0x01.toByte() -> { // LEFT_ID
                    if (lastStats.left_blade == null)
                        lastStats.left_blade = GenericMotorStats()

                    if (samples.stats.left_blade == null)
                        samples.stats.left_blade = GenericMotorStats()

                    parseMotorError(not.stop_flagsArg, lastStats.left_blade!!)
                    parseMotorError(not.stop_flagsArg, samples.stats.left_blade!!)
                }
                0x02.toByte() -> { // RIGHT_ID
                    if (lastStats.right_blade == null)
                        lastStats.right_blade = GenericMotorStats()

                    if (samples.stats.right_blade == null)
                        samples.stats.right_blade = GenericMotorStats()

                    parseMotorError(not.stop_flagsArg, lastStats.right_blade!!)
                    parseMotorError(not.stop_flagsArg, samples.stats.right_blade!!)
                }
                else -> {
                    if (lastStats.middle_blade == null)
                        lastStats.middle_blade = GenericMotorStats()

                    parseMotorError(not.stop_flagsArg, lastStats.middle_blade!!)
                }
            }
        }

        // A wheel error carries flags for both wheels. Each side is counted in the window and in
        // the whole-report stats, and the stats objects are created on first use.
        fun parseWheelError(not: Syslog.WheelError) {
            if (lastStats.left_wheel == null)
                lastStats.left_wheel = GenericMotorStats()

            if (samples.stats.left_wheel == null)
                samples.stats.left_wheel = GenericMotorStats()

            parseMotorError(not.lstop_flagsArg, lastStats.left_wheel!!)
            parseMotorError(not.lstop_flagsArg, samples.stats.left_wheel!!)

            if (lastStats.right_wheel == null)
                lastStats.right_wheel = GenericMotorStats()

            if (samples.stats.right_wheel == null)
                samples.stats.right_wheel = GenericMotorStats()

            parseMotorError(not.rstop_flagsArg, lastStats.right_wheel!!)
            parseMotorError(not.rstop_flagsArg, samples.stats.right_wheel!!)
        }

        try {
            for (not in notifications) {
                when (not) {
                    is Syslog.Datetime -> {
                        datetime = not.datetimeArg.toLong()
                        timestamp = not.timestampArg
                    }

                    is Syslog.Measures -> {
                        // battery is taken from the first Measures of a window, while it is still
                        // 0: lastState is replaced by a fresh MeasureReport holding it, and later
                        // Measures only raise the maxima. A Measures with battery 0 leaves it at
                        // 0, so the next one replaces lastState again.
                        if (lastState.battery.toInt() == 0)
                            lastState = MeasureReport().apply { battery = not.batteryArg }

                        // Each temperature field keeps the highest value seen in the window.
                        lastState.max_left_motor_temperature = max(lastState.max_left_motor_temperature, not.left_motor_temperatureArg.toInt())
                        lastState.max_right_motor_temperature = max(lastState.max_right_motor_temperature, not.right_motor_temperatureArg.toInt())
                        lastState.max_blade_motor_temperature = max(lastState.max_blade_motor_temperature, not.blade_motor_temperatureArg.toInt())
                        lastState.max_left_driver_temperature = max(lastState.max_left_driver_temperature, not.left_driver_temperatureArg.toInt())
                        lastState.max_right_driver_temperature = max(lastState.max_right_driver_temperature, not.right_driver_temperatureArg.toInt())
                        lastState.max_blade_driver_temperature = max(lastState.max_blade_driver_temperature, not.blade_driver_temperatureArg.toInt())
                    }

                    is Syslog.Shutdown -> {
                        saveCurrentStatus()

                        // A shutdown closes the window and opens an event with state 0 in the
                        // current area.
                        lastEvent = Event(ntf_code = not.code.toInt(), state = 0, timestamp = getTimeOffset(not.timestampArg).toInt(), areaIndex = getArea())
                    }

                    is Syslog.State -> {
                        if (not.state_codeArg.toInt() !in INVALID_SYSLOG_STATEs) {
                            val event = lastEvent
                            // A State equal to the open event's state opens no new event; it only
                            // moves that event's timestamp to the latest report. Example: states
                            // 3, 3, 4 give one event for 3, timestamped at the second report, then
                            // one event for 4.
                            if (event != null && not.state_codeArg.toInt() == event.state) {
                                event.timestamp = getTimeOffset(not.timestampArg).toInt()
                            } else {
                                saveCurrentStatus()

                                // State 8 events always use area 256, the same value used before
                                // any Start.
                                if (not.state_codeArg.toInt() == 8) {
                                    lastEvent = Event(
                                        measure = lastState,
                                        ntf_code = not.code.toInt(),
                                        state = not.state_codeArg.toInt(),
                                        timestamp = getTimeOffset(not.timestampArg).toInt(),
                                        areaIndex = 256
                                    )
                                }
                                else {
                                    // Each new state-6 event adds one to the report's
                                    // no_signal_count, which is treated as 0 while null.
                                    if (not.state_codeArg.toInt() == 6) {
                                        samples.stats.generic_errors.no_signal_count = (samples.stats.generic_errors.no_signal_count ?: 0) + 1
                                    }

                                    lastEvent = Event(
                                        measure = lastState,
                                        ntf_code = not.code.toInt(),
                                        state = not.state_codeArg.toInt(),
                                        timestamp = getTimeOffset(not.timestampArg).toInt(),
                                        areaIndex = getArea()
                                    )
                                }
                            }
                        }
                    }

                    is Syslog.Rain -> {
                        // Rain always closes the open event and opens a new one, even after a rain
                        // event with the same detection value.
                        saveCurrentStatus()

                        val rainState = if (not.detectArg.toInt() != 0) 9999 else 9998

                        lastEvent = Event(
                            measure = lastState,
                            ntf_code = not.code.toInt(),
                            state = rainState,
                            timestamp = getTimeOffset(not.timestampArg).toInt(),
                            areaIndex = getArea()
                        )
                    }

                    is Syslog.Start -> {
                        lastStart = Start(0, getTimeOffset(not.timestampArg).toInt(), not.area_indexArg.toInt())
                        // A Start opens no event; it sets the area for later events and moves the
                        // open event into that area.
                        lastEvent?.areaIndex = lastStart!!.areaIndex
                    }

                    is Syslog.Halt -> {
                        // The halt message is decoded with asText, which trims NUL padding.
                        addEventAsError(not, not.timestampArg, message = not.messageArg.asText())
                    }

                    is Syslog.Failure -> {
                        Timber.tag(TAG).d("Syslog.Failure -> ${not.error_codeArg}")
                        // A first-level failure closes the window and opens an error event. CAN
                        // errors 1004 and 1003 are only counted, in both the window and the
                        // report, with no event. Any other code counts as an error and becomes an
                        // error sub-event of the open event.
                        if (not.error_codeArg.toInt() in FIRST_LEVEL_FAILURE) {
                            saveCurrentStatus()

                            samples.stats.generic_errors.total_error_count++

                            lastEvent = Event(
                                ntf_code = not.code.toInt(),
                                state = not.error_codeArg.toInt(),
                                timestamp = getTimeOffset(not.timestampArg).toInt(),
                                error = true
                            )
                        } else {
                            when (not.error_codeArg.toInt()) {
                                1004 -> {
                                    samples.stats.temp_error.can_errors.can1_count++
                                    lastStats.temp_error.can_errors.can1_count++
                                }

                                1003 -> {
                                    samples.stats.temp_error.can_errors.can0_count++
                                    lastStats.temp_error.can_errors.can0_count++
                                }

                                else -> {
                                    samples.stats.generic_errors.total_error_count++
                                    addEventAsError(not, not.timestampArg)
                                }
                            }
                        }
                    }

                    is Syslog.FailedCharge -> {
                        // A failed charge is counted and opens a new event with code 9992 from
                        // findErrorCode; error = true is not passed for it.
                        samples.stats.temp_error.failed_charge_count++

                        saveCurrentStatus()

                        lastEvent = Event(
                            ntf_code = not.code.toInt(),
                            state = findErrorCode(not),
                            timestamp = getTimeOffset(not.timestampArg).toInt()
                        )
                    }

                    is Syslog.WheelError -> {
                        // The sub-event keeps the raw left and right stop flags, while
                        // parseWheelError turns them into counters.
                        addEventAsError(not, not.timestampArg, motors = MotorsStopFlags(not.lstop_flagsArg, not.rstop_flagsArg))
                        parseWheelError(not)
                    }

                    is Syslog.PositionError -> {
                        addEventAsError(not, not.timestampArg)
                    }

                    is Syslog.BatteryState -> {
                        // stateArg may be null, in which case neither check matches. State 9
                        // counts as battery hot with sub-event 9988, and state 11 as overvoltage
                        // with 9966; other states are ignored.
                        if (not.stateArg?.toInt() == 9) {
                            lastStats.temp_error.battery_hot_count++
                            samples.stats.temp_error.battery_hot_count++

                            addEventAsError(not, not.timestampArg, 9988)
                        }

                        if (not.stateArg?.toInt() == 11) {
                            lastStats.temp_error.battery_overvoltage_count++
                            samples.stats.temp_error.battery_overvoltage_count++

                            addEventAsError(not, not.timestampArg, 9966)
                        }
                    }

                    is Syslog.Lift -> {
                        addEventAsError(not, not.timestampArg)

                        lastStats.temp_error.lift_count++
                        samples.stats.temp_error.lift_count++
                    }

                    is Syslog.BladeError -> {
                        // The blade index picks which MotorsStopFlags field carries the flags;
                        // indexes other than 1 and 2 go to middleBlade, as in parseBladeError.
                        val motors: MotorsStopFlags?

                        when (not.indexArg) {
                            0x01.toByte() -> {
                                motors = MotorsStopFlags(leftBlade = not.stop_flagsArg)
                            }
                            0x02.toByte() -> {
                                motors = MotorsStopFlags(rightBlade = not.stop_flagsArg)
                            }
                            else-> {
                                motors = MotorsStopFlags(middleBlade = not.stop_flagsArg)
                            }
                        }

                        addEventAsError(not, not.timestampArg, motors = motors)
                        parseBladeError(not)
                    }

                    is Syslog.HighGrassError -> {
                        // High grass is only counted; no sub-event is added.
                        lastStats.temp_error.high_grass_count++
                        samples.stats.temp_error.high_grass_count++
                    }

                    is Syslog.Tilt -> {
                        addEventAsError(not, not.timestampArg)

                        lastStats.temp_error.tilt_count++
                        samples.stats.temp_error.tilt_count++
                    }

                    is Syslog.RotationSlip -> {
                        addEventAsError(not, not.timestampArg)
                    }

                    is Syslog.BlockedOnWire -> {
                        addEventAsError(not, not.timestampArg)

                        lastStats.temp_error.blocked_on_wire_count++
                        samples.stats.temp_error.blocked_on_wire_count++
                    }

                    is Syslog.PushOnCharge -> {
                        // Push-on-charge, BLE tag, blocked-on-wire, lift and tilt counts go to
                        // both the window and the report; loop, bump, current bump, rapid return
                        // and wire slip counts go to the window only.
                        addEvent(not, not.timestampArg)

                        lastStats.generic_errors.push_on_charge_count++
                        samples.stats.generic_errors.push_on_charge_count++
                    }

                    is Syslog.Loop -> {
                        addEvent(not, not.timestampArg)

                        lastStats.generic_errors.loop_count++
                    }

                    is Syslog.Navigator -> {
                        // Only navigator states 6 and 8 are recorded, as sub-events 9977 and 9981;
                        // state 6 also counts a wire slip in the window.
                        when (not.stateArg.toInt()) {
                            6 -> {
                                addEvent(not, not.timestampArg, 9977)

                                lastStats.generic_errors.wire_slip_count++
                            }

                            8 -> {
                                addEvent(not, not.timestampArg, 9981)
                            }
                        }
                    }

                    is Syslog.RapidReturn -> {
                        addEvent(not, not.timestampArg)

                        lastStats.generic_errors.smart_arrow_count++
                    }

                    is Syslog.Bump -> {
                        addEvent(not, not.timestampArg)

                        lastStats.generic_errors.bump_count++
                    }

                    is Syslog.CurrentBump -> {
                        addEvent(not, not.timestampArg)

                        lastStats.generic_errors.smart_bump_count++
                    }

                    is Syslog.CompassError -> {
                        addEvent(not, not.timestampArg)
                    }

                    is Syslog.AirMarker -> {
                        addEvent(not, not.timestampArg, 9967)
                    }

                    is Syslog.Signal -> {
                        // Each coil keeps the window's lowest minimum, its highest maximum and a
                        // sum of maxima that is averaged at save time. Example: two samples with
                        // left maxima 40 and 60 give max 60 and max_avg 50.
                        if (null == lastStats.signal) {
                            lastStats.signal = SignalStats()
                        }

                        lastStats.signal!!.left_coil.min = min(lastStats.signal!!.left_coil.min, not.lrssi_minArg.toInt())
                        lastStats.signal!!.left_coil.max = max(lastStats.signal!!.left_coil.max, not.lrssi_maxArg.toInt())
                        lastStats.signal!!.left_coil.max_avg = lastStats.signal!!.left_coil.max_avg + not.lrssi_maxArg.toInt()

                        lastStats.signal!!.right_coil.min = min(lastStats.signal!!.right_coil.min, not.rrssi_minArg.toInt())
                        lastStats.signal!!.right_coil.max = max(lastStats.signal!!.right_coil.max, not.rrssi_maxArg.toInt())
                        lastStats.signal!!.right_coil.max_avg = lastStats.signal!!.right_coil.max_avg + not.rrssi_maxArg.toInt()

                        signalSamples++
                    }

                    is Syslog.WireMarker -> {
                        addEvent(not, not.timestampArg)
                    }

                    is Syslog.BleTag -> {
                        addEvent(not, not.timestampArg)

                        lastStats.generic_errors.amico_device_count++
                        samples.stats.generic_errors.amico_device_count++
                    }

                    is Syslog.UnBlock -> {
                        addEvent(not, not.timestampArg)
                    }

                    is Syslog.StopPressed -> {
                        addEvent(not, not.timestampArg)
                    }

                    is Syslog.Path -> {
                        addEvent(not, not.timestampArg)
                    }

                    is Syslog.PathAbort -> {
                        addEvent(not, not.timestampArg)
                    }

                    is Syslog.Currents -> {
                        // A Currents sample feeds the left wheel, right wheel and middle blade
                        // stats, creating any that are missing.
                        if (lastStats.left_wheel == null) {
                            lastStats.left_wheel = GenericMotorStats()
                        }

                        if (lastStats.right_wheel == null) {
                            lastStats.right_wheel = GenericMotorStats()
                        }

                        if (lastStats.middle_blade == null) {
                            lastStats.middle_blade = GenericMotorStats()
                        }

                        lastStats.left_wheel?.addCurrentSample(not.left_motor_avgArg.toInt())
                        lastStats.right_wheel?.addCurrentSample(not.right_motor_avgArg.toInt())
                        lastStats.middle_blade?.addCurrentSample(not.blade_motor_avgArg.toInt())
                    }

                    is Syslog.GsmCarrier -> {
                        // The first sample seeds both the dBm and the carrier BaseStats from its
                        // own values. Later samples widen min and max and add to avg, which
                        // saveCurrentStatus divides by gsmSamples.
                        if (null == lastStats.gsmStats) {
                            lastStats.gsmStats = GsmStats(
                                BaseStats(not.dbmArg.toInt(), not.dbmArg.toInt(), not.dbmArg.toInt()),
                                BaseStats(not.carrierArg.toInt(), not.carrierArg.toInt(), not.carrierArg.toInt())
                            )
                        } else {
                            lastStats.gsmStats!!.connection.min = min(lastStats.gsmStats!!.connection.min, not.carrierArg.toInt())
                            lastStats.gsmStats!!.connection.max = max(lastStats.gsmStats!!.connection.max, not.carrierArg.toInt())
                            lastStats.gsmStats!!.connection.avg = lastStats.gsmStats!!.connection.avg + not.carrierArg.toInt()

                            lastStats.gsmStats!!.dbm.max = max(lastStats.gsmStats!!.dbm.max, not.dbmArg.toInt())
                            lastStats.gsmStats!!.dbm.min = min(lastStats.gsmStats!!.dbm.min, not.dbmArg.toInt())
                            lastStats.gsmStats!!.dbm.avg = lastStats.gsmStats!!.dbm.avg + not.dbmArg.toInt()
                        }

                        gsmSamples++
                    }

                    is Syslog.GpsFix -> {
                        // GPS fix counts follow the same pattern: seeded by the first sample, then
                        // bounded and summed, and averaged at save time.
                        if (null == lastStats.gpsStats) {
                            lastStats.gpsStats = BaseStats(not.fixCount.toInt(), not.fixCount.toInt(), not.fixCount.toInt())
                        } else {
                            lastStats.gpsStats!!.avg = lastStats.gpsStats!!.avg + not.fixCount.toInt()
                            lastStats.gpsStats!!.min = min(lastStats.gpsStats!!.min, not.fixCount.toInt())
                            lastStats.gpsStats!!.max = max(lastStats.gpsStats!!.max, not.fixCount.toInt())
                        }

                        gpsSamples++
                    }

                    is Syslog.MotorCode -> {
                        Timber.tag(TAG).d("MOTOR - CODE: ${not.codeArg}")
                        // Motor info is merged by index: a code or serial for an index already
                        // listed updates that entry; otherwise a new entry is added with only that
                        // field.
                        val motor = motorsInfo.find {
                            it.index == not.indexArg
                        }

                        if (motor != null) {
                            motor.motor_code = not.codeArg.toInt()
                        } else {
                            motorsInfo.add(MotorInfo(not.indexArg, not.codeArg.toInt()))
                        }
                    }

                    is Syslog.MotorSerial -> {
                        Timber.tag(TAG).d("MOTOR - SERIAL: ${not.serialArg}")
                        val motor = motorsInfo.find {
                            it.index == not.indexArg
                        }

                        if (motor != null) {
                            motor.motor_serial = not.serialArg
                        } else {
                            motorsInfo.add(MotorInfo(not.indexArg, motor_serial = not.serialArg))
                        }
                    }

                    is Syslog.AreaCompleted -> {
                        // Only completion code 2 closes the window and opens an event 9963.
                        when (not.complete_codeArg.toInt()) {
                            2 -> {
                                saveCurrentStatus()

                                lastEvent = Event(
                                    ntf_code = not.code.toInt(),
                                    state = 9963,
                                    timestamp = getTimeOffset(not.timestampArg).toInt(),
                                    areaIndex = getArea()
                                )
                            }
                        }
                    }

                    is Syslog.WorkFinished -> {
                        // Finish code 1 opens an event 9961 and finish code 2 an event 9962, while
                        // other codes are ignored; the two checks cannot both match.
                        when (not.finishCodeArg.toInt()) {
                            1 -> {
                                saveCurrentStatus()

                                lastEvent = Event(
                                    ntf_code = not.code.toInt(),
                                    state = 9961,
                                    timestamp = getTimeOffset(not.timestampArg).toInt(),
                                    areaIndex = getArea()
                                )
                            }
                        }

                        when (not.finishCodeArg.toInt()) {
                            2 -> {
                                saveCurrentStatus()

                                lastEvent = Event(
                                    ntf_code = not.code.toInt(),
                                    state = 9962,
                                    timestamp = getTimeOffset(not.timestampArg).toInt(),
                                    areaIndex = getArea()
                                )
                            }
                        }
                    }

                    is Syslog.Keyboard -> {
                        // Keys 0 and 1 become sub-events 9954 and 9953; a null or other key adds
                        // nothing.
                        when (not.keyArg?.toInt()) {
                            0 -> {
                                addEvent(not, not.timestampArg, 9954)
                            }

                            1 -> {
                                addEvent(not, not.timestampArg, 9953)
                            }
                        }
                    }

                    is Syslog.BackendCommand -> {
                        // Each listed backend command value maps to its own sub-event code;
                        // unlisted or null commands are ignored.
                        when (not.commandArg?.toInt()) {
                            87 -> {
                                addEvent(not, not.timestampArg, 9960)
                            }
                            83 -> {
                                addEvent(not, not.timestampArg, 9955)
                            }
                            127 -> {
                                addEvent(not, not.timestampArg, 9959)
                            }
                            115 -> {
                                addEvent(not, not.timestampArg, 9958)
                            }
                            114 -> {
                                addEvent(not, not.timestampArg, 9957)
                            }
                            75 -> {
                                addEvent(not, not.timestampArg, 9956)
                            }
                        }
                    }

                    is Syslog.RtcRestarted -> {
                        // These counters are nullable and treated as 0 while null, so the first
                        // increment stores 1.
                        lastStats.generic_errors.rtc_restart_count = (lastStats.generic_errors.rtc_restart_count ?: 0) + 1
                        samples.stats.generic_errors.rtc_restart_count = (samples.stats.generic_errors.rtc_restart_count ?: 0) + 1
                    }

                    is Syslog.RtcStopped -> {
                        lastStats.generic_errors.rtc_stopped_count = (lastStats.generic_errors.rtc_stopped_count ?: 0) + 1
                        samples.stats.generic_errors.rtc_stopped_count = (samples.stats.generic_errors.rtc_stopped_count ?: 0) + 1
                    }

                    is Syslog.Chasm -> {
                        addEvent(not, not.timestampArg, 9968)

                        lastStats.generic_errors.chams_count = (lastStats.generic_errors.chams_count ?: 0) + 1
                        samples.stats.generic_errors.chams_count = (samples.stats.generic_errors.chams_count ?: 0) + 1
                    }

                    is Syslog.NoGrass -> {
                        addEvent(not, not.timestampArg, 9969)

                        lastStats.generic_errors.no_grass_count = (lastStats.generic_errors.no_grass_count ?: 0) + 1
                        samples.stats.generic_errors.no_grass_count = (samples.stats.generic_errors.no_grass_count ?: 0) + 1
                    }

                    is Syslog.WorkUntil -> {
                        addEvent(not, not.timestampArg, 9964)
                    }

                    is Syslog.ChargeUntil -> {
                        addEvent(not, not.timestampArg, 9965)
                    }

                    is Syslog.BatteryCurrent -> {
                        // Battery current, battery voltage and per-motor samples raise docVersion
                        // to 2. Voltage overwrites the window's battery every time, unlike
                        // Measures, which sets it only while it is 0.
                        setDocVersion(2)

                        lastState.battery_current = not.current_avgArg.toInt()
                    }

                    is Syslog.BatteryVoltage -> {
                        setDocVersion(2)

                        lastState.battery = not.batteryArg.toInt()
                    }

                    is Syslog.Motor -> {
                        setDocVersion(2)

                        parseMotorData(not)
                    }
                }
            }

            // Closes the last open event. If an exception stops the loop, this step is skipped and
            // the partial report is returned without that event.
            saveCurrentStatus()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return samples
    }

    /**
     * Turns a day count since 1 January 2000 and a file index into a name of the form
     * YYDDDIII.LOG: two-digit year offset, three-digit day of year, then three-digit index.
     * Example: date 31 and index 7 fall on 1 February 2000, day 32, giving "00032007.LOG".
     */
    private fun getFilenameFromString(date: Short, progressive: Short): String {
        // Month 0 is January, since Calendar months start at 0; the calendar uses the default time
        // zone.
        val cal = GregorianCalendar(2000, 0, 1, 0, 0, 0)
        cal.time = Date(cal.time.time + date.toLong() * 86400 * 1000L)
        val filename = String.format("%02d%03d%03d.LOG", cal.get(Calendar.YEAR)-2000, cal.get(Calendar.DAY_OF_YEAR), progressive)
        Timber.tag("PARSER").d("START FILE -> " + filename + " " + cal.get(Calendar.YEAR) + " - " + cal.get(Calendar.DAY_OF_YEAR))
        return filename
    }

    private fun getTimeOffset(tm: Long): Long {
        // Converts a notification timestamp to absolute time: the gap since the Datetime's
        // timestamp is divided by 1000 and added to its datetime. Example: datetime 5000,
        // timestamp 120000 and tm 123500 give 5000 + 3500 / 1000 = 5003, with the remainder
        // dropped. Before any Datetime, both are 0, so the result is tm / 1000.
        return this.datetime + (tm - this.timestamp)/1000
    }

    /**
     * Turns milliseconds counted from 1 January 2000 into epoch milliseconds by adding the epoch
     * time of that date in the default time zone, then subtracts the zone's DST saving when the
     * result falls in daylight time.
     */
    private fun normalizeDate(date: Long): Long {
        var date = date
        val cal = GregorianCalendar(2000, 0, 1, 0, 0, 0)
        val offset = cal.timeInMillis
        date += offset
        val tz = TimeZone.getDefault()
        if (tz.inDaylightTime(Date(date)))
            date -= tz.dstSavings
        return date
    }

    /**
     * Reads syslog_state rows matching recordId into State objects, walking each cursor from its
     * first row and closing it afterwards.
     */
    fun getBatteryLogsRecords(db: SQLiteDatabase, recordId: String) {

        val tableNames = HashMap<String, Int>()

        tableNames["syslog_state"] = 38

        val result = mutableListOf<State>()

        for (tableName in tableNames.keys) {
            val ntfCursor = db.rawQuery("Select * from $tableName where recordId=?", arrayOf(recordId))

            if (ntfCursor != null && ntfCursor.count > 0) {
                ntfCursor.moveToFirst()

                val code = tableNames[tableName]

                while (!ntfCursor.isAfterLast) {
                    if (code != null) {
                        if (code == 38) {
                            result.add(State.fromCursor(ntfCursor))
                        }
                    }

                    ntfCursor.moveToNext()
                }

            }

            ntfCursor?.close()
        }

    }
}

/**
 * True when flag and value share any set bit. Example: flag 4 with value 0x06 is true, and flag 1
 * with 0x06 is false. Unlike the mask form below, a multi-bit flag needs only one of its bits.
 */
fun isFired(flag: Int, value: Byte): Boolean = (value.toInt() and flag) != 0

/**
 * Reads the buffer from index 0 up to its limit, decodes it as UTF-8 and trims NUL characters from
 * both ends. rewind first moves the position to 0, and get leaves it at the limit.
 */
internal fun ByteBuffer.asText(): String {
    val bytes = ByteArray(limit())
    rewind()
    get(bytes)
    val asText = String(bytes, Charsets.UTF_8)
    var rightPointer = asText.length - 1
    var leftPointer = 0
    var isReadingText = false
    // Trims NUL characters from both ends
    while (leftPointer <= rightPointer) {
        // The scan first moves leftPointer past leading NULs. At the first other character, it
        // switches to moving rightPointer back past trailing NULs, and it stops at the next other
        // character. NULs in the middle are kept. Example: NUL, A, B, NUL, NUL ends with left 1
        // and right 2, giving "AB". An all-NUL buffer ends with left past right, giving an empty
        // string.
        val checkPointer = if (isReadingText) rightPointer else leftPointer
        if (asText[checkPointer] == '\u0000') {
            if (isReadingText) {
                rightPointer--
            } else {
                leftPointer++
            }

        } else {
            if (!isReadingText) {
                isReadingText = true
            } else {
                break
            }
        }
    }

    return String.format("%s", asText.subSequence(leftPointer, rightPointer + 1))
}

/**
 * True only when every bit of this mask is set. For example 0x05 is fired for 0x07 but not for
 * 0x04.
 */
// Named apart on the JVM from isFired(flag, value), which has the same signature there.
@JvmName("isMaskFired")
internal fun Int.isFired(stopFlags: Byte): Boolean {
    return (stopFlags.toInt() and this) == this
}
