/*
 * Stand-in for the older app's update server (it.valsavik.ambrogiocore, Config.UPDATESERVICE_URL): an
 * HTTP server on this machine that serves the files under stubs/ambrogiocore-database by path (the
 * resources news, robots, manuals and menu, the packet index with a firmware packet of the stand-in
 * robot, the image index with its picture), and answers 404 to any other path.
 * The app reaches it once the system property Config.UPDATESERVICE_URL_PROPERTY names url(); it listens on
 * PORT, which the menu and news data name for their pages (pages/).
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class AmbrogiocoreDatabaseServer {
    private final HttpServer server;

    public static final int PORT = 8090;

    /** Starts serving root on PORT of the loopback address. */
    public AmbrogiocoreDatabaseServer(final File root) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/", exchange -> serve(root, exchange));
        server.start();
    }

    /** The address that stands for Config.UPDATESERVICE_URL. */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/database/app/";
    }

    public void stop() {
        server.stop(0);
    }

    private static void serve(File root, HttpExchange exchange) throws IOException {
        File file = new File(root, exchange.getRequestURI().getPath());
        boolean inside = file.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator);
        if (!inside || !file.isFile() || !"GET".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
