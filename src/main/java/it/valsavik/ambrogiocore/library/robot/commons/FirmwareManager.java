package it.valsavik.ambrogiocore.library.robot.commons;

import android.content.Context;
import android.util.Log;

import it.valsavik.ambrogiocore.library.utility.DirectoryUtility;
import it.valsavik.ambrogiocore.library.utility.MD5;
import it.valsavik.ambrogiocore.library.utility.UnzipUtility;
import it.valsavik.ambrogiocore.library.utility.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Keeps the firmware packages of each robot under files/Firmwares, one folder per robot id written
 * in the form 0xNN.
 */
public class FirmwareManager {
	private static final String PACKET_FILE = "packet.xml";
	private static final String FIRMWARE_FOLDER = "Firmwares";
	private static FirmwareManager instance = null;
	private Context context;
	private File firmwareDirectory;
	
	/**
	 * Only the context from the first call is kept; later contexts are ignored.
	 */
	public static FirmwareManager getInstance(Context context) {
		if(instance == null) instance = new FirmwareManager(context);
		return instance;
	}
	
	private FirmwareManager(Context context) {
		this.context = context;
        firmwareDirectory = new File(context.getFilesDir().getPath() + File.separator + FIRMWARE_FOLDER);
        firmwareDirectory.mkdir();
	}
	
	public File getRoot() {
        return firmwareDirectory;
	}
	
	private String robotFolder(byte robotId) {
		// The byte is formatted unsigned and in upper case, for example (byte)0x0A gives "0x0A"
		// and (byte)0xF0 gives "0xF0".
		return "0x".concat(String.format("%02x", robotId).toUpperCase());
	}

	/**
	 * This is the inverse of robotFolder and accepts "0x1F" or "1F". Hex values above FF are cut
	 * to their low byte. A non-hex string or an upper case "0X" prefix throws
	 * NumberFormatException.
	 */
	private byte robotId(String robot) {
		if(robot.startsWith("0x")) {
			return (byte)Integer.parseInt(robot.substring(2, robot.length()), 16);
		}
		
		return (byte)Integer.parseInt(robot, 16);
	}
	
	/**
	 * Verifica se il firmware è stato scaricato
	 * @param firmwarePath	il nome del firmware
	 * @param robotId	il robotid del robot
	 */
	public boolean firmwareExists(String firmwarePath, byte robotId) {
		// Because getRobotPath is called, the robot folder is created even by this check.
		File checkFirmware = new File(getRobotPath(robotId) + File.separator + firmwarePath);
		return checkFirmware.exists();
	} 
	
	/**
	 * Rimuovi un firmware dallo storage
	 * @param firmwarePath	il nome del firmware
	 * @param robotId	il robotid del robot
	 */
	public boolean removeFirmware(String firmwarePath, byte robotId) {
		File removeFirmware = new File(getRobotPath(robotId) + File.separator + firmwarePath);
		// Returns false both when the file is missing and when the delete fails.
		return (removeFirmware.exists() && removeFirmware.delete());
	} 
	
