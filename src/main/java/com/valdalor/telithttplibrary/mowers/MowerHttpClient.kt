/*
 * Turns mower operations into portal command objects and sends them through helpers inherited from
 * TelitHttpClient. Results come back as Booleans, raw replies or lists unpacked from the reply.
 * Remote actions go out as "method.exec" commands that name a method on the thing keyed by the
 * imei, and reads use the "alarm.*", "location.history", "attribute.*" and "cdp.*" commands.
 * Multi-command setups are packed into KeepOutCmd or TeamSetupCmd and sent as one batch.
 * wakeUpMessagesMap is the mutable state these methods use, and it throttles refreshStatus per
 * imei.
 */
package com.valdalor.telithttplibrary.mowers

import android.os.SystemClock
import com.valdalor.telithttplibrary.TelitHttpClient
import com.valdalor.telithttplibrary.api.TelitHttpService
import com.valdalor.telithttplibrary.expired
import com.zaldetec.valdalor.commons.convertDateToISO
import com.zaldetec.valdalor.commons.definitions.CdpConnectionInfo
import com.zaldetec.valdalor.commons.definitions.HistoryAndSummaryRecord
import com.zaldetec.valdalor.commons.definitions.KeepOutCmd
import com.zaldetec.valdalor.commons.definitions.LocationsReplyData
import com.zaldetec.valdalor.commons.definitions.Point
import com.zaldetec.valdalor.commons.definitions.TeamSetupCmd
import com.zaldetec.valdalor.commons.definitions.TelitGenericReply
import com.zaldetec.valdalor.commons.definitions.TelitPortalCommand
import com.zaldetec.valdalor.commons.definitions.TelitPortalCommandParams
import com.zaldetec.valdalor.commons.definitions.TelitPortalGenericCommand
import com.zaldetec.valdalor.commons.definitions.ThingAttr
import com.zaldetec.valdalor.commons.definitions.TimelineRecord
import kotlinx.coroutines.delay
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

/**
 * Constructor arguments are handed unchanged to TelitHttpClient, which supplies service, login,
 * sessionId and the command helpers used throughout.
 */
