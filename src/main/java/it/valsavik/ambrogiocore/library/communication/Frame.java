/*
 * Wraps payloads between STX and ETX markers and recovers them from a byte stream. escape rewrites
 * payload bytes so that no marker byte can appear inside a frame. putc rebuilds frames one
 * received byte at a time, and unescape reverses escape on a finished frame.
 */
package it.valsavik.ambrogiocore.library.communication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class Frame {
    public static final byte STX = 0x02;
    public static final byte ETX = 0x03;
    public static final byte ESC = 0x1B;
    public static final byte ESCAPED = 0x20;

    private boolean started = false;
    private List<Byte> frame;

    public Frame() {
        reset();
    }

    /**
     * avoids the frame bytes to occour inside the frame
     * @param data the raw bytes
     * @return data a list of bytes
     */
    public static List<Byte> escape(List<Byte> data) {
        // Each STX, ETX or ESC becomes ESC followed by that byte with bit 0x20 set, so ETX 0x03
        // becomes 0x1B 0x23. A null list throws NullPointerException.
        List<Byte> out = new ArrayList<Byte>();
        Byte[] frame_specials = new Byte[] {STX, ETX, ESC};
        Byte b;
        for( Iterator<Byte> it = data.iterator(); it.hasNext(); ) {
            b = it.next();
            if( Arrays.asList(frame_specials).contains(b) ) {
                out.add(ESC);
                out.add((byte) (b | ESCAPED));
            } else {
                out.add(b);
            }
        }
        return out;
    }

    public static List<Byte> unescape(List<Byte> data) {
        if( data == null ) {
            return null;
        }

        List<Byte> out = new ArrayList<Byte>();
        boolean esc = false;

        for( byte b: data ) {
            // Bit 0x20 is cleared on the byte after ESC, so 0x1B 0x22 yields 0x02. A trailing ESC
            // with nothing after it adds no byte.
            if( b == ESC ) {
                esc = true;
            } else if( esc ) {
                out.add((byte) (b & ~ESCAPED));
                esc = false;
            } else {
                out.add(b);
            }
        }

        return out;
    }

    public void reset() {
        started = false;
        frame = new ArrayList<Byte>();
    }

    private void start() {
        reset();
        started = true;
    }

    public List<Byte> putc(byte ch) {
        List<Byte> out = null;

        // STX drops any partial frame and starts a new one. ETX returns a copy of the collected
        // bytes, still escaped, or an empty list if no STX came first. Bytes before any STX are
        // ignored, and null means no frame is complete yet.
        if( ch == STX ) {
            start();
        } else if( ch == ETX ) {
            out = new ArrayList<Byte>(frame);
            reset();
        } else if( started ) {
            frame.add((byte) (ch & 0xFF));
        }
        return out;
    }
}
