package it.valsavik.ambrogiolibrary.commonutilities

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj

/**
 * Pairing a phone with a robot: the robot knows the phone by the 6-byte id its client gives
 * (Client.getUUID), sent as a protocol array.
 */
object AuthUtility {

    /**
     * What a robot controller is told while it is being paired and logged in.
     */
    interface IAuthMower {
        fun onUnsupportedAuthentication()
        fun onNeedsAuthentication()
        fun onNeedsApplicationUpdate()
        fun onAuthNoReply()
        fun onAuthCancelled()
        fun onAuthFailed()
        fun onAuthSuccess()
    }

    /**
     * The pairing state a controller keeps with its robot.
     */
    class PairAuth

    /**
     * The first six bytes of uuid as the Byte array pairing commands carry.
     */
    @JvmStatic
    fun toProtocolArray(uuid: ByteArray): ProtocolObj.ProtocolArray<Byte> =
        ProtocolObj.ProtocolArray(6, Byte::class.javaObjectType, *uuid.copyOf(6).toTypedArray())
}
