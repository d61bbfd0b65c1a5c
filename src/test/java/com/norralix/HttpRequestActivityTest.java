/*
 * Checks that clicking button1 puts the fetched page into pageView and, once the server is gone,
 * the "Connection refused" message instead. A local server serves the page and is named as the
 * HTTP proxy, so plain-HTTP requests reach it whatever their host.
 */
package com.norralix;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestActivityTest {
    @Test
    public void buttonShowsPageOrError() throws Exception {
        // Port 0 lets the OS pick a free port, read back for the proxy setting.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", e -> {
            // The declared length 5 matches the five bytes of "hello".
            e.sendResponseHeaders(200, 5);
            e.getResponseBody().write("hello".getBytes());
            e.close();
        });
        server.start();
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
        HttpRequestActivity activity = Robolectric.setupActivity(HttpRequestActivity.class);
        activity.findViewById(R.id.button1).performClick();
        assertEquals("hello", activity.pageView.getText().toString());
        server.stop(0);
        // With the server stopped, nothing listens on the proxy port.
        activity.findViewById(R.id.button1).performClick();
        assertEquals("Connection refused", activity.pageView.getText().toString());
    }
}
