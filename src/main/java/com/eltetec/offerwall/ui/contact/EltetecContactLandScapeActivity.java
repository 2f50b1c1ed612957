/*
 * Landscape entry for the contact form; every override just forwards to EltetecContactActivity,
 * which picks the landscape layout from the user config.
 */
package com.eltetec.offerwall.ui.contact;

import android.content.Intent;
import android.os.Bundle;

public class EltetecContactLandScapeActivity extends EltetecContactActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
