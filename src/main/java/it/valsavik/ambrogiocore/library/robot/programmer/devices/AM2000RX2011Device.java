package it.valsavik.ambrogiocore.library.robot.programmer.devices;

import android.content.Context;

import com.google.common.collect.ImmutableMap;

import it.valsavik.ambrogiocore.library.communication.Client;
import it.valsavik.ambrogiocore.library.communication.protocol.protocols.Bridge;
import it.valsavik.ambrogiocore.library.communication.protocol.protocols.Serialslave;
import it.valsavik.ambrogiocore.library.robot.programmer.Programmer;
import it.valsavik.ambrogiocore.library.robot.programmer.SRecordImage;
import it.valsavik.ambrogiocore.library.utility.Utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Programmer for the AM2000 Receiver device.
 * Loads the serial bridge kernel if needed, sets the serial mode,
 * resets the slave and then sends the application program to the
 * Receiver in packets through the Transceive Serialslave service,
 * updating the progress.
 * @see Serialslave
 */
public class AM2000RX2011Device extends Programmer {
    @Override
    public String getLabel() {
        return "Receiver";
    }

    private static final int MAX_TRY = 2;
    private static final short SERIAL_38400_N81 = 12;
    private static final int MAX_PACKET_BLOCK_SIZE = 120;

    public AM2000RX2011Device(Client c, String app, Map<String, Object> s, Context context) {
        super(c, app, s, context);
    }

    /**
     * Start the update procedure.
     * First polls the connected device to know the kernel status.
     * Then if needed flashes and reloads the Bridge kernel.
     * Then the AM2000 Receiver node is polled to initialize
     * communication. Finally the program is written in the Receiver.
     * If anything fails and at least MAX_TRY times, returns an error.
     */
    public void _update(Map<String, Object> deviceSetup) {
        int tryCount = 0;
        boolean done = false;
        while (!done) {
            tryCount++;
            client.setService((byte) 0x80);
            reset(5);

            if (!poll(20)) {
                if (tryCount < MAX_TRY) continue;
                delegate.programmerUploadError();
                return;
            }

            log("poll ok");

            if ((byte) (getVersion() >> 24 & 0xFF) != (byte) 0x84) {
                reset(1);
                poll(20);
                loadKernel(new SRecordImage("kernels/am2000/bridgeser.a37", context));
            }

            log("kernel ok");
            if (!poll(5) || (byte) (getVersion() >> 24 & 0xFF) != (byte) 0x84) {
                if (tryCount < MAX_TRY) continue;
                delegate.programmerUploadError();
                return;
            }

            log("bridge ok");

            if (!setMode() || !slaveReset()) {
                if (tryCount < MAX_TRY) continue;
                delegate.programmerConnectionError();
                return;
            }

            log("setmode ok");
            if (!pollSerial(5) || !startSerialWrite(5)) {
                if (tryCount < MAX_TRY) continue;
                delegate.programmerUploadError();
                return;
            }

            log("startWrite ok");
            delegate.programmerWriting();

            client.timeout = 3.0;
            if (program()) {
                done = true;
                delegate.programmerUploadCompleted();
            }
            else if (tryCount >= MAX_TRY) {
                delegate.programmerUploadError();
                break;
            }
        }

        client.timeout = 0.5;
        log("done");
    }

