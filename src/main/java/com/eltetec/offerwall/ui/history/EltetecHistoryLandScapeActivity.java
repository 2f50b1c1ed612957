/*
 * Behaves exactly as EltetecHistoryActivity, since both overrides only call the parent.
 */
package com.eltetec.offerwall.ui.history;

import android.os.Bundle;

public class EltetecHistoryLandScapeActivity extends EltetecHistoryActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
