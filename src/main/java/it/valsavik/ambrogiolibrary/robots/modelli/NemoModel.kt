/*
 * Handles one robot model end to end: detection, firmware update, motherboard reset and starting
 * model setup. One main Nautilus programmer drives the motherboard, and two device programmers
 * handle the brushless and Rx2011 boards. Each operation is packaged as a KillableRunnable. Every
 * detection or update pass records what it finds in mBoards. The motherboard record is the same
 * object held by the main programmer, so the main programmer must exist before anything reads the
 * board. Model setup is the one call that runs at once instead of through a runnable.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package it.valsavik.ambrogiolibrary.robots.modelli

import android.os.SystemClock

import com.zaldetec.valdalor.commons.definitions.protocols.NotificationRepository
import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj
import com.zaldetec.valdalor.commons.definitions.protocols.nemo.Robot

import it.valsavik.ambrogiolibrary.KillableRunnable
import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.database.Firmware_DAO
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager
import it.valsavik.ambrogiolibrary.programmers.ProgramID
import it.valsavik.ambrogiolibrary.robots.programmers.Nautilus
import it.valsavik.ambrogiolibrary.robots.programmers.NautilusBrushlessProgrammer
import it.valsavik.ambrogiolibrary.robots.programmers.NautilusRx2011Programmer
import it.valsavik.ambrogiolibrary.robots.programmers.Programmer
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.BaseRobot
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.OnDetectListener
import it.valsavik.ambrogiolibrary.robots.programmers.board.NautilusBoard
import it.valsavik.ambrogiolibrary.robots.programmers.config.nemo.ConfigParser
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.OnResetBoardActionListener
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.OnUpdateListener
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.ServiceDateListener

import timber.log.Timber

class NemoModel(
  firmwareManager: BaseFirmwareManager? = null,
  client: Client? = null,
  listener: OnDetectListener? = null
) : BaseRobot<NautilusBoard, Nautilus>(
  firmwareManager,
  client,
  listener
) {

  /**
   * Stays 0 unless a detection pass finds a main board with program id 223 and reads the model
   * from it. Only this class can assign it.
   */
  var nemoModel: Int = 0
  private set

  /**
   * Reads and writes go straight through to the main programmer's boardData, so assigning here
   * replaces the programmer's own board record and no separate copy exists.
   */
  override var motherboard: NautilusBoard
    get() = mMainProgrammer.boardData
    set(value) {
      mMainProgrammer.boardData = value
    }

  override val motherboardType: String = ""
  override val date: ByteArray = ByteArray(0)
  override val time: ByteArray = ByteArray(0)

  /**
   * Every runnable dereferences mMainProgrammer, so the programmers are created during
   * construction, before any runnable can be built.
   */
  init {
    setupProgrammers()
  }

  override fun setupProgrammers() {
    mMainProgrammer = Nautilus(mClient, mFirmwareManager, this)
    // The order of this list fixes the order in which devices are probed and updated: brushless
    // first, then Rx2011.
    mDevicesProgrammers = ArrayList<Programmer<*, *>>()
    mDevicesProgrammers.add(NautilusBrushlessProgrammer(mClient, mFirmwareManager, this))
    mDevicesProgrammers.add(NautilusRx2011Programmer(mClient, mFirmwareManager, this))
  }

  override fun decodeConfig() {
    // Parsing is skipped when no configuration data has been read, and the parser's output is not
    // kept by this class.
    if (motherboard.configurationData != null)
      ConfigParser().parseRecord(motherboard.configurationData)
  }

  override fun isVirgin(): Boolean {
    return ProgramID.AM50_UTILITY_ids.contains(motherboard.programId)
  }

  /**
   * Device programmers run only after the main board update succeeds. A failure on one device is
   * logged and the loop moves on, so the returned value reflects the main board alone.
   */
  private fun updateRobot(firmware: Firmware_DAO): Boolean {
    mBoards.clear()

    val updated = mMainProgrammer.updateWith(firmware)
    if (updated) {
      mBoards.add(mMainProgrammer.boardData)
      for (programmer in mDevicesProgrammers) {
        Timber.tag("UPDATE ").d("updating " + programmer.targetDevice + " " + programmer.javaClass.canonicalName)
        try {
          val d = firmware.getDeviceFirmware(programmer.targetDevice)
          if (programmer is NautilusRx2011Programmer) {
            // Rx2011 is flashed through updateWithDep and adds its single board record. Brushless
            // adds one entry per motor through saveDrivers.
            programmer.updateWithDep(d)
            mBoards.add(programmer.boardData)
          } else if (programmer is NautilusBrushlessProgrammer) {
            programmer.updateWith(d)
            saveDrivers(programmer)
          }
        } catch (e: Exception) {
          e.printStackTrace()
          Timber.tag("UPDATE ").e("error during updating " + programmer)
        }
      }
    }
    return updated
  }

  /**
   * A null firmware is turned into an exception so that it joins every other failure on the single
   * onUpdateFailed path.
   */
  override fun buildUpdateRunnable(listener: OnUpdateListener?, firmware: Firmware_DAO?, programId: Int): KillableRunnable {
    return object : KillableRunnable() {
      override fun run() {
        val updated: Boolean
        mBoards.clear()

        try {
          if (firmware == null)
            throw Exception()
          updated = updateRobot(firmware)

          // The boot service, the two 5 second pauses, the poll and the reset run after every
          // attempt that doesn't throw, even when updateRobot returned false.
          mMainProgrammer.setBootService()
          SystemClock.sleep(5 * 1000.toLong())
          mMainProgrammer.poll(20)
          mMainProgrammer.reset(10)
          SystemClock.sleep(5 * 1000.toLong())

          // Completion is reported only when the main board updated and the runnable was not
          // interrupted. Every other path falls through to onUpdateFailed.
          if (!isInterrupted && updated) {
            listener?.onUpdateCompleted(this@NemoModel)
            return
          }

        } catch (e: Exception) {
        }
        listener?.onUpdateFailed()

      }
    }
  }

  override fun buildDetectRunnable(): KillableRunnable {
    return detectRunnable
  }

  /**
   * The same runnable object is returned by every call to buildDetectRunnable.
   */
  private val detectRunnable: KillableRunnable = object : KillableRunnable() {
    override fun run() {
      if (!detectMainBoard())
        notifyBoardException(OnDetectListener.BoardError.NO_RESPONSE_FROM_DEVICE)
      else {
        // the model can only be read from boards running program id 223
        if (mMainProgrammer.getVersionInfo(5).programId == 223) {
          this@NemoModel.nemoModel = mMainProgrammer.readModel()
        }
        // An interrupted pass reports neither completion nor a failure.
        if (!isInterrupted)
          notifyDetectCompleted()
      }
    }
  }

  override fun buildResetBoardRunnable(listener: OnResetBoardActionListener?): KillableRunnable {
    return object : KillableRunnable() {
      override fun run() {
        val success = mMainProgrammer.resetMotherboard()
        if (success)
          listener?.onResetMotherboardCompleted(this@NemoModel)
        else
          listener?.onResetFailed(this@NemoModel)
      }
    }
  }


  /**
   * Probes only the main board. Unlike the full detect, it calls notifyDetectCompleted whether or
   * not fastAutodetect succeeded, so a failed probe is reported as completed with no board added.
   */
  override fun buildFastDetectRunnable(): KillableRunnable {
    return object : KillableRunnable() {
      override fun run() {
        val success = mMainProgrammer.fastAutodetect()
        if (success) {
          motherboard = mMainProgrammer.boardData as NautilusBoard
          mBoards.add(motherboard)
          if (mMainProgrammer.getVersionInfo(5).programId == 223) {
            this@NemoModel.nemoModel = mMainProgrammer.readModel()
          }
        }
        notifyDetectCompleted()
      }
    }
  }

  override fun buildServiceDateRunnable(
    year: Int,
    month: Int,
    day: Int,
    listener: ServiceDateListener?
  ): KillableRunnable? {
    return null
  }

  override fun buildResetPasswordRunnable(client: Client?, listener: OnResetBoardActionListener?): KillableRunnable? {
    return null
  }

  /**
   * Returns false when the main board does not answer. Test program ids return true at once and
   * skip the device probes. Otherwise every device must answer: the first one that fails returns
   * false, and the boards added before it stay in mBoards.
   */
  private fun detectMainBoard(): Boolean {
    var motherboardDetected = mMainProgrammer.autodetect()
    if (motherboardDetected) {
      motherboard = mMainProgrammer.boardData
      mBoards.add(motherboard)
      if (ProgramID.contain(ProgramID.NEMO_TEST_ids, motherboard.programId))
        return true
      for (programmer in mDevicesProgrammers as List<Programmer<*, *>>) {
        motherboardDetected = programmer.autodetect()
        if (!motherboardDetected)
          return false
        else {
          if (programmer is NautilusBrushlessProgrammer)
            saveDrivers(programmer)
          else
            mBoards.add(programmer.boardData)
        }
      }
    }
    return motherboardDetected
  }

  /**
   * Each motor in motorsData becomes a separate board entry, and the map keys are ignored.
   */
  private fun saveDrivers(programmer: NautilusBrushlessProgrammer) {
    for ((_, motor) in programmer.motorsData) {
      mBoards.add(motor)
    }
  }

  /**
   * Subscribes for the end of model setup, then sends the start command and reports whether the
   * robot acknowledged it.
   */
  fun startModelSetup(listener: NotificationRepository.NotificationListener): Boolean {
    val table = object : NotificationRepository.NotificationTable {
      override fun lookForNotification(notificationCode: Byte, payload: ByteArray): ProtocolObj.ProtocolNotification? {
        // Only notification code -2 (byte 0xFE) maps to EndModelSettings. All other codes yield
        // null.
        return if (notificationCode == (-2).toByte()) Robot.EndModelSettings(payload) else null
      }

      override fun service(): Byte {
        return 0xFF.toByte()
      }
    }
    // The subscription is registered before the command is sent. With a null client, both the
    // subscription and the command are skipped and the method returns false.
    mClient?.addSubscription(listener, table)

    try {
      val response = mClient?.command(Robot.StartModelSettings(), 5)
      if (response is Robot.StartModelSettings) {
        val result = response.okRep
        // Returns true only when okRep equals 0xFF, which is -1 as a signed byte.
        return result != null && result == 0xFF.toByte()
      }
    } catch (e: java.lang.Exception) {
      e.printStackTrace()
    }
    return false
  }
}
