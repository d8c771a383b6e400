/*
 * Describes the encmagdual board, with default program id 0xCA and boot id 0xC9; it fills the
 * BaseBoard fields directly and starts with mUpdated false.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.board;

public class Am2000EncMagDual extends BaseBoard{

    public Am2000EncMagDual(){this("encmagdual", 0xCA, 0xC9, null, 0);}

    public Am2000EncMagDual(String type, int programId, int bootId, byte[] serial, int revision)
    {
        mType = type;
        mProgramId = programId;
        mBootId = bootId;
        mSerial = new BoardSerial(serial);
        mRevision = revision;
        mUpdated = false;
    }

}
