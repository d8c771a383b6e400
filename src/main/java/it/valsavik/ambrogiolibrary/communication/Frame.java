/*
 * Wraps protocol bytes as STX, escaped payload, ETX and rebuilds frames from a byte stream.
 * ClientService wraps outgoing frames with encode, feeds incoming bytes one at a time to putc, and
 * passes each completed frame to unescape. putc keeps the partial frame and the started flag
 * between calls, so each stream needs its own instance, and reset drops a half-read frame.
 */
package it.valsavik.ambrogiolibrary.communication;

import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Frame management utilities
 */
public class Frame implements FrameCodDecodInterface {

	public static final byte STX = 2;
	public static final byte ETX = 3;
	public static final byte ESC = 27;
	public static final byte ESCAPED = 0x20;

	private List<Byte> frame;

	private boolean started = false;

	public Frame() {
		this.reset();
	}

	/**
	 * Each STX, ETX or ESC byte becomes ESC followed by the byte with bit 0x20 set; for example
	 * 0x02 becomes 0x1B 0x22, so control bytes never appear inside the payload.
	 */
	public static List<Byte> escape (List<Byte> data) {
		List<Byte> escaped = new ArrayList<>();

		Byte[] bytes = { STX, ETX, ESC };

		for (Byte b : data) {
			if (Arrays.asList(bytes).contains(b)) {
				escaped.add(ESC);
				escaped.add((byte) (b | ESCAPED));
			} else {
				escaped.add(b);
			}
		}

		return escaped;
	}

    public static byte[] escape(byte[] data) {
		List<Byte> escaped = new ArrayList<>();

		Byte[] bytes = { STX, ETX, ESC };

		for (Byte b : data) {
			if (Arrays.asList(bytes).contains(b)) {
				escaped.add(ESC);
				escaped.add((byte) (b | ESCAPED));
			} else {
				escaped.add(b);
			}
		}
		byte[] ret = new byte[escaped.size()];
		for (int i = 0; i < escaped.size(); i++)
			ret[i] = escaped.get(i);
		return ret;
	}

	public static List<Byte> unescape (List<Byte> data) {
		if (data == null)
			return null;

		List<Byte> unescaped = new ArrayList<>();

		boolean escapeFound = false;

		// ESC is dropped and the following byte has bit 0x20 cleared, so 0x1B 0x22 gives back
		// 0x02.
		for (byte b : data) {
			if (b == ESC) {
				escapeFound = true;
			} else {
				if (escapeFound) {
					unescaped.add((byte) (b & (~ESCAPED)));

					escapeFound = false;
				} else {
					unescaped.add(b);
				}
			}
		}

		return unescaped;
	}

	public void reset() {
		this.started = false;
		this.frame = new ArrayList<>();
	}

	private void start() {
		reset();
		this.started = true;
	}

	/**
	 * Bytes before the first STX are ignored, and a later STX discards the partial frame. When ETX
	 * arrives, putc returns the collected bytes, still escaped; otherwise it returns null. frame
	 * is never null after reset, so an ETX without a prior STX returns an empty list.
	 */
	public List<Byte> putc(byte c) {
		if (c == STX) {
			this.start();
		} else if (c == ETX && this.frame != null) {
			List<Byte> ret = new ArrayList<>(this.frame);
			reset();
			return ret;
		} else if (this.started && this.frame != null) {
			this.frame.add((byte) (c & 0xFF));
		}
		return null;
	}

	@Override
	public byte[] encode(byte[] data)  {
		byte[] escaped = Frame.escape(data);
		ByteBuffer frame = ByteBuffer.allocate(1 + escaped.length + 1);
		frame.put(STX);
		frame.put(escaped);
		frame.put(ETX);
		return frame.array();
	}

	@Override
	public byte[] decode(ByteBuffer data) {
		if(data == null)
			return null;
		((Buffer) data).rewind();
		try {
			List<Byte> c;
			do {
                c = this.putc(data.get());
            }while (c == null);
            //Unescape della lista
            c = Frame.unescape(c);
            byte[] ret = new byte[c.size()];
            for (int i = 0; i < c.size(); i++)
                ret[i] = c.get(i);
            return ret;
        }
        catch (BufferUnderflowException e){
		    e.printStackTrace();
		    return null;
        }
	}

	@Override
	public byte[] decode(byte[] data) {
		return new byte[0];
	}
}