class MowerHttpClient(
    service: TelitHttpService,
    appToken: String,
    appId: String?,
    thingKey: String?
) : TelitHttpClient(service, appToken, appId, thingKey), MowerInterface {

    private val lock = Object()

    companion object {
        // Throttle window for wake-up messages, in milliseconds: 1000 * 60 = 60000, so one minute.
        const val WAKE_UP_EXPIRED_TIME = 1000L * 60L
    }

    /**
     * Maps each imei to the SystemClock.uptimeMillis() value of its last wake-up. Entries are
     * written by registerWakeUp, dropped only by removeWakeUpRecord and read by
     * canSendWakeUpMessage.
     */
    private val wakeUpMessagesMap = mutableMapOf<String, Long>()

    /**
     * Sends "charge_until" as a method.exec command. The target time (weekday, hh, mm) goes in a
     * nested params object inside the outer params, which name the thing, the method, an
     * ackTimeout of 30 and the singleton flag. The result is whatever command(imei, …) returns.
     */
    override suspend fun chargeUntil(imei: String, day: Int, hh: Int, mm: Int): Boolean {
        val params = TelitPortalCommandParams(weekday = day, hh = hh, mm = mm)
        val paramsParams = TelitPortalCommandParams(
            thingKey = imei,
            method = "charge_until",
            ackTimeout = 30,
            singleton = true,
            params = params
        )
        val cmd = TelitPortalGenericCommand(command = "method.exec", params = paramsParams)
        return command(imei, TelitPortalCommand(cmd = cmd))
    }

    /**
     * Uses the same envelope as chargeUntil, but the nested params carry the area number instead
     * of a weekday.
     */
    override suspend fun workUntil(imei: String, area: Int, hh: Int, mm: Int): Boolean {
        val params = TelitPortalCommandParams(area = area, hh = hh, mm = mm)
        val paramsParams = TelitPortalCommandParams(
            thingKey = imei,
            method = "work_until",
            ackTimeout = 30,
            singleton = true,
            params = params
        )
        val cmd = TelitPortalGenericCommand(command = "method.exec", params = paramsParams)
        return command(imei, TelitPortalCommand(cmd = cmd))
    }

    /**
     * Parameterless method.exec commands such as this one, borderCut, chargeNow and tracePosition
     * differ only in the method name and carry no nested params.
     */
    override suspend fun workNow(imei: String): Boolean {
        val paramsParams = TelitPortalCommandParams(thingKey = imei,  method = "work_now", ackTimeout = 30, singleton = true)
        val cmd = TelitPortalGenericCommand(command = "method.exec", params = paramsParams)
        return command(imei, TelitPortalCommand(cmd = cmd))
    }

    override suspend fun borderCut(imei: String): Boolean {
        val paramsParams = TelitPortalCommandParams(thingKey = imei,  method = "border_cut", ackTimeout = 30, singleton = true)
        val cmd = TelitPortalGenericCommand(command = "method.exec", params = paramsParams)
        return command(imei, TelitPortalCommand(cmd = cmd))
    }

    override suspend fun chargeNow(imei: String): Boolean {
        val paramsParams = TelitPortalCommandParams(thingKey = imei, method = "charge_now", ackTimeout = 30, singleton = true)
        val cmd = TelitPortalGenericCommand(command = "method.exec", params = paramsParams)
        return command(imei, TelitPortalCommand(cmd = cmd))
    }

    override suspend fun setProfile(imei: String, profileIndex: Int): Boolean {
        // The profile index is the only nested parameter and is forwarded without a range check,
        // so any Int reaches the portal.
        val params = TelitPortalCommandParams(profile = profileIndex)
        val paramsParams = TelitPortalCommandParams(thingKey = imei, method = "set_profile", ackTimeout = 30, singleton = true, params = params)
        val cmd = TelitPortalGenericCommand(command = "method.exec", params = paramsParams)
        return command(imei, TelitPortalCommand(cmd = cmd))
    }

    override suspend fun tracePosition(imei: String): Boolean {
        val paramsParams = TelitPortalCommandParams(thingKey = imei, method = "trace_position", ackTimeout = 30, singleton = true)
        val cmd = TelitPortalGenericCommand(command = "method.exec", params = paramsParams)
        return command(imei, TelitPortalCommand(cmd = cmd))
    }

    /**
     * Returns false only while a stored wake-up time exists for the imei and expired(storedTime,
     * 60000) returns false. An imei with no entry can always be woken.
     */
    fun canSendWakeUpMessage(imei: String) : Boolean {
        wakeUpMessagesMap[imei]?.let {
            if(!expired(it, WAKE_UP_EXPIRED_TIME)) {
                return false
            }
        }
        return true
    }

    fun registerWakeUp(imei: String) {
        // Stores device uptime rather than wall-clock time, so changes to the system clock do not
        // shorten or extend the throttle.
        wakeUpMessagesMap[imei] = SystemClock.uptimeMillis()
    }

    /**
     * Dropping the entry lets the next refreshStatus send a wake-up at once, without waiting out
     * the window.
     */
    fun removeWakeUpRecord(imei: String) {
        wakeUpMessagesMap.remove(imei)
    }


    /**
     * Sends at most one wake-up per imei while the window is open. When throttled it returns true
     * without contacting the portal, so true does not mean a message was sent.
     */
    override suspend fun refreshStatus(imei: String): Boolean {
        if(canSendWakeUpMessage(imei)) {
            // The time is recorded before the call, so a failed wakeUp still blocks retries until
            // the window passes or removeWakeUpRecord is called.
            registerWakeUp(imei)
            return wakeUp(imei)
        }
        return true
    }



    /**
     * Reads the current value of the "robot_state" alarm and returns the reply unparsed, or null
     * when simpleCommand yields none.
     */
    override suspend fun currentStatus(imei: String): TelitGenericReply? {
        val alarmParams = TelitPortalCommandParams(thingKey = imei, key = "robot_state")
        val cmd = TelitPortalGenericCommand(command = "alarm.current", params = alarmParams)
        return simpleCommand(TelitPortalCommand(cmd = cmd))
    }

    override suspend fun history(imei: String, alarm: String, from: Date, to: Date): List<HistoryAndSummaryRecord>? {
        val fromIso = convertDateToISO(from, true)
        val toIso = convertDateToISO(to, true)
        val alarmParams = TelitPortalCommandParams(thingKey = imei, start = fromIso, end = toIso, key = alarm)
        val cmd = TelitPortalGenericCommand(command = "alarm.history", params = alarmParams)
        val reply = simpleCommand(TelitPortalCommand(cmd = cmd))

        // There are three outcomes. It returns null when there is no reply or the command failed,
        // an empty list when it succeeded but carried no params or values, and otherwise the
        // values in reply order.
        reply?.cmd?.let { portalCommand ->
            if(portalCommand.success) {
                return portalCommand.params?.values?.toList() ?: listOf()
            }
        }
        return null
    }

    /**
     * Asks for the alarm history over the last period with split = true, and the code below reads
     * the reply back as three parallel arrays: states, messages and timestamps.
     */
    override suspend fun timeline(imei: String, alarm: String, period: String): List<TimelineRecord>? {
        val alarmParams = TelitPortalCommandParams(
                thingKey = imei,
                key = alarm,
                split = true,
                last = period
        )
        val cmd = TelitPortalGenericCommand(command = "alarm.history", params = alarmParams)
        val reply = simpleCommand(TelitPortalCommand(cmd = cmd))

        // Returns null when there is no reply or success is false. On success, params and all
        // three arrays are dereferenced with !! and must be present.
        if(reply?.cmd != null && reply.cmd!!.success) {

            // Build the list of TimelineRecord
            val params = reply.cmd!!.params!!
            val messages = params.messages!!
            val states = params.states!!
            val timestamps = params.timestamps!!
            val timeline = mutableListOf<TimelineRecord>()
            // Zips by index over states, so messages and timestamps must hold at least as many
            // entries. For example, 3 states give records (states[0], messages[0], timestamps[0])
            // through index 2.
            for(i in states.indices) timeline.add(TimelineRecord(states[i], messages[i], timestamps[i]))
            return timeline.toList()
        }
        return null
    }

    /**
     * Uses the same request and result handling as history, but with the "alarm.summary" command
     * over an explicit date range.
     */
    override suspend fun summary(imei: String, alarm: String, from: Date, to: Date): List<HistoryAndSummaryRecord>? {
        val fromIso = convertDateToISO(from, true)
        val toIso = convertDateToISO(to, true)
        val alarmParams = TelitPortalCommandParams(thingKey = imei, start = fromIso, end = toIso, key = alarm)
        val cmd = TelitPortalGenericCommand(command = "alarm.summary", params = alarmParams)
        val reply = simpleCommand(TelitPortalCommand(cmd = cmd))

        reply?.cmd?.let { portalCommand ->
            if(portalCommand.success) {
                return portalCommand.params?.values?.toList() ?: listOf()
            }
        }
        return null
    }

    /**
     * This overload bounds the summary by a last-period string instead of start and end dates; its
     * null and empty-list cases match the date-range version.
     */
    override suspend fun summary(imei: String, alarm: String, period: String): List<HistoryAndSummaryRecord>? {
        val alarmParams = TelitPortalCommandParams(thingKey = imei, key = alarm, last = period)
        val cmd = TelitPortalGenericCommand(command = "alarm.summary", params = alarmParams)
        val reply = simpleCommand(TelitPortalCommand(cmd = cmd))

        reply?.cmd?.let { portalCommand ->
            if(portalCommand.success) {
                return portalCommand.params?.values?.toList() ?: listOf()
            }
        }
        return null
    }

    /**
     * Requests GNSS fixes between the two dates with showAll on and addresses off. The command
     * goes through locations() in the locations slot of TelitPortalCommand rather than cmd, and
     * locationHistory builds the identical request.
     */
    override suspend fun geoFenceHistory(imei: String, from: Date, to: Date) : LocationsReplyData? {
        val fromIso = convertDateToISO(from, true)
        val toIso = convertDateToISO(to, true)

        val locationsParams = TelitPortalCommandParams(
            thingKey = imei,
            start = fromIso,
            end = toIso,
            fixType = "gnss",
            showAll = true,
            showAddress = false
        )
        val cmd = TelitPortalGenericCommand(command = "location.history", params = locationsParams)
        val reply: TelitGenericReply? = locations(TelitPortalCommand(locations = cmd))
        // Null when there is no reply or the reply has no locations part.
        return reply?.locations?.params
    }

    override suspend fun locationHistory(imei: String, from: Date, to: Date) : LocationsReplyData? {
        val fromIso = convertDateToISO(from, true)
        val toIso = convertDateToISO(to, true)

        val locationsParams = TelitPortalCommandParams(
            thingKey = imei,
            start = fromIso,
            end = toIso,
            fixType = "gnss",
            showAll = true,
            showAddress = false
        )
        val cmd = TelitPortalGenericCommand(command = "location.history", params = locationsParams)
        val reply: TelitGenericReply? = locations(TelitPortalCommand(locations = cmd))
        return reply?.locations?.params
    }

    /**
     * Sends the same GNSS location request as locationHistory, bounded by the last-period string
     * instead of start and end dates.
     */
    override suspend fun lastLocationHistory(imei: String, last: String): LocationsReplyData? {

        val locationsParams = TelitPortalCommandParams(
            thingKey = imei,
            last = last,
            fixType = "gnss",
            showAll = true,
            showAddress = false
        )
        val cmd = TelitPortalGenericCommand(command = "location.history", params = locationsParams)
        val reply: TelitGenericReply? = locations(TelitPortalCommand(locations = cmd))
        return reply?.locations?.params
    }


    /**
     * Builds connection info in three dependent steps: thing.find for the creation date,
     * cdp.connection.find for the connection id and address, then cdp.usage.data.history for usage
     * over the range built below. It returns null if login, the connection lookup or the usage
     * query fails. A failed thing.find only leaves createdOn empty.
     */
    override suspend fun simInfo(imei: String): CdpConnectionInfo? {
        if (!login()) return null;

        var createdOn = ""
        val findThingParams = TelitPortalCommandParams(thingKey = imei)
        val findThingCmd = TelitPortalGenericCommand(command = "thing.find", params = findThingParams)
        simpleCommand(TelitPortalCommand(cmd = findThingCmd))?.cmd?.let {
            if(it.success) {
                it.params?.let {params ->
                    if(params.defName == "OE-Robot") {
                        createdOn = params.attrs?.created_on?.value ?: ""
                    } else {
                        createdOn = params.createdOn!!
                    }

                }
            }
        }

        val params = TelitPortalCommandParams(thingKey = imei)
        val cmd = TelitPortalGenericCommand(command = "cdp.connection.find", params = params)
        val reply = simpleCommand(TelitPortalCommand(cmd = cmd)) ?: return null

        // A missing cmd makes success null, which counts as failure just like false.
        if (reply.cmd?.success != true) return null

        // The id is required (!!), while locAddress may be null. dataUsage starts at 0.0 and is
        // filled in after the usage query.
        val connection = CdpConnectionInfo(
            id = reply.cmd!!.params!!.id!!,
            createdOn = createdOn,
            locAddress = reply.cmd!!.params!!.locAddress,
            dataUsage = 0.0
        )

        val from = GregorianCalendar()
        // Setting the day of month to 0 on a lenient GregorianCalendar rolls back to the last day
        // of the previous month, keeping the current time of day. For example, a moment on day 15
        // becomes the same time on the previous month's last day, and that is where the usage
        // query starts.
        from.set(Calendar.DATE, 0)

        // Records are requested newest first ("-sessionStartTime"); the order does not affect the
        // sum below.
        val simUsageParams = TelitPortalCommandParams(
            connectionId = connection.id,
            start = convertDateToISO(from.time, true),
            end = convertDateToISO(Date(), false),
            thingKey = imei,
            sort = "-sessionStartTime"
        )

        val simUsageCmd = TelitPortalGenericCommand(command = "cdp.usage.data.history", params = simUsageParams)

        val usageReply = simpleCommand(TelitPortalCommand(cmd = simUsageCmd))

        if (usageReply?.cmd?.success == true) {
            // Sums dataVolume over the records in this one reply when count is above 0, and gives
            // 0 otherwise. A missing records list also yields 0. Once success is true, params and
            // count must be present.
            val total = if (usageReply.cmd!!.params!!.count!! > 0) usageReply.cmd?.params?.records?.map {
                it.dataVolume
            }?.toFloatArray()?.sum() ?: 0f else 0f
            // The float total is divided by 1024.0; for example, records of 512 and 1536 give 2048
            // / 1024.0 = 2.0.
            connection.dataUsage = total / 1024.0
            return connection
        }

        return null
    }


    /**
     * Publishes clientId as the value of the attribute named attrName on the thing. Returns false
     * when there is no reply or no success flag.
     */
    override suspend fun setClient(imei: String, clientId: String, attrName: String): Boolean {
        val simUsageParams = TelitPortalCommandParams(
            thingKey = imei,
            key = attrName,
            value = clientId
        )
        val simUsageCmd = TelitPortalGenericCommand(command = "attribute.publish", params = simUsageParams)
        val reply = simpleCommand(TelitPortalCommand(cmd = simUsageCmd))
        return reply?.cmd?.success ?: false
    }

    /**
     * Each point becomes its own method.exec "keep_out" command with singleton false. All of them
     * share hh and mm and carry their list position as index.
     */
    override suspend fun keepOut(imei: String, hh: Int, mm: Int, points: List<Point>) : Boolean {

        val cmds = points.mapIndexed { index, entry ->
            val lat = entry.latitude
            val lng = entry.longitude
            // Any fractional part of the radius is dropped by toInt; for example, 12.7 is sent as
            // 12.
            val radius = entry.radius.toInt()
            val kpParams = TelitPortalCommandParams(
                thingKey = imei,
                method = "keep_out",
                ackTimeout = 30,
                singleton = false,
                hh = hh,
                mm = mm,
                index = index,
                radius = radius,
                latitude = lat,
                longitude = lng
            )
            TelitPortalGenericCommand(command = "method.exec", params = kpParams)
        }


        // At least one point is required, since cmds[0] throws on an empty list; only the first
        // five points are sent, mapped in order to point_0..point_4.
        val keepOutCmd = KeepOutCmd(
            point_0 = cmds[0],
            point_1 = cmds.getOrNull(1),
            point_2 = cmds.getOrNull(2),
            point_3 = cmds.getOrNull(3),
            point_4 = cmds.getOrNull(4)
        )
        // True means only that batchCommand returned a non-null reply; the per-point results are
        // not inspected.
        val reply = batchCommand(imei, keepOutCmd)
        return reply != null
    }

    /**
     * Compares the stored "robot_client<index>" attribute with clientUuid. It returns true on a
     * match, false on a mismatch or a failed command, and null when no reply arrives, so callers
     * can tell "not authorised" from "unknown". On success, params and value must be non-null.
     */
    override suspend fun isClientAutorized(imei: String, index: Int, clientUuid: String): Boolean? {
        // For example, index 2 reads the attribute "robot_client2".
        val varName = "robot_client" + index
        val currentStateParams = TelitPortalCommandParams(
                thingKey = imei,
                key = varName
        )
        val currentStateCmd = TelitPortalGenericCommand(command = "attribute.current", params = currentStateParams)
        val reply = simpleCommand(TelitPortalCommand(cmd = currentStateCmd))
        reply?.cmd?.let { portalCommand ->
            if(portalCommand.success) {
                return portalCommand.params!!.value!! == clientUuid
            } else {
                return false
            }
        }
        return null
    }

    /**
     * Fetches one page of "map_updates" attribute history with offset paging turned on. It returns
     * the reported count paired with the page values, or null if the reply is missing or failed,
     * or has no params or values. count must be present whenever values are.
     */
    private suspend fun getMapUpdatesByOffset(leader: String, last: String, offset: Int = 0): Pair<Int, List<HistoryAndSummaryRecord>>? {
        val historyParams = TelitPortalCommandParams(
                thingKey = leader,
                key = "map_updates",
                last = last,
                offset = offset,
                useOffset = true
        )

        val historyCmd = TelitPortalGenericCommand(command = "attribute.history", params = historyParams)
        val reply = simpleCommand(TelitPortalCommand(cmd = historyCmd))

        reply?.cmd?.let { portalCommand ->
            if (portalCommand.success) {
                portalCommand.params?.let { params ->
                    params.values?.let {
                        return Pair(params.count!!, it)
                    }
                }
            }
        }
        return null
    }

    /**
     * Collects every page from getMapUpdatesByOffset and flattens them into ThingAttr values. A
     * failed page ends the loop and returns what was gathered so far, so the result can be partial
     * or empty but is never null. The count in each page plays no part in stopping the loop.
     */
    override suspend fun loadMapUpdates(leader: String, last: String) : List<ThingAttr> {

        var reply : Pair<Int, List<HistoryAndSummaryRecord>>?
        var offset = 0
        val updates = mutableListOf<HistoryAndSummaryRecord>()

        reply = getMapUpdatesByOffset(leader, last, offset)

        // Paging stops when a page request returns null or an empty page; the offset advances by the records
        // received, e.g. pages of 100, 100 and 40 give offsets 0, 100, 200, 240.
        while (reply != null && reply.second.isNotEmpty()) {
            offset += reply.second.size
            updates.addAll(reply.second)
            reply = getMapUpdatesByOffset(leader, last, offset)
        }

        // Null value, ts or corrId fields become empty strings, so callers never see nulls in the
        // result.
        return updates.map { ThingAttr(value = it.value ?: "", ts = it.ts ?: "", corrdId = it.corrId ?: "") }

    }

    /**
     * Joins a team by publishing the leader key as this thing's "team_key" attribute; returns
     * false when there is no reply or no success flag.
     */
    override suspend fun addToTeam(leader: String, imei: String): Boolean {
        val teamKeyParams = TelitPortalCommandParams(
                thingKey = imei,
                key = "team_key",
                value = leader
        )

        val teamKeyCmd = TelitPortalGenericCommand(command = "attribute.publish", params = teamKeyParams)
        val reply = simpleCommand(TelitPortalCommand(cmd = teamKeyCmd))
        return reply?.cmd?.success ?: false
    }

    /**
     * Leaves the team by publishing "team_key" with a null value.
     */
    override suspend fun removeFromTeam(imei: String): Boolean {
        val teamKeyParams = TelitPortalCommandParams(
                thingKey = imei,
                key = "team_key",
                value = null
        )
        val teamKeyCmd = TelitPortalGenericCommand(command = "attribute.publish", params = teamKeyParams)
        val reply = simpleCommand(TelitPortalCommand(cmd = teamKeyCmd))
        return reply?.cmd?.success ?: false
    }

    /**
     * Publishes team_key, map_scale, map_width, map_latitude and map_longitude in one batch. The
     * integers are sent as decimal strings; for example, mapScale 5 becomes "5".
     */
    override suspend fun configureTeam(imei: String, teamLeader: String, mapScale: Int, mapWidht: Int, originLatitude: Int, originLongitude: Int) : Boolean {

        val teamKeyCmd = TelitPortalCommandParams(
                thingKey = imei,
                key = "team_key",
                value = teamLeader
        ).let { TelitPortalGenericCommand(command = "attribute.publish", params = it) }

        val mapScaleCmd = TelitPortalCommandParams(
                thingKey = imei,
                key = "map_scale",
                value = "$mapScale"
        ).let { TelitPortalGenericCommand(command = "attribute.publish", params = it) }

        val mapWidthCmd = TelitPortalCommandParams(
                thingKey = imei,
                key = "map_width",
                value = "$mapWidht"
        ).let { TelitPortalGenericCommand(command = "attribute.publish", params = it) }

        val originLatitudeCmd = TelitPortalCommandParams(
                thingKey = imei,
                key = "map_latitude",
                value = "$originLatitude"
        ).let { TelitPortalGenericCommand(command = "attribute.publish", params = it) }

        val originLongitudeCmd = TelitPortalCommandParams(
                thingKey = imei,
                key = "map_longitude",
                value = "$originLongitude"
        ).let { TelitPortalGenericCommand(command = "attribute.publish", params = it) }

        val batchCmd = TeamSetupCmd(
                leader = teamKeyCmd,
                mapScale = mapScaleCmd,
                mapWidht = mapWidthCmd,
                originLatitude = originLatitudeCmd,
                originLongitude = originLongitudeCmd
        )

        // Waits one second and then requires a successful login, because the batch is sent
        // straight to service with sessionId!! rather than through the command helpers.
        delay(1000);

        if(!login()) {
            return false
        }

        // Returns true when safeApiCall yields any non-null reply; the individual publish results
        // inside the batch are not checked.
        val reply = safeApiCall({ service.batchTeamSetup(sessionId!!, batchCmd).await() }, "")

        return reply != null
    }

    /**
     * Uses the same batch layout and send path as configureTeam, but stores the mower's own map
     * settings.
     */
    override suspend fun configureCloudMap(
            imei: String,
            mapScale: Int,
            mapWidht: Int,
            originLatitude: Int,
            originLongitude: Int
    ) : Boolean {

        // The map is keyed by the mower itself: map_key is set to its own imei. It fills the
        // leader slot of TeamSetupCmd, so team_key is not published here.
        val mapIdCmd = TelitPortalCommandParams(
                thingKey = imei,
                key = "map_key",
                value = imei
        ).let { TelitPortalGenericCommand(command = "attribute.publish", params = it) }

        val mapScaleCmd = TelitPortalCommandParams(
                thingKey = imei,
                key = "map_scale",
                value = "$mapScale"
        ).let { TelitPortalGenericCommand(command = "attribute.publish", params = it) }

        val mapWidthCmd = TelitPortalCommandParams(
                thingKey = imei,
                key = "map_width",
                value = "$mapWidht"
        ).let { TelitPortalGenericCommand(command = "attribute.publish", params = it) }

        val originLatitudeCmd = TelitPortalCommandParams(
                thingKey = imei,
                key = "map_latitude",
                value = "$originLatitude"
        ).let { TelitPortalGenericCommand(command = "attribute.publish", params = it) }

        val originLongitudeCmd = TelitPortalCommandParams(
                thingKey = imei,
                key = "map_longitude",
                value = "$originLongitude"
        ).let { TelitPortalGenericCommand(command = "attribute.publish", params = it) }

        val batchCmd = TeamSetupCmd(
                leader = mapIdCmd,
                mapScale = mapScaleCmd,
                mapWidht = mapWidthCmd,
                originLatitude = originLatitudeCmd,
                originLongitude = originLongitudeCmd
        )

        // Applies the same one-second pause and login requirement as configureTeam before the
        // batch is sent with sessionId!!.
        delay(1000);

        if(!login()) {
            return false
        }

        val reply = safeApiCall({ service.batchTeamSetup(sessionId!!, batchCmd).await() }, "")

        return reply != null
    }

}
