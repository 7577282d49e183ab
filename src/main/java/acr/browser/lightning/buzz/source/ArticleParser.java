/*
 * Turns a JSON array of article objects into Buzz beans, keeping array order.
 */
package acr.browser.lightning.buzz.source;

import acr.browser.lightning.buzz.bean.Buzz;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ArticleParser {

    // Elements that are not objects or lack a title or url are skipped.
    public static List<Buzz> parse(JSONArray array) {
        List<Buzz> articles = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            // optJSONObject yields null for an element that is not an object, which this null
            // check catches.
            if (item == null || item.optString("title").isEmpty() || item.optString("url").isEmpty()) {
                continue;
            }
            // Optional fields fall back to optString's empty string, or to zero from optLong and
            // optInt, when absent.
            articles.add(new Buzz(item.optString("title"), item.optString("summary"), item.optString("image"),
                    item.optString("url"), item.optLong("time"), item.optString("source"), item.optInt("weight")));
        }
        return articles;
    }
}
