/*
 * Fetches a thing by IMEI over HTTP and builds an MqttThing with its SIM info, or passes null when
 * the lookup finds nothing.
 */
package selrovik.zaldetec.com.remote20.arch.ui.connect

import com.zaldetec.valdalor.commons.definitions.ThingRobot

internal suspend fun ConnectViewModel.loadThingData(imei: String, callback: (MqttThing?) -> Unit) {
    // An empty IMEI returns without ever calling callback.
    if (imei.isEmpty()) {
        return
    }
    val thingFind = telitHttpClient.findThing(arrayOf(imei))
    if (thingFind == null) {
        callback(null)
    } else {
        val thing = MqttThing(imei, thingFind.params.result[0] as ThingRobot)
        thing.simInfo = telitHttpClient.simInfo(imei)
        callback(thing)
    }
}
