/*
 * Describes the AM4000 rxc1can receiver board: constructors fill the BaseBoard fields with type
 * "rxc1can", program id 0x46, boot id 0x45 and an optional label. The bootloader, program kernel,
 * boot revision and hardware revision text are chosen from the inherited hwRevision. Only
 * RxC1HwRevision.V2 selects the second set of files, and V1 or any other value falls back to the
 * first. The boot offset and erase block ranges stay the same for every revision.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.board;

import it.valsavik.ambrogiolibrary.Utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Am4000Receiver extends BaseBoard {
    public static final int BOOT_OFFSET = 0x2000;
    public static final int[] BOOT_ERASE_BLOCKs = Utils.RangeInt(4, 7);
    public static final int[] APPL_ERASE_BLOCKs = Utils.RangeInt(4, 0x1f);
    private final String RXC1_V1_PROGRAM = "kernels/am4000/program-rxc1can.hex";
    private final String RXC1_V2_PROGRAM = "kernels/am4000/program-rxc1canv2.hex";

    public Am4000Receiver(String name, int programId, int bootId, byte[] serial, int revision, String label) {
        mType = name;
        mProgramId = programId;
        mBootId = bootId;
        mSerial = new BoardSerial(serial);
        mRevision = revision;
        mUpdated = false;
        mLabel = label;
    }

    public int getBOOTRevision() {
        if (hwRevision == RxC1HwRevision.V2) {
            return 0xE99E;
        } else {
            return 0x8BC0;
        }
    }

    public Am4000Receiver() {
        this("rxc1can", 0x46, 0x45, null, 0x0000, null);
    }

    public Am4000Receiver(String label) {
        this("rxc1can", 0x46, 0x45, null, 0x0000, label);
    }

    public String getBootloader() {
        if (hwRevision == RxC1HwRevision.V2) {
            return "kernels/am4000/boot-rxc1canv2.hex";
        } else {
            return "kernels/am4000/boot-rxc1can.hex";
        }
    }

    @Override
    public String getFullType() {
        return mType + mLabel;
    }

    /**
     * Uses the same kernel for writing and erasing, picked by revision in getEraseKernel.
     */
    public String getWriteKernel() {
        return getEraseKernel();
    }

    public String getEraseKernel() {
        if (hwRevision == RxC1HwRevision.V2) {
            return RXC1_V2_PROGRAM;
        } else {
            return RXC1_V1_PROGRAM;
        }
    }

    /**
     * V2 is reported as "V2", and every other revision as an empty string.
     */
    @Override
    public String getHardwareRevision() {
        if (hwRevision == RxC1HwRevision.V2) {
            return "V2";
        } else {
            return "";
        }
    }

    public int getOffset() {
        return BOOT_OFFSET;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RxC1HwRevision {
        int V1 = 0;
        int V2 = 1;
    }
}
