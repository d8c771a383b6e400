/*
 * Programs the main controller. It checks the top byte of the version word for the boot kernel,
 * loads the erase kernel for the detected CPU variant, erases flash blocks 2 to 9, loads the
 * matching write kernel, writes the application S-record image and resets back to boot. Each stage
 * reports one delegate error and stops at the first failure. It also reads a three-byte header
 * from either of two addresses after making sure the config kernel answers.
 */
package it.valsavik.ambrogiocore.library.robot.programmer.devices;

import android.content.Context;

import it.valsavik.ambrogiocore.library.communication.Client;
import it.valsavik.ambrogiocore.library.communication.protocol.protocols.Boot;
import it.valsavik.ambrogiocore.library.robot.programmer.Programmer;
import it.valsavik.ambrogiocore.library.robot.programmer.SRecordImage;
import it.valsavik.ambrogiocore.library.robot.programmer.memory.Config;
import it.valsavik.ambrogiocore.library.robot.programmer.memory.Header;
import it.valsavik.ambrogiocore.library.robot.programmer.memory.MemoryDevice;
import it.valsavik.ambrogiocore.library.robot.programmer.memory.h8.H8Header;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Map;

public class AM2000Device extends Programmer implements MemoryDevice {

    protected static final byte HEADER_SIZE = 3;
    protected static final int H8S2144A = 0;
    protected static final int H8S2144 = 1;
    /**
     * The header is stored twice, 0x400 bytes apart; readHeader tries the copy at 0x400 first,
     * then the one at 0.
     */
    protected static final int ADDRESS_CONFIG_COPY =  0x0000;
    protected static final int ADDRESS_CONFIG_MAIN = ADDRESS_CONFIG_COPY + 0x400;

    public AM2000Device(Client client, String program, Map<String,Object> _setup, Context context) {
        super(client, program, _setup, context);
    }

    @Override
    public String getLabel() {
        return "Main";
    }

    @Override
    public void _update(Map<String,Object> setup) {
        client.setService((byte) -128);
        if (!poll(5)) {
            delegate.programmerConnectionError();
            return;
        }

        // If the top byte is not -128, the target is reset and polled once before the check below
        // decides.
        if ((byte) ((getVersion(5) >> 24) & 0xFF) != (byte) -128) {
            reset();
            poll(5);
        }

        if (!poll(5)) {
            delegate.programmerUploadError();
            return;
        }
        int version = getVersion(5);

        if ((byte) ((version >> 24) & 0xFF) != (byte) -128) {
            delegate.programmerUploadError();
            return;
        }

        // Byte 2 of the version selects the kernel files: H8S2144A (0) takes the 2144a variants,
        // and any other value takes the 2144 ones.
        byte cpu = (byte)((version >> 16) & 0xFF);

        /* erase kernel */
        if (cpu == H8S2144A)
            loadKernel(new SRecordImage("kernels/am2000/eraseam2000-2144a.a37", context));
        else
            loadKernel(new SRecordImage("kernels/am2000/eraseam2000-2144.a37", context));

        // The expected top byte per stage is -127 with the erase kernel running, -126 with the
        // write kernel (before and after writing), and -128 again after the final reset.
        if ((!poll(5)) || ((byte) ((getVersion(5)>>24)&0xFF) != (byte) -127)) {
            delegate.programmerUploadError();
            return;
        }

        if (!eraseFlash(Arrays.asList(2,3,4,5,6,7,8,9))) {
            delegate.programmerEraseError();
            return;
        }
        reset(5);

        /* write kernel */
        if (cpu == H8S2144A)
            loadKernel(new SRecordImage("kernels/am2000/writeam2000-2144a.a37", context));
        else
            loadKernel(new SRecordImage("kernels/am2000/writeam2000-2144.a37", context));

        if ((!poll(5)) || ((byte) ((getVersion()>>24)&0xFF) != (byte) -126)) {
            delegate.programmerUploadError();
            return;
        }

        delegate.programmerWriting();
        log("Am2000 appl: " + application);
        if (!writeProgramH8(new SRecordImage(application, context))) {
            delegate.programmerUploadError();
            return;
        }

        if ((!poll(5)) || ((byte) ((getVersion()>>24)&0xFF) != (byte) -126)) {
            delegate.programmerUploadError();
            return;
        }
        reset(5);

        if ((!poll(5)) || ((byte) ((getVersion()>>24)&0xFF) != (byte) -128)) {
            delegate.programmerUploadError();
            return;
        }
        delegate.programmerUploadCompleted();
    }

    /**
     * Wants a top byte of -123. If it is not there, it resets, loads the config kernel only if
     * boot answers with -128, and reports a version error if -123 is still not seen.
     */
    protected void loadEEPRomKernel() {
        poll(20);
        if ((byte) ((getVersion()>>24)&0xFF) != (byte) -123) {
            reset();
            if (pollAndCheckId((byte) -128, null))
                loadKernel(new SRecordImage("kernels/am2000/configam2000.a37", context));
            if (!pollAndCheckId((byte) -123, null))
                delegate.programmerVersionError();
        }
    }

    @Override
    public byte[] readBytes(int address, byte size) {
        Map<String,Object> result = client.command(new Boot.Read(), "address", address,
                "count", size);
        // A zero "null" entry marks success; the buffer is rewound so that exactly size bytes are
        // copied from its start, and otherwise null is returned.
        if ((Byte)result.get("null") == 0) {
            ByteBuffer bytes = ((ByteBuffer) result.get("bytes"));
            ((Buffer) bytes).rewind();
            byte[] ret = new byte[size];
            bytes.get(ret);
            return ret;
        }
        return null;
    }

    @Override
    public Header readHeader() {
        loadEEPRomKernel();
        for (int addr: Arrays.asList(new Integer[] {ADDRESS_CONFIG_MAIN, ADDRESS_CONFIG_COPY})) {
            H8Header head = new H8Header(readBytes(addr, HEADER_SIZE));
            if (head.check())
                return head;
        }
        return null;
    }

    @Override
    public Config readConfig() {
        return null;
    }
}
