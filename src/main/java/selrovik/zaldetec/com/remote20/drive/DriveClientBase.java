package selrovik.zaldetec.com.remote20.drive;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.valdalor.mowercontrollerlibrary.mower.drive.DriveProtocolImpl;
import com.valdalor.mowercontrollerlibrary.mower.drive.StickDelegate;

import it.valsavik.ambrogiolibrary.KillableRunnable;
import it.valsavik.ambrogiolibrary.Utils;
import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.robots.RobotFactoryHelper;
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.BaseRobot;
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.OnDetectListener;
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;

import java.util.Objects;

import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.core.garage.GarageRepo;

/**
 * Base for drive clients. It detects the robot, hands view signals to an attached
 * DriveViewPresenter, and runs a timer that sends one drive message per tick.
 */
public abstract class DriveClientBase<T extends DriveProtocolImpl> implements DriveClientInterface, OnDetectListener, StickDelegate {
    /**
     * Size of the steering pattern. One full pass over it takes DIRECTIONS_COUNT * PERIOD = 10 *
     * 100 ms = 1 second.
     */
    static final int DIRECTIONS_COUNT = 10;
    static final int PERIOD = 100;
    T mDriveImpl;
    MowerBindingModel mMower;
    BaseRobot mRobot;
    protected boolean mAuthenticated = false;
    GarageRepo garageRepository;
    DriveViewPresenter mView;
    private Byte mCommand;
    private KillableRunnable mRunnable;
    private int mPower;
    private float mDegrees;
    Client mClient;
    private HandlerThread mHandlerThread;
    private Handler mHandler;
    int mDirectionsIndex = 0;
    byte[] mDirections;
    /**
     * Each tick sends either the pending one-shot command or the next slot of the steering
     * pattern, then reposts itself.
     */
    private final Runnable sendTask = new Runnable() {
        @Override
        public void run() {
            Byte command;
            byte c = '-';
            // The lock covers the shared fields only: the exchange with the robot runs outside it,
            // so the stick and the buttons on the UI thread never wait for a reply.
            synchronized (DriveClientBase.this) {
                command = mCommand;
                mCommand = null;
                if (command == null) {
                    c = mDirections[mDirectionsIndex];
                    ++mDirectionsIndex;
                    // Keeps the index within 0..DIRECTIONS_COUNT-1 so the pattern repeats.
                    mDirectionsIndex %= DIRECTIONS_COUNT;
                }
            }
            // A pending command uses up the whole tick, and the pattern index does not move on
            // that tick.
            if (command != null)
                mDriveImpl.command((char) command.byteValue());
            else if (c == 'R')
                mDriveImpl.turn(1);
            else if (c == 'L')
                mDriveImpl.turn(-1);
            else
                mDriveImpl.turn(0);
            synchronized (DriveClientBase.this) {
                // stopSendTimer sets mHandler to null, and that is what ends the repost loop. A
                // timer started again meanwhile runs its own loop on its own looper.
                if (mHandler != null && mHandler.getLooper() == Looper.myLooper())
                    mHandler.postDelayed(sendTask, PERIOD);
            }
        }
    };
    private Runnable mPendingAction;


    /**
     * Generic constructor.
     */
    DriveClientBase(MowerBindingModel mower, Client client, GarageRepo garageRepository) {
        this.mMower = mower;
        this.mClient = client;
        this.garageRepository = garageRepository;
        // The program id is narrowed to a byte. Detection callbacks come back to this object.
        this.mRobot = RobotFactoryHelper.create((byte) mower.getProgramId(), this.mClient, this, null, null);
        this.mDirections = new byte[DIRECTIONS_COUNT];
    }

    /**
     * @inheritDoc DriveClientInterface
     */
    @Override
    public void destroy() {
        mView = null;
        if (null != this.mPendingAction)
            this.mPendingAction = null;
        // Interrupts a detection worker if one was started.
        if (null != this.mRunnable) {
            this.mRunnable.interrupt();
            this.mRunnable = null;
        }
    }

    public void attachViewPresenter(DriveViewPresenter view) {
        this.mView = view;
        if (null != view && null != this.mPendingAction) {
            Runnable action = this.mPendingAction;
            this.mPendingAction = null;
            action.run();
        }
    }

    public void detachViewPresenter() {
        this.mView = null;
    }

    @Override
    public void enable() {
        // Without authentication nothing is started, so no drive messages go out.
        if (mAuthenticated) {
            mClient.timeout = 0.5D;
            // Reset directions array
            for (int i = 0; i < DIRECTIONS_COUNT; i++) {
                // Clears the pattern so a stale stick position does not steer as soon as sending
                // starts.
                mDirections[i] = '-';
            }
            startSendTimer();
        }
    }

    @Override
    public void disable() {
        mClient.setService((byte) -128);
        stopSendTimer();
    }

    /**
     * This method notifies the view presenter that the
     * communication is valid but the firmware needs authentication to be used.
     */
    protected final void notifyRobotNeedsAuth() {
        // With no view attached, only the latest signal is kept, because each call overwrites
        // mPendingAction. The stored runnable calls mView directly, so it must run only after a
        // view is attached.
        if (null != mView) {
            mView.onRobotNeedsAuth();
        } else {
            this.mPendingAction = new Runnable() {
                @Override
                public void run() {
                    mView.onRobotNeedsAuth();
                }
            };
        }
    }

    protected final void notifyApplicationUpdateNeeded() {
        if (null != mView) {
            mView.onApplicationUpdateNeeded();
        } else {
            this.mPendingAction = new Runnable() {
                @Override
                public void run() {
                    mView.onApplicationUpdateNeeded();
                }
            };
        }
    }

