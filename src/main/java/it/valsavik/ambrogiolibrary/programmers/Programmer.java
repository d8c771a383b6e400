/*
 * Base for device programmers that talk to a board through a Client. Device operations such as
 * poll, reset, runApplication, setDatetime and readFlash return false or null here and are
 * overridden by subclasses, while version queries go through RobotUtils on the same client. Image
 * writing starts in a writeProgram variant, which picks the block size, write size and fill
 * pattern. It then runs transferProgram, which walks the RomImage block by block and reports
 * progress to the delegate.
 */
package it.valsavik.ambrogiolibrary.programmers;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.robots.RobotUtils;
import it.valsavik.ambrogiolibrary.robots.programmers.VersionInfo;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class Programmer {

    protected static final String TAG = "PROGRAMMER";
    protected static final String DEFAULT_FIRMWARE_DIRECTORY = "firmware";

    protected boolean progress = false;
    protected Client client;
    protected String application;
    public Map<String, Object> setup;
    /**
     * Never starts null because the constructor installs EmptyDelegate, but setDelegate accepts
     * null, which is why setProgress and ProgressTask check it.
     */
    protected ProgrammerDelegate delegate;
    protected FirmwareManager mFirmwareManager;
    protected Context mContext;

    /**
     * Prefixes each log line with getLabel(), which is empty unless a subclass overrides it.
     */
    protected void log(String message) {
        Timber.tag(TAG).d("%s: %s", getLabel(), message);
    }

    public Programmer(Client client, Context context) {
        this(client, context, null, null);
    }

    public Programmer(Client client, Context context, String application) {
        this(client, context, application, null);
    }

    public Programmer(Client client, Context context, String application, Map<String, Object> setup) {
        this.client = client;
        this.application = application;
        this.setup = setup;
        this.delegate = new EmptyDelegate();
        this.mContext = context;
    }

    public void setDelegate(ProgrammerDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Stores setup on the calling thread, then runs _update on a new thread and returns at once.
     * Each _update receives its own argument, so a later update call replaces the field but not
     * the map an earlier run is using.
     */
    public void update(final Map<String, Object> setup) {
        this.setup = setup;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                log("update");
                _update(setup);
            }
        });
        thread.start();
    }

    protected void _update(Map<String, Object> setup) {
    }

    protected void setProgress(float progress) {
        if (delegate != null) {
            delegate.programmerProgress(progress);
        }
    }

    public String getLabel() {
        return "";
    }

    public boolean isSkippable() {
        return false;
    }

    public boolean poll() {
        return poll(1);
    }

    public boolean poll(int timeout) {
        return false;
    }

    public VersionInfo getVersion() {
        return getVersion(5);
    }

    public VersionInfo getVersion(int timeout) {
        return RobotUtils.INSTANCE.getVersionInfo(client, timeout);
    }

    /**
     * Copies the program id and revision from the version reply into a Bundle under the keys
     * programid and revision.
     */
    public Bundle getMappedVersion(int timeout) {
        VersionInfo versionInfo = getVersion(timeout);
        Bundle bundle = new Bundle();
        bundle.putInt("programid", versionInfo.getProgramId());
        bundle.putInt("revision", versionInfo.getRevision());
        return bundle;
    }

    public boolean pollAndCheckId(int id) {
        return pollAndCheckId(List.of(id), null);
    }

    public boolean pollAndCheckId(int id, int[] currentId) {
        return pollAndCheckId(List.of(id), currentId);
    }

    /**
     * Polls with timeout 5 first and returns false without querying the version if that fails.
     * currentId is an optional out parameter: when it is non-null and non-empty, slot 0 receives
     * the reported program id, even when that id is not in ids.
     */
    public boolean pollAndCheckId(List<Integer> ids, int[] currentId) {
        if (!poll(5)) {
            return false;
        }

        VersionInfo versionInfo = getVersion(1);
        if (currentId != null) {

            if (currentId.length > 0)
                currentId[0] = versionInfo.getProgramId();
        }

        return ids.contains(versionInfo.getProgramId());
    }

    public boolean reset() {
        return reset(1);
    }

    public boolean reset(int timeout) {
        return false;
    }

    /**
     * Waits 3 s plus 5 s, then polls with timeout 15; the poll result is not returned.
     */
    public void resetAndReconnect() {
        SystemClock.sleep(3000);
        SystemClock.sleep(5000);
        poll(15);
    }

    private boolean _wait() {
        SystemClock.sleep(500);
        return true;
    }

    public boolean setDatetime() {
        return false;
    }

    public boolean runApplication() {
        return runApplication(true, 5);
    }

    public boolean runApplication(boolean state, int timeout) {
        return false;
    }

    /**
     * Page range over 128-byte pages: startPage comes from the first block's address, and endPage
     * is one past the page holding the last block's end. Example: a first block at 256 and a last
     * block at 768 with 64 bytes give startPage 2 and endPage 832/128+1 = 7.
     */
    protected boolean loadKernel(RomImage image) {

        int addPerPage = 128;
        int readSize = 128;
        long addrs = image.listAt(0).address;
        long startPage = addrs / addPerPage;
        addrs = image.listLast().address;
        long endPage = addrs + image.listLast().size();
        endPage /= addPerPage;
        endPage++;

        long startAddr;
        if (image.startAddress.charAt(1) == '9') {
            startAddr = Long.parseLong(image.startAddress.substring(4, 8), 16);
        }
        if (image.startAddress.charAt(1) == '8') {
            startAddr = Long.parseLong(image.startAddress.substring(4, 10), 16);
        }
        if (image.startAddress.charAt(1) == '7') {
            startAddr = Long.parseLong(image.startAddress.substring(4, 12), 16);
        }

        if (startPage < endPage) {

            ArrayList<Byte> data = image.getBytes(readSize, startPage * 128);
            ByteBuffer buffer = ByteBuffer.allocate(128);
            buffer.mark();
            for (int j = 0; j < 128; j++) {
                buffer.put(data.remove(0));
            }
            buffer.rewind();
            return false;
        }

        poll(5);

        return true;
    }

    public ArrayList<Byte> readFlash(long address, int size) {
        return null;
    }

    /**
     * Saves the client's timeout, sets it to 2.0 for the erase, and puts the saved value back
     * before either return.
     */
    public boolean eraseFlash(List<Integer> pageCodes) {
        double timeout = client.timeout;
        client.timeout = 2.0;
        Iterator<Integer> iterator = pageCodes.iterator();
        if (iterator.hasNext()) {
            iterator.next();
            client.timeout = timeout;
            return false;
        }
        client.timeout = timeout;
        return true;
    }

    public byte checksum(List<Byte> data) {
        return checksum((byte) 0, data);
    }

    /**
     * Adds each byte with 8-bit wraparound and returns the one's complement of the sum. Example:
     * base 0 with 0x01 and 0x02 sums to 0x03 and returns 0xFC; with 0xFF and 0x02 the sum wraps to
     * 0x01 and the result is 0xFE.
     */
    public byte checksum(byte basevalue, List<Byte> data) {
        byte checksum = basevalue;
        for (byte b : data) {
            checksum += b;
            checksum &= 0xFF;
        }
        return (byte) (~checksum & 0xFF);
    }

    private ArrayList<Byte> makePattern(byte[] bytes) {
        ArrayList<Byte> pattern = new ArrayList<Byte>();
        for (byte ch : bytes) {
            pattern.add(new Byte(ch));
        }
        return pattern;
    }

    /**
     * The writeProgram variants differ only in block size and fill pattern. H8 uses 128-byte
     * blocks and the others 256, and all write 128 bytes per buffer.
     */
    public boolean writeProgramH8(SRecordImage image) {
        int maxBlockSize = 128;
        int maxWriteSize = 128;
        byte[] bytes = new byte[1];
        bytes[0] = (byte) 255;

        ArrayList<Byte> pattern = makePattern(bytes);

        return transferProgram(image, maxBlockSize, maxWriteSize, pattern);
    }

    public boolean writeProgramM32c(SRecordImage image) {
        int maxBlockSize = 256;
        int maxWriteSize = 128;
        byte[] bytes = new byte[1];
        bytes[0] = (byte) 255;

        ArrayList<Byte> pattern = makePattern(bytes);

        return transferProgram(image, maxBlockSize, maxWriteSize, pattern);
    }

    /**
     * Uses a four-byte fill pattern instead of the single 0xFF used by the other variants.
     */
    public boolean writeProgramPIC33(IntelHexImage image) {
        int maxBlockSize = 256;
        int maxWriteSize = 128;
        byte[] bytes = new byte[4];
        bytes[0] = (byte) 255;
        bytes[1] = (byte) 255;
        bytes[2] = (byte) 255;
        bytes[3] = (byte) 0;

        ArrayList<Byte> pattern = makePattern(bytes);

        return transferProgram(image, maxBlockSize, maxWriteSize, pattern);
    }

    public boolean writeProgramLPC11(IntelHexImage image) {
        int maxBlockSize = 256;
        int maxWriteSize = 128;
        byte[] bytes = new byte[1];
        bytes[0] = (byte) 255;

        ArrayList<Byte> pattern = makePattern(bytes);

        return transferProgram(image, maxBlockSize, maxWriteSize, pattern);
    }

    public boolean writeProgramR8(SRecordImage image) {
        int maxBlockSize = 256;
        int maxWriteSize = 128;
        byte[] bytes = new byte[1];
        bytes[0] = (byte) 255;

        ArrayList<Byte> pattern = makePattern(bytes);

        return transferProgram(image, maxBlockSize, maxWriteSize, pattern);
    }

    /**
     * Block numbers run from the first block to the one holding the last byte of the last block.
     * Example: with 256-byte blocks, a first block at 4096 and a last block at 8064 with 128 bytes
     * give blocks 16 through 31, since (8064+128-1)/256+1 = 32. Setting image.pattern makes
     * getBytes fill uncovered addresses with this pattern.
     */
    public boolean transferProgram(RomImage image, int maxBlockSize, int maxWriteSize, ArrayList<Byte> pattern) {
        long address = 0;
        long startBlockNumber = image.listAt(address).address / maxBlockSize;
        long endBlockNumber = (image.listLast().address + image.listLast().size() - 1) / maxBlockSize + 1;
        image.pattern = pattern;

        for (int i = (int) startBlockNumber; i < endBlockNumber; i++) {

            ArrayList<Byte> data = image.getBytes(maxBlockSize, i * maxBlockSize);

            if (data.size() != 0 && data.size() > 0) {
                // getBytes always returns exactly maxBlockSize bytes, so at least maxWriteSize
                // bytes are available to copy into the buffer.
                ByteBuffer buffer = ByteBuffer.allocate(maxWriteSize);
                buffer.mark();
                for (int b = 0; b < maxWriteSize; b++) {
                    buffer.put(data.remove(0));
                }
                buffer.rewind();
                return false;
            }
            // Fraction of blocks done: with 16 blocks the first reports 1/16 = 0.0625 and the last
            // reports 1.0.
            float progress = (float) ((i + 1 - startBlockNumber) * 1.0 / (endBlockNumber - startBlockNumber));
            // Each report is delivered from its own thread, so the delegate is called off the
            // caller's thread and in no order the code enforces.
            Thread thread = new Thread(new ProgressTask(delegate, progress));
            thread.start();
        }
        return true;
    }

    /**
     * Carries one progress value to the delegate. The delegate is captured at construction, so a
     * later setDelegate does not redirect a pending report.
     */
    protected class ProgressTask implements Runnable {

        private final ProgrammerDelegate delegate;
        private final float progress;

        public ProgressTask(ProgrammerDelegate delegate, float progress) {
            this.delegate = delegate;
            this.progress = progress;
        }

        @Override
        public void run() {
            if (delegate != null) {
                delegate.programmerProgress(progress);
            }
        }
    }

    /**
     * Default no-op delegate, so calls reach a delegate without a null check until setDelegate
     * changes it.
     */
    private class EmptyDelegate implements ProgrammerDelegate {

        @Override
        public void programmerComponentNotFound() {
        }

        @Override
        public void programmerWriting() {
        }

        @Override
        public void programmerEraseError() {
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
        public void programmerProgress(float progress) {
        }

        @Override
        public void programmerUploadCompleted() {
        }

        @Override
        public void programmerReceivedVersion(Map<String, Object> version) {
        }
    }

    /**
     * Callbacks a programmer reports to; EmptyDelegate implements each one as a no-op.
     */
    public interface ProgrammerDelegate {

        void programmerComponentNotFound();

        void programmerEraseError();

        void programmerWriting();

        void programmerUploadError();

        void programmerVersionError();

        void programmerConnectionError();

        void programmerUploadCompleted();

        void programmerReceivedVersion(Map<String, Object> info);

        void programmerProgress(float progress);
    }

}
