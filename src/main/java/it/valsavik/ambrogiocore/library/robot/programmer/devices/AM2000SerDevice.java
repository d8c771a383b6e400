/*
 * Programs a serial-attached device in a fixed sequence. It resets the device and finds a serial
 * mode that answers, then loads an erase kernel and erases flash blocks 2 to 4. It then loads a
 * write kernel, writes the firmware chosen from the "info" channel and the "robot" setup byte, and
 * resets and runs it. Each failing step reports once to the delegate and ends the update. The
 * nested receiver variant first builds "info" itself through getInfo, then passes a copied setup
 * to this update.
 */
package it.valsavik.ambrogiocore.library.robot.programmer.devices;

import android.content.Context;

import com.google.common.collect.ImmutableMap;

import it.valsavik.ambrogiocore.library.communication.Client;
import it.valsavik.ambrogiocore.library.communication.protocol.protocols.Bridge;
import it.valsavik.ambrogiocore.library.robot.programmer.Programmer;
import it.valsavik.ambrogiocore.library.robot.programmer.SRecordImage;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class AM2000SerDevice extends Programmer {
	
	/**
	 * Mode values that setMode sends in the Bridge.Setmode command, one for each baud label.
	 */
	private static final short SERIAL_38400_N81 = 12;
	private static final short SERIAL_9600_N81 	= 51;
	private static final short SERIAL_1200_N81 	= 359;

	public AM2000SerDevice(Client client, String application, Map<String,Object> setup, Context context) {
		super(client, application, setup, context);
	}
	
	@Override
	public String getLabel() {
		return "Ser Device";
	}
	
	@Override
	public void _update(Map<String, Object> _setup) {
		@SuppressWarnings("unchecked")
		Map<String, Object> info = (Map<String, Object>) _setup.get("info");
		
		log("update");
		client.setService((byte) -126);
		reset(5);
		
		setMode();
		
		log("setmode ok");
		
		loadKernel(new SRecordImage("kernels/modules/eraseh83672.a37", context));
		client.setService((byte) -126);
		log("erase kernel");
		
		// A failed poll ends the update only when the device is skippable; otherwise the erase is
		// still attempted.
		if(!poll(5) && this.isSkippable()) {
			delegate.programmerComponentNotFound();
			return;
		}
		
		if(!eraseFlash(Arrays.asList(2, 3, 4))) {
			delegate.programmerEraseError();
			return;
		}
		
		log("erase ok");
		reset(5);
		
		loadKernel(new SRecordImage("kernels/modules/writeh83672.a37", context));
		if(!poll(5)) {
			delegate.programmerUploadError();
			return;
		}
		log("write kernel");
		
		String name = String.format("", (Character) info.get("channel"));
		delegate.programmerWriting();
		if(!writeProgramH8(new SRecordImage(firmwareManager.getFirmwarePath(name, (byte) _setup.get("robot")), context))) {
			delegate.programmerUploadError();
			return;
		}
		log("write ok");
		
		if(!reset(5)|| !runApplication()) {
			delegate.programmerUploadError();
		} else {
			delegate.programmerUploadCompleted();
		}
		log("done");
	}
	
	
	/**
	 * Tries the modes in the map's insertion order: 38400, 9600, then 1200. For each one it polls
	 * on service -127, sends Setmode, switches to service -126 and returns true on the first poll
	 * that answers. It returns false when no mode gets a reply.
	 */
	private boolean setMode() {
		ImmutableMap<String, Short> dict = ImmutableMap.of("38400", SERIAL_38400_N81, "9600", SERIAL_9600_N81, "1200", SERIAL_1200_N81);
		
		log("set mode");
		
		for(String key : dict.keySet()) {
			
			client.setService((byte) -127);
			poll(5);
			
			client.command(new Bridge.Setmode(), "mode", dict.get(key));
		
			client.setService((byte) -126);
			if(poll(5)) return true;
		}
		return false;
	}
	
	
	/**
	 * Returns true whenever the first poll answers. When the top version byte is not -124, the
	 * device is reset and the bridge kernel is loaded, and the result of that load does not change
	 * the return value.
	 */
	private boolean checkKernel() {
		client.setService((byte) -128);
		log("check kernel");

		if(poll(5)) {

			byte service = (byte) ((getVersion()>>24) & 0xFF);
			if(service != (byte) -124) {
				reset(5);
				loadKernel(new SRecordImage("kernels/am2000/bridgeser.a37", context));
			}
			log("check kernel ok");
			return true;
		}
		return false;
	}
	
	/**
	 * Returns null when either check fails. Otherwise it splits the 32-bit version into the top
	 * byte, the channel and the release. The channel is 0x20 plus the second byte, so 0x21 gives
	 * 0x41, 'A'. The release is the low 16 bits. A top byte of -108 first triggers runApplication,
	 * setMode and a fresh version read.
	 */
	protected Map<String, Object> getInfo() {
		if(!(checkKernel() && setMode())) return null;
		long version = getVersion();
		
		if ((byte) ((version>>24) & 0xFF) == (byte) -108){
			runApplication();
			setMode();
			version = getVersion();
		}
		
		return ImmutableMap.of("", new Byte((byte)((version >> 24) & 0xFF)),
							   "channel", (char)(0x20 + ((version >> 16) & 0xFF)),
							   "release", new Short((short) (version & 0xFFFF)));
	}
	
	
	/**
	 * Not skippable, so a silent poll after the erase kernel does not end the update.
	 */
	public static class AM2000ReceiverDevice extends AM2000SerDevice {

		public AM2000ReceiverDevice(Client client, String application, Map<String, Object> setup, Context context) {
			super(client, application, setup, context);
		}
		
		@Override
		public String getLabel() {
			return "Receiver";
		}
		
		@Override
		public boolean isSkippable() {
			return false;
		}
		
		@Override
		public void _update(Map<String, Object> _setup) {
			Map<String,Object> info = getInfo();
			if(info == null) {
				delegate.programmerUploadError();
				return;
			}
			
			//controllo dati per determinare il firmware
			setup = new HashMap<String, Object>(_setup);
			// setup is a mutable copy, so "info" can be added even when the caller's map cannot be
			// modified.
			setup.put("info", info);
			super._update(setup);
		}
	}
}
