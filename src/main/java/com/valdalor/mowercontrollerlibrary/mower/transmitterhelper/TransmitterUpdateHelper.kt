/*
 * Defines the contract for a transmitter update whose progress arrives as a Flow of
 * TransmitterUiState. The companion factory returns an implementation only when its prerequisites
 * hold, so callers must handle a null result.
 */
package com.valdalor.mowercontrollerlibrary.mower.transmitterhelper

import android.content.Context

import com.valdalor.mowercontrollerlibrary.mower.controllers.BaseBackendController
import com.valdalor.mowercontrollerlibrary.mower.controllers.MowerContract

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.RobotConfig

import kotlinx.coroutines.flow.Flow

interface TransmitterUpdateHelper {

    suspend fun update(): Flow<TransmitterUiState>

    companion object {
        fun build(
            context: Context,
            client: Client? = null,
            robotConfig: RobotConfig? = null,
            programId: Int,
            controller: MowerContract.MowerControllerInterface?
        ): TransmitterUpdateHelper? {

            // All three checks must pass. A null robotConfig fails the == true test, and the
            // controller must be a BaseBackendController; otherwise build returns null.
            return if(client != null && robotConfig?.isBleTransmitterUpdateSupported == true && controller is BaseBackendController<*>)
                TransmitterUpdaterImpl(context, client, programId, controller)
            else null
        }
    }
}
