package com.zaldetec.valdalor.commons.definitions.protocols.am2000.common.protocols;

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj;

/**
 * Link check (code as the older ambrogiocore Protocol): okRep is PROTOCOL_OK (0xFF) when the board answers.
 */
public class Protocol {
    public static class Poll extends ProtocolObj.ProtocolCommand {
        public Byte okRep = 0;

        public Poll() { super((byte) 0x20); }
    }
}
