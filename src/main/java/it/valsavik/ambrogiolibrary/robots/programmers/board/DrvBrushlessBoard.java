/*
 * Models brushless driver boards whose HwEnum key is the base type followed by a label. Nested
 * variants add a device id, or a second serial for the motor. The hardware revision code is turned
 * into a version name through a small byte-coded enum.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.board;

public class DrvBrushlessBoard extends BaseBoard {
    public static final int[] ERASE_BLOCK = {4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35,36,37,38,39,40,41,42};

    public DrvBrushlessBoard() {
        // The label is null here, so getFullType returns "brushlessnull", which matches no HwEnum
        // entry.
        this("brushless", 0x24, 0x98, null, 0,null,0);
    }

    public DrvBrushlessBoard(String label) {
        this("brushless", 0x24, 0x98, null, 0,label,0);
    }

    /**
     * BaseBoard's no-argument constructor runs first, and then these fields are overwritten; the
     * ids are stored unmasked, though getProgramId and getBootId still mask on read.
     */
    public DrvBrushlessBoard(String type, int programId, int bootId, byte[] serial, int revision, String label, int version) {
        mType = type;
        mProgramId = programId;
        mBootId = bootId;
        mSerial = new BoardSerial(serial);
        mRevision = revision;
        mUpdated = false;
        mLabel = label;
        hwRevision = version;
    }

    @Override
    public String getFullType() {
        // E.g. type "brushless" with label "left" gives "brushlessleft", the LEFTWHEELDRIVER key;
        // an empty label gives plain "brushless".
        return mType + mLabel;
    }

    public static class CanDrv extends DrvBrushlessBoard {
        /**
         * Set from the node argument; 0 when not given.
         */
        int mDeviceId;

        /**
         * Inherits the driver defaults, including the null label.
         */
        public CanDrv() {
        }
        public CanDrv(String label) {
            super(label);
        }

        public CanDrv( String label, int node ) {
            super(label);
            mDeviceId = node;
        }

        public CanDrv( String label, int node, int boardVersion ) {
            super(label);
            mDeviceId = node;
            hwRevision = boardVersion;
        }

        public CanDrv(String type, int programId, int bootId, byte[] serial, int revision, String label, int boardVersion ) {
            super( type, programId, bootId, serial, revision, label, boardVersion );
        }

        public int getDeviceId() { return mDeviceId; }
        public void setDeviceId( int id ) {
            mDeviceId = id;
        }
    }

    public static class Am3000DrvBrushlessBoard extends DrvBrushlessBoard {
        /**
         * Set only by the full constructor or by setMotorSerial; the other constructors leave it
         * null.
         */
        BoardSerial mMotorSerial;

        public Am3000DrvBrushlessBoard() {
        }

        public Am3000DrvBrushlessBoard(String label ) {
            super(label);
        }

        public Am3000DrvBrushlessBoard(String type, int programId, int bootId, byte[] serial, int revision, String label, int version, byte[] motorserial ) {
            super( type, programId, bootId, serial, revision, label, version );

            mMotorSerial = new BoardSerial(motorserial);
        }

        public byte[] getMotorSerial() {
            return mMotorSerial.serial;
        }

        public String motorSerialToString() {
            return mMotorSerial.toString();
        }

        public void setMotorSerial( byte[] motorserial ) {
            mMotorSerial = new BoardSerial(motorserial);
        }
    }


    enum BRUSHLESS_VERSION {
        V5((byte)0),
        V6((byte)1),
        V7((byte)2);


        private byte code;

        BRUSHLESS_VERSION(byte code) {
            this.code = code;
        }

        public byte code() { return this.code; }
        public static BRUSHLESS_VERSION get( byte code ) {
            // Linear search by code; any code other than 0, 1 or 2 returns null.
            for( BRUSHLESS_VERSION v : BRUSHLESS_VERSION.values() )
                if ( code == v.code() ) {
                    return v;
                }
            return null;
        }

        @Override
        public String toString() {
            switch (code) {
                case 0: return "V5";
                case 1: return "V6";
                case 2: return "V7";
                default: return "";
            }
        }
    }

    @Override
    public String getHardwareRevision() {
        // hwRevision is narrowed to a byte before the lookup, so 1 and 257 both give "V6"; unknown
        // codes give an empty string.
        BRUSHLESS_VERSION v = BRUSHLESS_VERSION.get( (byte)hwRevision );
        if ( v != null )
            return v.toString();
        return "";
    }

    public int getDriverVersionCode() {
        return hwRevision;
    }

}
