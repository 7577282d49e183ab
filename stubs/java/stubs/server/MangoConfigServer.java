package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;

/**
 * Stand-in for the mediation config server: GET /console/bidder answers the config (the keys
 * status, msg, ttl and nttl) read from stubs/data/mango-config.json, or the one last given to
 * {@link #setConfig}.
 */
public final class MangoConfigServer implements HttpHandler {

    private static String config;

    public static void setConfig(String json) {
        config = json;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().equals("/console/bidder")) {
            StubServers.reply(exchange, 404, "");
            return;
        }
        StubServers.reply(exchange, 200, config != null ? config : StubServers.data("mango-config.json"));
    }
}
