package it.valsavik.ambrogiocore.library.utility;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * MD5 sums of files, as the remote indexes list them (lower-case hex).
 */
public class MD5 {

    public static String getMD5(File file) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /**
     * True when both sums are given and equal, case ignored.
     */
    public static boolean compare(String md5, String other) {
        return md5 != null && other != null && md5.equalsIgnoreCase(other);
    }
}
