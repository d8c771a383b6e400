/*
 * Detects the robot reachable through a Client and reports each step to a presenter. detectMower
 * reads the program id through RobotUtils, builds a BaseRobot with RobotFactoryHelper and stores
 * that robot's detect runnable in mRunnable; execute then runs the runnable on a new thread.
 * Detection calls back through OnDetectListener, where boards are checked against the garage and
 * the profile database. Every notify method calls the presenter at once when one is attached;
 * otherwise it stores a lambda in mPendingAction, which getControllerStatus runs later. The client
 * must be connected before detectMower, and detectMower must run before execute.
 */
package it.valsavik.ambrogiolibrary.robots.controllers;

import android.content.Context;

import it.valsavik.ambrogiolibrary.KillableRunnable;
import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.database.model.Robot_DAO;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileDbHelper;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileQueryHelper;
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager;
import it.valsavik.ambrogiolibrary.programmers.ProgramID;
import it.valsavik.ambrogiolibrary.robots.GarageCursorManager;
import it.valsavik.ambrogiolibrary.robots.RobotFactoryHelper;
import it.valsavik.ambrogiolibrary.robots.RobotUtils;
import it.valsavik.ambrogiolibrary.robots.interfaces.RobotViewPresenter;
import it.valsavik.ambrogiolibrary.robots.modelli.Robot4000;
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.BaseRobot;
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.OnDetectListener;
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am4000Board;
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import timber.log.Timber;

public abstract class RobotController <T extends RobotViewPresenter> implements OnDetectListener {

    private static final String TAG = "RobotController";
    /**
     * Source-only int constants for mStatus; in this class only ERROR is ever assigned.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ControllerStatus {
        int IDLE = 0;
        int IN_PROGRESS = 1;
        int DONE = 2;
        int ERROR = -1;
    }
    protected T mView;
    protected KillableRunnable mRunnable;
    protected Client mClient;
    protected BaseRobot mLastSeenRobot;
    protected GarageCursorManager mGarageManager;
    protected ProfileDbHelper mProfileHelper;
    /**
     * Boards from the last detection; destroy sets this back to null.
     */
    protected List<? extends BaseBoard> mLastDetectedBoards;
    public int mStatus;
    protected FirmwareManager mFirmwareManager;
    /**
     * Passed to RobotUtils.getVersionInfo when the program id is read.
     */
    final int MAX_TRY = 5;
    /**
     * Only the latest notification sent while no presenter is attached; each later one overwrites
     * it. The lambda reads mView when it runs, not when it is stored.
     */
    protected Runnable mPendingAction;
    protected String mCurrentBtAddress;
    protected String mLastFirmwareUsed;
    protected int mLastFirmwareProgramIdUsed;


    /**
     * Leaves every field null, so the setters must be called before detectMower or execute.
     */
    public RobotController() {
    }

    /**
     * Presenter, client and garage manager go through setters that throw IllegalArgumentException
     * on null; the firmware manager may be null.
     */
    public RobotController(T presenter, Client client, GarageCursorManager garageManager,
                           FirmwareManager firmwareManager) {
        this();
        setViewPresenter(presenter);
        setClient(client);
        setGarageManager(garageManager);
        mFirmwareManager = firmwareManager;
    }

    public RobotController(T presenter, Client client, GarageCursorManager garageManager) {
        this(presenter, client, garageManager, (FirmwareManager) null);
    }

    /**
     * Passes a null firmware manager; the profile helper must be non-null, or setProfileDbHelper
     * throws.
     */
    public RobotController(T presenter, Client client, GarageCursorManager garageManager, ProfileDbHelper profileHelper) {
        this(presenter, client, garageManager, null, profileHelper);
    }

    public RobotController(T presenter, Client client, GarageCursorManager garageManager, ProfileDbHelper profileHelper,
                           String currentBtAddress) {
        this(presenter, client, garageManager, null, profileHelper, currentBtAddress);
    }

    public RobotController(T presenter, Client client, GarageCursorManager garageManager,
                           FirmwareManager firmwareManager, ProfileDbHelper profileHelper) {
        this(presenter, client, garageManager, firmwareManager);
        setProfileDbHelper(profileHelper);
    }

    public RobotController(T presenter, Client client, GarageCursorManager garageManager,
                           FirmwareManager firmwareManager, ProfileDbHelper profileHelper, String currentBtAddress) {
        this(presenter, client, garageManager, firmwareManager, profileHelper);
        setCurrentBtAddress(currentBtAddress);
    }

    /**
     * Interrupts the worker and then drops it, so execute starts nothing until detectMower or
     * setRunnable supplies a new one.
     */
    public void destroy() {
        mPendingAction = null;
        mLastDetectedBoards = null;
        if (mRunnable != null) {
            mRunnable.interrupt();
            mRunnable = null;
        }
    }

    public void setViewPresenter(T presenter) {
        if (presenter == null)
            throw new IllegalArgumentException("Presenter Cannot be null!!");
        mView = presenter;
    }

    public void attachViewPresenter(T presenter) {
        setViewPresenter(presenter);
    }

