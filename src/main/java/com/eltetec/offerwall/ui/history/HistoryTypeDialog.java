/*
 * Lets the user pick one of four history types in a translucent dialog and hands the choice to a
 * listener only when confirm is pressed. show() closes a dialog still showing from an earlier
 * call, builds a new one, wires each row to selectType and marks the starting type. selectType
 * records the choice and redraws all four radio images. Backing out of the dialog closes it
 * without calling the listener.
 */
package com.eltetec.offerwall.ui.history;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltetec.offerwall.EltetecOfferwall;
import com.eltetec.offerwall.common.ClickListener;
import com.eltetec.offerwall.info.UserInfo;

public class HistoryTypeDialog {

    private static final String TAG = "b";

    /**
     * 0, 1 and 2 mark the mission, exchange and attendance rows; any other value, such as the -1
     * the All row sets, marks All.
     */
    private int selectedType = 0;
    private Dialog dialog;
    private Context context = null;
    private OnTypeSelectedListener listener = null;
    private UserInfo userInfo = null;

    private ImageView typeAllImage;
    private ImageView typeMissionImage;
    private ImageView typeExchangeImage;
    private ImageView typeAttendanceImage;

    /**
     * Only stores the arguments; nothing is built until show(). userInfo and the listener must be
     * non-null by the time show() and confirm run.
     */
    public HistoryTypeDialog(Context context, UserInfo userInfo, int selectedType, OnTypeSelectedListener listner) {
        this.context = context;
        this.userInfo = userInfo;
        this.listener = listner;
        this.selectedType = selectedType;
    }

    public void show() {
        // Closes a dialog from an earlier show() that is still on screen before a new one replaces
        // the field.
        dismissDialog();

        // Full-screen is read from the global EltetecOfferwall instance through a null-guarded
        // chain, while the confirm color below comes from the userInfo passed in.
        if (EltetecOfferwall.getInstance() != null && EltetecOfferwall.getInstance().getUserInfo() != null && EltetecOfferwall.getInstance().getUserInfo().getListHeaderInfo() != null && EltetecOfferwall.getInstance().getUserInfo().getListHeaderInfo().isFullScreen()) {
            dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        } else {
            dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        }

        if(dialog.getWindow() != null) {
            // A transparent window background leaves only the inflated popup layout drawn over the
            // screen.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }

        dialog.setContentView(context.getResources().getIdentifier("layout_eltetec_ticket_history_type_popup", "layout", context.getPackageName()));

        typeAllImage = dialog.findViewById(context.getResources().getIdentifier("image_type_all", "id", context.getPackageName()));
        RelativeLayout typeAllLayout = dialog.findViewById(context.getResources().getIdentifier("layout_type_all", "id", context.getPackageName()));
        typeAllLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClicked(View v) {
                selectType(-1);
            }
        });

        typeMissionImage = dialog.findViewById(context.getResources().getIdentifier("image_type_mission", "id", context.getPackageName()));
        RelativeLayout typeMissionLayout = dialog.findViewById(context.getResources().getIdentifier("layout_type_mission", "id", context.getPackageName()));
        typeMissionLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClicked(View v) {
                selectType(0);
            }
        });

        typeExchangeImage = dialog.findViewById(context.getResources().getIdentifier("image_type_exchange", "id", context.getPackageName()));
        RelativeLayout typeExchangeLayout = dialog.findViewById(context.getResources().getIdentifier("layout_type_exchange", "id", context.getPackageName()));
        typeExchangeLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClicked(View v) {
                selectType(1);
            }
        });

        typeAttendanceImage = dialog.findViewById(context.getResources().getIdentifier("image_type_attendance", "id", context.getPackageName()));
        RelativeLayout typeAttendanceLayout = dialog.findViewById(context.getResources().getIdentifier("layout_type_attendance", "id", context.getPackageName()));
        typeAttendanceLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClicked(View v) {
                selectType(2);
            }
        });

        TextView confirmButton = dialog.findViewById(context.getResources().getIdentifier("text_type_confirm", "id", context.getPackageName()));
        confirmButton.setBackgroundColor(userInfo.getListHeaderInfo().getThemeColor());
        confirmButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClicked(View v) {
                // Dismisses first, then reports the value selectedType holds at that moment, which
                // is the last row tapped or else the starting type.
                dialog.dismiss();
                listener.onTypeSelected(selectedType);
            }
        });

        // Must run after all four image fields are assigned, since selectType sets every one of
        // them.
        selectType(selectedType);

        // Cancelable means the back key closes the dialog without calling the listener.
        dialog.setCancelable(true);
        dialog.show();
    }

    private void selectType(int type) {
        selectedType = type;
        // All four are reset to off first, so exactly one is on afterwards. Worked: type 5 matches
        // no case, so the All image turns on, yet selectedType stays 5 and 5 is what confirm
        // reports.
        typeAllImage.setImageResource(context.getResources().getIdentifier("ic_eltetec_radio_off", "drawable", context.getPackageName()));
        typeMissionImage.setImageResource(context.getResources().getIdentifier("ic_eltetec_radio_off", "drawable", context.getPackageName()));
        typeExchangeImage.setImageResource(context.getResources().getIdentifier("ic_eltetec_radio_off", "drawable", context.getPackageName()));
        typeAttendanceImage.setImageResource(context.getResources().getIdentifier("ic_eltetec_radio_off", "drawable", context.getPackageName()));

        switch (type) {
            case 0:
                typeMissionImage.setImageResource(context.getResources().getIdentifier("ic_eltetec_radio_on", "drawable", context.getPackageName()));
                break;
            case 1:
                typeExchangeImage.setImageResource(context.getResources().getIdentifier("ic_eltetec_radio_on", "drawable", context.getPackageName()));
                break;
            case 2:
                typeAttendanceImage.setImageResource(context.getResources().getIdentifier("ic_eltetec_radio_on", "drawable", context.getPackageName()));
                break;
            default:
                typeAllImage.setImageResource(context.getResources().getIdentifier("ic_eltetec_radio_on", "drawable", context.getPackageName()));
                break;
        }
    }

    private void dismissDialog() {
        // Errors while dismissing are printed and swallowed. The field is cleared only when the
        // dialog was showing; a hidden dialog keeps its reference until show() overwrites it.
        try {
            if(this.dialog == null) {
                return;
            }
            if (dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives selectedType on confirm: -1 from the All row, 0 to 2 from the others, or the
     * constructor value if no row was tapped.
     */
    public interface OnTypeSelectedListener {
        void onTypeSelected(int type);
    }
}
