/*
 * Programs LPC11 CAN modules behind the bridge. _update first sets the bridge and selects the
 * slave. It then resets the slave unless it answers a poll on 0x82 with version top byte 0x97.
 * After that it loads a programming kernel from "kernelPath" using Boot.Write blocks and a
 * Boot.Jump, erases sectors 1 to 7, writes the Intel HEX application, resets the slave and runs
 * it. If the bridge or slave is not reached, or the kernel load fails, this is reported as
 * component not found, because isSkippable returns true.
 */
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

public class M32CUserModeCanLPC11Device extends M32CUserModeCanDevice {

    public M32CUserModeCanLPC11Device(Client client, String application, Map<String, Object> setup, Context context) {
        super(client, application, setup, context);
    }

    @Override
    public String getLabel() {
        return "Can Compass";
    }

    @Override
    public void _update(Map<String, Object> setup) {
        // The parameter shadows the setup field; setBridge reads the field, while deviceCodes and
        // kernelPath come from the argument.
        if (setBridge() && selectSlaves(setup.get("deviceCodes"))) {
            if (!poll(40)) {
                delegate.programmerUploadError();
                return;
            }
            client.setService((byte)0x82);
            if (!poll(10) || (((getVersion() >> 24) & 0xFF) != (byte) 0x97)) {
                resetSlave();
            }
            // The slave must answer within 40 polls before the programming kernel is sent.
            if (!poll(40) || !loadProgrammingKernel(new IntelHexImage((String) setup.get("kernelPath"), context))) {
                if (isSkippable()) {
                    delegate.programmerComponentNotFound();
                } else {
                    delegate.programmerUploadError();
                }
                return;
            }
            poll(30);
            // Only sectors 1 to 7 are erased before writing.
            if (!eraseFlash(Arrays.asList(1, 2, 3, 4, 5, 6, 7))) {
                delegate.programmerEraseError();
                return;
            }
            delegate.programmerWriting();
            poll(10);
            if (!writeProgramLPC11(new IntelHexImage(application, context))) {
                delegate.programmerUploadError();
            } else if (!resetSlave() || !runSlave()) {
                delegate.programmerUploadError();
            } else {
                delegate.programmerUploadCompleted();
            }
        } else {
            delegate.programmerComponentNotFound();
        }
    }

    @Override
    public boolean isSkippable() {
        return true;
    }

    /**
     * Finds the lowest start and highest end address over all blocks, then writes that whole span
     * in commands of at most 128 bytes. For example, blocks at 0 (200 bytes) and 256 (16 bytes)
     * give a span of 272 bytes, written at addresses 0, 128 and 256 in pieces of 128, 128 and 16.
     * It finally jumps to the start address.
     */
    protected boolean loadProgrammingKernel(RomImage image) {
        RomImage.Block p = image.listAt(0);
        long startAddress = p.getAddress();
        long endAddress = p.getAddress() + p.size();
        for (int i = 0; i < image.getBlockCount(); i++) {
            p = image.listAt(i);
            startAddress = Math.min(startAddress, p.getAddress());
            endAddress = Math.max(endAddress, p.getAddress() + p.size());
        }
        long size = endAddress - startAddress;
        long addr = startAddress;
        log("startAddress " + startAddress);
        while (size > 0) {
            long blockLen = Math.min(size, 128);
            log("block addr " + addr);
            List<Byte> block = image.getBytes(blockLen, addr);
            ByteBuffer array = ByteBuffer.allocate((int) blockLen);
            array.mark();
            for (int i = 0; i < blockLen; i++) {
                // remove(0) takes bytes from the front, so the list from getBytes must hold at
                // least blockLen bytes.
                array.put(block.remove(0));
            }
            array.rewind();
    
            Map<String, Object> reply = client.command(new Boot.Write(), "address", (int) addr, "bytes", array);
            // Fails when the reply's "null" flag is 1 or its "result" is 0; a missing key would
            // unbox null and throw.
            if ((Byte) reply.get("null") == 1 || (Byte) reply.get("result") == 0 )
                return false;

            addr += blockLen;
            size -= blockLen;

            // Fraction of the span written; after the first block of the 272-byte example it is
            // 128/272 ≈ 0.47.
            float p2 = (float) (1.*(addr - startAddress)/(endAddress - startAddress));

            new Thread(new Runnable() {
                float progress = p2;
                Programmer.ProgrammerDelegate pd = delegate;
                public void run() {
                    pd.programmerProgress(progress);
                }
            }).start();
        }
        // The Jump reply is not checked; true means every Write was accepted.
        client.command(new Boot.Jump(), "address", (int) startAddress);
        return true;
    }

    /**
     * Stop button variant: given a null setup, it fills in its kernel, the bridge path and device
     * code 0x68.
     */
    public static class AM3000StopButtonDevice extends M32CUserModeCanLPC11Device {
        public AM3000StopButtonDevice(Client client, String application, Map<String, Object> setup, Context context) {
            super(client, application, setup, context);
        }

        @Override
        public String getLabel() {
            return "Stop Button";
        }

        @Override
        public void _update(Map<String, Object> _setup) {
            if (_setup == null) {
                setup = ImmutableMap.<String, Object>of("kernelPath", "kernels/modules/programstopbutton.hex", "bridgePath", "kernels/am3000/bridgecanam3000.mot", "deviceCodes", Arrays.asList((byte) 0x68));
                super._update(setup);
            } else {
                super._update(_setup);
            }
        }
    }

    /**
     * Compass variant: given a null setup, it fills in its kernel, the bridge path and device code
     * 0x38.
     */
    public static class AM3000CompassesDevice extends M32CUserModeCanLPC11Device {
        public AM3000CompassesDevice(Client client, String application, Map<String, Object> setup, Context context) {
            super(client, application, setup, context);
        }

        @Override
        public String getLabel() {
            return "Compass";
        }

        @Override
        public void _update(Map<String, Object> _setup) {
            if (_setup == null) {
                setup = ImmutableMap.<String, Object>of("kernelPath", "kernels/modules/programcompass.hex", "bridgePath", "kernels/am3000/bridgecanam3000.mot", "deviceCodes", Arrays.asList((byte) 0x38));
                super._update(setup);
            } else {
                super._update(_setup);
            }
        }
    }
}
