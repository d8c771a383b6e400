/*
 * Declares the contracts for reading a profile XML file into a Profile model, and the XML names
 * that the parsing code looks for. A Parser receives the file in parse, takes a Client through
 * setListener and exposes its result through getProfile. Client groups the progress callback
 * (dowloading, with a percent) and the error and completion callbacks. NodeParser works on a
 * single DOM Element. The constants below are the node names, listed in groups.
 */
package it.valsavik.ambrogiolibrary.packetsmanager.profile;

import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Profile;

import java.io.File;

import org.w3c.dom.Element;

public interface ProfileParserApi {

    // Client
    interface Client {
        void databaseCorrupted();
        void connectionError();
        void dowloading(int percent);
        void profileNotSupported();
        void onProfileError();
        void onProfileParseCompleted();
        void onProfileNotSupported();
    }


    // Parser
    interface Parser {
        /**
         * Registers the Client whose callbacks belong to this Parser; the interface itself does
         * not require it to be set before parse.
         */
        void setListener(Client client);
        void parse(File xml);
        Profile getProfile();
    }


    // Node parser
    interface NodeParser {
        /**
         * Takes an org.w3c.dom Element rather than a File, so it works on a node already found
         * inside a parsed document.
         */
        void parse(Element element);
    }


    // XML NODES DEFINITION
    String CONFIG = "config";
    /**
     * Each indented name is grouped under the unindented name above it: URL through DATE under
     * links, NOTE under notes, and the same layout for bootsd, brushless, firmware, download,
     * manuals and documents. ACTION is indented one level further, under ACTIONS.
     */
    String LINKS = "links";
        String URL = "url";
        String LABEL = "label";
        String REVISION = "revision";
        String LANG = "lang";
        String IMAGE = "image";
        String TITLE = "title";
        String TYPE = "type";
        String PATH ="path";
        String DESCRIPTION = "description";
        String DATE = "date";
    String NOTES = "notes";
        String NOTE = "note";
    String BOOTSD = "bootsd";
        String ROBOT = "robot";
        String PROGRAM_ID = "program_id";
        String HARDWARE = "hardware";
        String FILE = "file";
        String MD5 = "md5";
    String BRUSHLESS = "brushless";
        String VERSION = "version";
        String MODEL = "model";
        String UPGRADE = "upgrade";
        String PROGRAMID = "programid";
    String FIRMWARE = "firmware";
        String NAME = "name";
        String BOARDS = "boards";
        String PRIORITY = "priority";
        String ACTIONS = "actions";
            String ACTION = "action";
    String PSLAUX = "pslaux";
    String ENCMAGDUAL = "encmagdual";
    String RXC1CAN = "rxc1can";
    String RX2011 = "rx2011";
    String RX3000 = "rx3000";
    String RX4000 = "rx4000";
    String COMPASS = "compass";
    String ALARM = "alarm";
    String STOPBUTTON = "stopbutton";
    String BEACON = "beacon";
    String DOWNLOAD = "download";
        String TEXT = "text";
        String NEW = "new";
    String MANUALS = "manuals";
        String MANUAL = "manual";
    String DEPENDENCIES = "dependencies";
    String RELEASE = "release";
    String ARM = "arm";
    String RADAR = "radar";
    String GSM = "gsm";
    String RECEIVER = "receiver";
    String DATABASE = "database";
    String CONNECT = "connect";
    String LANGUAGE = "language";
    String DISPLAY = "display";
    String BOOT = "boot";
    String GROUP = "group";
    String DOCUMENTS = "documents";
        String ITEM = "item";
    String INDEX = "index";
    String CHANGEID = "changeid";
}
