/*
 * Defines robot commands; Setdatetime passes Command code 0x2a, a one-byte ok field and a
 * four-byte boxed Integer datetime field.
 */
package it.valsavik.ambrogiocore.library.communication.protocol.protocols;

import com.google.common.collect.ImmutableMap;

import it.valsavik.ambrogiocore.library.communication.protocol.Command;

public class Robot {

    public static class Setdatetime extends Command {
        public Setdatetime(){
            super(
                    (byte)0x2a,
                    ImmutableMap.of("ok", (byte)0),
                    ImmutableMap.of("datetime", (int)0)
            );
        }
    }
}
