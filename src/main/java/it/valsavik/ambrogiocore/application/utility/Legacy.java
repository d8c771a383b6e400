package it.valsavik.ambrogiocore.application.utility;

import android.app.Activity;
import android.content.Context;

import it.valsavik.ambrogiocore.application.model.Robot;

import java.io.File;

/**
 * Copies robots from the old ambrogioremote.db into the current Robot model, then deletes the old
 * database file.
 */
public class Legacy {
	private static final String TAG = "LEGACY";
	
	public static void update(Context context) {
		String[] dbNames = context.databaseList();
		for(int i = 0; i < dbNames.length; i++) {
			String dbPath = context.getDatabasePath(dbNames[i]).toString();
			
			// The match ignores case and uses the same name as LegacyRobotManager.DATABASE_NAME.
			if (dbNames[i].equalsIgnoreCase("ambrogioremote.db")) {
				// The copy runs on the UI thread, and deletes the old database once every robot is copied.
				updateDatabaseToV3(context, dbPath);
			}
		}
	}
	
	private static void insertDummyRows(Context context) {
		LegacyRobotManager.getInstance(context).listRobots();
		LegacyRobotManager.getInstance(context).insertRobot("00:00:00:00:00:01", (byte) 16, 100);
		LegacyRobotManager.getInstance(context).insertRobot("00:00:00:00:00:02", (byte) 32, 200);
	}

	
	private static void updateDatabaseToV3(final Context context, final String dbPath) {
		// The context must be an Activity, or this cast throws.
		Activity activity = (Activity)context;
		
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
		    		LegacyRobotManager.LegacyRobot[] oldRobots = LegacyRobotManager.getInstance(context).listRobots();
					// An exception on any robot stops the remaining copies and is only logged; the old
					// database then stays for the next start.
					for(LegacyRobotManager.LegacyRobot r : oldRobots) {
			    		Robot newRobot = new Robot(r.label, r.serial, r.programid, r.revision);
			    		newRobot.save();	
					}
					removeDataBase(dbPath);
				}
				catch (Exception e) { e.printStackTrace(); }
			}
		});
	}
	
	private static boolean removeDataBase(String dbPath) {
		File dbFile = new File(dbPath);
		// The journal is removed first. The result reports only the main file, and is false when
		// that file is absent.
		File journalFile = new File(dbPath + "-journal");
		if (journalFile.exists())
			journalFile.delete();
		if (dbFile.exists())
			return dbFile.delete();

		return false;
	}
}
