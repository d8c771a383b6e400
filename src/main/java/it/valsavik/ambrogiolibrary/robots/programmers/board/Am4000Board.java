/*
 * Extends MotherBoard4000 with the paths and versions of the Am4000 test program and bootloader, a
 * 0x4000 boot offset and erase block ranges. It also keeps its own configuration version and
 * program id.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.board;

import it.valsavik.ambrogiolibrary.Utils;

public class Am4000Board extends MotherBoard4000 {

    public final static String TESTAM4000_PROGRAM = "kernels/am4000/tools/testam4000.hex";
    public final static String BOOT_TESTAM4000 = "kernels/am4000/tools/boot-am4000.hex";
    public final static String BOOT_TESTAM4000_CYP = "kernels/am4000/tools/boot-am4000-1.hex";

    public final static int TESTAM4000_VERSION = 0xe1ef;  //57839

    /**
     * Same value as TESTAM4000_VERSION.
     */
    public final static int BOOT4000_VERSION = 0xe1ef;  //57839
    public final static int BOOT_OFFSET = (0x4000);

    public final static int[] BOOT_ERASE_BLOCKs = Utils.RangeInt(1,1);
    public final static int[] APPL_ERASE_BLOCKs = Utils.RangeInt(1,9);

    int mConfigurationVersion;
    /**
     * Also passed to the parent constructor, but getProgramId and setProgramId use only this copy.
     */
    int programId;
    int hwVersion = 0;

    @Override
    public int getConfigVersion()
    {
        // Returns 0 until setConfigVersion is called.
        return mConfigurationVersion;
    }

    public void setConfigVersion(int version)
    {
        mConfigurationVersion = version;
    }

    public void setProgramId(int id)
    {
        programId = id;
    }

    public int getProgramId()
    {
        return programId;
    }

    public Am4000Board() throws IllegalAccessException, InstantiationException {
        this("am4000", 0x00, 0x0d, null, 0);
    }

    public Am4000Board(String type, int programId, int bootId, byte[] serial, int revision)
    {
        super(type, programId, bootId, serial, revision);
        this.programId = programId;
    }
}
