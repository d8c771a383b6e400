/*
 * Named integer codes, mostly from 3001 to 3033, with the blade height group at 1010, 1031 and
 * 1032; the listing order does not follow numeric order.
 */
package com.valdalor.autocheckdefinitions

const val WHEELS_MOTOR_MISMATCH = 3001

//reception signal variance
const val LEFT_RECEIVER_COIL_MISMATCH = 3003
const val RIGHT_RECEIVER_COIL_MISMATCH = 3004
const val FRONT_RECEIVER_COIL_MISMATCH = 3005
/**
 * Numbered back 3002, left 3003, right 3004, front 3005, the same back-left-right-front order that
 * the zero codes 3020 to 3023 use.
 */
const val BACK_RECEIVER_COIL_MISMATCH = 3002

//reception signal zero
const val RRECEIVER_COIL_ZERO = 3022
const val LRECEIVER_COIL_ZERO = 3021
const val BRECEIVER_COIL_ZERO = 3020
const val FRECEIVER_COIL_ZERO = 3023

//reception signal variance
const val BRECEIVER_LCOIL_SIGNAL_VARIANCE = 3006
const val BRECEIVER_RCOIL_SIGNAL_VARIANCE = 3007
const val LRECEIVER_LCOIL_SIGNAL_VARIANCE = 3008
const val LRECEIVER_RCOIL_SIGNAL_VARIANCE = 3009
const val RRECEIVER_LCOIL_SIGNAL_VARIANCE = 3010
const val RRECEIVER_RCOIL_SIGNAL_VARIANCE = 3011
const val FRECEIVER_LCOIL_SIGNAL_VARIANCE = 3012
const val FRECEIVER_RCOIL_SIGNAL_VARIANCE = 3013

const val BUMP_SENSOR_MISMATCH = 3014
const val BUMP_SENSOR_BLOCKED = 3015

//blade height errors
const val BLADE_HEIGHT_ERROR = 1010
const val BLADE_HEIGHT_ERROR_SX = 1031
const val BLADE_HEIGHT_ERROR_DX = 1032

//blade height driver variance errors
const val LIFT_ERROR = 3016
const val LIFT_SENSOR_MISMATCH = 3017

const val RAIN_SENSOR_FAIL = 3018
const val STOP_BUTTON_BLOCKED = 3019

const val CHARGE_ERROR = 3026

const val GRASS_SENSOR_MISMATCH = 3028
const val GRASS_SENSORS_ERROR = 3029

const val RADAR_MISMATCH = 3030
const val RADAR_ERROR = 3031

const val LID_BLOCKED = 3032


/**
 * These fill gaps in the 3000s; among the codes here, 3025 is the only number between 3001 and
 * 3033 that is not taken.
 */
const val NO_USER_ACTION_ERROR = 3033
const val BLADE_HEIGHT_WRONG_OR_NO_POSITION = 3024
const val CONNECT_ERROR = 3027
