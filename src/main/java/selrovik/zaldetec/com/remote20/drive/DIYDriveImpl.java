/*
 * Sends every drive action as a RemoteDIY.Status command built from a numeric password and a
 * one-byte command code. turn maps a negative direction to 'L', a positive one to 'R' and zero to
 * 0. workAuto sends 'A'. Reflection failures from the client are printed and swallowed, and a
 * status listener can be stored and cleared by callers.
 */
package selrovik.zaldetec.com.remote20.drive;

import com.valdalor.mowercontrollerlibrary.mower.drive.DriveProtocolImpl;
import com.zaldetec.valdalor.commons.definitions.protocols.diy.protocols.RemoteDIY;

import it.valsavik.ambrogiolibrary.communication.Client;

public class DIYDriveImpl implements DriveProtocolImpl.DIY
{

    Client mClient;
    String mPassword;
    OnDIYStatusListener mStatusListener;

    /**
     * The password must parse as a short, or Short.valueOf throws NumberFormatException (e.g.
     * "70000" or "abc") on each command, and command does not catch it.
     */
    DIYDriveImpl(Client client, String password)
    {
        this.mClient = client;
        this.mPassword = password;
    }

    @Override
    public void turn(int dir)
    {
        // A zero direction leaves c at 0, so a command with code 0 is still sent.
        char c = 0;
        if (dir < 0)
            c = 'L';
        else if (dir > 0)
            c = 'R';

        command(c);
    }

    @Override
    public void command(char commandCode)
    {
        try
        {
            RemoteDIY.Status s = mClient.command(new RemoteDIY.Status(Short.valueOf(mPassword), (byte) (commandCode & 0XFF)));
        } catch (IllegalAccessException | InstantiationException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void workAuto()
    {
        command('A');
    }

    public void setDIYStatusListener(OnDIYStatusListener onDIYStatusListener)
    {
        this.mStatusListener = onDIYStatusListener;
    }

    public void removeDIYStatusListener()
    {
        this.mStatusListener = null;
    }


    @Override
    public boolean hasSpiral()
    {
        return false;
    }

    public interface OnDIYStatusListener
    {
        void onDIYStatusChanged(RemoteDIY.Status status);
    }
}
