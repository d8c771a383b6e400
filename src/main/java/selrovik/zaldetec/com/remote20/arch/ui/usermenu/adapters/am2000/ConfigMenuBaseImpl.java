/*
 * Wraps one raw configuration block for a menu. The constructor reads the program id from byte 0
 * and the version from byte 1, and asks ConfigManager for the payload size. It then copies that
 * many bytes from offset 3 and hands them to the subclass's buildConfig, then decodes the result.
 * save re-encodes the config, runs it through Am2000.checksum, writes the result back into the
 * same array from offset 3 and returns that array. debugArray dumps bytes as hex for logging.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000;

import android.content.Context;

import it.valsavik.ambrogiolibrary.robots.programmers.Am2000;
import it.valsavik.ambrogiolibrary.robots.programmers.config.ConfigManager;
import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig;

import java.nio.ByteBuffer;

import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.IMenuAm2000;

import timber.log.Timber;

public abstract class ConfigMenuBaseImpl<T extends GenericConfig> implements IMenuAm2000<T> {

    protected T config;
    protected final byte[] mConfigData;
    protected final int mProgramId;
    protected final int mConfigVersion;
    protected final int mConfigSize;
    protected Context mContext;

    /**
     * The data must hold at least 3 + the config size bytes, or the copy in decodeConfig throws
     * ArrayIndexOutOfBoundsException.
     */
    public ConfigMenuBaseImpl(Context context, byte[] data) {

        mContext = context;
        mConfigData = data;
        // The mask reads the id as unsigned, so byte 0xC8 gives 200 rather than -56; the version
        // on the next line is not masked.
        mProgramId = mConfigData[0] & 0xff;
        mConfigVersion = mConfigData[1];
        mConfigSize = ConfigManager.getConfigSize(mProgramId, mConfigVersion);
        decodeConfig();
    }

    private void decodeConfig() {

        // The payload starts at offset 3, and byte 2 is not read here.
        int start = 3, stop = 3 + mConfigSize;
        final ByteBuffer buffer = ByteBuffer.allocate(mConfigSize);
        for (int i = start; i < stop; i++)

            buffer.put(mConfigData[i]);

        // This runs inside the constructor, so a subclass's own fields are not yet assigned when
        // buildConfig is called.
        config = buildConfig(buffer.array());
        // A failed decode is only not logged; the config object is kept either way.
        if (config.decode()) {

            Timber.tag("CONFIG").d("DECODED");
        }
    }

    protected abstract T buildConfig(byte[] buffer);

    @Override
    public byte[] save() {

        debugArray("OLD", mConfigData);

        // out is the same array passed to the constructor, so saving overwrites the caller's data
        // in place.
        byte[] out = mConfigData;
        final byte[] cs = Am2000.checksum(mProgramId, config.encode(), (byte) mConfigVersion);
        System.arraycopy(cs, 0, out, 3, cs.length);

        debugArray("NEW", out);

        return out;
    }

    /**
     * Writes eight hex bytes per line; e.g. a 10-byte array gives one line of 8 and one of 2.
     */
    void debugArray(String title, byte[] buffer) {
        StringBuilder sb = new StringBuilder();
        int c = 0;
        int LINELEN = 8;
        for (byte b : buffer) {

            if (c % LINELEN == 0) {

                sb.append("\n");
            }
            sb.append( String.format("%02X ", b));

            c = (c + 1) % LINELEN;
        }

        Timber.tag(title).d(sb.toString());
    }
}
