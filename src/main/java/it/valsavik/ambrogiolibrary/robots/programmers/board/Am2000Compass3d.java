/*
 * Describes the compass board, with default program id 0x21 and boot id 0x97; it fills the
 * BaseBoard fields directly and starts with mUpdated false.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.board;

public class Am2000Compass3d extends BaseBoard{

    public Am2000Compass3d(){this("compass", 0x21, 0x97, null, 0);}

    public Am2000Compass3d(String type, int programId, int bootId, byte[] serial, int revision)
    {
        mType = type;
        mProgramId = programId;
        mBootId = bootId;
        mSerial = new BoardSerial(serial);
        mRevision = revision;
        mUpdated = false;
    }

}
