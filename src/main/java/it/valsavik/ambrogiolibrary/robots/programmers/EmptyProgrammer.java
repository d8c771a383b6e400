/*
 * Probes a connected board to learn which boot loader and program it carries, and offers no
 * firmware programming of its own. autodetect selects service 0x80 on the client, polls, and calls
 * run() when the program id taken from version() is a boot id. It then stores program id and
 * revision in mBoard and enters boot mode through bootMode(). For program id 0 or 0x62 it hands
 * over to an Am2000 programmer. autodetect, bootMode, progress and getBoardData all use mBoard,
 * which only setup assigns. The update, kernel and serial methods return false, null or an empty
 * array, or do nothing.
 */
package it.valsavik.ambrogiolibrary.robots.programmers;

import android.util.Log;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.database.Firmware_DAO;
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager;
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;

public class EmptyProgrammer extends Programmer<Firmware_DAO> {

    BaseBoard mBoard;
    /**
     * Program ids accepted as boot loader ids; isBootId matches them by exact byte equality.
     */
    private final byte[] bootIds = {
      (byte) 0x80,
      (byte) 0xA0,
      (byte) 0xA4,
      (byte) 0xC2
    };

    public EmptyProgrammer(Client client, FirmwareManager firmwareManager) {
        super(client, firmwareManager, null);
    }

    public EmptyProgrammer(Client client, FirmwareManager firmwareManager, ProgrammerListener listener, Firmware_DAO firmware) {
        super(client, firmwareManager, listener, firmware);
    }

    public EmptyProgrammer(Client client, FirmwareManager firmwareManager, ProgrammerListener listener) {
        // Delegates with a null firmware.
        this(client, firmwareManager, listener, null);
    }

    @Override
    protected void setup() {
        mBoard = new BaseBoard();
    }

    @Override
    public boolean autodetect() {
        mClient.setService((byte) 0x80);

        // If poll(5) fails, autodetect returns false without touching mBoard.
        if (poll(5)) {
            // version() is read again after this check, so the id and revision stored below come
            // from the reading taken after run(), if run() was called.
            if (isBootId(getProgramId(version())))
                run();

            int version = version();
            // A program id of 0x80 or a version of 0 leaves the stored program id unchanged and
            // sets revision 0; for example, version 0 gives revision 0.
            if (getProgramId(version) != (byte) 0x80 && version != 0) {
                mBoard.setProgramId(getProgramId(version));
                mBoard.setRevision(getRevision(version));
            } else
                mBoard.setRevision(0);

            Log.d("EmptyProgrammer", "enter in boot");
            if (bootMode()) {
                Log.d("EmptyProgrammer", "entered in boot");
                // Only program id 0 or 0x62 goes on to the Am2000 check; any other id reports
                // success as soon as boot mode is entered.
                if (mBoard.getProgramId() == 0 || mBoard.getProgramId() == 0x62)
                    return specializedAutodetect();
                else
                    return true;
            }
        }

        return false;
    }

    private boolean isBootId(byte programId) {
        for (byte bootId : bootIds) {
            // Each comparison is logged as two hex bytes, boot id first.
            Log.d("EmptyProgrammer: ", String.format("%02X - %02X", bootId, programId));
            if (bootId == programId)
                return true;
        }

        Log.d("EmptyProgrammer", " no boot : %02X");
        return false;
    }

    private boolean specializedAutodetect() {
        // The hand-off needs bootMode to have stored 0x80 as the boot id; any other boot id
        // returns false.
        if (mBoard.getBootId() != (byte) 0x80)
            return false;

        Programmer specialized = new Am2000(mClient, mFirmwareManager, weakListener.get());
        // The specialized programmer's autodetect result becomes this method's result.
        return specialized.autodetect();
    }

    @Override
    public void updateStarted() {

    }

    @Override
    public void updateCompleted(boolean status) {

    }

    @Override
    public byte[] readSerial(int ageAddress) {
        return new byte[0];
    }

    @Override
    public void writeSerial(byte[] serial) {

    }

    @Override
    public boolean bootMode() {
        // Short-circuit order: poll(5) is tried only if reset(5) succeeded.
        if (reset(5) && poll(5)) {
            int version = version();
            if (isBootId(getProgramId(version)))
                mBoard.setBootId(getProgramId(version));

            // Tests the stored boot id, not the fresh reading, so a boot id stored by an earlier
            // call still counts when the new reading is not a boot id.
            return isBootId(mBoard.getBootId());
        } else
            return false;
    }

    @Override
    public String getTargerDevice() {
        return null;
    }

    @Override
    public String getWriteKernel() {
        return null;
    }

    @Override
    public String getEraseKernel() {
        return null;
    }

    @Override
    public boolean loadWriteKernel() {
        return false;
    }

    @Override
    public boolean loadEraseKernel() {
        return false;
    }

    @Override
    public BaseBoard getBoardData() {
        return mBoard;
    }

    @Override
    public void progress(int progress) {
        mBoard.setProgress(progress);
    }

    @Override
    public void setBoard(BaseBoard board) {

    }

    @Override
    public boolean update() {
        return false;
    }

    @Override
    public boolean program() {
        return false;
    }
}
