package com.zaldetec.valdalor.commons.definitions.protocols.am2000.line200.protocols;

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj;

/**
 * Reads the 16-byte serial of a board, or of the board at an index behind it. No older code gives the command
 * code: 0xB0 is assigned here.
 */
public class Serial {

    public static class Query extends ProtocolObj.ProtocolCommand {
        public Byte indexArg;
        public ProtocolArray<Byte> serialRep = new ProtocolArray<>(16, Byte.class);

        public Query() throws InstantiationException, IllegalAccessException {
            this((byte) 0);
        }

        public Query(Byte index) throws InstantiationException, IllegalAccessException {
            super(0xB0);
            indexArg = index;
        }
    }
}
