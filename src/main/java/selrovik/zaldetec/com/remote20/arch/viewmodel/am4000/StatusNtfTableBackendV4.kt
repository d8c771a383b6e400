/*
 * Resolves notification codes for service 113 into Backend notification objects built from the raw
 * payload, and gives null for any code not listed.
 */
package selrovik.zaldetec.com.remote20.arch.viewmodel.am4000

import com.zaldetec.valdalor.commons.definitions.protocols.NotificationRepository
import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v4.Backend

class StatusNtfTableBackendV4 : NotificationRepository.NotificationTable {
    @Throws(
        IllegalAccessException::class,
        InstantiationException::class
    )
    /**
     * Codes are matched as the signed Int of the byte, so -112 and -9 are the bytes 0x90 (144
     * unsigned) and 0xF7 (247 unsigned).
     */
    override fun lookForNotification(
        notificationCode: Byte,
        payload: ByteArray
    ): ProtocolObj.ProtocolNotification? =
        // Maps backend notification codes to their notification objects
        when (notificationCode.toInt()) {
            96 -> Backend.State(payload)
            97 -> Backend.Info(payload)
            98 -> Backend.Message(payload)
            99 -> Backend.Fail(payload)
            -112 -> Backend.SlaveVersionFail(
                payload
            )
            -9 -> Backend.InfoL60(payload)
            103 -> Backend.ClientInfo(payload)
            104 -> Backend.LastFail(payload)
            else -> null
        }


    /**
     * Service number that this table answers for.
     */
    override fun service(): Byte = 113
}
