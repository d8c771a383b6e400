package it.valsavik.ambrogiolibrary.packetsmanager.profile.parser

import it.valsavik.ambrogiolibrary.packetsmanager.profile.ProfileParserApi
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Profile
import org.w3c.dom.Element

/**
 * Reads one top-level node of the profile file into the profile.
 */
fun interface ProfileItemInterface {

    fun parse(element: Element, profile: Profile)

    companion object {
        /**
         * Devices of the three receiver channels of an RX3000 board: an rx3000 dependency with
         * index i is stored for device RXCHANNELS[i].
         */
        @JvmField
        val RXCHANNELS = arrayOf(
            ProfileParserApi.RX3000 + "_0",
            ProfileParserApi.RX3000 + "_1",
            ProfileParserApi.RX3000 + "_2"
        )
    }
}
