/*
 * Stand-in for the idiom server behind Constants.mUrl, which can't be had here: a JDK HttpServer on
 * 127.0.0.1 that looks the word up in a data file (one idiom a line: the word, a tab, its result as JSON).
 * GET /chengyu?word=<UTF-8 url-encoded> answers {"error_code":0,"reason":"success","result":{...}},
 * or {"error_code":1,"reason":"..."} for a word not in the file.
 * Start: java stubs/server/idiomserver/IdiomServer.java PORT stubs/server/idioms.txt
 */
package idiomserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class IdiomServer {

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Path.of(args[1]));
    }

    public static HttpServer start(int port, Path data) throws IOException {
        Map<String, String> idioms = new HashMap<>();
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            String[] parts = line.split("\t", 2);
            if (parts.length == 2) {
                idioms.put(parts[0], parts[1]);
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/chengyu", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            String word = query != null && query.startsWith("word=")
                    ? URLDecoder.decode(query.substring(5), StandardCharsets.UTF_8) : "";
            String result = idioms.get(word);
            byte[] body = (result == null
                    ? "{\"error_code\":1,\"reason\":\"没有找到这个成语\"}"
                    : "{\"error_code\":0,\"reason\":\"success\",\"result\":" + result + "}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
