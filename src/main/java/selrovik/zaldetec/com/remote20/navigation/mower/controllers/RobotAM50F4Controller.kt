/*
 * Binds BaseBackendController to the RobotAM50FM4 model through RobotAM50FM4.RobotL60Builder,
 * using the same initRobot steps as Robot4000Controller. Team calls give fixed answers and pairing
 * returns -1, while changeDirection and playSettings are forwarded to mImpl.
 */
package selrovik.zaldetec.com.remote20.navigation.mower.controllers

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.robots.modelli.RobotAM50FM4
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.TeamInfo

class RobotAM50F4Controller internal constructor(client: Client, supportedConfigVersion: Int, supportedProtocolVersion: Int, password: Short) :
    BaseBackendController<RobotAM50FM4?>(client, supportedConfigVersion, supportedProtocolVersion, password) {

    /**
     * Fixed at true, so isReady() always returns true.
     */
    private val isReady = true

    override fun initRobot() {
        mClient?.setService((-128).toByte())
        mRobot = RobotAM50FM4.RobotL60Builder.builder()
            .withClient(mClient)
            .withProgramId(mProgramId)
            .build()
        mRobot!!.detect()
        mConfig = mRobot!!.configurationData
    }

    override fun isReady(): Boolean {
        return isReady
    }

    /**
     * Returns -1 without using distance or contacting the robot.
     */
    override suspend fun pairWithBaseStation(distance: Int): Int {
        return -1
    }

    /**
     * No team data is kept here: the getter always yields null and setTeamInfo always reports
     * false.
     */
    override val teamInfo: TeamInfo?
        get() = null


    override fun setTeamInfo(teamInfo: TeamInfo): Boolean {
        return false
    }

    override fun startPolling(owner: MowerContract.Master) {
    }

    /**
     * The elvis operator turns a null mImpl into false instead of an exception; playSettings below
     * does the same.
     */
    override fun changeDirection(): Boolean {
        return mImpl?.changeDirection() ?: false
    }

    override fun startRobot(workmode: Int, delayTime: Int, duration: Int): Boolean {
        return true
    }


    override fun playSettings(pin: String, funMode: Int, noGrass: Boolean, noPit: Boolean): Boolean {
        return mImpl?.playSettings(pin, funMode, noGrass, noPit) ?: false

    }
}
