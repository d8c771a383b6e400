package it.valsavik.ambrogiolibrary.robots.programmers

import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard

// TODO this is a generic programmer listener.
// TODO It would be better to split this listener into different ones for different boards
interface ProgrammerListener {
    /**
     * Error codes passed to onProgrammerError. Each value from 0x00 to 0x09 is distinct, so they
     * can be compared directly.
     */
    companion object {
        const val KERNEL_ERROR = 0x00
        const val PROGRAM_WRITE_ERROR = 0x01
        const val VERSION_ERROR = 0x02
        const val ERASE_FLASH_ERROR = 0x03
        const val FIRMWARE_NOT_FOUND = 0x04
        const val COMMUNICATION_ERROR = 0x05
        const val BATTERY_ERROR = 0x06
        const val DEVICE_NOT_FOUND = 0x07
        const val UPDATE_ERROR = 0x08
        const val CONFIG_UPDATE_ERROR = 0x09
    }

    /**
     * Notify the user (i.e. associated activity) that a new programmer only autodetect as been started
     * @param board is the detected BaseBoard instance linked to the autodetected board. It is related to the programmer instance from which this callback is called
     */
    fun onProgrammerAutodetectStart(board: BaseBoard?)
    fun onProgrammerUpdateCompleted(name: String)
    fun onProgrammerUpdateNotNeeded()
    /**
     * errorCode is one of the companion constants, for example FIRMWARE_NOT_FOUND when the image
     * cannot be loaded.
     */
    fun onProgrammerError(errorCode: Int)
    fun onProgrammerKernelLoading(kernelType: Int)
    fun onProgrammerKernelLoaded(kernelType: Int)
    fun onProgrammerKernelError(kernelType: Int)
}
