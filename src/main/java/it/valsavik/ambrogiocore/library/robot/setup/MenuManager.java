package it.valsavik.ambrogiocore.library.robot.setup;

import android.os.Bundle;
import android.util.Log;

import it.valsavik.ambrogiocore.library.communication.Client;
import it.valsavik.ambrogiocore.library.communication.protocol.Command;
import it.valsavik.ambrogiocore.library.communication.protocol.protocols.Remote;
import it.valsavik.ambrogiocore.library.utility.Utils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

public class MenuManager {

    /**
     * Returned by menuNext when there is no successor or on failure. An option whose id is -1
     * (0xFF) cannot be told apart from this value.
     */
    public static final byte MENU_NO_NEXT = -1;
    private static final String TAG = "SETUP";
    private static Client client;
    private static ByteBuffer uuid;

    public static void setClient(Client c) {
        client = c;
        // The uuid is captured once here and sent as "id" with every command. setClient must run
        // before any other method.
        uuid = client.getUUID();
    }


    /**
     * Init the menu service
     */
    public static boolean init() {
        boolean ret = false;
        try {
            //Set the Service
            client.setService((byte) -125);
            ret = true;
        } catch (Exception e) { /* Ignored */}
        return ret;
    }

    /**
     * Get inside the menu
     *
     * @return true if the operation executed correctly, false otherwise
     */
    public static boolean menuEnter() {
        //Initilize the service
        boolean ret = false;
        if (init()) {
            //Send the command
            Map<String, Object> response = client.command(new Remote.MenuEntry(), "id", uuid);
            //Check the response
            if (((Byte) response.get("null")) == 0) {
                // A zero "null" byte marks a usable reply. "ok" then carries the robot's own
                // verdict.
                ret = (Byte) response.get("ok") != 0;
            }
        }
        //Return the operation state
        return ret;
    }

    /**
     * Get out of the menu
     *
     * @return true if the operation executed correctly, false otherwise
     */
    public static boolean menuExit() {
        //Initilize the service
        boolean ret = false;
        if (init()) {
            //Send the command
            Map<String, Object> response = client.command(new Remote.MenuExit(), "id", uuid);
            //Check the response
            if (((Byte) response.get("null")) == 0) {
                ret = (Byte) response.get("ok") != 0;
            }
        }
        //Return the operation state
        return ret;
    }

    /**
     * Go one level into menu
     *
     * @param id Option selected for this level
     * @return The ID of the selected child
     */
    public static Byte menuDown(byte id) {
        //Initilize the service
        if (init()) {
            //Send the command
            Map<String, Object> response = client.command(new Remote.OptionDown(), "id", uuid, "option_id", id);
            //Check the response
            if (((Byte) response.get("null")) == 0) {
                return (Byte) response.get("child_id");
            }
        }
        //Return the operation state
        return 0;
    }

    /**
     * Go one level back from the menu
     *
     * @param id Option selected for this level
     * @return The ID of the parent option
     */
    public static Byte menuUp(byte id) {
        //Initilize the service
        Byte ret = 0;
        if (init()) {
            //Send the command
            Map<String, Object> response = client.command(new Remote.OptionUp(), "id", uuid, "option_id", id);
            //Check the response
            if (((Byte) response.get("null")) == 0) {
                ret = (Byte) response.get("parent_id");
                // After reading the parent, the robot is moved down into it. The returned value is
                // the parent id, not menuDown's result.
                menuDown(ret);
            }
        }
        //Return the operation state
        return ret;
    }

    /**
     * Get the label for the given option
     *
     * @param id      Option for which get the label
     * @param element Bundle containing the relevant field informations
     * @return True in case of success, False if errors occour
     */
    public static boolean menuGetLabel(byte id, Bundle element) {
        // By default the label goes under "name".
        return menuGetLabel(id, element, "name");
    }

