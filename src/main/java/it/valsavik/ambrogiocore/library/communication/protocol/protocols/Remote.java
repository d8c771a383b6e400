/*
 * Describes the remote-control message set as data: size and code constants, and nested Command
 * subclasses whose no-argument constructors only hand Command a one-byte message code and one or
 * two maps of named placeholder fields. The placeholders are zero-valued boxed numbers or
 * zero-filled ByteBuffers sized by the constants, so each value's boxed type or buffer capacity
 * carries the field's width. Every second map present starts with a REMOTE_ID_LEN id buffer, and
 * most also hold a one-byte option_id. Each constructor call allocates its buffers anew, so two
 * instances never share a buffer.
 */
package it.valsavik.ambrogiocore.library.communication.protocol.protocols;

import com.google.common.collect.ImmutableMap;

import it.valsavik.ambrogiocore.library.communication.protocol.Command;

import java.nio.ByteBuffer;

public class Remote {
    /**
     * Buffer capacities in bytes for the fixed-size fields below; each field allocated with one of
     * these takes its size from it, so changing REMOTE_ID_LEN resizes every id buffer in this file
     * at once.
     */
    public static final int REMOTE_ID_LEN     = 6;
    public static final int REMOTE_DESC_MAX_SIZE    = 10;
    public static final int REMOTE_TEXT_LEN   = 20;
    public static final int REMOTE_PIN_MAX_SIZE     = 6;
    public static final int REMOTE_PHONE_LEN   = 8;


    /**
     * Option type codes: 0 through 9 run consecutively, the numbering then jumps to 16 with
     * nothing at 10 to 15, and STRING (19) is declared ahead of PROCESSING (18), so declaration
     * order is not value order.
     */
    public static final int REMOTE_TYPE_NONE        = 0;
    public static final int REMOTE_TYPE_MENU        = 1;
    public static final int REMOTE_TYPE_DATE        = 2;
    public static final int REMOTE_TYPE_TIME        = 3;
    public static final int REMOTE_TYPE_VALUE		= 4;
    public static final int REMOTE_TYPE_SINGLE	= 5;
    public static final int REMOTE_TYPE_MULTIPLE 	= 6;
    public static final int REMOTE_TYPE_INPUT		= 7;
    public static final int REMOTE_TYPE_PIN		= 8;
    public static final int REMOTE_TYPE_PHONE		= 9;
    public static final int REMOTE_TYPE_PASSWD		= 16;
    public static final int REMOTE_TYPE_CYCLE		= 17;
    public static final int REMOTE_TYPE_STRING 	= 19;
    public static final int REMOTE_TYPE_PROCESSING	= 18;
    public static final int REMOTE_TYPE_ERASE     = 20;


    /**
     * Status values are each a distinct single bit, so several fit in one byte and can be tested
     * with a mask; for example STARTUP | READY is 0x80 | 0x08 = 0x88, and (0x88 &
     * REMOTE_STATUS_READY) is non-zero.
     */
    public static final int REMOTE_STATUS_STARTUP      = 0x80;
    public static final int REMOTE_STATUS_READY        = 0x08;
    public static final int REMOTE_STATUS_PAUSE        = 0x01;
    public static final int REMOTE_STATUS_CHARGE		= 0x02;
    public static final int REMOTE_STATUS_STARTING		= 0x04;

    public static final int REMOTE_DATE_FORMAT_DMY		= 0x00;
    public static final int REMOTE_DATE_FORMAT_MDY		= 0x01;


    /**
     * Uses code 0x50 with a one-byte ok field, and an id buffer followed by a one-byte key;
     * ImmutableMap.of keeps pairs in the order written, so anything iterating the second map sees
     * id before key.
     */
    public static class Keypress extends Command {
        public Keypress(){
            // ByteBuffer.allocate runs on every construction, so each Keypress gets its own
            // zero-filled heap buffer with position 0 and limit equal to its capacity of 6.
            super(
                    (byte)0x50,
                    ImmutableMap.of("ok", (byte)0),
                    ImmutableMap.of("id", ByteBuffer.allocate(REMOTE_ID_LEN), "key", (byte)0)
            );
        }
    }

