package com.zaldetec.valdalor.commons.definitions.protocols.nemo;

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj;

/**
 * The Nemo robots' model setup (service 0xFF): StartModelSettings begins it (okRep 0xFF), the robot reports its
 * end with the EndModelSettings notification (code 0xFE, as NemoModel's table reads it); GetModel reads the model.
 * No older code gives the command codes: 0xC0 and 0xC1 are assigned here.
 */
public class Robot {

    public static class StartModelSettings extends ProtocolObj.ProtocolCommand {
        public Byte okRep = 0;

        public StartModelSettings() { super(0xC0); }
    }

    public static class GetModel extends ProtocolObj.ProtocolCommand {
        public Byte modelRep = 0;

        public GetModel() { super(0xC1); }
    }

    public static class EndModelSettings extends ProtocolObj.ProtocolNotification {
        public Byte modelArg = 0;

        public EndModelSettings() { super(0xFE); }

        public EndModelSettings(byte[] args) {
            this();
            decode(args);
        }
    }
}
