/*
 * Robolectric tests for the notification flow. A broadcast to MyReceiver must start
 * MyNewIntentService, and that service must post the server's video title, or nothing at all.
 * Calls to the absolute Util.BASE_URL are routed to a local MockWebServer by setting the JVM HTTP
 * proxy properties before each test. The properties are cleared afterwards so later tests are
 * unaffected.
 */
package com.telvomex.khorthavideo.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.telvomex.khorthavideo.util.Util;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

    @Rule
    public final MockWebServer server = new MockWebServer();

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);

    @Before
    public void sendFixedBaseUrlToServer() {
        // Setting the proxy keeps the real base URL in the request while the traffic stays local.
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @After
    public void clearProxy() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void broadcastStartsServiceThatPostsTheServersVideo() throws Exception {
        // The saved id must show up as the userid parameter of the request.
        Util.saveUserId(app, "u42");
        app.sendBroadcast(new Intent(app, MyReceiver.class));
        // Idling the main looper delivers the broadcast, so the receiver has run before the
        // started service is checked.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MyNewIntentService.class.getName(), started.getComponent().getClassName());

        // The reply is queued before handleIntent because the service blocks waiting for it.
        server.enqueue(new MockResponse().setBody("{\"title\":\"New video\"}"));
        Robolectric.buildIntentService(MyNewIntentService.class, started).create().handleIntent();
        // A request sent through a proxy carries the full URL. The trailing space marks where the
        // URL ends, so no extra parameters can follow userid.
        assertTrue(server.takeRequest().getRequestLine().contains(
                Util.BASE_URL + "getNotificationVideo.php?dbname=spt_khortha_videos&userid=u42 "));
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New video", notification.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void emptyOrFailedAnswerPostsNothing() {
        // An empty 200 body and a 404 are queued, one for each handleIntent below.
        server.enqueue(new MockResponse());
        server.enqueue(new MockResponse().setResponseCode(404));
        Robolectric.buildIntentService(MyNewIntentService.class).create().handleIntent().handleIntent();
        // Both calls reach the server, so a missing notification cannot be explained by a call
        // that was never made.
        assertEquals(2, server.getRequestCount());
        assertEquals(0, shadowOf(manager).size());
    }
}
