/*
 * Groups one profile's settings: a list of day schedules, a rain model, a blade height model and a
 * charge-wire distance, which defaults to 0.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu

import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.BladeHeightModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.RainModel

class ProfileMenuModel(
    val schedule: List<DayScheduleViewModel>,
    var rainModel: RainModel,
    val bladeHeight: BladeHeightModel,
    var chargeWireDistance: Int = 0
)
