package com.zaldetec.valdalor.commons.definitions.protocols.diy.structs;

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj;

/**
 * A time of day as the DIY robots store it: hour, minute, second, one byte each.
 */
public class TimeType extends ProtocolObj {
    public Byte hourArg = 0;
    public Byte minArg = 0;
    public Byte secArg = 0;

    public TimeType() {
    }

    public TimeType(int hour, int min, int sec) {
        hourArg = (byte) hour;
        minArg = (byte) min;
        secArg = (byte) sec;
    }
}
