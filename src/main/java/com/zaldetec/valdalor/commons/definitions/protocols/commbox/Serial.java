package com.zaldetec.valdalor.commons.definitions.protocols.commbox;

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj;

/**
 * The communication box. UuidQuery is the older ambrogiocore CommBox.QueryUid: code 0xD7, a 16-byte uid.
 */
public class Serial {

    public static class UuidQuery extends ProtocolObj.ProtocolCommand {
        public ProtocolArray<Byte> uuidRep = new ProtocolArray<>(16, Byte.class);

        public UuidQuery() throws InstantiationException, IllegalAccessException { super(0xD7); }
    }
}
