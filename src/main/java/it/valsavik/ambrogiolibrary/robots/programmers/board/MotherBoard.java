/*
 * Base for motherboards that keep their configuration as a raw byte array; subclasses must report
 * a configuration version and a low-battery state, and the ids come from BaseBoard's byte-masking
 * constructor.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.board;

public abstract class MotherBoard extends BaseBoard {
    byte[] mConfigurationData;

    public MotherBoard() {
        this(null,0x0,0x0,null,0);
    }

    public MotherBoard(String type, int programId, int bootId, byte[] serial, int revision ) {
        super(type, programId, bootId, serial,revision );
    }

    public byte[] getConfigurationData() { return mConfigurationData; }
    public void setConfigurationData(byte[] configurationData) {
        this.mConfigurationData = configurationData;
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public abstract boolean hasBatteryLow();
    public abstract int getConfigVersion();

}
