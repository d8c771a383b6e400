/*
 * Reprograms a CAN slave through a bridge. It loads the bridge, selects the slaves in
 * "deviceCodes", and resets the slave when it is silent or not reporting AMAUX_BOOT. It then loads
 * the kernel at "kernelPath", erases blocks 1 to 10, writes the application image, and resets and
 * runs the slave. Each failure ends with a single delegate report.
 */
package it.valsavik.ambrogiocore.library.robot.programmer.devices;

import android.content.Context;

import com.google.common.collect.ImmutableMap;

import it.valsavik.ambrogiocore.library.communication.Client;
import it.valsavik.ambrogiocore.library.robot.programmer.SRecordImage;

import java.util.Arrays;
import java.util.Map;

public class M32CUserModeCanAMAuxDevice extends M32CUserModeCanDevice {

	public M32CUserModeCanAMAuxDevice(Client client, String application,
			Map<String, Object> setup, Context context) {
		super(client, application, setup, context);
	}

	protected static final byte AMAUX_BOOT 	= (byte) 0xA8;
	protected static final byte AMAUX_APPL 	= (byte) 0xAA;
	
	@Override
	public String getLabel() {
		return "";
	}
	
	@Override
	public void _update(Map<String, Object> _setup) {
		setup = _setup;
		if(!setBridge() || !selectSlaves(setup.get("deviceCodes"))) {
			delegate.programmerUploadError(); return;
		}
		
		// A slave that answers with top byte 0xA8 is left without a reset.
		if(!poll(20) || (byte) (getVersion()>>24 & 0xFF) != AMAUX_BOOT) {
			resetSlave();
		}
		
		loadKernel(new SRecordImage((String) setup.get("kernelPath"), context));
		
		if(!poll(20)) {
			delegate.programmerUploadError(); return;
		}
		
		if(!eraseFlash(Arrays.asList(1,2,3,4,5,6,7,8,9,10))) {
			delegate.programmerEraseError(); return;
		}
		
		if(!poll(5)) {
			delegate.programmerConnectionError(); return;
		}
		
		delegate.programmerWriting();	
		if(!writeProgramH8(new SRecordImage(application, context)) || !resetSlave() || !runSlave()) {
			delegate.programmerUploadError(); 
		} else {
			delegate.programmerUploadCompleted();
		}
	}
	
	

	public static class AM3000DisplayDevice extends M32CUserModeCanAMAuxDevice {

		public AM3000DisplayDevice(Client client, String application,
				Map<String, Object> setup, Context context) {
			super(client, application, setup, context);
		}
		
		@Override
		public String getLabel() {
			return "Display";
		}
		
		@Override
		public void _update(Map<String, Object> _setup) {
			// A null setup is replaced with built-in kernel and bridge paths and device code 0x10,
			// and goes through update rather than _update.
			if(_setup == null) {
				setup = ImmutableMap.of(
							"kernelPath", "kernels/am3000/programamauxcan.mot",
							"bridgePath", "kernels/am3000/bridgecanam3000.mot",
							"deviceCodes", Arrays.asList((byte) 0x10)
						);
				super.update(setup);
			} else {
				super._update(_setup);
			}
		}
	}
}
