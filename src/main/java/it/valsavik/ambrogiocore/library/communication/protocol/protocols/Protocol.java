/*
 * Holds protocol-wide result constants and Poll, which sends no arguments and expects a one-byte
 * "ok" reply.
 */
package it.valsavik.ambrogiocore.library.communication.protocol.protocols;

import com.google.common.collect.ImmutableMap;

import it.valsavik.ambrogiocore.library.communication.protocol.Command;

public class Protocol {
    public static final int PROTOCOL_FAILURE = 0;
    public static final int PROTOCOL_SUCCESS = 1;
    /**
     * As an int, 0xFF is 255, whereas a Java byte holding 0xFF reads as -1.
     */
    public static final int PROTOCOL_OK = 0xFF;

    public static class Poll extends Command {
        public Poll() { super((byte)0x20,
            ImmutableMap.<String, Object>of("ok", new Byte((byte)0))
        ); }
    }
}
