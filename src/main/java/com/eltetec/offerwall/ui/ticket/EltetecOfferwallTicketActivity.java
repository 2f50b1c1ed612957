/*
 * Shows the offerwall list in ticket mode inside this screen's container. onCreate takes the user
 * info from saved state or the launching intent, finishes at once if none is found, and otherwise
 * inflates the layout and builds the list through setupOfferwall. The list controller is kept in a
 * field so that onResume can refresh it whenever the screen comes back after its first showing.
 */
package com.eltetec.offerwall.ui.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.eltetec.offerwall.EltetecOfferwall;
import com.eltetec.offerwall.EltetecOfferwallReqCloseListener;
import com.eltetec.offerwall.info.UserInfo;
import com.eltetec.offerwall.ui.EltetecStandardActivity;
import com.eltetec.offerwall.ui.list.OfferwallListController;

public class EltetecOfferwallTicketActivity extends EltetecStandardActivity {
    private static final String TAG7 = "EltetecOfferwallTicketActivity";

    private OfferwallListController offerwallView;
    private UserInfo userInfo;
    private boolean resumedOnce;


    private void setupOfferwall() {
        this.setupTicketHeader(this.userInfo.getConfig().getColor(), this.getString(this.getResources().getIdentifier("eltetec_ticket_offerwall_title", "string", this.getPackageName())));
        LinearLayout offerwallContainer = (LinearLayout) this.findViewById(this.getResources().getIdentifier("layout_offerwall_container", "id", this.getPackageName()));
        // offerwallUserInfo is the same object as the field, so the view type and ticket flags set
        // below change the config that onSaveInstanceState later stores.
        UserInfo offerwallUserInfo = this.userInfo;
        offerwallUserInfo.getConfig().setViewType(3);
        offerwallUserInfo.getConfig().setTicketEnabled(true);
        offerwallUserInfo.getConfig().setTicketMode(true);
        // The shared offerwall instance is handed this object only after the ticket flags are set
        // on its config.
        EltetecOfferwall instance = EltetecOfferwall.getInstance();
        UserInfo userInfoType = offerwallUserInfo;
        instance.setuserInfo(userInfoType);
        this.offerwallView = new OfferwallListController(this,offerwallUserInfo, false);
        // A close request from the list ends this activity.
        offerwallContainer.addView(this.offerwallView.createView(new EltetecOfferwallReqCloseListener() {
            @Override
            public void onReqClose() {
                EltetecOfferwallTicketActivity.this.finish();
            }
        }));
    }

    @Override
    public void onCreate(Bundle savedinfo) {
        super.onCreate(savedinfo);
        this.resumedOnce = false;
        // Saved state takes precedence over the intent, so after recreation the user info comes
        // from what onSaveInstanceState wrote rather than from the original extras.
        if (savedinfo != null) {
            this.userInfo = (UserInfo) savedinfo.getSerializable("userInfo");
        } else {
            Intent intent = this.getIntent();
            if (intent != null) {
                this.userInfo = (UserInfo) intent.getSerializableExtra("userInfo");
            }
        }

        // Without user info nothing is inflated, because setupOfferwall reads userInfo.getConfig()
        // straight away.
        if (this.userInfo == null) {
            this.finish();
        } else {
            this.setContentView(this.getResources().getIdentifier("activity_eltetec_ticket_offerwall", "layout", this.getPackageName()));
            this.setupOfferwall();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reload the list when coming back to this screen
        if (this.resumedOnce && this.offerwallView != null) {
            this.offerwallView.refresh();
        }

        this.resumedOnce = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (this.userInfo != null) {
            outState.putSerializable("userInfo", this.userInfo);
        }

    }
}
