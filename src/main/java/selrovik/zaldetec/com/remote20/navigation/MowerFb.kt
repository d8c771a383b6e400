/*
 * Serializable record of one robot, holding its identifiers, credentials, team and revision data.
 * Its checks classify the robot by testing programId against id lists kept in ProgramID.
 */
package selrovik.zaldetec.com.remote20.navigation

import it.valsavik.ambrogiolibrary.programmers.ProgramID
import java.io.Serializable

data class MowerFb(
    var name: String = "New Robot",
    var boardserial: String? = "",
    var btAddress: String? = "",
    var modelType: String? = "",
    var password: String? = "0000",
    var programId: Int = 0,
    var imei: String? = "",
    var team: TeamData? = null,
    var revision: Int = 0,
    var timestamp: Long = 0L
) : Serializable {

    fun supportRemoteDisplay(): Boolean {
        return programId in (ProgramID.ROBOT4000_IDS + ProgramID.AM50F4_IDS + ProgramID.L60V2018_ids)

    }

    fun hasRemoteDisplay(): Boolean {
        return ProgramID.contain(ProgramID.ROBOT4000_NoDisplay_ids, programId)
    }

    fun supportZDefender(): Boolean {
        return programId in (ProgramID.ZDEFENDER_ids)

    }

    /**
     * Folds null and empty into null, so callers need one check: "" gives null, "A1" gives "A1".
     */
    fun boardSerialToString(): String? {
        return if (this.boardserial == null || this.boardserial!!.isEmpty()) {
            null
        } else {
            this.boardserial
        }
    }

    /**
     * True when programId is in the no-display list or in any of the three supported lists.
     */
    fun getRemoteDisplayAvailable(): Boolean {
        return hasRemoteDisplay() || supportRemoteDisplay()
    }


}
