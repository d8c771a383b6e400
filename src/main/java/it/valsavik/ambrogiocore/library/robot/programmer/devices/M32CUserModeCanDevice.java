/*
 * Shared steps for programming slaves behind the CAN bridge. setBridge polls on service 0x80 and
 * loads the bridge kernel when the version reply shows another kernel. selectSlaves sends the id
 * list on 0x81 and then polls on 0x82. resetSlave and runSlave act on 0x82. Callers use them in
 * that order, because the later steps rely on the service byte the earlier ones leave selected.
 */
package it.valsavik.ambrogiocore.library.robot.programmer.devices;

import android.content.Context;

import it.valsavik.ambrogiocore.library.communication.Client;
import it.valsavik.ambrogiocore.library.communication.protocol.protocols.Bridge;
import it.valsavik.ambrogiocore.library.robot.programmer.SRecordImage;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

public class M32CUserModeCanDevice extends M32CUserModeDevice {
    /**
     * Compared with the top byte of getVersion to tell whether the bridge kernel is already
     * running.
     */
    protected static final byte CANBRIDGE = (byte)0xA6;
    protected static final byte M32CUSERMODE_PROGRAM = (byte)0xA5;

    public M32CUserModeCanDevice(Client client, String application, Map<String, Object> setup, Context context) {
        super(client, application, setup, context);
    }

    protected boolean setBridge() {
        log("set bridge");
        client.setService((byte)0x80);
        if (!poll(5)) {
            delegate.programmerConnectionError();
            return false;
        }
        // The bridge kernel maybe hasn't been loaded, load it.
        if (((byte) ((getVersion() >> 24) & 0xFF)) != CANBRIDGE) {
            reset(5);
            SRecordImage bridgeKernel = new SRecordImage((String)setup.get("bridgePath"), context);
            loadKernel(bridgeKernel);
            client.setService((byte) 0x81);
        }
        return true;
    }

    /**
     * Returns false without polling when the Select reply's "ok" is 0. On success, service 0x82 is
     * left selected for the calls that follow.
     */
    protected boolean selectSlaves(Object deviceCodes) {
        client.setService((byte)0x81);
        List<Byte> codes = (List<Byte>)deviceCodes;
        // One byte per id; the rewind puts the position back to 0 so the Select command sees every
        // id.
        ByteBuffer ids = ByteBuffer.allocate(codes.size());
        ids.mark();
        for (byte id : codes) {
            ids.put(id);
            log("Seleziono id " + id);
        }
        ids.rewind();
        if (((Byte)client.command(new Bridge.Select(), "id", ids).get("ok")) == 0) {
            return false;
        }
        client.setService((byte)0x82);
        return poll(20);
    }

    protected boolean resetSlave() {
        log("reset slave");
        client.setService((byte)0x82);
        if (!reset(20)) {
            delegate.programmerUploadError();
            return false;
        }
        return true;
    }

    protected boolean runSlave() {
        client.setService((byte)0x82);
        runApplication();
        if (!poll(20)) {
            delegate.programmerUploadError();
            return false;
        }
        return true;
    }
}
