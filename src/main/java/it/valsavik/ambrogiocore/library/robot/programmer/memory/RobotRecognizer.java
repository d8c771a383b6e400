package it.valsavik.ambrogiocore.library.robot.programmer.memory;

import android.content.Context;
import android.util.Log;

import it.valsavik.ambrogiocore.library.communication.Client;
import it.valsavik.ambrogiocore.library.robot.programmer.Programmer;
import it.valsavik.ambrogiocore.library.robot.programmer.SRecordImage;

import java.util.Arrays;
import java.util.List;

public class RobotRecognizer extends Programmer {

	private final static String TAG = "RCN";

	private List<Byte> bootids;

	public RobotRecognizer(Client client, Context context) {
		super(client, context);

		// Program ids seen while in boot. getRevision returns 0 for these ids.
		bootids = Arrays.asList((byte) 0x62, (byte) 0x80, (byte) 0xa4, (byte) 0xc2);
	}

	/**
	 * Scrive in programid[0] l'id di programma dell'applicazione del robot
	 * connesso e restituisce true se il robot era in boot
	 */
	public boolean getProgramId(byte[] programid) {
		boolean inBoot = false;
		// reset ed entra in boot
		client.setService((byte) 0x80);
		runApplication(false, 1);
		byte[] id = new byte[] { 0 };
		// If the id is a boot id, it is replaced by the id the matching recognizer kernel reports.
		// Otherwise it is returned as read.
		if ((inBoot = pollAndCheckId(bootids, id))) {

			Log.d(TAG, String.format("L'id %02x è presente nella lista dei boot", id[0]));
			switch (id[0]) {
			case (byte) 0x62:
			case (byte) 0x80:
				id[0] = recognize("kernels/am2000/programid.a37");
				break;
			case (byte) 0xa4:
				id[0] = recognize("kernels/am3000/programid.mot");
				break;
			case (byte) 0xc2:
				id[0] = recognize("kernels/nautilus/programid.mot");
				break;
			}
		} else {
			Log.d(TAG, String.format("L'id %02x non è presente nella lista dei boot", id[0]));
		}

		Log.d(TAG, String.format("programid = 0x%02x", id[0]));
		programid[0] = id[0];

		return inBoot;

	}

	/**
	 * Fornisce la revisione del kernel dell'applicazione del robot connesso
	 */
	public int getRevision() {
		int version = getVersion(5);
		byte programid = (byte) (((version >> 24) & 0xFF));
		// The revision is the low 16 bits. For example, 0xA7000105 gives 0x0105.
		return bootids.contains(programid) ? 0 : (version & 0x0000FFFF);
	}

	/**
	 * Carica il kernel indicato e restituisce l'id di programma letto
	 */
	private byte recognize(String kernelPath) {

		reset(5);

		int version = 0;

		// Expects id 0xc4 from the loaded kernel. If loading or that check fails, version stays 0
		// and 0 is returned.
		if (loadKernel(new SRecordImage(kernelPath, context)) && pollAndCheckId((byte) 0xc4)) {
			client.setService((byte) 0xff);
			version = getVersion(5);

			client.setService((byte) 0x80);
			reset(5);
		}
		poll(5);

		return (byte) (((version >> 24) & 0xFF));
	}

}
