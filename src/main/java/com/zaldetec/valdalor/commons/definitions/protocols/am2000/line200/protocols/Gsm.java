package com.zaldetec.valdalor.commons.definitions.protocols.am2000.line200.protocols;

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj;

/**
 * The GSM board. QueryUid has the code and the 16-byte uid of the older ambrogiocore CommBox.QueryUid.
 */
public class Gsm {

    public static class QueryUid extends ProtocolObj.ProtocolCommand {
        public ProtocolArray<Byte> uidRep = new ProtocolArray<>(16, Byte.class);

        public QueryUid() throws InstantiationException, IllegalAccessException { super(0xD7); }
    }
}
