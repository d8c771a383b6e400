/*
 * Defines two serial-slave commands: a transceive holding 128-byte blocks, and a reset holding
 * only an ok byte.
 */
package it.valsavik.ambrogiocore.library.communication.protocol.protocols;

import com.google.common.collect.ImmutableMap;

import it.valsavik.ambrogiocore.library.communication.protocol.Command;

import java.nio.ByteBuffer;

public class Serialslave {

    /**
     * Capacity of both bytes buffers in Transceive; the same key appears in each of its maps, but
     * each gets its own allocation, so the two never alias.
     */
    public static final int SERIALSLAVE_MAX_BLOCK_SIZE = 128;

    public static class Transceive extends Command {
        public Transceive(){
            super(
                    (byte)0x32,
                    ImmutableMap.of("ok", (byte)0, "bytes", ByteBuffer.allocate(SERIALSLAVE_MAX_BLOCK_SIZE)),
                    ImmutableMap.of("bytes", ByteBuffer.allocate(SERIALSLAVE_MAX_BLOCK_SIZE))
            );
        }
    }

    public static class Reset extends Command {
        public Reset(){
            super(
                    (byte)0x33,
                    ImmutableMap.of("ok", (byte)0)
            );
        }
    }

}
