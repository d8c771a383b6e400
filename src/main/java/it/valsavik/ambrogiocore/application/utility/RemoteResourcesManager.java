/*
 * Keeps four JSON resources (menu, robots, news, manuals) and their parsed model objects. Each is
 * loaded from a downloaded copy when one exists and from the bundled assets otherwise.
 * Construction reads all four at once. startDownload later fetches fresh copies on a background
 * thread, rereads all four and then notifies the listener. The getters throw NullPointerException
 * when a resource could not be built, so callers see a failed load instead of a null.
 */
package it.valsavik.ambrogiocore.application.utility;

import android.content.Context;

import it.valsavik.ambrogiocore.application.Config;
import it.valsavik.ambrogiocore.application.model.MainMenuResource;
import it.valsavik.ambrogiocore.application.model.ManualsResource;
import it.valsavik.ambrogiocore.application.model.NewsResource;
import it.valsavik.ambrogiocore.application.model.RobotsResource;
import it.valsavik.ambrogiocore.library.robot.commons.FirmwareManager;
import it.valsavik.ambrogiocore.library.utility.Downloader;
import it.valsavik.ambrogiocore.library.utility.FileUtility;

import java.io.File;

import org.json.JSONObject;

public class RemoteResourcesManager {

	private static final String TAG = "RemoteResourcesManager";
	/**
	 * Shared by getInstance, though the public constructor can still make separate instances.
	 */
	private static RemoteResourcesManager instance;
	
	private Context context;

	private String resourcesUrl;
	private String localPacketPath;
	
	/**
	 * Fills the v%d segment of the remote path, giving resources/v1/.
	 */
	private static final int resource_version = 1; 
	
	/**
	 * Typed Object but holding Strings; string concatenation uses their text as file names both
	 * locally and remotely.
	 */
	private static final Object MENU_JSON = "menu.json";
	private static final Object ROBOTS_JSON = "robots.json";
	private static final Object NEWS_JSON = "news.json";
	private static final Object MANUALS_JSON = "manuals.json";

	private JSONObject menuJSON;
	private JSONObject robotsJSON;
	private JSONObject newsJSON;
	private JSONObject manualsJSON;
	
	private MainMenuResource menuResource;
	private RobotsResource robotsResource;
	private NewsResource newsResource;
	private ManualsResource manualsResource;
	private RemoteResourcesManagerListener listener;
	
	/// -------------------------------------------------------------------
	/// Pattern Singleton.
	/// -------------------------------------------------------------------
	public static RemoteResourcesManager getInstance(Context context) {
		if (instance == null)
			instance = new RemoteResourcesManager(context);
		return instance;
	}
	
	/// -------------------------------------------------------------------
	/// Costruisce l'oggetto di gestione del download delle risorse.
	/// -------------------------------------------------------------------
	public RemoteResourcesManager(Context context) {
		this.context = context;
		
		// Le risorse si trovano sullo stesso host in cui si trova il db.
		this.resourcesUrl = String.format("%s/resources/v%d/", Config.databaseUrl(context), resource_version);
		
		// Percorso utilizzato per il dowload dei json.
		localPacketPath = FirmwareManager.getInstance(context).getRoot() + "/";
		
		listener = null;
		working = false;
		
		// Fills all resources before the instance is returned; a parse error leaves the affected
		// ones null.
		readFiles();
	}
	
	/// -------------------------------------------------------------------
	/// Restituisce la rappresentazione logica del file menu.
	/// -------------------------------------------------------------------
	public MainMenuResource getMainMenuResource() throws NullPointerException {
		// Throws rather than returning null when readFiles failed to build this resource.
		if (menuResource == null)
			throw new NullPointerException();
		return menuResource;
	}

	/// -------------------------------------------------------------------
	/// Restituisce la rappresentazione logica del file robots.
	/// -------------------------------------------------------------------
	public RobotsResource getRobotsResource() throws NullPointerException {
		if (robotsResource == null)
			throw new NullPointerException();
		return robotsResource;
	}
	

