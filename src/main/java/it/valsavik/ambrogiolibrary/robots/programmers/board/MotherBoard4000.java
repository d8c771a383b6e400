/*
 * Base for motherboards whose configuration is a GenericConfig.Robot4000Generic object instead of
 * raw bytes. It extends BaseBoard directly, not MotherBoard, and subclasses must supply reading
 * and writing of the configuration version.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.board;

import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig;

public abstract class MotherBoard4000 extends BaseBoard {
    GenericConfig.Robot4000Generic<?> mConfigurationData;
    /**
     * Stays 0 until setBootVersion is called.
     */
    int bootVersion;

    public MotherBoard4000() {
        this(null,0x0,0x0,null,0);
    }

    public MotherBoard4000(String type, int programId, int bootId, byte[] serial, int revision ) {
        super(type, programId, bootId, serial,revision );
    }

    public GenericConfig.Robot4000Generic<?> getConfigurationData() { return mConfigurationData; }
    public void setConfigurationData(GenericConfig.Robot4000Generic<?> configurationData) {
        this.mConfigurationData = configurationData;
    }
    public void setBootVersion(int version) {
        this.bootVersion = version;
    }

    public abstract int getConfigVersion();
    public abstract void setConfigVersion( int version ) ;

}
