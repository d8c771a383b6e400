/*
 * Implements the mower controller contract over a client connection by sending Backend and Boot
 * protocol commands and reading their replies. Command methods share one pattern: they send a
 * command through mClient and report success only when the reply's okRep byte equals 0xFF. Many
 * other members return fixed values or read from baseImpl. Replacing the client through setClient
 * affects every later command. registerConnectClient blocks its thread, sleeping and polling the
 * robot until a final registration status arrives, the retry limit is passed or a minute has gone
 * by.
 */
package com.valdalor.mowercontrollerlibrary.mower.controllers

import android.os.SystemClock

import com.valdalor.mowercontrollerlibrary.mower.connect.OnConnectRegistrationListener
import com.valdalor.mowercontrollerlibrary.mower.model.ChargeUntil
import com.valdalor.mowercontrollerlibrary.mower.model.Pd4RobotInfo
import com.valdalor.mowercontrollerlibrary.mower.model.WorkUntil
import com.zaldetec.valdalor.commons.definitions.protocols.NotificationRepository
import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.common.protocols.Boot
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v2.Backend

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.robots.DeviceInfo
import it.valsavik.ambrogiolibrary.robots.controllers.SyslogController
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.TeamInfo

import java.nio.ByteBuffer
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import kotlin.math.abs

/**
 * Wraps baseImpl and answers part of the contract itself. While mClient is null, every safe call
 * on it yields null, so the command methods return false or do nothing without throwing.
 */
