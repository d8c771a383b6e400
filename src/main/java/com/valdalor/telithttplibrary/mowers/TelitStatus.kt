package com.valdalor.telithttplibrary.mowers

import com.zaldetec.valdalor.commons.definitions.ThingAlarm

/**
 * Mower states; the ordinal is compared with the alarm state.
 */
enum class TelitStatus {
    /**
     * The order is load-bearing: expired and isStolen compare ThingAlarm.state with these
     * ordinals. Inserting or reordering entries changes both.
     */
    UNKNOWN,
    CHARGE,
    WORK,
    PAUSE,
    FAIL,
    NOSIGNAL,
    GOTOSTATION,
    GOTOAREA,
    BORDERCUT,
    EXPIRED,
    RENEWED
}

val ThingAlarm.expired: Boolean
    get() = run{
        this.state == TelitStatus.EXPIRED.ordinal
    }

// The same check called as a plain function
@JvmName("expiredOf")
fun getExpired(alarm: ThingAlarm): Boolean = alarm.expired
/**
 * True only when state is FAIL and msg is exactly "1012".
 */
val ThingAlarm.isStolen
    get() = (this.state == TelitStatus.FAIL.ordinal) && this.msg == "1012"
