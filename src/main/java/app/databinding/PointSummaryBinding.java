/*
 * Concrete binding that fills titleView with a formatted point summary from a MemberViewModel and
 * shows the view only while snsLoggedIn holds true. It observes two LiveData fields: pointText as
 * local field 0 with dirty bit 0x1, and snsLoggedIn as field 1 with bit 0x2; setDetailModel sets
 * 0x4 and invalidateAll 0x8. executeBindings splits the work by mask, so a pointText change only
 * redoes the text (mask 0xd) and a snsLoggedIn change only redoes the visibility (mask 0xe).
 */
package app.databinding;

import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.evvatec.android.jarvis.BR;
import com.evvatec.android.jarvis.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.member.snslogin.MemberViewModel;
import androidx.core.text.HtmlCompat;

public class PointSummaryBinding extends GoodsDetailBaseBinding {

    public long dirtyFlags = -1L;

    public PointSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root layout at 0 and the title view at 1; no view-id table is needed
        // because both views are tagged.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private PointSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, matching the two LiveData registrations made in
        // executeBindings.
        super(bindingComponent, root, 2, (ConstraintLayout) bindings[0], (TextView) bindings[1]);
        rootLayout.setTag(null);
        titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void setDetailModel(MemberViewModel detailModel) {
        this.detailModel = detailModel;
        synchronized (this) {
            // Bit 0x4 lies in both 0xd and 0xe, so a new model recomputes both the text and the
            // visibility.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String pointFormat = null;
        boolean snsLoggedInJava = false;
        Boolean detailModelSnsLoggedInJava2 = null;
        Spanned myPointWithAccent = null;
        MemberViewModel detailModel = this.detailModel;

        LiveData<Boolean> detailModelSnsLoggedIn = null;
        LiveData<String> detailModelPointText = null;
        // 0xf covers all four input bits; nothing is recomputed when none of them is set.
        long bitmask = dirtyFlags & 0xfL;
        if (bitmask != 0L) {

            // 0xd is 0x1, 0x4 and 0x8 together: pointText changed, model replaced or full
            // invalidate. Example: only snsLoggedIn changed gives flags 0x2, and 0x2 & 0xd is 0,
            // so the text and its HTML parsing are skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                if (detailModel != null) {
                    // read detailModel.pointText
                    detailModelPointText = detailModel.getPointText();
                }
                updateLiveDataRegistration(0, detailModelPointText);

                // The value read here is formatted into the my_point_with_accent string resource,
                // and that result is parsed as HTML into a Spanned for the title.
                if (detailModelPointText != null) {
                    // read detailModel.pointText.getValue()
                    pointFormat = detailModelPointText.getValue();
                }


                    // read HtmlCompat.fromHtml(String.format(titleView.getResources().getString(R.string.my_point_with_accent), pointFormat), 0)
                    myPointWithAccent = HtmlCompat.fromHtml(String.format(titleView.getResources().getString(R.string.my_point_with_accent), pointFormat), 0);
            }
            // 0xe is 0x2, 0x4 and 0x8 together: login flag changed, model replaced or full
            // invalidate.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (detailModel != null) {
                        // read detailModel.snsLoggedIn
                        detailModelSnsLoggedIn = detailModel.getSnsLoggedIn();
                    }
                    updateLiveDataRegistration(1, detailModelSnsLoggedIn);

                    if (detailModelSnsLoggedIn != null) {
                        // read detailModel.snsLoggedIn.getValue()
                        detailModelSnsLoggedInJava2 = detailModelSnsLoggedIn.getValue();
                    }

                // read detailModel.snsLoggedIn.getValue() ? true : false
                snsLoggedInJava = ViewDataBinding.safeUnbox(detailModelSnsLoggedInJava2);
                if ((dirtyFlags & 0xeL) != 0) {
                    // safeUnbox maps a null or missing value to false, which takes the hidden
                    // branch.
                    if (snsLoggedInJava) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Text and visibility go to the same view but are applied independently, each under
            // its own mask.
            TextViewBindingAdapter.setText(this.titleView, myPointWithAccent);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // GONE also removes the view's space from the layout, unlike INVISIBLE.
            this.titleView.setVisibility(snsLoggedInJava ? View.VISIBLE : View.GONE);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The field index picks the handler, 0 for pointText and 1 for snsLoggedIn; a true
                // result asks for a rebind.
                return onChangeDetailModelPointText((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeDetailModelSnsLoggedIn((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetailModelPointText(LiveData<String> DetailModelPointText, int fieldId) {
        // field id 0 stands for any change of the observed value
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailModelSnsLoggedIn(LiveData<Boolean> DetailModelSnsLoggedIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
