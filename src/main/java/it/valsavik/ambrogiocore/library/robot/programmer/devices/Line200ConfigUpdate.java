/*
 * Brings a robot's configuration up to the version given in info's "configVersion". It loads the
 * EEPROM kernel, reads a 3-byte header at 0x400 and then at 0x00, and takes the version of the
 * first header that checks. If the stored version differs, it is refused with an error dialog when
 * below 11, or upgraded otherwise. For the upgrade, a nested AM2000Device writes the application,
 * and then updateConfig runs it and sends Config.Update. When no header is found or the versions
 * are equal, completion is reported.
 */
package it.valsavik.ambrogiocore.library.robot.programmer.devices;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import it.valsavik.ambrogiocore.R;
import it.valsavik.ambrogiocore.library.communication.Client;
import it.valsavik.ambrogiocore.library.communication.protocol.protocols.Config;
import it.valsavik.ambrogiocore.library.robot.programmer.Programmer;
import it.valsavik.ambrogiocore.library.robot.programmer.memory.Header;
import it.valsavik.ambrogiocore.library.robot.programmer.memory.h8.H8Header;

import java.util.Arrays;
import java.util.Map;

public class Line200ConfigUpdate extends AM2000Device {

	protected static byte APPL_CODE = 0x62;
	private boolean toolLoaded=false;
	/**
	 * Must be an Activity, since it is cast to one to show the dialog on the UI thread.
	 */
	private Context context;

	public Line200ConfigUpdate(Client client, String application, Map<String, Object> setup, Context context) {
		super(client, application, setup, context);
		this.context = context;
	}
	
	@Override
	public String getLabel() {
		return "Config";
	}
	
	@Override
	public void _update(Map<String, Object> info) {
		
		byte newConfigVersion = (Byte) info.get("configVersion");
		byte configVersion = 0x00;
		client.setService((byte) -128);
		loadEEPRomKernel();
		
		try {
			int[] addresses = {0x400, 0x00};
			outer: for(int addr : Arrays.asList(addresses[0], addresses[1])) {
				Header h = new H8Header(readBytes(addr, (byte) 3));
				if(h.check()) {
					configVersion = h.version;
					break outer;
				}
			}
		} catch(java.lang.NullPointerException npe) {
			npe.printStackTrace();
		}
		
		log("config: "+configVersion);
		log("new config: " +newConfigVersion);
		if(configVersion != 0x00 && configVersion != newConfigVersion) {
			// Signed byte comparison, so only versions from 11 to 127 go on to the upgrade.
			if(configVersion<11) {
				delegate.programmerUploadError();
				final byte finalConfigVersion = configVersion;
				Activity activity = (Activity) context;
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Activity activity = (Activity) context;
						new AlertDialog.Builder(activity)
						.setTitle(R.string.version_not_supported)
						.setMessage("Your robot firmware seems to be outdated (config = " + finalConfigVersion + ").\nYou need to upgrade it contacting your reseller.")
						.show();
					}
				});
				return;
			} else {
			
				log("Carico ConfigUpdater");
				
				// The nested programmer gets a null setup and is run through _update directly.
				// Every callback except progress is empty, so only the poll below decides whether
				// to go on.
				AM2000Device configUpdaterProgrammer = new AM2000Device(client, application, null, context);
				Programmer.ProgrammerDelegate configUpdaterDelegate = new Programmer.ProgrammerDelegate() {
										
					@Override
					public void programmerConnectionError() {	}
					
					@Override
					public void programmerProgress(float progress) {
						Line200ConfigUpdate.this.delegate.programmerProgress(progress);
					}
					
					@Override
					public void programmerWriting() { }
					
					@Override
					public void programmerUploadError() {	}
					
					@Override
					public void programmerUploadCompleted() { }
					
					@Override
					public void programmerReceivedVersion(Map<String, Object> info) { }
					
					@Override
					public void programmerEraseError() {	}
					
					@Override
					public void programmerComponentNotFound() { }
					
					@Override
					public void programmerVersionError() { }
				};
				
				configUpdaterProgrammer.setDelegate(configUpdaterDelegate);
				
				configUpdaterProgrammer._update(null);
				
				if(!poll(30)) {
					Line200ConfigUpdate.this.delegate.programmerConnectionError();
					return;
				} else {
					log("Polled");
				}
				
				log("Avvio aggiornamento config");
				if(!updateConfig(newConfigVersion)) 
					{ delegate.programmerUploadError(); return; }
				log("Config aggiornato");
				
				delegate.programmerUploadCompleted();
			}
			
		} else {
			delegate.programmerUploadCompleted();
		}
	}
	
	
	/**
	 * Runs the application and checks that it answers with a top version byte equal to APPL_CODE;
	 * the shift binds before the mask. It then sends Config.Update with a 2.0 timeout. Success
	 * needs "null" equal to 0 and "result" non-zero.
	 */
	protected boolean updateConfig(byte version) {
		runApplication();
		if(!poll(30)) return false;
		if((getVersion()>>24 & 0xFF) == APPL_CODE) {
			client.timeout = 2.0;
			Map<String,Object> ret = client.command(new Config.Update(), "version", version);
			boolean convert = ((byte) ret.get("null")) == 0 && ((byte) ret.get("result")) != 0;
			client.timeout = 0.2;
			return convert;
		} else return false;
	}

}
