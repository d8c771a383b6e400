/*
 * Returns true when every default-firmware entry for the slave id has the given revision, and also
 * returns true when there are no entries.
 */
package selrovik.zaldetec.com.remote20.ktx

import com.valdalor.mowercontrollerlibrary.mower.profile.ProfileRepository

fun ProfileRepository.checkSlaveRevision(programId: Int, slaveId: String, slave_revision: Int): Boolean {
  val dependencies = getDefaultFirmware(programId).getDeviceFirmware(slaveId, programId)

  return dependencies.all { it.revision == slave_revision }
}