    protected boolean commandReceiver(List<Byte> cmd, List<Byte> exp, int tries) {
        boolean success = false;
        while (!success && tries-- > 0) {
            boolean confirmed;

            int pollTries = 5;
            sendCommand(cmd);

            int tryCount = pollTries;
            while (!success && tryCount-- > 0) {
                if (exp == null) {
                    success = true;
                }
                else {
                    confirmed = true;
                    try {
                        ByteBuffer rep = (ByteBuffer)sendCommand(new ArrayList<Byte>()).get("bytes");
                        rep.rewind();
                        // drop bytes until found first value in exp
                        while (rep.remaining() > 0 && rep.mark() != null && rep.get() != exp.get(0)) {
                        }
                        rep.reset();

                        for (byte b : exp) {
                            try {
                                if (b != rep.get()) {
                                    confirmed = false;
                                }
                            } catch (Exception e) {
                                confirmed = false;
                            }
                        }
                        if (confirmed) {
                            success = true;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return success;
    }

    /**
     * Send the Serialslave Reset command to the target node.
     * @return boolean True if the reply is complete and positive, False otherwise
     */
    private boolean slaveReset() {
        Map<String, Object> reply;
        client.setService((byte) 0x82);
        reply = client.command(new Serialslave.Reset(), 5);
        return ((byte)reply.get("null") == 0) && ((byte)reply.get("ok") != 0);
    }

    /**
     * Communication with Receiver slave node for setting
     * a working communication MODE.
     * This mode is set to SERIAL_38400_N81 and is an id value
     * code used by the node, then Setmode service is sent through
     * the Bridge device and a BridgeReply is received. If an error
     * occurs or the message is incomplete returns false.
     * @return boolean True if the reply is complete and its "ok" value is true
     */
    public boolean setMode() {
        Map<String, Object> reply;
        boolean success = false;
        Map<String, Short> modes = ImmutableMap.of("38400", SERIAL_38400_N81);
        for (String m : modes.keySet()) {
            client.setService((byte) 0x81);
            poll(20);
            reply = client.command(new Bridge.Setmode(), "mode", modes.get(m));
            client.setService((byte) 0x82);
            if ((byte) reply.get("null") == 0 && (byte) reply.get("ok") != 0) {
                success = true;
                break;
            }
        }
        return success;
    }

    /**
     * Send the application file to the Receiver in blocks of at most
     * MAX_PACKET_BLOCK_SIZE bytes, until the end of the file is reached.
     * Each packet is formed by a fixed header, the length, the block address,
     * the data and a checksum, and is sent again until the Receiver replies
     * as expected. At last a closing packet is sent.
     * @return the success of the operation
     */
    public boolean program() {
        client.setService((byte) 0x81);
        InputStream br;
        long addr;
        float p;
        double timeout;
        long program_size;
        int block_count;
        int block_index;
        File program = new File(application);
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(application);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (fis == null) {
            return false;
        }
        br = new BufferedInputStream(fis);
        addr = 0;
        block_index = 0;
        timeout = client.timeout;
        client.timeout = 0.5;
        client.setService((byte) 0x82);
        block_count = (int) (program.length() / 120);
        program_size = program.length();
        while (program_size > 0) {
            long bsize = Math.min(program_size, MAX_PACKET_BLOCK_SIZE);
            byte[] packet_header = new byte[]{(byte) 0x00, (byte) 0x00, (byte) 0x03, (byte) 0x01};
            byte[] data = new byte[(int)bsize];
            List<Byte> block = new ArrayList<Byte>();
            for (byte c : packet_header) {
                block.add(c);
            }
            block.add((byte)(bsize + 1));
            block.add((byte) addr);
            try {
                br.read(data, 0, (int)bsize);
            } catch (IOException e) {
                e.printStackTrace();
            }
            for (byte b : data) {
                block.add(b);
            }
            block.add(checksum(block.subList(4, block.size())));
            List<Byte> packet_reply = Utils.arrayToList(new byte[]{0x00, 0x00, 0x00, 0x03, 0x00, 0x02, 0x00, (byte) addr});
            packet_reply.add((byte)(checksum(packet_reply.subList(4, packet_reply.size())) + 1));
            int tries = 10;
            while (!sendProgramData(block, packet_reply, 1) && tries-- > 0) ;
            // all retries failed
            if (tries < 0){
                return false;
            }

            addr += 2;
            program_size -= bsize;
            block_index++;
            p = (float) (1.0 * block_index / block_count);
            p = (float) Math.min(p, 1.0);
            new Thread(new ProgressTask(delegate, p)).start();
        }
        // closing packet
        List<Byte> pfooter = Utils.arrayToList(new byte[]{0x00, 0x00, 0x03, 0x01, 0x01, (byte) addr});
        pfooter.add(checksum(pfooter.subList(4, pfooter.size())));
        List<Byte> footer_reply = Utils.arrayToList(new byte[]{0x00, 0x00, 0x00, 0x03, 0x00, 0x02, 0x01, (byte) addr});
        footer_reply.add((byte)(checksum(footer_reply.subList(4, footer_reply.size())) + 1));
        sendProgramData(pfooter, footer_reply, 5);
        client.timeout = timeout;
        try {
            br.close();
            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return true;
    }

    private Map<String, Object> sendCommand(List<Byte> bytes) {
        ByteBuffer byteBuffer = Utils.byteListToByteBuffer(bytes);
        return client.command(new Serialslave.Transceive(), "bytes", byteBuffer);
    }

    protected boolean pollSerial(int tries) {
        return commandReceiver(Arrays.asList((byte) 0x78), Arrays.asList((byte) 0x79, (byte) 0x79), tries);
    }

    protected boolean startSerialWrite(int tries) {
        return commandReceiver(Arrays.asList((byte) 0x66), Arrays.asList((byte) 0x46), tries);
    }

    protected boolean sendProgramData(List<Byte> command, List<Byte> expectedReply, int tries) {
        return commandReceiver(command, expectedReply, tries);
    }

    /**
     * Notifies the delegate of the programming progress.
     */
    private static class ProgressTask implements Runnable {
        private final Programmer.ProgrammerDelegate d;
        private final float p;

        ProgressTask(Programmer.ProgrammerDelegate d, float p) {
            this.d = d;
            this.p = p;
        }

        @Override
        public void run() {
            d.programmerProgress(p);
        }
    }
}
