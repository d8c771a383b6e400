/*
 * Reads a robot's version through a Client, sending the short Version command first and falling
 * back to VersionEx when the reply marks the extended format.
 */
package it.valsavik.ambrogiolibrary.robots

import com.zaldetec.valdalor.commons.definitions.protocols.am4000.common.protocols.Boot

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.robots.programmers.VersionInfo

object RobotUtils {
    fun getVersionInfo(client: Client, retry: Int = 3): VersionInfo {
        val version = client.command(Boot.Version(), retry)
        val idRep = version?.idRep ?: throw Exception()
        // An idRep of -1 selects VersionEx; a null reply to either command throws a bare
        // Exception.
        return if (idRep == -1) {
            val versionEx = client.command(Boot.VersionEx(), retry) ?: throw Exception()
            val programId = versionEx.programId_Rep
            val programVariant = versionEx.programVariant_Rep
            val revision = versionEx.revision_Rep.toInt()
            val hardwareId = versionEx.hardwareId_Rep
            val hardwareRevision = versionEx.hardwareRevision_Rep
            val flags = versionEx.flags_Rep
            VersionInfo(programId, programVariant, revision, hardwareId, hardwareRevision, flags)
        } else {
            // Otherwise idRep is packed: 0x05030102 gives programId 5, id 3 and revision 258. The
            // id byte fills the variant and both hardware fields, and flags is 0.
            val id = getId(idRep)
            val revision = getRevision(idRep)
            val programId = getProgramId(idRep)
            VersionInfo(programId, id.toInt(), revision, id.toInt(), id.toInt(), 0)
        }
    }

    /**
     * Returns a signed Byte, so an id above 127 becomes negative after toInt; for example, 0xC8
     * gives -56.
     */
    private fun getId(version: Int): Byte {
        return (version shr 16 and 0xff).toByte()
    }

    private fun getProgramId(version: Int): Int {
        return version shr 24 and 0xff
    }

    private fun getRevision(version: Int): Int {
        return version and 0xffff
    }
}