    /**
     * Get the label for the given option
     *
     * @param id      Option for which get the label
     * @param element Bundle containing the relevant field informations
     * @param label   Bundle keyword for the label value
     * @return True in case of success, False if errors occour
     */
    public static boolean menuGetLabel(byte id, Bundle element, String label) {
        boolean ret = false;
        //Send the command
        Map<String, Object> response = client.command(new Remote.OptionLabel(), "id", uuid, "option_id", id);
        //Check the response
        if (((Byte) response.get("null")) == 0) {
            // The label is stored under the caller's key, so one bundle can hold several labels,
            // as menuSingleGet does with "singleLabel".
            element.putString(label, Utils.bufferToString((ByteBuffer) response.get("label")));
            Log.d(TAG, "" + Utils.bufferToString((ByteBuffer) response.get("label")));
            ret = true;
        }

        return ret;
    }

    /**
     * Get type for the option given
     *
     * @param id      Whose type will be read
     * @param element Bundle containing the relevant field informations
     * @return True in case of success, False if errors occour
     */
    public static boolean menuGetType(byte id, Bundle element) {
        boolean ret = false;
        //Send the command
        Map<String, Object> response = client.command(new Remote.OptionType(), "id", uuid, "option_id", id);
        //Check the response
        if (((Byte) response.get("null")) == 0) {
            // Callers choose how to read the value from this type code; see the switch in
            // menuGetField.
            element.putByte("type", (Byte) response.get("type"));
            ret = true;
        }

        return ret;
    }

    /**
     * Get select for the option given
     *
     * @param id      Whose selection will be read
     * @param element Bundle containing the relevant field informations
     * @return True in case of success, False if errors occour
     */
    public static boolean menuSingleGet(byte id, Bundle element) {
        boolean ret = false;
        //Send the command
        Map<String, Object> response = client.command(new Remote.OptionSingleGet(), "id", uuid, "option_id", id);
        //Check the response
        if (((Byte) response.get("null")) == 0) {
            byte single_id = (Byte) response.get("single_id");
            element.putByte("singleSelectedId", single_id);
            // The selected entry's id is itself an option id, so its label is read under
            // "singleLabel". The return value reflects that second request.
            ret = menuGetLabel(single_id, element, "singleLabel");
        }

        return ret;
    }

    /**
     * Get String for the option given
     *
     * @param id      Whose string will be read
     * @param element Bundle containing the relevant field informations
     * @return True in case of success, False if errors occour
     */
    public static boolean menuStringGet(byte id, Bundle element) {
        boolean ret = false;
        //Send the command
        Map<String, Object> response = client.command(new Remote.GetString(), "id", uuid, "option_id", id);
        //Check the response
        if (((Byte) response.get("null")) == 0) {
            // The string arrives under the response key "message" and is stored as "stringValue".
            element.putString("stringValue", Utils.bufferToString((ByteBuffer) response.get("message")));
            ret = true;
        }

        return ret;
    }

    /**
     * Get value for the option given
     *
     * @param id      Whose value will be read
     * @param element Bundle containing the relevant field informations
     * @return True in case of success, False if errors occour
     */
    public static boolean menuValueGet(byte id, Bundle element) {
        boolean ret = false;
        //Send the command
        Map<String, Object> response = client.command(new Remote.OptionValueGet(), "id", uuid, "option_id", id);
        //Check the response
        if (((Byte) response.get("null")) == 0) {
            // The value, bounds and step all arrive as shorts. menuValueSet sends a Short back.
            element.putShort("value", (Short) response.get("value"));
            element.putShort("min", (Short) response.get("min"));
            element.putShort("max", (Short) response.get("max"));
            element.putShort("step", (Short) response.get("step"));
            element.putString("desc", Utils.bufferToString((ByteBuffer) response.get("desc")));
            ret = true;
        }

        return ret;
    }