    /**
     * Once this runs, notifications are queued in mPendingAction instead of being delivered.
     */
    public void removeViewPresenter() {
        mView = null;
    }

    /**
     * Runs the pending notification, if any, on a new thread and clears it.
     */
    public void getControllerStatus() {
        // The action runs on a fresh thread, so the presenter callback does not run on the
        // caller's thread.
        if (mPendingAction != null) {
            new Thread(mPendingAction).start();
        }
        mPendingAction = null;
    }

    public void setClient(Client client) {
        if (client == null)
            throw new IllegalArgumentException("Client cannot be null!!");
        mClient = client;
    }

    public void setGarageManager(GarageCursorManager manager) {
        if (manager == null)
            throw new IllegalArgumentException("GarageManager cannot be null!!");
        mGarageManager = manager;
    }

    public void setProfileDbHelper(ProfileDbHelper profileDbHelper) {
        if (profileDbHelper == null)
            throw new IllegalArgumentException("ProfileDbHelper cannot be null!!");
        mProfileHelper = profileDbHelper;
    }

    public void setFirmwareManager(Context context) {
        if (context == null)
            throw new IllegalArgumentException("Cannot initialize FirmwareManager with a null context!!!");
    }

    public void setCurrentBtAddress(String address) {
        mCurrentBtAddress = address;
    }

    /**
     * Unlike destroy, this keeps the mRunnable reference and leaves any pending action in place.
     */
    public void abort() {
        if (mRunnable != null) {
            mRunnable.interrupt();
        }
    }

    /**
     * Every notify method follows the same pattern: call the presenter now, or replace the pending
     * action with a call to it.
     */
    protected void notifyNewRobot() {
        if (mView != null)
            mView.onNewRobotFound();
        else
            mPendingAction = () -> mView.onNewRobotFound();
    }

    protected void notifyRobotMismatch() {
        if (mView != null) {
            mView.onRobotMismatch();
        } else
            mPendingAction = () -> mView.onRobotMismatch();
    }

    protected void notifyDetectError() {
        if (mView != null)
            mView.onRobotDetectError();
        else
            mPendingAction = () -> mView.onRobotDetectError();
    }

    protected void notifyUnknownRobot(int programId) {
        if (mView != null)
            mView.onUnknownRobotFound(programId);
        else
            mPendingAction = () -> mView.onUnknownRobotFound(programId);
    }

    protected void notifyDetectStart() {
        if (mView != null) {
            mView.onRobotDetectStart();
        } else {
            mPendingAction = () -> mView.onRobotDetectStart();
        }
    }

    protected void notifyGarageSelection() {
        if (mView != null) {
            mView.onRobotGarageSelection();
        } else {
            mPendingAction = () -> mView.onRobotGarageSelection();
        }
    }

    /**
     * The cast throws ClassCastException unless the last robot's motherboard is an Am4000Board,
     * and it needs mLastSeenRobot to be non-null.
     */
    protected void notifyRobot4000Virgin() {
        Am4000Board am4000 = (Am4000Board) mLastSeenRobot.getMotherboard();
        if (mView != null) {
            mView.onRobot4000Virgin(mLastSeenRobot.getProgramId(), mLastSeenRobot.getMotherboardType());
        } else {
            mPendingAction = () -> mView.onRobot4000Virgin(mLastSeenRobot.getProgramId(), mLastSeenRobot.getMotherboardType());
        }
    }

    /**
     * A null robot means an unknown program id, so the presenter first gets onUnknownRobotFound
     * and then onRobotDetectError. With no presenter attached, the error replaces the queued
     * unknown-robot notice. The detect runnable is only stored here; execute starts it. The
     * IllegalStateException for a disconnected client is not caught and reaches the caller.
     */
    public void detectMower() {
        try {
            inquiryRobot();
            if (mLastSeenRobot == null) {
                notifyDetectError();
                return;
            }
            mRunnable = mLastSeenRobot.detectRunnable();
            if (mRunnable != null) {
                notifyDetectStart();
            }
            else {
                notifyDetectError();
            }

        } catch (IllegalAccessException | InstantiationException | NullPointerException e) {
            e.printStackTrace();
            notifyDetectError();
        }
    }

    protected void inquiryRobot() throws IllegalAccessException, InstantiationException {
        if (mClient.isConnected()) {
            // getVersionInfo is called with the MAX_TRY value, and its program id selects the
            // robot class.
            buildRobotFromProgramId(RobotUtils.INSTANCE.getVersionInfo(mClient, MAX_TRY).getProgramId());
        } else
            throw new IllegalStateException("Client should be connected before using it!!");
    }

    protected void buildRobotFromProgramId(int programId) {
        // When the factory returns null, the presenter is told the program id was unknown, and
        // mLastSeenRobot stays null for detectMower to check.
        mLastSeenRobot = RobotFactoryHelper.create(programId, mClient, this, mFirmwareManager, null);
        if (mLastSeenRobot == null)
            notifyUnknownRobot(programId);
    }

    public BaseRobot getLastRobotSeen() {
        return mLastSeenRobot;
    }

