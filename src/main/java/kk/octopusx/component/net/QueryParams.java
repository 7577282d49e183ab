/*
 * Joins key and value pairs into a URL query string.
 */
package kk.octopusx.component.net;

import java.util.Iterator;
import java.util.Map;

public final class QueryParams {

    private Map params;

    /**
     * Entries are joined as key=value with "&" in the map's iteration order, so {a=1, b=2} gives
     * "a=1&b=2". Keys and values are appended as they are, with no URL encoding. An empty map
     * gives "".
     */
    public final String toQueryString() {
        if (params.isEmpty()) {
            return "";
        }

        StringBuilder sb = new StringBuilder();

        boolean first = true;

        for (Iterator i = params.entrySet().iterator(); i.hasNext(); ) {
            if (first) {
                first = false;
            } else {
                sb.append("&");
            }

            Map.Entry entry = (Map.Entry) i.next();
            sb.append((String) entry.getKey());
            sb.append("=");
            sb.append((String) entry.getValue());
        }

        return sb.toString();
    }
    
}
