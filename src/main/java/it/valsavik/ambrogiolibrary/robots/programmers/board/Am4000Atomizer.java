/*
 * Describes the Am4000 atomizer board with its bootloader file, its boot revision, a 0x2000 boot
 * offset and the erase block ranges for the boot and application areas, and adds a label.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.board;

import it.valsavik.ambrogiolibrary.Utils;

public class Am4000Atomizer extends BaseBoard {

    public Am4000Atomizer(String type, int programId, int bootId, byte[] serial, int revision, String label) {

        mType = type;
        mProgramId = programId;
        mBootId = bootId;
        mSerial = new BoardSerial(serial);
        mRevision = revision;
        mUpdated = false;
        mLabel = label;
    }

    /**
     * The default board has no serial and a null label.
     */
    public Am4000Atomizer() {this("atomizer", 0x32, 0x35, null, 0, null);}

    public int getBootRevision() {
        return BOOT_REVISION;
    }

    public String getBootloader() {
        return BOOTLOADER;
    }

    public int getOffset() {
        return BOOT_OFFSET;
    }

    private final String BOOTLOADER = "kernels/am4000/boot-atomizer.hex";
    private final int BOOT_REVISION = 0xCDAD;   //52653
    public static final int BOOT_OFFSET = (0x2000);
    public static final int[] BOOT_ERASE_BLOCKs = Utils.RangeInt(4,7);
    /**
     * The application range, Utils.RangeInt(4,63), starts at the same block as the boot range.
     */
    public static final int[] APPL_ERASE_BLOCKs = Utils.RangeInt(4,63);
}
