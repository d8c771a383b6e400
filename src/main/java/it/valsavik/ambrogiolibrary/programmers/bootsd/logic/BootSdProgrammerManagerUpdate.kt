/*
 * Runs an SD-card update over a client connection and streams SdUpdateStatus values into a
 * producer scope. It first resets the device and checks the running program variant. Firmware that
 * is neither APPL_ID nor BOOTSD_ID goes through updateLegacyBootloader, and the variant is checked
 * again afterwards. A notification listener records missing files, progress and terminal events in
 * local variables (alive, statusCursor, missingSdFiles and the progress counters), which the loop
 * below reads. The loop subscribes once and starts autoUpdate, then forwards each change of
 * statusCursor. On DoUpdate it either writes the missing files and restarts the update, or reports
 * completion and unsubscribes.
 */
package it.valsavik.ambrogiolibrary.programmers.bootsd.logic

import com.zaldetec.valdalor.commons.definitions.protocols.NotificationRepository
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.defs.Hardware
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.SDProgrammerProtocol

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.programmers.bootsd.data.BootSdPackage
import it.valsavik.ambrogiolibrary.programmers.bootsd.data.buildDevicesList
import it.valsavik.ambrogiolibrary.programmers.bootsd.data.getCanId
import it.valsavik.ambrogiolibrary.programmers.bootsd.states.SdUpdatePhase
import it.valsavik.ambrogiolibrary.programmers.bootsd.states.SdUpdateStatus
import it.valsavik.ambrogiolibrary.robots.RobotUtils
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.asText

import kotlin.math.max

import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.ProducerScope

