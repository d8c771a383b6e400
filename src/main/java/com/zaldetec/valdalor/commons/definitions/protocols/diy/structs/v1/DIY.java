package com.zaldetec.valdalor.commons.definitions.protocols.diy.structs.v1;

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj;
import com.zaldetec.valdalor.commons.definitions.protocols.diy.structs.Settings;

/**
 * The DIY robots' configuration, version 1: 152 bytes read and written in blocks through RemoteDIY.
 */
public class DIY {
    private static final int AREAS = 2;

    /**
     * The schedule, the two secondary areas, the automatic work mode and rain sensor switches; the rest of the
     * configuration is kept as it was read (reservedArg).
     */
    public static class DIYConfig extends ProtocolObj {
        public Settings.Schedule scheduleArg = new Settings.Schedule();
        public ProtocolArray<Settings.Area> areasArg = new ProtocolArray<>(AREAS, Settings.Area.class);
        public Byte workmode_autoArg = 0;
        public Byte disable_rain_sensorArg = 0;
        public byte[] reservedArg;

        /** From the configuration bytes, or a zeroed configuration when there are none. */
        public DIYConfig(byte[] data) throws InstantiationException, IllegalAccessException {
            this(data, 152);
        }

        protected DIYConfig(byte[] data, int size) throws InstantiationException, IllegalAccessException {
            reservedArg = new byte[size - 24];
            if (data != null) decode(data);
        }
    }
}
