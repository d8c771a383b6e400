package it.valsavik.ambrogiolibrary.robots.programmers.config.defs;

import com.zaldetec.valdalor.commons.definitions.protocols.diy.structs.Settings;

import java.nio.ByteBuffer;

/**
 * Secondary areas of the AM2000-line robots: the distance from the base along the wire (meters),
 * the share of the working time spent there (percentage, 0..100), the direction along the wire and,
 * where the robot has it, whether it follows the wire back to the area.
 */
public class ConfigsAreaDefs {

    public interface SecondaryAreaItemInterface extends Cloneable {
        int getPercentage();

        void setPercentage(int percentage);

        short getMeters();

        void setMeters(short meters);

        boolean isAnticlockwise();

        void setAnticlockwise(boolean anticlockwise);

        boolean isFollow_wire_to_area();

        void setFollowWire(boolean followWire);

        boolean hasFollowire();

        Object clone();
    }

    /**
     * Line 30 / line 200 area, kept under "Secondary Area N"; on the robot: meters (short),
     * percentage (byte), flags (bit 0 anticlockwise, bit 1 follow wire).
     */
    public static class ConfigAreaL30 extends ConfigDefs.ConfigItem<SecondaryAreaItemInterface> implements SecondaryAreaItemInterface {
        public static final int SIZE = 4;
        short meters;
        int percentage;
        boolean anticlockwise;
        boolean followWire;

        public ConfigAreaL30(int configVersion, int index) {
            super(configVersion, String.format("Secondary Area %d", index));
            value = this;
        }

        public ConfigAreaL30(int configVersion, int index, short meters, int percentage, boolean anticlockwise, boolean followWire) {
            this(configVersion, index);
            this.meters = meters;
            this.percentage = percentage;
            this.anticlockwise = anticlockwise;
            this.followWire = followWire;
        }

        @Override
        public int getPercentage() { return percentage; }

        @Override
        public void setPercentage(int percentage) { this.percentage = percentage; }

        @Override
        public short getMeters() { return meters; }

        @Override
        public void setMeters(short meters) { this.meters = meters; }

        @Override
        public boolean isAnticlockwise() { return anticlockwise; }

        @Override
        public void setAnticlockwise(boolean anticlockwise) { this.anticlockwise = anticlockwise; }

        @Override
        public boolean isFollow_wire_to_area() { return followWire; }

        @Override
        public void setFollowWire(boolean followWire) { this.followWire = followWire; }

        @Override
        public boolean hasFollowire() { return true; }

        @Override
        public String toHuman(String formatString, int index) { return valueToText(); }

        @Override
        protected String valueToText() {
            return meters + ";" + percentage + ";" + anticlockwise + ";" + followWire;
        }

        @Override
        protected SecondaryAreaItemInterface valueFromText(String text) {
            String[] parts = text.split(";");
            meters = Short.parseShort(parts[0]);
            percentage = Integer.parseInt(parts[1]);
            anticlockwise = Boolean.parseBoolean(parts[2]);
            followWire = Boolean.parseBoolean(parts[3]);
            return this;
        }

        @Override
        public byte[] toRaw() {
            int flags = (anticlockwise ? 1 : 0) | (followWire ? 2 : 0);
            return ByteBuffer.allocate(SIZE).putShort(meters).put((byte) percentage).put((byte) flags).array();
        }

        @Override
        public int fromRaw(ByteBuffer data) {
            meters = data.getShort();
            percentage = data.get() & 0xFF;
            int flags = data.get();
            anticlockwise = (flags & 1) != 0;
            followWire = (flags & 2) != 0;
            return SIZE;
        }

        @Override
        public ConfigAreaL30 clone() {
            ConfigAreaL30 copy = (ConfigAreaL30) super.clone();
            copy.value = copy;
            return copy;
        }
    }

    /**
     * A DIY area (Settings.Area) seen as a secondary area; the DIY robots do not follow the wire
     * back to the area.
     */
    public static class ConfigAreaDIY implements SecondaryAreaItemInterface {
        final int configVersion;
        final int index;
        final Settings.Area area;

        public ConfigAreaDIY(int configVersion, int index, Settings.Area area) {
            this.configVersion = configVersion;
            this.index = index;
            this.area = area;
        }

        @Override
        public int getPercentage() { return area.percentageArg & 0xFF; }

        @Override
        public void setPercentage(int percentage) { area.percentageArg = (byte) percentage; }

        @Override
        public short getMeters() { return (short) area.metersArg; }

        @Override
        public void setMeters(short meters) { area.metersArg = meters; }

        @Override
        public boolean isAnticlockwise() { return area.directionArg != 0; }

        @Override
        public void setAnticlockwise(boolean anticlockwise) { area.directionArg = (byte) (anticlockwise ? 1 : 0); }

        @Override
        public boolean isFollow_wire_to_area() { return false; }

        @Override
        public void setFollowWire(boolean followWire) { }

        @Override
        public boolean hasFollowire() { return false; }

        @Override
        public Object clone() {
            return new ConfigAreaDIY(configVersion, index, new Settings.Area(area.metersArg, area.percentageArg, area.directionArg));
        }
    }
}
