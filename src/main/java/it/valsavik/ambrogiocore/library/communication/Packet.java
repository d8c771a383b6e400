/*
 * Holds a packet as a mutable list of bytes, usually led by a command code. Writers append
 * big-endian values to the end and readers consume from the front. Every get_ call removes what it
 * reads, so reads must follow the order in which fields were written. lenght and compare see only
 * the bytes not yet read.
 */
package it.valsavik.ambrogiocore.library.communication;

import java.util.ArrayList;
import java.util.List;

/**
 * Packet manipulation api
 */
public class Packet {
    public List<Byte> packet;

    public Packet(byte CMD) {
        packet = new ArrayList<Byte>();
        packet.add(CMD);
    }

    public Packet(byte[] packet_in) {
        packet = Packet.makePacket(packet_in);
    }

    public Packet(List<Byte> packet_in) {
        packet = new ArrayList<Byte>(packet_in);
    }

    public Packet(byte CMD, ArrayList<Byte> arguments) {
        packet = new ArrayList<Byte>(arguments);
        packet.add(0, CMD);
    }
    
    public Packet(byte CMD, byte[] arguments) {
        packet = new ArrayList<Byte>();
        packet.add(CMD);
        for( byte b: arguments ) {
            packet.add(b);
        }
    }

    public boolean compare(Packet otherPacket) {
        return packet.equals(otherPacket.packet);
    }

    public int lenght() {
        return packet.size();
    }

    public void put_uint8(byte value) {
        packet.add(value);
    }

    /**
     * High byte first: 0x1234 appends 0x12 then 0x34.
     */
    public void put_uint16(short value) {
        packet.add((byte) ((value >> 8) & 0xFF));
        packet.add((byte) (value & 0xFF));
    }

    /**
     * Two 16-bit halves, high half first: 0x12345678 appends 0x12, 0x34, 0x56, 0x78.
     */
    public void put_uint32(int value) {
        put_uint16((short) ((value >> 16) & 0xFFFF));
        put_uint16((short) (value & 0xFFFF));
    }

    public void put_int8(byte value) {
        put_uint8(value);
    }

    public void put_int16(short value) {
        put_uint16(value);
    }

    public void put_int32(int value) {
        put_uint32(value);
    }

    public void put_bytes(byte[] value) {
        for( byte b: value ) {
            packet.add(b);
        }
    }

    public byte get_uint8() {
        // Removes and returns the first byte; on an empty packet this throws
        // IndexOutOfBoundsException.
        return packet.remove(0);
    }

    public short get_uint16() {
        // Java evaluates the left operand first, so the first byte read becomes the high byte:
        // [0x12, 0x34] gives 0x1234.
        return (short) (((get_uint8() & 0xFF) << 8) | (get_uint8() & 0xFF));
    }

    public int get_uint32() {
        // Masking each half with 0xFFFF keeps a negative low half from sign-extending over the
        // high half, so 0x1234 and 0xABCD give 0x1234ABCD.
        return ((get_uint16() & 0xFFFF) << 16) | (get_uint16() & 0xFFFF);
    }

    public byte get_int8() {
        int b_value = get_uint8();
        if( b_value > 127 ) {
            b_value -= 256;
        }
        return (byte) b_value;
    }

    public short get_int16() {
        int s_value = get_uint16();
        if( s_value > 32767 ) {
            s_value -= 65536;
        }
        return (short) s_value;
    }

    public int get_int32() {
        long i_value = get_uint32();
        if( i_value > 2147483647 ) {
            i_value -= 4294967296L;
        }
        return (int) i_value;
    }

    public ArrayList<Byte> get_bytes(int count) {
        ArrayList<Byte> ret = new ArrayList<Byte>();
        for( int i = 0; i < count; i++ ) {
            // Removes count bytes from the front; a count larger than lenght() throws
            // IndexOutOfBoundsException.
            ret.add(packet.remove(0));
        }
        return ret;
    }

    public ArrayList<Byte> get_bytes() {
        // The length is read once, before the loop starts, so this drains every remaining byte.
        return get_bytes(this.lenght());
    }

    public static ArrayList<Byte> makePacket(int byte_code) {
        ArrayList<Byte> packet = new ArrayList<Byte>();
        // Only the low 8 bits survive the cast: 0x1FF gives 0xFF.
        packet.add((byte) byte_code);
        return packet;
    }

    public static ArrayList<Byte> makePacket(byte[] byte_string) {
        ArrayList<Byte> ret = new ArrayList<Byte>();
        for( byte b: byte_string ) {
            ret.add(b);
        }
        return ret;
    }

    public static ArrayList<Byte> makePacket(String byte_string) {
        ArrayList<Byte> ret = new ArrayList<Byte>();
        // getBytes() uses the platform default charset, so non-ASCII text can encode differently
        // from one system to another.
        for( byte b: byte_string.getBytes() ) {
            ret.add(b);
        }
        return ret;
    }

    public static ArrayList<Byte> makePacket(Packet packet) {
        return new ArrayList<Byte>(packet.packet);
    }

    public static ArrayList<Byte> makePacket(ArrayList<byte[]> byte_string_list) {
        ArrayList<Byte> ret = new ArrayList<Byte>();
        for( byte[] byte_string: byte_string_list ) {
            ret.addAll(makePacket(byte_string));
        }
        return ret;
    }
}
