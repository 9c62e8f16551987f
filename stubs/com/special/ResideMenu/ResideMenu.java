package com.special.ResideMenu;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ResideMenu library, which no registry here serves: a layer over the
 * activity's content holding a left and a right list of items. openMenu shows the layer with the
 * named side's list, closeMenu (or a tap beside the list) hides it. Swiping is not offered.
 */
public class ResideMenu extends FrameLayout {

    public static final int DIRECTION_LEFT = 0;
    public static final int DIRECTION_RIGHT = 1;

    private final LinearLayout[] menus = new LinearLayout[2];
    private final List<Integer> disabledSwipeDirections = new ArrayList<>();

    public ResideMenu(Context context) {
        super(context);
        for (int direction = DIRECTION_LEFT; direction <= DIRECTION_RIGHT; direction++) {
            menus[direction] = new LinearLayout(context);
            menus[direction].setOrientation(LinearLayout.VERTICAL);
            ScrollView scroll = new ScrollView(context);
            scroll.addView(menus[direction]);
            addView(scroll, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                    direction == DIRECTION_LEFT ? Gravity.START : Gravity.END));
        }
        setVisibility(GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
    }

    public void attachToActivity(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBackground(int imageResource) {
        setBackgroundResource(imageResource);
    }

    public void addMenuItem(ResideMenuItem menuItem, int direction) {
        menus[direction].addView(menuItem);
    }

    /**
     * Shows the layer at once; the library animates and scales the activity behind it.
     */
    public void openMenu(int direction) {
        for (int side = DIRECTION_LEFT; side <= DIRECTION_RIGHT; side++) {
            getChildAt(side).setVisibility(side == direction ? VISIBLE : GONE);
        }
        setVisibility(VISIBLE);
        bringToFront();
    }

    public void closeMenu() {
        setVisibility(GONE);
    }

    public void setSwipeDirectionDisable(int direction) {
        disabledSwipeDirections.add(direction);
    }
}
