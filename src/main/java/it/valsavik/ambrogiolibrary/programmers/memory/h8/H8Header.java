/*
 * Implements the header checksum as the bitwise inverse of the byte sum modulo 256. It can also
 * refill the fields from a received three-byte array, which is kept as data.
 */
package it.valsavik.ambrogiolibrary.programmers.memory.h8;

import it.valsavik.ambrogiolibrary.programmers.memory.Header;

import java.util.Arrays;

public class  H8Header extends Header{
        
    public H8Header(byte[] data_bytes) {
    	super(data_bytes);
        if (data_bytes != null) {
	        // Masking turns a negative byte back into the range 0 to 255 for programid, while data
	        // itself stays exactly as passed in.
	        programid = data_bytes[0] & 0x00ff;
	        version = data_bytes[1];
	        checksum = data_bytes[2];
        }
    }
    
    public H8Header() {
        
    }
    
    public H8Header(int programid) {
        super(programid);
    }
    public H8Header(int programid, byte version) {
        super(programid, version);
        check();
    }
    
    @Override
    public boolean check() {
        // The last byte of data is left out of the sum, so for data {0x30, 0x00, cs} the check
        // passes only when cs is 0xCF.
        return checksum == checksum(Arrays.copyOf(data, data.length - 1));
    }
    
    /**
     * Sum all the bytes and inverts them             
     */
    @Override
    public byte checksum(byte[] dd) {
        byte checksum = 0;
        for (byte d : dd)
            checksum = (byte) ((checksum + d) & 0x00ff);
        return (byte) (~checksum & 0x00ff);
    }
    
    public static H8Header TestAM2000Header() {
        H8Header header = new H8Header(0x30);
        
        header.build();
        return header;
    }
}
