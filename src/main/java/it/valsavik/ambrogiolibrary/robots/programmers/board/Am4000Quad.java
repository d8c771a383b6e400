/*
 * Describes the AM4000 quad driver board: constructors fill the inherited BaseBoard fields with
 * type "quaddriver", program id 0x92 and boot id 0x91, optionally with a label, and constant
 * getters give the bootloader resource, the boot revision and offset 0x2000.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.board;

import it.valsavik.ambrogiolibrary.Utils;

public class Am4000Quad extends BaseBoard {
    public static final int BOOT_OFFSET = 0x2000;
    public static final int[] BOOT_ERASE_BLOCKs = Utils.RangeInt(4, 7);
    public static final int[] APPL_ERASE_BLOCKs = Utils.RangeInt(4, 0x3f);
    private final String BOOTLOADER = "kernels/am4000/boot-quaddriver.hex";
    private final int BOOT_REVISION = 0xC201;

    public Am4000Quad(String name, int programId, int bootId, byte[] serial, int revision, String label) {
        mType = name;
        mProgramId = programId;
        mBootId = bootId;
        mSerial = new BoardSerial(serial);
        mRevision = revision;
        mUpdated = false;
        mLabel = label;
    }

    public Am4000Quad() {
        this("quaddriver", 0x92, 0x91, null, 0x0000, null);
    }

    public Am4000Quad(String label) {
        this("quaddriver", 0x92, 0x91, null, 0x0000, label);
    }

    /**
     * Type and label are joined with no separator, e.g. label "L" gives "quaddriverL"; with the
     * no-argument constructor the label is null and the result is "quaddrivernull".
     */
    @Override
    public String getFullType() {
        return mType + mLabel;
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