	/// -------------------------------------------------------------------
	/// Restituisce la rappresentazione logica del file news.
	/// -------------------------------------------------------------------
	public NewsResource getNewsResource() throws NullPointerException {
		if (newsResource == null)
			throw new NullPointerException();
		return newsResource;
	}
	
	/// -------------------------------------------------------------------
	/// Restituisce la rappresentazione logica del file manuals.
	/// -------------------------------------------------------------------
	public ManualsResource getManualsResource() throws NullPointerException {
		if (manualsResource == null)
			throw new NullPointerException();
		return manualsResource;
	}

	/// -------------------------------------------------------------------
	/// Legge i file json dallo storage locale, altrimenti dagli asset.
	/// -------------------------------------------------------------------
	private void readFiles() {

		// One try covers all four files. An exception on one skips the rest, which keep their
		// earlier values, or stay null on the first load.
		try {
			String path = localPacketPath;
			
			// Menu ----------------------------------------------
			if (new File(path + MENU_JSON).exists())
				menuJSON = new JSONObject(FileUtility.getStringFromFile(path + MENU_JSON));
			else
				menuJSON = new JSONObject(FileUtility.readAsset(context, "init/" + MENU_JSON));
			menuResource = new MainMenuResource(context, menuJSON);
			
			// Robots --------------------------------------------
			if (new File(path + ROBOTS_JSON).exists())
				robotsJSON = new JSONObject(FileUtility.getStringFromFile(path + ROBOTS_JSON));
			else
				robotsJSON = new JSONObject(FileUtility.readAsset(context, "init/" + ROBOTS_JSON));
			robotsResource = new RobotsResource(robotsJSON);
			
			// News ----------------------------------------------
			if (new File(path + NEWS_JSON).exists())
				newsJSON = new JSONObject(FileUtility.getStringFromFile(path + NEWS_JSON));
			else
				newsJSON = new JSONObject(FileUtility.readAsset(context, "init/" + NEWS_JSON));
			newsResource = new NewsResource(newsJSON);
					
			// Manuals -------------------------------------------
			if (new File(path + MANUALS_JSON).exists())
				manualsJSON = new JSONObject(FileUtility.getStringFromFile(path + MANUALS_JSON));
			else
				manualsJSON = new JSONObject(FileUtility.readAsset(context, "init/" + MANUALS_JSON));
			manualsResource = new ManualsResource(manualsJSON);
			
		} catch (Exception e) { e.printStackTrace(); }
	}
	
	/// -------------------------------------------------------------------
	/// Listener notificato al termine del download delle risorse remote.
	/// -------------------------------------------------------------------
	public static interface RemoteResourcesManagerListener {
		public void onUpdateCompleted();
	}
	
	// Solo per utilizzo interno.
	private boolean working;
	private int lastP;
	
	public void setListener(RemoteResourcesManagerListener listener) {						this.listener = listener;					}
	public void startDownload() 																	{
		// Each call starts its own thread and returns at once.
		new Thread(new Runnable() {
			@Override
			public void run() {
				RemoteResourcesManager.this._startDownload();
			}
		}).start();
	}
	
	/**
	 * The four downloads run one after another. readFiles then reparses from disk, picking up each
	 * file that now exists locally.
	 */
	private void _startDownload() {
		working = true;

		Downloader.download(resourcesUrl + MENU_JSON, localPacketPath + MENU_JSON, null);
		Downloader.download(resourcesUrl + ROBOTS_JSON, localPacketPath + ROBOTS_JSON, null);
		Downloader.download(resourcesUrl + NEWS_JSON, localPacketPath + NEWS_JSON, null);
		Downloader.download(resourcesUrl + MANUALS_JSON, localPacketPath + MANUALS_JSON, null);
		
		readFiles();
		
		// The listener runs on this background thread, not the UI thread.
		if (this.listener != null)
			this.listener.onUpdateCompleted();
		working = false;
	}
}
