/*
 * An Am2000Board whose program id is forced to 0x62 after the parent constructor, replacing the
 * header's value; while no header is set, getProgramId returns 0x62.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.board;

import it.valsavik.ambrogiolibrary.programmers.memory.h8.H8Header;

public class Am2000Config extends Am2000Board {

    public Am2000Config() { this("config", new H8Header(null), 0x80, null, 0, 0); }

    public Am2000Config(String name, H8Header header, int bootId, byte[] serial, int hwRevision, int revision)
    {
        super(name, header, bootId, serial, hwRevision, revision);
        mProgramId = 0x62;
    }
}
