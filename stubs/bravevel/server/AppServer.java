// Replacement for the app's own update and settings server (the three hosts ApiCall names; none can be had here),
// written for this project. A plain HTTP server on this machine that answers each request from the file it serves
// under its root folder: GET /app/version -> <root>/app/version.json (the version model, BaseResponse form),
// GET /app/setting -> <root>/app/setting.json (the settings model); any other path -> the file of that name (e.g. an
// installer the version model links), else 404. HEAD answers the same without a body. The app reaches it when the
// system property bravevel.api.host names it (see app.network.ApiClient). Its own files: stubs/bravevel/server/app/.
// Run alone: java -cp target/classes bravevel.server.AppServer [root=stubs/bravevel/server] [port=8080]
package bravevel.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class AppServer {
    private final HttpServer server;
    private final File root;

    private AppServer(HttpServer server, File root) {
        this.server = server;
        this.root = root;
    }

    /** Serves root on 127.0.0.1:port (0: any free port). */
    public static AppServer start(File root, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        AppServer app = new AppServer(server, root);
        server.createContext("/", app::answer);
        server.start();
        return app;
    }

    /** The address to give bravevel.api.host, e.g. http://127.0.0.1:8080. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File file = new File(root, path + ".json");
        if (!file.isFile()) file = new File(root, path);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = Files.readAllBytes(file.toPath());
            exchange.getResponseHeaders().set("Content-Type",
                    file.getName().endsWith(".json") ? "application/json; charset=utf-8" : "application/octet-stream");
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            exchange.sendResponseHeaders(200, head ? -1 : body.length);
            if (!head) out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        File root = new File(args.length > 0 ? args[0] : "stubs/bravevel/server");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        AppServer app = start(root, port);
        System.out.println("Serving " + root.getAbsolutePath() + " at " + app.url()
                + " (point the app at it with -Dbravevel.api.host=" + app.url() + ")");
    }
}
