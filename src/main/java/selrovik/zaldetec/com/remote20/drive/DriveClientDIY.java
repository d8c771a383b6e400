package selrovik.zaldetec.com.remote20.drive;

import android.util.Log;

import com.zaldetec.valdalor.commons.definitions.protocols.diy.protocols.RemoteDIY;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;

import java.util.List;

import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.core.garage.GarageRepo;

/**
 * Drive client for robots that use the RemoteDIY protocol.
 */
public class DriveClientDIY extends DriveClientBase<DIYDriveImpl> {

    //region CONSTRUCTOR
    DriveClientDIY(MowerBindingModel mower, Client client, GarageRepo garageRepository) {
        super(mower, client, garageRepository);
        // mDriveImpl is set only after the base constructor returns, so nothing that runs inside
        // that constructor may use it.
        mDriveImpl = new DIYDriveImpl(client, mower.getPassword());
    }
    //endregion

    @Override
    public void onDetectCompleted(List<? extends BaseBoard> detectData) {
        Log.d("DriveDIY", String.format(" %d - %d ", mMower.getProgramId(), mRobot.getProgramId()));
        // Log in only if the detected robot is the saved one
        if (mMower.getProgramId() == mRobot.getProgramId()) {
            login(mMower.getPassword(), false);
        } else {
            // The robot on the link is not the saved one, so no login is tried.
            onRobotBtMismatch();
        }
    }

    //region COMMS METHODS

    /**
     * This method is used to perform the login with the robot.
     * The AutoDetect configuration has to be executed before to be able to use this method.
     */
    private boolean login(String password) {
        // Returns false for a null password, for a command that throws or returns null, or for any
        // result other than 1.
        boolean ret = false;
        if (null == password)
            return ret;
        RemoteDIY.Login login = null;
        try {
            // The password must parse as a short. Otherwise Short.valueOf throws
            // NumberFormatException, which is caught here and counts as a failed login.
            login = mClient.command(new RemoteDIY.Login(Short.valueOf(password)));
        } catch (InstantiationException | IllegalAccessException | NumberFormatException e) {
            e.printStackTrace();
        }
        if (null != login) {
            ret = login.resultRep.equals(Byte.valueOf((byte) 1));
        }
        return ret;
    }

    public void login(String password, boolean save) {
        // A null version reply, or a version above 1, leads to the update-needed signal and not to
        // a login.
        RemoteDIY.GetVersion rver = this.getProtocolVersion();
        boolean newApp = false;
        if (rver != null
                && rver.versionRep <= 1) {
            newApp = true;
        }
        if (newApp) {
            if (this.login(password)) {
                // The password is stored on the mower only when the login succeeds and the caller
                // asked for it.
                if(save)
                    mMower.setPassord(password);
                // This must be set before enable(), which does nothing until authenticated.
                mAuthenticated = true;
                mDriveImpl.mPassword = password;
                this.onRobotReadyToBeDriven();
                this.enable();
            } else {
                mAuthenticated = false;
                notifyRobotNeedsAuth();
            }
        } else {
            this.notifyApplicationUpdateNeeded();
        }
    }
    //endregion

    //region METHODS REQUIRED BY THE EXTENDING METHOD

    /**
     * This method gets the protocol version of ambrogio connected to the BT.<br/>
     * AutoDetect has to be done before call this method.
     */
    private RemoteDIY.GetVersion getProtocolVersion() {
        RemoteDIY.GetVersion getVersion = null;
        try {
            getVersion = this.mClient.command(new RemoteDIY.GetVersion());
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return getVersion;
    }
    //endregion

    //region MOWER COMMANDS
    @Override
    public void goHomeWork() {
        // Queued like the other commands, and sent on the next timer tick.
        this.sendCommand('P');
    }

    @Override
    public void goToCharge() {
        this.sendCommand('H');
    }

    @Override
    public void spiral() {
        this.sendCommand('S');
    }

    public void setDIYStatusListener(DIYDriveImpl.OnDIYStatusListener listener){
        mDriveImpl.setDIYStatusListener(listener);
    }

    public void removeDIYStatusListener(){
        mDriveImpl.removeDIYStatusListener();
    }



    @Override
    public void authenticate() {
        // Remote DIY does not need to call this method
    }

    @Override
    public boolean hasSpiral() {
        return true;
    }
    //endregion
}
