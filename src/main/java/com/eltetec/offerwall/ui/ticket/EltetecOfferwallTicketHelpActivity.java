/*
 * Shows the ticket help layout under a header colored from the user's config. The user info comes
 * from saved state first and otherwise from the launching intent, and onSaveInstanceState writes
 * it back so the header survives recreation. Without user info a message is shown and the activity
 * finishes.
 */
package com.eltetec.offerwall.ui.ticket;

import android.content.Intent;
import android.os.Bundle;

import com.eltetec.offerwall.info.UserInfo;
import com.eltetec.offerwall.ui.EltetecStandardActivity;

public class EltetecOfferwallTicketHelpActivity extends EltetecStandardActivity {
    private UserInfo userInfo;

    @Override
    public void onCreate(Bundle savedinfo) {
        super.onCreate(savedinfo);
        this.userInfo = null;
        if (savedinfo != null) {
            this.userInfo = (UserInfo) savedinfo.getSerializable("userInfo");
        } else {
            Intent intent = this.getIntent();
            if (intent != null) {
                this.userInfo = (UserInfo) intent.getSerializableExtra("userInfo");
            }
        }

        // Finishing before setContentView means nothing is inflated when user info is missing, and
        // setupTicketHeader is never reached without a config to read the color from.
        if (this.userInfo == null) {
            this.showMessageRes(this.getResources().getIdentifier("eltetec_user_info_null", "string", this.getPackageName()), 0);
            this.finish();
        } else {
            this.setContentView(this.getResources().getIdentifier("activity_eltetec_ticket_main_help", "layout", this.getPackageName()));
            this.setupTicketHeader(this.userInfo.getConfig().getColor(), this.getString(this.getResources().getIdentifier("eltetec_ticket_help_title", "string", this.getPackageName())));
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (this.userInfo != null) {
            outState.putSerializable("userInfo", this.userInfo);
        }

    }
}
