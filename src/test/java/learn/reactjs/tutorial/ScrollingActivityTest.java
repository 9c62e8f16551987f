/*
 * Exercises the chapter reader ScrollingActivity through its package-visible fields: pager,
 * fragments, titles, side-menu navigations, toolbar and the global timestamp. The helpers move the
 * pager, read the current page's fragment view and idle the main looper, so posted work runs
 * before assertions. The tests cover all 20 chapters, the next/back limits and their toasts, the
 * chapter menu and its highlight, the options-menu entries, link taps and the once-a-minute
 * interstitial.
 */
package learn.reactjs.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScrollingActivityTest {

    private ScrollingActivity reader;

    @Before
    public void openReader() {
        reader = Robolectric.buildActivity(ScrollingActivity.class).setup().visible().get();
        Screens.idle();
    }

    private String title() {
        return reader.collapsingToolbarLayout.getTitle().toString();
    }

    private View page() {
        // fragments is indexed by pager position, so this reads the layout inflated for the
        // chapter now selected.
        return ((Fragment) reader.fragments[reader.viewPager.getCurrentItem()]).getView();
    }

    private void turnTo(int position) {
        reader.viewPager.setCurrentItem(position);
        // Idling lets the page-change handling run, so the title and page are settled before they
        // are read.
        Screens.idle();
    }

    /** Taps the side-menu entry whose title is the given text view. */
    private void tapMenuEntry(View title) {
        ((View) title.getParent().getParent()).performClick();
        // Runs anything the click posted before the caller checks the pager or the menu.
        Screens.idle();
    }

    @Test
    public void opensOnChapterOneAndShowsEachChapterInConfigOrder() {
        assertEquals("ReactJS Tutorial", title());
        // 20 chapters means positions 0 to 19, matching titles[0..19] and the heading each page
        // puts first in content_container.
        assertEquals(20, reader.viewPager.getAdapter().getCount());
        for (int i = 0; i < 20; i++) {
            turnTo(i);
            assertEquals(reader.titles[i], title());
            ViewGroup content = (ViewGroup) page().findViewById(R.id.content_container);
            assertEquals(reader.titles[i], ((TextView) content.getChildAt(0)).getText().toString());
        }
        View banner = reader.findViewById(R.id.adView);
        ViewGroup parent = (ViewGroup) banner.getParent();
        // assertSame against the last child checks that the banner comes after every sibling in
        // its parent.
        assertSame(banner, parent.getChildAt(parent.getChildCount() - 1));
    }

    @Test
    public void nextAndBackMoveOneChapterAndStopAtTheEnds() {
        // At position 0, back doesn't move the pager and only shows a toast.
        page().findViewById(R.id.back).performClick();
        assertEquals("looks link reached the front", ShadowToast.getTextOfLatestToast());
        page().findViewById(R.id.next).performClick();
        assertEquals(1, reader.viewPager.getCurrentItem());
        page().findViewById(R.id.back).performClick();
        assertEquals(0, reader.viewPager.getCurrentItem());
        // Index 19 is the last of 20, so next stays put there and shows the end toast, as the
        // following asserts check.
        turnTo(19);
        page().findViewById(R.id.next).performClick();
        assertEquals("Look like reached the end", ShadowToast.getTextOfLatestToast());
        assertEquals(19, reader.viewPager.getCurrentItem());
    }

    @Test
    public void chapterMenuJumpsToTheTappedChapterAndHighlightsIt() {
        // Finds the toolbar's Chapters button by its text; clicking it must open the menu holding
        // navigations.
        Screens.viewWithText(reader.toolbar, "Chapters").performClick();
        assertTrue(reader.navigations[0].isShown());
        tapMenuEntry(reader.navigations[4]);
        assertEquals(4, reader.viewPager.getCurrentItem());
        // Tapping an entry jumps the pager and closes the menu, hiding its titles, and the tapped
        // entry gets alpha 1.
        assertFalse(reader.navigations[4].isShown());
        assertEquals(reader.titles[4], title());
        assertEquals(1f, reader.navigations[4].getAlpha(), 0f);
        tapMenuEntry(reader.navigations[7]);
        // A later tap puts the previously highlighted entry back to alpha 0.6.
        assertEquals(0.6f, reader.navigations[4].getAlpha(), 0f);
    }

    private void openOptionsMenu() {
        // action_refresh opens the other side's menu. performIdentifierAction returns true only if
        // the item was handled, and the chapter list must stay hidden.
        assertTrue(reader.toolbar.getMenu().performIdentifierAction(R.id.action_refresh, 0));
        assertFalse(reader.navigations[0].isShown());
    }

    @Test
    public void optionsMenuHidesSettingsAndItsHomeReturnsToTheStartScreen() {
        // The settings item exists in the menu but must not be visible.
        assertFalse(reader.toolbar.getMenu().findItem(R.id.action_settings).isVisible());
        openOptionsMenu();
        tapMenuEntry(Screens.viewWithText(reader.getWindow().getDecorView(), "Home"));
        assertTrue(reader.isFinishing());
    }

    @Test
    public void optionsMenuFeedBackOpensTheForm() {
        openOptionsMenu();
        tapMenuEntry(Screens.viewWithText(reader.getWindow().getDecorView(), "Feed Back"));
        assertEquals(Report.class.getName(), shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void optionsMenuShareLinksThisApp() {
        openOptionsMenu();
        tapMenuEntry(Screens.viewWithText(reader.getWindow().getDecorView(), "Share"));
        // The send wrapped in the chooser must link to this package, followed by the space the
        // app's text puts after the id.
        Intent send = shadowOf(reader).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + reader.getPackageName() + " "));
    }

    @Test
    public void chapterLinkOpensItsUrl() {
        turnTo(2);
        // Link views carry their URL as a tag; the page at index 2 holds the Node.js download
        // link.
        page().findViewWithTag("https://nodejs.org/en/download/").performClick();
        Intent view = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://nodejs.org/en/download/", view.getDataString());
    }

    @Test
    public void interstitialComesAtMostOnceAMinute() {
        turnTo(1);
        assertNull(reader.mInterstitialAd);
        // global.time is in seconds. Moving it back 61 makes over a minute seem to have passed:
        // 1000 becomes 939, so a change at 1000 sees 61 s.
        reader.global.time -= 61;
        // Set without idling, so the test can see the ad was created before its posted load
        // callback has run.
        reader.viewPager.setCurrentItem(2);
        assertNotNull(reader.mInterstitialAd);
        // The ad's load callback is posted to the looper, so nothing is logged yet. After idling
        // it is shown once, and time is reset to now, within 1 s.
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
        Screens.idle();
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        assertTrue(System.currentTimeMillis() / 1000L - reader.global.time <= 1);
        // Well under a minute has passed since the reset, so this page change must add no second
        // show.
        turnTo(3);
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }
}
