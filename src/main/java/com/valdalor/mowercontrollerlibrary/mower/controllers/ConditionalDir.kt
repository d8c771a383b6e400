package com.valdalor.mowercontrollerlibrary.mower.controllers

/**
 * A drive direction as the bump sensor whose simulated hit turns the robot that way (pin goes to
 * Backend.SimnulateBump).
 */
enum class ConditionalDir(val pin: Int) {
    RIGHT(1),
    LEFT(2),
}

/** 1 and -1 in the drive pattern turn right and left; any other value turns nowhere. */
fun Byte.toConditionalDir(): ConditionalDir? = when (this.toInt()) {
    1 -> ConditionalDir.RIGHT
    -1 -> ConditionalDir.LEFT
    else -> null
}
