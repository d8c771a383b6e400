package com.zaldetec.valdalor.commons.definitions.protocols.diy.structs;

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj;

/**
 * Settings structs of the DIY robots' configuration.
 */
public class Settings {
    /** A secondary area: its distance along the wire in meters, its share of the work (per mille) and direction. */
    public static class Area extends ProtocolObj {
        public Short metersArg = 0;
        public Byte percentageArg = 0;
        public Byte directionArg = 0;

        public Area() {
        }

        public Area(int meters, byte percentage, byte direction) {
            metersArg = (short) meters;
            percentageArg = percentage;
            directionArg = direction;
        }

        public Area(byte[] bytes) {
            decode(bytes);
        }
    }

    /** Two work cycles a day (start and stop time each) and the week days to work and to cut the border. */
    public static class Schedule extends ProtocolObj {
        private static final int CYCLES = 2;

        public ProtocolArray<TimeType> startArg = new ProtocolArray<>(CYCLES, TimeType.class);
        public ProtocolArray<TimeType> stopArg = new ProtocolArray<>(CYCLES, TimeType.class);
        public Byte workWeekMaskArg = 0;
        public Byte borderCutWeekMaskArg = 0;

        public Schedule() throws InstantiationException, IllegalAccessException {
        }

        public Schedule(byte[] bytes) throws InstantiationException, IllegalAccessException {
            decode(bytes);
        }
    }
}
