/*
 * Drives robots through Am2000DriveImpl. It starts out authenticated and maps play, charge and
 * spiral to the keypress codes 'P', 'H' and 'S'. After detection it compares the stored mower's
 * program id with the detected robot's, then reports ready and enables driving, or reports a
 * Bluetooth mismatch.
 */
package selrovik.zaldetec.com.remote20.drive;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;

import java.util.List;

import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.core.garage.GarageRepo;

public class DriveClientAm50 extends DriveClientBase<Am2000DriveImpl>
{
    /**
     * Defaults to 0; as a signed byte, only values 2 to 127 make hasSpiral true.
     */
    byte mRemoteProtocolVersion;

    DriveClientAm50(MowerBindingModel mowerBindingModel, Client client, GarageRepo garageRepo)
    {
        super(mowerBindingModel, client, garageRepo);
        mDriveImpl = new Am2000DriveImpl(mClient);
        // Set at construction, so readiness never waits on authentication for this remote.
        mAuthenticated = true;

    }

    @Override
    public void authenticate()
    {
        //no need to authenticate the am2000 remote
    }

    @Override
    public boolean hasSpiral()
    {
        return mRemoteProtocolVersion > 1;
    }

    @Override
    public void goHomeWork()
    {
        sendCommand('P');
    }

    @Override
    public void goToCharge()
    {
        sendCommand('H');
    }

    @Override
    public void spiral()
    {
        sendCommand('S');
    }

    @Override
    public void onDetectCompleted(List<? extends BaseBoard> programmers)
    {
        // Matching program ids mean the connected robot is the stored mower.
        if (mMower.getProgramId() == mRobot.getProgramId())
        {
            onRobotReadyToBeDriven();
            enable();
        } else
            onRobotBtMismatch();

    }

    @Override
    public void enable()
    {
        // The service byte is set on the client before the base class enables driving.
        mClient.setService((byte) -125);
        super.enable();
    }
}
