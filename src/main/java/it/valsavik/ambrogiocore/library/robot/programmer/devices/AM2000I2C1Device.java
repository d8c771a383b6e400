/*
 * Programs a module reached through an I2C bridge kernel on the main controller. The flow runs in
 * boot service -128, makes sure the bridge kernel is loaded, and selects the module by the ids in
 * setup's "deviceCodes". It then switches to service -126 for erase kernel, erasing flash blocks
 * 2–4, write kernel, writing the application and reset. The compass variant runs its own shorter
 * flow with an M32C write, and both nested classes default deviceCodes to a single id when setup
 * is null.
 */
package it.valsavik.ambrogiocore.library.robot.programmer.devices;

import android.content.Context;

import com.google.common.collect.ImmutableMap;

import it.valsavik.ambrogiocore.library.communication.Client;
import it.valsavik.ambrogiocore.library.communication.protocol.protocols.Bridge;
import it.valsavik.ambrogiocore.library.robot.programmer.Programmer;
import it.valsavik.ambrogiocore.library.robot.programmer.SRecordImage;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class AM2000I2C1Device extends Programmer {

    protected static final byte BRIDGE_I2C1_ID = 0x01;
    protected static final byte BRIDGE_I2C1_VERSION = -125; /* 0x83 */

    public AM2000I2C1Device(Client client, String program, Map<String,Object> _setup, Context context) {
        super(client, program, _setup, context);
    }

    public String getLabel() {
        return "Device I2C-1";
    }

    protected void _update(Map<String,Object> setup) {
        /* check boot kernel running on controller */
        client.setService((byte) -128);
        log("update");
        if (!poll(20)) {
            delegate.programmerConnectionError();
            return;
        }
        log("poll ok");

        checkKernel();
        log("check kernel ok");

        if (!selectBridge(setup.get("deviceCodes"))) {
            delegate.programmerUploadError();
            return;
        }
        log("select bridge ok");
        client.setService((byte) -126);

        // The update ends with component-not-found only when the poll fails and the device is
        // skippable.
        if ((!poll(40) && isSkippable())) {
            log("skipped");
            delegate.programmerComponentNotFound();
            return;
        }
        log("bridge slave service");
        loadKernel(new SRecordImage("kernels/modules/eraseh83694.a37", context));
        log("erase kernel loaded");
        if (!eraseFlash(Arrays.asList(2,3,4))) {
            delegate.programmerEraseError();
            return;
        }
        log("erase completed");
        reset(5);
        log("reset ok");

        loadKernel(new SRecordImage("kernels/modules/writeh83694.a37", context));
        log("write kernel loaded");
        if (!poll(5)) {
            delegate.programmerUploadError();
            log("write kernel not loaded");
            return;
        }
        log("writing program");
        delegate.programmerWriting();
        // && short-circuits, so reset is attempted only after a successful write; a failure in
        // either reports an upload error.
        if (!(writeProgramH8(new SRecordImage(application, context)) && reset(5))) {
            delegate.programmerUploadError();
        } else {
            delegate.programmerUploadCompleted();
        }
        log("completed");
    }

    /**
     * Retries selection, in at most 5 rounds, until a Select reply has a nonzero "ok" or boot
     * misses poll(5). The client timeout is lowered to 2 meanwhile and restored before returning.
     */
    protected boolean selectBridge(Object _set) {
        boolean ret = false;
        double tmo = client.timeout;
        client.timeout = 2;
        // deviceCodes must be a List<Byte>; each byte is written as one id into a buffer sized to
        // the list, which is rewound so the Select command reads from position 0.
        List<Byte> set = (List<Byte>)_set;
        for (int tries = 5; tries > 0; tries--) {
            client.setService((byte) -128);
            if (!poll(5))
                break;
            client.setService((byte) -127);
            ByteBuffer ids = ByteBuffer.allocate(set.size());
            ((Buffer) ids).mark();
            for (byte b: set) {
                ids.put(b);
                log("Seleziono id " + (int)b);
            }
            ((Buffer) ids).rewind();
            Map<String, Object> result = client.command(new Bridge.Select(), "id", ids);
            if ((Byte)result.get("ok") != 0)
                ret = true;
            client.setService((byte) -127);
            if (ret) /* select finito ok */
                break;
        }
        client.timeout = tmo;
        return ret;
    }

    protected void checkKernel() {
        client.setService((byte) -128);

        if (poll(5)) {
            int version = getVersion();
            // The version constant is masked with 0xFF because -125 would otherwise sign-extend to
            // an int that no masked byte can equal; the id 1 needs no mask. A mismatch in either
            // byte resets the target and loads the bridge kernel.
            if (((version >> 24) & 0xFF) != (BRIDGE_I2C1_VERSION &0xFF) || ((version >> 16) & 0xFF) != BRIDGE_I2C1_ID) {
                reset(5);
                loadKernel(new SRecordImage("kernels/am2000/bridgei2c-1.a37", context));
                log("kernel caricato");
            }
            // Service -126 is set whenever boot answered the poll, whether or not the kernel had
            // to be loaded.
            client.setService((byte) -126);
        } else {
            delegate.programmerConnectionError();
        }
    }

    public static class AM2000CompassDevice extends AM2000I2C1Device {
        public AM2000CompassDevice(Client client, String program, Map<String, Object> _setup, Context context) {
            super(client, program, _setup, context);
        }

        @Override
        public String getLabel() {
            return "Compass";
        }

        @Override
        protected void _update(Map<String, Object> setup) {
            // With no setup, stores a default deviceCodes holding the single id 0x50 in this.setup
            // and runs the compass flow with it.
            if (setup == null) {
                log("setup 0x50");
                this.setup = ImmutableMap.of("deviceCodes", (Object)Arrays.asList(new Byte[]{new Byte((byte)0x50)}));
                compassUpdate(this.setup);
            } else {
                compassUpdate(setup);
            }
        }

        public boolean isSkippable() {
            return true;
        }

        /**
         * Unlike the parent flow, it loads no kernels after the bridge is selected: it erases only
         * flash block 1, writes with writeProgramM32c, then resets. It never switches to service
         * -126, so it runs in whatever service selectBridge left set.
         */
        private void compassUpdate(Map<String, Object> setup) {
            client.setService((byte) -128);
            if (!poll(5)) {
                delegate.programmerConnectionError();
                return;
            }
            checkKernel();
            if (!selectBridge(setup.get("deviceCodes"))) {
                delegate.programmerUploadError();
                return;
            }
            if (!eraseFlash(Arrays.asList(1))) {
                delegate.programmerEraseError();
                return;
            }
            reset(5);
            if (!poll(5)) {
                delegate.programmerUploadError();
                return;
            }

            if (!writeProgramM32c(new SRecordImage(application, context))) {
                delegate.programmerUploadError();
                return;
            }
            reset(5);
            delegate.programmerUploadCompleted();
        }
    }

    public static class AM2000DisplayDevice extends AM2000I2C1Device {

        public AM2000DisplayDevice(Client client, String program, Map<String, Object> _setup, Context context) {
            super(client, program, _setup, context);
        }

        @Override
        public String getLabel() {
            return "Display";
        }

        @Override
        protected void _update(Map<String, Object> setup) {
            // With no setup, defaults deviceCodes to the single id 0x80, stored in this.setup,
            // then runs the inherited module flow.
            if (setup == null) {
                log("setup 0x80");
                this.setup = ImmutableMap.of("deviceCodes", (Object)Arrays.asList(new Byte[]{new Byte((byte)0x80)}));
                super._update(this.setup);
            } else {
                super._update(setup);
            }
        }
    }
}
