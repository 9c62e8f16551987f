/*
 * Declares the tutorial's chapter table as two parallel arrays, with a title string and a fragment
 * object for each chapter in reading order. ScrollingActivity builds one Config and checks that
 * both arrays have equal length. It then uses titles[i] as the toolbar title and menu label for
 * the page that shows fragments[i].
 */
package learn.reactjs.tutorial;

import layout.Eight_rval;
import layout.Eighteen_ranim;
import layout.Eleven_rform;
import layout.Fifteen_rrout;
import layout.Five_rcomp;
import layout.Four_rjx;
import layout.Fourteen_rkeys;
import layout.Nine_rcompapi;
import layout.Nineteen_rhocomp;
import layout.One_rtuto;
import layout.Seven_rpoviv;
import layout.Seventeen_rusflux;
import layout.Six_rsstat;
import layout.Sixteen_rflux;
import layout.Ten_rlifcycl;
import layout.Thirteen_rfs;
import layout.Three_rev;
import layout.Twelve_revent;
import layout.Twenty_rbprac;
import layout.Two_rov;

public class Config {

    /**
     * Entry i names the chapter whose fragment sits at fragments[i], so adding or reordering a
     * title needs the same change there.
     */
    String []titles = {
            "ReactJS Tutorial",
            "ReactJS - Overview",
            "ReactJS - Environment Setup",
            "ReactJS - JSX",
            "ReactJS - Components",
            "ReactJS - State",
            "ReactJS - Props Overview",
            "ReactJS - Props Validation",
            "ReactJS - Component API",
            "ReactJS - Component Life Cycle",
            "ReactJS - Forms",
            "ReactJS - Events",
            "ReactJS - Refs",
            "ReactJS - Keys",
            "ReactJS - Router",
            "ReactJS - Flux Concept",
            "ReactJS - Using Flux",
            "ReactJS - Animations",
            "ReactJS - Higher Order Components",
            "ReactJS - Best Practices"
    };

    /**
     * Typed as Object, so each entry must be a support Fragment or the pager adapter's cast fails.
     * Every new Config instantiates all of these fragments.
     */
    Object []fragments= {
            new One_rtuto(),
            new Two_rov(),
            new Three_rev(),
            new Four_rjx(),
            new Five_rcomp(),
            new Six_rsstat(),
            new Seven_rpoviv(),
            new Eight_rval(),
            new Nine_rcompapi(),
            new Ten_rlifcycl(),
            new Eleven_rform(),
            new Twelve_revent(),
            new Thirteen_rfs(),
            new Fourteen_rkeys(),
            new Fifteen_rrout(),
            new Sixteen_rflux(),
            new Seventeen_rusflux(),
            new Eighteen_ranim(),
            new Nineteen_rhocomp(),
            new Twenty_rbprac()

    };

}
