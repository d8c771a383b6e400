/*
 * Stand-in for ftp4j (it.sauronsoftware.ftp4j), which no registry serves: an entry of a
 * directory listing, filled from commons-net's FTPFile. Only the members the project calls.
 */
package it.sauronsoftware.ftp4j;

import java.util.Date;

public class FTPFile {

    public static final int TYPE_FILE = 0;
    public static final int TYPE_DIRECTORY = 1;
    public static final int TYPE_LINK = 2;

    private final String name;
    private final long size;
    private final Date modifiedDate;
    private final int type;

    FTPFile(org.apache.commons.net.ftp.FTPFile file) {
        type = file.isDirectory() ? TYPE_DIRECTORY : file.isSymbolicLink() ? TYPE_LINK : TYPE_FILE;
        // ftp4j names a link "name -> target"
        name = type == TYPE_LINK ? file.getName() + " -> " + file.getLink() : file.getName();
        size = file.getSize();
        modifiedDate = file.getTimestamp() != null ? file.getTimestamp().getTime() : new Date(0);
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public Date getModifiedDate() {
        return modifiedDate;
    }

    public int getType() {
        return type;
    }
}
