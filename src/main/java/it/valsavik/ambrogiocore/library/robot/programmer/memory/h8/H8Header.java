/*
 * Parses a header from its first three bytes (program id, version, checksum) and validates it by
 * recomputing a one-byte checksum over every byte except the last.
 */
package it.valsavik.ambrogiocore.library.robot.programmer.memory.h8;

import it.valsavik.ambrogiocore.library.robot.programmer.memory.Header;

import java.util.Arrays;

public class H8Header extends Header {

    public H8Header(byte[] data) {
        super(data);
        programid = data[0];
        version = data[1];
        checksum = data[2];
    }

    @Override
    public boolean check() {
        return checksum == checksum(Arrays.copyOf(data, data.length - 1));
    }

    @Override
    public byte checksum(byte[] data) {
        byte cks = 0x00;
        for (byte ch : data) {
            cks = (byte) ((cks + ch) & 0xff);
        }
        // Sum of bytes modulo 256, inverted: bytes 0x01 and 0x02 sum to 0x03, giving 0xFC.
        return (byte) ((~cks) & 0xff);
    }

}
