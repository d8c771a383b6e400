/*
 * Declares two bridge commands: Setmode with a 16-bit "mode" argument and Select with an "id"
 * buffer sized by BRIDGE_MAX_IDS. Each reply holds one "ok" byte.
 */
package it.valsavik.ambrogiocore.library.communication.protocol.protocols;

import com.google.common.collect.ImmutableMap;

import it.valsavik.ambrogiocore.library.communication.protocol.Command;

import java.nio.ByteBuffer;

public class Bridge {
    /**
     * Capacity of the Select "id" buffer, eight bytes.
     */
    public static final int BRIDGE_MAX_IDS = 8;

    public static class Setmode extends Command {
        public Setmode() { super((byte)0x31,
                ImmutableMap.<String, Object>of("ok", new Byte((byte)0)),
                ImmutableMap.<String, Object>of("mode", new Short((short)0))
        ); }
    }
    public static class Select extends Command {
        public Select() { super((byte)0x30,
                ImmutableMap.<String, Object>of("ok", new Byte((byte)0)),
                ImmutableMap.<String, Object>of("id", ByteBuffer.allocate(BRIDGE_MAX_IDS))
        ); }
    }
}
