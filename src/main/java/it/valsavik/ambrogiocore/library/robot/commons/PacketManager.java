/*
 * Keeps a single shared manager that downloads a remote packet index, compares each packet's MD5
 * with the firmware installed locally, and fetches and installs the packets that differ.
 * checkAvailableUpdates runs on a new thread that refreshes the index, builds availableUpdates and
 * reports the count to the listener. It then starts a second thread that downloads and installs
 * each entry in order, reporting after each one and again at the end. The parsed index in localXml
 * is shared by these threads and by the lookups getRobotModel and getDatabaseVersion. working goes
 * true when a check or download starts and false only after the download loop ends.
 */
package it.valsavik.ambrogiocore.library.robot.commons;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import it.valsavik.ambrogiocore.application.Config;
import it.valsavik.ambrogiocore.library.robot.programmer.ProgramID;
import it.valsavik.ambrogiocore.library.utility.Downloader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PacketManager {

    /**
     * Callbacks run on the worker threads, not the caller's thread: once with the update count
     * after a check, once per packet after its download and install attempt, and once when all
     * packets are done.
     */
    public interface PacketManagerListener {
        public void onCheckCompleted (int numAvailableUpdates);
        public void onDownloadCompleted (int downloadedUpdates);
        public void onUpdateCompleted ();
    }

    /**
     * Pairs a packet's programid attribute (first) with its archive file name (second), as read
     * from the index.
     */
    public class UpdatePair extends Pair<String, String> {
        public UpdatePair(String first, String second) {
            super(first, second);
        }

        public String getProgramId () {
            return first;
        }

        public String getArchiveName () {
            return second;
        }
    }

    private static final String TAG             = "PM";

    public static final String PACKET_XML       = "packet_index.xml";

    private static PacketManager instance       = null;

    private String databaseUrl;
    private String localPacketPath;
    private String localTempPath;
    private Context context;
    private PacketManagerListener listener;
    private Document localXml;
    private Document onlinePacket;
    private List<UpdatePair> availableUpdates;
    /**
     * Volatile so that isWorking, called from another thread, sees the value written by the worker
     * threads.
     */
    private volatile boolean working;

    /**
     * Last logged progress step of the current download; it is reset to -1 so the first step, even
     * 0, is logged.
     */
    private int lastP;

    /**
     * Builds the instance only on the first call, so the context passed to any later call is
     * ignored. The local index is parsed at once so lookups work before any check. If parsing
     * throws, the trace is printed and localXml stays null until the next check.
     */
    public static PacketManager getInstance (Context context) {
        if (instance == null) {
            instance = new PacketManager();

            instance.context = context;
            instance.databaseUrl = Config.databaseUrl(context);
            instance.localPacketPath = FirmwareManager.getInstance(context).getRoot() + File.separator + PACKET_XML;
            instance.availableUpdates = new ArrayList<>();

            instance.listener = null;

            instance.working = false;

            try {
                instance.localXml = XmlParser.getLocalDocument(instance.localPacketPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return instance;
    }

    public void setListener (PacketManagerListener listener) {
        this.listener = listener;
    }

    /**
     * Overwrites the local index file with the one at databaseUrl/packet_index.xml, then parses
     * the local file, so localXml reflects whatever that file holds after the download attempt.
     */
    private void readOnlinePacketIndex () {
        Downloader.download(String.format("%s/%s", databaseUrl, PACKET_XML),
                localPacketPath,
                null);

        /* reads and parses the XML file from the local packet index */
        localXml = XmlParser.getLocalDocument(localPacketPath);
    }

    /**
     * Returns null instead of a path when no index file has been stored yet.
     */
    public String getPacketIndexPath () {
        File packetIndex = new File(localPacketPath);
        if (packetIndex.exists())
            return packetIndex.getAbsolutePath();
        else
            return null;
    }

    /**
     * The MD5 of the firmware installed for this program id serves as its version.
     */
    private String checkPacketVersion (String programIdStr) {
        return FirmwareManager.getInstance(context).getFirmwareMD5(programIdStr);
    }

    public void checkAvailableUpdates () {
        /* spawns the update check methods inside a dedicated thread */
        new Thread(new Runnable() {
            @Override
            public void run() {
                _checkAvailableUpdates();
            }
        }).start();
    }

    /**
     * Runs on the thread started by checkAvailableUpdates. The list is replaced rather than
     * cleared, so a download loop still iterating the old list keeps its own list object.
     */
    private void _checkAvailableUpdates () {
        readOnlinePacketIndex();
        availableUpdates = new ArrayList<>();
        working = true;

        if (localXml != null) {
            /* gets the list of packet items in the index */
            NodeList onlinePackets = localXml.getElementsByTagName("packet");
            String archive, version, localVersion, programid, config;
            Node e;
            /* compares each packet's MD5 in the index with the locally installed one */
            for (int i=0; onlinePackets != null && i < onlinePackets.getLength(); i++) {
                config = null;
                e = onlinePackets.item(i);
                /* gets the values */
                programid = e.getAttributes().getNamedItem("programid").getNodeValue();
                // The archive name is the text of the packet element's first child node.
                archive = e.getFirstChild().getNodeValue();
                version = e.getAttributes().getNamedItem("md5").getNodeValue();
                Node nConfig = e.getAttributes().getNamedItem("config");
                if (nConfig != null)
                    config = e.getAttributes().getNamedItem("config").getNodeValue();

                /* reads the local version */
                localVersion = checkPacketVersion(programid);
                Log.d(TAG, "MD5 " + archive + ": " + version + ", " + localVersion);
                /* adds the packet if its MD5 differs and its config is compatible with the robot */
                if (!version.equals(localVersion) && (config == null || checkCompatibilityForProgramid(programid, Integer.valueOf(config)))) {
                    Log.d(TAG, "Added " + archive);
                    availableUpdates.add(new UpdatePair(programid, archive));
                }
            }
        }

        if (listener != null)
            listener.onCheckCompleted(availableUpdates.size());

        // Downloading starts right after the check on a further thread, even when the list is
        // empty. In that case the listener gets only onUpdateCompleted.
        startDownload();
    }

    public void startDownload () {
        /* spawns the download method inside a dedicated thread */
        new Thread(new Runnable() {
            @Override
            public void run() {
                _startDownload();
            }
        }).start();
    }

    private void _startDownload () {
        working = true;
        int i = 0;

        for (UpdatePair update : availableUpdates) {
            downloadUpdate(update);

            // i is zero-based, so the first packet reports 0 and the last reports the list size
            // minus one.
            if (listener != null)
                listener.onDownloadCompleted(i);

            i++;
        }

        if (listener != null)
            listener.onUpdateCompleted();

        working = false;
    }

    /**
     * Downloads one archive into the firmware temporary folder and installs it only if
     * Downloader.download returns true.
     */
    private void downloadUpdate (UpdatePair update) {
        /* gets packet download and installation path */
        String packetUrl = String.format("%s/%s", instance.databaseUrl, update.getArchiveName());
        String temporaryFolder = String.valueOf(FirmwareManager.getInstance(context).getTemporaryFolder());
        String temporaryFile = temporaryFolder + "/" + update.getArchiveName();

        // An archive name such as ../x.bin resolves outside the temporary folder, so that packet
        // is skipped and nothing is written or installed.
        if (!isInsideFolder(temporaryFolder, temporaryFile)) {
            Log.d(TAG, "Skipped " + update.getArchiveName());
            return;
        }

        lastP = -1;
        /* downloads the packet in temporary folder */
        if (Downloader.download(packetUrl, temporaryFile,
                new Downloader.OnProgressListener() {
                    @Override
                    public void progress(float p, Exception e) {
                        // Progress is scaled by ten and truncated, and a line is logged only when
                        // that step changes. For example, p = 0.37 gives step 3.
                        int newP = (int) (p*10);
                        if (newP != lastP)
                            Log.d(TAG, "" + newP);
                        lastP = newP;
                    }
                })) {
            /* install packet: passes downloaded archive path */
            FirmwareManager.getInstance(context).updateFirmwaresForRobot(update.getProgramId(), temporaryFile, 0);
        }
    }

    /**
     * Compares canonical paths so that .. segments and links are resolved first. The added
     * separator keeps /tmp/ab from passing as inside /tmp/a. Any IOException counts as outside.
     */
    private static boolean isInsideFolder (String folder, String path) {
        try {
            String base = new File(folder).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    public boolean isWorking () {
        return working;
    }

    /**
     * Looks up the name attribute of the packet whose programid matches. Returns an empty string
     * when there is no index or no match.
     */
    public String getRobotModel (byte programTargetId) {
        Document xml = localXml;
        // Formats the id as 0x plus two upper-case hex digits, so 10 becomes 0x0A and -1 becomes
        // 0xFF. The match below is case-sensitive, so the index must use the same form.
        String programid = "0x".concat(String.format("%02x",programTargetId).toUpperCase());
        if (xml != null) {
            NodeList onlinePackets = xml.getElementsByTagName("packet");
            String name;
            Node e;
            /* looks for the packet with the given program id */
            for (int i=0; onlinePackets != null && i < onlinePackets.getLength(); i++) {
                e = onlinePackets.item(i);
                if (e.getAttributes().getNamedItem("programid").getNodeValue().equals(programid)) {
                    /* gets the values */
                    name = e.getAttributes().getNamedItem("name").getNodeValue();
                    return name;
                }
            }
        }

        return "";
    }

    /**
     * Returns the highest version attribute across all packets, or 0 when there is no index or no
     * packets. A missing or non-decimal version throws.
     */
    public int getDatabaseVersion() {
        Document xml = localXml;
        int maxVersion = 0;
        if (xml != null) {
            NodeList onlinePackets = xml.getElementsByTagName("packet");
            Node e;
            for (int i=0; onlinePackets != null && i < onlinePackets.getLength(); i++) {
                e = onlinePackets.item(i);
                /* find max version */
                int newVer = Integer.parseInt(e.getAttributes().getNamedItem("version").getNodeValue(), 10);
                if (newVer > maxVersion)
                    maxVersion = newVer;
            }
        }

        return maxVersion;
    }

    /**
     * Only program ids in the three lists have a config limit. A config over 16 for the first or
     * third list, or over 15 for the second, means incompatible. Any other id accepts every
     * config.
     */
    private boolean checkCompatibilityForProgramid (String programid, int config) {
        List<Byte> l30_old = Arrays.asList(ProgramID.AMBROGIO_L30_BASIC, ProgramID.AMBROGIO_L30_DELUXE, ProgramID.AMBROGIO_L30_ELITE);
        List<Byte> l75_old = Arrays.asList(ProgramID.AMBROGIO_L75_V4_DELUXE, ProgramID.AMBROGIO_L75_V4_EVOLUTION, ProgramID.STIGA_AUTOCLIP_325, ProgramID.AMBROGIO_L75_V3_BASIC, ProgramID.AMBROGIO_L75_V3_DELUXE, ProgramID.AMBROGIO_L75_V3_EVOLUTION, ProgramID.STIGA_AUTOCLIP_325_V3, ProgramID.AMBROGIO_L85_DELUXE_V5, ProgramID.AMBROGIO_L85_EVOLUTION_V5, ProgramID.STIGA_AUTOCLIP_325_V5, ProgramID.AMBROGIO_L75_V4_ELITE, ProgramID.AMBROGIO_L75_V3_ELITE, ProgramID.AMBROGIO_L85_ELITE_V5);
        List<Byte> l200_old = Arrays.asList(ProgramID.AMBROGIO_L200_BASIC, ProgramID.AMBROGIO_L200_DELUXE, ProgramID.AMBROGIO_L200_EVOLUTION, ProgramID.AMBROGIO_L200R_DELUXE, ProgramID.AMBROGIO_L200R_EVOLUTION, ProgramID.AMBROGIO_L300_BASIC, ProgramID.AMBROGIO_L200_ELITE, ProgramID.WIPER_RUNNER_L, ProgramID.AMBROGIO_L200R_ELITE, ProgramID.AMBROGIO_L300_ELITE, ProgramID.AMBROGIO_L200_V15_BASIC, ProgramID.AMBROGIO_L200_V15_DELUXE, ProgramID.AMBROGIO_L200R_V15_BASIC, ProgramID.AMBROGIO_L200R_V15_DELUXE, ProgramID.AMBROGIO_L200_V15_ELITE, ProgramID.AMBROGIO_L200R_V15_ELITE, ProgramID.AMBROGIO_L300_V15_ELITE);
        // Strips 0x and parses the hex, then narrows to byte so values above 0x7F match the signed
        // Byte constants; for example, 0xFF becomes -1.
        byte id = (byte) Integer.parseInt(programid.replace("0x", ""), 16);
        if (l30_old.contains(id) && config > 16
                || l75_old.contains(id) && config > 15
                || l200_old.contains(id) && config > 16)
            return false;
        else
            return true;
    }
}
