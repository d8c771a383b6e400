/*
 * Restores a saved configuration onto a detected robot and then rewrites its main firmware. Each
 * detection is checked against the garage, and only a robot with the same motherboard and program
 * id can pass the battery and program id checks, after which readyForRestore sets status 1. The
 * caller supplies the bytes and config version and then calls restore. A restore that succeeds or
 * fails both lead to update, which forces a main firmware write, and onUpdateCompleted picks how
 * to save the result from mStatus: 2 after success, -1 after an error.
 */
package it.valsavik.ambrogiolibrary.robots.controllers;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.database.Firmware_DAO;
import it.valsavik.ambrogiolibrary.database.model.Robot_DAO;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileDbHelper;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileQueryHelper;
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager;
import it.valsavik.ambrogiolibrary.programmers.ProgramID;
import it.valsavik.ambrogiolibrary.robots.GarageCursorManager;
import it.valsavik.ambrogiolibrary.robots.interfaces.RestoreConfigurationViewPresenter;
import it.valsavik.ambrogiolibrary.robots.modelli.Am2000BaseModel;
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.BaseRobot;
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am2000Board;
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.OnConfigurationRestoreListener;
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.OnUpdateListener;

import java.util.List;

public class RestoreConfigurationController extends UpgradableRobotController<RestoreConfigurationViewPresenter> implements OnUpdateListener, OnConfigurationRestoreListener {

    private boolean mUpdating;
    /**
     * Passed with mBytes to restoreConfiguration; both must be set before restore is called.
     */
    private int mConfigVersion;
    private int mConfigProgramId;
    /**
     * Configuration payload stored by setBytes exactly as the array given, without a copy.
     */
    byte[] mBytes;

    public RestoreConfigurationController() {
    }

    public RestoreConfigurationController(RestoreConfigurationViewPresenter view, Client client, GarageCursorManager garageCursorManager, FirmwareManager firmwareManager) {
        super(view, client, garageCursorManager, firmwareManager);
    }

    public RestoreConfigurationController(RestoreConfigurationViewPresenter view, Client client, GarageCursorManager garageCursorManager, FirmwareManager firmwareManager, ProfileDbHelper dbHelper) {
        super(view, client, garageCursorManager, firmwareManager, dbHelper);
    }

    public RestoreConfigurationController(RestoreConfigurationViewPresenter view, Client client, GarageCursorManager garageCursorManager, FirmwareManager firmwareManager, ProfileDbHelper dbHelper, String mCurrentBtAddress) {
        super(view, client, garageCursorManager, firmwareManager, dbHelper, mCurrentBtAddress);
    }

    public void setBytes(byte[] bytes) {
        this.mBytes = bytes;
    }

    public int getConfigVersion() {
        return mConfigVersion;
    }

    public void setConfigVersion(int configVersion) {
        this.mConfigVersion = configVersion;
    }

    public int getConfigProgramId() {
        return mConfigProgramId;
    }

    public void setConfigProgramId(int configProgramId) {
        this.mConfigProgramId = configProgramId;
    }

    public boolean isUpdating() {
        return mUpdating;
    }

    /* DETECT ACTIONS */

    @Override
    public void onDetectCompleted(List<? extends BaseBoard> boards) {
        super.onDetectCompleted(boards);
        // Status -1, set by an unsupported, wrong-program-id or failed restore, makes further
        // detections do nothing.
        if (mStatus == -1)
            return;

        mLastDetectedBoards = boards;

        if (mStatus == 1) {
            // A detection while ready to restore only moves the status to 2.
            mStatus = 2;
        } else if (!mGarageManager.findRobot(mLastSeenRobot.getMotherboardSerial())) {
            // controllo che il robot sia già stato agganciato ad un veicolo. Se non trovo nessun
            // robot registrato procedo.
            notifyNewRobot();
        } else {
            // Verifico di avere il robot attualmente selezionato e che sia della stessa
            // motherboard individuata

            Robot_DAO currentRobot = mGarageManager.getCurrentRobot();
            // When the serials differ, the current robot is switched and the view is told of the
            // mismatch.
            if (currentRobot != null && !currentRobot.getBoardSerial().contentEquals(mLastSeenRobot.getMotherboardSerial())) {
                mGarageManager.setCurrentRobot(mLastSeenRobot.getMotherboardSerial());
                notifyRobotMismatch();
            } else if (currentRobot != null && isSameMotherboard(currentRobot) && isSameProgramId(currentRobot)) {

                // Stays false for any board that is not an Am2000Board, so only that board type
                // gets a battery check.
                boolean batteryLow = false;

                BaseBoard motherboard = null;
                if (mLastSeenRobot != null)
                    motherboard = mLastSeenRobot.getMotherboard();

                if (motherboard != null && motherboard instanceof Am2000Board) {
                    Am2000Board controlBoard = (Am2000Board) motherboard;
                    batteryLow = controlBoard.hasBatteryLow();
                }

                if (batteryLow) {
                    // Returns before any readiness decision, leaving mStatus unchanged.
                    robotBatteryLow();
                    return;
                }

                // The cast keeps only the low 8 bits, so a program id of 0x1F5 is looked up in
                // L200_ids as 0xF5.
                if (ProgramID.contain(ProgramID.L200_ids, (byte) mLastSeenRobot.getProgramId()))
                    readyForRestore();
                else
                    restoreNotSupported();
            } else if (currentRobot != null && isSameMotherboard(currentRobot))
                notifyConfigurationProgramIdMismatch();

            if (currentRobot == null) {
                mGarageManager.setCurrentRobot(mLastSeenRobot.getMotherboardSerial());
                notifyGarageSelection();
            }
        }
    }


