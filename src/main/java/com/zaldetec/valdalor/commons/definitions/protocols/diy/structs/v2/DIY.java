package com.zaldetec.valdalor.commons.definitions.protocols.diy.structs.v2;

/**
 * The DIY robots' configuration, version 2: the fields of version 1 in 154 bytes.
 */
public class DIY {

    public static class DIYConfig extends com.zaldetec.valdalor.commons.definitions.protocols.diy.structs.v1.DIY.DIYConfig {
        public DIYConfig(byte[] data) throws InstantiationException, IllegalAccessException {
            super(data, 154);
        }
    }
}
