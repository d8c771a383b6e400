package com.zaldetec.valdalor.commons.definitions.protocols.am2000.line200.protocols;

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj;

import java.nio.ByteBuffer;

/**
 * The remote protocol of the am2000 line 200 robots: pairing, key presses, the robot's setup menu and its
 * configuration blocks. Each command carries the remote's id (the first six bytes of the client's UUID).
 * Codes and layouts as the older ambrogiocore Remote; OpenConfig, ReadConfig, WriteConfig and CloseConfig are
 * not there and take the next free codes, 0xA8 to 0xAB.
 */
public class Remote {
    private static final int REMOTE_ID_LEN = 6;
    private static final int REMOTE_DESC_MAX_SIZE = 10;
    private static final int REMOTE_TEXT_LEN = 20;
    private static final int REMOTE_PIN_MAX_SIZE = 6;
    private static final int REMOTE_PHONE_LEN = 8;
    private static final int REMOTE_BLOCK_SIZE = 8;

    /** A command of the remote with id. */
    public abstract static class RemoteCommand extends ProtocolObj.ProtocolCommand {
        public ProtocolArray<Byte> idArg;

        RemoteCommand(int code, ProtocolArray<Byte> id) {
            super(code);
            idArg = id;
        }
    }

    /** A command on one option of the setup menu. */
    public abstract static class OptionCommand extends RemoteCommand {
        public Byte option_idArg;

        OptionCommand(int code, ProtocolArray<Byte> id, Byte optionId) {
            super(code, id);
            option_idArg = optionId;
        }
    }

    public static class Keypress extends RemoteCommand {
        public Byte keyArg;
        public Byte okRep = 0;

        public Keypress(ProtocolArray<Byte> id, Byte key) {
            super(0x50, id);
            keyArg = key;
        }
    }

    /** resultRep: 0 refused, else the protocol version. */
    public static class PairRequest extends RemoteCommand {
        public Byte resultRep = 0;

        public PairRequest(ProtocolArray<Byte> id) { super(0x64, id); }
    }

    public static class OptionUp extends OptionCommand {
        public Byte parent_idRep = 0;

        public OptionUp(ProtocolArray<Byte> id, Byte optionId) { super(0x54, id, optionId); }
    }

    public static class OptionDown extends OptionCommand {
        public Byte child_idRep = 0;

        public OptionDown(ProtocolArray<Byte> id, Byte optionId) { super(0x55, id, optionId); }
    }

    public static class OptionNext extends OptionCommand {
        public Byte next_idRep = 0;

        public OptionNext(ProtocolArray<Byte> id, Byte optionId) { super(0x57, id, optionId); }
    }

    public static class OptionType extends OptionCommand {
        public Byte typeRep = 0;

        public OptionType(ProtocolArray<Byte> id, Byte optionId) { super(0x58, id, optionId); }
    }

    public static class OptionLabel extends OptionCommand {
        public ByteBuffer labelRep = ByteBuffer.allocate(REMOTE_TEXT_LEN);

        public OptionLabel(ProtocolArray<Byte> id, Byte optionId) { super(0x59, id, optionId); }
    }

    public static class OptionSingleGet extends OptionCommand {
        public Byte single_idRep = 0;

        public OptionSingleGet(ProtocolArray<Byte> id, Byte optionId) { super(0x5A, id, optionId); }
    }

    public static class OptionSingleSet extends OptionCommand {
        public Byte single_idArg;
        public Byte okRep = 0;

        public OptionSingleSet(ProtocolArray<Byte> id, Byte optionId, Byte singleId) {
            super(0x5B, id, optionId);
            single_idArg = singleId;
        }
    }

    public static class OptionMultipleGet extends OptionCommand {
        public Byte multiple_idArg;
        public Byte selRep = 0;

        public OptionMultipleGet(ProtocolArray<Byte> id, Byte optionId, Byte multipleId) {
            super(0x5C, id, optionId);
            multiple_idArg = multipleId;
        }
    }

    public static class OptionMultipleSet extends OptionCommand {
        public Byte multiple_idArg;
        public Byte selArg;
        public Byte okRep = 0;

        public OptionMultipleSet(ProtocolArray<Byte> id, Byte optionId, Byte multipleId, Byte sel) {
            super(0x5D, id, optionId);
            multiple_idArg = multipleId;
            selArg = sel;
        }
    }

    public static class OptionDateGet extends OptionCommand {
        public Byte dayRep = 0;
        public Byte monthRep = 0;
        public Byte yearRep = 0;
        public Byte formatRep = 0;

        public OptionDateGet(ProtocolArray<Byte> id, Byte optionId) { super(0x5E, id, optionId); }
    }

    public static class OptionDateSet extends OptionCommand {
        public Byte dayArg;
        public Byte monthArg;
        public Byte yearArg;
        public Byte okRep = 0;

        public OptionDateSet(ProtocolArray<Byte> id, Byte optionId, Byte day, Byte month, Byte year) {
            super(0x5F, id, optionId);
            dayArg = day;
            monthArg = month;
            yearArg = year;
        }
    }

    public static class OptionTimeGet extends OptionCommand {
        public Byte hourRep = 0;
        public Byte minuteRep = 0;
        public Byte formatRep = 0;

        public OptionTimeGet(ProtocolArray<Byte> id, Byte optionId) { super(0x70, id, optionId); }
    }

