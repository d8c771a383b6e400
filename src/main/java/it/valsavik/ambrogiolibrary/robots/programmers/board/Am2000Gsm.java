/*
 * Describes the gsm board, with default program id 0x27 and boot id 0x9A; it sets the fields
 * directly and starts with mUpdated false.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.board;

public class Am2000Gsm extends BaseBoard {

    public Am2000Gsm() {this("gsm", 0x27, 0x9A, null, 0);}

    public Am2000Gsm(String type, int programId, int bootId, byte[] serial, int revision)
    {
        mType = type;
        mProgramId = programId;
        mBootId = bootId;
        mSerial = new BoardSerial(serial);
        mRevision = revision;
        mUpdated = false;
    }

}
