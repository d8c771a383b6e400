package com.zaldetec.valdalor.commons.definitions.protocols.toolbox;

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj;

/**
 * A board's unique id through the toolbox. Query has the code and the 16-byte uid of the older ambrogiocore
 * CommBox.QueryUid.
 */
public class Uid {

    public static class Query extends ProtocolObj.ProtocolCommand {
        public ProtocolArray<Byte> uidRep = new ProtocolArray<>(16, Byte.class);

        public Query() throws InstantiationException, IllegalAccessException { super(0xD7); }
    }
}
