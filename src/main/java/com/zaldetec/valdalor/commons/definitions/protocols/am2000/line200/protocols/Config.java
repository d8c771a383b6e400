package com.zaldetec.valdalor.commons.definitions.protocols.am2000.line200.protocols;

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj;

/**
 * Configuration commands: Update converts the stored configuration to a version (code as the older ambrogiocore
 * Config), Restore brings back the factory configuration (no older code: the next one, 0x56).
 */
public class Config {

    public static class Update extends ProtocolObj.ProtocolCommand {
        public Byte versionArg;
        public Byte resultRep = 0;

        public Update(Byte version) {
            super(0x55);
            versionArg = version;
        }
    }

    public static class Restore extends ProtocolObj.ProtocolCommand {
        public Byte resultRep = 0;

        public Restore() { super(0x56); }
    }
}