class BackendV2Impl(
        override var mClient: Client?,
        override val mSupportedConfigVersion: Int,
        override val mSupportedProtocolVersion: Int,
        override var password: Short,
        val baseImpl: MowerContract.MowerControllerInterface) : MowerContract.MowerControllerInterface {

    companion object {
        /**
         * Retry ceiling for registerConnectClient. It counts loop passes since the last change of
         * a retry status, not the total number of requests sent.
         */
        const val CONNECT_CONFIGURATION_MAX_TRY = 10
    }


    override fun setClient(client: Client?) {
        mClient = client
    }

    override val imei: String?
        get() = null

    /**
     * Only destroy in this class writes this, setting it back to NONE; startPolling and
     * stopPolling leave it untouched.
     */
    override var mPollMode = MowerPollMode.NONE

    override var activationDate = 0

    override suspend fun pairWithBaseStation(distance: Int): Int = -1

    override fun destroy() {
        mPollMode = MowerPollMode.NONE
    }

    override val isTeamSupported = false

    override  fun hasBaseStation() = false

    /**
     * Kotlin evaluates these initialisers once, at construction. Properties declared with `=` keep
     * baseImpl's value from that moment, even if baseImpl changes later.
     */
    override var mProtocolVersion = baseImpl.mProtocolVersion

    override val isGeofenceSupported: Boolean = baseImpl.isGeofenceSupported

    override val isGeoFenceConfigured: Boolean = baseImpl.isGeoFenceConfigured

    override fun isRemoteDisplaySupported(): Boolean = baseImpl.isRemoteDisplaySupported()

    /**
     * Unlike the copied properties, these getters read baseImpl on every access, so they follow
     * its current state.
     */
    override val isProtocolSupported: Boolean get() {
        return baseImpl.isProtocolSupported
    }

    override val automodeSupported: Boolean = baseImpl.automodeSupported

    override var currentProgramId: Int = baseImpl.currentProgramId

    override val programId: Int get() {
        return baseImpl.programId
    }

    override val profile: Int get() {
        return -1
    }

    override var mRevision: Int = baseImpl.mRevision

    override val revision: Int get() {
        return baseImpl.revision
    }

    override val isSupportedConfig: Boolean = baseImpl.isSupportedConfig


    override val isReady: Boolean = baseImpl.isReady

    override val configuration: Any? get() {
        return null
    }

    override val robotCfg = baseImpl.robotCfg

    override val teamInfo: TeamInfo? get() {
        return null
    }

    override val geoFenceData: Int? = baseImpl.geoFenceData

    override val autoMode: Boolean = baseImpl.autoMode

    override fun getInfo(btAddress: String, revision: Int, boardSerial: String): Pd4RobotInfo? {
        return baseImpl.getInfo(btAddress, revision, boardSerial)
    }

    override val factorySerial: String = ""

    /**
     * These calls report failure without sending anything to the robot.
     */
    override fun setGeofence(radius: Int): Boolean {
       return false
    }

    override fun changePassword(newPassword: String): Boolean {
        return false
    }

    override fun loginWith(password: String): Boolean {
        return false
    }

    override fun login(password: String): Boolean {
        return false
    }

    override val isApplicationRunning: Boolean get() {
        return baseImpl.isApplicationRunning
    }

    override fun hasSpiral() = true

    override val devices: Array<DeviceInfo> get() {
        return baseImpl.devices
    }

    /**
     * The reply and the cast are not used. The two-second sleep blocks the calling thread whether
     * or not the command succeeded, and any exception is swallowed.
     */
    override fun runApplication() {
        try {
            val response = mClient?.command(Boot.Run(), 5)
            response as? Boot.Run
            SystemClock.sleep(2000)
        } catch (e: Exception) {
        }
    }

    override fun deleteClient(imei: String): Int {
        return 0
    }

    override val clients: Boolean get() {
        return false
    }

    /**
     * Splits the epoch-millisecond value into calendar fields in the device's default time zone
     * and sends each field as one byte. The year is sent as an offset from 2000. The month is
     * shifted by one because Calendar.MONTH counts from zero, so March (field value 2) goes out as
     * 3.
     */
    override fun setDatetime(datetime: Long): Boolean {
        var result = false
        val calendar = GregorianCalendar()
        calendar.time = Date(datetime)
        val year = calendar[Calendar.YEAR] - 2000
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DATE]
        val hh = calendar[Calendar.HOUR_OF_DAY]
        val mm = calendar[Calendar.MINUTE]
        val ss = calendar[Calendar.SECOND]
        val response = mClient?.command(Backend.SetDatetime(year.toByte(), month.toByte(), day.toByte(), hh.toByte(), mm.toByte(), ss.toByte()), 5)
        if (response != null) {
            if (response.okRep != null) {
                val ok = response.okRep
                // 0xFF.toByte() is -1 as a signed byte, so this is a signed comparison against -1.
                if (ok == 0xFF.toByte()) {
                    result = true
                }
            }
        }
        return result
    }

    /**
     * Returns -1 when there is no reply. Returns 0 only when the robot's clock differs from the
     * phone's by at least 5 minutes (300,000 ms). A reply within that window also leaves the
     * result at -1.
     */
    override val datetime: Int get() {
        var result = -1
        val response = mClient?.command(Backend.GetDatetime(), 5)

        if (response != null) {
            val year = response.yearRep + 2000
            // Converts the robot's one-based month back to Calendar's zero-based month before it
            // is set below.
            val month = response.monthRep + -1
            val day = response.dayRep.toInt()
            val hh = response.hourRep.toInt()
            val mm = response.minuteRep.toInt()
            val ss = response.secondRep.toInt()
            // Fields not set here, such as milliseconds and time zone, keep the current instant's
            // values, so delta includes up to a second of sub-second drift.
            val calendar = GregorianCalendar()
            calendar[Calendar.YEAR] = year
            calendar[Calendar.MONTH] = month
            calendar[Calendar.DATE] = day
            calendar[Calendar.HOUR_OF_DAY] = hh
            calendar[Calendar.MINUTE] = mm
            calendar[Calendar.SECOND] = ss
            val now = Date().time
            val delta = abs(calendar.timeInMillis - now)
            if ((year == 0 && month == 1 && day == 1) || delta >= 60L * 1000L * 5L) {
                result = 0
            }
        }
        return result
    }

    override suspend fun readConfiguration() {
        TODO("not implemented")
    }

    /**
     * Returns true without sending anything.
     */
    override fun writeConfiguration(): Boolean {
        return true
   }

    override fun setCdt(cdt: Int): Boolean {
        return true
   }

    override fun startRobot(workmode: Int, delayTime: Int, duration: Int): Boolean {
        return false
    }

    override fun abortSyslogDownload() {
    }

    override fun downloadAmicoData(listener: SyslogController.OnSyslogController): Boolean {
        return false
    }

    override fun downloadSyslogData(listener: SyslogController.OnSyslogController, from: Long, to: Long): Boolean {
        return false
    }

    override fun startPolling(owner: MowerContract.Master) {
    }

    override fun stopPolling() {
    }

    override fun registerNotificationListener(listener: NotificationRepository.NotificationListener) {
    }

    /**
     * The protocol command takes its arguments as day, hour, minute, so the order differs from
     * this method's parameter order.
     */
    override fun chargeUntil(hh: Byte, mm: Byte, dd: Byte): Boolean {
      var result = false
      var response = mClient?.command(Backend.Chargeuntil(dd.toByte(), hh.toByte(), mm.toByte()), 5)
      if (response != null) {
         if (response.okRep != null) {
            val ok = response.okRep
            if (ok == 0xFF.toByte()) {
               result = true
            }
         }
      }
      return result
   }


    /**
     * toByte keeps only the low 8 bits, so any field above 127 reaches the robot as a negative
     * byte.
     */
    override fun chargeUntil(data: ChargeUntil): Boolean {
      var result = false
      val response = mClient?.command(Backend.Chargeuntil(data.day.toByte(), data.hour.toByte(), data.minute.toByte()), 5)
      if (response != null) {
         if (response.okRep != null) {
            val ok = response.okRep
            if (ok == 0xFF.toByte()) {
               result = true
            }
         }
      }
      return result
   }


    /**
     * The area comes first in the command even though it is the last parameter here.
     */
    override fun workUntil(hh: Byte, mm: Byte, area: Byte): Boolean {
      var result = false
      val response = mClient?.command(Backend.Workuntil(area.toByte(), hh.toByte(), mm.toByte()), 1)
      if (response != null) {
         if (response.okRep != null) {
            val ok = response.okRep
            if (ok == 0xFF.toByte()) {
               result = true
            }
         }
      }
      return result
   }


    override fun workUntil(data: WorkUntil): Boolean {
      var result = false
      val response = mClient?.command(Backend.Workuntil(data.area.toByte(), data.hour.toByte(), data.minute.toByte()), 1)
      if (response != null) {
         if (response.okRep != null) {
            val ok = response.okRep
            if (ok == 0xFF.toByte()) {
               result = true
            }
         }
      }
      return result
   }


    /**
     * Sends the same Play command as play(), but reports the okRep result and lets exceptions
     * propagate.
     */
    override fun workNow(): Boolean {
      var result = false
      val response = mClient?.command(Backend.Play(), 1)

      if (response != null) {
         if (response.okRep != null) {
            val ok = response.okRep
            if (ok == 0xFF.toByte()) {
               result = true
            }
         }
      }
      return result
   }

    override fun workAuto(): Boolean = false

    override fun resume(): Boolean {
      var result = false
      val response = mClient?.command(Backend.Resume(), 1)

      if (response != null) {
         if (response.okRep != null) {
            val ok = response.okRep
            if (ok == 0xFF.toByte()) {
               result = true
            }
         }
      }
      return result
   }

    override fun pause(): Boolean {
      var result = false
      val response = mClient?.command(Backend.Pause(), 1)

      if (response != null) {
         if (response.okRep != null) {
            val ok = response.okRep
            if (ok == 0xFF.toByte()) {
               result = true
            }
         }
      }
      return result
   }

    /**
     * Same Home command as home(), but returns whether the robot acknowledged it.
     */
    override fun chargeNow(): Boolean {
      var result = false
      val response = mClient?.command(Backend.Home(), 1)

      if (response != null) {
         if (response.okRep != null) {
            val ok = response.okRep
            if (ok == 0xFF.toByte()) {
               result = true
            }
         }
      }
      return result
   }

    override fun setAuto(auto: Boolean): Boolean = false

    override val lastErrorInfo: Boolean get() = false

    override val isLockKeyboadEnabled: Boolean get() = false

    override fun closedArea(hh: Int, mm: Int):Boolean {
      var result = false
      val response = mClient?.command(Backend.Closedarea(hh.toByte(), mm.toByte()), 1)

      if (response != null) {
         if (response.okRep != null) {
            val ok = response.okRep
            if (ok == 0xFF.toByte()) {
               result = true
            }
         }
      }
      return result
   }

    override fun startWithSpiral():Boolean {
      var result = false
      val response = mClient?.command(Backend.Spiral(), 1)

      if (response != null) {
         if (response.okRep != null) {
            val ok = response.okRep
            if (ok == 0xFF.toByte()) {
               result = true
            }
         }
      }
      return result
   }

    override fun setProfile(profile: Int):Boolean {
      var result = false
      val response = mClient?.command(Backend.SetProfile(profile.toByte()), 1)
      if (response != null) {
         if (response.okRep != null) {
            val ok = response.okRep
            if (ok == 0xFF.toByte()) {
               result = true
            }
         }
      }
      return result
   }

    override fun setTeamInfo(teamInfo: TeamInfo): Boolean = false

    /**
     * Fire-and-forget: the cast result is discarded and exceptions are only printed.
     */
    override fun play() {
      try {
         val response : ProtocolObj.ProtocolCommand? = mClient?.command(Backend.Play(), 1)
         val myRes: Backend.Play? = response as? Backend.Play
      } catch (e: Exception) {
         e.printStackTrace()
      }
   }

    override fun home() {
      try {
         val response : ProtocolObj.ProtocolCommand? = mClient?.command(Backend.Home(), 1)
         val myRes : Backend.Home? = response as? Backend.Home
      } catch (e: Exception) {
         e.printStackTrace()
      }
   }

   override fun playZr(pin: String, autoFn: Boolean, rain: Boolean): Boolean = false

   override fun playSettings(pin: String, funMode: Int, noGrass: Boolean, noPit: Boolean): Boolean = false

    override fun offMower(): Boolean {
      var result = false
      val response = mClient?.command(Backend.Shutdown(), 5)

      if (response != null) {
         if (response.okRep != null) {
            val ok = response.okRep
            if (ok == 0xFF.toByte()) {
               result = true
            }
         }
      }
      return result
   }

    /**
     * Inverts the sign of the requested direction. For example, dir = 5 sends -1 and dir = -3
     * sends 1; only zero passes through unchanged.
     */
    override fun turn(dir: Int) {
      val direction = if (dir == 0) 0 else if (dir > 0) -1 else 1
      try {
         val response = mClient?.command(Backend.Turn(direction.toByte()), 1)
         val myRes = response as? Backend.Turn
      } catch (e: Exception) {
         e.printStackTrace()
      }
   }

    override fun drive(enable: Boolean) {
   }

    override fun isRobotActivated(): Boolean = true

    override fun activateRobot(datetime: Long): Boolean = false

    override fun changeDirection(): Boolean = false

    override fun borderCut(): Boolean = false

    override fun bladeHeightReset(): Boolean = false

    override fun simulateBump(dir: Int) {
   }

    override fun checkInvalidTime() {
   }

    override fun leaveWire(): Boolean = false

    /**
     * Maps single-letter codes onto play, home and startWithSpiral. The spiral result is dropped,
     * and any other character does nothing.
     */
    override fun command(commandCode: Char) {
      when (commandCode) {
         'P' -> play()
         'C' -> home()
         'S' -> startWithSpiral()
      }
   }

    override fun factoryReset(): Boolean {
        var result = false
      val response = mClient?.command(Backend.ResetSettings(), 5)
      if (response != null) {
         if (response.okRep != null) {
            val ok = response.okRep
            if (ok == 0xFF.toByte()) {
               result = true
            }
         }
      }
      return result
   }

   /**
    * Runs on the calling thread and sleeps one second before every request, including the first.
    * Status 2 ends in success, 5 ends in full, 1 reports progress, 3 or 4 retry, and anything else
    * fails.
    */
   override fun registerConnectClient(clientId: String, listener: OnConnectRegistrationListener) {
      var tries = 0
      var lastStatus = -1
      val startTime = SystemClock.elapsedRealtime()
      while (true) {
         SystemClock.sleep(1000)
         // toByteArray uses UTF-8, and the wrapped bytes are sent with no length or terminator
         // added here.
         val response = mClient?.command(Backend.Addclient(ByteBuffer.wrap(clientId.toByteArray())), 5)
         val robotKey = response?.robot_keyRep
         val status = response?.status_codeRep
         // 2 = registered, 5 = no free slot, 3/4 = retry, 1 = in progress, anything else fails
         when (status) {
            2.toByte() -> {
               // A status-2 reply with a null robot key makes the `!!` throw NullPointerException
               // out of this method, so no listener callback runs.
               listener.onConnectRegistrationSuccess(decodeImei(robotKey!!))
               return
            }
            5.toByte() -> {
               listener.onConnectRegistrationFull()
               return
            }
            3.toByte(), 4.toByte() -> {
               if (status != null) {
                  // Switching between 3 and 4 restarts the try count. A repeated status, or a
                  // status 1 in between, keeps counting.
                  if (lastStatus != status.toInt()) tries = 0
                  lastStatus = status.toInt()
               }
            }
            else -> {
               // A null status, from a missing reply or client, lands here and ends registration
               // with failure at once.
               if (status != 1.toByte()) {
                  listener.onConnectRegistrationFailed()
                  return
               }
               response?.status_codeRep
               listener.onConnectRegistrationProgress()
            }
         }
         // The check runs before the increment. After a reset, the twelfth pass sees tries = 11
         // and stops. The callback depends on the last retry status, not on the current reply.
         if (tries > CONNECT_CONFIGURATION_MAX_TRY) {
            if (lastStatus == 3) listener.onConnectRegistrationBusy() else listener.onConnectRegistrationFailed()
            return
         }
         // elapsedRealtime counts elapsed milliseconds, including time spent sleeping; the time
         // since the first attempt is compared against 60 seconds.
         if ((SystemClock.elapsedRealtime() - startTime) / 1000 > 60) {
            listener.onConnectRegistrationFailed()
            return
         }
         ++tries
      }
   }

   // Strips leading and trailing NUL characters from the robot key
   private fun decodeImei(roboKey: ByteBuffer): String? =
           try {
              // array() returns the whole backing array, ignoring position and limit. It throws
              // for read-only or non-array buffers, which the catch turns into null.
              val robotKeyBytes = roboKey.array()
              // Decodes with the platform default charset.
              val kkey = String(robotKeyBytes)


              // Two phases share one index. While startFound is false, startIndex moves right past
              // NULs. After that, endIndex moves left past NULs until a non-NUL stops it. For
              // bytes [0, 0, 'A', 'B', 0], the result is start 2, end 3, giving "AB".
              var startIndex = 0
              var endIndex = kkey.length - 1
              var startFound = false
              while (startIndex <= endIndex) {
                 val index = if (startFound) endIndex else startIndex
                 val match = kkey[index] == '\u0000'
                 if (!startFound) {
                          if (!match)
                              startFound = true
                          else
                              startIndex++
                      } else {
                          if (!match)
                              break
                          else
                              endIndex--
                      }
              }
              // An all-NUL or empty key leaves startIndex at the length and endIndex one below it,
              // which yields an empty string, not null.
              kkey.subSequence(startIndex, endIndex + 1).toString()
           } catch (e: Exception) {
              null
           }
}
