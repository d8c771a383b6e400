/*
 * Wraps a static Client in calls that browse and edit a menu tree held on the other end of the
 * connection. Each method builds one Remote command carrying the six-byte uuid, sends it through
 * client.command, and turns the reply into Bundle entries, a boolean or a node id. setClient must
 * run first, because every method reads the shared static client and uuid. init switches the
 * client to service 0x83; the navigation methods and menuGetField call it themselves, while the
 * per-type getters and the setters rely on it having already run. menuGetField ties the getters
 * together: it reads the label and type, then dispatches on the type to fill in the rest of the
 * Bundle.
 */
package selrovik.zaldetec.com.remote20.oldremotemenu.setup;

import android.content.Context;
import android.os.Bundle;

import com.zaldetec.valdalor.commons.DatetimeKt;
import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj;
import com.zaldetec.valdalor.commons.definitions.protocols.am2000.line200.protocols.Remote;

import it.valsavik.ambrogiolibrary.communication.Client;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import timber.log.Timber;

public class MenuManager {
    private static final String TAG = "SETUP";

    /**
     * Shared by every method and null until setClient runs; init catches the resulting
     * NullPointerException and reports false, but methods that skip init throw it.
     */
    private static Client client;

    /**
     * First six bytes of the client's UUID, attached to every command except EraseErrors; it keeps
     * its previous value, or null, if building the array fails.
     */
    private static ProtocolObj.ProtocolArray<Byte> uuid;

    public static void setClient(Client client) {
        MenuManager.client = client;
        // Only indexes 0 to 5 are read, so a UUID shorter than six bytes throws
        // ArrayIndexOutOfBoundsException out of this method, after client has already been
        // replaced.
        byte[] uuid = client.getUUID();
        try {
            MenuManager.uuid = new ProtocolObj.ProtocolArray<>(6, Byte.class, uuid[0], uuid[1], uuid[2], uuid[3], uuid[4], uuid[5]);
        } catch (InstantiationException | IllegalAccessException e) {
            // Reflection failures from ProtocolArray are only printed, so callers cannot tell that
            // uuid was not updated.
            e.printStackTrace();
        }
    }

    /**
     * Serves as menuNext's "no next node" result and as the acknowledgement value that enter,
     * exit, erase and most write commands compare their reply against; menuPinCheck expects 1
     * instead.
     */
    public static final byte MENU_NO_NEXT = -0x01;

