package com.zaldetec.valdalor.commons.definitions.protocols.toolbox;

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj;

/**
 * The toolbox battery probe. No older code gives QueryValue's code: 0xB1 is assigned here.
 */
public class Battery {

    /** One battery reading. */
    public static class QueryValue extends ProtocolObj.ProtocolCommand {
        public Short valueRep = 0;

        public QueryValue() { super(0xB1); }
    }
}
