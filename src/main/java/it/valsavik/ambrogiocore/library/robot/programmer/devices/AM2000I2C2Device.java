package it.valsavik.ambrogiocore.library.robot.programmer.devices;

import android.content.Context;

import com.google.common.collect.ImmutableMap;

import it.valsavik.ambrogiocore.library.communication.Client;
import it.valsavik.ambrogiocore.library.communication.protocol.protocols.Bridge;
import it.valsavik.ambrogiocore.library.robot.programmer.IntelHexImage;
import it.valsavik.ambrogiocore.library.robot.programmer.Programmer;
import it.valsavik.ambrogiocore.library.robot.programmer.SRecordImage;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Programmer specific for devices connected over the I2C2 bus.
 * AM2000MotorsDevice extends this class.
 * This class also provides the methods for selecting the bridge
 * and the working device.
 * @see AM2000MotorsDevice
 */
public class AM2000I2C2Device extends Programmer {

    private static final byte LEFT_MOTOR_I2C_ID = 0x74;
    private static final byte RIGHT_MOTOR_I2C_ID = 0x76;
    private static final byte BLADE_MOTOR_I2C_ID = 0x72;
    private static final byte BRIDGE_I2C2_ID = 2;
    private static final byte BRIDGE_I2C2_VERSION = (byte) 0x83;

    public String getLabel() {
        return "Device I2C-2";
    }

    public AM2000I2C2Device(Client client, String application, Map<String, Object> s, Context context) {
        super(client, application, s, context);
    }

    /**
     * Start the update procedure specific for devices connected over the
     * I2C-2 bus. The kernel on the Bridge is checked first, on the applications
     * service id (0x80). Then the devices are reset and selected, and finally
     * some default procedures used by all Programmer objects are executed,
     * such as erase flash and write program.
     * @param deviceSetup the setup parameters dict containing the list of I2C-2 device
     * codes to be selected for programming.
     * @see AM2000I2C2Device#checkKernel()
     * @see AM2000I2C2Device#resetBridge(Object)
     * @see AM2000I2C2Device#selectBridge(Object)
     * @see Programmer#eraseFlash(List)
     * @see Programmer#writeProgramPIC33(it.valsavik.ambrogiocore.library.robot.programmer.RomImage)
     */
    protected void _update(Map<String, Object> deviceSetup) {
        client.setService((byte) 0x80);
        log("update");
        if (!poll(20)) {
            delegate.programmerConnectionError();
            return;
        }
        log("poll ok");
        checkKernel();
        log("kernel ok");
        if (!resetBridge(deviceSetup.get("deviceCodes"))) {
            delegate.programmerUploadError();
            return;
        }
        log("reset ok");
        if (!selectBridge(deviceSetup.get("deviceCodes"))) {
            delegate.programmerUploadError();
            return;
        }
        log("select ok");
        if (!poll(5)) {
            delegate.programmerUploadError();
            return;
        }
        log("poll ok");

        if (!eraseFlash(Arrays.asList(0x4, 0x5, 0x6, 0x7, 0x8, 0x9, 0xa, 0xb, 0xc, 0xd, 0xe, 0xf, 0x10, 0x11, 0x12,
                0x13, 0x14, 0x15, 0x16, 0x17, 0x18, 0x19, 0x1a, 0x1b, 0x1c, 0x1d, 0x1e, 0x1f, 0x20, 0x21, 0x22,
                0x23, 0x24, 0x25, 0x26, 0x27, 0x28, 0x29, 0x2a))) {
            delegate.programmerEraseError();
            return;
        }
        log("erase ok");

        if (!reset(5)) {
            delegate.programmerUploadError();
            return;
        }
        delegate.programmerWriting();

        if (writeProgramPIC33(new IntelHexImage(this.application, this.context)) && reset(5)) {
            delegate.programmerUploadCompleted();
            log("done");
            return;
        } else {
            delegate.programmerUploadError();
        }
        log("done");
    }

