/*
 * Answers profile lookups through ProfileQueryHelper against the one ProfileDbHelper passed in at
 * construction. The lookups cover model info, whether a program id is known, default firmware and
 * which program ids are compatible with a board type.
 */
package com.valdalor.mowercontrollerlibrary.mower.profile

import it.valsavik.ambrogiolibrary.database.Firmware_DAO
import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileDbHelper
import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileQueryHelper
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Models
import it.valsavik.ambrogiolibrary.programmers.ProgramID

class ProfileRepository(private val db: ProfileDbHelper) {

    fun getModelInfo(programId: Int): Models {
        return ProfileQueryHelper.getMowerInfo(db, programId)
    }

    fun findRobotByProgramId(programId: Int): Boolean {
        // Reports true only when the same lookup used by getModelInfo gives a non-null result.
        return ProfileQueryHelper.getMowerInfo(db, programId) != null
    }

    fun getDefaultFirmware(programId: Int): Firmware_DAO {
        return ProfileQueryHelper.getMainFirmware(db, programId)
    }

    /**
     * For program ids in ROBOT4000_IDS or AM50F4_IDS, boardType is ignored and firmware is looked
     * up by program id alone. Any other id uses the board-type-specific main firmware query.
     */
    fun getDefaultFirmware(programId: Int, boardType: String): Firmware_DAO? {
        return if ((ProgramID.ROBOT4000_IDS + ProgramID.AM50F4_IDS).contains(programId)) {
            ProfileQueryHelper.getDefaultFirmwareForProgramId(db, programId)
        } else {
            ProfileQueryHelper.getMainFirmware(db, programId, boardType)
        }
    }

    fun getCompatibileProgramIds(boardType: String): IntArray {
        return ProfileQueryHelper.getMowersCompatibleWithBoardType(db.readableDatabase, boardType)
    }

}
