package it.valsavik.ambrogiolibrary.robots.programmers.config.defs;

import android.util.Pair;

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj;

import java.nio.ByteBuffer;
import java.util.HashMap;

/**
 * Items of a robot configuration. Each item has a name (its key in the config map), the version of
 * the configuration it belongs to and a value; it is written to the robot as raw big-endian bytes
 * (toRaw/fromRaw) and to the database as text (toDb/fromDb).
 */
public class ConfigDefs {

    public static abstract class ConfigItem<T> implements Cloneable {
        protected int configVersion;
        protected String name;
        protected T value;

        public ConfigItem(int configVersion, String name) {
            this.configVersion = configVersion;
            this.name = name;
        }

        public int getConfigVersion() { return configVersion; }

        public void setConfigVersion(int configVersion) { this.configVersion = configVersion; }

        public String getName() { return name; }

        public T getValue() { return value; }

        public void setValue(T value) { this.value = value; }

        /**
         * The value as text; formatString, when given, formats it.
         */
        public String toHuman(String formatString, int index) {
            return formatString == null ? String.valueOf(value) : String.format(formatString, value);
        }

        public HashMap<String, Pair<Integer, String>> toDb() {
            HashMap<String, Pair<Integer, String>> map = new HashMap<>();
            map.put(name, new Pair<>(configVersion, valueToText()));
            return map;
        }

