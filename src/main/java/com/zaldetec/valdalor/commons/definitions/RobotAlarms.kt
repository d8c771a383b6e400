/*
 * Groups a robot's optional alarm entries with constants for the alarm states.
 */
package com.zaldetec.valdalor.commons.definitions

/**
 * All entries default to null, and a null infinity_plan_status makes isInfinityPlan false.
 */
data class RobotAlarms(
    var data_th: ThingAlarm? = null,
    var robot_state: ThingAlarm? = null,
    var connection_state: ThingAlarm? = null,
    var infinity_plan_status: ThingAlarm? = null,
    var atomizer_state: ThingAlarm? = null
) {
    companion object {
        /**
         * isInfinityPlan compares against 1 and 4, which match ACTIVE and PENDING.
         */
        const val UNKNOWN = 0
        const val ACTIVE = 1
        const val EXPIRED = 2
        const val DEACTIVE = 3
        const val PENDING = 4
    }

    // True when the infinity plan alarm is active or pending
    fun isInfinityPlan(): Boolean =
        infinity_plan_status?.state == 1 || infinity_plan_status?.state == 4
}