    /**
     * Get the cycle start and stop times for the given option
     *
     * @param id      Whose cycle will be read
     * @param element Bundle containing the relevant field informations
     * @return True in case of success, False if errors occour
     */
    public static boolean menuCycleGet(byte id, Bundle element) {
        boolean ret = false;
        //Send the command
        Map<String, Object> response = client.command(new Remote.OptionCycletimeGet(), "id", uuid, "option_id", id);
        //Check the response
        if (((Byte) response.get("null")) == 0) {
            element.putInt("startTime", (Integer) response.get("start_time"));
            element.putInt("stopTime", (Integer) response.get("stop_time"));
            element.putByte("timeFormat", (Byte) response.get("time_format"));

            Date start = Utils.dateWithSecondsSinceY2K((Integer) response.get("start_time"));
            Date stop = Utils.dateWithSecondsSinceY2K((Integer) response.get("stop_time"));

            DateFormat formatter = DateFormat.getTimeInstance(DateFormat.SHORT);
            // Formatting in GMT keeps the shown time of day from shifting with the device's time
            // zone.
            formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
            // The raw seconds are kept in "startTime"/"stopTime" for menuCycleSet. "stringValue"
            // is only for display.
            element.putString("stringValue", String.format("%s - %s", formatter.format(start), formatter.format(stop)));
            ret = true;
        }

        return ret;
    }

    /**
     * Get time for the option given
     *
     * @param id      Whose time will be read
     * @param element Bundle containing the relevant field informations
     * @return True in case of success, False if errors occour
     */
    public static boolean menuTimeGet(byte id, Bundle element) {
        boolean ret = false;
        //Send the command
        Map<String, Object> response = client.command(new Remote.OptionTimeGet(), "id", uuid, "option_id", id);
        //Check the response
        if (((Byte) response.get("null")) == 0) {
            byte hour = (Byte) response.get("hour");
            byte minute = (Byte) response.get("minute");
            element.putByte("hour", hour);
            element.putByte("minute", minute);
            // %02d pads single-digit values. For example, hour 9 and minute 5 give "09:05".
            element.putString("stringValue", String.format("%02d:%02d", hour, minute));

            ret = true;
        }
        return ret;
    }

    /**
     * Get date for the option given
     *
     * @param id      Whose date will be read
     * @param element Bundle containing the relevant field informations
     * @return True in case of success, False if errors occour
     */
    public static boolean menuDateGet(byte id, Bundle element) {
        boolean ret = false;
        //Send the command
        Map<String, Object> response = client.command(new Remote.OptionDateGet(), "id", uuid, "option_id", id);
        //Check the response
        if (((Byte) response.get("null")) == 0) {
            byte day = (Byte) response.get("day");
            byte month = (Byte) response.get("month");
            byte year = (Byte) response.get("year");

            Log.d(TAG, "Date get: " + day + "/" + month + "/" + year);

            element.putByte("day", day);
            element.putByte("month", month);
            element.putByte("year", year);

            // The robot sends a two-digit year. "yy" resolves it to a full year within 80 years
            // before and 20 years after the current date.
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yy");
            try {
                // For example, day 3, month 7, year 24 builds "03-07-24", which is then shown in
                // the device's date format. SimpleDateFormat is lenient by default, so
                // out-of-range values roll over instead of failing.
                Date date = formatter.parse(String.format("%02d-%02d-%02d", day, month, year));
                element.putString("stringValue", DateFormat.getDateInstance().format(date));
            } catch (ParseException e) {
                // On a parse error "stringValue" is left unchanged, but the method still reports
                // success.
                e.printStackTrace();
            }
            ret = true;
        }
        return ret;
    }

