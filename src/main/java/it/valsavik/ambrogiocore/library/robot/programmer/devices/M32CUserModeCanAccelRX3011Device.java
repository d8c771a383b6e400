/*
 * Programs one or more accelerometer boards that sit behind a CAN bridge, one device code at a
 * time. For each code in the setup's "deviceCodes" list, _update does four things in order:
 * setAccelKernel loads two kernels, pollSerial and startCanSerialWrite run the handshake, program
 * streams the application file in acknowledged packets, and then the board is reset. The client's
 * service byte is switched between 0x80 and 0x81 as each stage needs, so these calls depend on the
 * order _update gives them. The first failing step reports to the delegate and ends the whole
 * loop. Completion is reported once, after every code is done.
 */
package it.valsavik.ambrogiocore.library.robot.programmer.devices;

import android.content.Context;

import com.google.common.collect.ImmutableMap;

import it.valsavik.ambrogiocore.library.communication.Client;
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

public class M32CUserModeCanAccelRX3011Device extends M32CUserModeCanDevice {
    /**
     * program() splits each packet into transceive writes of at most this many bytes.
     */
    protected static final int MAX_BLOCK_SIZE = 16;
    /**
     * Data bytes per program packet; a 300-byte file is sent as packets of 128, 128 and 44 bytes.
     */
    protected static final int MAX_PACKET_BLOCK_SIZE = 128;

    public M32CUserModeCanAccelRX3011Device(Client client, String application, Map<String, Object> setup, Context context) {
        super(client, application, setup, context);
    }

    public String getlabel() {
        return "";
    }

    @Override
    public void _update(Map<String, Object> _setup) {
        setup = _setup;
        // The cast assumes "deviceCodes" holds a List<Byte>; if the key is missing, the for loop
        // throws a NullPointerException.
        List<Byte> codes = (List<Byte>)_setup.get("deviceCodes");
        for (Byte code : codes) {
            // Each code is selected on its own, so both kernels are reloaded for every board.
            if (!setAccelKernel(Arrays.asList(code))) {
                delegate.programmerConnectionError();
                return;
            }
            if (!pollSerial(5)) {
                delegate.programmerUploadError();
                return;
            }
            if (!startCanSerialWrite(5)) {
                delegate.programmerUploadError();
                return;
            }
            delegate.programmerWriting();
            if (!program()) {
                delegate.programmerUploadError();
                return;
            }
            // The reset result is not checked; the loop goes on to the next code either way.
            resetAccel();
        }
        delegate.programmerUploadCompleted();
    }

    /**
     * Switches to service 0x81 and sends a serial-slave Reset with argument 10; true when the
     * reply's "ok" byte is non-zero.
     */
    private boolean resetAccel() {
        client.setService((byte)0x81);
        return ((Byte)client.command(new Serialslave.Reset(),10).get("ok")) != 0;
    }

    /**
     * Sends the bytes as one Transceive command; commandReceiver passes an empty list to fetch
     * reply bytes without sending data.
     */
    private Map<String, Object> sendCommand(List<Byte> commands) {
        ByteBuffer buffer = Utils.byteListToByteBuffer(commands);
        return client.command(new Serialslave.Transceive(), "bytes", buffer);
    }

    /**
     * Sends cmd up to count times; after each send it reads up to five replies and compares each
     * one, byte by byte, with exp, returning true on the first full match. A null exp returns true
     * right after the first send; this is how program() sends chunks that expect no reply.
     */
    protected boolean commandReceiver(List<Byte> cmd, List<Byte> exp, int count) {
        while (count-- > 0) {
            boolean done = true;
            Byte receivedData;
            Map<String, Object> reply;

            int internalCount = 5;
            sendCommand(cmd);
            while (internalCount-- > 0) {
                if (exp == null)
                    return true;
                // The shorter 0.5 timeout is set only around each read and then restored, so other
                // commands keep the caller's timeout.
                double saveTimeout = client.timeout;
                client.timeout = 0.5;
                reply = sendCommand(new ArrayList<Byte>());
                ByteBuffer bytes = (ByteBuffer)reply.get("bytes");
                bytes.rewind();
                for (byte expectedData : exp) {
                    // A reply shorter than exp makes get() throw BufferUnderflowException.
                    receivedData = bytes.get();
                    // A mismatch marks the reply as failed, but the loop keeps reading, so every
                    // expected position is still consumed.
                    if (expectedData != receivedData) {
                        done = false;
                        continue;
                    }
                }
                client.timeout = saveTimeout;
                if (done) {
                    return true;
                }
            }
       }
        return false;
    }


