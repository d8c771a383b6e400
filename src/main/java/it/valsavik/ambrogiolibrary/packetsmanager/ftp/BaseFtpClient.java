/*
 * Creates one ftp4j FTPClient at construction and sets it up for plain FTP, implicit FTPS or
 * explicit FTPES, keeping it in the protected ftpClient field for subclasses. Subclasses call
 * isInit() before using the client, so that a setup that did not finish fails at once.
 */
package it.valsavik.ambrogiolibrary.packetsmanager.ftp;

import it.sauronsoftware.ftp4j.FTPClient;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public abstract class BaseFtpClient implements IFtpClient {

    protected FTPClient  ftpClient;

    /**
     * The first constructor sets these flags before init() reads them; the no-argument constructor
     * passes false for both, which gives plain FTP.
     */
    private Boolean isFTPS = false;
    private Boolean isExplicit = false;
    /**
     * Set to true only as the last step of init(), so any exception during setup leaves it false
     * and makes isInit() throw.
     */
    private Boolean isInitialized = false;

   public BaseFtpClient(Boolean isFTPS, Boolean isExplicit) {
       this.isFTPS = isFTPS;
       this.isExplicit = isExplicit;
       init();
   }

   public BaseFtpClient() {
       this(false, false);
   }

    private void init() {
       try {
            ftpClient = new FTPClient();
            if(isFTPS) {
                SSLContext sc = null;
                try {
                    sc = SSLContext.getInstance("SSL");
                    // Default trust managers: server certificates are verified
                    sc.init(null, null, new SecureRandom());
                } catch (NoSuchAlgorithmException | KeyManagementException e) {
                    e.printStackTrace();
                }

                SSLSocketFactory sslSocketFactory = sc.getSocketFactory();
                ftpClient.setSSLSocketFactory(sslSocketFactory);

                // isExplicit is read only when isFTPS is true: true selects FTPES, where TLS is
                // started after the plain connection, and false selects FTPS, where TLS is used
                // from the start.
                if(isExplicit) ftpClient.setSecurity(FTPClient.SECURITY_FTPES);
                else ftpClient.setSecurity(FTPClient.SECURITY_FTPS);
            } else {
                ftpClient.setSecurity(FTPClient.SECURITY_FTP);
            }
           isInitialized = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void isInit() {
       if(!isInitialized) throw new IllegalStateException("Ftp Client is not initialized");
    }
}
