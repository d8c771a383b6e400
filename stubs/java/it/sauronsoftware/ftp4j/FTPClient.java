/*
 * Stand-in for ftp4j (it.sauronsoftware.ftp4j), which no registry serves: the ftp4j client calls
 * the project makes, handed on to commons-net's FTPClient (FTPSClient for FTPS and FTPES).
 * Failures are thrown as IOException, as ftp4j throws its own exceptions.
 */
package it.sauronsoftware.ftp4j;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.commons.net.ftp.FTPSClient;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

import javax.net.ssl.SSLSocketFactory;

public class FTPClient {

    public static final int SECURITY_FTP = 0;
    public static final int SECURITY_FTPS = 1;
    public static final int SECURITY_FTPES = 2;

    public static final int TYPE_AUTO = 0;
    public static final int TYPE_TEXTUAL = 1;
    public static final int TYPE_BINARY = 2;

    private int security = SECURITY_FTP;
    private SSLSocketFactory sslSocketFactory;
    private boolean passive = true;
    private long autoNoopTimeout = 0;
    private int type = TYPE_AUTO;
    private org.apache.commons.net.ftp.FTPClient client;

    public void setSecurity(int security) {
        this.security = security;
    }

    public void setSSLSocketFactory(SSLSocketFactory factory) {
        this.sslSocketFactory = factory;
    }

    public void setPassive(boolean passive) {
        this.passive = passive;
        if (client != null) applyMode();
    }

    public void setAutoNoopTimeout(long millis) {
        this.autoNoopTimeout = millis;
        if (client != null && millis > 0) client.setControlKeepAliveTimeout(Duration.ofMillis(millis));
    }

    public void setType(int type) {
        this.type = type;
    }

    public void connect(String host, int port) throws IOException {
        if (security == SECURITY_FTP) {
            client = new org.apache.commons.net.ftp.FTPClient();
        } else {
            FTPSClient ftps = new FTPSClient(security == SECURITY_FTPS);
            if (sslSocketFactory != null) ftps.setSocketFactory(sslSocketFactory);
            client = ftps;
        }
        client.connect(host, port);
        if (!FTPReply.isPositiveCompletion(client.getReplyCode())) {
            client.disconnect();
            throw new IOException("FTP server refused connection: " + client.getReplyString());
        }
        setAutoNoopTimeout(autoNoopTimeout);
    }

    public void login(String user, String password) throws IOException {
        if (!connected().login(user, password)) {
            throw new IOException("FTP login refused: " + client.getReplyString());
        }
        if (client instanceof FTPSClient) {
            ((FTPSClient) client).execPROT("P");
        }
        applyMode();
    }

    public FTPFile[] list() throws IOException {
        org.apache.commons.net.ftp.FTPFile[] files = connected().listFiles();
        FTPFile[] list = new FTPFile[files.length];
        for (int i = 0; i < files.length; i++) {
            list[i] = new FTPFile(files[i]);
        }
        return list;
    }

    /**
     * Writes remoteFile into localFile; TYPE_AUTO transfers binary.
     */
    public void download(String remoteFile, File localFile) throws IOException {
        connected().setFileType(type == TYPE_TEXTUAL ? FTP.ASCII_FILE_TYPE : FTP.BINARY_FILE_TYPE);
        boolean done;
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(localFile))) {
            done = client.retrieveFile(remoteFile, out);
        }
        if (!done) {
            localFile.delete();
            throw new IOException("FTP download of " + remoteFile + " failed: " + client.getReplyString());
        }
    }

    /**
     * With sendQuitCommand the server is told first; the connection is closed either way.
     */
    public void disconnect(boolean sendQuitCommand) throws IOException {
        if (client == null) throw new IllegalStateException("Client not connected");
        try {
            if (sendQuitCommand) client.logout();
        } finally {
            client.disconnect();
            client = null;
        }
    }

    private org.apache.commons.net.ftp.FTPClient connected() {
        if (client == null || !client.isConnected()) throw new IllegalStateException("Client not connected");
        return client;
    }

    private void applyMode() {
        if (passive) client.enterLocalPassiveMode();
        else client.enterLocalActiveMode();
    }
}
