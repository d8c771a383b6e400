/*
 * Stand-in for the robot (a device): the serial link of a robot mower as the app's Bluetooth SPP
 * client sees it. It reads the frames the app writes (STX | escaped(SEQ | SRV | payload | CRC8) | ETX,
 * with the project's own Frame and CRC8), hands each payload to the robot's Responder and writes the
 * answer back with the same SEQ and SRV. A robot can also send a frame of its own (a notification).
 */
package standin.robot;

import it.valsavik.ambrogiolibrary.communication.CRC8;
import it.valsavik.ambrogiolibrary.communication.Frame;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public final class RobotLink implements Runnable {

    /** What the robot answers to one command: the reply payload, or null for no answer. */
    public interface Responder {
        byte[] answer(byte service, byte[] payload);

        /** The link that serves this robot started: a robot that sends notifications keeps it. */
        default void attached(RobotLink link) {
        }
    }

    private final InputStream fromApp;
    private final OutputStream toApp;
    private final Responder responder;
    private final Frame decoder = new Frame();

    public RobotLink(InputStream fromApp, OutputStream toApp, Responder responder) {
        this.fromApp = fromApp;
        this.toApp = toApp;
        this.responder = responder;
    }

    /** Serves the link on a thread of its own until the app closes it. */
    public void start() {
        Thread thread = new Thread(this, "stand-in robot");
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    public void run() {
        try {
            int b;
            while ((b = read()) >= 0) {
                List<Byte> escaped = decoder.putc((byte) b);
                if (escaped == null) {
                    continue;
                }
                byte[] frame = toArray(Frame.unescape(escaped));
                if (!CRC8.check(frame)) {
                    continue;
                }
                byte[] payload = new byte[frame.length - 3];
                System.arraycopy(frame, 2, payload, 0, payload.length);
                byte[] reply = responder.answer(frame[1], payload);
                if (reply != null) {
                    write(frame[0], frame[1], reply);
                }
            }
        } catch (IOException e) {
            // the app closed the link
        }
    }

    /**
     * The next byte from the app, -1 once it closed the link. A pipe reports itself broken while the
     * thread that last wrote has ended; the app writes from many threads, so the robot waits on.
     */
    private int read() throws IOException {
        while (true) {
            try {
                return fromApp.read();
            } catch (IOException e) {
                if (!"Pipe broken".equals(e.getMessage()) && !"Write end dead".equals(e.getMessage())) {
                    throw e;
                }
                try {
                    Thread.sleep(20);
                } catch (InterruptedException interrupted) {
                    return -1;
                }
            }
        }
    }

    /** Sends a frame the app did not ask for (sequence 0). */
    public void notify(byte service, byte[] payload) throws IOException {
        write((byte) 0, service, payload);
    }

    private synchronized void write(byte seq, byte service, byte[] payload) throws IOException {
        byte[] body = new byte[payload.length + 3];
        body[0] = seq;
        body[1] = service;
        System.arraycopy(payload, 0, body, 2, payload.length);
        body[body.length - 1] = CRC8.calculate(seq, service, payload);
        toApp.write(new Frame().encode(body));
        toApp.flush();
    }

    private static byte[] toArray(List<Byte> list) {
        byte[] out = new byte[list.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = list.get(i);
        }
        return out;
    }
}
