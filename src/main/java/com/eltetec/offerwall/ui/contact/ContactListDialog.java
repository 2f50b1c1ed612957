/*
 * Shows a translucent list dialog of either five question-type strings from resources or ad names
 * from a list of CsAppItem, and reports the tapped row to a SelectionListener. show() first closes
 * any earlier dialog, fills the items titles list through loadItems or buildItemTitles, and binds
 * it to a ContactAdapter. The click handler maps the position back through the titles list or
 * through csAds, then closes the dialog. Each instance keeps at most one dialog in the dialog
 * field.
 */
package com.eltetec.offerwall.ui.contact;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.model.CsAppItem;

import java.util.ArrayList;

import com.eltetec.offerwall.helper.ResourceHelper;

public class ContactListDialog {

    private static final String TAG = "a";

    private final Context context;
    private final SelectionListener listener;
    private ArrayList<String> items;
    private Dialog dialog;
    private ArrayList<CsAppItem> csAds;

    public ContactListDialog(Context context, SelectionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Closes the current dialog only when it is showing; any exception from dismissal is caught
     * and printed, so callers never see it.
     */
    private void dismissDialog() {
        try {
            if (dialog == null) {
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
     * Replaces the titles with five question-type strings looked up by resource name, in order
     * type1 to type5, so row 0 is always the type1 entry.
     */
    private void loadItems() {
        items = new ArrayList<>();
        items.add(ResourceHelper.getStringByName(context, context.getResources(), "eltetec_offerwall_question_type1", "string", context));
        items.add(ResourceHelper.getStringByName(context, context.getResources(), "eltetec_offerwall_question_type2", "string", context));
        items.add(ResourceHelper.getStringByName(context, context.getResources(), "eltetec_offerwall_question_type3", "string", context));
        items.add(ResourceHelper.getStringByName(context, context.getResources(), "eltetec_offerwall_question_type4", "string", context));
        items.add(ResourceHelper.getStringByName(context, context.getResources(), "eltetec_offerwall_question_type5", "string", context));
    }

    /**
     * A type of 0 reports the tapped row as a question-type string; any other value reports the
     * matching CsAppItem. A null items argument lists the fixed question types, otherwise the ad
     * names are listed and csAds keeps the items so positions line up.
     */
    public void show(int type, ArrayList<CsAppItem> items) {
        dismissDialog();

        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(context.getResources().getIdentifier("layout_eltetec_list", "layout", context.getPackageName()));

        ListView listView = dialog.findViewById(context.getResources().getIdentifier("listview_eltetec", "id", context.getPackageName()));
        // The parameter shadows the field here; this.items below refers to the titles list built
        // in this branch.
        if (items == null) {
            loadItems();
        } else {
            this.csAds = items;
            buildItemTitles(items);
        }
        listView.setAdapter(new ContactAdapter(context, this.items));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Logger.info(TAG, "onItemClick : position=" + position);

                // The position is checked against the titles list, and for ads also against csAds;
                // an out-of-range tap reports nothing but still closes the dialog.
                if ((ContactListDialog.this.items != null) && (ContactListDialog.this.items.size() > position)) {
                    if (type == 0) {
                        listener.onTypeSelected(ContactListDialog.this.items.get(position));
                    } else {

                        if ((ContactListDialog.this.csAds != null) && (position < ContactListDialog.this.csAds.size())) {
                            listener.onAdSelected(ContactListDialog.this.csAds.get(position));
                        }
                    }
                }

                dismissDialog();
            }
        });

        // The dialog can be closed with back only when there are no rows, for example an empty ad
        // list, where no row could be tapped.
        dialog.setCancelable(this.items.isEmpty());
        dialog.show();
    }

    /**
     * One title per ad, in input order, so row i of the list maps to csAds index i.
     */
    private void buildItemTitles(ArrayList<CsAppItem> items) {
        this.items = new ArrayList<>();
        for (int i = 0; i < items.size(); i += 1) {
            this.items.add(items.get(i).getAdName());
        }
    }

    /**
     * Receives picks; per tap on a valid row only one of the two methods fires, chosen by the type
     * passed to show.
     */
    public interface SelectionListener {
        void onTypeSelected(String type);

        void onAdSelected(CsAppItem ad);
    }
}
