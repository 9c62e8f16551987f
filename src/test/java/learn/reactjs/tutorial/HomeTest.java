/*
 * Drives the start screen Home under Robolectric. Each test builds a fresh, visible Home, clicks
 * one entry, and checks either the intent the shadow recorded or the Snackbar text.
 */
package learn.reactjs.tutorial;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private Home home;

    @Before
    public void startApp() {
        // setup() takes the activity to resumed, and visible() attaches its window. Screens.idle
        // then runs anything posted to the main looper during startup, so views and titles are
        // final before a test reads them.
        home = Robolectric.buildActivity(Home.class).setup().visible().get();
        Screens.idle();
    }

    private String nextStartedActivity() {
        // Nothing really launches; the shadow only records intents. If the click started no
        // activity, this gets null and the chained call throws.
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launcherOpensTheStartScreenTitledWithTheAppName() {
        // First checks that the manifest's launcher entry resolves to Home, then that the
        // collapsing toolbar shows the app_name string.
        Intent launch = home.getPackageManager().getLaunchIntentForPackage(home.getPackageName());
        assertEquals(Home.class.getName(), launch.getComponent().getClassName());
        CollapsingToolbarLayout toolbarLayout = home.findViewById(R.id.toolbar_layout);
        assertEquals(home.getString(R.string.app_name), toolbarLayout.getTitle().toString());
    }

    @Test
    public void startOpensTheReader() {
        home.findViewById(R.id.startl).performClick();
        assertEquals(ScrollingActivity.class.getName(), nextStartedActivity());
    }

    @Test
    public void relatedAppsShowsComingSoon() throws Exception {
        home.findViewById(R.id.appsl).performClick();
        // Matched exactly as the app spells it. snackbarText keeps idling the looper until the
        // Snackbar's text view exists.
        assertEquals("Comming Soon!", Screens.snackbarText(home));
    }

    @Test
    public void shareOffersAChooserOverAPlainTextSend() {
        home.findViewById(R.id.sharel).performClick();
        // Sharing starts a chooser whose EXTRA_INTENT wraps the ACTION_SEND, so the send's type,
        // subject and text are read from inside it.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("choose one", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(home.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        // Compared exactly, including the leading newline, the space after the package id and the
        // trailing blank lines.
        assertEquals("\nLet me recommend you this application\n\n"
                        + "https://play.google.com/store/apps/details?id=learn.reactjs.tutorial \n\n",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void feedbackOpensTheForm() {
        home.findViewById(R.id.reportl).performClick();
        assertEquals(Report.class.getName(), nextStartedActivity());
    }
}
