/*
 * Describes an AM50 board on the MotherBoard4000 base, with boot and test program resources and
 * erase block ranges as constants. getProgramId and getConfigVersion read this class's own fields,
 * which are both 0 until set, and do not read the program id given to the constructor. The program
 * id is masked to its low byte when stored, e.g. 0x1A5 becomes 0xA5.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.board;

import it.valsavik.ambrogiolibrary.Utils;

@SuppressWarnings({"WeakerAccess", "unused"})
public class Am50M4Board extends MotherBoard4000 {
    public static final int BOOT4000_VERSION = 0xda6a;
    public static final int BOOT_OFFSET = 0x4000;
    public static final int TESTAM4000_VERSION = 0xda6a;
    public static final String TESTAM4000_PROGRAM = "kernels/am50fm4/tools/testam50m4.hex";
    public static final String BOOT_TESTAM4000 = "kernels/am50fm4/tools/boot-am50m4.hex";
    public static final int[] BOOT_ERASE_BLOCKs = Utils.RangeInt(2, 3);
    public static final int[] APPL_ERASE_BLOCKs = Utils.RangeInt(2, 0x14);

    int programid;
    int mConfigurationVersion;

    public Am50M4Board() throws IllegalAccessException, InstantiationException {
        this("am50fm4", 0x00, 0x1b, null, 0x0000);
    }

    public Am50M4Board(String name, int programId, int bootId, byte[] serial, int revision) {
        super(name, programId, bootId, serial, revision);
    }

    @Override
    public int getConfigVersion() {
        return mConfigurationVersion;
    }

    @Override
    public void setConfigVersion(int v) {
        mConfigurationVersion = v;
    }

    @Override
    public void setProgramId(int pid) {
        programid = pid & 0xff;
    }

    @Override
    public int getProgramId() {
        return programid & 0xff;
    }
}
