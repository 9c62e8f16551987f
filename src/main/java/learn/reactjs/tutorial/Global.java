/*
 * Application subclass whose time field paces ScrollingActivity's interstitial ads, in seconds.
 */
package learn.reactjs.tutorial;

import android.app.Application;

public class Global extends Application {

    public int value = 0;
    int time = 0;
}
