/*
 * Provides the display board programmers: one open base class and six nested subclasses that
 * differ only in the brand number they pass to it. The brand selects the board variant through
 * Am4000Display.getVariant. Every variant talks on CAN id 100 and uses the same kernel for erase
 * and write. updateBootloader records in mBootloaderUpdated that a bootloader flash was started.
 * After starting the board and reading its version, updateApplication uses that flag together with
 * revision and variant checks to decide whether to reflash the application or report it as
 * current.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.am4000

import android.os.SystemClock
import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager
import it.valsavik.ambrogiolibrary.programmers.IntelHexImage
import it.valsavik.ambrogiolibrary.robots.programmers.ProgrammerListener
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am4000Display
import timber.log.Timber

class Am4000DisplayProgrammers {

    /**
     * Brand 1. The following nested classes pass 2 through 6 and otherwise behave identically.
     */
    class Am4000AmbrogioDisplayProgrammer(
        client: Client?,
        firmwareManager: BaseFirmwareManager?,
        listener: ProgrammerListener?,
        canMode: Short,
        firmware: Array<Dependencies>? = arrayOf()
    ) : Am4000DisplayProgrammer(client, firmwareManager, listener, canMode, firmware,
        1
    )

    class Am4000StigaDisplayProgrammer(
        client: Client?,
        firmwareManager: BaseFirmwareManager?,
        listener: ProgrammerListener?,
        canMode: Short,
        firmware: Array<Dependencies>? = arrayOf()
    ) : Am4000DisplayProgrammer(client, firmwareManager, listener, canMode, firmware,
        2
    )

    class Am4000TechDisplayProgrammer(
        client: Client?,
        firmwareManager: BaseFirmwareManager?,
        listener: ProgrammerListener?,
        canMode: Short,
        firmware: Array<Dependencies>? = arrayOf()
    ) : Am4000DisplayProgrammer(client, firmwareManager, listener, canMode, firmware,
        3
    )

    class Am4000WiperDisplayProgrammer(
        client: Client?,
        firmwareManager: BaseFirmwareManager?,
        listener: ProgrammerListener?,
        canMode: Short,
        firmware: Array<Dependencies>? = arrayOf()
    ) : Am4000DisplayProgrammer(client, firmwareManager, listener, canMode, firmware,
        4
    )

    class Am4000WolfDisplayProgrammer(
        client: Client?,
        firmwareManager: BaseFirmwareManager?,
        listener: ProgrammerListener?,
        canMode: Short,
        firmware: Array<Dependencies>? = arrayOf()
    ) : Am4000DisplayProgrammer(client, firmwareManager, listener, canMode, firmware,
        5
    )

    class Am4000KubotaDisplayProgrammer(
        client: Client?,
        firmwareManager: BaseFirmwareManager?,
        listener: ProgrammerListener?,
        canMode: Short,
        firmware: Array<Dependencies>? = arrayOf()
    ) : Am4000DisplayProgrammer(client, firmwareManager, listener, canMode, firmware,
        6
    )

    open class Am4000DisplayProgrammer : Am4000SlaveProgrammer<Am4000Display> {

        // JvmOverloads gives Java callers overloads for the defaulted parameters. canMode and
        // brand have no default, and canId is fixed at 100 for all variants.
        @JvmOverloads
        constructor (client: Client? = null, manager: BaseFirmwareManager? = null, listener: ProgrammerListener? = null, canMode: Short, firmware: Array<Dependencies>? = arrayOf(), brand: Int)
            : super(client = client, firmwareManager = manager, listener = listener,
            board = Am4000Display.getVariant(brand), canMode = canMode, firmware = firmware, canId = 100
        )

        override val targetDevice: String
            get() = "display"

        override val eraseKernel: String
            get() = "kernels/am4000/program-dis4000-can.hex"

        override val writeKernel: String
            get() = "kernels/am4000/program-dis4000-can.hex"

        override fun setup() {
            // Leaves isUpdated unchanged when no dependency matches. Otherwise it is set to true
            // when the board revision does not exceed the dependency revision.
            getFirmwareByHwRevision()?.let { fw ->
                boardData.isUpdated = boardData.revision <= fw.revision
            }
        }

        override fun updateBootloader(): Boolean {
            if(remoteBootMode()) {
                // Set as soon as remote boot mode is confirmed, before the kernel loads or
                // programming succeeds. A null kernel or a failed program therefore still makes
                // updateApplication take its reflash branch.
                mBootloaderUpdated = true
                // A null kernel from the firmware manager skips the block and falls through to
                // return false.
                mFirmwareManager?.loadKernel(boardData.getBootloader())?.let { isLoader ->
                    mFlashBlocks = Am4000Display.BOOT_ERASE_BLOCKs
                    return program(
                        hexImage = IntelHexImage(isLoader),
                        memoryOffset = boardData.getOffset(),
                        checkRevision = true,
                        nodeTo = 169
                    )
                }
                return false
            }
            return false
        }

        override fun updateApplication(): Boolean {
            try {
                // The board is started and given one second before its version is queried. Any
                // exception from these calls, or from program, ends in the catch below.
                run(5)
                SystemClock.sleep(1000L)
                val remoteVersionInfo = getVersionInfo(5)
                // Without a dependency for this hardware revision there is nothing to compare
                // against, so the update fails early.
                val firmwareInfo = getFirmwareByHwRevision() ?: return false
                mFirmwareManager?.loadFirmware(firmwareInfo.path)?.let { imageStream ->
                    Timber.d("DISPLAY: (${remoteVersionInfo.revision}, ${
                        (firmwareInfo.revision)
                    }) - $mBootloaderUpdated, (${remoteVersionInfo.programVariant} - ${boardData.getBrandVariant()})")
                    // Reflashes when the bootloader was just written, or when the revision or
                    // program variant differs. For example, a remote revision 7 against dependency
                    // revision 8 reflashes. Revisions 8 and 8 with a matching variant and no
                    // bootloader flash return true with nothing written.
                    if (mBootloaderUpdated
                        || (remoteVersionInfo.revision
                                != firmwareInfo.revision
                                || remoteVersionInfo.programVariant
                                != boardData.getHardwareVariant())
                    ) {
                        mFlashBlocks = Am4000Display.APPL_ERASE_BLOCKs
                        return program(
                            hexImage = IntelHexImage(imageStream),
                            memoryOffset = 0,
                            checkRevision = false,
                            nodeTo = 169
                        )
                    }
                    return true
                }
                return false
            } catch (e: Exception){
                e.printStackTrace()
            }
            return false
        }

    }
}