    /**
     * Same shape as PairRequest except for the code, 0x51 against 0x64, and the name of the first
     * map's byte, ok rather than result.
     */
    public static class Pair extends Command {
        public Pair(){
            // ImmutableMap.of throws IllegalArgumentException on a repeated key, so adding a field
            // under a name already in the same map fails as soon as this constructor runs.
            super(
                    (byte)0x51,
                    ImmutableMap.of("ok", (byte)0),
                    ImmutableMap.of("id", ByteBuffer.allocate(REMOTE_ID_LEN))
            );
        }
    }

    public static class PairRequest extends Command {
        public PairRequest(){
            super(
                    (byte)0x64,
                    ImmutableMap.of("result", (byte)0),
                    ImmutableMap.of("id", ByteBuffer.allocate(REMOTE_ID_LEN))
            );
        }
    }

    /**
     * Passes only the code and one map, so this calls the two-argument Command constructor; its
     * three one-byte fields match the first map of MotionStatus field for field.
     */
    public static class Status extends Command {
        public Status(){
            super(
                    (byte)0x52,
                    ImmutableMap.of("actual_dir", (byte)0,
                            "actual_len", (byte)0,
                            "status", (byte)0)
            );
        }
    }

    /**
     * Adds a second map of id, dir and len to the Status fields; dir and len are single bytes, so
     * each holds one of 256 values.
     */
    public static class MotionStatus extends Command {
        public MotionStatus(){
            super(
                    (byte)0x53,
                    ImmutableMap.of("actual_dir", (byte)0,
                            "actual_len", (byte)0,
                            "status", (byte)0),
                    ImmutableMap.of("id", ByteBuffer.allocate(REMOTE_ID_LEN),
                            "dir", (byte)0,
                            "len", (byte)0)
            );
        }
    }

    /**
     * The four navigation messages, codes 0x54 to 0x57, share one second map of id plus option_id
     * and differ only in the name of the single byte in their first map.
     */
    public static class OptionUp extends Command {
        public OptionUp(){
            super(
                    (byte)0x54,
                    ImmutableMap.of("parent_id", (byte)0),
                    ImmutableMap.of("id", ByteBuffer.allocate(REMOTE_ID_LEN),
                            "option_id", (byte)0)
            );
        }
    }

    public static class OptionDown extends Command {
        public OptionDown(){
            super(
                    (byte)0x55,
                    ImmutableMap.of("child_id", (byte)0),
                    ImmutableMap.of("id", ByteBuffer.allocate(REMOTE_ID_LEN),
                            "option_id", (byte)0)
            );
        }
    }

    public static class OptionPrev extends Command {
        public OptionPrev(){
            super(
                    (byte)0x56,
                    ImmutableMap.of("prev_id", (byte)0),
                    ImmutableMap.of("id", ByteBuffer.allocate(REMOTE_ID_LEN),
                            "option_id", (byte)0)
            );
        }
    }

    public static class OptionNext extends Command {
        public OptionNext(){
            super(
                    (byte)0x57,
                    ImmutableMap.of("next_id", (byte)0),
                    ImmutableMap.of("id", ByteBuffer.allocate(REMOTE_ID_LEN),
                            "option_id", (byte)0)
            );
        }
    }

    /**
     * The one-byte type field is wide enough for every REMOTE_TYPE_* value, the largest being 20.
     */
    public static class OptionType extends Command {
        public OptionType(){
            super(
                    (byte)0x58,
                    ImmutableMap.of("type", (byte)0),
                    ImmutableMap.of("id", ByteBuffer.allocate(REMOTE_ID_LEN),
                            "option_id", (byte)0)
            );
        }
    }

    /**
     * label starts as 20 zero bytes; its capacity is fixed by REMOTE_TEXT_LEN, not by the length
     * of any text placed in it.
     */
    public static class OptionLabel extends Command {
        public OptionLabel(){
            super(
                    (byte)0x59,
                    ImmutableMap.of("label", ByteBuffer.allocate(REMOTE_TEXT_LEN)),
                    ImmutableMap.of("id", ByteBuffer.allocate(REMOTE_ID_LEN),
                            "option_id", (byte)0)
            );
        }
    }

