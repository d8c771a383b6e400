package com.zaldetec.valdalor.commons.definitions.protocols.l60;

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj;
import com.zaldetec.valdalor.commons.definitions.protocols.diy.protocols.RemoteDIY;

/**
 * The remote protocol of the L60 robots: the DIY robots' login, status, date, password and security lock
 * commands, with start, grass sensibility and autosetup. No older code gives the codes: those of RemoteDIY,
 * then 0xB9 to 0xBB and 0xBE, 0xBF. The setters take their value as a Number or Boolean, alone or after the
 * password in one array.
 */
public class RemoteL60 {

    /** The setters' value as one byte: a number's low byte, or 1 and 0 for a Boolean. */
    private static Byte toByte(Object value) {
        return value instanceof Boolean ? (byte) ((Boolean) value ? 1 : 0) : ((Number) value).byteValue();
    }

    public static class Login extends RemoteDIY.Login {
        public Login(Short password) { super(password); }
    }

    public static class GetVersion extends RemoteDIY.GetVersion {
    }

    public static class Status extends RemoteDIY.Status {
        public Status(Short password, Byte command) { super(password, command); }
    }

    public static class DatetimeSet extends RemoteDIY.DatetimeSet {
        public DatetimeSet(Short password, Integer datetime) { super(password, datetime); }
    }

    public static class ChangePassword extends RemoteDIY.ChangePassword {
        public ChangePassword(Short password, Short newPassword) { super(password, newPassword); }
    }

    public static class SecurityLockGet extends RemoteDIY.SecurityLockGet {
    }

    public static class SecurityLockSet extends RemoteDIY.SecurityLockSet {
        public SecurityLockSet(Short password, Object enabled) { super(password, toByte(enabled)); }

        public SecurityLockSet(Object[] passwordAndEnabled) { this((Short) passwordAndEnabled[0], passwordAndEnabled[1]); }
    }

    /** Starts after delay minutes, for duration minutes, in a work mode: resultRep 1 when started. */
    public static class Start extends ProtocolObj.ProtocolCommand {
        public Short passwordArg;
        public Short delayArg;
        public Short durationArg;
        public Byte workmodeArg;
        public Byte resultRep = 0;

        public Start(Short password, Short delay, Short duration, Byte workmode) {
            super(0xB9);
            passwordArg = password;
            delayArg = delay;
            durationArg = duration;
            workmodeArg = workmode;
        }
    }

    public static class GrassSensibilityGet extends ProtocolObj.ProtocolCommand {
        public Byte valueRep = 0;
        public Byte minRep = 0;
        public Byte maxRep = 0;
        public Byte stepRep = 0;

        public GrassSensibilityGet() { super(0xBA); }
    }

    public static class GrassSensibilitySet extends ProtocolObj.ProtocolCommand {
        public Short passwordArg;
        public Byte valueArg;
        public Byte resultRep = 0;

        public GrassSensibilitySet(Short password, Object value) {
            super(0xBB);
            passwordArg = password;
            valueArg = toByte(value);
        }

        public GrassSensibilitySet(Object[] passwordAndValue) { this((Short) passwordAndValue[0], passwordAndValue[1]); }
    }

    public static class AutosetupGet extends ProtocolObj.ProtocolCommand {
        public Byte enabledRep = 0;

        public AutosetupGet() { super(0xBE); }
    }

    public static class AutosetupSet extends ProtocolObj.ProtocolCommand {
        public Short passwordArg;
        public Byte enabledArg;
        public Byte resultRep = 0;

        public AutosetupSet(Short password, Object enabled) {
            super(0xBF);
            passwordArg = password;
            enabledArg = toByte(enabled);
        }

        public AutosetupSet(Object[] passwordAndEnabled) { this((Short) passwordAndEnabled[0], passwordAndEnabled[1]); }
    }
}
