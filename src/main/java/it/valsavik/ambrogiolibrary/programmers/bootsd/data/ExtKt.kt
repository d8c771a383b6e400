/*
 * Maps a boot SD package to device entries and CAN ids. Devices are keyed by CAN id in a
 * LinkedHashMap, so first-seen order is kept while a later file replaces an earlier entry for the
 * same id.
 */
package it.valsavik.ambrogiolibrary.programmers.bootsd.data

import com.zaldetec.valdalor.commons.definitions.getDeviceNameByLabelAndCanId
import com.zaldetec.valdalor.commons.definitions.isOptionalDevice

import it.valsavik.ambrogiolibrary.programmers.bootsd.states.SdUpdatePhase

fun getCanId(bootSdPackage: BootSdPackage, fileIndex: Int, slaveIndex: Int) : Int {
    // Files without slave ids map to CAN id 0 and slaveIndex is ignored; otherwise both indexes
    // must be in range.
    return if (bootSdPackage.file_list[fileIndex].slave_id.isEmpty()) 0 else bootSdPackage.file_list[fileIndex].slave_id[slaveIndex]
}

fun buildDevicesList(bootSdPackage: BootSdPackage): List<SdDevice> {
    // Vogliamo evitare di utilizzare lo stesso CanId per mappare device diversi tra loro
    val devices: MutableMap<Int, SdDevice> = LinkedHashMap()

    for (file in bootSdPackage.file_list) {
        if (file.slave_id.isNotEmpty()) { // Aggiungiamo i dispositivi agli elementi della lista
            for (canId in file.slave_id) {
                val label = file.file_name
                val deviceName = getDeviceNameByLabelAndCanId(label, canId)
                val optional = isOptionalDevice(label)
                // A name of -1 means the lookup found no device, so that id is skipped.
                if (deviceName == -1) continue
                devices[canId] = SdDevice(deviceName, canId, SdUpdatePhase.None, optional = optional)
            }
        }
        // Senza slave_id cerchiamo il device dal label e usiamo deviceIndex = 0
        else {
            val label = file.file_name
            val deviceName = getDeviceNameByLabelAndCanId(label, 0)
            if (deviceName == -1) continue
            val optional = isOptionalDevice(label)
            // Every slave-less file shares key 0, so the last one found wins.
            devices[0] = SdDevice(deviceName, 0, SdUpdatePhase.None, optional = optional)
        }
    }

    return devices.values.toList()
}
