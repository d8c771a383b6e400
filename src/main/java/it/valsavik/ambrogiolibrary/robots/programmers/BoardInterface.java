/*
 * Declares the programming contract for robot boards and simple data holders for what is read from
 * them. The top-level methods (autodetect, boot mode, serial read, write and check, update) apply
 * to every board. MainBoard adds battery and configuration calls, AM2000 adds EEPROM and
 * board-type access, and Motor adds motor commands. Board keeps identity fields filled through
 * setters, and MotorBoard and the nested Am2000Board extend it with motor and AM2000 data.
 */
package it.valsavik.ambrogiolibrary.robots.programmers;

import it.valsavik.ambrogiolibrary.programmers.memory.h8.H8Header;

public interface BoardInterface {
    /**
     * Codes 0 through 4 select a kernel type; KERNEL_NONE_TYPE is -1, outside that range.
     */
    int EEPROM_KERNEL_TYPE = 0;
    int ERASE_KERNEL_TYPE = 1;
    int WRITE_KERNEL_TYPE = 2;
    int BRIDGE_KERNEL_TYPE = 3;
    int BATTERY_KERNEL_TYPE = 4;
    int KERNEL_NONE_TYPE = -1;

    //boards id
    String AM2000BOARD = "Am2000";
    /**
     * AMAUX and DIS3000 share the value "display", and COMPASS and COMPASS3D share "compass", so
     * comparing an id string cannot tell those boards apart.
     */
    String AMAUX = "display";
    String PSLAUX = "pslaux";
    String SIGNALRX = "receiver";
    String BEACON = "beacon";
    String GSM = "gsm";
    String AM2000CONFIG = "config";
    String ACCEL = "arm";
    String STOPBUTTON = "stopbutton";
    String SONAR = "sonar";
    String COMPASS = "compass";
    String BRUSHLESS = "brushless";
    String ALARM = "alarm";
    String RX3000 = "rx3000";
    String RX2011 = "rx2011";
    //Am4000 daughter boards ids
    String DIS3000 = "display";
    String COMPASS3D = "compass";
    String MAGNETENCODER = "encmagdual";

    boolean autodetect();

    /**
     * Inherits MainBoard and so BoardInterface, so an implementer must also supply the battery,
     * configuration, boot and serial methods.
     */
    interface AM2000 extends MainBoard
    {
        byte HEADER_SIZE       = 0x03;
        byte BOARD_UUID_SIZE   = 0x12;
        int ADDRESS_CONFIG_MAIN     = 0x0400;

        int ADDRESS_CONFIG_COPY = 0x0000;
        int ADDRESS_BOARD_UUID  = 0x03ee;

        int BOARD_TYPE_ADDRESS = 0xc0000000;

        String EEPROM_KERNEL = "kernels/am2000/configam2000.a37";
        String BATTERY_KERNEL = "kernels/am2000/bridgebattery.a37";

        AM2000_BOARD readBoardType();
        boolean writeEEPRomKernel();
        boolean readEEPRomHeader();

        enum AM2000_BOARD {
            AM2000_09_A ((byte)0x40), AM2000_09_B ((byte)0x50), AM2000_10_A ((byte)0x60), AM2000_10_B ((byte)0x70);
            private byte code;

            private AM2000_BOARD(byte code)
            {
                this.code = code;
            }
            public byte CODE()
            {
                return this.code;
            }

            /**
             * Linear search over the constants that returns null for any unlisted code, for
             * example 0x71, which AM2000_VERSION in the board package does know.
             */
            public static AM2000_BOARD get(byte code) {
                for(AM2000_BOARD bt : AM2000_BOARD.values()) {
                    if (code == bt.code)
                        return bt;
                }
                return null;
            }

            /**
             * Returns the constant's own name for each of the four codes; the trailing empty
             * string is reached only by a code that no constant has.
             */
            public String toString()
            {
                switch (code)
                {
                    case 0x40:
                        return "AM2000_09_A";

                    case 0x50:
                        return "AM2000_09_B";

                    case 0x60:
                        return "AM2000_10_A";

                    case 0x70:
                        return "AM2000_10_B";
                }

                return "";
            }
        }
    }

    interface MainBoard extends BoardInterface
    {
        boolean writeBatteryKernel();
        void readConfiguration();
        void updateConfiguration();
        Float getBatteryValues();
    }

    interface Motor extends BoardInterface
    {
        boolean resetMotors();
        boolean motorsRun();
        boolean motorsVersion();
    }

    boolean enterBootMode();

    void writeBoardSerial(byte[] servalNumber);
    byte[] readBoardSerial();
    byte[] checkBoardSerial();

    boolean update(boolean erase);

    class Board
    {
        int revision;
        byte deviceId;
        int programId;
        byte bootId;
        String name;
        byte[] serial;
        boolean toUpdate;

        /**
         * These values equal Java's field defaults, so the constructors that set only name, or
         * name and id, leave the same zero, null and false values elsewhere.
         */
        public Board()
        {
            revision = 0;
            deviceId = 0;
            programId = 0;
            bootId = 0x00;
            name = null;
            serial = null;
            toUpdate = false;
        }

        public Board(String name)
        {
            this.name = name;
        }


        public Board(String name, byte id)
        {
            this.name = name;
            deviceId = id;
        }
        public int getProgramId() {
            return programId;
        }

        public void setProgramId(int id)
        {
            programId = id;
        }

        public byte getBootId() {
            return bootId;
        }

        public void setBootId(byte id)
        {
            bootId = id;
        }

        public int getRevision() {
            return revision;
        }

        public void setRevision(int revision) {
            this.revision = revision;
        }

        public byte getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(byte deviceid)
        {
            this.deviceId = deviceid;
        }

        public String getName() {
            return name;
        }

        public void setName(String value)
        {
            name = value;
        }

        public byte[] getSerial() {
            return serial;
        }

        public void setSerial(byte[] serial) {
            this.serial = serial;
        }

        public void setToUpdate(boolean toUpdate) {
            this.toUpdate = toUpdate;
        }

        /**
         * Hex-encodes each serial byte as two lowercase digits, with negative bytes shown
         * unsigned, so {0x01, (byte)0xAB} gives "01ab". A null or empty serial yields an empty
         * string.
         */
        public String serialToString()
        {
            String out = "";
            if (serial != null) {
                StringBuilder sb = new StringBuilder();
                for (byte b : serial) {
                    sb.append(String.format("%02x", b));
                }
                out = sb.toString();
            }
            return out;
        }
    }

    class MotorBoard extends Board
    {
        byte[] motorSerial;

        public MotorBoard() {super();}
        public MotorBoard(String name){ super(name); }
        public MotorBoard(String name, byte id) {super(name, id);}
        public void setMotorSerial(byte[] serial) { motorSerial = serial; }
    }

    /**
     * A class separate from the board package's Am2000Board; it keeps raw EEPROM, error and header
     * data next to the decoded board type and battery value.
     */
    class Am2000Board extends Board
    {
        Float  batteryValue;
        AM2000.AM2000_BOARD boardType;
        byte[] errorData;
        byte[] eepromData;
        H8Header header;

        /**
         * The implicit Board() call runs first, so every field except name keeps its zero, null or
         * false value.
         */
        public Am2000Board(String name)
        {
            this.name = name;
        }
    }
}
