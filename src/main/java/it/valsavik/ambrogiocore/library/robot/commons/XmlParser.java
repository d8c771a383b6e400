package it.valsavik.ambrogiocore.library.robot.commons;

import org.w3c.dom.Document;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Reads the packet and image indexes, from the device's storage or from the update service.
 */
public class XmlParser {

    /** The document at path, or null when it is missing or not well formed. */
    public static Document getLocalDocument(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The document at the url, or null when it cannot be fetched or parsed. */
    public static Document getOnlineDocument(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
