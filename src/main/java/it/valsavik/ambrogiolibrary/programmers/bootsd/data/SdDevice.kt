/*
 * Per-device update state where only phaseId and progress can change; buildDevicesList creates
 * devices at SdUpdatePhase.None with progress 0.
 */
package it.valsavik.ambrogiolibrary.programmers.bootsd.data

import it.valsavik.ambrogiolibrary.programmers.bootsd.states.SdUpdatePhase

data class SdDevice(
    val deviceName: Int,
    val deviceIndex: Int,
    var phaseId: SdUpdatePhase,
    var progress: Int = 0,
    val optional: Boolean = false
)
