/*
 * Turns syslog notification records read from a robot into Amico entries for BLE tags, and reports
 * syslog errors to the mower view model. AmicoParser walks the records in order. A Datetime record
 * sets the base time. Each later BleTag record is converted into coordinates, battery and signal
 * values, then used to update a known friend or a tag already collected, or to create a new entry.
 */
package selrovik.zaldetec.com.remote20.navigation.mower.helpers

import com.google.android.gms.maps.model.LatLng
import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.Syslog
import it.valsavik.ambrogiolibrary.robots.controllers.SyslogController
import java.nio.ByteBuffer
import selrovik.zaldetec.com.remote20.amico.model.Amico
import selrovik.zaldetec.com.remote20.amico.repo.AmicoRepo
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel

/**
 * Formats every byte of the buffer's whole backing array as two uppercase hex digits joined by
 * colons, ignoring position and limit; bytes 0x0A, 0xFF give "0A:FF".
 */
fun ByteBuffer.toBtAddr(): String{
    return this.array().joinToString(":") { String.format("%02X", it) }
}
class AmicoSyslogHelper(
        val owner: MowerViewModel,
        val repository: AmicoRepo
) : SyslogController.OnSyslogController {


    override fun onError(message: String) {
        // Any syslog error is reported to the view model as a failure, and the message text is not
        // used.
        owner.fail()
    }

    override fun onCompleted(records: List<ProtocolObj.ProtocolNotification>) {
        records.isEmpty()
    }


    class AmicoParser{

        /**
         * The result holds only tags seen in these records; matched friends are updated in place
         * and that same object is put in the result.
         */
        fun parse(
            friends: List<Amico>,
            records: List<ProtocolObj.ProtocolNotification>
        ) : ArrayList<Amico> {

            // Zero means no Datetime record has been seen yet, so BleTag records before the first
            // Datetime are skipped.
            var timestamp = 0
            val amicos = ArrayList<Amico>()

            records.forEach {notification: ProtocolObj.ProtocolNotification ->

                /**
                 * if is BleTag notification -> parse values and update or add the matching amico.
                 */
                if (notification is Syslog.BleTag) {

                    println("AMICO-> ${notification.btAddressArg.toBtAddr()}")

                    if(timestamp != 0) {

                        val mac = notification.btAddressArg.toBtAddr()

                        // Coordinates arrive scaled by 6,000,000, so a raw value of 270000000
                        // becomes 45.0 degrees.
                        val position = LatLng(
                                notification.latitudeArg / 6000000.0,
                                notification.longitudeArg / 6000000.0
                        )

                        if (friends.firstOrNull { it.address == mac } != null) {
                            // Takes the last friend with this address, so with duplicate addresses
                            // only that one is updated.
                            val amico = friends.lastOrNull { it.address == mac }
                            if(amico != null) {
                                amico.latitude = position.latitude
                                amico.longitude = position.longitude
                                // The tag's timestamp is divided by 1000 and added to the Datetime
                                // base; with base 1000 and tag time 5000 this gives 1005.
                                amico.lastupdate = timestamp + (notification.timestampArg / 1000)
                                // For an integer source, toByte keeps the low 8 bits as a signed
                                // value, so 200 becomes -56 while 0 to 127 pass through unchanged.
                                amico.battery = notification.batteryLevelAvg.toByte().toInt()
                                amico.rssi = notification.rssiArg.toByte().toInt()


                                // Replacing by index keeps a tag reported several times as one
                                // entry in the result.
                                val index = amicos.indexOfLast { it.address == mac }
                                if(index == -1){
                                    amicos.add(amico)

                                }else{
                                    amicos[index] = amico
                                }
                            }


                        } else if (amicos.firstOrNull { it.address == mac } != null) {
                            val amico = amicos.lastOrNull { it.address == mac }
                            if(amico != null) {
                                amico.latitude = position.latitude
                                amico.longitude = position.longitude
                                amico.lastupdate = timestamp + (notification.timestampArg / 1000)
                                amico.battery = notification.batteryLevelAvg.toByte().toInt()
                                amico.rssi = notification.rssiArg.toByte().toInt()
                            }

                        } else {
                            // An unmatched address becomes a new Amico with placeholder text in
                            // two fields, and the position is set afterwards.
                            amicos.add(
                                    Amico(
                                            mac,
                                            " -------- ",
                                            timestamp + (notification.timestampArg.toLong() / 1000),
                                            "unknown",
                                            notification.batteryLevelAvg.toByte().toInt(),
                                            notification.rssiArg.toByte().toInt()
                                    ).apply {
                                        latitude = position.latitude
                                        longitude = position.longitude
                                    }
                            )
                        }


                    }
                }
                else if(notification is Syslog.Datetime){
                    // Each Datetime record replaces the base time for the BleTag records that
                    // follow it.
                    timestamp = notification.datetimeArg.toInt()

                }


            }

            return amicos
        }
    }
}
