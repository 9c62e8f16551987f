/*
 * Builds Home with native graphics so that drawing yields real pixels. It prints the toolbar title
 * and the text of every shown TextView, then draws the whole window into a bitmap saved as a PNG.
 */
package learn.reactjs.tutorial;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command, not a test (surefire runs it only when named): Robolectric, the
 * stand-in Android host, builds the launcher activity Home, then this prints the start screen's
 * texts and writes its screenshot to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Home home = Robolectric.buildActivity(Home.class).setup().visible().get();
        Screens.idle();
        CollapsingToolbarLayout toolbarLayout = home.findViewById(R.id.toolbar_layout);
        System.out.println("Title: " + toolbarLayout.getTitle());
        View decor = home.getWindow().getDecorView();
        printTexts(decor);
        // The bitmap takes the decor's laid-out size; a width or height of 0 would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // draw paints the decor and all its children onto the canvas backed by the bitmap.
        decor.draw(new Canvas(bitmap));
        // A relative path, so it resolves against the working directory, and the target folder
        // must already exist there.
        File screenshot = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(screenshot)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + screenshot.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // TextViews are printed only when shown, so hidden labels are skipped; groups are walked
        // depth first, in child order.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("Text: " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
