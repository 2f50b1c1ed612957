/*
 * Shows a full-screen confirmation popup with a transparent background. Each of its two buttons
 * dismisses the dialog and then reports the choice to the ConfirmDialogListener given at
 * construction. The layout and button ids are looked up by resource name when onCreate runs, so
 * the host package must contain them under exactly these names.
 */
package com.eltetec.offerwall.ui.charge;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.eltetec.offerwall.common.ClickListener;
import com.eltetec.offerwall.dialog.ConfirmDialogListener;
import com.eltetec.offerwall.common.log.Logger;

public class ChargePopupDialog extends Dialog {

    private static final String TAG = "a";

    /**
     * May be null: both click handlers check it before calling, so a null listener only makes the
     * buttons close the dialog.
     */
    private ConfirmDialogListener callback;

    public ChargePopupDialog(Context context, ConfirmDialogListener callback) {
        super(context);
        this.callback = callback;
    }

    public static String getTag() {
        return TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug(TAG, "onCreate");

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // getIdentifier returns 0 when the name is not in the package, so the layout must be
        // bundled under this exact name.
        int layoutId = getContext().getResources().getIdentifier("layout_eltetec_offerwall_charge_popup", "layout", getContext().getPackageName());
        setContentView(layoutId);

        // The window is sized to the display's reported size after setContentView, e.g. a
        // 1080x1920 display gives a 1080x1920 window, and the transparent drawable removes the
        // default dialog background behind the layout.
        if (getWindow() != null && getWindow().getWindowManager() != null) {
            Display display = getWindow().getWindowManager().getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            Logger.debug(TAG, "screen width=" + point.x + ", height=" + point.y);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(point.x, point.y);
        }

        setCancelable(true);

        TextView negativeButton = findViewById(getContext().getResources().getIdentifier("text_eltetec_charge_cancel", "id", getContext().getPackageName()));
        negativeButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClicked(View view) {
                Logger.info(getTag(), "negative");
                // In both handlers the dialog is dismissed first and the listener is told
                // afterwards.
                dismiss();
                if (callback != null) {
                    callback.onNegative();
                }
            }
        });

        TextView positiveButton = findViewById(getContext().getResources().getIdentifier("text_eltetec_charge_confirm", "id", getContext().getPackageName()));
        positiveButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClicked(View view) {
                dismiss();
                if (callback != null) {
                    callback.onPositive();
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }
}
