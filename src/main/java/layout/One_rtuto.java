/*
 * Builds one tutorial page from the one_rtuto layout. It inflates the layout and gives one asset
 * typeface to the back and next labels and to chosen text views in the content rows. Back and next
 * hand navigation to the hosting ScrollingActivity, and the fragment keeps no fields, so each call
 * rebuilds the page.
 */
package layout;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import learn.reactjs.tutorial.R;
import learn.reactjs.tutorial.ScrollingActivity;

public class One_rtuto extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself; container is passed only so its layout params apply.
        View v = inflater.inflate(R.layout.one_rtuto, container, false);
        final ViewGroup viewGroup = v.findViewById(R.id.content_container);
        // The font is read from assets again on every call, once per created view.
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/segoeuilight.ttf");
        TextView back = v.findViewById(R.id.back);
        TextView next = v.findViewById(R.id.next);

        back.setTypeface(font);
        next.setTypeface(font);

        // Both listeners cast getActivity() to ScrollingActivity, so this page has to be hosted by
        // that activity.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ScrollingActivity)getActivity()).backviewpager();
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ScrollingActivity)getActivity()).nextviewpager();
            }
        });


        // Apply the font to the text views among the content rows
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childview = viewGroup.getChildAt(i);
            if(childview instanceof TextView) {
                ((TextView) childview).setTypeface(font);

            }
            // In a LinearLayout row only the child at index 1 gets the font; a row with fewer than
            // two children gives null, which fails instanceof and is skipped.
            if(childview instanceof LinearLayout) {

                LinearLayout ll = (LinearLayout)childview;
                if(ll.getChildAt(1) instanceof TextView) {
                    ((TextView) ll.getChildAt(1)).setTypeface(font);
                }


            }

            // In a RelativeLayout row only the child at index 0 is styled, unlike the LinearLayout
            // rule above.
            if(childview instanceof RelativeLayout) {

                RelativeLayout ll = (RelativeLayout) childview;
                if(ll.getChildAt(0) instanceof TextView) {
                    ((TextView) ll.getChildAt(0)).setTypeface(font);
                }


            }
        }

        return v;
    }
}
