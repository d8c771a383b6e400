package it.valsavik.ambrogiolibrary.robots.programmers.config.nemo

/**
 * Records of the Nautilus (Nemo) memory: type, payload length, payload (big-endian).
 */
object NemoRecords {
    const val TYPE_PROGRAM_ID = 0x01

    /**
     * payload: program id (2 bytes).
     */
    data class ProgramId(val programId: Int)
}
