/*
 * Declares a single Update command that sends a one-byte "version" argument and expects a one-byte
 * "result" reply.
 */
package it.valsavik.ambrogiocore.library.communication.protocol.protocols;

import com.google.common.collect.ImmutableMap;

import it.valsavik.ambrogiocore.library.communication.protocol.Command;

public class Config {
    public static class Update extends Command {
        public Update() { super((byte)0x55,
            ImmutableMap.<String, Object>of("result", new Byte((byte)0)),
            ImmutableMap.<String, Object>of("version", new Byte((byte)0))
        ); }
    }
}
