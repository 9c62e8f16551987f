/*
 * Hosts the tutorial: a ViewPager shows one chapter fragment per page, taken from Config. The
 * collapsing toolbar title and a highlighted label in a left slide-out menu follow the current
 * page. A right slide-out menu offers home, related apps, share and feedback actions. Page changes
 * also trigger interstitial ads, rate limited through the time field on the shared Global object.
 * A banner ad is loaded at the end of onCreate and paused, resumed and destroyed with the
 * activity.
 */
package learn.reactjs.tutorial;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.special.ResideMenu.ResideMenu;
import com.special.ResideMenu.ResideMenuItem;

import java.util.Date;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

public class ScrollingActivity extends AppCompatActivity {
    Config config;
    /**
     * Cached array lengths from Config. fragmentlength is also the pager's page count and fixes
     * the last valid index for nextviewpager.
     */
    int titleslength,fragmentlength;
    String [] titles;
    Object [] fragments;
    Toolbar toolbar;
    CollapsingToolbarLayout collapsingToolbarLayout;
    Typeface segoe,cav,graviola;
    /**
     * Text views of the left-menu chapter items, indexed like titles, so a page position finds its
     * menu label directly.
     */
    TextView [] navigations;

    /**
     * The currently highlighted chapter label. It stays null until the first page change, which is
     * why onPageSelected checks it.
     */
    TextView previous_navigation = null;
    ResideMenu resideMenu;

    Global global;

    /**
     * Parses the clicked view's tag as a URL and hands it to whatever app handles ACTION_VIEW.
     */
    public void visiturl(View v){
        String url = v.getTag().toString();
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }
    ViewPager viewPager;

    private AdView mAdView;

