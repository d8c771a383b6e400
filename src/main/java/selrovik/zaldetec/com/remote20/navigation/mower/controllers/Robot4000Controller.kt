/*
 * Binds BaseBackendController to the Robot4000 model. initRobot sets a service byte on the client,
 * builds the robot from the client and mProgramId, runs detect, and then caches configurationData
 * in mConfig.
 */
package selrovik.zaldetec.com.remote20.navigation.mower.controllers

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.robots.modelli.Robot4000

class Robot4000Controller internal constructor(client: Client, supportedConfigVersion: Int, supportedProtocolVersion: Int, password: Short) : BaseBackendController<Robot4000?>(client, supportedConfigVersion, supportedProtocolVersion, password) {

    /**
     * Fixed at true, so isReady() always returns true.
     */
    private val isReady = true

    override fun initRobot() {
        mClient?.setService((-128).toByte())
        mRobot = Robot4000.Robot4000Builder.builder()
                .withClient(mClient)
                .withProgramId(mProgramId)
                .build()
        mRobot!!.detect()
        mConfig = mRobot!!.configurationData
    }

    override fun isReady(): Boolean {
        return isReady
    }
}
