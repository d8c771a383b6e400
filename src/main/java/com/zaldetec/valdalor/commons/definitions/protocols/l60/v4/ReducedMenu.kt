/*
 * Integer codes for the reduced-menu selections, with cycle-minute and week-day settings for this
 * protocol version.
 */
package com.zaldetec.valdalor.commons.definitions.protocols.l60.v4

const val REDUCED_MENU_SETTINGS_PROFILE =0
const val REDUCED_MENU_FUNCTION1 =1
const val REDUCED_MENU_FUNCTION2 =2
/**
 * With nothing chosen, the settings profile is used, code 0.
 */
const val REDUCED_MENU_DEFAULT = REDUCED_MENU_SETTINGS_PROFILE


const val REDUCED_MENU_MINCYCLE_MINUTES =15
const val REDUCED_MENU_SETTINGS_WEEK_DAY =6
