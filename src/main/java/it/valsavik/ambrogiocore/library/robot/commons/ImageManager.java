/*
 * Keeps program images in the app's private Images folder in step with an online index.
 * checkAvailableUpdates runs on a new thread: it fetches and caches image_index.xml, compares each
 * listed image's md5 with the local file's hash, and swaps the mismatches into the pending list
 * under the instance lock. It then reports the count and starts a second thread that downloads
 * each pending image in order, notifying the listener as it goes. getImageDrawable loads a stored
 * image by byte id or falls back to a bundled drawable.
 */
package it.valsavik.ambrogiocore.library.robot.commons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.util.Pair;

import it.valsavik.ambrogiocore.R;
import it.valsavik.ambrogiocore.application.Config;
import it.valsavik.ambrogiocore.library.utility.Downloader;
import it.valsavik.ambrogiocore.library.utility.MD5;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Classe per la gestione delle immagini dei programmi.
 */

public class ImageManager {
	private static final String IMAGES_INDEX_FILE = "image_index.xml";
	private static final String IMAGES_FOLDER = "Images";
	private static final String IMAGES_EXTENSION = ".png";
	private static final String TAG = "PM";
	
	private static ImageManager instance = null;
	private ImageManagerListener listener;
	private List<ImagePair> availableUpdates;
	private Context context;
	private File imagesDirectory;
	private String databaseUrl;
	private String localPacketPath;
	private String localTempPath;
	private Document onlineImageDocument;
	/**
	 * Volatile because worker threads write it and isWorking may read it on any thread.
	 */
	private volatile boolean working;
	private int lastP;
	
	/**
	 * Context and settings are captured only on the first call; later calls get the same instance
	 * whatever context they pass.
	 */
	public static ImageManager getInstance(Context context) {
		if(instance == null) {
			instance = new ImageManager();
			instance.context = context;
	        instance.databaseUrl = Config.databaseUrl(context);
	        instance.onlineImageDocument = null;
	        instance.imagesDirectory = new File(context.getFilesDir().getPath() + File.separator + IMAGES_FOLDER);
	        instance.imagesDirectory.mkdir();
	        instance.localPacketPath = instance.imagesDirectory + File.separator + IMAGES_INDEX_FILE;
	        instance.availableUpdates = new ArrayList<ImagePair>();
	        instance.listener = null;
	        instance.working = false;
		}
		
		return instance;
	}
	
	public void setListener(ImageManagerListener listener) {
		this.listener = listener;
	}

	/**
	 * Scarica image_index.xml
	 * @return	true se il documento è stato letto correttamente
	 */
	private boolean readOnlineImagesIndex() {
		String xmlUrl = String.format("%s/%s", instance.databaseUrl, IMAGES_INDEX_FILE);
		Log.d(TAG, "Images xml: " + xmlUrl);
        onlineImageDocument = XmlParser.getOnlineDocument(xmlUrl);        

		return onlineImageDocument != null;
	}
	
	public String getPacketIndexPath() {
		File packet = new File(localPacketPath);
		return packet.exists() ? packet.getAbsolutePath() : null;
	}
	
	/**
	 * Restituisci il path completo al file <program id>.png
	 * @param task_id	id del programma
	 * @return	path al file <program id>.png
	 */
	private String imagePath(String task_id) {
		return imagesDirectory + File.separator + task_id + IMAGES_EXTENSION;
	}
	
