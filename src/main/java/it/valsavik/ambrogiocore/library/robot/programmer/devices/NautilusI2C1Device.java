/*
 * Programs slave controllers that are reached through an I2C bridge kernel on the master board.
 * _update runs the base update, makes sure the master runs the I2C1 bridge kernel, resets each
 * slave that is not in boot, and selects all slaves on the bridge. It then switches to service
 * 0x82 to erase blocks 4 to 42 and write an Intel HEX image. The code uses service 0x80 before
 * polling the master, 0x81 before each Bridge.Select command, and 0x82 afterwards. selectBridge
 * and resetSlaves share one retry pattern that sets client.timeout to 2.0 for a while.
 */
package it.valsavik.ambrogiocore.library.robot.programmer.devices;

import android.content.Context;

import com.google.common.collect.ImmutableMap;

import it.valsavik.ambrogiocore.library.communication.Client;
import it.valsavik.ambrogiocore.library.communication.protocol.protocols.Bridge;
import it.valsavik.ambrogiocore.library.robot.programmer.IntelHexImage;
import it.valsavik.ambrogiocore.library.robot.programmer.Programmer;
import it.valsavik.ambrogiocore.library.robot.programmer.SRecordImage;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class NautilusI2C1Device extends Programmer {

	protected static final byte M32C_BRIDGEI2C = (byte) 0xc3;
	protected static final byte I2C1 = 1;

	protected final byte FRONT_TURBINE_I2C_ID = (byte) 0x70;
	protected final byte BACK_TURBINE_I2C_ID = (byte) 0x72;
	protected final byte LEFT_WHEEL_I2C_ID = (byte) 0x74;
	protected final byte RIGHT_WHEEL_I2C_ID = (byte) 0x78;

	/**
	 * Program id a slave reports while in boot. It is set from "bootId" at each _update and read
	 * by resetSlaves.
	 */
	private Byte bootId;

	public NautilusI2C1Device(Client client, String application, Map<String, Object> setup, Context context) {
		super(client, application, setup, context);

	}

	@Override
	public String getLabel() {
		return "I2C1 Device";
	}

	@Override
	protected void _update(Map<String, Object> _setup) {
		super._update(setup);

		// bootId must be set before resetSlaves runs, because it compares each slave's version
		// byte with this value.
		bootId = (Byte) _setup.get("bootId");

		if (!poll(20)) {
			delegate.programmerConnectionError();
			return;
		}

		checkKernel();
		log("check kernel ok");

		// The result is not checked; the selectBridge call below decides whether programming goes
		// on.
		resetSlaves(_setup.get("deviceCodes"));
		log("reset slavesok");

		if (!selectBridge(_setup.get("deviceCodes"))) {
			delegate.programmerUploadError();
			return;
		}

		log("select bridge ok");

		client.setService((byte) 0x82);

		// A silent slave is reported as not found only when isSkippable() holds; otherwise the
		// erase is attempted anyway.
		if (!poll(5) && isSkippable()) {
			log("skipped");
			delegate.programmerComponentNotFound();
			return;
		}

		if (!eraseFlash(Arrays.asList(4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 
				14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 
				24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 
				34, 35, 36, 37, 38, 39, 40, 41, 42))) {
			delegate.programmerEraseError();
			return;
		}
		
		log("erase completed");

		if (!poll(5)) {
			delegate.programmerUploadError();
			log("write kernel not loaded");
			return;
		}

		log("writing program");
		delegate.programmerWriting();

		// Completion needs both the write and the final reset to succeed. Because of short-circuit
		// evaluation, the reset runs only after a successful write.
		if (writeProgramPIC33(new IntelHexImage(application, context)) && reset(5))
			delegate.programmerUploadCompleted();
		else
			delegate.programmerUploadError();
		
		log("completed");

	}

	/**
	 * Retries selecting all codes at once, in at most 4 rounds, until the bridge answers non-zero.
	 * Returns false when the master stops answering a poll or no round is accepted. The timeout is
	 * forced to 2.0 and restored on every exit.
	 */
	protected boolean selectBridge(Object deviceCodes) {
		boolean ok = false;
		int retries = 5;

		double saveTimeout = client.timeout;
		client.timeout = 2.0;

		List<Byte> codes = (List<Byte>) deviceCodes;

		while (!ok && --retries > 0) {
			client.setService((byte) 0x80);
			if (!poll(5)) {
				client.timeout = saveTimeout;
				return false;
			}

			client.setService((byte) 0x81);
			// All ids go into one buffer sized to the list, and rewind sets the position back to 0
			// so that every id is sent.
			ByteBuffer ids = ByteBuffer.allocate(codes.size());
			ids.mark();
			for (Byte id : codes) {
				ids.put(id.byteValue());
				log("Seleziono id " + id);
			}
			ids.rewind();

			if (((Byte) client.command(new Bridge.Select(), "id", ids).get("ok")).byteValue() != 0) {
				ok = true;
			}
			client.setService((byte) 0x81);
		}
		client.timeout = saveTimeout;
		return ok;
	}

	/**
	 * Selects each slave on its own and resets any slave whose top version byte differs from
	 * bootId. The whole list is repeated, in at most 4 rounds, while any select returns 0. The
	 * method returns false, with the timeout restored, if the master stops answering a poll.
	 */
	protected boolean resetSlaves(Object deviceCodes) {
		boolean ok = false;
		int retries = 5;

		double saveTimeout = client.timeout;
		client.timeout = 2.0;

		List<Byte> codes = (List<Byte>) deviceCodes;

		while (!ok && --retries > 0) {
			client.setService((byte) 0x80);
			if (!poll(20)) {
				client.timeout = saveTimeout;
				return false;
			}

			ok = true;
			for (Byte id : codes) {
				log("Seleziono id " + id);
				client.setService((byte) 0x81);

				ByteBuffer ids = ByteBuffer.allocate(1);
				ids.mark();
				ids.put(id.byteValue());
				ids.rewind();
				
				if (((Byte) client.command(new Bridge.Select(), "id", ids).get("ok")).byteValue() == 0)

					ok = false;

				client.setService((byte) 0x82);
				poll(20);
				int version = getVersion();
				// Comparing a byte with the Byte field unboxes it, so a null bootId throws here.
				if ((byte) ((version >> 24) & 0xFF) != bootId)
					reset(5);
			}
		}
		client.timeout = saveTimeout;
		return ok;
	}

	protected boolean resetSlave() {
		log("reset slave");
		client.setService((byte) 0x82);
		if (!reset(20)) {
			delegate.programmerUploadError();
			return false;
		}
		return true;
	}

	/**
	 * Keeps the running kernel only when its version starts with 0xc3 followed by 1, as in
	 * 0xC301xxxx; any other value causes a reset and a load of bridgei2c-1.mot. When the master
	 * answered, the method leaves the client on service 0x82.
	 */
	protected void checkKernel() {
		client.setService((byte) 0x80);
		if (poll(5)) {
			int version = getVersion();
			if (((byte) ((version >> 24) & 0xFF) != M32C_BRIDGEI2C) || (((byte) ((version >> 16) & 0xFF)) != I2C1)) {
				reset(5);
				SRecordImage loader = new SRecordImage("kernels/nautilus/bridgei2c-1.mot", context);
				loadKernel(loader);
				log("kernel caricato");
			}
			client.setService((byte) 0x82);
		} else
			delegate.programmerConnectionError();
	}

	public static class NautilusDriversDevice extends NautilusI2C1Device {

		public NautilusDriversDevice(Client client, String application, Map<String, Object> setup, Context context) {
			super(client, application, setup, context);
		}

		@Override
		public String getLabel() {
			return "Motors";
		}

		@Override
		public void _update(Map<String, Object> _setup) {

			if (_setup == null) {
				log("setup 0x80");
				// The default slaves are the two turbines and the two wheels, each expected to
				// report boot id 0x98.
				setup = ImmutableMap.of("deviceCodes", Arrays.asList(new Byte(BACK_TURBINE_I2C_ID),
						new Byte(FRONT_TURBINE_I2C_ID), new Byte(LEFT_WHEEL_I2C_ID), new Byte(RIGHT_WHEEL_I2C_ID)),
						"bootId", new Byte((byte) 0x98));
				super._update(setup);
			} else
				super._update(_setup);
		}

	}

}