    /**
     * Select the devices to program on the Bridge.
     * The Bridge is polled and then asked to select the I2C-2 devices
     * with the ids in the deviceCodes list; this is repeated, at most 5 times,
     * until the Bridge accepts the selection.
     * @param deviceCodes the list of I2C-2 device codes for which to enable programming.
     * @return whether the selection was accepted; false if the Bridge doesn't answer the poll.
     */
    protected boolean selectBridge(Object deviceCodes) {
        boolean success = false;
        int tries = 5;
        List<Byte> codes = (List<Byte>)deviceCodes;
        while (!success && tries-- > 0) {
            client.setService((byte) 0x80);
            if (!poll(5)) {
               return false;
            }
            client.setService((byte) 0x81);
            Map<String, Object> reply;
            ByteBuffer ss = ByteBuffer.allocate(codes.size());
            ss.mark();
            for(Byte b : codes){
                ss.put(b);
            }
            ss.rewind();
            reply = client.command(new Bridge.Select(), "id", ss);
            if ((byte)reply.get("ok") != 0) {
                success = true;
            }
            client.setService((byte) 0x82);
        }
        return success;
    }

    /**
     * Reset the devices on the Bridge. Each device code in the
     * deviceCodes list is selected on its own; if the selection is accepted
     * and the device doesn't answer the poll with the 0x98 kernel version,
     * the device is reset.
     * @param deviceCodes the list of I2C-2 device codes for which to enable programming.
     * @return false if the Bridge doesn't answer the poll or such a reset fails.
     * @see AM2000I2C2Device#selectBridge(Object)
     */
    protected boolean resetBridge(Object deviceCodes) {
        List<Byte> codes = (List<Byte>)deviceCodes;

        client.setService((byte) 0x80);
        if (!poll(10)) {
            return false;
        }

        ByteBuffer ss;
        for (Byte b : codes) {
            ss = ByteBuffer.allocate(1);
            ss.mark();
            ss.put(b);
            ss.rewind();
            Map<String, Object> reply;
            log("reset " + (int)b);
            client.setService((byte) 0x81);
            reply = client.command(new Bridge.Select(), "id", ss);
            if ((byte)reply.get("ok") != 0) {
                client.setService((byte) 0x82);
                if (!(poll(5) && (byte) (getVersion() >> 24 & 0xFF) == (byte) 0x98) && !reset(5)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Read the kernel version of the Bridge, fetched by a bootloader message.
     * If the Bridge doesn't report the I2C-2 bridge kernel, the Bridge is reset
     * and the kernel is loaded; otherwise it already runs and nothing is done.
     */
    protected void checkKernel() {
        client.setService((byte) 0x80);
        if (!poll(5)){
            return;
        }
        int version;
        version = getVersion();
        if ((byte)((version >> 24) & 0xFF) != BRIDGE_I2C2_VERSION || ((byte)(version >> 16) & 0xFF) != BRIDGE_I2C2_ID) {
            reset(5);
            loadKernel(new SRecordImage("", context));
            client.setService((byte) 0x82);
        }
    }

    /**
     * The default specification for Bridge and node addresses is set here,
     * in order to select both the Bridge communication channel and the device to program.
     * LEFT, RIGHT and BLADE motor addresses are included.
     * @see AM2000I2C2Device
     */
    public static class AM2000MotorsDevice extends AM2000I2C2Device {

        public AM2000MotorsDevice(Client c, String app, Map<String, Object> s, Context context) {
            super(c, app, s, context);
        }

        public String getLabel() {
            return "Motors";
        }

        protected void _update(Map<String, Object> deviceSetup) {
            List<Byte> deviceCodes;
            if (deviceSetup == null) {
                deviceCodes = Arrays.asList(new Byte(LEFT_MOTOR_I2C_ID), new Byte(RIGHT_MOTOR_I2C_ID), new Byte(BLADE_MOTOR_I2C_ID));
                setup = ImmutableMap.of("deviceCodes", deviceCodes);
                super._update(setup);
            }
            else{
                super._update(this.setup);
            }
        }

    }
}
