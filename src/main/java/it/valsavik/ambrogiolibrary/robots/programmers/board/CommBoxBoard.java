/*
 * Communication-box board treated as a motherboard with configuration version 0 and no low-battery
 * state; the default constructor passes program id 0 and boot id 0xCB.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.board;

public class CommBoxBoard extends MotherBoard {
    int programId;

    public CommBoxBoard() {
        this("commbox", 0xCB,null,0 );
    }

    public CommBoxBoard(String type, int bootId, byte[] serial, int revision) {
        super(type, 0, bootId, serial, revision);
    }

    @Override
    public void setProgramId(int programId) {
        mProgramId = programId;
    }

    @Override
    public int getProgramId() {
        return mProgramId;
    }

    @Override
    public int getConfigVersion() {
        return 0;
    }

    @Override
    public boolean hasBatteryLow() {
        return false;
    }

}