    /**
     * Pairs with OptionSingleSet (0x5B): the single_id key in this first map is the same key the
     * setter's second map carries after id and option_id.
     */
    public static class OptionSingleGet extends Command {
        public OptionSingleGet(){
            super(
                    (byte)0x5A,
                    ImmutableMap.of("single_id", (byte)0),
                    ImmutableMap.of("id", ByteBuffer.allocate(REMOTE_ID_LEN),
                            "option_id", (byte)0)
            );
        }
    }

    public static class OptionSingleSet extends Command {
        public OptionSingleSet(){
            super(
                    (byte)0x5B,
                    ImmutableMap.of("ok", (byte)0),
                    ImmutableMap.of("id", ByteBuffer.allocate(REMOTE_ID_LEN),
                            "option_id", (byte)0,
                            "single_id", (byte)0)
            );
        }
    }

    /**
     * Unlike the single-choice getter, this one takes a multiple_id in its second map, so its sel
     * byte refers to one item at a time; OptionMultipleSet repeats those three keys and adds sel.
     */
    public static class OptionMultipleGet extends Command {
        public OptionMultipleGet(){
            super(
                    (byte)0x5C,
                    ImmutableMap.of("sel", (byte)0),
                    ImmutableMap.of("id", ByteBuffer.allocate(REMOTE_ID_LEN),
                            "option_id", (byte)0,
                            "multiple_id", (byte)0)
            );
        }
    }

    public static class OptionMultipleSet extends Command {
        public OptionMultipleSet(){
            super(
                    (byte)0x5D,
                    ImmutableMap.of("ok", (byte)0),
                    ImmutableMap.of("id", ByteBuffer.allocate(REMOTE_ID_LEN),
                            "option_id", (byte)0,
                            "multiple_id", (byte)0,
                            "sel", (byte)0)
            );
        }
    }

    /**
     * Declared before OptionDateGet although its code, 0x5F, is one higher; day, month and year
     * are single bytes, so year can take only 256 distinct values.
     */
    public static class OptionDateSet extends Command {
        public OptionDateSet(){
            super(
                    (byte)0x5F,
                    ImmutableMap.of("ok", (byte)0),
                    ImmutableMap.of("id", ByteBuffer.allocate(REMOTE_ID_LEN),
                            "option_id", (byte)0,
                            "day", (byte)0,
                            "month", (byte)0,
                            "year", (byte)0)
            );
        }
    }


    /**
     * The first map holds four one-byte fields, day, month, year and format, against three date
     * fields in OptionDateSet's second map, which has no format.
     */
    public static class OptionDateGet extends Command {
        public OptionDateGet(){
            super(
                    (byte)0x5E,
                    ImmutableMap.of("day", (byte)0,
                            "month", (byte)0,
                            "year", (byte)0,
                            "format", (byte)0),
                    ImmutableMap.of("id", ByteBuffer.allocate(REMOTE_ID_LEN),
                            "option_id", (byte)0)
            );
        }
    }

    /**
     * Codes resume at 0x70 here; hour and minute are one byte each, and as with dates the getter
     * carries a format byte that OptionTimeSet lacks.
     */
    public static class OptionTimeGet extends Command {
        public OptionTimeGet(){
            super(
                    (byte)0x70,
                    ImmutableMap.of("hour", (byte)0,
                            "minute", (byte)0,
                            "format", (byte)0),
                    ImmutableMap.of("id", ByteBuffer.allocate(REMOTE_ID_LEN),
                            "option_id", (byte)0)
            );
        }
    }

    public static class OptionTimeSet extends Command {
        public OptionTimeSet(){
            super(
                    (byte)0x71,
                    ImmutableMap.of("ok", (byte)0),
                    ImmutableMap.of("id", ByteBuffer.allocate(REMOTE_ID_LEN),
                            "option_id", (byte)0,
                            "hour", (byte)0,
                            "minute", (byte)0)
            );
        }
    }

