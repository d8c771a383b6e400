package selrovik.zaldetec.com.remote20.bindingmodels

/**
 * Radio, positioning and battery readings a status can report.
 */
interface DeviceStatus {
    val battery: Int

    val gspSignal: Int

    val hasBaseStation: Boolean

    val hasGps: Boolean

    val hasGpsFix: Boolean

    val hasGsm: Boolean

    val signal: Int
}

// True when every bit of flag is set in this value.
fun Int.isSet(flag: Int): Boolean {
    // A zero flag always counts as set: 6.isSet(4) is true, 6.isSet(5) is false.
    return (this and flag) == flag
}

// The same test in the two-argument form the status classes call.
@JvmName("isSetIn")
fun isSet(value: Int, flag: Int): Boolean = value.isSet(flag)
