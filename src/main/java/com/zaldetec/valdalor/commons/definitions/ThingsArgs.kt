package com.zaldetec.valdalor.commons.definitions

/**
 * The fields of a thing that thing.list asks the IoT portal to show: those ThingRobot reads.
 */
val thingsArgs = listOf(
    "createdOn", "key", "lastCommunication", "lastSeen", "locUpdated", "name", "storage",
    "varBillingPlanCode", "connected", "loc", "attrs", "alarms", "properties"
)

/**
 * True when the robot's available_functions value has the function's bit, e.g. ThingRobot.WORK_UNTIL.
 */
fun Int.isFnAvailable(function: Int): Boolean = this and function != 0
