/*
 * Drives a motherboard reset for a detected robot: after each board detection it decides whether
 * to start the reset at once, report a mismatch, ask for a garage selection or report the reset as
 * unavailable. The decision depends on the garage lookup, the robot's worked flag and
 * mIgnoreProgramId. setupController builds the runnable from the last seen robot and execute runs
 * it, while the reset and data listener callbacks carry completion and failure back to the view.
 * mStatus is shared state: 1 once a runnable is prepared, 2 on the next detection, and -1 stops
 * all detection handling.
 */
package it.valsavik.ambrogiolibrary.robots.controllers;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.database.model.Robot_DAO;
import it.valsavik.ambrogiolibrary.database.task.DbTaskListener;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileDbHelper;
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager;
import it.valsavik.ambrogiolibrary.robots.GarageCursorManager;
import it.valsavik.ambrogiolibrary.robots.interfaces.ResetMotherboardViewPresenter;
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.BaseRobot;
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.OnDetectListener;
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.OnResetBoardActionListener;

import java.util.List;

public class ResetMotherboardController extends RobotController<ResetMotherboardViewPresenter> implements DbTaskListener, OnResetBoardActionListener {

    /**
     * When true, a robot whose hasWorked is true is handled like one that has not worked, so the
     * reset goes ahead instead of being reported as a new robot or as unavailable.
     */
    private boolean mIgnoreProgramId;

    public ResetMotherboardController() {
    }

    public ResetMotherboardController(boolean ignoreProgramId) {
        mIgnoreProgramId = ignoreProgramId;
    }

    public ResetMotherboardController(ResetMotherboardViewPresenter view, Client client, GarageCursorManager garageCursorManager, FirmwareManager firmwareManager) {
        super(view, client, garageCursorManager, firmwareManager);
        // Starts at 0, the state in which a detection is handled as first contact rather than as
        // the pass after setupController.
        mStatus = 0;
    }

    public ResetMotherboardController(ResetMotherboardViewPresenter view, Client client, GarageCursorManager garageCursorManager, FirmwareManager firmwareManager, ProfileDbHelper dbHelper) {
        super(view, client, garageCursorManager, firmwareManager, dbHelper);
    }

    public ResetMotherboardController(ResetMotherboardViewPresenter view, Client client, GarageCursorManager garageCursorManager, FirmwareManager firmwareManager, ProfileDbHelper dbHelper, String mCurrentBtAddress) {
        super(view, client, garageCursorManager, firmwareManager, dbHelper, mCurrentBtAddress);
    }

    /**
     * Each notify helper calls the view now, or with no view stores a lambda in mPendingAction;
     * the lambda reads mView when it runs, and a later notification overwrites an earlier stored
     * one.
     */
    private void notifyReadyForReset() {
        if (mView != null)
            mView.onResetMotherboardReady();
        else
            mPendingAction = () -> mView.onResetMotherboardReady();
    }

    private void notifyResetStarted() {
        if (mView != null)
            mView.onResetMotherboardStart();
        else
            mPendingAction = () -> mView.onResetMotherboardStart();
    }

    private void notifyResetDone() {
        if (mView != null)
            mView.onResetMotherboardDone();
        else
            mPendingAction = () -> mView.onResetMotherboardDone();
    }

    private void notifyResetFailed() {
        if (mView != null)
            mView.onResetMotherboardFailed();
        else
            mPendingAction = () -> mView.onResetMotherboardFailed();
    }

    private void notifyResetNotAvailable() {
        if (mView != null)
            mView.onResetMotherboardUnavailable();
        else
            mPendingAction = () -> mView.onResetMotherboardUnavailable();
    }


    @Override
    public void onDetectCompleted(List<? extends BaseBoard> boards) {
        super.onDetectCompleted(boards);
        // Status -1 discards the detection entirely, without even storing the boards.
        if (mStatus == -1)
            return;
        mLastDetectedBoards = boards;

        if (mStatus == 1) {
            // A detection after setupController has prepared the reset only moves the status to 2
            // and sends nothing to the view.
            mStatus = 2;
        } else if (!mGarageManager.findRobot(mLastSeenRobot.getMotherboardSerial())) {
            // controllo che il robot sia già stato agganciato ad un veicolo. Se non trovo nessun
            // robot registrato procedo.

            if (mLastSeenRobot.hasWorked() && !mIgnoreProgramId)
                notifyNewRobot();
            else {
                // For an unregistered robot the reset starts at once; execute is skipped when
                // setupController found no runnable and has already reported it unavailable.
                setupController();
                if (mRunnable != null)
                    execute();
            }
        } else {
            // Verifico di avere il robot attualmente selezionato e che sia della stessa
            // motherboard individuata
            Robot_DAO currentRobot = mGarageManager.getCurrentRobot();
            if (currentRobot != null) {
                // When this check applies, the serial comparison below is skipped.
                if (mLastSeenRobot.hasWorked() && !mIgnoreProgramId)
                    notifyResetNotAvailable();
                else if (!currentRobot.getBoardSerial().contentEquals(mLastSeenRobot.getMotherboardSerial())) {
                    // The garage selection is switched to the detected serial before the mismatch
                    // is reported.
                    mGarageManager.setCurrentRobot(mLastSeenRobot.getMotherboardSerial());
                    notifyRobotMismatch();
                } else if (isSameMotherboard(currentRobot))
                    notifyReadyForReset();
            }

            // Effectively the else branch of the block above, since currentRobot is not
            // reassigned; if the serials match but isSameMotherboard is false, no notification is
            // sent at all.
            if (currentRobot == null) {
                if (mLastSeenRobot.hasWorked() && !mIgnoreProgramId)
                    notifyResetNotAvailable();
                else {
                    mGarageManager.setCurrentRobot(mLastSeenRobot.getMotherboardSerial());
                    notifyGarageSelection();
                }
            }
        }
    }

    @Override
    public void onDetectBoardStart(BaseBoard motherboard) {
        if (mView != null)
            mView.onRobotBoard(motherboard);
    }

    public void setupController() {
        // The status becomes 1 only when a runnable is available. Otherwise the view receives
        // only the unavailable notification.
        mRunnable = mLastSeenRobot.resetMotherboardRunnable(this);
        if (mRunnable == null) {
            notifyResetNotAvailable();
            return;
        }
        notifyResetStarted();
        mStatus = 1;
    }

    public void reset() {
        // Hands the mismatch to the garage manager with this controller as listener, so the
        // outcome returns through onDataSuccess or onDataError.
        mGarageManager.mismatchRobotMotherboard(this);
    }

    @Override
    public void onDataSuccess(String tableName, String key, int keyType, String data) {
        // Same path as an unregistered robot in onDetectCompleted: prepare, then run only if a
        // runnable exists.
        setupController();
        if (mRunnable != null)
            execute();
    }

    @Override
    public void onDataError(String key) {
        // A database error is shown to the view as a failed reset.
        this.notifyResetFailed();
    }

    @Override
    public void onResetMotherboardCompleted(final BaseRobot robot) {
        this.notifyResetDone();
    }

    /**
     * Password reset completion, detection errors and unsupported boards need no handling in this
     * controller.
     */
    @Override
    public void onResetPasswordCompleted(final BaseRobot robot) {

    }

    @Override
    public void onResetFailed(final BaseRobot robot) {
        this.notifyResetFailed();
    }

    @Override
    public void onDetectError(OnDetectListener.BoardError error) {

    }

    @Override
    public void onDetectUnsupportedBoard() {

    }
}
