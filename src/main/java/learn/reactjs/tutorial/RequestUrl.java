/*
 * Stores a request's pieces at construction, and RequestSend later runs send on a background
 * thread. send turns the first count key/value pairs into a form string and makes the HTTP call.
 * It returns the reply body or an error text, which is then posted to the main thread for a
 * Snackbar.
 */
package learn.reactjs.tutorial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.Snackbar;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Sends the first count keys with their values, form-encoded, to a URL off the main thread, and
 * shows the server's reply, or the error, in a Snackbar on the view that asked.
 */
public class RequestUrl {

    /**
     * Request methods by the number the caller passes: 0 GET, 1 POST, 2 PUT, 3 DELETE.
     */
    private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE"};

    private final String url;
    private final int count;
    private final String[] keys, values;
    private final int method;

    /**
     * count has to be no larger than keys.length and values.length, and method has to lie in 0 to
     * 3 so it can index METHODS.
     */
    public RequestUrl(Context context, String url, int count, String[] keys, String[] values, int method) {
        this.url = url;
        this.count = count;
        this.keys = keys;
        this.values = values;
        this.method = method;
    }

    public void RequestSend(final View view) {
        // The network call runs off the main thread, where Android rejects network access.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String message = send();
                // Snackbar touches views, so the message is posted back to the main looper rather
                // than shown from the worker thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
                    }
                });
            }
        }).start();
    }

    private String send() {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < count; i++) {
                // The & goes before every pair except the first, and URLEncoder turns a space into
                // + and & into %26; keys {a, b c} and values {1, x&y} give a=1&b+c=x%26y.
                form.append(i == 0 ? "" : "&").append(URLEncoder.encode(keys[i], "UTF-8"))
                        .append('=').append(URLEncoder.encode(values[i], "UTF-8"));
            }
            boolean get = method == 0;
            // A GET carries the form in the query string, so the URL becomes url?a=1&b+c=x%26y;
            // with count 0 it ends in a bare ?.
            HttpURLConnection connection = (HttpURLConnection) new URL(get ? url + "?" + form : url).openConnection();
            connection.setRequestMethod(METHODS[method]);
            // Every other method sends the same form string as a UTF-8 body instead.
            if (!get) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.toString().getBytes("UTF-8"));
                }
            }
            // getInputStream throws an IOException on an HTTP error status, which lands in the
            // catch below as a failure message.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream reply = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Each read copies in up to 4096 bytes until read returns -1 at end of stream; the
                // bytes are decoded as UTF-8 only at the end.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    reply.write(buffer, 0, n);
                }
                return reply.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            // Failures become the displayed text instead of propagating, so RequestSend always has
            // a message to show.
            return "Sending failed: " + e.getMessage();
        }
    }
}
