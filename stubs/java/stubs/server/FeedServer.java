package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the news feed server: GET /content/horoscope/category/news?category=C&amp;page=N answers
 * page N (10 articles a page, page 0 first) of category C from stubs/data/articles.json.
 */
final class FeedServer implements HttpHandler {

    private static final int PAGE_SIZE = 10;

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String category = null;
        int page = -1;
        String query = exchange.getRequestURI().getQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && kv[0].equals("category")) {
                category = kv[1];
            } else if (kv.length == 2 && kv[0].equals("page") && kv[1].matches("\\d+")) {
                page = Integer.parseInt(kv[1]);
            }
        }
        if (!exchange.getRequestURI().getPath().equals("/content/horoscope/category/news") || category == null || page < 0) {
            StubServers.reply(exchange, 400, "{\"status\":400,\"msg\":\"bad request\"}");
            return;
        }
        try {
            JSONArray all = new JSONObject(StubServers.data("articles.json")).optJSONArray(category);
            JSONArray data = new JSONArray();
            for (int i = page * PAGE_SIZE; all != null && i < Math.min(all.length(), (page + 1) * PAGE_SIZE); i++) {
                data.put(all.get(i));
            }
            StubServers.reply(exchange, 200, new JSONObject().put("status", 200).put("data", data).toString());
        } catch (JSONException e) {
            StubServers.reply(exchange, 500, "{\"status\":500}");
        }
    }
}
