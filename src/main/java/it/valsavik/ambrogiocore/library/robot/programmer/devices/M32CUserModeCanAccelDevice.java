/*
 * Reprograms one or more accelerometer slaves over a CAN bridge. It sets the bridge, selects and
 * resets the slaves in "deviceCodes", and erases flash block 1. It then resets, writes the R8
 * image, and resets and runs them. With several codes the erase is done one slave at a time.
 * eraseFlash is overridden so each erase uses a longer client timeout and reports progress. The
 * arms variant supplies the left and right accelerometer IDs when setup is null.
 */
package it.valsavik.ambrogiocore.library.robot.programmer.devices;

import android.content.Context;

import com.google.common.collect.ImmutableMap;

import it.valsavik.ambrogiocore.library.communication.Client;
import it.valsavik.ambrogiocore.library.communication.protocol.protocols.Boot;
import it.valsavik.ambrogiocore.library.robot.programmer.SRecordImage;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class M32CUserModeCanAccelDevice extends M32CUserModeCanDevice {

	public M32CUserModeCanAccelDevice(Client client, String application, Map<String, Object> setup, Context context) {
		super(client, application, setup, context);
	}

	protected static final byte AMAUX_BOOT 	= (byte) 0xA8;
	protected static final byte AMAUX_APPL 	= (byte) 0xAA;
	protected static final byte L400_LEFT_ACCEL_ID	= (byte) 0x21;
	protected static final byte L400_RIGHT_ACCEL_ID	= (byte) 0x22;
	
	@Override
	public String getLabel() {
		return "Accel Device";
	}
	
	@Override
	public void _update(Map<String, Object> _setup) {
		setup = _setup;
		boolean ret;
		if(!(setBridge() && selectSlaves(setup.get("deviceCodes")) && resetSlave())) {
			delegate.programmerConnectionError();
			return;
		}
		
		log("slaves ready");
		
		// "deviceCodes" must be a List of Byte; the cast is unchecked.
		if(((List<Byte>)setup.get("deviceCodes")).size()>1) {
			ret = multipleSlaveErase(Arrays.asList(1));
			
		} else {
			ret = eraseFlash(Arrays.asList(1));
		}
		
		log("erase ok");
		if(!ret) {
			delegate.programmerEraseError(); 
			return;
		} else if(!resetSlave()) {
			delegate.programmerUploadError(); 
			return;
		} else {
			log("load program");
			delegate.programmerWriting();
			if(!writeProgramR8(new SRecordImage(application, context)) || !resetSlave() || !runSlave()) {
				delegate.programmerUploadError(); return;
			} else {
				delegate.programmerUploadCompleted();
			}
		}
	}
	
	/**
	 * Selects, resets and erases each slave on its own. It stops at the first failing erase with
	 * only that slave selected; otherwise it reselects the full list.
	 */
	private boolean multipleSlaveErase(List<Integer> blocks) {
		List<Byte> codes = (List<Byte>) setup.get("deviceCodes");
		for(Byte id : codes) {
			log("erase device "+id);
			selectSlaves(Arrays.asList(id));
			resetSlave();
			if(!eraseFlash(blocks)) {
				return false;
			}
		}
		selectSlaves(codes);
		return true;
	}
	

	
	@Override
	public boolean eraseFlash(List<Integer> blocks) {
		return eraseFlash(blocks, 2.0);
	}
	
	/**
	 * Sets client.timeout for the erases and restores the saved value on both the failing and the
	 * success path. A result byte of 0x00 counts as a failed block.
	 */
	public boolean eraseFlash(List<Integer> blocks, double timeout) {
		double saveTimeout = client.timeout;
		client.timeout = timeout;
		for(Integer n : blocks) {
			poll(5);
			if (((Byte) client.command(new Boot.Erase(), ImmutableMap.of("index", n.byteValue()), 1).get("result")).byteValue() == 0x00) {
				client.timeout = saveTimeout;
				return false;
			}
			// Progress is the block's position in the list divided by the list size, so [1, 2, 3,
			// 4] gives 0.25 up to 1.0. A repeated block number reuses its first index.
			float p = (float) (1.0 * (blocks.indexOf(n)+1)/blocks.size());
			
			class ProgressTask implements Runnable{
				private final float p;
				private final ProgrammerDelegate d;
				
				public ProgressTask(ProgrammerDelegate d, float p){
					this.d = d;
					this.p = p;
				}
				
				@Override
				public void run(){
					d.programmerProgress(p);
				}
			}
			
			Thread progressThread = new Thread(new ProgressTask(delegate, p));
            progressThread.start();
		}
		client.timeout = saveTimeout;
		return true;
	}
	
	
	public static class AM3000AccelsDevice extends M32CUserModeCanAccelDevice {

		public AM3000AccelsDevice(Client client, String application,
				Map<String, Object> setup, Context context) {
			super(client, application, setup, context);
		}
		
		@Override
		public String getLabel() {
			return "Arms";
		}
		
		@Override
		public void _update(Map<String, Object> _setup) {
			// No "kernelPath" is needed, because this _update loads no kernel.
			if(_setup == null) {
				setup = ImmutableMap.of(
							"bridgePath", "kernels/am3000/bridgecanam3000.mot",
							"deviceCodes", Arrays.asList(
									L400_LEFT_ACCEL_ID, L400_RIGHT_ACCEL_ID)
						);
				super._update(setup);
			} else {
				super._update(_setup);
			}
		}
	}

}
