/*
 * Drives the robot report flow: it checks the garage, runs robot detection and reacts to the
 * detected boards by asking for user data, announcing a new or mismatched robot, or starting the
 * report. The inherited mStatus marks the stage: 1 while the report detection runs, 2 once user
 * data is needed, -1 to ignore detections. When no view is attached, each notification is stored
 * in mPendingAction as a lambda that later calls mView, and only the latest one is kept. Saving
 * goes through the garage manager, which answers through the DbTaskListener callbacks.
 */
package it.valsavik.ambrogiolibrary.robots.controllers;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.database.model.Robot_DAO;
import it.valsavik.ambrogiolibrary.database.task.DbTaskListener;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileDbHelper;
import it.valsavik.ambrogiolibrary.programmers.ProgramID;
import it.valsavik.ambrogiolibrary.robots.GarageCursorManager;
import it.valsavik.ambrogiolibrary.robots.interfaces.ReportViewPresenter;
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;

import java.util.List;

public class ReportController extends RobotController<ReportViewPresenter>
        implements DbTaskListener {

    /**
     * Passed with the report data when saving; set by a constructor or by setAutocheck.
     */
    private boolean mAutocheck;

    public ReportController() {
    }

    public ReportController(ReportViewPresenter view, Client client, GarageCursorManager garageManager) {
        super(view, client, garageManager);
        mStatus = 0;
    }

    public ReportController(ReportViewPresenter view, Client client, GarageCursorManager garageManager, ProfileDbHelper profileDbHelper) {
        super(view, client, garageManager);
        setProfileDbHelper(profileDbHelper);
    }

    public ReportController(ReportViewPresenter view, Client client, GarageCursorManager garageManager, ProfileDbHelper profileDbHelper, String btAddress) {
        this(view, client, garageManager, profileDbHelper);
        setCurrentBtAddress(btAddress);
    }

    public ReportController(ReportViewPresenter view, Client client, GarageCursorManager garageManager, ProfileDbHelper profileDbHelper, String btAddress, boolean autocheck) {
        this(view, client, garageManager, profileDbHelper, btAddress);
        mAutocheck = autocheck;
    }

    public void saveReportUserData(String reportFilePath, String notes) {
        // The last seen robot and boards from detection are saved with the path and notes;
        // onDataSuccess or onDataError follows.
        mGarageManager.saveReportData(reportFilePath, notes, mAutocheck, mLastSeenRobot, mLastDetectedBoards, this);
    }

    public void setAutocheck(boolean autocheck) {
        mAutocheck = autocheck;
    }

    public boolean isAutocheck() {
        return mAutocheck;
    }

    @Override
    public void onDetectCompleted(List<? extends BaseBoard> detectData) {
        super.onDetectCompleted(detectData);
        // Virgin robots with a Robot 4000 program id stop here, before the status check, so this
        // notice appears even when detections are ignored. The program id is cast to byte, keeping
        // only its low 8 bits.
        if (ProgramID.contain(ProgramID.ROBOT4000_IDS, (byte) mLastSeenRobot.getProgramId()) &&
                mLastSeenRobot.isVirgin()) {
            notifyRobot4000Virgin();
            return;
        }
        if (mStatus == -1) {
            return;
        }
        mLastDetectedBoards = detectData;
        // Status 1 means this detection was started by startReportOrAutocheck, so its boards are
        // the report data and the user is asked for notes next.
        if (mStatus == 1) {
            notifyNeedUserData();
            mStatus = 2;
        } else if (!mGarageManager.findRobot(mLastSeenRobot.getMotherboardSerial())) {
            notifyNewRobot();
        } else {
            Robot_DAO currentRobot = mGarageManager.getCurrentRobot();
            // The selected garage robot differs from the connected one: the user is warned and the
            // selection switches to the connected robot, without starting a report.
            if (currentRobot != null && !currentRobot.getBoardSerial().contentEquals(mLastSeenRobot.getMotherboardSerial())) {
                notifyRobotMismatch();
                mGarageManager.setCurrentRobot(mLastSeenRobot.getMotherboardSerial());
            } else if (currentRobot != null) {
                // If the motherboard check fails, nothing is started or reported.
                if (isSameMotherboard(currentRobot)) {
                    startReportOrAutocheck();
                    execute();
                }
            }
            // With no robot selected, the connected one is selected and the report starts, then
            // the garage selection is announced.
            if (currentRobot == null) {
                mGarageManager.setCurrentRobot(mLastSeenRobot.getMotherboardSerial());
                startReportOrAutocheck();
                notifyGarageSelection();
            }
        }
    }

    @Override
    public void onDetectUnsupportedBoard() {

    }

    @Override
    public void onDetectBoardStart(BaseBoard boardName) {
        if (mView != null) {
            mView.onRobotBoard(boardName);
        }
    }

    private void notifyNeedUserData() {
        if (mView != null) {
            mView.onReportNeedsUserData();
        } else {
            // The lambda reads mView when it runs, so a view must be attached by then.
            mPendingAction = () -> mView.onReportNeedsUserData();
        }
    }

    private void notifyReportStarted() {
        if (mView != null) {
            mView.onReportStart();
        } else {
            mPendingAction = () -> mView.onReportStart();
        }
    }

    /**
     * L50 program ids skip a second detection and go straight to user data with status 2. Other
     * robots clear the previous boards, enable reporting and set status 1; if the robot gives no
     * detect runnable, a detect error is reported instead of the report start.
     */
    public void startReportOrAutocheck() {
        if (ProgramID.contain(ProgramID.L50_ids, (byte) mLastSeenRobot.getProgramId())) {
            notifyNeedUserData();
            mStatus = 2;
        } else {
            mLastDetectedBoards = null;
            mLastSeenRobot.enableReport(true);
            mStatus = 1;
            mRunnable = mLastSeenRobot.detectRunnable();
            if (mRunnable != null) {
                notifyReportStarted();
            } else {
                notifyDetectError();
            }
        }
    }

    @Override
    public void onDataSuccess(final String reportUri, final String serial,
                              final int programId, final String isAutocheck) {
        if (mView != null) {
            mView.onRobotReportCompleted(reportUri, serial, programId, isAutocheck);
        } else {
            mPendingAction = () -> mView.onRobotReportCompleted(reportUri, serial, programId, isAutocheck);
        }
    }

    @Override
    public void onDataError(final String isAutoCheck) {
        if (mView != null) {
            mView.onRobotReporFailed(isAutoCheck);
        } else {
            mPendingAction = () -> mView.onRobotReporFailed(isAutoCheck);
        }
    }

    @Override
    protected void inquiryRobot() {
        // With an empty garage no inquiry is made and the view is told the garage is empty.
        if (mGarageManager.getRobotCount() == 0) {
            if (mView != null) {
                mView.onReportEmptyGarage();
            } else {
                mPendingAction = () -> mView.onReportEmptyGarage();
            }
        } else {
            try {
                super.inquiryRobot();
                // Checked after the inquiry, against the robot it found; the view is warned but
                // the flow continues.
                if (ProgramID.contain(ProgramID.AUTOCHECK_NOT_SUPPORTED, (byte) mLastSeenRobot.getProgramId())) {
                    if (mView != null) {
                        mView.onReportAutocheckNotSupported();
                    } else {
                        mPendingAction = () -> mView.onReportAutocheckNotSupported();
                    }
                }
            } catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
                notifyDetectError();
            }
        }
    }
}
