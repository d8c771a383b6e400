package it.valsavik.ambrogiocore.library.communication;

import it.valsavik.ambrogiocore.library.communication.protocol.Command;
import it.valsavik.ambrogiolibrary.communication.CRC8;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Protocol client: a command's code and arguments go out as a frame
 * STX | escaped(SEQ | SRV | code, arguments | CRC8) | ETX, numbers high byte first (Packet), and the
 * reply with the same SEQ and SRV is read back into the command's reply fields, in their order.
 * The returned map always holds "null": 0 when the robot replied, 1 when every attempt timed out
 * (the reply fields then keep their defaults).
 */
public abstract class Service {
    /** Per-attempt reply wait in seconds. */
    protected static final double TIMEOUT = 0.5;
    protected static final int RETRY = 10;

    public double timeout = TIMEOUT;

    private final Frame decoder = new Frame();
    private final List<Byte> readBuffer = new ArrayList<Byte>();
    private byte srv;
    private byte seq;
    private boolean waiting;
    private byte[] reply;
    /** Bytes gathered during a raw exchange (no framing), null outside one. */
    private List<Byte> rawReply;

    public void setService(byte s) {
        this.srv = s;
    }

    public byte getService() {
        return srv;
    }

    public Map<String, Object> command(Command command) {
        return command(command, null, RETRY);
    }

    public Map<String, Object> command(Command command, int retry) {
        return command(command, null, retry);
    }

    /**
     * Arguments given as name, value pairs: command(new Boot.Write(), "address", a, "bytes", b).
     */
    public Map<String, Object> command(Command command, Object... keyValues) {
        Map<String, Object> args = new LinkedHashMap<String, Object>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            args.put((String) keyValues[i], keyValues[i + 1]);
        }
        return command(command, args, RETRY);
    }

    public Map<String, Object> command(Command command, Map<String, Object> args, int retry) {
        Packet packet = new Packet(command.code);
        if (command.args != null) {
            for (Map.Entry<String, Object> field : command.args.entrySet()) {
                Object value = args != null && args.containsKey(field.getKey()) ? args.get(field.getKey()) : field.getValue();
                put(packet, field.getValue(), value);
            }
        }
        byte[] payload = toArray(packet.packet);
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        if (command.reply != null) {
            result.putAll(command.reply);
        }
        byte[] answer = transceive(payload, retry);
        if (answer == null) {
            result.put("null", (byte) 1);
            return result;
        }
        try {
            Packet in = new Packet(answer);
            if (command.reply != null) {
                for (Map.Entry<String, Object> field : command.reply.entrySet()) {
                    result.put(field.getKey(), get(in, field.getValue()));
                }
            }
            result.put("null", (byte) 0);
        } catch (IndexOutOfBoundsException e) {
            // A reply shorter than its fields does not count.
            result.put("null", (byte) 1);
        }
        return result;
    }

    /**
     * Raw exchange, without framing: sends the bytes and returns all that arrives once it is at
     * least as long as expected, or null when the timeout passes first.
     */
    public List<Byte> command(List<Byte> command, List<Byte> expected) {
        long end = System.currentTimeMillis() + (long) (timeout * 1000);
        synchronized (this) {
            rawReply = new ArrayList<Byte>();
            send(toArray(command));
            try {
                while (rawReply.size() < expected.size() && System.currentTimeMillis() < end) {
                    wait(Math.max(1, end - System.currentTimeMillis()));
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            List<Byte> answer = rawReply.size() >= expected.size() ? rawReply : null;
            rawReply = null;
            return answer;
        }
    }

    /** Writes value as a field of the given prototype's type (a ByteBuffer field takes the prototype's size). */
    public static void put(Packet packet, Object type, Object value) {
        if (type instanceof ByteBuffer) {
            byte[] bytes = new byte[((ByteBuffer) type).capacity()];
            byte[] given = value instanceof ByteBuffer ? ((ByteBuffer) value).array() : (byte[]) value;
            System.arraycopy(given, 0, bytes, 0, Math.min(given.length, bytes.length));
            packet.put_bytes(bytes);
        } else if (type instanceof Short) {
            packet.put_uint16(((Number) value).shortValue());
        } else if (type instanceof Integer) {
            packet.put_uint32(((Number) value).intValue());
        } else {
            packet.put_uint8(((Number) value).byteValue());
        }
    }

    /** Reads a field of the given prototype's type. */
    public static Object get(Packet packet, Object type) {
        if (type instanceof ByteBuffer) {
            List<Byte> bytes = packet.get_bytes(((ByteBuffer) type).capacity());
            return ByteBuffer.wrap(toArray(bytes));
        } else if (type instanceof Short) {
            return packet.get_uint16();
        } else if (type instanceof Integer) {
            return packet.get_uint32();
        }
        return packet.get_uint8();
    }

    private byte[] transceive(byte[] payload, int retry) {
        for (int i = 0; i < retry; i++) {
            synchronized (this) {
                seq++;
                reply = null;
                waiting = true;
                send(frame(payload));
            }
            long end = System.currentTimeMillis() + (long) (timeout * 1000);
            synchronized (this) {
                while (reply == null && System.currentTimeMillis() < end) {
                    try {
                        wait(Math.max(1, end - System.currentTimeMillis()));
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        waiting = false;
                        return null;
                    }
                }
                if (reply != null) {
                    waiting = false;
                    byte[] answer = reply;
                    reply = null;
                    return answer;
                }
            }
        }
        synchronized (this) {
            waiting = false;
        }
        return null;
    }

    private byte[] frame(byte[] payload) {
        List<Byte> body = new ArrayList<Byte>();
        body.add(seq);
        body.add(srv);
        for (byte b : payload) {
            body.add(b);
        }
        body.add(CRC8.calculate(seq, srv, payload));
        List<Byte> out = new ArrayList<Byte>();
        out.add(Frame.STX);
        out.addAll(Frame.escape(body));
        out.add(Frame.ETX);
        return toArray(out);
    }

    /**
     * Bytes read from the connection: each complete frame with a good CRC that answers the
     * command waiting (same SEQ and SRV) becomes its reply; anything else is dropped.
     */
    protected void processData(List<Byte> data) {
        synchronized (this) {
            if (rawReply != null) {
                rawReply.addAll(data);
                notifyAll();
                return;
            }
            readBuffer.addAll(data);
            while (!readBuffer.isEmpty()) {
                List<Byte> packet = decoder.putc(readBuffer.remove(0));
                if (packet == null) {
                    continue;
                }
                byte[] frame = toArray(Frame.unescape(packet));
                if (CRC8.check(frame) && waiting && frame[0] == seq && frame[1] == srv) {
                    reply = new byte[frame.length - 3];
                    System.arraycopy(frame, 2, reply, 0, reply.length);
                    notifyAll();
                }
            }
        }
    }

    private static byte[] toArray(List<Byte> list) {
        byte[] out = new byte[list.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = list.get(i);
        }
        return out;
    }

    /** Writes bytes on the connection. */
    public abstract void send(byte[] data);
}
