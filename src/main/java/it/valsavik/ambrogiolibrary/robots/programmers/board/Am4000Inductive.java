/*
 * Describes the AM4000 inductive board: the default constructor fills the inherited BaseBoard
 * fields with type "inductive", program id 0x3d and boot id 0x3c, and the getters report a fixed
 * bootloader hex resource, boot revision and a boot offset of 0x2000, alongside static erase block
 * ranges.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.board;

import it.valsavik.ambrogiolibrary.Utils;

public class Am4000Inductive extends BaseBoard {
    public static final int BOOT_OFFSET = 0x2000;
    public static final int[] BOOT_ERASE_BLOCKs = Utils.RangeInt(4, 7);
    public static final int[] APPL_ERASE_BLOCKs = Utils.RangeInt(1, 7);
    private final String BOOTLOADER = "kernels/am4000/boot-inductive4000.hex";
    private final int BOOT_REVISION = 0x9EB9;

    public Am4000Inductive(String name, int programId, int bootId, byte[] serial, int revision) {
        mType = name;
        mProgramId = programId;
        mBootId = bootId;
        mSerial = new BoardSerial(serial);
        mRevision = revision;
        mUpdated = false;
    }

    public Am4000Inductive() {
        this("inductive", 0x3d, 0x3c, null, 0x0000);
    }

    public int getBootRevision() {
        return BOOT_REVISION;
    }

    public String getBootloader() {
        return BOOTLOADER;
    }

    public int getOffset() {
        return BOOT_OFFSET;
    }
}