    /**
     * The pin buffer is always REMOTE_PIN_MAX_SIZE (6) bytes whatever the pin's length, and a
     * separate one-byte digits field follows it in the map.
     */
    public static class OptionPinInsert extends Command {
        public OptionPinInsert(){
            super(
                    (byte)0x72,
                    ImmutableMap.of("result", (byte)0),
                    ImmutableMap.of("id", ByteBuffer.allocate(REMOTE_ID_LEN),
                            "option_id", (byte)0,
                            "pin", ByteBuffer.allocate(REMOTE_PIN_MAX_SIZE),
                            "digits", (byte)0)
            );
        }
    }


    /**
     * value, min, max and step are boxed Shorts, so each is a two-byte signed field ranging from
     * -32768 to 32767, while desc is a REMOTE_DESC_MAX_SIZE (10) byte buffer.
     */
    public static class OptionValueGet extends Command {
        public OptionValueGet(){
            super(
                    (byte)0x73,
                    ImmutableMap.of("value", (short)0,
                            "min", (short)0,
                            "max", (short)0,
                            "step", (short)0,
                            "desc", ByteBuffer.allocate(REMOTE_DESC_MAX_SIZE)),
                    ImmutableMap.of("id", ByteBuffer.allocate(REMOTE_ID_LEN),
                            "option_id", (byte)0)
            );
        }
    }

    /**
     * value is a Short here as in OptionValueGet, so getter and setter agree on its two-byte
     * width.
     */
    public static class OptionValueSet extends Command {
        public OptionValueSet(){
            super(
                    (byte)0x74,
                    ImmutableMap.of("ok", (byte)0),
                    ImmutableMap.of("id", ByteBuffer.allocate(REMOTE_ID_LEN),
                            "option_id", (byte)0,
                            "value", (short)0)
            );
        }
    }

    public static class OptionEnabled extends Command {
        public OptionEnabled(){
            super(
                    (byte)0x75,
                    ImmutableMap.of("enabled", (byte)0),
                    ImmutableMap.of("id", ByteBuffer.allocate(REMOTE_ID_LEN),
                            "option_id", (byte)0)
            );
        }
    }

    /**
     * message shares REMOTE_TEXT_LEN with OptionLabel, OptionProcessing and GetString, so changing
     * that constant resizes the text buffer in all four.
     */
    public static class OptionMessage extends Command {
        public OptionMessage(){
            super(
                    (byte)0x76,
                    ImmutableMap.of("message", ByteBuffer.allocate(REMOTE_TEXT_LEN)),
                    ImmutableMap.of("id", ByteBuffer.allocate(REMOTE_ID_LEN),
                            "option_id", (byte)0)
            );
        }
    }

    /**
     * number is REMOTE_PHONE_LEN (8) bytes both here and in OptionPhoneSet's second map, so the
     * two stay the same size as that constant changes.
     */
    public static class OptionPhoneGet extends Command {
        public OptionPhoneGet(){
            super(
                    (byte)0x77,
                    ImmutableMap.of("number", ByteBuffer.allocate(REMOTE_PHONE_LEN)),
                    ImmutableMap.of("id", ByteBuffer.allocate(REMOTE_ID_LEN),
                            "option_id", (byte)0)
            );
        }
    }

    public static class OptionPhoneSet extends Command {
        public OptionPhoneSet(){
            super(
                    (byte)0x78,
                    ImmutableMap.of("ok", (byte)0),
                    ImmutableMap.of("id", ByteBuffer.allocate(REMOTE_ID_LEN),
                            "option_id", (byte)0,
                            "number", ByteBuffer.allocate(REMOTE_PHONE_LEN))
            );
        }
    }

    /**
     * 0xA4 is 164, above the byte maximum of 127, so the (byte) cast yields -92 while keeping the
     * bit pattern 1010 0100; comparing it with an int 0xA4 needs a 0xFF mask to match.
     */
    public static class MenuEntry extends Command {
        public MenuEntry(){
            super(
                    (byte)0xA4,
                    ImmutableMap.of("ok", (byte)0),
                    ImmutableMap.of("id", ByteBuffer.allocate(REMOTE_ID_LEN))
            );
        }
    }

