package it.valsavik.ambrogiocore.library.robot.programmer;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import com.google.common.collect.ImmutableMap;

import it.valsavik.ambrogiocore.library.communication.Client;
import it.valsavik.ambrogiocore.library.communication.protocol.protocols.Boot;
import it.valsavik.ambrogiocore.library.communication.protocol.protocols.Protocol;
import it.valsavik.ambrogiocore.library.communication.protocol.protocols.Robot;
import it.valsavik.ambrogiocore.library.robot.commons.FirmwareManager;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTimeZone;

/**
 * Base class for one programmable object on the robot. It talks to the robot only through Client
 * commands. Subclasses supply the real work in _update, plus getLabel and isSkippable.
 */
public class Programmer {
    protected final static String TAG = "PROGRAMMER";

    protected ProgrammerDelegate delegate;

    protected String application;
    protected boolean progress;
    protected FirmwareManager firmwareManager;
    public Map<String, Object> setup;
    protected Client client;
    protected Context context;


    //******** PRIVATE METHODS

    private void initialize (Client client, Context context, String application, Map<String, Object> setup) {
        this.progress = false;
        this.client = client;
        this.context = context;

        this.application = application;
        this.setup = setup;
        // The default delegate is a no-op so callbacks can be invoked without a null check.
        // Several paths call the delegate directly (connection error, erase error), so
        // setDelegate(null) makes those paths throw.
        this.delegate = new EmptyDelegate();

        this.firmwareManager = FirmwareManager.getInstance(this.context);
    }


    //******** PROTECTED METHODS

    /**
     * log a debug message prefixed with the label
     *
     * @param text
     */
    protected void log(String text) {
        text = this.getLabel() + ": " + text;
        Log.d(TAG, text);
    }


    //******** PUBLIC METHODS

    /**
     * Constructor
     *
     * @param client
     */
    public Programmer(Client client, Context context) {
        this.initialize(client, context, null, null);
    }

    /**
     * Constructor
     *
     * @param client
     * @param application
     */
    public Programmer(Client client, String application, Context context) {
        this.initialize(client, context, application, null);
    }

    /**
     * Constructor
     *
     * @param client
     * @param application
     * @param setup
     */
    public Programmer(Client client, String application, Map<String, Object> setup, Context context) {
        this.initialize(client, context, application, setup);
    }

