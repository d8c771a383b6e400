/*
 * Implements downloadFile over FTP with Apache Commons Net. It connects to the address held by the
 * Config application, logs in, switches to binary passive transfers and streams info.url into
 * info.destination. Any exception inside the transfer, including a failed lookup, login or
 * retrieval, ends in downloadError; otherwise downloadCompleted runs.
 */
package it.valsavik.ambrogiolibrary.packetsmanager;

import it.valsavik.ambrogiolibrary.Config;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

public abstract class SimpleFtpDownloadManager extends SimpleDownloadManager {

    public SimpleFtpDownloadManager(String name) {
        super(name);
    }

    @Override
    protected void downloadFile(final DownloadInfo info) {

        String address = ((Config) getApplication()).getIpAddress();
        FTPClient mFTPClient = null;
        BufferedOutputStream fos = null;
        boolean success;

        try {
            File dFile = getAbsolutePath(info.destination);
            // A leftover temporary file is deleted first.
            if (dFile.exists()) {
                dFile.delete();
            }
            mFTPClient = new FTPClient();

            mFTPClient.connect(InetAddress.getByName(address));
            if (!mFTPClient.login("staff", "<FTP_PASSWORD>")) {
                throw new Exception("Login Failed. Please check your credential!!");
            } else {

                int reply = mFTPClient.getReplyCode();

                if (!FTPReply.isPositiveCompletion(reply)) {
                    mFTPClient.logout();
                    mFTPClient.disconnect();
                }
            }

            // Binary type keeps bytes unchanged; ASCII mode could rewrite line endings.
            mFTPClient.setFileType(FTP.BINARY_FILE_TYPE);

            // Passive mode makes the client open the data connection to the server.
            mFTPClient.enterLocalPassiveMode();
            // Catches the case where the reply-code check above has just disconnected.
            if (!mFTPClient.isConnected()) {
                throw new Exception("No connection available");
            }
            // The 1024-byte buffer is flushed when fos is closed in the finally block.
            fos = new BufferedOutputStream(new FileOutputStream(info.destination), 1024);
            success = mFTPClient.retrieveFile(info.url, fos);
            if (!success) {
                throw new Exception("Error during file download: " + info.url + " <--> " + info.destination);
            }
        } catch (Exception e) {
            success = false;
            e.getMessage();
        } finally {
            // Cleanup runs on success and failure; errors while closing are ignored so they cannot
            // change the outcome.
            if (mFTPClient != null) {
                try {
                    mFTPClient.logout();
                } catch (IOException f) {
                }
                try {
                    mFTPClient.disconnect();
                } catch (IOException f) {
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException f) {
                }
            }
        }

        // The callbacks run only after the stream is closed, so the file is fully written before
        // downloadCompleted renames it.
        if (success) {
            // Completion handling is serialized on this service instance.
            synchronized (this) {
                downloadCompleted(info);
            }
        } else {
            downloadError(info);
        }
    }
}
