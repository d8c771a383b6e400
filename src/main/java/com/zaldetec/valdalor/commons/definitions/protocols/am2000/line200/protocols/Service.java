package com.zaldetec.valdalor.commons.definitions.protocols.am2000.line200.protocols;

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj;

/**
 * Service commands of the board. SetDate (year, month, day) has no older code: 0xB3 is assigned
 * here. okRep is 0xFF when set.
 */
public class Service {

    public static class SetDate extends ProtocolObj.ProtocolCommand {
        public Byte yearArg;
        public Byte monthArg;
        public Byte dayArg;
        public Byte okRep = 0;

        public SetDate(Byte year, Byte month, Byte day) {
            super(0xB3);
            yearArg = year;
            monthArg = month;
            dayArg = day;
        }
    }
}
