/*
 * Programmer whose public update method is overridden with an empty body, so an update request on
 * this device sends nothing to the client and calls no delegate method.
 */
package it.valsavik.ambrogiocore.library.robot.programmer.devices;

import android.content.Context;

import it.valsavik.ambrogiocore.library.communication.Client;
import it.valsavik.ambrogiocore.library.robot.programmer.Programmer;

import java.util.Map;

public class AM3000GsmDevice extends Programmer {

	public AM3000GsmDevice(Client client, String application, Map<String, Object> setup, Context context) {
		super(client, application, setup, context);
	}
	
	@Override
	public String getLabel() {
		return "";
	}
	
	@Override
	public void update(Map<String, Object> setup) {
	}
}