    private Button btnFullscreenAd;
    InterstitialAd mInterstitialAd ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrolling);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        config = new Config();
        titleslength = config.titles.length;
        fragmentlength = config.fragments.length;
        graviola = Typeface.createFromAsset(getAssets(),"fonts/gg.ttf");
        global = (Global)getApplicationContext();
        // The cast above assumes Global is the app's Application class. Storing the start time in
        // seconds means the first interstitial can appear only after more than a minute on this
        // screen.
        global.time = (int) (new Date().getTime() /1000L);

        // Titles and fragments pair by index, so everything below is built only when the arrays
        // have equal length. Otherwise only a toast is shown, and no pager or menus are set up.
        if (titleslength == fragmentlength){

            titles = config.titles;
            fragments = config.fragments;

            navigations = new TextView[titleslength];

            View customlayout = getLayoutInflater().inflate(R.layout.my_action_bar,null);

            toolbar.addView(customlayout);

            collapsingToolbarLayout = findViewById(R.id.toolbar_layout);

            segoe = Typeface.createFromAsset(getAssets(),"fonts/segoeuilight.ttf");
            cav = Typeface.createFromAsset(getAssets(),"fonts/cav.ttf");

            // ViewPager does not call onPageSelected for its initial page, so the title for page 0
            // is set here.
            collapsingToolbarLayout.setTitle(titles[0]);

            collapsingToolbarLayout.setCollapsedTitleTypeface(graviola);
            collapsingToolbarLayout.setExpandedTitleTypeface(graviola);

            resideMenu = new ResideMenu(this);
            resideMenu.setBackground(R.drawable.green);
            resideMenu.attachToActivity(this);

            // Adds one left-menu item per chapter. Its icon is hidden, its label is dimmed to 0.7
            // alpha and stored in navigations, and tapping it jumps the pager to that chapter and
            // closes the menu.
            for (int i=0;i<titleslength;i++){
                // Copied into a final local so each listener keeps its own index instead of the
                // loop variable.
                final int finalI = i;
                ResideMenuItem item = new ResideMenuItem(this, R.drawable.leftarrow, titles[i]);
                ViewGroup grpview = (ViewGroup) item.getChildAt(0);

                    ImageView img = (ImageView) grpview.getChildAt(0);
                    img.setVisibility(View.GONE);


                TextView text = (TextView)grpview.getChildAt(1);
                text.setAlpha(0.7f);

                text.setTextSize(12);

                text.setTypeface(cav);

                navigations[i]= text;

                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(finalI);
                        resideMenu.closeMenu();
                    }
                });

                resideMenu.addMenuItem(item,ResideMenu.DIRECTION_LEFT);

            }
            // Indexes 0 to 3 of this array are the cases matched in the click handler below, so
            // reordering entries here changes what each item does.
            String []options={
                    "Home",
                    "Related Apps",
                    "Share",
                    "Feed Back"

            };
            for (int i=0;i<options.length;i++){

                final int finalI = i;

                ResideMenuItem item = new ResideMenuItem(this, R.drawable.leftarrow, options[i]);
                ViewGroup grpview = (ViewGroup) item.getChildAt(0);

                for (int j=0;j<grpview.getChildCount();j++){

                    ImageView img = (ImageView) grpview.getChildAt(0);
                    img.setVisibility(View.GONE);

                    TextView text = (TextView)grpview.getChildAt(1);

                    text.setAlpha(0.6f);

                    text.setTextSize(16);

                    text.setTypeface(cav);

                }

                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Case 0 finishes this activity, 1 shows a snackbar, 2 sends the share
                        // text through the chooser with exceptions ignored, and 3 opens the
                        // feedback form.
                        if (finalI == 0){

                            finish();
                        }else if (finalI==1){
                            Snackbar.make(findViewById(android.R.id.content), "Comming Soon!",
                                    Snackbar.LENGTH_LONG)
                                    .show();
                        }else if (finalI==2){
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
                        }else if (finalI==3){
                            startActivity(new Intent(ScrollingActivity.this,Report.class));
                        }
                    }
                });

                resideMenu.addMenuItem(item,ResideMenu.DIRECTION_RIGHT);

            }
            // Swiping is disabled on both sides, so the menus open only through toggleMenu and the
            // action_refresh toolbar item.
            resideMenu.setSwipeDirectionDisable(ResideMenu.DIRECTION_RIGHT);
            resideMenu.setSwipeDirectionDisable(ResideMenu.DIRECTION_LEFT);


            viewPager = findViewById(R.id.pageview);

            ChapterPagerAdapter adapter = new ChapterPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(adapter);
            // Rotates each page around its vertical axis by -30 degrees per page of offset. For
            // example, a page half scrolled off to the right, at position 0.5, turns -15 degrees.
            viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                    page.setRotationY(position * -30);
                }
            });
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Both timestamps are whole seconds since the epoch. For example, if
                    // global.time is 1000, a page chosen at 1050 gives 50 and requests nothing. A
                    // page chosen at 1061 gives 61, requests an ad and resets global.time to 1061.
                    int current_time = (int) (new Date().getTime() /1000L);
                    // at most one interstitial per minute
                    if ((current_time-global.time)>60){
                        mInterstitialAd = new InterstitialAd(ScrollingActivity.this);
                        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));


                        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
                        mInterstitialAd.loadAd(adRequest);

                        // The ad is shown from onAdLoaded, so it appears only once loading
                        // finishes, which may be after the user has moved to another page.
                        mInterstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                showInterstitial();
                            }
                        });
                        // The timestamp is reset when the request is made, not when the ad is
                        // shown, so a load that never completes still starts a new minute.
                        global.time = (int) (new Date().getTime() /1000L);

                    }



                    // The previous label drops to 0.6 alpha, a little dimmer than the 0.7 it was
                    // created with, and the new page's label becomes fully opaque.
                    setCollapsingToolbarLayoutTitle(titles[position]);
                    if (previous_navigation != null){
                        previous_navigation.setAlpha(0.6f);
                    }
                    navigations[position].setAlpha(1f);
                    previous_navigation = navigations[position];

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        }else{
            Toast.makeText(this,"misconfigured length not match",Toast.LENGTH_SHORT).show();
        }


        // ad banner

        mAdView = findViewById(R.id.adView);
        // The banner is drawn above its siblings and loaded whether or not the chapter setup above
        // succeeded.
        mAdView.bringToFront();
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);





    }
    /**
     * Called from the interstitial's onAdLoaded. The isLoaded check keeps show from running on an
     * ad that is not ready.
     */
    private void showInterstitial() {
        // Show the ad if it's ready.
        if (mInterstitialAd.isLoaded()) {


                mInterstitialAd.show();


        }
    }
    /**
     * Moves one page forward. On the last page, at index fragmentlength minus one, it shows a
     * toast instead; with the twenty chapters in Config, that is page 19.
     */
    public void nextviewpager(){

        if (viewPager.getCurrentItem()==(fragmentlength-1)){
            Toast.makeText(this,"Look like reached the end",Toast.LENGTH_SHORT).show();
        }else{
            viewPager.setCurrentItem(viewPager.getCurrentItem()+1);

        }
    }
    /**
     * Moves one page back, or shows a toast when already on page 0.
     */
    public void backviewpager(){

        if (viewPager.getCurrentItem()==0){
            Toast.makeText(this,"looks link reached the front",Toast.LENGTH_SHORT).show();
        }else{
            viewPager.setCurrentItem(viewPager.getCurrentItem()-1);

        }
    }

    /**
     * Pages come straight from Config's fragment array. A FragmentStatePagerAdapter can drop
     * off-screen fragments and call getItem again for the same position, which then returns the
     * same instance.
     */
    class ChapterPagerAdapter extends FragmentStatePagerAdapter{

        public ChapterPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return (Fragment)fragments[position];
        }

        @Override
        public int getCount() {

            return fragmentlength;
        }
    }

    /**
     * Sets the title and reapplies text appearances and graviola fonts for both toolbar states.
     * The Plus1 styles are applied after the plain ones.
     */
    public void setCollapsingToolbarLayoutTitle(String title) {
        collapsingToolbarLayout.setTitle(title);
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
        collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBarPlus1);
        collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedAppBarPlus1);
        collapsingToolbarLayout.setCollapsedTitleTypeface(graviola);
        collapsingToolbarLayout.setExpandedTitleTypeface(graviola);
    }

    public void toggleMenu(View v){
        resideMenu.openMenu(ResideMenu.DIRECTION_LEFT);
    }


    @Override
    public void onPause() {
        // These banner calls follow the activity lifecycle and are skipped if the layout had no
        // adView.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }


    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_scrolling, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        boolean ret = true;
        int id = item.getItemId();
        // The action_refresh item opens the right-hand options menu. Any other item goes to the
        // default handling, and its result is returned.
        if (id == R.id.action_refresh){
            resideMenu.openMenu(ResideMenu.DIRECTION_RIGHT);
        }
        else{
            ret =super.onOptionsItemSelected(item);
        }
        return ret;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // action_settings is hidden each time the menu is prepared, so it stays inflated but is
        // never shown.
        MenuItem item = menu.findItem(R.id.action_settings);
        item.setVisible(false);
        return true;
    }
}
