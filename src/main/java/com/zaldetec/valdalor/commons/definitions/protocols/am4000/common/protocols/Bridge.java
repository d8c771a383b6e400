package com.zaldetec.valdalor.commons.definitions.protocols.am4000.common.protocols;

import java.nio.ByteBuffer;

/**
 * The am4000 boards' bridge speaks the am2000 bridge commands.
 */
public class Bridge {

    public static class Select extends com.zaldetec.valdalor.commons.definitions.protocols.am2000.common.protocols.Bridge.Select {
        public Select(ByteBuffer ids) { super(ids); }
    }

    public static class Setmode extends com.zaldetec.valdalor.commons.definitions.protocols.am2000.common.protocols.Bridge.Setmode {
        public Setmode(Short mode) { super(mode); }
    }
}
