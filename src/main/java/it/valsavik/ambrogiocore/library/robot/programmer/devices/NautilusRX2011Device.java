/*
 * Takes all of its programming from AM3000RX2011Device and overrides only the label, which becomes
 * "Beacon".
 */
package it.valsavik.ambrogiocore.library.robot.programmer.devices;

import android.content.Context;

import it.valsavik.ambrogiocore.library.communication.Client;

import java.util.Map;

public class NautilusRX2011Device extends AM3000RX2011Device {
    @Override
    public String getLabel() {
        return "Beacon";
    }
    public NautilusRX2011Device(Client client, String application, Map<String, Object> setup, Context context) {
        super(client, application, setup, context);
    }
}
