/*
 * Models the AM2000 motherboard's state: a battery reading, error and battery data, robot date and
 * time, and a memory header. hwRevision holds a one-byte hardware code that AM2000_VERSION turns
 * into a printable revision and a brushless flag, and updateAm2000Version ORs extra flag bits into
 * it. The program id lives in the header once setHeader has run and in mProgramId before that, and
 * setProgramId and getProgramId follow the same switch.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.board;

import it.valsavik.ambrogiolibrary.programmers.memory.Header;
import it.valsavik.ambrogiolibrary.programmers.memory.h8.H8Header;

public class Am2000Board extends MotherBoard {
    static final int BATTERY_TH = 2500;
    float mBatteryValue;
    byte[] mErrorsData;
    byte[] mBatteryData;
    byte[] mRobotDate;
    byte[] mRobotTime;
    Header mHeader;

    public Am2000Board(){this("am2000", new H8Header(null), 0x80, null, 0, 0);}

    /**
     * The header is read only for its programid and is not stored, so mHeader stays null and
     * getProgramId uses mProgramId until setHeader is called; a null header throws
     * NullPointerException.
     */
    public Am2000Board(String name, H8Header header, int bootId, byte[] serial, int hwRevision, int revision)
    {
        super(name, header.programid, bootId, serial, revision);
        mBatteryValue = 0.0f;
        this.hwRevision = hwRevision;
    }

    public void updateAm2000Version(int flags)
    {
        // ORs the low byte of flags into the low byte of hwRevision and keeps the result as a
        // byte. For example, 0x40 (AM2000/09A) with flags 0x10 becomes 0x50 (AM2000/09B). Codes of
        // 0x80 and above are held as negative byte values, which still match because readers cast
        // hwRevision to byte.
        hwRevision = (byte)((((byte)flags)| (byte)(hwRevision & 0xFF))&0xFF);
    }

    public boolean isBrushless()
    {
        AM2000_VERSION version = AM2000_VERSION.get((byte)hwRevision);
        if (version != null)
            return version.isBrushless();
        else
            return false;
    }

    public void setBatteryValue(float val)
    {
        mBatteryValue = val;
    }

    public float getBatteryValue()
    {
        return mBatteryValue;
    }

    public int getConfigVersion()
    {
        if (mHeader != null)
            return (int)mHeader.version;
        else
            return 0;
    }

    public boolean hasBatteryLow()
    {
        // A reading of exactly 0 never counts as low; 2500 is low and 2501 is not.
        return mBatteryValue != 0 && mBatteryValue <= BATTERY_TH;
    }

    public void setHeader(Header header)
    {
        mHeader = header;
    }

    public Header getHeader()
    {
        return mHeader;
    }

    @Override
    public void setProgramId(int programid)
    {
        // Only the low 8 bits are kept, so 0x162 is stored as 0x62 and -1 as 0xFF.
        if (mHeader != null)
            mHeader.programid = programid & 0xFF;
        else
            mProgramId = programid & 0xFF;
    }

    @Override
    public int getProgramId()
    {
        if (mHeader != null)
            return mHeader.programid;
        else
            return mProgramId;
    }

    public byte[] getErrorsData() {
        return mErrorsData;
    }

    public void setErrorsData(byte[] errorsData) {
        mErrorsData = errorsData;
    }

    public byte[] getBatteryData() {
        return mBatteryData;
    }

    public void setBatteryData(byte[] batteryData) {
        mBatteryData = batteryData;
    }

    public void setRobotDate(byte[] date)
    {
        mRobotDate = date;
    }

    public void setRobotTime(byte[] time)
    {
        mRobotTime = time;
    }

    public byte[] getRobotDate()
    {
        return mRobotDate;
    }

    public byte[] getRobotTime()
    {
        return mRobotTime;
    }

    @Override
    public String getHardwareRevision() {
        String revision="";
        AM2000_VERSION version = AM2000_VERSION.get((byte)hwRevision);
        if (version != null)
            revision = version.toString();
        return revision;
    }

    public enum AM2000_VERSION
    {
        AM2000_09_A ((byte)0x40), AM2000_09_B ((byte)0x50),
        AM2000_10_A ((byte)0x60), AM2000_10_B ((byte)0x70), AM2000_10_BV6 ((byte)0x71),

        AM2000_11 ((byte)0x10), AM2000_11V6 ((byte)0x11), AM2000_12 ((byte)0x12),
        /**
         * -62 is the signed byte form of 0xC2, so this constant prints as AM2000/13B.
         */
        AM2000_13_A ((byte)0xD0), AM2000_13_B ((byte)0xC0), AM2000_13_BV7 ((byte)-62);

        private byte code;

        private AM2000_VERSION(byte code)
        {
            this.code = code;
        }
        public byte code()
        {
            return this.code;
        }

        public static AM2000_VERSION get(byte code) {
            for(AM2000_VERSION bt : AM2000_VERSION.values()) {
                if (code == bt.code)
                    return bt;
            }
            return null;
        }

        /**
         * Returns the first constant whose printed name matches. Because 0x10 and 0x11, and 0xC0
         * and 0xC2, print alike, "AM2000/11B" yields AM2000_11 and "AM2000/13B" yields
         * AM2000_13_B. A null argument throws NullPointerException.
         */
        public static AM2000_VERSION fromString(String _version) {
            for(AM2000_VERSION am2000_version : AM2000_VERSION.values()) {
                if (_version.contentEquals(am2000_version.toString()))
                    return am2000_version;
            }
            return null;
        }

        public String toString()
        {
            switch (code)
            {
                case (byte)0x40:
                    return "AM2000/09A";

                case (byte)0x50:
                    return "AM2000/09B";

                case (byte)0x60:
                    return "AM2000/10A";

                case (byte)0x70:
                    return "AM2000/10B";

                case (byte)0x71:
                    return "AM2000/10BV6";

                case (byte)0x10:
                case (byte)0x11:
                    return "AM2000/11B";

                case (byte)0x12:
                    return "AM2000/12B";

                case (byte)0xD0:
                case 0x0D:
                    return "AM2000/13A";

                case (byte)0xC0:
                case 0x0C:
                case (byte)0xC2:
                    return "AM2000/13B";
            }

            return "";
        }

        /**
         * True for every listed code except the A variants 0x40, 0x60 and 0xD0.
         */
        public boolean isBrushless()
        {
            return code == AM2000_09_B.code || code == AM2000_10_B.code ||
                    code == AM2000_10_BV6.code || code == AM2000_11.code ||
                    code == AM2000_11V6.code || code == AM2000_12.code ||
                    code == AM2000_13_B.code || code == AM2000_13_BV7.code;
        }
    }
}
