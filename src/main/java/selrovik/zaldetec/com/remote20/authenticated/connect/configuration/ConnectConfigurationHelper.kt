/*
 * Declares the steps the app drives to pair a mower's connect module with a client: version and
 * module checks, waiting for GSM signal, and registration. connectInfo feeds the signal and
 * detection readings that the waiting and checking steps read. build returns an implementation
 * only when the client, controller and robot config are all present and the config has cloud
 * registration.
 */
package selrovik.zaldetec.com.remote20.authenticated.connect.configuration

import com.valdalor.mowercontrollerlibrary.mower.controllers.MowerContract

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.RobotConfig

import com.valdalor.mowercontrollerlibrary.mower.profile.ProfileRepository
import selrovik.zaldetec.com.remote20.navigation.MowerFb

interface ConnectConfigurationHelper {
    
    suspend fun configureConnect(clientId: String, mower: MowerFb): UiState
    
    suspend fun configureGeoFence(mower: MowerFb, radius: Int)
    
    suspend fun waitForGsm(): UiState
    
    suspend fun connectReadyToSetup(): UiState
    
    fun connectInfo(dbm: Int, connectDetected: Boolean)
    
    companion object{
        
        // Signal threshold in dBm used by waitForGsm, which needs a reading strictly above it: -88
        // passes, -89 fails.
        const val DBM_MIN = -89
        
        fun build(
            robotCfg: RobotConfig?,
            client: Client?,
            programId: Int,
            connectOptional: Boolean = true,
            controller: MowerContract.MowerControllerInterface?,
            profileRepository : ProfileRepository
        ) : ConnectConfigurationHelper? {
            // Any missing dependency, or a config without cloud registration, yields null, so
            // callers must handle no helper.
            return if (client == null || controller == null || robotCfg == null || !robotCfg.hasCloudRegistration){
                null
            }
            else {
                if (robotCfg.hasCloudRegistration ){
                    ConnectMeConfigurationImpl(
                        client, programId, connectOptional, controller, profileRepository
                    )
                } else {
                    ConnectConfigurationImpl(
                        client, programId, connectOptional, controller, profileRepository
                    )
                }
            }
        }
    }
    
}
