/*
 * Shows the launcher screen: it loads two asset fonts, applies them to four menu labels and to the
 * collapsing toolbar title, and wires each labelled row to an action. The start row opens the
 * chapter pager, the report row opens the feedback form, the share row sends a recommendation text
 * through the system chooser, and the apps row only shows a snackbar. Mobile ads are initialised
 * last, after the layout and listeners are in place.
 */
package learn.reactjs.tutorial;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

public class Home extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Typeface graviola = Typeface.createFromAsset(getAssets(),"fonts/gg.ttf");

        Typeface cav = Typeface.createFromAsset(getAssets(),"fonts/cav.ttf");

        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.toolbar_layout);

        TextView start;

        start = findViewById(R.id.start);

        TextView apps;

        apps = findViewById(R.id.apps);

        TextView share;

        share = findViewById(R.id.share);

        TextView report;

        report = findViewById(R.id.report);

        // The row labels get the cav font, while the toolbar title below uses graviola.
        start.setTypeface(cav);

        apps.setTypeface(cav);

        share.setTypeface(cav);

        report.setTypeface(cav);

        LinearLayout startl = findViewById(R.id.startl);

        LinearLayout appsl = findViewById(R.id.appsl);

        LinearLayout sharel = findViewById(R.id.sharel);

        LinearLayout reportl = findViewById(R.id.reportl);

        // Listeners go on the enclosing LinearLayouts rather than on the TextViews, so a tap
        // anywhere in a row triggers the action.
        startl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Home.this,ScrollingActivity.class));
            }
        });

        reportl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Home.this,Report.class));
            }
        });

        sharel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The subject is the app name and the body carries the store link. Any exception
                // while building or launching the chooser is swallowed, so a failed share does
                // nothing visible.
                try{
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(android.content.Intent.EXTRA_SUBJECT,getString(R.string.app_name));
                    String sAux = "\n" + "Let me recommend you this application\n\n";
                    sAux = sAux + "https://play.google.com/store/apps/details?id=learn.reactjs.tutorial \n\n";

                    i.putExtra(Intent.EXTRA_TEXT, sAux);
                    startActivity(Intent.createChooser(i, "choose one"));
                }catch(Exception e){
                }
            }
        });

        appsl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Snackbar.make(findViewById(android.R.id.content), "Comming Soon!",
                        Snackbar.LENGTH_LONG)
                        .show();
            }
        });



        // Style and fonts are set for both the collapsed and the expanded state, so the title
        // keeps graviola as the toolbar collapses.
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);

        collapsingToolbarLayout.setCollapsedTitleTypeface(graviola);

        collapsingToolbarLayout.setExpandedTitleTypeface(graviola);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
    }
}
