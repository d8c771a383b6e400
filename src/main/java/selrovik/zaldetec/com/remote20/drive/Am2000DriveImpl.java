/*
 * Turns drive requests into Remote.Keypress commands sent through the shared Client. Each command
 * is tagged with the first six bytes of the client's UUID. turn sends 'L' for a negative
 * direction, 'R' for a positive one and 0 otherwise, while command sends its character unchanged.
 * Reflection exceptions from the client are printed and swallowed, and this protocol reports no
 * spiral support.
 */
package selrovik.zaldetec.com.remote20.drive;

import com.valdalor.mowercontrollerlibrary.mower.drive.DriveProtocolImpl;
import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj;
import com.zaldetec.valdalor.commons.definitions.protocols.am2000.line200.protocols.Remote;

import it.valsavik.ambrogiolibrary.communication.Client;

public class Am2000DriveImpl implements DriveProtocolImpl
{

    Client mClient;

    Am2000DriveImpl(Client client)
    {
        this.mClient = client;
    }

    @Override
    public void turn(int dir)
    {
        // A zero direction leaves keyCode at 0, and a keypress with code 0 is still sent.
        int keyCode = 0;
        if (dir < 0)
            keyCode = 'L';
        else if (dir > 0)
            keyCode = 'R';

        byte[] uuid = mClient.getUUID();
        ProtocolObj.ProtocolArray remoteUuid = null;
        try
        {
            // The client UUID must hold at least six bytes, since exactly six are copied into the
            // six-element protocol array.
            remoteUuid = new ProtocolObj.ProtocolArray<>(6, Byte.class, uuid[0], uuid[1], uuid[2], uuid[3], uuid[4], uuid[5]);

            // Masking with 0xFF keeps the low eight bits, so 'R' (82) is sent as byte 82.
            Remote.Keypress keyP = mClient.command(new Remote.Keypress(remoteUuid, (byte) (keyCode & 0XFF)));
        } catch (IllegalAccessException | InstantiationException e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public void command(char commandCode)
    {
        byte[] uuid = mClient.getUUID();
        ProtocolObj.ProtocolArray remoteUuid = null;
        try
        {
            remoteUuid = new ProtocolObj.ProtocolArray<>(6, Byte.class, uuid[0], uuid[1], uuid[2], uuid[3], uuid[4], uuid[5]);
            Remote.Keypress k = mClient.command(new Remote.Keypress(remoteUuid, (byte) (commandCode & 0XFF)));
        } catch (IllegalAccessException | InstantiationException e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public boolean hasSpiral()
    {
        return false;
    }
}
