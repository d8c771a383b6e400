/*
 * Groups a day-by-day schedule, rain settings and blade-height bounds into one holder; only
 * rainModel and chargeWireDistance can be reassigned after construction.
 */
package com.valdalor.usermenulibrary.definitions

import com.valdalor.usermenulibrary.definitions.am4000.defs.BladeHeightModel
import com.valdalor.usermenulibrary.definitions.am4000.defs.DayScheduleViewModel
import com.valdalor.usermenulibrary.definitions.am4000.defs.RainModel

class ProfileMenuModel(val schedule: List<DayScheduleViewModel>,
                       var rainModel: RainModel,
                       val bladeHeight: BladeHeightModel,
                       var chargeWireDistance: Int = 0)
