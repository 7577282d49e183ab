/*
 * Drives ResponseHandler directly with either a failed call or an HTTP 200 response built around a
 * given body. It then checks on the shared Answer recorder which bodies reach onError and which
 * reach onSuccess.
 */
package acr.browser.lightning.buzz.source.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import acr.browser.lightning.buzz.source.CachedArticleSourceTest.Answer;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResponseHandlerTest {

    /**
     * A null body takes the failure path; any other body is wrapped in a 200 JSON response. Either
     * way the Call argument is null.
     */
    private static Answer answer(String body) throws Exception {
        Answer answer = new Answer();
        ResponseHandler handler = new ResponseHandler(NetworkArticleSource.getInstance(), answer, "Food", 0);
        if (body == null) {
            handler.onFailure(null, new IOException("connection refused"));
        } else {
            handler.onResponse(null, new Response.Builder().request(new Request.Builder().url("https://www.feed.example/").build())
                    .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json"), body)).build());
        }
        return answer.await();
    }

    @Test
    public void failuresReachOnError() throws Exception {
        // Each case fails: a network error, status 500 even with data, no data, empty data, an
        // item without title or url, and text that is not JSON.
        assertTrue(answer(null).failed);
        assertTrue(answer("{\"status\":500,\"data\":[{\"title\":\"a\",\"url\":\"u\"}]}").failed);
        assertTrue(answer("{\"status\":200}").failed);
        assertTrue(answer("{\"status\":200,\"data\":[]}").failed);
        assertTrue(answer("{\"status\":200,\"data\":[{\"summary\":\"no title\"}]}").failed);
        assertTrue(answer("not json").failed);
        // A status given as the string "200" is still accepted, giving one article.
        assertEquals(1, answer("{\"status\":\"200\",\"data\":[{\"title\":\"a\",\"url\":\"u\"}]}").articles.size());
    }
}
