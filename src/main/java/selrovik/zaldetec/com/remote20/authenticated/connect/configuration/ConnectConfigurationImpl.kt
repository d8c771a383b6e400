/*
 * Checks that a mower can take a connect client and registers it through the controller's callback
 * API. configureConnect stores the client id and picks a path from the protocol version: version 4
 * checks firmware and module revisions against the profile, while higher supported versions wait
 * for GSM and use the module detection flag. Both paths end in registerClient, which looks the
 * IMEI up over HTTP, rejects expired subscriptions, waits for GSM and then runs
 * startClientRegistration. connectInfo must keep updating the shared readings mDbm and
 * mConnectDetected while these suspend, and configureConnect must run before connectReadyToSetup
 * so the client id is set.
 */
package selrovik.zaldetec.com.remote20.authenticated.connect.configuration

import com.valdalor.mowercontrollerlibrary.mower.connect.OnConnectRegistrationListener
import com.valdalor.mowercontrollerlibrary.mower.controllers.MowerContract
import com.valdalor.telithttplibrary.mowers.MowerHttpClient
import com.zaldetec.valdalor.commons.definitions.ThingRobot

import it.valsavik.ambrogiolibrary.communication.Client

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import selrovik.zaldetec.com.remote20.R
import com.valdalor.mowercontrollerlibrary.mower.profile.ProfileRepository
import selrovik.zaldetec.com.remote20.arch.ui.connect.MqttThing
import selrovik.zaldetec.com.remote20.ktx.checkSlaveRevision
import selrovik.zaldetec.com.remote20.ktx.getSwRevision
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class ConnectConfigurationImpl(
    val client: Client,
    val programId: Int,
    private val connectOptional: Boolean = true,
    val controller: MowerContract.MowerControllerInterface,
    private val profileRepository: ProfileRepository
) : ConnectConfigurationHelper, KoinComponent {
    /**
     * Stores the latest readings; waitForGsm polls mDbm every second and slaveErrorCheckProcedure
     * reads mConnectDetected after its wait.
     */
    override fun connectInfo(dbm: Int, connectDetected: Boolean) {
        mDbm = dbm
        mConnectDetected = connectDetected
    }
    
    /**
     * Stays null until the first connectInfo call, and waitForGsm then treats it as -1000, which
     * never passes.
     */
    private var mDbm: Int? = null
    private var mConnectDetected: Boolean = false
    
    private val telitHttpClient: MowerHttpClient by inject()
    
    /**
     * Read once at construction, so it does not follow later controller updates.
     */
    private val mowerRevision: Int = controller.revision
    
    private fun getConnectRevision(): Int {
        // Uses the last device with canId 102; last throws NoSuchElementException when there is
        // none.
        return controller.devices.last { it.canId == 102 }.revision
    }
    
    /**
     * Read with !! in startClientRegistration, so registering before configureConnect throws.
     */
    private var mClientId: String? = null
    
    override suspend fun configureConnect(clientId: String, mower: MowerFb): UiState {
        mClientId = clientId
        // Example: a supported protocol reporting 0, or any version below 4 or above
        // mSupportedProtocolVersion, needs an update; 4 takes the profile path, and 5 with support
        // up to 6 takes the slave path.
        if (controller.isProtocolSupported && controller.mProtocolVersion == 0) {
            return UiState.MowerNeedToBeUpdated
        } else if (controller.mProtocolVersion > controller.mSupportedProtocolVersion || controller.mProtocolVersion < 4) {
            return UiState.MowerNeedToBeUpdated
        }
        return if (controller.mProtocolVersion == 4) {
            profileMatchRevisionProcedure()
        } else {
            slaveErrorCheckProcedure()
        }
    }
    
    private suspend fun profileMatchRevisionProcedure(): UiState {
        if (profileRepository.getDefaultFirmware(programId).revision != mowerRevision) {
            return UiState.MowerNeedToBeUpdated
        }
        // A revision of 0 is read as no module fitted.
        if (getConnectRevision() == 0) {
            return UiState.ConnectModuleAbsent()
        }
        if (!profileRepository.checkSlaveRevision(
                programId, "connect", getSwRevision(getConnectRevision())
            )
        ) {
            return UiState.MowerNeedToBeUpdated
        }
        return registerClient()
    }
    
    private suspend fun slaveErrorCheckProcedure(): UiState {
        println("CONNECT $mDbm")
        // The result is ignored; the call only gives connectInfo up to 30 seconds to deliver
        // readings before mConnectDetected is read.
        waitForGsm()
        return if (controller.lastErrorInfo) {
            UiState.MowerNeedToBeUpdated
        } else {
            if (mConnectDetected) {
                registerClient()
            } else {
                // When the module is optional, the absent state carries true and a message saying
                // so.
                if (connectOptional) {
                    UiState.ConnectModuleAbsent(
                        true, R.string.connect_response_error_optional
                    )
                } else {
                    UiState.ConnectModuleAbsent()
                }
            }
        }
    }
    
    override suspend fun waitForGsm(): UiState {
        // Returned unchanged if no reading clears the threshold before the timeout.
        var st: UiState = UiState.ConnectModuleNetworkError()
        try {
            // Checks about once per second for 30 seconds; a good reading ends the loop at once.
            withTimeout(30 * 1000) {
                while (true) {
                    // Elvis binds tighter than >, so this compares (mDbm or -1000) against -89.
                    if (mDbm ?: -1000 > ConnectConfigurationHelper.DBM_MIN) {
                        st = UiState.GsmSignalOk()
                        break
                    }
                    delay(1000)
                }
            }
        } catch (e: TimeoutCancellationException) {
            e.printStackTrace()
        }
        return st
    }
    
    override suspend fun connectReadyToSetup(): UiState {
        return registerClient()
    }
    
    override suspend fun configureGeoFence(mower: MowerFb, radius: Int) {
        TODO("Not yet implemented")
    }
    
    
    private suspend fun registerClient(): UiState {
        // With no IMEI the subscription lookup is skipped and registration proceeds straight to
        // the GSM wait.
        val imei = controller.imei
        if (!imei.isNullOrEmpty()) {
            val response = telitHttpClient.findThing(arrayOf(imei))
            if (response == null || !response.success || response.params.result
                    .isEmpty()
            ) {
                return UiState.ConnectModuleError()
            }
            // Only the first result is used, cast to ThingRobot; any other type throws
            // ClassCastException.
            val mqttThing = MqttThing(imei, response.params.result[0] as ThingRobot)
            // An expired subscription stops before any registration attempt and reports whether
            // infinity support applies.
            if (mqttThing.thingDef.isExpired) {
                return UiState.ConnectModuleSubscriptionExpired(
                    imei, mqttThing.thingDef.infinitySupport
                )
            }
        }
        
        // On the slave path the signal was already awaited, so this usually returns at once with
        // GsmSignalOk.
        val gsmActionResult = waitForGsm()
        if (gsmActionResult !is UiState.GsmSignalOk) {
            return gsmActionResult
        }
        
        val result = startClientRegistration()
        if (result is UiState.ConnectModuleDone) {
            // Short pause after a successful registration before returning.
            delay(3000)
        }
        return result
        
    }
    
    /**
     * Suspends until a listener callback resumes it; each outcome except progress maps to one
     * UiState.
     */
    private suspend fun startClientRegistration(): UiState = suspendCoroutine { cont ->
        controller.registerConnectClient(
            mClientId!!, object : OnConnectRegistrationListener {
                override fun onConnectRegistrationSuccess(connectImei: String?) {
                    cont.resume(
                        UiState.ConnectModuleDone(
                            connectImei.orEmpty(),
                            R.string.connect_pairing_completed_description,
                        )
                    )
                }
                
                override fun onConnectRegistrationFailed() {
                    cont.resume(UiState.ConnectModuleError())
                }
                
                override fun onConnectRegistrationBusy() {
                    cont.resume(UiState.ConnectModuleBusy())
                }
                
                override fun onConnectRegistrationFull() {
                    cont.resume(UiState.ConnectModuleClientListFull())
                }
                
                override fun onConnectRegistrationProgress() {
                    // Progress only logs and does not resume, so the coroutine keeps waiting for a
                    // final callback.
                    println("connect registration in progress")
                }
                
                override fun onConnectRegistrationNoConnect() {
                    cont.resume(UiState.ConnectModuleAbsent())
                }
            })
    }
    
    
}
