/*
 * Programs brushless motor controllers reached through the CAN bridge. _update makes sure the
 * bridge kernel is running and selects the slaves in "deviceCodes". It then resets the slave,
 * erases sectors 4 to 42, resets again and writes the Intel HEX application, before a last reset
 * and run. Each failure goes to the delegate and ends the update: an erase failure as an erase
 * error, a failed reset or poll after erasing as a connection error, and other failures as upload
 * errors. The nested AM3000 classes only pick a label and the device codes used when _update gets
 * a null setup.
 */
package it.valsavik.ambrogiocore.library.robot.programmer.devices;

import android.content.Context;

import com.google.common.collect.ImmutableMap;

import it.valsavik.ambrogiocore.library.communication.Client;
import it.valsavik.ambrogiocore.library.robot.programmer.IntelHexImage;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class M32CUserModeCanBrushlessDevice extends M32CUserModeCanDevice {
    /**
     * Slave ids the nested AM3000 classes return from getCodes.
     */
    protected static final byte L400_RIGHT_MOTOR_ID = 0x0D;
    protected static final byte L400_LEFT_MOTOR_ID = 0x0C;
    protected static final byte L400_CENTRAL_BLADE_MOTOR_ID = 0x0A;
    protected static final byte L400_LEFT_BLADE_MOTOR_ID = 0x09;
    protected static final byte L400_RIGHT_BLADE_MOTOR_ID = 0x0B;

    public M32CUserModeCanBrushlessDevice(Client client, String application, Map<String, Object> setup, Context context) {
        super(client, application, setup, context);
    }

    @Override
    public String getLabel() {
        return "Brushless Device";
    }

    @Override
    public void _update(Map<String, Object> _setup) {
        // The map passed in replaces the stored setup, and setBridge and selectSlaves read from
        // it. A null map would throw, which is why AM3000MotorDevice fills in defaults first.
        setup = _setup;
        // Short-circuit: selectSlaves runs only if setBridge succeeded.
        if (!setBridge() || !selectSlaves(setup.get("deviceCodes"))) {
            delegate.programmerUploadError();
            return;
        }

        if (!poll(5) || !resetSlave()) {
            delegate.programmerUploadError();
            return;
        }

        // Sectors 4 through 42, 39 in all, are erased; this update leaves sectors 0 to 3 as they
        // are.
        List<Integer> sector = Arrays.asList(4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35,36,37,38,39,40,41,42);
        if (!eraseFlash(sector)) {
            delegate.programmerEraseError();
        } else if (!resetSlave() || !poll(5)) {
            delegate.programmerConnectionError();
        } else {
            delegate.programmerWriting();
            IntelHexImage p = new IntelHexImage(application, context);
            // Each step runs only if the one before it succeeded. resetSlave and runSlave also
            // report an upload error themselves, so the delegate can receive it twice.
            if (!writeProgramPIC33(p) || !resetSlave() || !runSlave())
                delegate.programmerUploadError();
            else
                delegate.programmerUploadCompleted();
        }
    }

    public static class AM3000CentralBladeMotorDevice extends AM3000MotorDevice {
        public AM3000CentralBladeMotorDevice(Client client, String application, Map<String, Object> setup, Context context) {
            super(client, application, setup, context);
        }

        @Override
        protected List<Byte> getCodes() {
            return Arrays.asList(L400_CENTRAL_BLADE_MOTOR_ID);
        }

        @Override
        public String getLabel() {
            return "Central blade";
        }
    }

    public static class AM3000LeftBladeMotorDevice extends AM3000MotorDevice {
        public AM3000LeftBladeMotorDevice(Client client, String application, Map<String, Object> setup, Context context) {
            super(client, application, setup, context);
        }

        @Override
        protected List<Byte> getCodes() {
            return Arrays.asList(L400_LEFT_BLADE_MOTOR_ID);
        }

        @Override
        public String getLabel() {
            return "Left blade";
        }
    }

    public static class AM3000RightBladeMotorDevice extends AM3000MotorDevice {
        public AM3000RightBladeMotorDevice(Client client, String application, Map<String, Object> setup, Context context) {
            super(client, application, setup, context);
        }

        @Override
        protected List<Byte> getCodes() {
            return Arrays.asList(L400_RIGHT_BLADE_MOTOR_ID);
        }

        @Override
        public String getLabel() {
            return "Right blade";
        }
    }

    public static class AM3000LeftMotorDevice extends AM3000MotorDevice {
        public AM3000LeftMotorDevice(Client client, String application, Map<String, Object> setup, Context context) {
            super(client, application, setup, context);
        }

        @Override
        protected List<Byte> getCodes() {
            return Arrays.asList(L400_LEFT_MOTOR_ID);
        }

        @Override
        public String getLabel() {
            return "Left Motor";
        }
    }

    public static class AM3000RightMotorDevice extends AM3000MotorDevice {
        public AM3000RightMotorDevice(Client client, String application, Map<String, Object> setup, Context context) {
            super(client, application, setup, context);
        }

        @Override
        protected List<Byte> getCodes() {
            return Arrays.asList(L400_RIGHT_MOTOR_ID);
        }

        @Override
        public String getLabel() {
            return "Right Motor";
        }
    }

    /**
     * An empty list reaches selectSlaves, which then sends a Select with a zero-length id buffer.
     */
    public static class AM3000MotorsDevice extends AM3000MotorDevice {
        public AM3000MotorsDevice(Client client, String application, Map<String, Object> setup, Context context) {
            super(client, application, setup, context);
        }

        @Override
        protected List<Byte> getCodes() {
            return Arrays.asList();
        }

        @Override
        public String getLabel() {
            return "Motors";
        }
    }

    /**
     * When _update gets null, it builds a setup from the shared bridge kernel path and getCodes().
     * A non-null setup is passed through unchanged, and getCodes is not used.
     */
    public static abstract class AM3000MotorDevice extends M32CUserModeCanBrushlessDevice {
        public AM3000MotorDevice(Client client, String application, Map<String, Object> setup, Context context) {
            super(client, application, setup, context);
        }

        @Override
        public abstract String getLabel();

        protected abstract List<Byte> getCodes();

        @Override
        public void _update(Map<String, Object> _setup) {
            if (_setup == null) {
                // ImmutableMap.of keeps insertion order.
                setup = ImmutableMap.<String, Object>of("bridgePath", "kernels/am3000/bridgecanam3000.mot", "deviceCodes", getCodes());
                super._update(setup);
            } else {
                super._update(_setup);
            }
        }
    }
}
