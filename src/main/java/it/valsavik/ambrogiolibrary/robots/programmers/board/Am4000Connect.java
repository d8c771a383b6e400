/*
 * Describes the Am4000 connect board and picks its bootloader, boot revision, program file and
 * application erase range from hwRevision, whose values are named in ConnectHwRevision. V3 and V4
 * get their own files and revision numbers, and every other value uses the base ones.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.board;

import it.valsavik.ambrogiolibrary.Utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Am4000Connect extends BaseBoard {

    public Am4000Connect(String type, int programId, int bootId, byte[] serial, int revision)
    {
        mType = type;
        mProgramId = programId;
        mBootId = bootId;
        mSerial = new BoardSerial(serial);
        mRevision = revision;
        mUpdated = false;
    }

    /**
     * A source-only annotation used here just to hold the three revision codes 0, 1 and 2.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ConnectHwRevision
    {
        int Default = 0;
        int V3 = 1;
        int V4 = 2;
    }

    public int getBOOTRevision() {
        if (hwRevision == ConnectHwRevision.V3) {
            return 0xACFC; //44284
        }
        else if (hwRevision == ConnectHwRevision.V4) {
            return 0xD673;  //54899
        }
        else {
            return 0x7EAE;  //32430
        }
    }

    /**
     * The same blocks for every revision.
     */
    public int[] getBOOT_ERASE_BLOCKs() {
        return Utils.RangeInt(4,7);
    }

    public int[] getAPPL_ERASE_BLOCKs() {
        // Only Default, 0, gets RangeInt(4,31); any other value, including one outside the three
        // named codes, gets RangeInt(4,63).
        return (hwRevision==ConnectHwRevision.Default)?Utils.RangeInt(4,31):Utils.RangeInt(4,63);
    }

    public String getBOOTLOADER() {
        if (hwRevision == ConnectHwRevision.V3)
            return "kernels/am4000/boot-connectv3.hex";
        else if (hwRevision == ConnectHwRevision.V4)
            return "kernels/am4000/boot-connectv4.hex";
        else
            return "kernels/am4000/boot-connect.hex";
    }

    private static final int BOOT_OFFSET = (0x2000);

    public Am4000Connect() {this("connect", 0x2F, 0x2E, null, 0);}

    public int getOffset() {
        return BOOT_OFFSET;
    }

    @Override
    public String getHardwareRevision() {
        // Default and any unnamed value give an empty string.
        String revision="";
        if (hwRevision == ConnectHwRevision.V3)
            revision = "V3";
        else if (hwRevision == ConnectHwRevision.V4)
            revision = "V4";
        return revision;
    }

    private final String CONNECT_PROGRAM = "kernels/am4000/program-connect.hex";
    private final String CONNECT_PROGRAM_V3 = "kernels/am4000/program-connectv3.hex";
    private final String CONNECT_PROGRAM_V4 = "kernels/am4000/program-connectv4.hex";

    /**
     * The write kernel is the same file as the erase kernel for each revision.
     */
    public String getWriteKernel()
    {
        return getEraseKernel();
    }

    public String getEraseKernel()
    {
        if (hwRevision == ConnectHwRevision.V3)
            return CONNECT_PROGRAM_V3;
        else if (hwRevision == ConnectHwRevision.V4)
            return CONNECT_PROGRAM_V4;
        else
            return CONNECT_PROGRAM;
    }
}