    /**
     * set the delegate callback object
     *
     * @param delegate
     */
    public void setDelegate(ProgrammerDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * update programmable object with new setup params and start the programming
     *
     * @param  setup
     */
    public void update(final Map<String, Object> setup) {
        // The field is set before the thread starts, so this.setup already holds the new map while
        // _update runs. The thread itself works on the parameter.
        this.setup = setup;

        // Each call starts a new thread, and nothing prevents two updates from running at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                log("update");
                _update(setup);
            }
        }).start();
    }

    /**
     * real update method, in this case does not do anything
     *
     * @param  setup
     */
    protected void _update(final Map<String, Object> setup) {

    }

    /**
     * the delegate progress call back, implemented with progress from 0 to 1
     *
     * @param  p value
     */
    protected void setProgress(float p) {
        if (this.delegate != null) this.delegate.programmerProgress(p);
    }

    /**
     * return the name of the programmable object
     *
     * @return String
     */
    public String getLabel() {
        return ""; //and empty string as default label
    }

    /**
     * Test if this programmer can be skipped
     *
     * @return boolean
     */
    public boolean isSkippable() {
        return false;
    }

    /**
     * Get the Robot Current FW version, the reply is done to the registered delegate
     */
    public void getRobotVersion() {
        class RobotVersionTask implements Runnable {
            private final Programmer prog;

            public RobotVersionTask(Programmer prog) {
                this.prog = prog;
            }

            public void run() {
                int value;

                this.prog.client.setService((byte) 0x80);
                // The poll retries 5 times. On failure the connection error goes straight to the
                // delegate, with no null check.
                boolean pol = this.prog.poll(5);

                if(!pol) {
                    this.prog.delegate.programmerConnectionError();
                } else {
                    // runApplication first resets the object (5 tries), then sends Run. The
                    // version is read after that.
                    this.prog.runApplication();
                    value = this.prog.getVersion();
                    // compare the program id as a signed byte, like the case labels
                    switch ((byte) ((value >> 24) & 0xFF)) {
                        // For these program ids the application is started again and the version
                        // re-read. Only the second value is reported.
                        case (byte) 0x80:
                        case (byte) 0xA0:
                        case (byte) 0xA4:
                        case (byte) 0xC2:
                            this.prog.runApplication();
                            this.prog.poll(5); //Give time to boot winkernel to check for updates
                            value = this.prog.getVersion(); //Read version ID again
                            break;
                    }

                    //check for null delegate methods
                    if (this.prog.delegate != null)
                        this.prog.delegate.programmerReceivedVersion(ImmutableMap.<String, Object>of(
                                "programid", new Byte((byte) ((value >> 24) & 0xFF)),
                                "revision", Integer.valueOf(value & 0xFFFFFF)));

                }
            }
        }
        // The task runs off the caller's thread, so the version arrives only through the delegate
        // callback.
        new Thread(new RobotVersionTask(this)).start();
    }


    //*************
    //Ambrogio Boot commands
    //*************

    /**
     * poll a the object with default retry (1)
     *
     * @return boolean
     */
    public boolean poll() {
        return this.poll(1);
    }

    /**
     * poll the object with retry
     * @param  retry
     * @return boolean
     */
    public boolean poll(int retry) {
        Map<String, Object> reply = client.command(new Protocol.Poll(), retry);
        // Success needs the "null" flag to be 0 and "ok" to be non-zero. If either key is missing,
        // unboxing throws NullPointerException.
        return ((Byte) reply.get("null")).byteValue() == 0  && ((Byte) reply.get("ok")).byteValue() != 0;
    }

    /**
     * get the object version
     * @return int
     * */
    public int getVersion() {
        return this.getVersion(5);
    }

    /**
     * get the object version with retry
     * @param retry
     * @return int
     */
    public int getVersion(int retry) {
        // Returns 0 when the reply is flagged null or any exception occurs, for example a missing
        // or non-Integer "id". That 0 cannot be told apart from a real version 0.
        int version = 0;
        Map<String, Object> reply = client.command(new Boot.Version(), retry);

        try {
            if (((Byte) reply.get("null")).byteValue() == 0) {
                version = (Integer) reply.get("id");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return version;
    }

    /**
     * get the object version with retry as a bundle with program id and revision
     * @param retry
     * @return bundle
     */
    public Bundle getMappedVersion(int retry) {
        int version;
        version = this.getVersion(retry);

        Bundle data = new Bundle();
        data.putByte("programid", (byte) ((version >> 24) & 0xFF));
        // As in getRobotVersion, the revision keeps 24 bits: 0x80123456 gives programid 0x80 and
        // revision 0x123456.
        data.putInt("revision", (version & 0xFFFFFF));

        return data;
    }

    /**
     * poll the version number and check if is the same as parameter
     *
     * @param programid
     * @return boolean
     */
    public boolean pollAndCheckId(byte programid) {
        return this.pollAndCheckId(Arrays.asList(new Byte[]{programid}), null);
    }

    /**
     * poll the version number, store the read id into idread and check if it is the same as programid
     *
     * @param programid
     * @param idread
     * @return boolean
     */
    public boolean pollAndCheckId(byte programid, byte[] idread) {
        return this.pollAndCheckId(Arrays.asList(new Byte[]{programid}), idread);
    }

    /**
     * poll the version number, store the read id into idread and check if it is contained in programids
     *
     * @param programids
     * @param idread
     * @return boolean
     */
    public boolean pollAndCheckId(List<Byte> programids, byte[] idread) {
        boolean result = false;
        if (this.poll(5)) {
            // The program id is the top byte of the version. A failed read yields 0, so id 0.
            final byte id = (byte) ((this.getVersion(10) >> 24) & 0xFF);
            // idread is optional, and only its first element is written. It is left untouched when
            // the poll fails.
            if (idread !=null && idread.length > 0) {
                idread[0] = id;
            }
            result = programids.contains(id);
        }
        return result;
    }

    /**
     * reset the object with default retry (1)
     * @return boolean
     */
    public boolean reset() {
        return this.reset(1);
    }

    /**
     * reset the object, wait 8 seconds and poll for reconnection
     */
    public void resetAndReconnect() {
        // The reset is sent once, then the method waits 8 s in total and polls up to 15 times. The
        // poll result is discarded.
        this.client.command(new Boot.Reset(), 1);
        SystemClock.sleep(3000);

        SystemClock.sleep(5000);
        this.poll(15);
    }

    /**
     * private wait method (0.5 second)
     * @return boolean
     */
    private boolean _wait() {
        // Always returns true, so inside the reset loop condition it only adds a 0.5 s pause
        // between the reset and the poll.
        SystemClock.sleep(500);
        return true;
    }

    /**
     * reset the object  with retry
     * @param retry
     * @return boolean
     */
    public boolean reset(int retry) {
        // An attempt fails if Reset answers ok == 0 or the following poll(20) fails. retry counts
        // extra attempts: reset(1) tries twice, reset(0) once.
        while ((((Byte) client.command(new Boot.Reset(), 1).get("ok")).byteValue() == 0)
                || !_wait()
                || !poll(20)) {
            if (retry-- <= 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * run the application resetting the object first, with retry (5)
     * @return boolean
     */
    public boolean runApplication() {
        return this.runApplication(true, 5);
    }

    /**
     * run the application, resetting or polling the object first
     *
     * @param reset boolean
     * @param retry
     * @return boolean
     */
    public boolean runApplication(boolean reset, int retry) {
        if (reset) {
            // The reset or poll outcome is ignored, and Run is sent in any case.
            this.reset(5);
        } else {
            this.poll(5);
        }

        Map<String, Object> reply = client.command(new Boot.Run(), retry);
        // Here success is read from "result", not "ok".
        return ((Byte) reply.get("null")).byteValue() == 0  && ((Byte) reply.get("result")).byteValue() != 0;
    }

    /**
     * send a set date time command
     * @return boolean
     */
    public boolean setDatetime() {
        DateTimeZone dtz = DateTimeZone.getDefault();
        final long offset =  946684800000L;
        int seconds = 0;

        // The timestamp is shifted to local wall-clock time, DST included, so the robot receives
        // local time rather than UTC.
        final long ts_posix = dtz.convertUTCToLocal(new Date().getTime());
        // Seconds elapsed since the offset point, truncated by integer division and then narrowed
        // to int.
        seconds = (int) ((ts_posix - offset) / 1000);

        Map<String, Object> reply = client.command(new Robot.Setdatetime(), "datetime", seconds);
        return ((Byte) reply.get("null")).byteValue() == 0  && ((Byte) reply.get("ok")).byteValue() != 0;
    }


    //*************
    //Ambrogio FLASH Read and Write commands
    //*************

    /**
     * read a byte array from flash
     * @param address
     * @param len
     * @return ArrayList<Byte> or null if result is wrong
     */
    public ArrayList<Byte> readFlash(long address, int len) {
        Map<String, Object> reply = client.command(new Boot.Read(), "address", address, "count", len);
        ByteBuffer bytes = (ByteBuffer) reply.get("bytes");
        if (bytes == null) {
            return null;
        } else {
            ArrayList<Byte> ret = new ArrayList<Byte>();
            for (int i = 0; i < bytes.array().length; i++) {
                ret.add(bytes.get(i));
            }
            return ret;
        }
    }

    /**
     * Writes the image in 128-byte blocks from the first record's block to past the last one, then
     * jumps to the start address parsed from startAddress.
     */
    protected boolean loadKernel(final RomImage image) {
        final long first_block = image.listAt(0).address / 128;
        // The end address is made inclusive with -1. For example, address 0x100 with size 0x80 gives
        // end 0x17F and last_block 3, so only block 2 (0x100..0x17F) is written.
        final long last_block = (image.listLast().address + image.listLast().size() - 1) / 128 + 1;

        long startAddress = 0x0000;
        // S-record termination types: S9 carries 4 hex address digits (chars 4..7), S8 carries 6
        // and S7 carries 8. Any other type leaves the start address at 0.
        if (image.startAddress.charAt(1) == '9') {
            startAddress = Long.parseLong(image.startAddress.substring(4, 8), 16);
        }
        if (image.startAddress.charAt(1) == '8') {
            startAddress = Long.parseLong(image.startAddress.substring(4, 10), 16);
        }
        if (image.startAddress.charAt(1) == '7') {
            startAddress = Long.parseLong(image.startAddress.substring(4, 12), 16);
        }

        for (long block_index = first_block; block_index < last_block; block_index++) {
            final long address = block_index * 128;
            ArrayList<Byte> data = image.getBytes(128, address);
            final ByteBuffer buff = ByteBuffer.allocate(128);
            buff.mark();
            // getBytes must return at least 128 bytes, otherwise remove(0) throws
            // IndexOutOfBoundsException.
            for (int i = 0; i < 128; i++) buff.put(data.remove(0));
            buff.rewind();
            Map<String, Object> reply = client.command(new Boot.Write(), "address", (int) address, "bytes", buff);
            // Only 0x01 counts as success here. Any other result aborts before the jump.
            if (((Byte) reply.get("result")).byteValue() != 0x01)
                return false;

            // Send status
            float p = (float) (1.0 * (block_index + 1 - first_block) / (last_block - first_block));

            // Progress runs on a separate thread per block, so delegate calls may arrive out of
            // order or after this method returns.
            new Thread(new ProgressTask(delegate, p)).start();
        }
        // Neither the poll result nor the Jump reply is checked. True means only that every block
        // write was accepted.
        this.poll(5);
        this.client.command(new Boot.Jump(), "address", (int) startAddress);
        return true;
    }

    //*************
    //Ambrogio FLASH Erase command
    //*************

    public boolean eraseFlash(List<Integer> list) {
        double saveTimeout = client.timeout;
        // Erase uses a 2-unit timeout. The saved value is restored on both return paths.
        client.timeout = 2;

        for (Integer n : list) {
            // The index is narrowed to a byte, so values above 127 wrap to negatives.
            Map<String, Object> reply = client.command(new Boot.Erase(), "index", n.byteValue());
            if (((Byte) reply.get("result")).byteValue() == 0x00) {
                client.timeout = saveTimeout;
                return false;
            }

            // indexOf finds the first equal element, so a duplicated index reports the progress of
            // its first occurrence. [3,4,5] gives 1/3, 2/3, 1.0.
            float p = (float) (1.0 * (list.indexOf(n) + 1) / list.size());

            new Thread(new ProgressTask(delegate, p)).start();
        }

        //restore default timeout
        client.timeout = saveTimeout;

        return true;
    }

    //*************
    //Ambrogio Checksum Utilities
    //*************

    /**
     * compute checksum
     *
     * @param list to be checksum (with prior start value)
     * @return byte checksum
     */
    public byte checksum(byte start, List<Byte> list) {
        // Byte sum modulo 256 starting from start, then the one's complement. For example, start 0
        // with bytes 0x01, 0x02 sums to 0x03 and returns 0xFC. An empty list returns ~start.
        byte cks = start;
        for (Byte b : list) {
            cks = (byte) ((b + cks) & 0xFF);
        }
        return (byte) (~cks & 0xFF);
    }

    /**
     * compute checksum
     *
     * @param list to be checksum
     * @return byte checksum
     */
    public byte checksum(List<Byte> list) {
        return this.checksum((byte) 0x00, list);
    }

    //*************
    //Ambrogio Write microsofwares commnand
    //*************

    /**
     * build a byte list from a byte array pattern
     *
     * @param pattern
     * @return ArrayList<Byte>
     */
    private ArrayList<Byte> makePattern(byte[] pattern) {
        ArrayList<Byte> p = new ArrayList<Byte>();
        for (byte b : pattern) p.add(new Byte(b));
        return p;
    }

    /**
     * write the H8 programmable object with an s record program image
     *
     * @param  image
     * @return boolean
     */
    public boolean writeProgramH8(SRecordImage image) {
        return transferProgram(image, 128, 128, makePattern(new byte[]{(byte) 0xFF}));
    }

    /**
     * write the M32c programmable object with an s record program image
     *
     * @param  image
     * @return boolean
     */
    public boolean writeProgramM32c(SRecordImage image) {
        return transferProgram(image, 256, 128, makePattern(new byte[]{(byte) 0xFF}));
    }

    /**
     * write the pic33 programmable object with an intelhex program image
     *
     * @param  image
     * @return boolean
     */
    public boolean writeProgramPIC33(IntelHexImage image) {
        // The four-byte pattern is handed to the image as-is, with the same block and write sizes
        // as the other 256-byte targets.
        return transferProgram(image, 256, 128,
                makePattern(new byte[]{(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0x0})
        );
    }

    /**
     * writes the LPC11 with an intelhex program image
     *
     * @param  image
     * @return boolean
     */
    public boolean writeProgramLPC11(IntelHexImage image) {
        return transferProgram(image, 256, 128, makePattern(new byte[]{(byte) 0xFF}));
    }

    /**
     * writes the R8 with an s record program image
     *
     * @param  image
     * @return boolean
     */
    public boolean writeProgramR8(SRecordImage image) {
        return transferProgram(image, 256, 128, makePattern(new byte[]{(byte) 0xFF}));
    }

    /**
     * Sends each bsize block in wsize-sized writes. Every getBytes result must hold a multiple of
     * wsize bytes, or remove(0) throws.
     */
    public boolean transferProgram(RomImage image, final int bsize, final int wsize, ArrayList<Byte> edata) {
        final long first_block = image.listAt(0).address / bsize;
        // The end address is made inclusive with -1. For example, address 0x100, size 0x100 and
        // bsize 256 give blocks 1 to 1 only.
        final long last_block = (image.listLast().address + image.listLast().size() - 1) / bsize + 1;
        // The pattern must be set on the image before any getBytes call.
        image.pattern = edata;

        for ( int block_index = (int) first_block; block_index < last_block; block_index++) {
            int address = block_index * bsize;
            ArrayList<Byte> data = image.getBytes(bsize, address);
            // An empty block sends nothing, but its progress is still reported.
            if (data.size() != 0) {
                while (data.size() > 0) {
                    Map<String, Object> reply;
                    ByteBuffer buff = ByteBuffer.allocate(wsize);
                    buff.mark();
                    for (int i = 0; i < wsize; i++) buff.put(data.remove(0));
                    buff.rewind();

                    //execute write
                    reply = client.command(new Boot.Write(), "address", address, "bytes", buff);
                    if (((Byte) reply.get("result")).byteValue() == 0x00) {
                        // Each write is retried once with the same buffer. A second 0 aborts the
                        // transfer, and blocks already written stay written.
                        reply = client.command(new Boot.Write(), "address", address, "bytes", buff);
                        if (((Byte) reply.get("result")).byteValue() == 0x00) return false;
                    }

                    address += wsize;
                }
            }

            float p = (float) (1.0 * (block_index + 1 - first_block) / (last_block - first_block));
            new Thread(new ProgressTask(delegate, p)).start();
        }
        return true;
    }


    //******** PROGRAMMABLE OBJECT INTERFACE

    public interface ProgrammerDelegate {
        void programmerProgress(float f);
        void programmerReceivedVersion(Map<String, Object> version);
        void programmerUploadCompleted();
        void programmerComponentNotFound();
        void programmerWriting();
        void programmerUploadError();
        void programmerConnectionError();
        void programmerVersionError();
        void programmerEraseError();
    }


    //******** EMPTY PROGRAMMING DELEGATE

    private class EmptyDelegate implements ProgrammerDelegate {

        @Override
        public void programmerProgress(float f) {

        }

        @Override
        public void programmerReceivedVersion(Map<String, Object> version) {

        }

        @Override
        public void programmerUploadCompleted() {

        }

        @Override
        public void programmerWriting() {

        }

        @Override
        public void programmerUploadError() {

        }

        @Override
        public void programmerConnectionError() {

        }

        @Override
        public void programmerVersionError() {

        }

        @Override
        public void programmerComponentNotFound() {

        }

        @Override
        public void programmerEraseError() {

        }
    }

    /**
     * Delivers one progress value. Each instance is run on its own thread by the write loops.
     */
    protected class ProgressTask implements Runnable {
        private final ProgrammerDelegate d;
        private final float p;

        public ProgressTask(ProgrammerDelegate d, float p) {
            this.d = d;
            this.p = p;
        }

        /**
         *  call to the delegate progress method
         */
        public void run() {
            if (this.d != null) this.d.programmerProgress(p);
        }
    }
}
