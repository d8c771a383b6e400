/*
 * Programs an M32C board through the Programmer base class. _update resets the target on service
 * 0x80, loads the kernel named by the setup's "kernelPath", and goes on only if the top version
 * byte is 0xa5. It then erases blocks 1 to 10, writes the application S-record image and restarts
 * the application. Success is reported only when the restarted program's top version byte equals
 * the setup's "applCode"; each failure ends in one delegate error callback.
 */
package it.valsavik.ambrogiocore.library.robot.programmer.devices;

import android.content.Context;

import com.google.common.collect.ImmutableMap;

import it.valsavik.ambrogiocore.library.communication.Client;
import it.valsavik.ambrogiocore.library.robot.programmer.Programmer;
import it.valsavik.ambrogiocore.library.robot.programmer.SRecordImage;

import java.util.Arrays;
import java.util.Map;

public class M32CUserModeDevice extends Programmer {

	private final static byte M32CUSERMODE_PROGRAM = (byte) 0xa5;

	public M32CUserModeDevice(Client client, String application, Map<String, Object> setup, Context context) {
		super(client, application, setup, context);
	}

	@Override
	public String getLabel() {
		return "M32C";
	}

	@Override
	public void _update(Map<String, Object> _setup) {

		client.setService((byte) 0x80);

		if (!reset(10)) {
			delegate.programmerConnectionError();
			return;
		}

		SRecordImage loader = new SRecordImage((String) _setup.get("kernelPath"), context);

		loadKernel(loader);
		if (poll(20)) {

			// The program id is the top byte of the 32-bit version: for example 0xA5xxxxxx shifted
			// right 24 and masked gives 0xa5.
			byte programid = (byte) ((getVersion() >> 24) & 0xFF);

			if (programid == M32CUSERMODE_PROGRAM) {
				if (!eraseFlash(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10))) {
					delegate.programmerEraseError();
					return;
				}

				if (poll(20)) {
					delegate.programmerWriting();
				} else {
					delegate.programmerConnectionError();
					return;
				}

				if (!writeProgramM32c(new SRecordImage(application, context))) {
					delegate.programmerUploadError();
					return;
				}

				// The result of this reset is not checked; the poll after runApplication decides
				// the outcome.
				reset(5);

				runApplication();
				if (poll(30)) {
					programid = (byte) ((getVersion() >> 24) & 0xFF);
					// "applCode" must be a Byte, because comparing it with a byte unboxes it, so a
					// missing key throws here.
					if (programid == (Byte) _setup.get("applCode")) {
						if (poll(20)) {
							delegate.programmerUploadCompleted();
						} else
							delegate.programmerUploadError();
					} else
						delegate.programmerUploadError();
				} else
					delegate.programmerUploadError();
			} else
				delegate.programmerUploadError();
		} else
			delegate.programmerUploadError();

	}

	public static class AM3000Device extends M32CUserModeDevice {

		public AM3000Device(Client client, String application, Map<String, Object> setup, Context context) {
			super(client, application, setup, context);
		}

		@Override
		public String getLabel() {
			return "Main";
		}

		@Override
		public void _update(Map<String, Object> _setup) {

			if (_setup == null) {

				// The AM3000 default setup expects the application to report id 0xA7 once it
				// restarts.
				setup = ImmutableMap.of("kernelPath", "kernels/am3000/programam3000.mot", "applCode",
						new Byte((byte) 0xA7));
				super._update(setup);
			} else
				super._update(_setup);
		}
	}

}
