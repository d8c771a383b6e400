package standin;

import java.io.File;

import org.apache.ftpserver.ConnectionConfigFactory;
import org.apache.ftpserver.DataConnectionConfigurationFactory;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;

/**
 * Stand-in for the profile FTP server the app downloads its robot profile database and manuals
 * from: Apache FtpServer on 127.0.0.1 (ambrogiolibrary's Config.getIpAddress()) at the port the
 * library dials (21), serving the folder stubs/ftp read-only to the account the app's Koin
 * definitions log in with.
 */
public final class ProfileFtpServer {
    public static final int PORT = 21;
    public static final String USER = "ftp-user";
    public static final String PASSWORD = "<FTP_PASSWORD>";

    private ProfileFtpServer() {
    }

    /** Starts serving root; stop() the returned server when done. */
    public static FtpServer start(File root) throws FtpException {
        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        listener.setPort(PORT);
        DataConnectionConfigurationFactory data = new DataConnectionConfigurationFactory();
        data.setPassiveAddress("127.0.0.1");
        listener.setDataConnectionConfiguration(data.createDataConnectionConfiguration());
        factory.addListener("default", listener.createListener());
        // the app's profile download keeps its ten clients logged in once their files are fetched; the manual
        // download logs in beside them, past FtpServer's default of ten logins
        ConnectionConfigFactory connections = new ConnectionConfigFactory();
        connections.setMaxLogins(100);
        factory.setConnectionConfig(connections.createConnectionConfig());
        BaseUser user = new BaseUser();
        user.setName(USER);
        user.setPassword(PASSWORD);
        user.setHomeDirectory(root.getAbsolutePath());
        factory.getUserManager().save(user);
        FtpServer server = factory.createServer();
        server.start();
        return server;
    }
}
