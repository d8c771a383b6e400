/*
 * Describes the AM4000 radar board, whose bootloader, program kernel, boot offset, erase block
 * ranges and boot revision all depend on the inherited hwRevision field. Each selector checks only
 * for HwRevision.V2, so V1 and any other value take the second branch. Constructors fill the
 * BaseBoard fields with type "radar", program id 0x9a, boot id 0x99 and an optional label.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.board;

import it.valsavik.ambrogiolibrary.Utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Am4000Radar extends BaseBoard {

    public Am4000Radar() {
        this("radar", 0x9a, 0x99, null, 0x0000, null);
    }

    public Am4000Radar(String label) {
        this("radar", 0x9a, 0x99, null, 0x0000, label);
    }

    public Am4000Radar(String name, int programId, int bootId, byte[] serial, int revision, String label) {
        mType = name;
        mProgramId = programId;
        mBootId = bootId;
        mSerial = new BoardSerial(serial);
        mRevision = revision;
        mUpdated = false;
        mLabel = label;
    }

    public String getBootloader() {
        if (hwRevision == HwRevision.V2) {
            return "kernels/am4000/boot-mimxrt1060.hex";
        } else {
            return "kernels/am4000/boot-radar.hex";
        }
    }

    /**
     * V2 places the application at 0x40000, and every other revision at 0x2000.
     */
    public int getOffset() {
        if (hwRevision == HwRevision.V2) {
            return 0x40000;
        } else {
            return 0x2000;
        }
    }

    public int[] getBootEraseBlock() {
        if (hwRevision == HwRevision.V2) {
            return Utils.RangeInt(4, 7);
        } else {
            return Utils.RangeInt(0, 1);
        }
    }

    public int[] getApplEraseBlock() {
        if (hwRevision == HwRevision.V2) {
            return Utils.RangeInt(4, 0x7d);
        } else {
            return Utils.RangeInt(1, 14);
        }
    }

    public int getBOOTRevision() {
        if (hwRevision == HwRevision.V2) {
            return 0xF10B;
        } else {
            return 0xEB7A;
        }
    }

    /**
     * Returns only the label, unlike the boards that prepend their type; it is null when the board
     * is built with the no-argument constructor.
     */
    @Override
    public String getFullType() {
        return mLabel;
    }

    @Override
    public String getHardwareRevision() {
        if (hwRevision == HwRevision.V2) {
            return "V2";
        } else {
            return "";
        }
    }

    /**
     * Writing and erasing use the same kernel image, which getEraseKernel picks by revision.
     */
    public String getWriteKernel() {
        return getEraseKernel();
    }

    public String getEraseKernel() {
        if (hwRevision == HwRevision.V2) {
            return "kernels/am4000/program-mimxrt1060.hex";
        } else {
            return "kernels/am4000/program-radar.hex";
        }
    }

    /**
     * Source-level codes compared against hwRevision.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface HwRevision {
        int V1 = 0;
        int V2 = 1;
    }
}
