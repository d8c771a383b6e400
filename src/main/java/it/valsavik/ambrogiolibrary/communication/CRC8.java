package it.valsavik.ambrogiolibrary.communication;

/**
 * CRC-8 of a protocol frame (polynomial x^8 + x^2 + x + 1, 0x07, initial value 0, no reflection):
 * it covers the sequence number, the service and the payload, and is sent as the frame's last byte.
 */
public final class CRC8 {

    private static final int POLYNOMIAL = 0x07;

    private CRC8() {
    }

    public static byte calculate(byte seq, byte srv, byte[] data) {
        int crc = update(0, seq);
        crc = update(crc, srv);
        for (byte b : data) {
            crc = update(crc, b);
        }
        return (byte) crc;
    }

    /**
     * True when the frame's last byte is the CRC of the bytes before it; a frame shorter than
     * SEQ | SRV | CRC is never valid.
     */
    public static boolean check(byte[] frame) {
        if (frame == null || frame.length < 3) {
            return false;
        }
        byte[] data = new byte[frame.length - 3];
        System.arraycopy(frame, 2, data, 0, data.length);
        return calculate(frame[0], frame[1], data) == frame[frame.length - 1];
    }

    private static int update(int crc, byte b) {
        crc = (crc ^ b) & 0xFF;
        for (int i = 0; i < 8; i++) {
            crc = (crc & 0x80) != 0 ? ((crc << 1) ^ POLYNOMIAL) & 0xFF : (crc << 1) & 0xFF;
        }
        return crc;
    }
}
