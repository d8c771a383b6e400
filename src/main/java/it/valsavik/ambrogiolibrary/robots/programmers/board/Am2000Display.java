/*
 * Describes the display board, with default program id 0x20 and boot id 0x90; it fills the
 * BaseBoard fields directly and starts with mUpdated false.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.board;

public class Am2000Display extends BaseBoard {

    public Am2000Display() {this("display", 0x20, 0x90, null, 0);}

    public Am2000Display(String type, int programId, int bootId, byte[] serial, int revision)
    {
        mType = type;
        mProgramId = programId;
        mBootId = bootId;
        mSerial = new BoardSerial(serial);
        mRevision = revision;
        mUpdated = false;
    }

}
