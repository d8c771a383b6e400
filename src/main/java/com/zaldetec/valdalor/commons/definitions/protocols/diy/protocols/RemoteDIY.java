package com.zaldetec.valdalor.commons.definitions.protocols.diy.protocols;

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj;

/**
 * The remote protocol of the DIY robots (service 0x83, beside the Remote commands): login with the robot's
 * password, status polling with a one-letter drive command, the configuration read and written in 8-byte blocks,
 * date, password and security lock. No older code gives these commands: the configuration commands take the
 * codes of Remote's (0xA8 to 0xAB), the others the next free ones (0xAC to 0xAF, 0xB8 to 0xBD; RemoteL60 shares
 * them).
 */
public class RemoteDIY {
    private static final int REMOTE_BLOCK_SIZE = 8;

    /** resultRep 1 when the password is right. */
    public static class Login extends ProtocolObj.ProtocolCommand {
        public Short passwordArg;
        public Byte resultRep = 0;

        public Login(Short password) {
            super(0xAC);
            passwordArg = password;
        }
    }

    /** The remote protocol version. */
    public static class GetVersion extends ProtocolObj.ProtocolCommand {
        public Byte versionRep = 0;

        public GetVersion() { super(0xAD); }
    }

    /**
     * Sends a drive command letter (0 for none) and reads the robot's state: datetime in the robot's seconds,
     * battery, flags (0x01 or 0x40 error, 0x40 with code 82: date not set), state or error code.
     */
    public static class Status extends ProtocolObj.ProtocolCommand {
        public Short passwordArg;
        public Byte commandArg;
        public Integer datetime = 0;
        public Byte battery_percentage = 0;
        public Short battery_voltage = 0;
        public Short flags = 0;
        public Byte code = 0;
        public Byte wheels_mpm = 0;
        public Short blade_rmp = 0;

        public Status() { this((short) 0, (byte) 0); }

        public Status(Short password, Byte command) {
            super(0xAE);
            passwordArg = password;
            commandArg = command;
        }
    }

    public static class DatetimeSet extends ProtocolObj.ProtocolCommand {
        public Short passwordArg;
        public Integer datetimeArg;
        public Byte resultRep = 0;

        public DatetimeSet(Short password, Integer datetime) {
            super(0xAF);
            passwordArg = password;
            datetimeArg = datetime;
        }
    }

    public static class ChangePassword extends ProtocolObj.ProtocolCommand {
        public Short passwordArg;
        public Short new_passwordArg;
        public Byte resultRep = 0;

        public ChangePassword(Short password, Short newPassword) {
            super(0xB8);
            passwordArg = password;
            new_passwordArg = newPassword;
        }
    }

    public static class SecurityLockGet extends ProtocolObj.ProtocolCommand {
        public Byte enabledRep = 0;

        public SecurityLockGet() { super(0xBC); }
    }

    public static class SecurityLockSet extends ProtocolObj.ProtocolCommand {
        public Short passwordArg;
        public Byte enabledArg;
        public Byte resultRep = 0;

        public SecurityLockSet(Short password, Byte enabled) {
            super(0xBD);
            passwordArg = password;
            enabledArg = enabled;
        }
    }

    /** Opens the configuration: resultRep 1 when open, with the configuration version. */
    public static class OpenConfig extends ProtocolObj.ProtocolCommand {
        public Short passwordArg;
        public Byte resultRep = 0;
        public Byte versionRep = 0;

        public OpenConfig() { this((short) 0); }

        public OpenConfig(Short password) {
            super(0xA8);
            passwordArg = password;
        }
    }

    public static class ReadConfig extends ProtocolObj.ProtocolCommand {
        public Byte block_indexArg;
        public ProtocolArray<Byte> block_dataRep = new ProtocolArray<>(REMOTE_BLOCK_SIZE, Byte.class);

        public ReadConfig(Byte blockIndex) throws InstantiationException, IllegalAccessException {
            super(0xA9);
            block_indexArg = blockIndex;
        }
    }

    public static class WriteConfig extends ProtocolObj.ProtocolCommand {
        public Short passwordArg;
        public Byte block_indexArg;
        public ProtocolArray<Byte> block_dataArg;
        public Byte resultRep = 0;

        public WriteConfig(Short password, Byte blockIndex, ProtocolArray<Byte> blockData) {
            super(0xAA);
            passwordArg = password;
            block_indexArg = blockIndex;
            block_dataArg = blockData;
        }
    }

    public static class CloseConfig extends ProtocolObj.ProtocolCommand {
        public Short passwordArg;
        public Byte resultRep = 0;

        public CloseConfig() { this((short) 0); }

        public CloseConfig(Short password) {
            super(0xAB);
            passwordArg = password;
        }
    }
}