    /**
     * Sends 0x78 and expects two 0x79 bytes back, sending the command up to count times.
     */
    protected boolean pollSerial(int count) {
        List<Byte> cmd = Arrays.asList((byte)0x78);
        List<Byte> exp = Arrays.asList((byte)0x79,(byte)0x79);
        return commandReceiver(cmd, exp, count);
    }

    /**
     * Sends 0x66 and expects a single 0x46 byte back.
     */
    protected boolean startCanSerialWrite(int count) {
        List<Byte> cmd = Arrays.asList((byte)0x66);
        List<Byte> exp = Arrays.asList((byte)0x46);
        return commandReceiver(cmd, exp, count);
    }

    protected boolean sendProgramData(List<Byte> packet, List<Byte> exp, int count) {
        return commandReceiver(packet, exp, count);
    }

    /**
     * On service 0x80 it polls and resets with 20 tries each, then loads the "bridgePath" kernel.
     * On 0x81 it selects the slaves; if that fails, it resets the board and selects once more
     * without checking the result. A reset of the slave depends on the top byte of getVersion.
     * Then it loads the "bridgeSyelPath" kernel and polls. Once the first poll and reset succeed,
     * it returns true whatever the later steps report.
     */
    protected boolean setAccelKernel(List<Byte> codes) {
        boolean result;
        client.setService((byte)0x80);
        if (!poll(20) || !reset(20)) {
            result = false;
        } else {
            SRecordImage bridgeKernel = new SRecordImage((String) setup.get("bridgePath"), context);
            loadKernel(bridgeKernel);

            client.setService((byte) 0x81);
            if (!selectSlaves(codes)) {
                resetAccel();
                selectSlaves(codes);
            }
            if (((getVersion() >> 24) & 0xFF) != (byte) 0xAB) {
                resetSlave();
            }

            bridgeKernel = new SRecordImage((String) setup.get("bridgeSyelPath"), context);
            loadKernel(bridgeKernel);

            client.setService((byte)0x81);
            poll(5);
            result = true;
        }
        return result;
    }

