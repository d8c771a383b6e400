/*
 * Runs an over-the-air update of the mower's transmitter and reports it as a flow of
 * TransmitterUiState values. update() first checks the robot configuration, the device info and
 * the hardware revision. It then makes sure the firmware file is on the mower's filesystem,
 * copying it from the app assets through writeFile when it is missing or unreadable. Next it
 * starts the device update and polls its status, pausing 2000 ms between polls, until a terminal
 * status or an exception ends the loop. The shared client's timeout is raised only for the polling
 * loop and restored in a finally block.
 */
package com.valdalor.mowercontrollerlibrary.mower.transmitterhelper

import android.content.Context

import com.valdalor.mowercontrollerlibrary.mower.controllers.BaseBackendController
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.defs.Hardware
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.robots.FilesystemUtils
import it.valsavik.ambrogiolibrary.robots.RobotUtils
import it.valsavik.ambrogiolibrary.robots.asText
import it.valsavik.ambrogiolibrary.robots.filesystem.AmbrogioFile

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import timber.log.Timber

class TransmitterUpdaterImpl(
    val context: Context,
    val client: Client,
    val programId: Int,
    val controller: BaseBackendController<*>
) : TransmitterUpdateHelper {

    companion object {
        /**
         * Applied only when the hardware id is HARDWARE_ID_AM4000_FM3_CYBT343026; a lower revision
         * ends the flow with MowerNeedToBeUpdated before any file work.
         */
        const val MIN_CYBT_REQUIRED_REVISION = 59230
        const val TRANSMITTER_ASSETS_PATH = "tx4000/"
        const val TRANSMITTER_BLE_FILE_NAME = "BLE11211.OTA"
        /**
         * Trailing bytes subtracted from the file size so progress is measured against the
         * payload. For example, a 104-byte file gives a size of 100.
         */
        const val CRC_SIZE = 4
    }

    override suspend fun update(): Flow<TransmitterUiState> = flow {
        emit(TransmitterUiState.InProgress())
        // before updating we verify if the robot have the bluetooth support
        val bluetoothFlagSupported =
            controller.robotCfg?.isBleTransmitterUpdateSupported ?: false
        // A null robotCfg counts as unsupported, so the flow stops before any command is sent to
        // the device.
        if (!bluetoothFlagSupported) {
            emit(TransmitterUiState.MowerNeedToBeUpdated)
            return@flow
        }

        val deviceInfo = controller.robot.readDeviceInfo(Short.MIN_VALUE)
        // Without device info the revision check below cannot run, so the flow ends with Error.
        if (deviceInfo == null) {
            emit(TransmitterUiState.Error)
            return@flow
        }

        if (RobotUtils.getVersionInfo(client, 4).hardwareId == Hardware.HARDWARE_ID_AM4000_FM3_CYBT343026
            && deviceInfo.revision < MIN_CYBT_REQUIRED_REVISION
        ) {
            emit(TransmitterUiState.MowerNeedToBeUpdated)
            return@flow
        }

        // Declared var because it is read again after a rewrite, so the size used for progress
        // comes from the mower's copy.
        var fileState = FilesystemUtils.getFileInfo(client, TRANSMITTER_BLE_FILE_NAME)
        when (fileState) {
            /*
            File missing or unreadable
            We copy it from assets to the mower
            */
            is AmbrogioFile.FileNotFound,
            is AmbrogioFile.FileCorruptedError,
            is AmbrogioFile.FileSystemError -> {
                // A failed copy, whether writeFile returns false or throws, ends the flow with
                // WriteError.
                val writeSuccess = writeFile()
                if (!writeSuccess) {
                    emit(TransmitterUiState.WriteError)
                    return@flow
                }
                // the size below is the copy's now on the mower
                fileState = FilesystemUtils.getFileInfo(client, TRANSMITTER_BLE_FILE_NAME)
            }

            /*
            the file already exists, can proceed with the update process
             */
            else -> {
                // updating Ui
                emit(TransmitterUiState.InProgress())
            }
        }

        val res = client.command(
            Backend.StartDeviceUpdate(
                TRANSMITTER_BLE_FILE_NAME.asText(12),
                0,
                (Short.MIN_VALUE + 1).toShort(),
            ),
            5
        )

        // A resultRep of 2 means low battery and 0 means error. Any other value, or a response
        // that is not a StartDeviceUpdate, lets the update continue.
        if ((res as? Backend.StartDeviceUpdate)?.resultRep?.toInt() == 2) {
            emit(TransmitterUiState.LowBatteryError)
            return@flow
        }

        if ((res as? Backend.StartDeviceUpdate)?.resultRep?.toInt() == 0) {
            emit(TransmitterUiState.Error)
            return@flow
        }

        val defaultTimeout = client.timeout
        // Captured before the timeout change so the finally block can restore it.
        val size = (fileState as AmbrogioFile.FileInfo).size - CRC_SIZE

        // The longer timeout applies to every poll in the loop and is reset in finally on break,
        // exception or cancellation.
        client.timeout = 20.0
        try {
        while (true) {
            try {
                val action =
                    client.command(Backend.GetDeviceUpdateInfo(), 5)
                        ?: throw Exception()

                // Status 0x01 is only logged, split by its detail value, and it emits nothing.
                if (action.statusRep == 0x01.toByte() && action.detailRep == 0x00ff) {
                    Timber.tag("TX UPDATE").d("Connect")
                } else if (action.statusRep == 0x01.toByte() && action.detailRep == 0x0100) {
                    Timber.tag("TX UPDATE").d("Reset")
                } else if (action.statusRep == 0x01.toByte() && action.detailRep == 0x0101) {
                    Timber.tag("TX UPDATE").d("Reconnect")
                } else if (action.statusRep == 0x01.toByte()) {
                    Timber.tag("TX UPDATE").d("Wait (${action.detailRep})")
                } else if (action.statusRep == 0x02.toByte()) {
                    Timber.tag("TX UPDATE").d("Scan (${action.detailRep})")
                    // Emitted again on each poll that reports scanning.
                    emit(TransmitterUiState.ScanInProgress)
                } else if (action.statusRep == 0x03.toByte()) {
                    Timber.tag("TX UPDATE").d("Erase (${action.detailRep})")
                } else if (action.statusRep == 0x04.toByte()) {
                    // Integer percentage of bytes sent. With a size of 200000 and a detailRep of
                    // 50000, progress is 25. A null detail throws, and the catch turns that into
                    // Error.
                    val progress = action.detailRep!!.toInt() * 100 / size
                    emit(TransmitterUiState.InProgress(progress, true))
                    Timber.tag("TX UPDATE").d("Transfer (${action.detailRep} bytes)")
                } else if (action.statusRep == 0x05.toByte()) {
                    Timber.tag("TX UPDATE").d("Run")
                } else if (action.statusRep == 0x06.toByte()) {
                    Timber.tag("TX UPDATE").d("Verify")
                } else if (action.statusRep == 0x07.toByte()) {
                    Timber.tag("TX UPDATE").d("Done")
                    // Status 0x07 is the only success exit. Statuses 0x08 to 0x0B also break the
                    // loop, each after emitting an error state.
                    emit(TransmitterUiState.Done)
                    break
                } else if (action.statusRep == 0x08.toByte()) {
                    Timber.tag("TX UPDATE").d("Not Found Error (${action.detailRep})")
                    emit(TransmitterUiState.DeviceNotFoundError)
                    break
                } else if (action.statusRep == 0x09.toByte()) {
                    Timber.tag("TX UPDATE").d("Image Error (${action.detailRep})")
                    emit(TransmitterUiState.Error)
                    break
                } else if (action.statusRep == 0x0A.toByte()) {
                    Timber.tag("TX UPDATE").d("Fail (${action.detailRep})")
                    emit(TransmitterUiState.Error)
                    break
                } else if (action.statusRep == 0x0B.toByte()) {
                    Timber.tag("TX UPDATE").d("Connection Failed (${action.detailRep})")
                    emit(TransmitterUiState.Error)
                    break
                } else {
                    // Unrecognised statuses are logged and polling continues.
                    Timber.tag("TX UPDATE")
                        .d("Unknown ${action.statusRep}, ${action.detailRep}")
                }
            } catch (e: Exception) {
                // Any failure inside one poll ends the whole update with Error instead of
                // retrying.
                e.printStackTrace()
                emit(TransmitterUiState.Error)
                break
            }

            // Runs only after a non-terminal status.
            delay(2000)
        }
        } finally {
            client.timeout = defaultTimeout
        }
    }

    /**
     * Copies the bundled firmware to the mower under the same file name. It returns
     * FilesystemUtils.writeFile's result, or false if opening or writing throws.
     */
    private suspend fun writeFile(): Boolean {
        return try {
            // The asset path joins the folder prefix and the file name, giving
            // tx4000/BLE11211.OTA.
            val stream = context.assets.open("$TRANSMITTER_ASSETS_PATH$TRANSMITTER_BLE_FILE_NAME")
            FilesystemUtils.writeFile(client, TRANSMITTER_BLE_FILE_NAME, 0, stream, null)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