    /**
     * Get selection for the given option
     *
     * @param element Bundle containing the relevant field informations
     * @param row_id  Row for which the selection have to be read
     * @return True if the row is selected, False otherwise or if errors occour
     */
    public static boolean menuMultipleGet(Bundle element, byte row_id) {
        boolean ret = false;

        // The option id is read from the bundle, not passed as an argument. The bundle must
        // already hold a "multipleList" array.
        byte id = element.getByte("id");
        byte[] list = element.getByteArray("multipleList");

        //Send the command
        Map<String, Object> response = client.command(new Remote.OptionMultipleGet(), "id", uuid, "option_id", id, "multiple_id", row_id);
        //Check the response
        if (((Byte) response.get("null")) == 0) {
            ret = (Byte) response.get("sel") != 0;
        }

        // Each call grows the list by one (row_id, selected) pair. For example, two calls on an
        // empty list give {r1, s1, r2, s2}. A failed read still appends the row with 0.
        byte[] newList = new byte[list.length + 2];
        System.arraycopy(list, 0, newList, 0, list.length);
        newList[newList.length - 2] = row_id;
        newList[newList.length - 1] = (byte) (ret ? 1 : 0);
        Log.d(TAG, "check " + row_id + ": " + ret);
        for (byte b : newList)
            Log.d(TAG, "[" + b + "]");
        element.putByteArray("multipleList", newList);

        return ret;
    }

    /**
     * Get the telephone number for the option given
     *
     * @param id      Whose telephone number will be read
     * @param element Bundle containing the relevant field informations
     * @return True in case of success, False if errors occour
     */
    public static boolean menuPhoneGet(byte id, Bundle element) {
        //Send the command
        Map<String, Object> response = client.command(new Remote.OptionPhoneGet(), "id", uuid, "option_id", id);
        //Check the response
        if (((Byte) response.get("null")) == 0) {
            // Each byte holds two decimal digits, high nibble first, and a 0x0F nibble ends the
            // number. For example, bytes 0x12 0x3F decode to "123". count tracks how many leading
            // digits are valid for the final string.
            byte[] phoneNumber = Utils.bufferToByteArray((ByteBuffer) response.get("number"), false);
            byte[] phoneDec = new byte[phoneNumber.length * 2];
            int count = 0;
            for (int i = 0; i < phoneNumber.length; i++) {
                phoneDec[i * 2] = (byte) (((phoneNumber[i] >> 4) & 0x0f));
                phoneDec[i * 2 + 1] = (byte) (phoneNumber[i] & 0x0f);

                // A terminator in the high nibble stops before its low nibble is read, so nothing
                // after the first 0x0F is ever used.
                if ((phoneDec[i * 2] & 0xff) == 0x0f)
                    break;
                count++;
                phoneDec[i * 2] += '0';

                if ((phoneDec[i * 2 + 1] & 0xff) == 0x0f)
                    break;
                count++;
                phoneDec[i * 2 + 1] += '0';
            }
            element.putString("number", new String(phoneDec, 0, count));
            return true;
        }
        return false;
    }

    /**
     * Get comprehensive information about the field
     *
     * @param id             Field we want information about
     * @param multipleBundle Bundle containing a multiple option list or null
     * @return Bundle filled with information or null in case of errors
     */
    public static Bundle menuGetField(byte id, Bundle multipleBundle) {
        if (!init())
            return null;

        Bundle field = new Bundle();
        field.putByte("id", id);

        // Failures of the label and type reads are not checked. The field is still returned with
        // whatever was filled in.
        menuGetLabel(id, field);
        menuGetType(id, field);

        // The row being queried is this field's own id. The result is appended to multipleBundle,
        // not to field.
        if (multipleBundle != null)
            menuMultipleGet(multipleBundle, id);
        Log.d(TAG, "Type " + field.getByte("type"));
        //Read the value according to the option type
        switch (field.getByte("type")) {
            case Remote.REMOTE_TYPE_DATE:
                menuDateGet(id, field);
                break;
            case Remote.REMOTE_TYPE_TIME:
                menuTimeGet(id, field);
                break;
            case Remote.REMOTE_TYPE_VALUE:
                menuValueGet(id, field);
                break;
            case Remote.REMOTE_TYPE_SINGLE:
            // Types 5 and 8 are both read as a single selection.
            case Remote.REMOTE_TYPE_PIN:
                menuSingleGet(id, field);
                break;
            case Remote.REMOTE_TYPE_PHONE:
                menuPhoneGet(id, field);
                break;
            case Remote.REMOTE_TYPE_CYCLE:
                menuCycleGet(id, field);
                break;
            case Remote.REMOTE_TYPE_STRING:
                menuStringGet(id, field);
                break;
        }

        return field;
    }

