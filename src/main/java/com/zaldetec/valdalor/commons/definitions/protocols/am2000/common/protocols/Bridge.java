package com.zaldetec.valdalor.commons.definitions.protocols.am2000.common.protocols;

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj;

import java.nio.ByteBuffer;

/**
 * Bridge commands: select the boards behind the master and set the bridge mode (codes as the older
 * ambrogiocore Bridge).
 */
public class Bridge {
    private static final int BRIDGE_MAX_IDS = 8;

    public static class Select extends ProtocolObj.ProtocolCommand {
        /** Up to BRIDGE_MAX_IDS board ids, zero-padded. */
        public ByteBuffer idArg = ByteBuffer.allocate(BRIDGE_MAX_IDS);
        public Byte okRep = 0;

        public Select() { super((byte) 0x30); }

        public Select(ByteBuffer ids) {
            this();
            for (int i = 0; i < Math.min(ids.capacity(), BRIDGE_MAX_IDS); i++) idArg.put(i, ids.get(i));
        }
    }

    public static class Setmode extends ProtocolObj.ProtocolCommand {
        public Short modeArg = 0;
        public Byte okRep = 0;

        public Setmode() { super((byte) 0x31); }

        public Setmode(Short mode) {
            this();
            modeArg = mode;
        }
    }
}
