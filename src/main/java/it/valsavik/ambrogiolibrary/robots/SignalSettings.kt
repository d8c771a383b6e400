package it.valsavik.ambrogiolibrary.robots

/**
 * Perimeter signal settings of a robot: the channel, whether the air marker is on and whether the
 * robot works without border wire.
 */
data class SignalSettings(val channel: Int, val airMarker: Boolean, val noBorder: Boolean) {
    constructor(channel: Byte, airMarker: Boolean, noBorder: Boolean) : this(channel.toInt() and 0xFF, airMarker, noBorder)
}
