/*
 * Declares suspend operations on one device, keyed by its imei string: control commands that
 * return a Boolean, queries that return nullable records, and team and cloud-map setup. Every
 * member must be called from a coroutine, and the interface keeps no state and sets no call order.
 * Several queries give alarm a default but place it before required parameters. To keep that
 * default, callers must name the later arguments, e.g. summary(imei, period = "1d") selects the
 * period overload and summary(imei, from = a, to = b) the date one.
 */
package com.valdalor.telithttplibrary.mowers

import com.zaldetec.valdalor.commons.definitions.CdpConnectionInfo
import com.zaldetec.valdalor.commons.definitions.HistoryAndSummaryRecord
import com.zaldetec.valdalor.commons.definitions.LocationsReplyData
import com.zaldetec.valdalor.commons.definitions.Point
import com.zaldetec.valdalor.commons.definitions.TelitGenericReply
import com.zaldetec.valdalor.commons.definitions.ThingAttr
import com.zaldetec.valdalor.commons.definitions.TimelineRecord
import java.util.Date

interface MowerInterface {

    /* ---- lawnmower control ---- */
    suspend fun chargeNow(imei: String): Boolean
    suspend fun workNow(imei: String): Boolean
    /**
     * chargeUntil takes a day plus hh and mm, and workUntil takes an area plus hh and mm. The
     * declarations themselves enforce no range on these numbers.
     */
    suspend fun chargeUntil(imei: String, day: Int, hh: Int, mm: Int): Boolean
    suspend fun workUntil(imei: String, area: Int, hh: Int, mm: Int): Boolean
    suspend fun keepOut(imei: String, hh: Int, mm: Int, points: List<Point>): Boolean
    suspend fun borderCut(imei: String): Boolean
    suspend fun setClient(imei: String, clientId: String, attrName: String): Boolean
    suspend fun setProfile(imei: String, profileIndex: Int): Boolean
    suspend fun simInfo(imei: String): CdpConnectionInfo?
    suspend fun tracePosition(imei: String): Boolean
    /**
     * The result is a nullable Boolean, so callers must handle null separately from false.
     */
    suspend fun isClientAutorized(imei: String, index: Int, clientUuid: String): Boolean?

    suspend fun timeline(
        imei: String,
        alarm: String = "robot_state",
        period: String = "1d"
    ): List<TimelineRecord>?


    suspend fun history(
        imei: String,
        alarm: String = "robot_state",
        from: Date,
        to: Date
    ): List<HistoryAndSummaryRecord>?

    suspend fun summary(
        imei: String,
        alarm: String = "robot_state",
        from: Date,
        to: Date
    ): List<HistoryAndSummaryRecord>?


    suspend fun summary(
        imei: String,
        alarm: String = "robot_state",
        period: String
    ): List<HistoryAndSummaryRecord>?
    suspend fun lastLocationHistory(imei: String, last: String): LocationsReplyData?
    suspend fun locationHistory(imei: String, from: Date, to: Date): LocationsReplyData?
    suspend fun geoFenceHistory(imei: String, from: Date, to: Date): LocationsReplyData?

    suspend fun currentStatus(imei: String): TelitGenericReply?

    suspend fun refreshStatus(imei: String): Boolean

    /**
     * Unlike most queries here, this one returns a non-null list. last defaults to "7d", the same
     * duration-string style as the "1d" default of timeline's period.
     */
    suspend fun loadMapUpdates(leader: String, last: String = "7d"): List<ThingAttr>

    /**
     * Takes the same map parameters as configureCloudMap, plus teamLeader.
     */
    suspend fun configureTeam(
        imei: String,
        teamLeader: String,
        mapScale: Int,
        mapWidht: Int,
        originLatitude: Int,
        originLongitude: Int
    ): Boolean

    /**
     * addToTeam needs the leader, while removeFromTeam takes only the imei.
     */
    suspend fun addToTeam(leader: String, imei: String): Boolean
    suspend fun removeFromTeam(imei: String): Boolean
    suspend fun configureCloudMap(
        imei: String,
        mapScale: Int,
        mapWidht: Int,
        originLatitude: Int,
        originLongitude: Int
    ): Boolean
}
