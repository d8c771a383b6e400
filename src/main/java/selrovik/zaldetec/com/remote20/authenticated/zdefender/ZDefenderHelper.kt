/*
 * Polls the mower's atomizers on a background schedule and hands each reading to an owner. start
 * stores the owner and begins polling every 300 ms, and stop clears the owner and shuts the
 * scheduler down. The two enable methods only change a bit mask. Each later poll reads that mask
 * to choose which atomizer flags to send, so a toggle takes effect on the next tick.
 */
package selrovik.zaldetec.com.remote20.authenticated.zdefender

import com.valdalor.mowercontrollerlibrary.mower.controllers.Robot4000Controller
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

internal class ZDefenderHelper(private val controller: Robot4000Controller) : ZDefender {

    companion object {
        const val LEFT_ATOMIZER = 0x01
        const val RIGHT_ATOMIZER = 0x02
    }

    /**
     * Volatile because the caller's thread writes the mask and owner while the scheduler thread
     * reads them.
     */
    @Volatile
    private var atomizerMask = 0x00

    @Volatile
    private var owner: ZDefenderOwner? = null
    private var scheduleExecutor: ScheduledExecutorService? = null

    override fun start(owner: ZDefenderOwner) {
        this.owner = owner
        startAtomizerPolling()
    }

    override fun stop() {
        destroy()
    }

    override fun enableLeftAtomizer(enabled: Boolean) {
        // Sets or clears one bit: with mask 0x03, disabling left gives 0x03 and 0x...FE, which is
        // 0x02.
        atomizerMask = if(enabled) atomizerMask or LEFT_ATOMIZER
        else atomizerMask and LEFT_ATOMIZER.inv()
    }

    override fun enableRightAtomizer(enabled: Boolean) {
        atomizerMask = if(enabled) atomizerMask or RIGHT_ATOMIZER
        else atomizerMask and RIGHT_ATOMIZER.inv()
    }


    /**
     * Replaces any running executor, waiting up to one second for it to end, so repeated start
     * calls leave one schedule running.
     */
    private fun initScheduleExecutor() {
        scheduleExecutor?.let {
            if (!it.isShutdown) {
                it.shutdownNow()
                try {
                    it.awaitTermination(1, TimeUnit.SECONDS)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }
        scheduleExecutor = Executors.newSingleThreadScheduledExecutor()
    }

    private fun startAtomizerPolling() {
        initScheduleExecutor()

        scheduleExecutor?.scheduleAtFixedRate({
            controller.mRobot.pollAtomizer(
                atomizerMask and LEFT_ATOMIZER != 0x00,
                atomizerMask and RIGHT_ATOMIZER != 0x00
            )?.let{
                owner?.onZDefenderData(it)
            }

        }, 0, 300, TimeUnit.MILLISECONDS)
    }

    private fun destroy(){
        // A poll that reads owner after this line delivers nothing.
        owner = null
        scheduleExecutor?.let{
            if (!it.isShutdown) {
                it.shutdownNow()
            }
        }
    }
}
