package it.valsavik.ambrogiocore.library.robot.programmer.devices;

import android.content.Context;

import com.google.common.collect.ImmutableMap;

import it.valsavik.ambrogiocore.library.communication.Client;
import it.valsavik.ambrogiocore.library.communication.protocol.protocols.Boot;
import it.valsavik.ambrogiocore.library.robot.programmer.IntelHexImage;
import it.valsavik.ambrogiocore.library.robot.programmer.Programmer;
import it.valsavik.ambrogiocore.library.robot.programmer.RomImage;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Programmer specific for modules based on a LPC11 ARM controller.
 * This includes designs of the following electronic modules :
 * Bridge2GSM
 * MagDualEnc
 * Compass3D
 * @see AM2000GsmDevice
 * @see AM2000Compass3DDevice
 * @see AM2000EncMagDualDevice
 */
public class AM2000LPC11Device extends AM2000I2C1Device {
    @Override
    public String getLabel() {
        return "LPC11 Device";
    }
    protected static final byte GSM_I2C_ID = 0x52;
    protected static final byte COMPASS3D_I2C_ID = 0x54;
    protected static final byte ENCMAGDUAL_I2C_ID = 0x5A;

    public AM2000LPC11Device(Client c, String app, Map<String, Object> s, Context context) {
        super(c, app, s, context);
    }

    /**
     * Start the update procedure specific for LPC11 based modules.
     * This programmer is used for different modules, each one identified
     * by a different I2C-1 address.
     * After checking the Bridge kernel and selecting the module, the module
     * is reset and polled: if it doesn't answer, skippable modules notify
     * that the component was not found and the others an upload error.
     * Otherwise the programming kernel is loaded, the flash is erased
     * and the program is written.
     * @param deviceSetup the setup parameters dict containing the list of device codes
     * for which to enable programming and the kernel path.
     * @see Programmer#reset(int)
     * @see Programmer#eraseFlash(List)
     * @see AM2000LPC11Device#loadProgrammingKernel(it.valsavik.ambrogiocore.library.robot.programmer.RomImage)
     * @see Programmer#writeProgramLPC11(it.valsavik.ambrogiocore.library.robot.programmer.RomImage)
     */
    public void _update(Map<String, Object> deviceSetup) {
        client.setService((byte) 0x80);
        if (!poll(20)) {
            delegate.programmerConnectionError();
            return;
        }

        checkKernel();
        selectBridge(deviceSetup.get("deviceCodes"));
        client.setService((byte) 0x82);
        if (!reset(10) || !poll(30)) {
            if (isSkippable()) {
                delegate.programmerComponentNotFound();
                return;
            } else {
                delegate.programmerUploadError();
                return;
            }
        }

        if (!loadProgrammingKernel(new IntelHexImage((String) deviceSetup.get("kernelPath"), this.context))) {
            delegate.programmerUploadError();
            return;
        }
        if (!eraseFlash(Arrays.asList(1, 2, 3, 4, 5, 6, 7))) {
            delegate.programmerEraseError();
            return;
        }

        delegate.programmerWriting();
        if (!writeProgramLPC11(new IntelHexImage(this.application, this.context))) {
            delegate.programmerUploadError();
            return;
        }
        reset(5);
        delegate.programmerUploadCompleted();
    }

    /**
     * Write a programming kernel into the LPC11 device, in blocks
     * of at most 128 bytes, reporting the progress, and then jump
     * to its start address.
     * @param image an IntelHexImage containing the kernel
     * @return false if the writing of a block fails, true otherwise
     */
    protected boolean loadProgrammingKernel(RomImage image) {
        RomImage.Block b = image.listAt(0);
        long startAddress = b.getAddress();
        long endAddress = b.getAddress() + b.size();
        long code_size;

        for (int i = 0; i < image.getBlockCount(); i++) {
            b = image.listAt(i);
            startAddress = Math.min(startAddress, b.getAddress());
            endAddress = Math.max(endAddress, b.getAddress() + b.size());
        }

        code_size = endAddress - startAddress;
        long addr = startAddress;
        log("startAddress " + startAddress);
        while (code_size > 0) {
            long bsize = Math.min(code_size, 128);

            List<Byte> block;
            log("block addr " + addr);
            block = image.getBytes(bsize, addr);
            ByteBuffer ss = ByteBuffer.allocate((int) bsize);
            ss.mark();
            for (int i = 0; i < bsize; i++) {
                ss.put(block.remove(0));
            }
            ss.rewind();

            Map<String, Object> reply;
            reply = client.command(new Boot.Write(), "address", (int) addr, "bytes", ss);
            if ((byte) reply.get("null") == 1 || (byte) reply.get("result") == 0) {
                return false;
            }

            addr += bsize;
            code_size -= bsize;
            final float p = (float) (1.0 * (addr - startAddress) / (endAddress - startAddress));
            new Thread(new ProgressTask(delegate, p)).start();

        }
        client.command(new Boot.Jump(), "address", (int) startAddress);
        return true;
    }

    public static class AM2000GsmDevice extends AM2000LPC11Device {
        public String getLabel() {
            return "";
        }

        public AM2000GsmDevice(Client c, String app, Map<String, Object> s, Context context) {
            super(c, app, s, context);
        }

        public void _update(Map<String, Object> deviceSetup) {
            if (deviceSetup == null) {
                setup = ImmutableMap.of("deviceCodes", Arrays.asList(GSM_I2C_ID), "kernelPath", "kernels/modules/programgsm.hex");
                super._update(setup);
            } else {
                super._update(this.setup);
            }
        }

        public boolean isSkippable() {
            return true;
        }
    }

    public static class AM2000Compass3DDevice extends AM2000LPC11Device {

        public String getLabel() {
            return "Compass";
        }

        public AM2000Compass3DDevice(Client c, String app, Map<String, Object> s, Context context) {
            super(c, app, s, context);
        }

        public void _update(Map<String, Object> deviceSetup) {
            if (deviceSetup == null) {
                setup = ImmutableMap.of("deviceCodes", Arrays.asList(COMPASS3D_I2C_ID), "kernelPath", "kernels/modules/programcompass.hex");
                super._update(setup);
            } else {
                super._update(this.setup);
            }
        }

        public boolean isSkippable() {
            return true;
        }

    }

    public static class AM2000EncMagDualDevice extends AM2000LPC11Device {

        public AM2000EncMagDualDevice(Client c, String app, Map<String, Object> s, Context context) {
            super(c, app, s, context);
        }

        public String getLabel() {
            return "Encoder";
        }

        public void _update(Map<String, Object> deviceSetup) {
            if (deviceSetup == null) {
                setup = ImmutableMap.of("deviceCodes", Arrays.asList(ENCMAGDUAL_I2C_ID), "kernelPath", "kernels/modules/programmagnetencoder.hex");
                super._update(setup);
            } else {
                super._update(this.setup);
            }
        }

        public boolean isSkippable() {
            return false;
        }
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
