/*
 * Declares the boot command set as Command subclasses. Each passes Command its code, a reply map
 * and, when the command takes input, an argument map. Map values are zero numbers or empty
 * ByteBuffers, allocated fresh for each instance and sized by the limits below.
 */
package it.valsavik.ambrogiocore.library.communication.protocol.protocols;

import com.google.common.collect.ImmutableMap;

import it.valsavik.ambrogiocore.library.communication.protocol.Command;

import java.nio.ByteBuffer;

public class Boot {
    /**
     * Capacity of the byte buffers in the Write arguments and the Read reply.
     */
    public static final int BOOT_MAX_BLOCK_SIZE = 128;
    /**
     * Capacity of the name buffer in the Name argument map.
     */
    public static final int BOOT_MAX_NAME_LEN = 12;

    public static class Name extends Command {
        /**
         * The second constructor argument is the reply map and the third is the argument map, so
         * here "ok" is the reply and "name" is the input.
         */
        public Name() { super((byte) 0x29,
                ImmutableMap.<String, Object>of("ok", new Byte((byte)0)),
                ImmutableMap.<String, Object>of("name", ByteBuffer.allocate(BOOT_MAX_NAME_LEN))
        ); }
    }
    public static class Version extends Command {
        public Version() { super((byte) 0x27,
                ImmutableMap.<String, Object>of("id", new Integer(0))
        ); }
    }
    public static class Blankcheck extends Command {
        public Blankcheck() { super((byte) 0x28,
                ImmutableMap.<String, Object>of("result", new Byte((byte)0)),
                ImmutableMap.<String, Object>of("index", new Byte((byte)0))
        ); }
    }
    public static class Erase extends Command {
        public Erase() { super((byte) 0x26,
                ImmutableMap.<String, Object>of("result", new Byte((byte)0)),
                ImmutableMap.<String, Object>of("index", new Byte((byte)0))
        ); }
    }
    public static class Write extends Command {
        /**
         * ImmutableMap keeps insertion order, so iterating these arguments yields "address" before
         * "bytes".
         */
        public Write() { super((byte) 0x24,
                ImmutableMap.<String, Object>of("result", new Byte((byte)0)),
                ImmutableMap.<String, Object>of("address", new Integer(0), "bytes", ByteBuffer.allocate(BOOT_MAX_BLOCK_SIZE))
        ); }
    }
    public static class Read extends Command {
        /**
         * Read mirrors Write: address and count go out as arguments, and the bytes come back in
         * the reply.
         */
        public Read() { super((byte) 0x25,
                ImmutableMap.<String, Object>of("bytes", ByteBuffer.allocate(BOOT_MAX_BLOCK_SIZE)),
                ImmutableMap.<String, Object>of("address", new Integer(0), "count", new Byte((byte)0))
        ); }
    }
    public static class Jump extends Command {
        public Jump() { super((byte) 0x22,
                ImmutableMap.<String, Object>of("ok", new Byte((byte)0)),
                ImmutableMap.<String, Object>of("address", new Integer(0))
        ); }
    }
    public static class Run extends Command {
        public Run() { super((byte) 0x23,
                ImmutableMap.<String, Object>of("result", new Byte((byte)0))
        ); }
    }
    public static class Reset extends Command {
        public Reset() { super((byte) 0x21,
                ImmutableMap.<String, Object>of("ok", new Byte((byte)0))
        ); }
    }
}
