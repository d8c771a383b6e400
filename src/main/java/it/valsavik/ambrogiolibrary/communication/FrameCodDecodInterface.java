package it.valsavik.ambrogiolibrary.communication;

import java.nio.ByteBuffer;

/**
 * Puts a protocol frame (SEQ | SRV | PAYLOAD | CRC) on the wire and takes it back off.
 */
public interface FrameCodDecodInterface {
    byte[] encode(byte[] data);
    byte[] decode(ByteBuffer data);
    byte[] decode(byte[] data);
}
