/*
 * Adds firmware updating to robot detection. updateRobotWith checks the battery of an Am2000
 * motherboard, records which firmware is used, loads its Firmware_DAO from the profile database,
 * configures the detected robot for it and stores the robot's update runnable, which execute then
 * starts. Update outcomes come back through OnUpdateListener and database results through
 * DbTaskListener. Update notices use the same deliver-or-queue pattern as detection notices.
 * Subclasses must override onUpdateCompleted, onDataError and onDataSuccess, because these throw
 * here.
 */
package it.valsavik.ambrogiolibrary.robots.controllers;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.database.Firmware_DAO;
import it.valsavik.ambrogiolibrary.database.task.DbTaskListener;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileDbHelper;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileQueryHelper;
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager;
import it.valsavik.ambrogiolibrary.robots.GarageCursorManager;
import it.valsavik.ambrogiolibrary.robots.RobotFactoryHelper;
import it.valsavik.ambrogiolibrary.robots.interfaces.UpdateViewPresenter;
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.BaseRobot;
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am2000Board;
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.OnUpdateListener;

public abstract class UpgradableRobotController<T extends UpdateViewPresenter> extends RobotController <T> implements OnUpdateListener, DbTaskListener {

    public UpgradableRobotController() {
    }

    public UpgradableRobotController(T presenter, Client client, GarageCursorManager garageManager) {
        super(presenter, client, garageManager);
    }

    public UpgradableRobotController(T presenter, Client client, GarageCursorManager garageManager, FirmwareManager f) {
        super(presenter, client, garageManager, f);
    }

    public UpgradableRobotController(T presenter, Client client, GarageCursorManager garageManager, FirmwareManager f, ProfileDbHelper profileHelper) {
        super(presenter, client, garageManager, f, profileHelper);
    }

    public UpgradableRobotController(T presenter, Client client, GarageCursorManager garageManager, FirmwareManager f, ProfileDbHelper profileHelper, String currentBtAddress) {
        super(presenter, client, garageManager, f, profileHelper, currentBtAddress);
    }

    /**
     * Needs a robot from detectMower: past the battery check, mLastSeenRobot is dereferenced
     * without a null check. On low battery it returns before anything is recorded or a runnable is
     * set.
     */
    protected void updateRobotWith(String dappVersionSerial, int firmProgId) {
        BaseBoard board = (mLastSeenRobot != null) ? mLastSeenRobot.getMotherboard() : null;
        if ( (board != null && board instanceof  Am2000Board) && ((Am2000Board) board).hasBatteryLow()) {
            robotBatteryLow();
            return;
        }
        mLastFirmwareUsed = dappVersionSerial;
        mLastFirmwareProgramIdUsed = firmProgId;
        Firmware_DAO firmware = ProfileQueryHelper.getFirmware(mProfileHelper, mLastFirmwareProgramIdUsed, mLastFirmwareUsed);
        // A virgin robot is first configured for the firmware's program id, so later configuration
        // uses that id instead of the id it was detected with.
        if (mLastSeenRobot.isVirgin()) {
            RobotFactoryHelper.configureWithProgramId(firmProgId, mLastSeenRobot, mClient, mFirmwareManager);
        }
        // If configuring throws, setRunnable is skipped, mRunnable keeps its earlier value, and
        // the presenter gets a detect error instead of an update failure.
        try {
            RobotFactoryHelper.configureForFirmware(mClient, firmProgId, mLastSeenRobot, firmware, 0);
            setRunnable(mLastSeenRobot.updateRunnable(this, firmware, mLastFirmwareProgramIdUsed));
        } catch (Exception e) {
            e.printStackTrace();
            notifyDetectError();
        }
    }

    /**
     * Same pattern as the detection notices: call the presenter now or replace the pending action.
     */
    protected void notifyUpdateStarted() {
        if (mView != null) {
            mView.onRobotUpdateStarted();
        } else {
            mPendingAction = () -> mView.onRobotUpdateStarted();
        }
    }

    /**
     * The version, description, program id and name are captured in the lambda, so a queued notice
     * carries the values from the time of the call.
     */
    protected void notifyUpdateDone(String version, String desc, int progId, String name) {
        if (mView != null) {
            mView.onRobotUpdateDone(version, desc, progId, name);
        } else {
            mPendingAction = () -> mView.onRobotUpdateDone(version, desc, progId, name);
        }
    }

    protected void notifyUpdateFailed() {
        if (mView != null)
            mView.onRobotUpdateFailed();
        else
            mPendingAction = () -> mView.onRobotUpdateFailed();
    }

    protected void robotBatteryLow() {
        if (mView != null)
            mView.onRobotBatteryLow();
        else
            mPendingAction = () -> mView.onRobotBatteryLow();
    }

    /**
     * Throws until a subclass overrides it.
     */
    @Override
    public void onUpdateCompleted(BaseRobot robot) {
        throw new IllegalStateException("This Method must be implemented yet!");
    }

    /**
     * Forwards the failure as a presenter notice, queued if no presenter is attached.
     */
    @Override
    public void onUpdateFailed() {
        notifyUpdateFailed();
    }

    /**
     * Both DbTaskListener callbacks throw here and must be overridden before any database task
     * reports back.
     */
    @Override
    public void onDataError(String errorMsg) {
        throw new IllegalStateException("This Method must be implemented yet!");
    }

    @Override
    public void onDataSuccess(String version, String description, int programId, String name) {
        throw new IllegalStateException("This Method must be implemented yet!");
    }
}
