/*
 * Holds a three-byte program header made of the low byte of a program id, a version byte and a
 * checksum byte. Subclasses supply the checksum rule and its check, and build() fills data from
 * the fields.
 */
package it.valsavik.ambrogiolibrary.programmers.memory;

public abstract class Header {
    
    public int programid;
    public byte version, checksum;
    public byte[] data;
    
    public Header() {        
    }
    
    public Header(byte[] data_bytes) {
        data = data_bytes;
    }
    
    public Header(int programid) {
        this(programid, (byte) 0);
    }
    public Header(int programid, byte version) {
        this.programid = programid;
        this.version = version;
        build();
    }
    public void setProgramid(int programid) {
        this.programid = programid;
    }
    public void setVersion(byte version) {
        this.version = version;
    }
    
    public void build() {
        // Only the low eight bits of programid are kept, so 0x130 and 0x30 produce the same data.
        checksum = checksum(new byte[]{(byte) (programid & 0x00ff), version});
        data = new byte[] {(byte) (programid & 0x00ff), version, checksum};       
    }
    
    
    public abstract boolean check();
    public abstract byte checksum(byte[] dd);
}
