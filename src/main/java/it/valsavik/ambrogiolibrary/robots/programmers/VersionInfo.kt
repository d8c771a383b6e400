/*
 * Holds the program and hardware version fields, and derives validity from programId alone.
 */
package it.valsavik.ambrogiolibrary.robots.programmers

data class VersionInfo(
    val programId: Int,
    val programVariant: Int,
    val revision: Int,
    val hardwareId: Int,
    val hardwareRevision: Int,
    val flags: Int
) {
    /**
     * Only a programId of -1 makes this false; the other fields are never checked.
     */
    val isValid: Boolean
        get() = programId != -1
}
