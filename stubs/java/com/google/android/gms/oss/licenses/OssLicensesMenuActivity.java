/*
 * Stand-in for the open-source licences screen of com.google.android.gms:play-services-oss-licenses
 * (served by Google's own repository only, not by Maven Central): a plain activity under the title
 * set before it starts. The real screen lists the notices that a Gradle plug-in collects at build
 * time; this Maven build collects none, so the screen stays empty.
 */
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

public class OssLicensesMenuActivity extends Activity {
    private static String activityTitle;

    public static void setActivityTitle(String title) {
        activityTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activityTitle != null) {
            setTitle(activityTitle);
        }
        setContentView(new ListView(this));
    }
}
