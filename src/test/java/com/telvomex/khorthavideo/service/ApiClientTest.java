/*
 * Checks that the client sends each call's arguments as query parameters and converts the replies.
 * A JSON array becomes a list of Video, plain text becomes a String, and a raw body is read with
 * string(). Replies are queued in order and each request is taken right after its call, so
 * requests and replies pair up by position.
 */
package com.telvomex.khorthavideo.service;

import static org.junit.Assert.assertEquals;

import com.telvomex.khorthavideo.model.Video;

import java.util.ArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;

public class ApiClientTest {

    @Rule
    public final MockWebServer server = new MockWebServer();

    @Test
    public void callsCarryTheirParametersAndAnswersAreConverted() throws Exception {
        // The trailing "/" keeps endpoint paths under /appapi/.
        ApiService api = ApiClient.getApiService(server.url("/appapi/").toString());
        server.enqueue(new MockResponse().setBody("[{\"title\":\"a\"},{\"title\":\"b\"}]"));
        server.enqueue(new MockResponse().setBody("saved"));
        server.enqueue(new MockResponse().setBody("ad body"));

        // Offset 20, category 7 and the filter appear after dbname in the expected path.
        ArrayList<Video> videos = api.getHomeVideosByCategoryId(20, 7, "new").execute().body();
        assertEquals(2, videos.size());
        assertEquals("b", videos.get(1).getTitle());
        assertEquals("/appapi/getHomeVideosByCategoryId.php?dbname=spt_khortha_videos&offset=20&categoryid=7&filter=new",
                server.takeRequest().getPath());
        assertEquals("saved", api.saveReview("u1", "good").execute().body());
        assertEquals("/appapi/saveReview.php?dbname=spt_khortha_videos&userid=u1&review=good", server.takeRequest().getPath());
        assertEquals("ad body", api.updateAdsSeen("u1", "pkg", "a9").execute().body().string());
        // Unlike the other calls, this path carries no dbname parameter.
        assertEquals("/appapi/updateAdsSeen.php?uid=u1&package=pkg&adid=a9", server.takeRequest().getPath());
    }
}
