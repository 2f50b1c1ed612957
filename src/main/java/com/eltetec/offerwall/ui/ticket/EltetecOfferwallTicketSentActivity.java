/*
 * Shows a confirmation screen after a coupon has been sent, themed with the user's main color.
 * UserInfo comes from saved state or the launching intent and is written back in
 * onSaveInstanceState; without it the screen shows a message and closes. Tapping the
 * start-offerwall text opens EltetecOfferwallTicketActivity with the same UserInfo and finishes
 * this screen, so it is not left in the back stack.
 */
package com.eltetec.offerwall.ui.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.eltetec.offerwall.info.UserInfo;
import com.eltetec.offerwall.common.ClickListener;
import com.eltetec.offerwall.ui.EltetecStandardActivity;

public class EltetecOfferwallTicketSentActivity extends EltetecStandardActivity {

    private UserInfo userInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            userInfo = (UserInfo) savedInstanceState.getSerializable("userInfo");
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                userInfo = (UserInfo) intent.getSerializableExtra("userInfo");
            }
        }

        if (userInfo == null) {
            showMessageRes(getResources()
                    .getIdentifier("eltetec_user_info_null", "string", getPackageName()), Toast.LENGTH_SHORT);
            finish();
            // finish() does not end onCreate; returning here keeps the layout and click handling
            // from being set up with a null userInfo.
            return;
        }

        setContentView(getResources()
                .getIdentifier("activity_eltetec_ticket_coupon_sent_whowho", "layout", getPackageName()));
        setupTicketHeader(userInfo.getThemeInfo().getMainColor(), getString(getResources()
                .getIdentifier("eltetec_coupon_sent", "string", getPackageName())));

        TextView startOfferwallText = findViewById(
                getResources().getIdentifier("text_ticket_start_offerwall", "id", getPackageName())
        );
        // setText with an int takes a string resource id, here resolved by name.
        startOfferwallText.setText(
                getResources().getIdentifier(
                        "eltetec_ticket_history_start_offerwall",
                        "string",
                        getPackageName()
                )
        );
        startOfferwallText.setTextColor(userInfo.getThemeInfo().getMainColor());
        startOfferwallText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                Intent intent = new Intent(EltetecOfferwallTicketSentActivity.this, EltetecOfferwallTicketActivity.class);
                // The same UserInfo is passed on, so the next screen can read it from its intent.
                intent.putExtra("userInfo", userInfo);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (userInfo != null) {
            outState.putSerializable("userInfo", userInfo);
        }
    }
}
