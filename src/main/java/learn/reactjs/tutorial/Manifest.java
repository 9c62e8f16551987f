/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package learn.reactjs.tutorial;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "learn.reactjs.tutorial.permission.C2D_MESSAGE";
    }
}
