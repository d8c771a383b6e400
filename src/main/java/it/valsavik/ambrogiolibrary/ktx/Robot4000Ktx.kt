/*
 * Extension commands for a Robot4000, sent over a BtClient's communication channel with a 5-second
 * timeout and cast to the expected response type. A null client or channel, or a response of
 * another type, gives no result: reset and run return nothing, BackendVersion returns -1 and
 * CheckPositionStatus returns NOT_SUPPORTED. The constants give supported version bounds.
 */
package it.valsavik.ambrogiolibrary.ktx

import com.zaldetec.valdalor.commons.definitions.protocols.am4000.common.protocols.Boot
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.MapFile
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v4.Backend

import it.valsavik.ambrogiolibrary.communication.BtClient
import it.valsavik.ambrogiolibrary.robots.modelli.Robot4000

const val MIN_SUPPORTED_PDB_VERSION: Int = 2
const val MAX_SUPPORTED_PDB_VERSION: Int = 5
const val MIN_SUPPORTED_BACKEND_VERSION: Int = 2

fun Robot4000.reset(client: BtClient?) {
    val response: Boot.Reset? =
        client?.communicationChannel?.command(
            protocolCommand = Boot.Reset(),
            timeoutS = 5
        ) as? Boot.Reset
}

fun Robot4000.run(client: BtClient?) {
    val response: Boot.Run? =
        client?.communicationChannel?.command(
            protocolCommand = Boot.Run(),
            timeoutS = 5
        ) as? Boot.Run
}

fun Robot4000.BackendVersion(client: BtClient?): Int {
    try {
        // Any exception from the command is printed and also gives -1.
        return (client?.communicationChannel?.command(
            protocolCommand = Backend.GetVersion(),
            timeoutS = 5
        ) as? Backend.GetVersion)?.versionRep?.toInt() ?: -1
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return -1
}

fun Robot4000.CheckPositionStatus(client: BtClient?): PositionStatus {
    val header: MapFile.QueryHeader? =
        client?.communicationChannel?.command(
            protocolCommand = MapFile.QueryHeader(),
            timeoutS = 5
        ) as? MapFile.QueryHeader

    // The checks run in order, so a header with origin latitude 0 reports MAP_NOT_INITIALIZES even
    // when the goal row is also 32767. Exceptions from command are not caught here.
    return header?.run {
        when {
            (origin_latitudeReps == 0) -> PositionStatus.MAP_NOT_INITIALIZES
            (origin_longitudeReps == 0) -> PositionStatus.MAP_NOT_INITIALIZES
            (goal_rowReps == 32767.toShort()) -> PositionStatus.POSITION_NOT_SETTLED
            (goal_colReps == 32767.toShort()) -> PositionStatus.POSITION_NOT_SETTLED

            else -> PositionStatus.POSITION_SETTLED
        }
    } ?: PositionStatus.NOT_SUPPORTED
}
