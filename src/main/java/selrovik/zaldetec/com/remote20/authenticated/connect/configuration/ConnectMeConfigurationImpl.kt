/*
 * Decides whether a mower's connectivity module can be paired with a client, and runs that pairing
 * when it can. configureConnect picks a path from the controller's protocol version and firmware
 * revisions, and every path that passes its checks ends in registerClient. registerClient checks
 * the subscription over HTTP, waits for signal, runs registration through a listener and then adds
 * the client to the authorized list. Signal strength and module detection arrive through
 * connectInfo and are read by waitForGsm's polling loop, so connectInfo must keep being called
 * while a check runs. configureConnect must run before connectReadyToSetup, because registration
 * reads the client id it stores.
 */
package selrovik.zaldetec.com.remote20.authenticated.connect.configuration

import com.valdalor.mowercontrollerlibrary.mower.connect.OnConnectRegistrationListener
import com.valdalor.mowercontrollerlibrary.mower.controllers.MowerContract
import com.valdalor.telithttplibrary.mowers.MowerHttpClient

import it.valsavik.ambrogiolibrary.communication.Client

import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import selrovik.zaldetec.com.remote20.R
import com.valdalor.mowercontrollerlibrary.mower.profile.ProfileRepository
import selrovik.zaldetec.com.remote20.arch.ui.connect.IClientController
import selrovik.zaldetec.com.remote20.arch.ui.connect.MqttThing
import selrovik.zaldetec.com.remote20.ktx.checkSlaveRevision
import selrovik.zaldetec.com.remote20.ktx.getSwRevision
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class ConnectMeConfigurationImpl(
    val client: Client,
    val programId: Int,
    private val connectOptional: Boolean = true,
    val controller: MowerContract.MowerControllerInterface,
    private val profileRepository: ProfileRepository
) : ConnectConfigurationHelper, KoinComponent {

    override fun getKoin(): Koin {
        return super.getKoin()
    }

    private val telitHttpClient: MowerHttpClient by inject()
    private val connectController: IClientController by inject()
    /**
     * Last signal strength reported through connectInfo; null until the first report.
     */
    private var mDbm: Int? = null
    /**
     * Set only by connectInfo; slaveErrorCheckProcedure reads it to tell whether a module
     * answered.
     */
    private var mConnectDetected = false
    private var mClientId: String? = null
    /**
     * Read once at construction, so later revision changes on the controller are not seen here.
     */
    private val mowerRevision = controller.revision
    // revision of the last device on CAN id 102
    private val connectRevision: Int
        get() {
            // last throws NoSuchElementException when no device has this CAN id.
            val connectDevice = controller.devices.last {
                it.canId == 102
            }
            return connectDevice.revision
        }

    override suspend fun configureConnect(
        clientId: String,
        mower: MowerFb
    ): UiState {
        mClientId = clientId

        // Branch order matters: for example, version 4 with supported version 5 goes to the
        // revision check, version 6 with supported version 5 needs an update, and version 3 needs
        // an update whatever the support.
        return if (controller.isProtocolSupported && controller.mProtocolVersion == 0) {
            UiState.MowerNeedToBeUpdated
        } else if (controller.mProtocolVersion > controller.mSupportedProtocolVersion) {
            UiState.MowerNeedToBeUpdated
        } else if (controller.mProtocolVersion < 4) {
            UiState.MowerNeedToBeUpdated
        } else if (controller.mProtocolVersion == 4) {
            profileMatchRevisionProcedure()
        } else {
            slaveErrorCheckProcedure()
        }

    }

    override suspend fun configureGeoFence(mower: MowerFb, radius: Int) {
        TODO("Not yet implemented")
    }

    private suspend fun profileMatchRevisionProcedure(): UiState {
        val firmware = profileRepository.getDefaultFirmware(programId)
        // The mower firmware must equal the profile's default revision before the module itself is
        // looked at.
        return if (firmware.revision != mowerRevision) {
            UiState.MowerNeedToBeUpdated
        } else {
            // A module revision of 0 is taken as no module fitted.
            if (connectRevision == 0) {
                UiState.ConnectModuleAbsent()
            } else if (profileRepository.checkSlaveRevision(
                    programId = programId,
                    slaveId = "connect",
                    slave_revision = getSwRevision(connectRevision)
                ).not()
            )
                UiState.MowerNeedToBeUpdated
            else
                registerClient()
        }
    }

    private suspend fun slaveErrorCheckProcedure(): UiState {
        // wait for the GSM signal before checking the mower's error report
        waitForGsm()

        // Any recorded error info sends the user to update before pairing is tried.
        return if (controller.lastErrorInfo) {
            UiState.MowerNeedToBeUpdated
        } else if (mConnectDetected.not()) {
            // When the module is optional, the absent state carries a flag and a message saying
            // so; otherwise it is the default absent state.
            if (connectOptional)
                UiState.ConnectModuleAbsent(true, R.string.connect_response_error_optional)
            else
                UiState.ConnectModuleAbsent()
        } else {
            registerClient()
        }
    }

    override suspend fun waitForGsm(): UiState {
        // Stays a network error unless the signal loop finishes within the timeout.
        var result: UiState = UiState.ConnectModuleNetworkError()

        try {
            withTimeout(30000) {
                // A missing reading counts as -1000, so the loop waits for a real reading above
                // DBM_MIN; it checks about once a second for up to 30 seconds.
                while (mDbm ?: -1000 <= ConnectConfigurationHelper.DBM_MIN) {
                    delay(1000)
                }
                result = UiState.GsmSignalOk()
            }
        } catch (e: TimeoutCancellationException) {
            // The timeout is swallowed, so the caller gets the network-error default rather than
            // an exception.
            e.printStackTrace()
        }

        return result
    }

    override suspend fun connectReadyToSetup(): UiState = registerClient()

    private suspend fun registerClient(): UiState {

        // The subscription check runs only for a non-empty IMEI with at least one HTTP result;
        // only the first result is examined.
        controller.imei?.let { imei ->
            if (imei.isNotEmpty()) {
                val result = telitHttpClient.findThing(arrayOf(imei))
                if (result != null && result.success == true && result.params.count > 0) {
                    val mqttThing = MqttThing(imei, result.params.result[0])
                    if (mqttThing.thingDef.isExpired) {
                        return UiState.ConnectModuleSubscriptionExpired(
                            imei,
                            mqttThing.thingDef.infinitySupport
                        )
                    }
                }
            }
        }

        var result = waitForGsm()

        // Any non-OK signal state is returned to the caller as it is.
        if (result !is UiState.GsmSignalOk) {
            return result
        }

        result = startClientRegistration()

        // Past this check result is smart-cast to ConnectModuleDone, which supplies the module
        // IMEI below.
        if (result !is UiState.ConnectModuleDone) {
            return result
        }

        delay(500)

        // Any false from addClientTo, including a failed authorized-list load, is reported as a
        // full client list.
        result = if (addClientTo(mClientId!!, result.imei).not()) {
            UiState.ConnectModuleClientListFull()
        } else {
            result
        }

        delay(3000)

        return result
    }

    private suspend fun addClientTo(clientId: String, connectImei: String): Boolean {

        // The authorized list for this IMEI is loaded before capacity is checked and before the
        // client is added.
        return if (connectController.loadAuthorizedClient(connectImei).not()) {
            false
        } else if (connectController.canAddMoreClient().not()) {
            false
        } else {
            connectController.addClient(clientId)
        }

    }

    /**
     * The coroutine stays suspended until a callback other than progress fires; suspendCoroutine
     * allows only one resume.
     */
    private suspend fun startClientRegistration(): UiState = suspendCoroutine { cont: Continuation<UiState> ->
        val listener = object : OnConnectRegistrationListener {
            override fun onConnectRegistrationSuccess(connectImei: String?) {
                cont.resumeWith(
                    Result.success(
                        UiState.ConnectModuleDone(
                            imei = connectImei ?: "",
                            otherMessage = R.string.connect_pairing_completed_description
                        )
                    )
                )
            }

            override fun onConnectRegistrationFailed() {
                cont.resumeWith(Result.success(UiState.ConnectModuleError()))
            }

            override fun onConnectRegistrationBusy() {
                cont.resumeWith(Result.success(UiState.ConnectModuleBusy()))
            }

            override fun onConnectRegistrationFull() {
                cont.resumeWith(Result.success(UiState.ConnectModuleClientListFull()))
            }

            override fun onConnectRegistrationProgress() {
                println("connect registration in progress")
            }

            override fun onConnectRegistrationNoConnect() {
                cont.resumeWith(Result.success(UiState.ConnectModuleAbsent()))
            }
        }
        controller.registerConnectClient(
            mClientId!!,
            listener
        )

    }


    /**
     * Called from outside while checks run; waitForGsm polls mDbm and slaveErrorCheckProcedure
     * reads mConnectDetected.
     */
    override fun connectInfo(dbm: Int, connectDetected: Boolean) {
        mDbm = dbm
        mConnectDetected = connectDetected
    }

}
