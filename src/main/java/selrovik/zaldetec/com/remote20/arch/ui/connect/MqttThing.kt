/*
 * Holds one robot's ThingRobot definition keyed by IMEI, plus summary, history, timeline, SIM and
 * location data that is assigned after construction.
 */
package selrovik.zaldetec.com.remote20.arch.ui.connect

import com.zaldetec.valdalor.commons.definitions.CdpConnectionInfo
import com.zaldetec.valdalor.commons.definitions.HistoryAndSummaryRecord
import com.zaldetec.valdalor.commons.definitions.LocationItem
import com.zaldetec.valdalor.commons.definitions.ThingRobot
import com.zaldetec.valdalor.commons.definitions.TimelineRecord

data class MqttThing(
    val imei: String,
    val thingDef: ThingRobot,
    var summary:List<HistoryAndSummaryRecord> = listOf(),
    var history:List<HistoryAndSummaryRecord> = listOf(),
    var timeline:List<TimelineRecord> = listOf(),
    var simInfo: CdpConnectionInfo?=null,
    var locations:List<LocationItem> = listOf()

) {
    /**
     * Declared in the body, so this flag is left out of equals, hashCode, toString and copy. A
     * copy starts false.
     */
    private var _isWaitingResponse = false
    /**
     * Connection state lives on thingDef, so shallow copies share it.
     */
    fun updateConnectionStatus(connected: Boolean) {
        thingDef.connected = connected
    }

    fun isOnLine():Boolean{
        return thingDef.connected
    }


    fun waitForResponse() {
        _isWaitingResponse = true
    }

    fun isWaitingForResponse():Boolean {
        return _isWaitingResponse
    }

}
