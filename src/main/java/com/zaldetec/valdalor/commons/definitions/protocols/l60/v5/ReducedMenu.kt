/*
 * Integer codes for the reduced-menu selections, with the same values as the v4 definitions.
 */
package com.zaldetec.valdalor.commons.definitions.protocols.l60.v5

const val REDUCED_MENU_SETTINGS_PROFILE =0
const val REDUCED_MENU_FUNCTION1 =1
const val REDUCED_MENU_FUNCTION2 =2
/**
 * Aliases the settings profile, so the default code is 0 here too.
 */
const val REDUCED_MENU_DEFAULT = REDUCED_MENU_SETTINGS_PROFILE


const val REDUCED_MENU_MINCYCLE_MINUTES =15
const val REDUCED_MENU_SETTINGS_WEEK_DAY =6
