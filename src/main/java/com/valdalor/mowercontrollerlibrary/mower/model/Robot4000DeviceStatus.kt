/*
 * Decodes a packed flag word, a dBm level and a GPS error code into indicator values for a
 * data-bound UI: booleans for base station, GSM, GPS and atomizer, drawable ids for the signal
 * icons, and a battery level. connectDetectable chooses between two readings. When it is true, GSM
 * and GPS presence come from flag bits and gpsError picks the GPS icon. When it is false, GSM
 * presence comes from a non-zero dbm, and GPS needs both GSM and a fix. Every value is derived
 * from constructor arguments, so new data needs a new instance.
 */
package com.valdalor.mowercontrollerlibrary.mower.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.valdalor.mowercontrollerlibrary.R
import kotlin.math.log2

class Robot4000DeviceStatus(
        val dbm: Int,
        private val gpsError: Int = 0,
        //!< Robot detected devices
        val flags: Int,
        private val connectDetectable: Boolean = false
) : BaseObservable(), DeviceStatus {

    /**
     * Connect device/HMI detected and online
     */
    private val connectDetectedAndOnline: Boolean =
            ((flags and (1 shl 2)) != 0 ||
            (flags and (1 shl 6)) != 0)

    /**
     * Requires both bit 0 and the online bit 6; hasGpsFix reads bit 0 alone.
     */
    private val gpsDetected: Boolean = (flags and (1 shl 0)) != 0 && (flags and (1 shl 6)) != 0 // GPS HW and Online
    private val atomizerDetected = (flags and (1 shl 10)) != 0
    
    val connectDetected: Boolean
        get() = if(connectDetectable){         (flags and (1 shl 6)) != 0} else true // Connect online

    @get:Bindable
    override val hasBaseStation: Boolean get() = (flags and (1 shl 9)) == 0 // inverted flag

    @get:Bindable
    override val hasGsm: Boolean
        get() {
            return if(connectDetectable) connectDetectedAndOnline else dbm != 0
        }


    @get:Bindable
    override val hasGps: Boolean
        get() = if (connectDetectable) gpsDetected else (hasGsm && hasGpsFix)

    @get:Bindable
    override val signal: Int
        get() = if(connectDetectable && !connectDetected){
            R.drawable.gsm_off
        }else if(!connectDetectable && dbm == 0){
            R.drawable.gsm_off
        } else dbmToPercent(dbm)

    @get:Bindable
    override val hasGpsFix: Boolean get() = (flags and 1) != 0

    /**
     * With connectDetectable, gpsError picks the icon: 1 to 200 means on, 201 to 999 means high
     * error, and exactly 1000 means not fixed. Zero, negative or larger codes fall through to the
     * hasGps on/off choice, as does every code when connectDetectable is false.
     */
    @get:Bindable
    override val gspSignal: Int
        get() = if (connectDetectable && gpsError <= 200 && gpsError > 0) R.drawable.gps_on
                    else if(connectDetectable && 201 <= gpsError && gpsError < 1000) R.drawable.gps_high_error
                    else if(connectDetectable && gpsError == 1000) R.drawable.gps_not_fixed
        else if (hasGps) R.drawable.gps_on else R.drawable.gps_off


    /**
     * Bit 5 means full. The mask covering bits 3 and 4 is tested through isSet before either
     * single bit.
     */
    override val battery: Int
        get() = if ((flags and (1 shl 5)) != 0) {
            100
        } else {
            if (flags.isSet(0x03 shl 3)) {
                75
            } else {
                if ((flags and (1 shl 4)) != 0) {
                    50
                } else {
                    if ((flags and (1 shl 3)) != 0) {
                        25
                    } else {
                        0
                    }
                }
            }
        }

    @get:Bindable
    override val hasAtomizer: Boolean
        get() = atomizerDetected

    /**
     * log2(2048.0) is 11, so this returns bits 11 to 13 as a value from 0 to 7.
     */
    @get:Bindable
    override val atomizerStatus: Int
        get() = (flags shr (log2(2048.0).toInt())) and 7

    /**
     * Maps dBm onto five bar icons, using -89 as the floor and a 24 dB span. For -77: scale 12,
     * 1200/24 = 50, 50/25 = 2, index 3, so gsm_75. At -65 and stronger the index clamps to
     * gsm_100. For -95: -600/24 = -25, then -1, index 0, so gsm_0.
     */
    private fun dbmToPercent(signal: Int): Int {
        if (signal == 0) {
            return R.drawable.gsm_off
        }

        val signalValues = intArrayOf(R.drawable.gsm_0, R.drawable.gsm_25, R.drawable.gsm_50, R.drawable.gsm_75, R.drawable.gsm_100)
        val signalScale = signal + 89
        val badsignalvalue = signalScale * 100 / 24
        val goodSignalValue = badsignalvalue / 25
        println("GSM SIGNAL $badsignalvalue - $goodSignalValue - ${Math.max(goodSignalValue, 1)}")
        val index = Math.max(goodSignalValue + 1, 0)

        return signalValues[Math.min(index, 4)]
    }

    companion object {
        const val DBM_MAX = -65 //dBm
        const val DBM_MIN = -89 //dBm
    }

}