    /* RESTORE ACTIONS */
    public void readyForRestore() {
        mStatus = 1;

        if (mView != null)
            mView.onReadyToRestore();
        else
            mPendingAction = () -> mView.onReadyToRestore();
    }

    public void restoreNotSupported() {
        // Status -1 makes later detections return at once.
        mStatus = -1;

        if (mView != null)
            mView.onConfigurationRestoreNotSupported();
        else
            mPendingAction = () -> mView.onConfigurationRestoreNotSupported();
    }

    public void restore() {
        // The last seen robot must be an Am2000BaseModel, or the cast throws ClassCastException;
        // setBytes and setConfigVersion must be called first.
        mRunnable = ((Am2000BaseModel) mLastSeenRobot).restoreConfiguration(mConfigVersion, mBytes, this);
        execute();
    }

    @Override
    public void onConfigurationRestored() {
        notifyConfigurationRestored();
        // Runs with status 2, which onUpdateCompleted reads as a successful restore.
        update();

    }

    private void update() {
        // The firmware is looked up through the ProfileDbHelper singleton, keyed by the detected
        // robot's program id.
        Firmware_DAO firmware = ProfileQueryHelper.getMainFirmware(ProfileDbHelper.getInstance(), mLastSeenRobot.getProgramId());

        // Resetting the revision forces the main firmware to be rewritten
        mLastSeenRobot.getMotherboard().setRevision(0x00);

        // The runnable reports back to this controller through the OnUpdateListener callbacks.
        mRunnable = mLastSeenRobot.updateRunnable(this, firmware, 0);
        notifyUpdateStarted();
        startWorker();
    }


    @Override
    public void onConfigurationError() {
        notifyConfigurationError();
        // A failed restore still rewrites the firmware; status -1 set just before makes
        // onUpdateCompleted save only the firmware update.
        update();

    }

    @Override
    public void onUpdateConfigNotSupported() {

    }

    private void notifyConfigurationRestored() {
        // Status 2 is what later selects saveConfigurationRestored in onUpdateCompleted.
        mStatus = 2;

        if (mView != null)
            mView.onConfigurationRestored();
        else
            mPendingAction = () -> mView.onConfigurationRestored();
    }

    private void notifyConfigurationError() {
        mStatus = -1;

        if (mView != null)
            mView.onConfigurationError();
        else
            mPendingAction = () -> mView.onConfigurationError();
    }

    private void notifyConfigurationProgramIdMismatch() {
        mStatus = -1;

        if (mView != null)
            mView.onConfigurationWrongProgramId();
        else
            mPendingAction = () -> mView.onConfigurationWrongProgramId();
    }


    @Override
    public void onDetectBoardStart(BaseBoard motherboard) {
        if (mView != null)
            mView.onRobotBoard(motherboard);
    }

    @Override
    public void onUpdateCompleted(BaseRobot robot) {
        // The restore is saved in the garage whether or not the update reported errors; after a
        // restore error (status -1) only the rewritten firmware is saved.
        if (mStatus == -1)
            mGarageManager.robotUpdateCompleted(this, mLastSeenRobot, mCurrentBtAddress);
        else
            mGarageManager.saveConfigurationRestored(this, mLastSeenRobot, mCurrentBtAddress);
    }

    @Override
    public void onUpdateCompletedWithErrors(BaseRobot robot) {
        // An update that ends with errors is saved exactly like a clean one.
        onUpdateCompleted(robot);
    }

    @Override
    public void onDataError(String key) {
        // Results of the garage save are reported as the outcome of the update, not of the
        // restore.
        this.notifyUpdateFailed();
    }

    @Override
    public void onDataSuccess(String tableName, String key, int keyType, String data) {
        this.notifyUpdateDone(tableName, key, keyType, data);
    }
}
