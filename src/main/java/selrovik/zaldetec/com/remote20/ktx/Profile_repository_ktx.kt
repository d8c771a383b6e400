package selrovik.zaldetec.com.remote20.ktx

import selrovik.zaldetec.com.remote20.arch.repo.ProfileRepository

fun ProfileRepository.checkSlaveRevision(programId: Int, slaveId: String, slave_revision: Int): Boolean {
  val dependencies = getDefaultFirmware(programId).getDeviceFirmware(slaveId, programId)

  // An empty dependency list also returns true.
  return dependencies.all { it.revision == slave_revision }
}
