/*
 * Turns a robot's dBm value, GPS error and flag bits into booleans and drawable resource ids for
 * data binding. When connectDetectable is true, GSM and GPS presence come from flag tests and
 * gpsError picks the GPS icon. Otherwise, GSM presence means a non-zero dbm, and GPS requires both
 * GSM and a fix. Every input is a constructor val.
 */
package selrovik.zaldetec.com.remote20.bindingmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import kotlin.math.max
import kotlin.math.min

import selrovik.zaldetec.com.remote20.R

class Robot4000DeviceStatus(
    val dbm: Int,
    private val gpsError: Int = 0,
    val flags: Int,
    private val connectDetectable: Boolean = false
) : BaseObservable(), DeviceStatus {

    private val connectDetectedAndOnline = isSet(flags, 4) ||
            isSet(flags, 64)

    private val gpsDetected = isSet(flags, 1) && isSet(flags, 64)

    val connectDetected: Boolean
        get() = if (connectDetectable) {
            isSet(flags, 64)
        } else
            true

    override val hasGsm: Boolean
        @Bindable
        get() = if(connectDetectable) {
            connectDetectedAndOnline
        } else {
            dbm != 0
        }

    override val hasGps: Boolean
        @Bindable
        get() = if(connectDetectable) {
            gpsDetected
        } else {
            hasGsm && hasGpsFix
        }

    override val hasBaseStation: Boolean
        @Bindable
        get() = !isSet(flags, 512)

    override val gspSignal: Int
        @Bindable
        get() = when {
            // A gpsError of 0 or above 1000 falls through to the hasGps check, and so does any
            // value when connectDetectable is false.
            connectDetectable && gpsError in 1..200 -> R.drawable.gps_on
            connectDetectable && gpsError in 201..999 -> R.drawable.gps_high_error
            connectDetectable && gpsError == 1000 -> R.drawable.gps_not_fixed

            hasGps -> R.drawable.gps_on
            else -> R.drawable.gps_off
        }

    override val signal: Int
        @Bindable
        get() = when {
            connectDetectable && !connectDetected -> R.drawable.gsm_off
            !connectDetectable && dbm==0 -> R.drawable.gsm_off
            else -> dbmToPercent(dbm)
        }

    override val hasGpsFix: Boolean
        @Bindable
        get() = flags and 1 != 0

    /**
     * The checks run from the highest level down, so the first flag test that matches decides the
     * percentage.
     */
    override val battery: Int
        get() = when {
            isSet(flags, 32) -> 100
            isSet(flags, 24) -> 75
            isSet(flags, 16) -> 50
            isSet(flags, 8) -> 25
            else -> 0
        }

    // Maps the DBM_MIN..DBM_MAX range onto one of the signal drawables
    private fun dbmToPercent(signal: Int): Int {
        if (signal == 0)
            return R.drawable.gsm_off
        // For example, -77 dBm gives 12*100/24 = 50, and 50/25+1 = 3 selects gsm_75. At -95 the
        // scale is -25, which selects gsm_0.
        val scale = (signal - DBM_MIN) * 100 / (DBM_MAX - DBM_MIN)
        val drawables = intArrayOf(
            R.drawable.gsm_0,
            R.drawable.gsm_25,
            R.drawable.gsm_50,
            R.drawable.gsm_75,
            R.drawable.gsm_100
        )
        val index = max(scale / 25, 1)
        println("GSM SIGNAL ${scale} - ${scale/25} - ${index}")
        // The index is clamped to 0..4. For example, -60 gives 120/25+1 = 5, which is clamped to
        // gsm_100.
        return drawables[min(max(scale / 25 + 1, 0), 4)]
    }

    companion object {

        const val DBM_MIN = -89
        const val DBM_MAX = -65
    }

}