	/**
	 * Both paths are resolved canonically, so '..' segments or links that lead out of the folder
	 * fail the prefix test, and an IOException counts as outside. Example: programid "../x" gives
	 * Images/../x.png, which resolves to the files directory and is rejected. The trailing
	 * separator keeps a sibling such as Images2 from matching.
	 */
	private boolean isInsideImagesDirectory(String path) {
		try {
			String base = imagesDirectory.getCanonicalPath() + File.separator;
			return new File(path).getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}
	
	private String imagePath(byte task_id) {
		// Task id 10 becomes 0x0A.png; a negative byte prints as its unsigned value, so -1 gives
		// 0xFF.
		String taskid = "0x".concat(String.format("%02x", task_id).toUpperCase());
		return imagesDirectory + File.separator + taskid + IMAGES_EXTENSION;
	}
	
	/**
	 * Restituisci il bitmap relativo al programma
	 * @param task_id	id del programma
	 * @return	image
	 */
	public Bitmap getImageDrawable(byte task_id) {
		BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
		bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
		Bitmap image = null;
		
		try {
			String path = imagePath(task_id);
			Log.d(TAG, "Get image " + path);
			image = BitmapFactory.decodeFile(path, bitmapOptions);
			
			if(image != null) {
				return image;
			} else {
				Log.d(TAG, "Errore immagine");
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		// Used when the file is missing, cannot be decoded or decoding throws, instead of
		// returning null.
		return BitmapFactory.decodeResource(context.getResources(), R.drawable.unknow);
	}
	
	/**
	 * Esegue un md5 su <program id>.png
	 * @param task_id	id del programma
	 * @return	md5 o stringa vuota se il file non esiste o in caso di errore
	 */
    private String checkImageVersion(String task_id) {
		File image = new File(imagePath(task_id));
		String md5sum = "";
		
		if(image.exists()) {
			try {
				md5sum = MD5.getMD5(image);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return md5sum;
	}
    
	/**
	 * Controlla se è disponibile un update
	 */
	public void checkAvailableUpdates() {
    	// Verifica la versione online tramite xml
    	new Thread(new Runnable() {
			@Override
			public void run() {
				_checkAvailableUpdates();
			}
		}).start();
	}

	private void _checkAvailableUpdates() {
		// The index is fetched only while none is cached, so once parsed, later checks reuse it
		// and never see online changes for the life of this singleton.
		if(onlineImageDocument != null || readOnlineImagesIndex()) {
			// A new list is built locally and then replaces the old one rather than clearing it,
			// so a download already iterating the old list is not disturbed.
			List<ImagePair> updates = new ArrayList<ImagePair>();
			working = true;
            NodeList onlinePackets = onlineImageDocument.getElementsByTagName("image");
            for(int i = 0; onlinePackets != null && i < onlinePackets.getLength(); i++) {
            	Node e = onlinePackets.item(i);
            	String programid = e.getAttributes().getNamedItem("programid").getNodeValue();
            	String imageName = e.getFirstChild().getNodeValue();
            	String version = e.getAttributes().getNamedItem("md5").getNodeValue();
            	
            	// Entries whose program id would place the file outside the Images folder are
            	// dropped before hashing.
            	if(!isInsideImagesDirectory(imagePath(programid))) {
            		Log.d(TAG, "Skip " + imageName);
            		continue;
            	}
            	
            	Log.d(TAG, "Compare " + imageName);
            	if(!MD5.compare(version, checkImageVersion(programid))) {
            		updates.add(new ImagePair(programid, imageName));
            	}
            }
			synchronized(this) {
				availableUpdates = updates;
			}
		}
		
		// Also runs when the index could not be read; the listener then gets the old list's size,
		// and that old list is downloaded again.
		if(listener != null) listener.onCheckCompleted(availableUpdates.size());
		startDownload();
	}
	
	/**
	 * Avvia il download degli aggiornamenti se ci sono
	 */
	public void startDownload() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				_startDownload();
			}
		}).start();
	}
	
	private void _startDownload() {
		working = true;
		int i = 0;
		List<ImagePair> updates;
		synchronized(this) {
			updates = availableUpdates;
		}
		for(ImagePair p : updates) {
			downloadUpdate(p);
			// The index is zero-based, so the first finished image reports 0 and the last reports
			// size minus one.
			if(listener != null) listener.onDownloadCompleted(i);
			i++;
		}
		
		if(listener != null) listener.onUpdateCompleted();
		working = false;
	}
	
	private void downloadUpdate(ImagePair p) {
		String packetUrl = String.format("%s/%s", instance.databaseUrl, p.getImageName());
		String destFile = imagePath(p.getProgramId());
		// Checked again just before writing; a rejected entry returns quietly, but the listener
		// still gets its onDownloadCompleted.
		if(!isInsideImagesDirectory(destFile)) {
			return;
		}
		// Reset for each image so that the first progress step of every download is logged.
		lastP = -1;
		
		 Downloader.OnProgressListener onProgressListener = new Downloader.OnProgressListener() {
        	// 10 eventi di progresso
			@Override
			public void progress(float p, Exception error) {
				// Truncating p times 10 groups progress into tenths, so 0.37 and 0.39 both give 3
				// and only a changed step is logged.
				int newP = (int)(p * 10f);
				if(newP != lastP) Log.d(TAG, "" + newP);
				lastP = newP;
			}
		};
		
		Downloader.download(packetUrl, destFile, onProgressListener);
		
		Log.d(TAG, "Download done. " + destFile);
	}
	
	public boolean isWorking() {
		return working;
	}
	
	/**
	 * The program id names the local file, and the image name is appended to the database URL.
	 */
	public class ImagePair extends Pair<String, String> {
		public ImagePair(String programId, String imageName) {
			super(programId, imageName);
		}
		
		public String getProgramId() {
			return first;
		}
		
		public String getImageName() {
			return second;
		}
	}

	/**
	 * Called on the worker threads, so any listener that updates views must post that work to the
	 * UI thread.
	 */
	public interface ImageManagerListener {
		void onCheckCompleted(int updates);
		void onDownloadCompleted(int current);
		void onUpdateCompleted(); // chiamata alla fine di tutti i download
	}
}
