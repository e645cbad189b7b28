/* Stand-in for the music catalogue server that HomeActivity asks (/audiostatus): serves a catalogue built
   from a folder of tracks (one category per subfolder, its .mp3 files the tracks) and the track files.
   Start: java -cp target/classes catalogue.CatalogueServer <folder> [port, default 3030] */
package catalogue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class CatalogueServer {

    public static void main(String[] args) throws IOException {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 3030;
        start(new File(args[0]), port);
        System.out.println("Catalogue of " + args[0] + " at http://127.0.0.1:" + port + "/audiostatus");
    }

    /** Starts serving the folder on the loopback address; stop it with server.stop(0). */
    public static HttpServer start(File folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/audiostatus", exchange -> {
            try {
                send(exchange, 200, "application/json", catalogue(folder, port).getBytes(StandardCharsets.UTF_8));
            } catch (URISyntaxException ex) {
                send(exchange, 500, "text/plain", ex.toString().getBytes(StandardCharsets.UTF_8));
            }
        });
        server.createContext("/tracks/", exchange -> {
            File file = new File(folder, exchange.getRequestURI().getPath().substring("/tracks/".length()));
            if (file.isFile() && file.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator)) {
                send(exchange, 200, "audio/mpeg", Files.readAllBytes(file.toPath()));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        return server;
    }

    /**
     * A JSON array with one entry per track: title (the file name it is saved under), url, category,
     * category_id (the subfolder's place in name order, from 1) and name (shown in the list).
     */
    static String catalogue(File folder, int port) throws URISyntaxException {
        StringBuilder json = new StringBuilder("[");
        File[] categories = folder.listFiles(File::isDirectory);
        Arrays.sort(categories);
        for (int c = 0; c < categories.length; c++) {
            File[] tracks = categories[c].listFiles((dir, name) -> name.endsWith(".mp3"));
            Arrays.sort(tracks);
            for (File track : tracks) {
                String name = track.getName().substring(0, track.getName().length() - 4);
                String url = new URI("http", null, "127.0.0.1", port,
                        "/tracks/" + categories[c].getName() + "/" + track.getName(), null, null).toASCIIString();
                json.append(json.length() > 1 ? "," : "")
                        .append("{\"title\":").append(quote((c + 1) + "_" + name))
                        .append(",\"url\":").append(quote(url))
                        .append(",\"category\":").append(quote(categories[c].getName()))
                        .append(",\"category_id\":").append(quote(String.valueOf(c + 1)))
                        .append(",\"name\":").append(quote(name)).append('}');
            }
        }
        return json.append(']').toString();
    }

    static String quote(String s) {
        StringBuilder out = new StringBuilder("\"");
        for (char ch : s.toCharArray()) {
            if (ch == '"' || ch == '\\') {
                out.append('\\').append(ch);
            } else if (ch < 0x20) {
                out.append(String.format("\\u%04x", (int) ch));
            } else {
                out.append(ch);
            }
        }
        return out.append('"').toString();
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
