/*
 * Works out which firmware a robot is running by sending commands through the inherited client and
 * reading version info through RobotUtils. isInBoot saves the program id it reads, and programId
 * exposes it. recognize resets the robot and loads a kernel. If the kernel answers with id 0xc4,
 * it reads the program id under service -1, then restores service 0x80, resets and polls.
 */
package it.valsavik.ambrogiolibrary.programmers.memory

import android.content.Context

import com.zaldetec.valdalor.commons.definitions.protocols.am2000.common.protocols.Boot
import com.zaldetec.valdalor.commons.definitions.protocols.am2000.common.protocols.Protocol

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.programmers.Programmer
import it.valsavik.ambrogiolibrary.programmers.SRecordImage
import it.valsavik.ambrogiolibrary.robots.RobotUtils
import it.valsavik.ambrogiolibrary.robots.programmers.VersionInfo

import timber.log.Timber

class RobotRecognizer(client: Client, context: Context) : Programmer(client, context) {


    /**
     * getRevision reports revision 0 for these program ids.
     */
    private val bootids: List<Int> = listOf(0xc2)

    /**
     * Stays 0 until isInBoot gets an answer to its poll.
     */
    private var mProgramid = 0

    val programId: Int
        get() = mProgramid

    /**
     * Uses service 0x80 and 5 retries. It returns true only when the poll succeeds and the program
     * id read is 0xc2.
     */
    fun isInBoot(id: ByteArray): Boolean {
        client.setService(0x80.toByte())
        var `is` = false
        if (poll(5)) {
            val version = getVersion(5)
            mProgramid = version.programId
            if (mProgramid == 0xc2) {
                Timber.tag(TAG).d("L'id %X è presente nella lista dei boot", mProgramid)
                `is` = true
            } else {
                Timber.tag(TAG).d("L'id %X non è presente nella lista dei boot", mProgramid)
            }
        }
        Timber.tag(TAG).d("programid = 0x%02x", mProgramid)
        return `is`
    }

    /**
     * For example, program id 0xc2 gives 0, and any other id gives version.revision.
     */
    fun getRevision(): Int {
        val version = getVersion(5)
        return if (bootids.contains(version.programId)) {
            0
        } else {
            version.revision
        }
    }

    private fun recognize(kernel: String): Int {
        var programmId = 0

        //Resetta la macchina
        reset(5)

        // If the kernel fails to load or the poll fails the id check, this returns 0.
        if (loadKernel(SRecordImage(mFirmwareManager.loadKernel(kernel)))) {
            if (pollAndCheckId(0xc4)) {
                client.setService((-1).toByte())
                val version = getVersion(5)
                programmId = version.programId
                // Service 0x80 is restored before the reset, so the final poll runs on the same
                // service isInBoot uses.
                client.setService(0x80.toByte())
                reset(5)
                poll(5)
                return programmId
            }
        }

        return programmId
    }

    override fun runApplication(): Boolean {
        val message = client.command<Boot.Run>(Boot.Run(), 5)
        // A reply of another type or with a null resultRep gives false. Only 0x01 gives true.
        return if (message is Boot.Run && message.resultRep != null) {
            message.resultRep == 0x01.toByte()
        } else false

    }

    override fun poll(retry: Int): Boolean {
        val message = client.command<Protocol.Poll>(Protocol.Poll(), retry)

        // The poll succeeds only for a Poll reply whose okRep is 0xFF.
        return message is Protocol.Poll && message.okRep != null && message.okRep == (0xFF).toByte()
    }


    override fun getVersion(): VersionInfo {
        // Makes a single attempt.
        return this.getVersion(1)
    }

    override fun getVersion(retry: Int) = RobotUtils.getVersionInfo(this.client, retry)

    companion object {

        private const val TAG = "RCN"
    }
}