    /**
     * Any exception from setService, including a NullPointerException when no client is set,
     * becomes false, so callers only ever see a boolean.
     */
    public static boolean init() {
        try {
            client.setService((byte) 0x83);
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * True only when init succeeds, a reply arrives and its okRep equals MENU_NO_NEXT; a failed
     * init and a null reply both give false.
     */
    public static boolean menuEnter() throws IllegalAccessException, InstantiationException {
        boolean res = init();

        if (res) {
            Remote.MenuEntry me = client.command(new Remote.MenuEntry(uuid));
            return me != null && me.okRep.equals(MENU_NO_NEXT);
        }

        return false;
    }

    public static boolean menuExit() throws IllegalAccessException, InstantiationException {
        boolean res = init();

        if (res) {
            Remote.MenuExit me = client.command(new Remote.MenuExit(uuid));
            return me != null && me.okRep.equals(MENU_NO_NEXT);
        }

        return false;
    }

    /**
     * Returns the reply's child id, or 0 when init fails or no reply comes, so a real child id of
     * 0 cannot be told apart from a failure.
     */
    public static Byte menuDown(byte id) throws IllegalAccessException, InstantiationException {
        boolean res = init();

        if (res) {
            Remote.OptionDown opt = client.command(new Remote.OptionDown(uuid, id));
            if (opt != null)
                return opt.child_idRep;
        }

        return 0;
    }

    /**
     * After reading the parent id, calls menuDown on it and discards that result, so one call
     * sends OptionUp, then a second init and OptionDown; it returns 0 on failure, as menuDown
     * does.
     */
    public static Byte menuUp(byte id) throws IllegalAccessException, InstantiationException {
        Byte parentId = 0;
        boolean res = init();

        if (res) {
            Remote.OptionUp opt = client.command(new Remote.OptionUp(uuid, id));

            if (opt != null) {
                parentId = opt.parent_idRep;
                MenuManager.menuDown(parentId);
            }
        }

        return parentId;
    }

    public static boolean menuGetLabel(byte id, Bundle elem) throws InstantiationException, IllegalAccessException {
        return menuGetLabel(id, elem, "name");
    }

    /**
     * Does not call init. The label bytes are decoded with the platform default charset and stored
     * under key: "name" from the two-argument overload, "singleLabel" from menuSingleGet.
     */
    public static boolean menuGetLabel(byte id, Bundle elem, String key) throws IllegalAccessException, InstantiationException {
        Remote.OptionLabel res = client.command(new Remote.OptionLabel(uuid, id));

        if (res != null) {
            elem.putString(key, new String(res.labelRep.array()));
            Timber.tag(TAG).d(new String(res.labelRep.array()));
            return true;
        }

        return false;
    }

    public static boolean menuGetType(byte id, Bundle elem) throws IllegalAccessException, InstantiationException {
        Remote.OptionType res = client.command(new Remote.OptionType(uuid, id));

        if (res != null) {
            elem.putByte("type", res.typeRep);
            return true;
        }

        return false;
    }

    /**
     * Stores the selected option's id, then sends a second OptionLabel for that id so the Bundle
     * also gets its text; the return value is that label fetch's result.
     */
    public static boolean menuSingleGet(byte id, Bundle elem) throws IllegalAccessException, InstantiationException {
        Remote.OptionSingleGet res = client.command(new Remote.OptionSingleGet(uuid, id));

        if (res != null) {
            byte selId = res.single_idRep;
            elem.putByte("singleSelectedId", selId);
            return menuGetLabel(selId, elem, "singleLabel");
        }

        return false;
    }

    public static boolean menuStringGet(byte id, Bundle elem) throws IllegalAccessException, InstantiationException {
        Remote.GetString res = client.command(new Remote.GetString(uuid, id));
        if (res != null) {
            elem.putString("stringValue", new String(res.messageRep.array()));
            return true;
        }

        return false;
    }

    public static boolean menuValueGet(byte id, Bundle elem) throws IllegalAccessException, InstantiationException {
        Remote.OptionValueGet res = client.command(new Remote.OptionValueGet(uuid, id));

        if (res != null) {
            elem.putShort("value", res.valueRep);
            elem.putShort("min", res.minRep);
            elem.putShort("max", res.maxRep);
            elem.putShort("step", res.stepRep);
            elem.putString("desc", new String(res.descRep.array()));
            return true;
        }

        return false;
    }

    /**
     * Start and stop arrive as robot time values, are converted by DatetimeKt.fromRobot, and are
     * formatted with the device's locale time format as "start - stop"; the raw ints stay under
     * startTime and stopTime, which menuCycleSet reads back.
     */
    public static boolean menuCycleGet(Context context, byte id, Bundle elem) throws IllegalAccessException, InstantiationException {
        Remote.OptionCycletimeGet res = client.command(new Remote.OptionCycletimeGet(uuid, id));

        if (res != null) {
            DateFormat formatter = android.text.format.DateFormat.getTimeFormat(context.getApplicationContext());

            int startTime = res.start_timeRep;
            int endTime = res.stop_timeRep;

            elem.putInt("startTime", startTime);
            elem.putInt("stopTime", endTime);
            elem.putByte("timeFormat", res.time_formatRep);

            elem.putString("stringValue", String.format("%s - %s", formatter.format(DatetimeKt.fromRobot(startTime)), formatter.format(DatetimeKt.fromRobot(endTime))));
            return true;
        }

        return false;
    }

    public static boolean menuTimeGet(Context context, byte id, Bundle elem) throws IllegalAccessException, InstantiationException {
        Remote.OptionTimeGet res = client.command(new Remote.OptionTimeGet(uuid, id));

        if (res != null) {
            DateFormat formatter = android.text.format.DateFormat.getTimeFormat(context.getApplicationContext());

            byte hour = res.hourRep;
            byte minute = res.minuteRep;

            elem.putByte("hour", hour);
            elem.putByte("minute", minute);

            // Hour and minute become a seconds count before fromRobot, e.g. 7 and 30 give 7*3600 +
            // 30*60 = 27000.
            elem.putString("stringValue", formatter.format(DatetimeKt.fromRobot((hour * 60 * 60) + (minute * 60))));

            return true;
        }

        return false;
    }


    public static boolean menuDateGet(Context context, byte id, Bundle elem) throws IllegalAccessException, InstantiationException {
        Remote.OptionDateGet res = client.command(new Remote.OptionDateGet(uuid, id));

        if (res != null) {
            DateFormat formatter = android.text.format.DateFormat.getDateFormat(context.getApplicationContext());

            byte day = res.dayRep;
            byte month = res.monthRep;
            byte year = res.yearRep;

            Timber.tag(TAG).d("Date get: " + day + "/" + month + "/" + year);

            elem.putByte("day", day);
            elem.putByte("month", month);
            elem.putByte("year", year);

            // Year bytes count from 2000, and months arrive 1-based while Calendar months start at
            // 0, so month 1 becomes index 0.
            Calendar calendar = new GregorianCalendar(year + 2000, month - 1, day);
            elem.putString("stringValue", formatter.format(calendar.getTime()));

            return true;
        }

        return false;
    }

    /**
     * Appends one (row_id, selected) pair to the array under multipleList, which must already be
     * in elem or .length throws; e.g. [4, 1] with row 7 selected becomes [4, 1, 7, 1]. The
     * Bundle's own id names the list node and row_id names the option.
     */
    public static boolean menuMultipleGet(Bundle elem, byte row_id) throws IllegalAccessException, InstantiationException {
        byte id = elem.getByte("id");
        byte[] multipleList = elem.getByteArray("multipleList");

        Remote.OptionMultipleGet res = client.command(new Remote.OptionMultipleGet(uuid, id, row_id));

        // A missing reply counts as unselected rather than as an error.
        boolean check = res != null && res.selRep != 0;

        // A new array is built on every call, so the list grows by two bytes each time, and
        // calling twice for the same row adds two pairs.
        byte[] newMultipleList = new byte[multipleList.length + 2];
        System.arraycopy(multipleList, 0, newMultipleList, 0, multipleList.length);
        newMultipleList[newMultipleList.length - 2] = row_id;
        newMultipleList[newMultipleList.length - 1] = (byte) (check ? 1 : 0);

        Timber.tag(TAG).d("check " + row_id + ": " + check);
        for (byte checked : newMultipleList) {
            Timber.tag(TAG).d("[" + checked + "]");
        }

        elem.putByteArray("multipleList", newMultipleList);
        return check;
    }

    public static boolean menuPhoneGet(byte id, Bundle elem) throws IllegalAccessException, InstantiationException {
        Remote.OptionPhoneGet res = client.command(new Remote.OptionPhoneGet(uuid, id));
        if (res != null) {
            // Copies the eight packed bytes out of the protocol array before unpacking them.
            byte[] pn = new byte[8];

            for (int i = 0; i < 8; i++) {
                pn[i] = res.numberRep.getItem(i);
            }

            // Each byte holds two digits, high nibble first; a 0xF nibble ends the number, and
            // each digit gets 0x30 added to become its ASCII character. For example, bytes 0x12,
            // 0x3F give "123", and cmax counts the digits kept, at most 16.
            byte[] phone = new byte[16];
            int cmax = 0;
            for (int i = 0; i < 8; i++) {
                phone[i * 2] = (byte) ((pn[i] >> 4) & 0x0F);
                phone[(i * 2) + 1] = (byte) (pn[i] & 0x0F);

                if ((phone[i * 2] & 0xFF) != 0x0F) {
                    cmax++;
                    phone[i * 2] += 0x30;
                } else break;

                if ((phone[(i * 2) + 1] & 0xFF) != 0x0F) {
                    cmax++;
                    phone[(i * 2) + 1] += 0x30;
                } else break;
            }

            // Only the first cmax characters are used, which drops the zero bytes left over in
            // phone.
            elem.putString("number", new String(phone, 0, cmax));
            return true;
        }

        return false;
    }

    /**
     * Returns null only when init fails. Otherwise id is always set, label and type are added when
     * their replies arrive, and the getters' results are ignored, so a failed getter just leaves
     * its keys out.
     */
    public static Bundle menuGetField(Context context, byte id, Bundle multiple) throws InstantiationException, IllegalAccessException {
        boolean res = init();

        if (res) {
            Bundle elem = new Bundle();
            elem.putByte("id", id);
            menuGetLabel(id, elem);
            menuGetType(id, elem);

            // multiple is the parent list node's Bundle; this node's id is passed as row_id, so
            // the parent's multipleList gains this row's selection state.
            if (multiple != null)
                menuMultipleGet(multiple, id);

            // A missing type reply also reads as 0, because getByte returns 0 for an absent key; 0
            // falls to default and adds nothing more.
            Timber.tag(TAG).d("Type " + elem.getByte("type"));
            // Node type codes as sent by the robot
            switch (elem.getByte("type")) {
                case 2:
                    menuDateGet(context, id, elem);
                    break;
                case 3:
                    menuTimeGet(context, id, elem);
                    break;
                case 4:
                    menuValueGet(id, elem);
                    break;
                case 5:
                case 8:
                    menuSingleGet(id, elem);
                    break;
                case 9:
                    menuPhoneGet(id, elem);
                    break;
                case 17:
                    menuCycleGet(context, id, elem);
                    break;
                case 19:
                    menuStringGet(id, elem);
                    break;
                default:
                    break;
            }

            return elem;
        }

        return null;
    }

    /**
     * A reply naming the same node ends the chain; that case, a failed init and a missing reply
     * all return MENU_NO_NEXT (-1).
     */
    public static Byte menuNext(byte id) throws IllegalAccessException, InstantiationException {
        byte next_id;
        boolean res = init();

        if (res) {
            Remote.OptionNext opt = client.command(new Remote.OptionNext(uuid, id));
            if (opt != null) {
                next_id = opt.next_idRep;
                return (next_id != id) ? next_id : MENU_NO_NEXT;
            }
        }

        return MENU_NO_NEXT;
    }

    /**
     * @param single_id The id of single select need to be setted.
     * @return true if node has been setted, false otherwise.
     */
    public static boolean menuSingleSet(byte id, byte single_id) throws IllegalAccessException, InstantiationException {
        // Does not call init, so it relies on the service set by an earlier navigation call.
        Remote.OptionSingleSet res = client.command(new Remote.OptionSingleSet(uuid, id, single_id));

        return res != null && res.okRep.equals(MENU_NO_NEXT);
    }

    public static boolean menuValueSet(byte id, Short value) throws IllegalAccessException, InstantiationException {
        Remote.OptionValueSet res = client.command(new Remote.OptionValueSet(uuid, id, value));

        return res != null && res.okRep.equals(MENU_NO_NEXT);
    }

    /**
     * Success here means resultRep equals 1, not MENU_NO_NEXT; pin and len go to OptionPinInsert
     * unchanged.
     */
    public static boolean menuPinCheck(byte id, ByteBuffer pin, byte len) throws IllegalAccessException, InstantiationException {
        Remote.OptionPinInsert res = client.command(new Remote.OptionPinInsert(uuid, id, pin, len));

        return res != null && res.resultRep.equals((byte) 0x01);
    }

    /**
     * Sends the startTime and stopTime already in elem, and rebuilds stringValue as menuCycleGet
     * does only when resultRep equals MENU_NO_NEXT, so a failed set keeps the old text.
     */
    public static boolean menuCycleSet(Context context, byte id, Bundle elem) throws IllegalAccessException, InstantiationException {
        Remote.OptionCycletimeSet res = client.command(new Remote.OptionCycletimeSet(uuid, id, elem.getInt("startTime"), elem.getInt("stopTime")));

        if (res != null && res.resultRep.equals(MENU_NO_NEXT)) {
            DateFormat formatter = android.text.format.DateFormat.getTimeFormat(context.getApplicationContext());

            int startTime = elem.getInt("startTime");
            int stopTime = elem.getInt("stopTime");

            elem.putString("stringValue", String.format("%s - %s", formatter.format(DatetimeKt.fromRobot(startTime)), formatter.format(DatetimeKt.fromRobot(stopTime))));
            return true;
        }

        return false;
    }

    public static boolean menuTimeSet(Context context, byte id, Bundle elem) throws IllegalAccessException, InstantiationException {
        DateFormat formatter = android.text.format.DateFormat.getTimeFormat(context.getApplicationContext());

        Remote.OptionTimeSet res = client.command(new Remote.OptionTimeSet(uuid, id, elem.getByte("hour"), elem.getByte("minute")));

        // stringValue is refreshed only on an acknowledged set, using the same seconds arithmetic
        // as menuTimeGet.
        if (res != null && res.okRep.equals(MENU_NO_NEXT)) {
            elem.putString("stringValue", formatter.format(DatetimeKt.fromRobot((elem.getByte("hour") * 60 * 60) + (elem.getByte("minute") * 60))));
            return true;
        }

        return false;
    }

    public static boolean menuDateSet(Context context, byte id, Bundle elem) throws IllegalAccessException, InstantiationException {
        DateFormat formatter = android.text.format.DateFormat.getDateFormat(context.getApplicationContext());

        Timber.tag(TAG).d("Date set: " + elem.getByte("day") + " " + elem.getByte("month") + " " + elem.getByte("year"));
        Remote.OptionDateSet res = client.command(new Remote.OptionDateSet(uuid, id, elem.getByte("day"), elem.getByte("month"), elem.getByte("year")));

        // Unlike menuTimeSet and menuCycleSet, stringValue is rewritten from elem's day, month and
        // year before the reply is checked, so it changes even when the set fails.
        Calendar calendar = new GregorianCalendar(elem.getByte("year") + 2000, elem.getByte("month") - 1, elem.getByte("day"));
        elem.putString("stringValue", formatter.format(calendar.getTime()));

        return res != null && res.okRep.equals(MENU_NO_NEXT);
    }

    public static boolean menuMultipleSet(byte id, byte multiple_id, byte sel) throws IllegalAccessException, InstantiationException {
        Remote.OptionMultipleSet res = client.command(new Remote.OptionMultipleSet(uuid, id, multiple_id, sel));

        return res != null && res.okRep.equals(MENU_NO_NEXT);
    }

    public static boolean menuPhoneSet(byte id, Bundle elem) throws IllegalAccessException, InstantiationException {
        // Eight bytes hold up to 16 digits; the loop also stops at capacity, so any further digits
        // are dropped.
        ByteBuffer phone = ByteBuffer.allocate(8);

        ((Buffer) phone).mark();

        String pn = elem.getString("number");
        // Pack two digits per byte, an odd trailing digit is followed by 0xF
        for (int i = 0; i < phone.capacity() && i < (pn.length() + 1) / 2; i++) {
            // For "123" the first pass packs 1 and 2 into 0x12, and the second packs 3 with 0xFF
            // masked to its low nibble, giving 0x3F.
            byte[] ph = new byte[2];
            ph[0] = (byte) (pn.charAt(i * 2) - 0x30);
            ph[1] = (byte) 0xFF;

            if ((i * 2) + 1 < pn.length()) {
                ph[1] = (byte) (pn.charAt((i * 2) + 1) - 0x30);
            }

            ph[0] = (byte) ((ph[0] << 4) & 0xF0);
            ph[1] = (byte) (ph[1] & 0x0F);

            phone.put((byte) (ph[0] | ph[1]));
        }

        // Pads the unused bytes with 0xFF, whose 0xF nibbles menuPhoneGet treats as the end of the
        // number.
        while (phone.remaining() > 0) {
            phone.put((byte) 0xFF);
        }

        ((Buffer) phone).rewind();

        // The rewind above put the position back to 0, so the command reads all eight bytes from
        // the start.
        Remote.OptionPhoneSet res = client.command(new Remote.OptionPhoneSet(uuid, id, phone));

        return res != null && res.okRep.equals(MENU_NO_NEXT);
    }

    /**
     * Sends EraseErrors without uuid and without calling init, so it goes to whatever service the
     * client was last set to.
     */
    public static boolean eraseCommand() throws IllegalAccessException, InstantiationException {
        Remote.EraseErrors res = client.command(new Remote.EraseErrors());

        return res != null && res.okRep.equals(MENU_NO_NEXT);
    }
}