    /**
     * Get the next menu field id
     *
     * @param id Field whose successor will be found
     * @return Field id or MENU_NO_NEXT in case no elements found
     */
    public static Byte menuNext(byte id) {
        if (!init())
            return MENU_NO_NEXT;

        //Send the command
        Map<String, Object> response = client.command(new Remote.OptionNext(), "id", uuid, "option_id", id);
        //Check the response
        if (((Byte) response.get("null")) == 0) {
            Byte nextId = (Byte) response.get("next_id");
            // Byte compared to byte unboxes, so this is a numeric comparison. The robot answering
            // with the same id marks the end of the list.
            return (nextId != id) ? nextId : MENU_NO_NEXT;
        }

        return MENU_NO_NEXT;
    }

    /**
     * Set selection id for the given option
     *
     * @param id        Whose single selection will be applied
     * @param single_id Single selection identifier
     * @return True in case of success correct, False if errors occour
     */
    public static boolean menuSingleSet(byte id, byte single_id) {
        //Send the command
        Map<String, Object> response = client.command(new Remote.OptionSingleSet(), "id", uuid, "option_id", id, "single_id", single_id);
        //Check the response
        return ((Byte) response.get("null")) == 0 && (Byte) response.get("ok") != 0;
    }

    /**
     * Set value to the given option
     *
     * @param id    Whose value will be changed
     * @param value Identifier for new value
     * @return True in case of success correct, False if errors occour
     */
    public static boolean menuValueSet(byte id, Short value) {
        //Send the command
        Map<String, Object> response = client.command(new Remote.OptionValueSet(), "id", uuid, "option_id", id, "value", value);
        //Check the response
        return ((Byte) response.get("null")) == 0 && (Byte) response.get("ok") != 0;
    }

    /**
     * Check if the pin given matches the one stored in the given option
     *
     * @param id     The pin field id
     * @param pin    The pin inserted by the user
     * @param digits Number of digits inserted by the user
     * @return True if the pin matches
     */
    public static boolean menuPinCheck(byte id, ByteBuffer pin, byte digits) {
        //Send the command
        Map<String, Object> response = client.command(new Remote.OptionPinInsert(), "id", uuid, "option_id", id, "pin", pin, "digits", digits);
        //Check the response
        return ((Byte) response.get("null")) == 0 && (Byte) response.get("result") != 0;
    }

    /**
     * Set the cycle for the given id
     *
     * @param id      Field id
     * @param element Bundle containing the relevant field informations
     * @return True if the cycle has been stored in the ROBOT
     */
    public static boolean menuCycleSet(byte id, Bundle element) {
        //Send the command
        Map<String, Object> response = client.command(new Remote.OptionCycletimeSet(), "id", uuid, "option_id", id, "start_time", element.getInt("startTime"), "stop_time", element.getInt("stopTime"));
        //Check the response
        return ((Byte) response.get("null")) == 0 && (Byte) response.get("result") != 0;
    }

    /**
     * Set time to the given option
     *
     * @param id      Whose value will be changed
     * @param element Bundle containing the relevant field informations
     * @return True in case of success correct, False if errors occour
     */
    public static boolean menuTimeSet(byte id, Bundle element) {
        //Send the command
        Map<String, Object> response = client.command(new Remote.OptionTimeSet(), "id", uuid, "option_id", id, "hour", element.getByte("hour"), "minute", element.getByte("minute"));
        //Check the response
        if (((Byte) response.get("null")) == 0 && (Byte) response.get("ok") != 0) {
            // Unlike menuDateSet, the display string is updated only after the robot accepts the
            // new time.
            element.putString("stringValue", String.format("%02d:%02d", element.getByte("hour"), element.getByte("minute")));
            return true;
        }
        return false;
    }