    /**
     * Each call starts another thread on the same runnable, so calling it twice runs that runnable
     * twice.
     */
    protected void startWorker() {
        if (mRunnable != null)
            new Thread(mRunnable).start();
    }

    public void setRunnable(KillableRunnable runnable) {
        mRunnable = runnable;
    }

    /**
     * Exact, case-sensitive comparison of the stored serial with the detected motherboard serial;
     * mLastSeenRobot must be set.
     */
    protected boolean isSameMotherboard(Robot_DAO mower) {
        return mower.getBoardSerial().contentEquals(mLastSeenRobot.getMotherboardSerial());
    }

    protected boolean isSameProgramId(Robot_DAO mower) {
        Timber.tag(TAG).d("isSameProgramId -> %02X - %02X - %s", mower.getProgramId(), mLastSeenRobot.getProgramId(), (mLastSeenRobot.isVirgin()) ? "True" : "False");
        // A virgin board matches any stored program id. For example, stored 0x12 against detected
        // 0x34 gives true if the board is virgin and false otherwise.
        return mower.getProgramId() == mLastSeenRobot.getProgramId() || mLastSeenRobot.isVirgin();
    }

    /**
     * Matches exactly, so "AM2000" or "am2000 " return false; a null type throws
     * NullPointerException.
     */
    protected boolean isMotherboard(String type) {
        String[] mbs = {"am2000", "am3000", "am4000"};
        for (String mb : mbs) {
            if (type.contentEquals(mb))
                return true;
        }
        return false;
    }

    /**
     * First reconfigures the robot from its own program id. The loop then stops at the first
     * motherboard whose program id is not a utility id. Only when the profile database has no
     * mower info for that id does it report an unknown robot and set ERROR. Boards after it are
     * never examined.
     */
    @Override
    public void onDetectCompleted(List<? extends BaseBoard> boards) {
        RobotFactoryHelper.configureWithProgramId((byte) mLastSeenRobot.getProgramId(), mLastSeenRobot, mClient, mFirmwareManager);
        for (BaseBoard board : boards) {
            if (isMotherboard(board.getType())
                    && !ProgramID.contain(ProgramID.UTILITY_IDS, (byte) board.getProgramId())) {
                if (ProfileQueryHelper.getMowerInfo(mProfileHelper, board.getProgramId()) == null) {
                    notifyUnknownRobot(board.getProgramId());
                    mStatus = ControllerStatus.ERROR;
                    break;
                }
                break;
            }
        }
    }

    /**
     * With no presenter attached, board events are dropped, not queued. A motherboard whose serial
     * is not the garage's selected robot for the current Bluetooth address stops the worker and
     * reports a mismatch. An empty garage accepts any board.
     */
    @Override
    public void onDetectBoardStart(BaseBoard board) {
        if (mView != null) {
            String serial = board.getSerial();
            if (isMotherboard(board.getType())
                    && mGarageManager.getRobotCount() > 0
                    && !mGarageManager.isSelectedRobot(mCurrentBtAddress, serial)) {
                mRunnable.interrupt();
                notifyRobotMismatch();
            } else
                mView.onRobotBoard(board);
        }
    }

    /**
     * Every BoardError type leads to the same generic detect-error notice.
     */
    @Override
    public void onDetectError(OnDetectListener.BoardError errorType) {
        notifyDetectError();
    }

    @Override
    public void onDetectUnsupportedBoard() {
        throw new IllegalStateException("This Method must be implemented yet!");
    }

    public void updateRobotData() {
        throw new IllegalStateException("This Method must be implemented yet!");
    }

    public void changeBoard(Robot_DAO board) {
        throw new IllegalStateException("This Method must be implemented yet!");
    }

    public boolean isVirginBoard() {
        return mLastSeenRobot.isVirgin();
    }

    /**
     * For program ids in ROBOT4000_IDS, the robot is cast to Robot4000. It returns false when the
     * board has worked and is not virgin, or when a factory serial is set. For example, a virgin
     * board with an empty factory serial gives true even if it has worked. Other robots qualify
     * only if they are virgin and have never worked.
     */
    public boolean canReplaceMotherboard() {
        int robotNum = mGarageManager.getRobotCount();
        boolean virgin = mLastSeenRobot.isVirgin();
        boolean working = mLastSeenRobot.hasWorked();
        if (ProgramID.contain(ProgramID.ROBOT4000_IDS, (byte) mLastSeenRobot.getProgramId())) {
            String factorySerial = ((Robot4000) mLastSeenRobot).getFactorySerial();
            boolean isRobot4000 = (factorySerial != null && factorySerial.length() > 0);
            return !((!virgin && working) || (isRobot4000));
        }
        return virgin && !working;
    }

    /**
     * Starts whichever runnable was last stored: detection from detectMower, or another one set
     * through setRunnable.
     */
    public void execute() {
        startWorker();
    }

    public String getCurrentBtAddress() {
        return mCurrentBtAddress;
    }

    protected static int getSoftwareRelease(int hexSoftware) {
        // Keeps the low 16 bits, so 0x00120345 yields 0x0345.
        return hexSoftware & 0xFFFF;
    }
}
