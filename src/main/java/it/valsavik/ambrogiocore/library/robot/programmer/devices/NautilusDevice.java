/*
 * Reuses the M32C programming flow for a Nautilus board, with a default setup built from the
 * Nautilus kernel and the program id given to the constructor.
 */
package it.valsavik.ambrogiocore.library.robot.programmer.devices;

import android.content.Context;

import com.google.common.collect.ImmutableMap;

import it.valsavik.ambrogiocore.library.communication.Client;

import java.util.Map;

public class NautilusDevice extends M32CUserModeDevice {

	/**
	 * Expected application id, stored as "applCode" in the default setup and compared after the
	 * program restarts.
	 */
	private byte programid;

	public NautilusDevice(Client client, String application, byte programid, Map<String, Object> setup, Context context) {
		super(client, application, setup, context);
		this.programid = programid;
	}

	@Override
	public String getLabel() {
		return "Board";
	}

	@Override
	public void _update(Map<String, Object> _setup) {
		
		if (_setup == null) {
			setup = ImmutableMap.of("kernelPath", "kernels/nautilus/programnautilus.mot", "applCode",
					new Byte(programid));
			super._update(setup);
		} else {
			super._update(_setup);
		}

	}

}
