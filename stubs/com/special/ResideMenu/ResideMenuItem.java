/*
 * Nests the icon and white title in one padded row, so a title's grandparent is the entry itself.
 */
package com.special.ResideMenu;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the ResideMenu library's menu item: child 0 is a row holding the icon (child 0)
 * and the title (child 1).
 */
public class ResideMenuItem extends LinearLayout {

    public ResideMenuItem(Context context, int icon, String title) {
        super(context);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(padding, padding, padding, padding);
        ImageView image = new ImageView(context);
        image.setImageResource(icon);
        TextView text = new TextView(context);
        text.setText(title);
        text.setTextColor(Color.WHITE);
        text.setPadding(padding, 0, 0, 0);
        row.addView(image);
        row.addView(text);
        addView(row);
    }
}
