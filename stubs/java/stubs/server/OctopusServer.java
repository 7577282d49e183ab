package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Octopus ad server. POST /v1/ads answers {"code":0,"msg":"ok","data":ad} with the ad
 * that stubs/data/octopus-ads.json holds for the request's auid, code 2 "no fill" when it holds none,
 * and code 1 when the request's sign is not the one its app's secret gives. GET /img/RRGGBB.png or
 * .jpg serves a 64x64 image of that colour; any other GET is a tracking hit. GETs are counted by path.
 */
public final class OctopusServer implements HttpHandler {

    private static final Pattern IMAGE = Pattern.compile("/img/([0-9a-f]{6})\\.(png|jpg)");
    private static final Map<String, Integer> hits = new ConcurrentHashMap<>();

    /** How many GETs a path has had. */
    public static int hits(String path) {
        return hits.getOrDefault(path, 0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (exchange.getRequestMethod().equals("GET")) {
            hits.merge(path, 1, Integer::sum);
            Matcher image = IMAGE.matcher(path);
            if (!image.matches()) {
                StubServers.reply(exchange, 200, "");
                return;
            }
            BufferedImage picture = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int[] pixels = new int[64 * 64];
            Arrays.fill(pixels, Integer.parseInt(image.group(1), 16));
            picture.setRGB(0, 0, 64, 64, pixels, 0, 64);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ImageIO.write(picture, image.group(2), bytes);
            exchange.getResponseHeaders().set("Content-Type", image.group(2).equals("png") ? "image/png" : "image/jpeg");
            exchange.sendResponseHeaders(200, bytes.size());
            try (OutputStream out = exchange.getResponseBody()) {
                bytes.writeTo(out);
            }
            return;
        }
        if (!path.equals("/v1/ads")) {
            StubServers.reply(exchange, 404, "not found");
            return;
        }
        try (InputStream in = exchange.getRequestBody()) {
            JSONObject request = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            JSONObject inventory = new JSONObject(StubServers.data("octopus-ads.json"));
            String secret = inventory.getJSONObject("apps").optString(request.optString("app_key"), null);
            JSONObject ad = inventory.getJSONObject("ads").optJSONObject(request.optString("auid"));
            JSONObject answer;
            if (secret == null || !request.optString("sign").equals(sign(request, secret))) {
                answer = new JSONObject().put("code", 1).put("msg", "bad sign");
            } else if (ad == null) {
                answer = new JSONObject().put("code", 2).put("msg", "no fill");
            } else {
                answer = new JSONObject().put("code", 0).put("msg", "ok").put("data", ad);
            }
            StubServers.reply(exchange, 200, answer.toString());
        } catch (JSONException e) {
            StubServers.reply(exchange, 400, "bad request");
        }
    }

    // The SHA-256 hex of "app_key&auid&ts&" and the secret.
    private static String sign(JSONObject request, String secret) throws IOException {
        String text = request.optString("app_key") + "&" + request.optString("auid") + "&" + request.optLong("ts") + "&" + secret;
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}