    protected final void onRobotBtMismatch() {
        if (null != mView) {
            mView.onRobotBtMismatch(mMower);
        } else {
            this.mPendingAction = new Runnable() {
                @Override
                public void run() {
                    mView.onRobotBtMismatch(mMower);
                }
            };
        }
    }

    protected final void onRobotNoReply() {
        if (null != mView) {
            mView.onRobotNoReply();
        } else {
            this.mPendingAction = new Runnable() {
                @Override
                public void run() {
                    mView.onRobotNoReply();
                }
            };
        }
    }

    protected final void onRobotReadyToBeDriven() {
        if (null != mView) {
            mView.onRobotReadyToBeDriven();
        } else {
            this.mPendingAction = new Runnable() {
                @Override
                public void run() {
                    mView.onRobotReadyToBeDriven();
                }
            };
        }
    }


    public void detect() {
        // Detection runs on its own thread, and its results come back through the OnDetectListener
        // callbacks.
        this.mRunnable = this.mRobot.fastDetectRunnable();
        this.execute();
    }


    public void execute() {
        this.startWorker();
    }


    /**
     * This method is to start the worker with a runnable.
     */
    protected void startWorker() {
        // Throws NullPointerException if no runnable is set, for example after destroy(). Each
        // call starts a new thread.
        Objects.requireNonNull(this.mRunnable, "Runnable cannot be null");
        new Thread(this.mRunnable).start();
    }


    /**
     * Stops the timer used to drive Ambrogio.
     */
    synchronized void stopSendTimer() {
        if (null != mHandler) {
            mHandlerThread.quit();
            mHandler.removeCallbacks(null);
            mHandler.removeCallbacksAndMessages(null);

            // With mHandler null, any sendTask still running will not post itself again.
            mHandlerThread = null;
            mHandler = null;
        }
    }


    /**
     * Starts the timer used to drive Ambrogio.
     */
    synchronized void startSendTimer() {
        // Stops any earlier timer first, so repeated enable() calls leave a single send loop
        // rather than doubling the rate.
        stopSendTimer();
        mHandlerThread = new HandlerThread("Joystick");
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());
        mHandler.postDelayed(sendTask, PERIOD);
    }


    /**
     * Sets the command to send (it will be send ASAP)
     *
     * @param command The command
     */
    synchronized void sendCommand(char command) {
        // Only the low 8 bits are kept. There is one slot, so a second call before the next tick
        // replaces the first.
        mCommand = (byte) (command & 0xFF);
    }


    /**
     * @inheritDoc StickDelegate
     */
    @Override
    public void stickDirection(char direction) {
    }


    /**
     * @inheritDoc StickDelegate
     */
    @Override
    synchronized public void stickPercentage(float percentage) {
        // The pattern is rebuilt from scratch on every stick update.
        for (int i = 0; i < DIRECTIONS_COUNT; ++i) {
            mDirections[i] = '-';
        }

        int count = 0;
        try {
            // v is the magnitude in tenths, and count is the slot spacing from the integer
            // division 10 / v. For example, 0.5 gives v 5 and count 2, so slots 0, 2, 4, 6 and 8
            // turn. That is five turns per second. A value of 0.25 gives v 2 and count 5, so slots
            // 0 and 5 turn. Magnitudes below 0.1, or of 1.1 or more, end with count 0.
            int v = (int) Math.abs(percentage / 0.1);
            if (v != 0)
                count = (int) Utils.range(DIRECTIONS_COUNT / v, 0f, 5f);
        } catch (ArithmeticException e) {
            e.printStackTrace();
            count = 0;
        }

        // A count of 0 leaves every slot at '-', so each tick sends turn(0).
        if (0 == count)
            return;

        // Positive values steer with turn(1) and negative values with turn(-1).
        if (percentage > 0f) {
            for (int i = 0; i < DIRECTIONS_COUNT; i += count) {
                mDirections[i] = 'R';
            }
        } else if (percentage < 0f) {
            for (int i = 0; i < DIRECTIONS_COUNT; i += count) {
                mDirections[i] = 'L';
            }
        }
    }


    /**
     * @inheritDoc DriveClientInterface
     */
    @Override
    public boolean hasSpiral() {
        return true;
    }

    @Override
    public void onDetectBoardStart(BaseBoard board) {

    }

    @Override
    public void onDetectError(BoardError error) {

    }

    @Override
    public void onDetectUnsupportedBoard() {

    }

    /**
     * This interface MUST be implemented by the views where the drive is.<br/>
     * The methods will be called by the {@link DriveClientBase} in order to permit to
     * setup correctly the controller view
     */
    interface DriveViewPresenter {

        Context getContext();

        /**
         * This signal is sent when the client has detected the robot but the robot needs
         * authentication in order to work.
         */
        void onRobotNeedsAuth();

        /**
         * This signal is sent when the client has detected the robot and it is ready to be driven.
         */
        void onRobotReadyToBeDriven();

        /**
         * This method is called when the robot's protocol version is not supported
         * and the application MUST invite the user to perform the update.
         */
        void onApplicationUpdateNeeded();

        /**
         * This method is called when the robot connected to the BT device is not the paired one.
         *
         * @param savedMower The saved mower reference that is not paired anymore.
         */
        void onRobotBtMismatch(MowerBindingModel savedMower);

        /**
         * This method is called when the robot is not connected or is not able to reply.
         */
        void onRobotNoReply();

    }
}
