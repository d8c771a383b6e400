package it.valsavik.ambrogiolibrary.robots.programmers.interfaces

/**
 * Result of writing a saved configuration back to a robot.
 */
interface OnConfigurationRestoreListener {
    fun onConfigurationRestored()

    fun onConfigurationError()
}
