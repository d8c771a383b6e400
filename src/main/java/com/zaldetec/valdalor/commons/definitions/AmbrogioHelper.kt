/*
 * Maps CAN device ids and firmware file labels to display names, and to flags telling whether a
 * device is required. getDeviceName and isMandatoryDevice look only at the low 16 bits of the id.
 * getDeviceNameByLabelAndCanId and getDeviceRealName compare the id exactly. Localised names come
 * from string resources, while getDeviceRealName returns fixed English text instead.
 */
package com.zaldetec.valdalor.commons.definitions

import android.content.Context
import android.view.View

import com.zaldetec.valdalor.commons.R

/**
 * Convenience overload that resolves the names through the view's context.
 */
fun getDeviceName(view: View, canId: Int): String = getDeviceName(view.context, canId)

// Only the low 16 bits of the CAN id identify the device
fun getDeviceName(context: Context, canId: Int): String = when (canId and 0xFFFF) {
    // Example: an id of 0x10064 masks to 0x0064, which is 100, so it resolves to the display
    // string.
    100 -> context.getString(R.string.display)
    120 -> context.getString(R.string.atomizer)
    102 -> context.getString(R.string.connect)
    103 -> context.getString(R.string.inductive_charge)
    105 -> context.getString(R.string.receiverleft)
    106 -> context.getString(R.string.receiverright)
    8 -> context.getString(R.string.brushelessblade_center)
    9 -> context.getString(R.string.brushelessblade_left)
    10 -> context.getString(R.string.brushelessblade_right)
    16 -> context.getString(R.string.quaddriver_left_front)
    17 -> context.getString(R.string.quaddriver_right_front)
    18 -> context.getString(R.string.quaddriver_left_back)
    19 -> context.getString(R.string.quaddriver_right_back)
    31 -> context.getString(R.string.margcan)
    32 -> context.getString(R.string.radar_front_left)
    33 -> context.getString(R.string.radar_front_right)
    34 -> context.getString(R.string.radar_back_left)
    35 -> context.getString(R.string.radar_back_right)
    36 -> context.getString(R.string.radar_front_middle)
    37 -> context.getString(R.string.radar_left_front)
    38 -> context.getString(R.string.radar_left_middle)
    39 -> context.getString(R.string.radar_left_back)
    40 -> context.getString(R.string.radar_right_front)
    41 -> context.getString(R.string.radar_right_middle)
    42 -> context.getString(R.string.radar_right_back)
    32768 -> context.getString(R.string.ble_module)
    else -> context.getString(R.string.unknown)
}

// Returns the string resource id for the firmware label, or -1 if unknown
fun getDeviceNameByLabelAndCanId(label: String, canId: Int) = when (label) {
    "ADIS4000.HEX" -> R.string.display
    "AATOM.HEX" -> R.string.atomizer
    "ACONN2.HEX", "ACONN3.HEX", "ACONN4.HEX" -> R.string.connect
    "AIND4000.HEX" -> R.string.inductive_charge
    "AQUADDRV.HEX" -> when (canId) {
        // The id is not masked here, so 0x10010 falls to -1 even though its low bits are 16.
        16 -> R.string.quaddriver_left_front
        17 -> R.string.quaddriver_right_front
        18 -> R.string.quaddriver_left_back
        19 -> R.string.quaddriver_right_back
        else -> -1
    }
    "AMARGCAN.HEX" -> R.string.margcan
    "ARADAR.HEX" -> when (canId) {
        // Only the four corner radars have an entry; ids 36 to 42 return -1 here although
        // getDeviceName names them.
        32 -> R.string.radar_front_left
        33 -> R.string.radar_front_right
        34 -> R.string.radar_back_left
        35 -> R.string.radar_back_right
        else -> -1
    }
    "BOOT.HEX", "APPL.HEX" -> R.string.motherboard
    else -> -1
}

/**
 * Five labels are required; every other label, including the ACONN variants and any unrecognised
 * name, counts as optional.
 */
fun isOptionalDevice(label: String) = when(label) {
    "ADIS4000.HEX" ,
    "BOOT.HEX" ,
    "AQUADDRV.HEX" ,
    "ARADAR.HEX" ,
    "APPL.HEX" -> false
    else -> true
}

/**
 * Returns fixed lowercase English text rather than a resource, and compares the full id, so
 * 0x10064 yields unknown.
 */
fun getDeviceRealName(deviceCanID: Int): String {
    return when (deviceCanID) {
        8 -> "brushelessblade center"
        9 -> "brushelessblade left"
        10 -> "brushelessblade right"
        120 -> "atomizer"
        100 -> "display"
        32768 -> "ble module"
        102 -> "connect"
        103 -> "inductive"
        31 -> "margcan"
        18 -> "quaddriver back left"
        19 -> "quaddriver back right"
        16 -> "quaddriver front left"
        17 -> "quaddriver front right"
        36 -> "radar front middle"
        34 -> "radar back left"
        35 -> "radar back right"
        32 -> "radar front left"
        33 -> "radar front right"
        37 -> "radar left front"
        38 -> "radar left middle"
        39 -> "radar left back"
        40 -> "radar right front"
        41 -> "radar right middle"
        42 -> "radar right back"
        105 -> "receiver left"
        106 -> "receiver right"
        else -> "unknown"
    }
}

// Atomizer (120) and BLE module (32768) are not mandatory
fun isMandatoryDevice(deviceCanId: Int) =
        (deviceCanId and 0xFFFF).let {
            // Example: 0x18000 masks to 0x8000, which is 32768, so it is not mandatory; any id
            // whose low bits are neither 120 nor 32768 is mandatory.
            when (it) {
                120, 32768 -> false
                else -> true
            }
        }