    /**
     * Its code, 0x79, sits in the 0x70 run rather than beside MenuEntry's 0xA4, yet both share the
     * id-only second map and the ok field.
     */
    public static class MenuExit extends Command {
        public MenuExit(){
            super(
                    (byte)0x79,
                    ImmutableMap.of("ok", (byte)0),
                    ImmutableMap.of("id", ByteBuffer.allocate(REMOTE_ID_LEN))
            );
        }
    }

    /**
     * Reuses REMOTE_PIN_MAX_SIZE for its pin buffer but, unlike OptionPinInsert, has no digits
     * byte after it.
     */
    public static class OptionPasswordSet extends Command {
        public OptionPasswordSet(){
            super(
                    (byte)0xA0,
                    ImmutableMap.of("ok", (byte)0),
                    ImmutableMap.of("id", ByteBuffer.allocate(REMOTE_ID_LEN),
                            "option_id", (byte)0,
                            "pin", ByteBuffer.allocate(REMOTE_PIN_MAX_SIZE))
            );
        }
    }

    /**
     * child_count is one Java byte, which is signed, so a count above 127 shows as negative unless
     * masked with 0xFF; for example 200 reads as -56.
     */
    public static class OptionChildCount extends Command {
        public OptionChildCount(){
            super(
                    (byte)0xA1,
                    ImmutableMap.of("child_count", (byte)0),
                    ImmutableMap.of("id", ByteBuffer.allocate(REMOTE_ID_LEN),
                            "option_id", (byte)0)
            );
        }
    }

    /**
     * start_time and stop_time are boxed Integers, four bytes each, the widest numeric kind in
     * this file, while time_format stays one byte.
     */
    public static class OptionCycletimeGet extends Command {
        public OptionCycletimeGet(){
            super(
                    (byte)0xA2,
                    ImmutableMap.of("start_time", (int)0,
                            "stop_time", (int)0,
                            "time_format", (byte)0),
                    ImmutableMap.of("id", ByteBuffer.allocate(REMOTE_ID_LEN),
                            "option_id", (byte)0)
            );
        }
    }

    /**
     * Carries the same two Integer times as the getter, after id and option_id, with no format
     * byte.
     */
    public static class OptionCycletimeSet extends Command {
        public OptionCycletimeSet(){
            super(
                    (byte)0xA3,
                    ImmutableMap.of("result", (byte)0),
                    ImmutableMap.of("id", ByteBuffer.allocate(REMOTE_ID_LEN),
                            "option_id", (byte)0,
                            "start_time", (int)0,
                            "stop_time", (int)0)
            );
        }
    }

    /**
     * The first map mixes all three kinds of field: a one-byte terminated flag, a four-byte
     * poll_time and a 20-byte message buffer.
     */
    public static class OptionProcessing extends Command {
        public OptionProcessing(){
            super(
                    (byte)0xA5,
                    ImmutableMap.of("terminated", (byte)0,
                            "poll_time", (int)0,
                            "message", ByteBuffer.allocate(REMOTE_TEXT_LEN)),
                    ImmutableMap.of("id", ByteBuffer.allocate(REMOTE_ID_LEN),
                            "option_id", (byte)0)
            );
        }
    }

    /**
     * Same field layout as OptionMessage; only the code differs, 0xA6 against 0x76.
     */
    public static class GetString extends Command {
        public GetString(){
            super(
                    (byte)0xA6,
                    ImmutableMap.of("message", ByteBuffer.allocate(REMOTE_TEXT_LEN)),
                    ImmutableMap.of("id", ByteBuffer.allocate(REMOTE_ID_LEN),
                            "option_id", (byte)0)
            );
        }
    }

    /**
     * Like Status, passes a single map, so no id or option_id is carried at all.
     */
    public static class EraseErrors extends Command {
        public EraseErrors(){
            super(
                    (byte)0xA7,
                    ImmutableMap.of("ok", (byte)0)
            );
        }
    }

}