    public static class OptionTimeSet extends OptionCommand {
        public Byte hourArg;
        public Byte minuteArg;
        public Byte okRep = 0;

        public OptionTimeSet(ProtocolArray<Byte> id, Byte optionId, Byte hour, Byte minute) {
            super(0x71, id, optionId);
            hourArg = hour;
            minuteArg = minute;
        }
    }

    public static class OptionPinInsert extends OptionCommand {
        public ByteBuffer pinArg = ByteBuffer.allocate(REMOTE_PIN_MAX_SIZE);
        public Byte digitsArg;
        public Byte resultRep = 0;

        public OptionPinInsert(ProtocolArray<Byte> id, Byte optionId, ByteBuffer pin, Byte digits) {
            super(0x72, id, optionId);
            pinArg.put(pin.array(), 0, Math.min(pin.capacity(), REMOTE_PIN_MAX_SIZE));
            digitsArg = digits;
        }
    }

    public static class OptionValueGet extends OptionCommand {
        public Short valueRep = 0;
        public Short minRep = 0;
        public Short maxRep = 0;
        public Short stepRep = 0;
        public ByteBuffer descRep = ByteBuffer.allocate(REMOTE_DESC_MAX_SIZE);

        public OptionValueGet(ProtocolArray<Byte> id, Byte optionId) { super(0x73, id, optionId); }
    }

    public static class OptionValueSet extends OptionCommand {
        public Short valueArg;
        public Byte okRep = 0;

        public OptionValueSet(ProtocolArray<Byte> id, Byte optionId, Short value) {
            super(0x74, id, optionId);
            valueArg = value;
        }
    }

    /** The number as 8 bytes of two BCD digits each, 0xF ending it. */
    public static class OptionPhoneGet extends OptionCommand {
        public ProtocolArray<Byte> numberRep = new ProtocolArray<>(REMOTE_PHONE_LEN, Byte.class);

        public OptionPhoneGet(ProtocolArray<Byte> id, Byte optionId) throws InstantiationException, IllegalAccessException {
            super(0x77, id, optionId);
        }
    }

    public static class OptionPhoneSet extends OptionCommand {
        public ByteBuffer numberArg;
        public Byte okRep = 0;

        public OptionPhoneSet(ProtocolArray<Byte> id, Byte optionId, ByteBuffer number) {
            super(0x78, id, optionId);
            numberArg = number;
        }
    }

    public static class MenuExit extends RemoteCommand {
        public Byte okRep = 0;

        public MenuExit(ProtocolArray<Byte> id) { super(0x79, id); }
    }

    /** Start and stop in the robot's time format (seconds of the day). */
    public static class OptionCycletimeGet extends OptionCommand {
        public Integer start_timeRep = 0;
        public Integer stop_timeRep = 0;
        public Byte time_formatRep = 0;

        public OptionCycletimeGet(ProtocolArray<Byte> id, Byte optionId) { super(0xA2, id, optionId); }
    }

    public static class OptionCycletimeSet extends OptionCommand {
        public Integer start_timeArg;
        public Integer stop_timeArg;
        public Byte resultRep = 0;

        public OptionCycletimeSet(ProtocolArray<Byte> id, Byte optionId, Integer startTime, Integer stopTime) {
            super(0xA3, id, optionId);
            start_timeArg = startTime;
            stop_timeArg = stopTime;
        }
    }

    public static class MenuEntry extends RemoteCommand {
        public Byte okRep = 0;

        public MenuEntry(ProtocolArray<Byte> id) { super(0xA4, id); }
    }

    public static class GetString extends OptionCommand {
        public ByteBuffer messageRep = ByteBuffer.allocate(REMOTE_TEXT_LEN);

        public GetString(ProtocolArray<Byte> id, Byte optionId) { super(0xA6, id, optionId); }
    }

    public static class EraseErrors extends ProtocolObj.ProtocolCommand {
        public Byte okRep = 0;

        public EraseErrors() { super(0xA7); }
    }

    /** Opens the configuration for reading or writing: resultRep 1 when open, with the configuration version. */
    public static class OpenConfig extends RemoteCommand {
        public Byte resultRep = 0;
        public Byte versionRep = 0;

        public OpenConfig(ProtocolArray<Byte> id) { super(0xA8, id); }
    }

    /** One block of REMOTE_BLOCK_SIZE configuration bytes. */
    public static class ReadConfig extends RemoteCommand {
        public Byte block_indexArg;
        public ProtocolArray<Byte> block_dataRep = new ProtocolArray<>(REMOTE_BLOCK_SIZE, Byte.class);

        public ReadConfig(ProtocolArray<Byte> id, Byte blockIndex) throws InstantiationException, IllegalAccessException {
            super(0xA9, id);
            block_indexArg = blockIndex;
        }
    }

    public static class WriteConfig extends RemoteCommand {
        public Byte block_indexArg;
        public ProtocolArray<Byte> block_dataArg;
        public Byte resultRep = 0;

        public WriteConfig(ProtocolArray<Byte> id, Byte blockIndex, ProtocolArray<Byte> blockData) {
            super(0xAA, id);
            block_indexArg = blockIndex;
            block_dataArg = blockData;
        }
    }

    public static class CloseConfig extends RemoteCommand {
        public Byte resultRep = 0;

        public CloseConfig(ProtocolArray<Byte> id) { super(0xAB, id); }
    }
}
