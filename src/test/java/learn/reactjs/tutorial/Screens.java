package learn.reactjs.tutorial;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * What the tests read off a screen after the main looper has run.
 */
final class Screens {

    static void idle() {
        // Clicks, ad loads and snackbars post work to the main looper, so it runs here before
        // views are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first shown view under root whose text contains the given text. */
    static View viewWithText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Throws IndexOutOfBoundsException when no view matches.
        return found.get(0);
    }

    /** The text of the Snackbar on screen, waiting up to 10 s for one to appear, or null. */
    static String snackbarText(Activity activity) throws InterruptedException {
        // 100 tries with a 100 ms sleep give the 10 s limit. The sleep lets a send on another
        // thread finish.
        for (int tries = 0; tries < 100; tries++) {
            idle();
            TextView text = activity.findViewById(android.support.design.R.id.snackbar_text);
            if (text != null) {
                return text.getText().toString();
            }
            Thread.sleep(100);
        }
        return null;
    }
}
