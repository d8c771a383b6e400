/*
 * Declares the header-reading contract for M32c board programmers, with sub-interfaces for L50,
 * Am3000 and Nemo that add board-specific read, write and reset operations. Each companion holds
 * the kernel file paths and address constants an implementation needs. The parent, L50 and Nemo
 * each place their data area at 0xF000 through 0xFFFF.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.interfaces

import it.valsavik.ambrogiolibrary.robots.programmers.board.Am50Board

interface M32c {

    // Read the header of the board
    fun readHeader(): Boolean

    companion object {

        val TestOk = byteArrayOf(0x72, 0xB1.toByte())
        /**
         * Packet limit of 0x80, i.e. 128 bytes.
         */
        const val MaxPacketSize = 0x80
        const val FlashDataStartAddress = 0xF000
        const val FlashDataEndAddress = 0xFFFF
        /**
         * Evaluates to 0xFFFF - 0xF000 = 0x0FFF (4095), the difference of the two bounds, so the
         * end address itself is not counted.
         */
        const val FlashDataSize = FlashDataEndAddress - FlashDataStartAddress
    }

    interface L50 : M32c {

        fun writeHeader(header : Am50Board.Am50Header) : Boolean
        fun readMemory()

        fun readBatteryValues(): Boolean

        companion object {

            // Kernel
            const val BootloaderUpdater = "kernels/am50/updatebootam50.mot"
            const val BootloaderVersion = 0x86CE
            const val ProgrammingKernel = "kernels/am50/programam50.mot"
            const val BridgeSer = "kernels/am50/bridgeser.mot"

            // Memory map
            const val HEADER_CKS_ADDRESS = 0xF000
            /**
             * The header follows its two-byte checksum slot: 0xF000 + 2 = 0xF002, and with
             * HEADER_SIZE 4 it spans 0xF002 to 0xF005.
             */
            const val HEADER_ADDRESS = HEADER_CKS_ADDRESS + 2
            const val HEADER_SIZE = 4

            const val CONFIG_CKS_ADDRESS = 0xF020
            /**
             * Same layout as the header: config data starts at 0xF020 + 2 = 0xF022, right after
             * its checksum.
             */
            const val CONFIG_MAIN_ADDRESS = CONFIG_CKS_ADDRESS + 2

            const val MemoryStartAddress = 0xF000
            const val MemoryEndAddress = 0xFFFF
        }
    }

    interface Am3000 : M32c {

        fun resetFlash(): Boolean
        fun readFlash(): ByteArray

        companion object {

            // Kernel
            const val BootloaderUpdater = "kernels/am50/updatebootloader.mot"
            const val BootloaderVersion = 0x83E6
            const val ProgrammingKernel = "kernels/am3000/programam3000.mot"
            const val BridgeSyel = "kernels/am3000/bridgesyel.mot"

            const val ProgrammingAmauxKernel = "kernels/am3000/programamauxcan.mot"
            const val BridgeGsm = "kernels/am3000/bridgegsm.mot"
            const val BridgeAccel = "kernels/am3000/kernelaccel.mot"
            const val BridgeCan = "kernels/am3000/bridgecanam3000.mot"

        }
    }

    interface Nemo : M32c {
        fun readMemory()

        fun readBatteryValues(): Boolean

        companion object {

            // Kernel
            const val ProgrammingKernel = "kernels/nautilus/programnautilus.mot"
            const val BridgeSer = "kernels/nautilus/bridgeser.mot"
            const val BridgeCan = "kernels/nautilus/bridgecannautilus.mot"

            const val MemoryStartAddress = 0xF000
            const val MemoryEndAddress = 0xFFFF
        }
    }
}
