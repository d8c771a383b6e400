package it.valsavik.ambrogiolibrary.robots.interfaces

/**
 * Result of writing the factory serial to a robot.
 */
interface OnFactorySerialListener {
    fun onFactorySerialUpdated()

    fun onFactorySerialError()
}