        public void fromDb(HashMap<String, Pair<Integer, String>> dbrecords) {
            Pair<Integer, String> pair = dbrecords == null ? null : dbrecords.get(name);
            if (pair == null)
                return;
            try {
                T parsed = valueFromText(pair.second);
                configVersion = pair.first;
                value = parsed;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        protected String valueToText() { return String.valueOf(value); }

        protected T valueFromText(String text) { throw new UnsupportedOperationException(name); }

        public abstract byte[] toRaw();

        /**
         * Reads the value from data at its position; returns the number of bytes read.
         */
        public abstract int fromRaw(ByteBuffer data);

        @Override
        @SuppressWarnings("unchecked")
        public ConfigItem<T> clone() {
            try {
                return (ConfigItem<T>) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static class ByteItem extends ConfigItem<Byte> {
        public ByteItem(int configVersion, String name) {
            super(configVersion, name);
            value = (byte) 0;
        }

        @Override
        protected Byte valueFromText(String text) { return (byte) Integer.parseInt(text.trim()); }

        @Override
        public byte[] toRaw() { return new byte[]{value}; }

        @Override
        public int fromRaw(ByteBuffer data) {
            value = data.get();
            return 1;
        }
    }

    public static class ShortItem extends ConfigItem<Short> {
        public ShortItem(int configVersion, String name) {
            super(configVersion, name);
            value = (short) 0;
        }

        @Override
        protected Short valueFromText(String text) { return (short) Integer.parseInt(text.trim()); }

        @Override
        public byte[] toRaw() { return ByteBuffer.allocate(2).putShort(value).array(); }

        @Override
        public int fromRaw(ByteBuffer data) {
            value = data.getShort();
            return 2;
        }
    }

    /**
     * A 32-bit value (a C long).
     */
    public static class LongItem extends ConfigItem<Integer> {
        public LongItem(int configVersion, String name) {
            super(configVersion, name);
            value = 0;
        }

        @Override
        protected Integer valueFromText(String text) { return (int) Long.parseLong(text.trim()); }

        @Override
        public byte[] toRaw() { return ByteBuffer.allocate(4).putInt(value).array(); }

        @Override
        public int fromRaw(ByteBuffer data) {
            value = data.getInt();
            return 4;
        }
    }

    /**
     * A robot date (seconds since 1/1/2000, UTC), stored in the database as name.day, name.month
     * and name.year (years since 2000); a zero date gives "0" for all three.
     */
    public static class DateItem extends LongItem {
        public DateItem(int configVersion, String name) {
            super(configVersion, name);
        }

        @Override
        public HashMap<String, Pair<Integer, String>> toDb() {
            int day = 0, month = 0, year = 0;
            if (value != 0) {
                java.util.Calendar c = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
                c.setTimeInMillis(946684800000L + (value & 0xFFFFFFFFL) * 1000L);
                day = c.get(java.util.Calendar.DAY_OF_MONTH);
                month = c.get(java.util.Calendar.MONTH) + 1;
                year = c.get(java.util.Calendar.YEAR) - 2000;
            }
            HashMap<String, Pair<Integer, String>> map = new HashMap<>();
            map.put(name + ".day", new Pair<>(configVersion, String.valueOf(day)));
            map.put(name + ".month", new Pair<>(configVersion, String.valueOf(month)));
            map.put(name + ".year", new Pair<>(configVersion, String.valueOf(year)));
            return map;
        }

        @Override
        public void fromDb(HashMap<String, Pair<Integer, String>> dbrecords) {
            Pair<Integer, String> year = dbrecords == null ? null : dbrecords.get(name + ".year");
            if (year == null)
                return;
            int y = Integer.parseInt(year.second), m = Integer.parseInt(dbrecords.get(name + ".month").second),
                    d = Integer.parseInt(dbrecords.get(name + ".day").second);
            if (y == 0 && m == 0 && d == 0) {
                value = 0;
                return;
            }
            java.util.Calendar c = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
            c.clear();
            c.set(y + 2000, m - 1, d);
            value = (int) ((c.getTimeInMillis() - 946684800000L) / 1000L);
        }
    }

    /**
     * A phone number kept as digits; on the robot two digits a byte, high nibble first, a 0xF
     * nibble ending the number and 0xFF filling the rest.
     */
    public static class PhoneItem extends ConfigItem<String> {
        public static final int SIZE = 8;

        public PhoneItem(int configVersion, String name) {
            super(configVersion, name);
            value = "";
        }

        @Override
        protected String valueFromText(String text) { return text; }

        @Override
        public byte[] toRaw() {
            byte[] raw = new byte[SIZE];
            for (int i = 0; i < SIZE; i++) {
                int high = digit(i * 2), low = digit(i * 2 + 1);
                raw[i] = (byte) ((high << 4) | low);
            }
            return raw;
        }

        private int digit(int index) {
            return index < value.length() ? (value.charAt(index) - '0') & 0x0F : 0x0F;
        }

        @Override
        public int fromRaw(ByteBuffer data) {
            StringBuilder sb = new StringBuilder();
            boolean end = false;
            for (int i = 0; i < SIZE; i++) {
                byte b = data.get();
                int[] digits = {(b >> 4) & 0x0F, b & 0x0F};
                for (int d : digits) {
                    if (d == 0x0F)
                        end = true;
                    if (!end)
                        sb.append((char) ('0' + d));
                }
            }
            value = sb.toString();
            return SIZE;
        }
    }

    /**
     * A time of day of a schedule cycle.
     */
    public static class ScheduleTime implements Cloneable {
        public int hour;
        public int minute;

        public int toSeconds() { return hour * 3600 + minute * 60; }

        public void fromSeconds(int seconds) {
            hour = seconds / 3600;
            minute = (seconds % 3600) / 60;
        }

        @Override
        public ScheduleTime clone() {
            ScheduleTime time = new ScheduleTime();
            time.hour = hour;
            time.minute = minute;
            return time;
        }
    }

    /**
     * Two working cycles, the working days (bit 0 = Monday) and the days with border cut.
     */
    public static class ScheduleItem implements Cloneable {
        public static final int CYCLES = 2;
        ScheduleTime[] start = new ScheduleTime[CYCLES];
        ScheduleTime[] stop = new ScheduleTime[CYCLES];
        byte week;
        byte cleanMask;

        public ScheduleItem() {
            for (int i = 0; i < CYCLES; i++) {
                start[i] = new ScheduleTime();
                stop[i] = new ScheduleTime();
            }
        }

        public ScheduleTime getStartTime(int index) { return start[index]; }

        public ScheduleTime getStopTime(int index) { return stop[index]; }

        public void setStartTime(int index, int seconds) { start[index].fromSeconds(seconds); }

        public void setStopTime(int index, int seconds) { stop[index].fromSeconds(seconds); }

        public void setStartTime(int index, ScheduleTime time) { start[index] = time.clone(); }

        public void setStopTime(int index, ScheduleTime time) { stop[index] = time.clone(); }

        public byte getWeek() { return week; }

        public void setWeek(byte week) { this.week = week; }

        public byte getCleanMask() { return cleanMask; }

        public void setCleanMask(byte cleanMask) { this.cleanMask = cleanMask; }

        @Override
        public Object clone() {
            ScheduleItem copy = new ScheduleItem();
            for (int i = 0; i < CYCLES; i++) {
                copy.start[i] = start[i].clone();
                copy.stop[i] = stop[i].clone();
            }
            copy.week = week;
            copy.cleanMask = cleanMask;
            return copy;
        }

        /**
         * "start-stop,start-stop;week;clean" with times in seconds.
         */
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < CYCLES; i++)
                sb.append(i > 0 ? "," : "").append(start[i].toSeconds()).append('-').append(stop[i].toSeconds());
            return sb.append(';').append(week).append(';').append(cleanMask).toString();
        }

        static ScheduleItem parse(String text) {
            ScheduleItem item = new ScheduleItem();
            String[] parts = text.split(";");
            String[] cycles = parts[0].split(",");
            for (int i = 0; i < CYCLES; i++) {
                String[] times = cycles[i].split("-");
                item.setStartTime(i, Integer.parseInt(times[0]));
                item.setStopTime(i, Integer.parseInt(times[1]));
            }
            item.week = Byte.parseByte(parts[1]);
            item.cleanMask = Byte.parseByte(parts[2]);
            return item;
        }
    }

    /**
     * Line 200 schedule: each time as minutes since midnight (a short), then the working days; the
     * border cut days are a separate item (border_mask).
     */
    public static class Schedule extends ConfigItem<ScheduleItem> {
        public Schedule(int configVersion, String name) {
            super(configVersion, name);
            value = new ScheduleItem();
        }

        @Override
        public String toHuman(String formatString, int index) { return value.toString(); }

        @Override
        protected ScheduleItem valueFromText(String text) { return ScheduleItem.parse(text); }

        @Override
        public byte[] toRaw() {
            ByteBuffer buffer = ByteBuffer.allocate(ScheduleItem.CYCLES * 4 + 1);
            for (int i = 0; i < ScheduleItem.CYCLES; i++) {
                buffer.putShort((short) (value.start[i].toSeconds() / 60));
                buffer.putShort((short) (value.stop[i].toSeconds() / 60));
            }
            return buffer.put(value.week).array();
        }

        @Override
        public int fromRaw(ByteBuffer data) {
            value = new ScheduleItem();
            for (int i = 0; i < ScheduleItem.CYCLES; i++) {
                value.setStartTime(i, data.getShort() * 60);
                value.setStopTime(i, data.getShort() * 60);
            }
            value.week = data.get();
            return ScheduleItem.CYCLES * 4 + 1;
        }

        @Override
        public Schedule clone() {
            Schedule copy = (Schedule) super.clone();
            copy.value = (ScheduleItem) value.clone();
            return copy;
        }
    }

    /**
     * Line 30 schedule: for each cycle start hour, start minute, stop hour, stop minute (a byte
     * each), then the working days and the border cut days.
     */
    public static class ScheduleL30 extends Schedule {
        public ScheduleL30(int configVersion, String name) {
            super(configVersion, name);
        }

        @Override
        public byte[] toRaw() {
            ByteBuffer buffer = ByteBuffer.allocate(ScheduleItem.CYCLES * 4 + 2);
            for (int i = 0; i < ScheduleItem.CYCLES; i++) {
                buffer.put((byte) value.start[i].hour).put((byte) value.start[i].minute);
                buffer.put((byte) value.stop[i].hour).put((byte) value.stop[i].minute);
            }
            return buffer.put(value.week).put(value.cleanMask).array();
        }

        @Override
        public int fromRaw(ByteBuffer data) {
            value = new ScheduleItem();
            for (int i = 0; i < ScheduleItem.CYCLES; i++) {
                value.start[i].hour = data.get();
                value.start[i].minute = data.get();
                value.stop[i].hour = data.get();
                value.stop[i].minute = data.get();
            }
            value.week = data.get();
            value.cleanMask = data.get();
            return ScheduleItem.CYCLES * 4 + 2;
        }
    }

    /**
     * A protocol struct, on the robot as its encoding and in the database as the hex text of it.
     */
    public static class StructItem<T extends ProtocolObj> extends ConfigItem<T> {
        public interface Builder<T> {
            T build(byte[] bytes) throws Exception;
        }

        private final Builder<T> builder;

        public StructItem(int configVersion, String name, Builder<T> builder) {
            super(configVersion, name);
            this.builder = builder;
        }

        @Override
        public String toHuman(String formatString, int index) { return valueToText(); }

        @Override
        protected String valueToText() {
            StringBuilder sb = new StringBuilder();
            for (byte b : value.encode())
                sb.append(String.format("%02X", b));
            return sb.toString();
        }

        @Override
        protected T valueFromText(String text) {
            byte[] bytes = new byte[text.length() / 2];
            for (int i = 0; i < bytes.length; i++)
                bytes[i] = (byte) Integer.parseInt(text.substring(i * 2, i * 2 + 2), 16);
            return build(bytes);
        }

        private T build(byte[] bytes) {
            try {
                return builder.build(bytes);
            } catch (Exception e) {
                throw new IllegalArgumentException(e);
            }
        }

        @Override
        public byte[] toRaw() { return value.encode(); }

        @Override
        public int fromRaw(ByteBuffer data) {
            byte[] bytes = new byte[value.encode().length];
            data.get(bytes);
            value = build(bytes);
            return bytes.length;
        }
    }
}
