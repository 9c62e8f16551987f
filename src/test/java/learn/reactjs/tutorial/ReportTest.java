/*
 * Checks the feedback form Report end to end against the local FeedbackServer. Before each test
 * the four fields are filled in; each test then points the JVM's HTTP proxy at a port, clicks send
 * and reads the Snackbar. One test uses a live server and checks both the reply shown and the line
 * it stored. The other uses a port with no listener and expects the failure prefix. The proxy
 * properties are cleared after every test so they can't reach later ones.
 */
package learn.reactjs.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import feedback.FeedbackServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Report posts to feedback.example; the JVM's proxy settings send that to the stubs/ server here.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    private Report report;

    @Before
    public void openForm() {
        report = Robolectric.buildActivity(Report.class).setup().visible().get();
        ((EditText) report.findViewById(R.id.first)).setText("Ada");
        ((EditText) report.findViewById(R.id.last)).setText("Lovelace");
        ((EditText) report.findViewById(R.id.email)).setText("ada@example.com");
        ((EditText) report.findViewById(R.id.feed)).setText("Clear chapters");
    }

    @After
    public void clearProxy() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /**
     * Plain-HTTP URL connections in this JVM go through this host and port, so the app's request
     * arrives at the local server whatever host it names.
     */
    private void proxyTo(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    @Test
    public void sendDeliversTheFormAndShowsTheReply() throws Exception {
        Path received = Files.createTempFile("feedback", ".txt");
        // Port 0 lets the system pick a free port, which is read back from getAddress().
        HttpServer server = FeedbackServer.start(received, 0);
        try {
            proxyTo(server.getAddress().getPort());
            report.findViewById(R.id.send).performClick();
            assertEquals("Thank you Ada, your feedback on Learn ReactJS was received.",
                    Screens.snackbarText(report));
            // The stored line is the raw form body. Here @ becomes %40, spaces become +, and app
            // follows the four filled fields.
            assertEquals("first=Ada&last=Lovelace&email=ada%40example.com&feed=Clear+chapters&app=Learn+ReactJS",
                    Files.readAllLines(received).get(0));
        } finally {
            // stop(0) frees the port at once, even when an assertion above failed.
            server.stop(0);
        }
    }

    @Test
    public void sendShowsTheErrorWhenThePostFails() throws Exception {
        int closedPort;
        // Binding port 0 and then closing the socket yields a port number that very likely has no
        // listener, so the send is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        proxyTo(closedPort);
        report.findViewById(R.id.send).performClick();
        String shown = Screens.snackbarText(report);
        assertTrue(shown, shown.startsWith("Sending failed: "));
    }
}
