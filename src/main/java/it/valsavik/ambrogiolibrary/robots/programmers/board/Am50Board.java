/*
 * Models the AM50 motherboard: a hardware version code, a battery reading and an optional decoded
 * header. Am50Header turns raw bytes into test bytes, program id and configuration version, with a
 * checksum, and encode writes them back out in a six-byte form. The constructor takes the program
 * id from the header it is given but does not store the header, so getConfigVersion reports 0
 * until setHeader is called.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.board;

import it.valsavik.ambrogiolibrary.robots.programmers.Exceptions;

public class Am50Board extends MotherBoard {
    private static final int BATTERY_TH = 2500;
    Am50Header mHeader;
    AM50_VERSION mAm50version;
    float mBatteryValue;

    public Am50Board() {
        this("am50", new Am50Header(), 0xA0, null, null, 0x0000);
    }

    public Am50Board(String name, Am50Header header, int bootId, byte[] serial, AM50_VERSION version, int revision) {
        super(name, header.mProgramId, bootId, serial, revision);
        mAm50version = version;
        mBatteryValue = 0;
    }

    /**
     * Throws NullPointerException while no version is set; the public getters check for null
     * first.
     */
    protected String getAm50version() {
        return mAm50version.toString();
    }

    public String getAm50Type() throws Exceptions.BoardException {
        if (mAm50version == null) {
            throw new Exceptions.BoardException();
        }
        return getAm50version();
    }

    public byte getAm50VersionCode() throws Exceptions.BoardException {
        if (mAm50version == null) throw new Exceptions.BoardException();
        return mAm50version.code();
    }

    /**
     * Codes other than 0x00 and 0x08 leave the version null, which makes getAm50Type and
     * getAm50VersionCode throw BoardException.
     */
    public void setAm50Version(byte am50version) {
        mAm50version = AM50_VERSION.get(am50version);
    }

    @Override
    public int getConfigVersion() {
        // The header's byte is sign-extended, so a stored 0x80 is reported as -128.
        return mHeader != null ? mHeader.mConfigVersion : 0;
    }

    @Override
    public boolean hasBatteryLow() {
        // A zero value counts as no reading: 2400 is low, while 2600 and 0 are not.
        return mBatteryValue != 0 && mBatteryValue < BATTERY_TH;
    }

    public void setHeader(Am50Header header) {
        mHeader = header;
    }

    public Am50Header getHeader() {
        return mHeader;
    }

    /**
     * Keeps the header's id in step with the board's id when a header has been set.
     */
    @Override
    public void setProgramId(int pid) {
        if (mHeader != null) {
            mHeader.mProgramId = pid;
        }
        mProgramId = pid;
    }

    @Override
    public int getProgramId() {
        // Only the low byte is reported, e.g. 0x1BF gives 0xBF.
        return mProgramId & 0xff;
    }

    public float getBatteryValue() {
        return mBatteryValue;
    }

    public void setBatteryValue(float batteryValue) {
        mBatteryValue = batteryValue;
    }

    enum AM50_VERSION {
        AM50_V6((byte) 0x00),
        AM50_V8((byte) 0x08);

        private byte code;

        AM50_VERSION(byte b) {
            code = b;
        }

        public byte code() {
            return code;
        }

        public static AM50_VERSION get(byte b) {
            for (AM50_VERSION v : AM50_VERSION.values()) {
                if (b == v.code) {
                    return v;
                }
            }
            return null;
        }

        @Override
        public String toString() {
            switch (code) {
                case 0x00:
                    return "AM50/V6";
                case 0x08:
                    return "AM50/V8";
                default:
                    return "";
            }
        }
    }


    public static class Am50Header {
        byte mCks;
        byte[] data;
        byte mTestA;
        byte mTestB;
        int mProgramId;
        byte mConfigVersion;

        public Am50Header() {
        }

        public Am50Header(final byte[] data) throws Exception {
            this.data = data;
            decode();
        }

        /**
         * Only the first four bytes are decoded, but the checksum covers the whole array. Raw
         * bytes reading "STOK" in the platform default charset set program id 0xBF and return
         * early, leaving the test bytes and configuration version unchanged.
         */
        private void decode() throws Exception {
            if (data.length < 4) throw new Exception("AM50 Header must be 4 bytes long");
            mCks = checksum();
            if (new String(data).contentEquals("STOK")) {
                mProgramId = 0xBF;
                return;
            }
            mTestA = data[0];
            mTestB = data[1];
            mProgramId = (0xff & data[2]);
            mConfigVersion = data[3];
        }

        public void udpate(byte[] data) throws Exception {
            this.data = data;
            decode();
        }

        public byte getConfigVersion() {
            return mConfigVersion;
        }

        public int getProgramId() {
            return mProgramId;
        }

        public byte getCks() {
            return mCks;
        }

        public byte getTestA() {
            return mTestA;
        }

        public byte getTestB() {return mTestB;}

        // one's complement of the byte sum of the raw header
        byte checksum() {
            // The byte sum wraps modulo 256; e.g. {0x01,0x02,0x03,0x04} sums to 0x0A and the
            // result is 0xF5.
            byte sum = 0;
            for (byte b : data) {
                sum += b;
            }
            sum &= 0xff;
            sum = (byte) (~sum);
            sum &= 0xff;
            return sum;
        }

        /**
         * The new id's low byte is written into the raw header bytes before the checksum is
         * recomputed over them.
         */
        public void changeProgramId(int ppid) {
            // Needs raw data of at least three bytes from the byte-array constructor or udpate; a
            // header made with the no-argument constructor has no data to patch.
            mProgramId = ppid;
            data[2] = (byte) (ppid & 0xff);
            mCks = checksum();
        }

        /**
         * The layout differs from the decoded one: checksum, a zero byte, the test bytes, the id's
         * low byte, then the configuration version; e.g. decoding {0x01,0x02,0x03,0x04} and
         * encoding gives {0xF5,0x00,0x01,0x02,0x03,0x04}.
         */
        public byte[] encode() {
            byte[] data = new byte[6];
            data[0] = mCks;
            data[1] = 0x00;
            data[2] = mTestA;
            data[3] = mTestB;
            data[4] = (byte) (mProgramId & 0xff);
            data[5] = mConfigVersion;
            return data;
        }

        public void setConfigVersion(byte b) {
            mConfigVersion = b;
        }
    }
}
