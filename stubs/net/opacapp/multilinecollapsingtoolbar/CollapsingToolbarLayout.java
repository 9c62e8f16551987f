package net.opacapp.multilinecollapsingtoolbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the multiline CollapsingToolbarLayout library, which no registry here serves: it
 * hands on to the design library's CollapsingToolbarLayout, whose members the app calls.
 */
public class CollapsingToolbarLayout extends android.support.design.widget.CollapsingToolbarLayout {

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
