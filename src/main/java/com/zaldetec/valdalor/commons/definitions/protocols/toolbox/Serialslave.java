package com.zaldetec.valdalor.commons.definitions.protocols.toolbox;

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj;

import java.nio.ByteBuffer;

/**
 * The toolbox's serial line to a slave board (codes as the older ambrogiocore Serialslave).
 */
public class Serialslave {
    private static final int SERIALSLAVE_MAX_BLOCK_SIZE = 128;

    /** Sends the bytes to the slave; bytesRep holds what it answered, its position after the last byte. */
    public static class Transceive extends ProtocolObj.ProtocolCommand {
        public ByteBuffer bytesArg;
        public Byte okRep = 0;
        public ByteBuffer bytesRep = ByteBuffer.allocate(SERIALSLAVE_MAX_BLOCK_SIZE);

        public Transceive(ByteBuffer bytes) {
            super(0x32);
            bytesArg = bytes;
        }
    }

    public static class Reset extends ProtocolObj.ProtocolCommand {
        public Byte okRep = 0;

        public Reset() { super(0x33); }
    }
}