internal suspend fun BootSdProgrammerManager.updateFlow(programPackage: BootSdPackage, client: Client, scope: ProducerScope<SdUpdateStatus>) {
    val devices = buildDevicesList(programPackage)
    // The device list goes out before any device interaction, so the consumer knows the targets
    // even if a later step fails.
    scope.trySend(SdUpdateStatus.UpdateStarting(devices))

    this.client = client

    reset(5)
    // wait for the reboot. We reverify the version to ensure auto mode ready
    delay(2000)
    // The program variant picks the path: APPL_ID ends with UpdateError, BOOTSD_ID goes straight
    // on, and any other value takes the legacy bootloader update.
    val versionInfo = RobotUtils.getVersionInfo(client, 5)
    when (versionInfo.programVariant) {
        BootSdProgrammerManager.APPL_ID -> {
            scope.trySend(SdUpdateStatus.UpdateError)
            return
        }

        BootSdProgrammerManager.BOOTSD_ID -> {
        }

        else -> {
            BootSdProgrammerManager.LOG("Legacy Update")
            val res = when (versionInfo.hardwareId) {
                // Only HARDWARE_ID_AM4000_FM3_CYBT343026 passes true to the legacy update; every
                // other hardware id passes false.
                Hardware.HARDWARE_ID_AM4000_FM3_CYBT343026 -> updateLegacyBootloader(programPackage, true)
                else -> updateLegacyBootloader(programPackage, false)
            }
            BootSdProgrammerManager.LOG("Legacy Update $res")
            if (!res) {
                scope.trySend(SdUpdateStatus.UpdateError)
                return
            } else { // Check if Update is done!
                delay(3000)
                val foundVariant = RobotUtils.getVersionInfo(client, 5)
                // After the legacy update the variant must read BOOTSD_ID, otherwise the device is
                // reported as NotSupported rather than as an error.
                if (foundVariant.programVariant != BootSdProgrammerManager.BOOTSD_ID) {
                    BootSdProgrammerManager.LOG("Update from legacy to BootSD failed...")
                    scope.trySend(SdUpdateStatus.NotSupported)
                    return
                }
            }
        }
    }

    var alive = true
    val updateInfoFn = UpdateInfoCallback(scope)
    val startWriteFn = UpdateStartWriteCallback(scope)
    // phase and countSlave identify the current progress run; countSlave starts at -1, so the
    // first Progress with a non-negative slave index starts a new run.
    var phase: Byte = 0

    // The listener and the loop both write statusCursor, while status is the last value forwarded,
    // so each change is sent only once.
    var statusCursor: SdUpdateStatus = SdUpdateStatus.UpdateStarting(devices)
    var status: SdUpdateStatus = SdUpdateStatus.UpdateStarting(devices)
    var countSlave = -1

    var count = 0
    val missingSdFiles = arrayListOf<String>()
    val notifications = BootSdProgrammerManager.BootSDNtf()
    val listener = NotificationRepository.NotificationListener {
        when (it) {
            is SDProgrammerProtocol.FileStatus -> {
                // A missing status code or any non-zero code marks the file as missing; the name
                // is uppercased before it is stored for writeFiles.
                if (it.statusCode_Arg == null || it.statusCode_Arg != 0.toByte()) {
                    val filename = it.filename_Arg.asText().uppercase()
                    BootSdProgrammerManager.LOG("Missing File: $filename .... ")
                    missingSdFiles.add(filename)
                }
            }

            is SDProgrammerProtocol.FileSystemError -> {
                statusCursor = SdUpdateStatus.FileSystemError
                // Clearing alive makes the loop send FileSystemError and unsubscribe on its next
                // pass.
                alive = false
            }

            is SDProgrammerProtocol.UpdateFinished -> {
                // DoUpdate makes the loop write missing files or report completion, depending on
                // whether any FileStatus marked a file missing.
                statusCursor = SdUpdateStatus.DoUpdate
            }

            is SDProgrammerProtocol.UpdateError -> {
                val canId = getCanId(programPackage, it.index_Arg.toInt(), it.slaveIndex_Arg.toInt())
                // An error on one device is reported with phase Error and 0 percent and does not
                // stop the loop.
                scope.trySend(SdUpdateStatus.UpdateInProgress(SdUpdatePhase.Error, canId, 0))
            }

            is SDProgrammerProtocol.Progress -> {
                // max(1, total) avoids division by zero; for example, currentSize 50 of total 200
                // gives 25.
                val percentage = (it.currentSize_Arg * 100) / max (1, it.total_Arg.toInt())

                // A new slave or phase resets the throttle counter, so the first notification of
                // each run is always reported.
                if (it.slaveIndex_Arg == null || it.slaveIndex_Arg.toInt() != countSlave || it.phase_Arg == null || it.phase_Arg != phase) {
                    phase = it.phase_Arg.toByte()
                    countSlave = it.slaveIndex_Arg.toInt()
                    count = 0
                }

                // A value of 100 percent is reported whatever the counter holds, so the end of
                // each phase always reaches the consumer.
                if (count == 0 || percentage == 100) {
                    val pp = getPhase(it.phase_Arg.toInt(), percentage)
                    val canId = getCanId(programPackage, it.index_Arg.toInt(), it.slaveIndex_Arg.toInt())
                    BootSdProgrammerManager.LOG("Sending: $pp, $canId, $percentage")
                    scope.trySend(SdUpdateStatus.UpdateInProgress(pp, canId, percentage))
                }

                // report only one progress notification out of every "offset" received
                val offset = when(phase) {
                    1.toByte() -> 3
                    2.toByte() -> 10
                    else -> 2
                }

                // count cycles from 0 to offset-1. In phase 2 the 1st, 11th, 21st and later
                // notifications are sent, plus any at 100 percent.
                count  = (count + 1) % offset
            }
        }
    }

    var subscribed = false
    while (true) {
        if (!alive) {
            // On exit the final state is sent only if it was not already forwarded, and the
            // subscription is removed only if it was added.
            if (statusCursor != status)
                scope.trySend(statusCursor)
            if (subscribed)
                client.removeSubscription(listener, notifications)
            return
        }

        if (statusCursor != status) {
            status = statusCursor
            scope.trySend(status)
        }

        when (statusCursor) {
            SdUpdateStatus.DoUpdate -> {
                if (missingSdFiles.isNotEmpty()) {
                    // A failed write ends the update as FileSystemError, and continue goes
                    // straight to the exit branch at the top of the loop.
                    val ok = writeFiles(programPackage, missingSdFiles, startWriteFn, updateInfoFn)
                    if (!ok) {
                        statusCursor = SdUpdateStatus.FileSystemError
                        alive = false
                        continue
                    }
                    // Clearing the list means a later DoUpdate sees only files reported missing by
                    // the restarted update.
                    missingSdFiles.clear()
                    delay(4000)
                    client.setService(0x80.toByte())
                    // A result of 0 restarts tracking with UpdateStarting, 1 means an update is
                    // already running, and any other value ends with UpdateError.
                    when (autoUpdate()) {
                        0 -> { // success
                            statusCursor = SdUpdateStatus.UpdateStarting(devices)
                        }

                        1 -> { // already in progress
                            statusCursor = SdUpdateStatus.UpdateAlreadyInProgress
                        }

                        else -> {
                            statusCursor = SdUpdateStatus.UpdateError
                            alive = false
                        }
                    }
                } else {
                    // With no missing files the update is finished, so UpdateCompleted is sent
                    // after a short wait and the loop returns.
                    delay(2000)
                    scope.trySend(SdUpdateStatus.UpdateCompleted)
                    client.removeSubscription(listener, notifications)
                    return
                }
            }

            else -> {}
        }

        // Try to subscribe and do the update
        if (!subscribed) {
            client.addSubscription(listener, notifications)
            // The listener is added before autoUpdate so it is in place when the update starts;
            // results 0 and 1 are both accepted.
            if (autoUpdate() !in 0..1) {
                statusCursor = SdUpdateStatus.UpdateError
                alive = false
            }
            subscribed = true
        }
    }
}