    /**
     * Set date to the given option
     *
     * @param id      Whose value will be changed
     * @param element Bundle containing the relevant field informations
     * @return True in case of success correct, False if errors occour
     */
    public static boolean menuDateSet(byte id, Bundle element) {
        Log.d(TAG, "Date set: " + element.getByte("day") + " " + element.getByte("month") + " " + element.getByte("year"));
        //Send the command
        Map<String, Object> response = client.command(new Remote.OptionDateSet(), "id", uuid, "option_id", id, "day", element.getByte("day"), "month", element.getByte("month"), "year", element.getByte("year"));

        // "stringValue" is refreshed before the robot's answer is checked, so it changes even when
        // the set is rejected.
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yy");
        try {
            Date date = formatter.parse(String.format("%02d-%02d-%02d", element.getByte("day"), element.getByte("month"), element.getByte("year")));
            element.putString("stringValue", DateFormat.getDateInstance().format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        //Check the response
        return ((Byte) response.get("null")) == 0 && (Byte) response.get("ok") != 0;
    }

    /**
     * Set the selection state of a row for the given option
     *
     * @param id          Whose selection will be changed
     * @param multiple_id Row identifier
     * @param sel         Select state
     * @return True in case of success correct, False if errors occour
     */
    public static boolean menuMultipleSet(byte id, byte multiple_id, byte sel) {
        boolean ret = false;
        // This is the only setter that catches exceptions from the command and turns them into
        // false.
        try {
            //Send the command
            Map<String, Object> response = client.command(new Remote.OptionMultipleSet(), "id", uuid, "option_id", id, "multiple_id", multiple_id, "sel", sel);
            //Check the response
            ret = ((Byte) response.get("null")) == 0 && (Byte) response.get("ok") != 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Set the telephone number to the given option
     *
     * @param id      Whose telephone number will be changed
     * @param element Bundle containing the relevant field informations
     * @return True in case of success correct, False if errors occour
     */
    public static boolean menuPhoneSet(byte id, Bundle element) {
        Command command = new Remote.OptionPhoneSet();

        // The packed buffer must match the size the command declares for "number". Digits beyond 2
        // * capacity are dropped by the loop bound.
        int capacity = ((ByteBuffer) command.args.get("number")).capacity();
        ByteBuffer numberBuffer = ByteBuffer.allocate(capacity);
        ((Buffer) numberBuffer).mark();

        String numberString = element.getString("number");

        //Pack two digits per byte, padding with 0xf nibbles
        for (int i = 0; i < capacity && i < (numberString.length() + 1) / 2; i++) {
            // When the string has an odd length, the last byte gets 0xF in its low nibble, because
            // -1 & 0x0f is 0x0f. For example, "123" packs to 0x12 0x3F.
            byte[] digits = new byte[]{(byte) (numberString.charAt(i * 2) - '0'), (byte) -1};
            if (i * 2 + 1 < numberString.length())
                digits[1] = (byte) (numberString.charAt(i * 2 + 1) - '0');

            // The first digit goes into the high nibble and the second into the low nibble,
            // mirroring the decoding in menuPhoneGet.
            numberBuffer.put((byte) (((digits[0] << 4) & 0xf0) | (digits[1] & 0x0f)));
        }

        // Unused bytes are filled with 0xFF so the robot reads them as terminator nibbles. For
        // example, "123" with capacity 4 gives 0x12 0x3F 0xFF 0xFF.
        while (numberBuffer.remaining() > 0)
            numberBuffer.put((byte) 0xff);

        ((Buffer) numberBuffer).rewind();
        //Send the command
        Map<String, Object> response = client.command(command, "id", uuid, "option_id", id, "number", numberBuffer);
        //Check the response
        return ((Byte) response.get("null")) == 0 && (Byte) response.get("ok") != 0;
    }

    /**
     * Erase the errors stored in the robot
     *
     * @return true if the operation executed correctly, false otherwise
     */
    public static boolean eraseCommand() {
        //Send the command
        Map<String, Object> response = client.command(new Remote.EraseErrors());
        //Check the response
        return ((Byte) response.get("null")) == 0 && (Byte) response.get("ok") != 0;
    }
}
