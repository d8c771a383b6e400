package it.valsavik.ambrogiolibrary.ktx

import android.content.Context

/**
 * The name of the robot board with this CAN id.
 */
fun Context.getDeviceName(canId: Int): String = com.zaldetec.valdalor.commons.definitions.getDeviceName(this, canId)
