/*
 * Describes the AM4000 margcan board in the same shape as the other AM4000 boards: constructors
 * fill the inherited BaseBoard fields, by default with type "margcan", program id 0x37, boot id
 * 0x36 and a null label, while constant getters give the bootloader resource, the boot revision
 * and boot offset 0x2000.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.board;

import it.valsavik.ambrogiolibrary.Utils;

public class Am4000MargCan extends BaseBoard {
    public static final int BOOT_OFFSET = 0x2000;
    public static final int[] BOOT_ERASE_BLOCKs = Utils.RangeInt(4, 7);
    public static final int[] APPL_ERASE_BLOCKs = Utils.RangeInt(4, 0x3f);
    private final String BOOTLOADER = "kernels/am4000/boot-margcan.hex";
    private final int BOOT_REVISION = 0xEDB1;

    public Am4000MargCan(String name, int programId, int bootId, byte[] serial, int revision, String label) {
        mType = name;
        mProgramId = programId;
        mBootId = bootId;
        mSerial = new BoardSerial(serial);
        mRevision = revision;
        mUpdated = false;
        mLabel = label;
    }

    public Am4000MargCan() {
        this("margcan", 0x37, 0x36, null, 0x0000, null);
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
