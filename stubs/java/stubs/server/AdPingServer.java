package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for an ad tracking server (http://pings.ads.example/...): answers every GET with 204
 * and keeps the path and query of each, so tests can count the pings.
 */
public final class AdPingServer implements HttpHandler {

    public static final List<String> received = new CopyOnWriteArrayList<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        received.add(exchange.getRequestURI().toString());
        StubServers.reply(exchange, 204, "");
    }
}
