package com.zaldetec.valdalor.commons.definitions.protocols.magnetencoder;

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj;

/**
 * The magnetic encoder board. QueryUid has the code and the 16-byte uid of the older ambrogiocore
 * CommBox.QueryUid.
 */
public class Magnetencoder {

    public static class QueryUid extends ProtocolObj.ProtocolCommand {
        public ProtocolArray<Byte> uidRep = new ProtocolArray<>(16, Byte.class);

        public QueryUid() throws InstantiationException, IllegalAccessException { super(0xD7); }
    }
}