    /**
     * Streams the application file as numbered packets. Each packet has a 4-byte header 00 00 03
     * 01, a length byte, a counter byte, up to 128 data bytes and a checksum. It is sent in
     * 16-byte pieces; only the last piece waits for an acknowledgement that carries the same
     * counter. Each packet gets five attempts. Returns false if the file cannot be opened or a
     * packet is never acknowledged.
     */
    public boolean program() {
        List<Byte> packet;

        client.setService((byte)0x81);

        File data = new File(application);
        InputStream in = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(application);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        if (fis != null) {
            in = new BufferedInputStream(fis);
            // The counter is a byte and grows by 2 per packet, so it wraps after 128 packets: 0,
            // 2, …, 254, 0.
            byte addr = 0;
            // This timeout stays set on the client after program returns; commandReceiver only
            // swaps it around its reads.
            client.timeout = 0.5;

            // Integer division: a 300-byte file gives block_count 2, so the three packets report
            // progress 0, 0.5 and 1.0.
            int block_count = (int)(data.length()/MAX_PACKET_BLOCK_SIZE);
            int block_index = 0;
            // In loop for 128 bytes data + header
            int offset = 0;
            long dataLeft = data.length();
            while (dataLeft > 0) {
                long len = Math.min(dataLeft, MAX_PACKET_BLOCK_SIZE);
                byte[] block = new byte[(int)len];
                // the first 4 bytes
                byte[] check = new byte[4];
                check[0]=0; check[1]=0; check[2]=3; check[3]=1;
                packet = new ArrayList<Byte>();
                for (byte b : check) packet.add(b);
                // For a full block, 1 + 128 = 129, which becomes (byte) 0x81.
                byte l = (byte)(1 + len);
                packet.add(l);
                packet.add(addr);
                try {
                    in.read(block, offset, (int)len);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                for (byte b : block) packet.add(b);
                // The checksum covers the length byte, the counter and the data, but not the four
                // header bytes.
                byte c = checksum(packet.subList(4, packet.size()));
                // the last byte is the checksum
                packet.add(c);

                boolean done = false;
                int tries = 5;
                // Each attempt resends the whole packet from its first piece.
                while (!done && tries-- > 0) {
                    List<Byte> chunks = packet;
                    // Every piece but the last is sent with no expected reply, and the bytes that
                    // remain are copied into a new list. A full packet of 135 bytes (4+1+1+128+1)
                    // goes out as eight 16-byte pieces and then a 7-byte piece.
                    while (chunks.size() > MAX_BLOCK_SIZE) {
                        List<Byte> chunk = chunks.subList(0, MAX_BLOCK_SIZE);
                        if (sendProgramData(chunk, null, 1)) {
                            chunk =  chunks.subList(MAX_BLOCK_SIZE, chunks.size());
                            chunks = new ArrayList<Byte>(chunk);
                        }
                    }
                    // The expected acknowledgement is 00 00 00 03 00 02 00 and the counter,
                    // followed by the checksum of the bytes after the fourth, plus one.
                    List<Byte> resPacket = Utils.arrayToList(new byte[]{0x00, 0x00, 0x00, 0x03, 0x00, 0x02, 0x00, addr});
                    byte resChecksum = (byte)(checksum(resPacket.subList(4, resPacket.size()))+1);
                    resPacket.add(resChecksum);
                    // The last piece is sent once per attempt with one round of reads against
                    // resPacket.
                    if (sendProgramData(chunks, resPacket, 1)) {
                        done = true;
                    }
                }
                if (!done) {
                    return false;
                }

                float p = (float)(1.0*block_index/block_count);

                // A new thread is started for each packet, so the delegate gets progress off the
                // calling thread and possibly out of order.
                new Thread(new Runnable() {
                    float progress = p;
                    Programmer.ProgrammerDelegate pd = delegate;
                    public void run() {
                        pd.programmerProgress(progress);
                    }
                }).start();

                dataLeft -= len;
                addr += 2;
                block_index++;
            }

            // sending the termination packet
            List<Byte> resPacket = Utils.arrayToList(new byte[]{0x00, 0x00, 0x03, 0x01, 0x01, addr});
            // The termination packet has 01 where a data packet has its length byte; its expected
            // reply differs from the data acknowledgement by 01 in the seventh byte. The result of
            // sendProgramData is not checked, so program returns true once all data packets were
            // acknowledged.
            byte resChecksum = checksum(resPacket.subList(4, resPacket.size()));
            resPacket.add(resChecksum);
            List<Byte> resPacket2 = Utils.arrayToList(new byte[]{0x00, 0x00, 0x00, 0x03, 0x00, 0x02, 0x01, addr});
            resChecksum = (byte)(checksum(resPacket2.subList(4, resPacket2.size()))+1);
            resPacket2.add(resChecksum);
            sendProgramData(resPacket, resPacket2, 5);

            try {
                in.close();
                fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    /**
     * Accelerometer receiver variant: given a null setup, it fills in the kernel paths and the
     * device codes 0x21 and 0x22.
     */
    public static class AM3000AccelReceiverDevice extends M32CUserModeCanAccelRX3011Device {
        private static final byte L400_RIGHT_ACCEL_ID = 0x22;
        private static final byte L400_LEFT_ACCEL_ID = 0x21;

        public AM3000AccelReceiverDevice(Client client, String application, Map<String, Object> setup, Context context) {
            super(client, application, setup, context);
        }

        @Override
        public String getLabel() {
            return "Receiver";
        }

        @Override
        public void _update(Map<String, Object> _setup) {
            if (_setup == null) {
                // The order of the list decides the programming order: 0x21 first, then 0x22.
                setup = ImmutableMap.<String, Object>of("bridgePath", "kernels/am3000/bridgecanam3000.mot", "bridgeSyelPath", "kernels/am3000/kernelaccel.mot", "deviceCodes", Arrays.asList(L400_LEFT_ACCEL_ID, L400_RIGHT_ACCEL_ID));
                super._update(setup);
            } else {
                super._update(_setup);
            }
        }
    }

}
