/*
 * Serves a region status file from a local HTTP server that acts as the app's proxy, then opens
 * the server status screen. It checks each row's title, state text and colour. It then checks that
 * refresh fetches again and that a failed fetch leaves the list as it was.
 */
package com.telrarix.gotools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Color;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import statuspage.StatusPageServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServerStatusTest {

    @After
    public void dropProxy() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** The row's title and subtitle as shown, with the subtitle's colour. */
    private static String row(ListView list, int position) {
        // getView builds the row as the list would, so the text and colour checked are the ones
        // shown.
        android.view.View row = list.getAdapter().getView(position, null, list);
        TextView subtitle = (TextView) row.findViewById(android.R.id.text2);
        String colour = subtitle.getCurrentTextColor() == Color.GREEN ? "green"
                : subtitle.getCurrentTextColor() == Color.RED ? "red" : "other";
        return ((TextView) row.findViewById(android.R.id.text1)).getText() + ": " + subtitle.getText() + " (" + colour + ")";
    }

    @Test
    public void listsEachRegionsStateAndRefreshFetchesAgain() throws Exception {
        // The background fetch runs at once, so that each step can be read when it returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Path regions = Files.createTempFile("regions", ".txt");
        Files.write(regions, "Europe=45 ms\nJapan=Offline\n".getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the system choose a free port, which is read back from the server's address
        // for the proxy setting.
        HttpServer site = StatusPageServer.start(0, regions);
        // With these properties set, plain HTTP connections in this JVM go to the local server
        // whatever host they name.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(site.getAddress().getPort()));

        ServerStatus screen = Screens.open(R.id.card_button_serverstatus, ServerStatus.class);
        // Idling delivers the fetched result to the list on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) screen.findViewById(R.id.list_servers);
        assertEquals(2, list.getAdapter().getCount());
        // A latency value shows as Active in green; Offline shows as Down in red.
        assertEquals("Europe: Active 45 ms (green)", row(list, 0));
        assertEquals("Japan: Down Offline (red)", row(list, 1));

        // Rewriting the file changes what the next fetch sees, and refresh replaces the list with
        // a single row.
        Files.write(regions, "Europe=Maintenance\n".getBytes(StandardCharsets.UTF_8));
        screen.findViewById(R.id.refresh_server_list_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Europe: Down Maintenance (red)", row(list, 0));

        // When the page can't be had, the list stays as it was.
        site.stop(0);
        ListAdapter shown = list.getAdapter();
        screen.findViewById(R.id.refresh_server_list_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // assertSame proves the adapter was not replaced after the fetch failed.
        assertSame(shown, list.getAdapter());
    }
}
