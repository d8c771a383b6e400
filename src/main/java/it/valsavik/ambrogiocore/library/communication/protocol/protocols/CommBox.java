/*
 * Declares four commands that take no arguments. Their replies carry a status byte, an ok byte or
 * a 16-byte uid buffer. Named status codes 0x00 to 0x04 are declared alongside them.
 */
package it.valsavik.ambrogiocore.library.communication.protocol.protocols;

import com.google.common.collect.ImmutableMap;

import it.valsavik.ambrogiocore.library.communication.protocol.Command;

import java.nio.ByteBuffer;

public class CommBox {
    public static final int STATUS_NOT_IN_CHARGE = 0x00;
    public static final int STATUS_HOME_SEND     = 0x01;
    public static final int STATUS_IN_CHARGE     = 0x02;
    public static final int STATUS_OUT_SEND      = 0x03;
    public static final int STATUS_BLACKOUT      = 0x04;

    public static class Status extends Command {
        /**
         * Casting 0xda to byte gives -38, so code holds a negative value for this command and for
         * the other codes of 0x80 and above in this file.
         */
        public Status() { super((byte)0xda,
            ImmutableMap.<String, Object>of("status", new Byte((byte)0)
        )); }
    }

    public static class Out extends Command {
        public Out() { super((byte)0xd9,
            ImmutableMap.<String, Object>of("ok", new Byte((byte)0))
        ); }
    }

    public static class Home extends Command {
        public Home() { super((byte)0xd8,
            ImmutableMap.<String, Object>of("ok", new Byte((byte)0))
        ); }
    }

    public static class QueryUid extends Command {
        public QueryUid() { super((byte)0xd7,
            ImmutableMap.<String, Object>of("uid", ByteBuffer.allocate(16))
        ); }
    }
}