	/**
	 * Aggiungi un firmware
	 * @param firmwarePath	il nome del firmware
	 * @param data			i dati del firmware
	 * @param robotId		il robotid del robot
	 * @return				true se il file è stato scritto o false altrimenti
	 */
	public boolean addFirmware(String firmwarePath, byte[] data, byte robotId) {
		// Rimuovi il firmware
		if(firmwareExists(firmwarePath, robotId)) {
			// The result is ignored; if the delete fails, the FileOutputStream below still
			// truncates the existing file.
			removeFirmware(firmwarePath, robotId);
		}
		
		// Crea il percorso del robot
		File robotPath = new File(getRobotPath(robotId));
		robotPath.mkdir();
		
		// Scrivi il firmware
		File addFirmware = new File(robotPath.getPath() + File.separator + firmwarePath);
		boolean done = false;
		
		FileOutputStream outStream = null;
		try {
			outStream = new FileOutputStream(addFirmware);
			outStream.write(data);
			outStream.close();
			done = true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if(!done && outStream != null) {
				try {
					outStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		return done;
	}
	
	/**
	 * Leggi il firmware e restituiscilo
	 * @param firmwarePath	il nome del firmware
	 * @param robotId	il robotid del robot
	 * @return	i dati del firmware o null se il file non è stato trovato
	 */
	public byte[] readFirmware(String firmwarePath, byte robotId) {
		byte[] buffer = null;
		try {
			File readFirmware = new File(getRobotPath(robotId) + File.separator + firmwarePath);
			FileInputStream inStream = new FileInputStream(readFirmware);
			
			buffer = new byte[(int)readFirmware.length()];
			try {
				inStream.read(buffer);
			} catch (IOException e) {
				// A read error is only logged, and the buffer sized to the file length is returned
				// as it is. When the file is missing, the open above throws first and null is
				// returned.
				Log.i("EXC", "impossibile leggere il file" + File.separator + robotFolder(robotId) + File.separator + firmwarePath);
			}
			inStream.close();
		} catch(Exception e) {
			Log.i("EXC", "Read Firmware: file non trovato " + File.separator + robotFolder(robotId) + File.separator + firmwarePath);
		}
		
		return buffer;
	}
	
	/**
	 * Restituisci il percorso del robot
	 * @param robot	l'id del robot
	 * @return	percorso assoluto al robot
	 */
	public String getRobotPath(String robot) {
		// The robot string is used as the folder name unchanged. Every lookup creates the folder
		// if it is absent.
		String path = firmwareDirectory + File.separator + robot;
		File dir = new File(path);
		if (!dir.exists()){
			dir.mkdir();
		}
		return path;
	}
	
	public String getRobotPath(byte robotId) {
		return getRobotPath(robotFolder(robotId));
	}
	
	public String getFirmwarePath(String firmware, byte robotId) {
		String path = null;
		// Returns null when the file is not present, so callers must handle null.
		if(firmwareExists(firmware, robotId)) {
			path = getRobotPath(robotId) + File.separator + firmware;
		}
		
		return path;
	}
	
	/**
	 * Leggi il packet.xml e restituisci il path al firmware da eseguire
	 * @param robot	identificativo del robot
	 * @return	il percorso
	 */
	public String getMainFirmwarePathByRobot(String robot) {
		String mainFileName = "";
		//read packet index
    	Document packetDoc = XmlParser.getLocalDocument(getRobotPath(robot) + File.separator + PACKET_FILE);
    	Log.d("ROOT", "Find Main firmware");
    	if(packetDoc != null) {
    		Log.d("ROOT", "Document exists");
    		NodeList packetChildrens = packetDoc.getElementsByTagName("item");
    		// The loop does not stop at a match, so the last item of type main wins.
    		for(int i = 0; packetChildrens != null && i < packetChildrens.getLength(); i++) {
    			Node e = packetChildrens.item(i);
    			Log.d("ROOT", "item " + e.getFirstChild().getNodeValue());
    			// Each item needs a type attribute and a text child; without them getNamedItem or
    			// getFirstChild returns null and this throws.
    			if(e.getAttributes().getNamedItem("type").getNodeValue().equals("main")) {
    				Log.d("ROOT", "Main firmware " + e.getFirstChild().getNodeValue());
    				mainFileName = e.getFirstChild().getNodeValue();
    			}
    		}
    	}

    	if(mainFileName.isEmpty()) {
    		return null;
    	}

    	// The folder name is parsed back as hex, so robot must be in a form like "0x1F".
    	return getFirmwarePath(mainFileName, robotId(robot));
	}
	
	public String getMainFirmwarePathByRobotId(byte robotId) {
		return getMainFirmwarePathByRobot(robotFolder(robotId));
	}
	
	/**
	 * Restituisci la versione del firmware principale
	 * @param robotId	il robotid del robot
	 * @return	la versione o 0 se non disponibile
	 */
	public int getFirmwareRevision(byte robotId) {
    	Document packetDoc = XmlParser.getLocalDocument(getRobotPath(robotId) + File.separator + PACKET_FILE);
    	if(packetDoc != null) {
    		NodeList packetChildrens = packetDoc.getElementsByTagName("item");
    		for(int i = 0; packetChildrens != null && i < packetChildrens.getLength(); i++) {
    			Node e = packetChildrens.item(i);
    			if(e.getAttributes().getNamedItem("type").getNodeValue().equals("main")) {
    				// Unlike getMainFirmwarePathByRobot, the first main item wins here. The
    				// version must be a decimal integer, or NumberFormatException is thrown.
    				return Integer.valueOf(e.getAttributes().getNamedItem("version").getNodeValue());
    			}
    		}
    	}
    	
    	return 0;
	}
	
	/**
	 * Restituisci l'md5 del pacchetto firmware installato
	 * @param robot	l'id del robot
	 * @return	il contenuto di md5.txt
	 */
	public String getFirmwareMD5(String robot) {
		// md5.txt is written by updateFirmwaresForRobot after each unzip.
		return Utils.getFileContent(getRobotPath(robot) + File.separator + "md5.txt");
	}
	
	public String getFirmwareMD5(byte _robot) {
		return Utils.getFileContent(getRobotPath(_robot) + File.separator + "md5.txt");
	}
	
	/**
	 * Restituisce la configurazione del firmware
	 * @param robotId	il robotid del robot
	 * @return	la configurazione o 0 se non disponibile
	 */
	public int getFirmwareConfig(byte robotId) {
    	Document packetDoc = XmlParser.getLocalDocument(getRobotPath(robotId) + File.separator + PACKET_FILE);
    	if(packetDoc != null) {
    		NodeList packetChildrens = packetDoc.getElementsByTagName("item");
    		for(int i = 0; packetChildrens != null && i < packetChildrens.getLength(); i++) {
    			Node e = packetChildrens.item(i);
    			if(e.getAttributes().getNamedItem("type").getNodeValue().equals("main")) {
    				// The config attribute must be a decimal integer. A main item without it
    				// throws.
    				return Integer.valueOf(e.getAttributes().getNamedItem("config").getNodeValue());
    			}
    		}
    	}
    	
    	return 0;
	}
	
	/**
	 * Cancella tutti i firmware per un determinato robot
	 * @param robotId	il robot
	 * @return	TRUE se la cancellazione è avvenuta correttamente FALSE altrimenti
	 */
	public boolean cleanFirmwaresForRobot(byte robotId) {
		File cleanPath = new File(getRobotPath(robotId));
		// getRobotPath has just created the folder, so this normally deletes the whole robot
		// folder, including md5.txt and revision.txt.
		return !cleanPath.exists() || DirectoryUtility.deleteDirectory(cleanPath);
	}
	
	
	/**
	 * Aggiorna i firmware di un robot
	 * @param robotStr	il robot
	 * @param packetPath	il percorso al pacchetto zip
	 * @return	TRUE se l'aggiornamento è avvenuto correttamente altrimenti FALSE
	 */
	public boolean updateFirmwaresForRobot(String robotStr, String packetPath, int revision) {
		return updateFirmwaresForRobot(robotId(robotStr), packetPath, revision);
	}
	
	/**
	 * Aggiorna i firmware di un robot
	 * @param robotId	il robot
	 * @param packetPath	il percorso al pacchetto zip
	 * @return	TRUE se l'aggiornamento è avvenuto correttamente altrimenti FALSE
	 */
	public boolean updateFirmwaresForRobot(byte robotId, String packetPath, int revision) {
		File path = new File(getRobotPath(robotId) + File.separator);
		File zipFile = new File(packetPath);
		String md5Sum = "";
		try {
			// The checksum is taken before the zip is deleted below. If it fails, an empty md5.txt
			// is stored.
			md5Sum = MD5.getMD5(zipFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		Log.d("PROGRAMMER", "Update firmware for robot " + robotFolder(robotId) + ": " + packetPath);

		// Crea la tartella per salvare il firmware se non esiste
		if(!path.exists() || !path.isDirectory()){
			path.mkdir();
		}
		
		// Cancella la vecchia versione
		if(zipFile.exists() && cleanFirmwaresForRobot(robotId)) {
			// Unzip	
			Log.d("PROGRAMMER", "Unzip to " + path.getPath() + " | " + packetPath);
			// revision.txt and md5.txt are written after the unzip, so the clean above does not
			// remove the new values.
			UnzipUtility.unzip(path.getPath(), packetPath);
			// Salva la nuova revisione
			addFirmware("revision.txt", ("" + revision).getBytes(), robotId);
			// Salva il nuovo md5sum
			addFirmware("md5.txt", md5Sum.getBytes(), robotId);
			// Elimina il pacchetto zip
			zipFile.delete();
			
			return true;
		} 
		
		return false;
	}
	
	/**
	 * tmp sits beside the robot folders, so cleanFirmwaresForRobot does not touch it.
	 */
	public String getTemporaryFolder() {
		File tmpDir = new File(firmwareDirectory + File.separator + "tmp");
		if(!tmpDir.exists() || !tmpDir.isDirectory()) {
			tmpDir.mkdir();
		}
		
		return tmpDir.getPath();
	}
}
