package com.zaldetec.valdalor.commons.definitions.protocols.am2000.common.protocols;

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj;

/**
 * Boot loader commands of the am2000 boards (codes as the older ambrogiocore Boot).
 */
public class Boot {

    public static class Version extends ProtocolObj.ProtocolCommand {
        /** Program id in the top byte, revision in the low 16 bits. */
        public Integer idRep = 0;

        public Version() { super((byte) 0x27); }
    }

    public static class Run extends ProtocolObj.ProtocolCommand {
        public Byte resultRep = 0;

        public Run() { super((byte) 0x23); }
    }
}
