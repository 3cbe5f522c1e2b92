package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the app's backend: a local HTTP server on localhost. POST /api/getDataForApp.json
 * answers the app's content list (stubs/content/api/getDataForApp.json); GET serves the files it
 * names (icons, thumbnails, mp3s, frames, stickers) and the privacy/terms/more-apps pages from
 * stubs/content/ (relative to the working directory, or the System property content.root), by the
 * request's path: also when it is asked as the HTTP proxy for the content's host.
 */
public final class ContentServer {
  private static HttpServer server;

  private ContentServer() {
  }

  /** Starts the server on the port, once; later calls do nothing while it runs. */
  public static synchronized void start(int port) {
    if (server != null) {
      return;
    }
    final Path root = Paths.get(System.getProperty("content.root", "stubs/content")).toAbsolutePath().normalize();
    try {
      server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    server.createContext("/", exchange -> handle(exchange, root));
    server.start();
  }

  public static synchronized void stop() {
    if (server != null) {
      server.stop(0);
      server = null;
    }
  }

  private static void handle(HttpExchange exchange, Path root) throws IOException {
    try {
      exchange.getRequestBody().readAllBytes();
      String path = exchange.getRequestURI().getPath();
      String method = exchange.getRequestMethod();
      boolean allowed = "POST".equals(method) ? path.equals("/api/getDataForApp.json") : "GET".equals(method);
      Path file = root.resolve(path.substring(1)).normalize();
      if (!allowed || !file.startsWith(root) || !Files.isRegularFile(file)) {
        exchange.sendResponseHeaders(404, -1);
        return;
      }
      byte[] body = Files.readAllBytes(file);
      exchange.getResponseHeaders().set("Content-Type", contentType(file.toString()));
      exchange.sendResponseHeaders(200, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    } finally {
      exchange.close();
    }
  }

  private static String contentType(String name) {
    if (name.endsWith(".json")) {
      return "application/json";
    } else if (name.endsWith(".png")) {
      return "image/png";
    } else if (name.endsWith(".mp3")) {
      return "audio/mpeg";
    } else if (name.endsWith(".html")) {
      return "text/html; charset=utf-8";
    }
    return "application/octet-stream";
  }
}
