/*
 * Shows a member's points and switches between a logged-out panel and a logged-in panel based on a
 * MemberViewModel. setItemModel and the model's two LiveData values set bits in dirtyFlags.
 * executeBindings snapshots those bits, registers the LiveData observers again, toggles the two
 * containers' visibility, updates the ticker text, and sets the unit label only on a full rebind.
 * With no model, both values read as null, which gives the logged-out panel and a null ticker
 * text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.robinhood.ticker.TickerView;
import com.evvatec.android.jarvis.BR;
import com.evvatec.android.jarvis.R;
import app.member.snslogin.MemberViewModel;

public class MyPointBinding extends BalanceTickerBinding {

    /**
     * Twelve slots: 0 is the root, 1 the ticker, 2 the unit text, 3 and 4 the two bound
     * containers, and 5 to 11 the id-mapped views.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.my_point_wrapper, 5);
        viewIdMap.put(R.id.my_point_text, 6);
        viewIdMap.put(R.id.icon_my_page, 7);
        viewIdMap.put(R.id.do_login, 8);
        viewIdMap.put(R.id.receive_login_reward, 9);
        viewIdMap.put(R.id.btn_edit_profile, 10);
        viewIdMap.put(R.id.icon_edit_profile, 11);
    }

    /**
     * Bit 1 means the login LiveData changed, 2 the point LiveData changed, 4 the model was
     * replaced, and 8 a full rebind; 0x10 to 0x80 are ORed in during executeBindings from the
     * login value.
     */
    public long dirtyFlags = -1;

    public final ConstraintLayout firstContainer;
    public final ConstraintLayout secondContainer;
    public MyPointBinding(DataBindingComponent component, View view) {
        // The layout has no includes, so null is passed in place of the include table.
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, null, viewIdMap));
    }

    private MyPointBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The superclass receives views by position; slot 1 must be the TickerView and slot 0 the
        // root layout.
        super(component, view, 2, (ConstraintLayout) bindings[10], (TextView) bindings[8], (ImageView) bindings[11], (ImageView) bindings[7], (TickerView) bindings[1], (TextView) bindings[2], (TextView) bindings[6], (ConstraintLayout) bindings[5], (TextView) bindings[9], (ConstraintLayout) bindings[0]);
        this.firstContainer = (ConstraintLayout) bindings[3];
        this.firstContainer.setTag(null);
        this.secondContainer = (ConstraintLayout) bindings[4];
        this.secondContainer.setTag(null);

        this.balanceTicker.setTag(null);
        this.unitText.setTag(null);

        this.contentLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the login-state LiveData and field 1 the point-text LiveData, and both are
        // registered in executeBindings.
        switch (localFieldId) {
            case 0: {
                return onChangeIsSnsLoggedIn((LiveData<Boolean>) object, fieldId);
            }
            case 1: {
                return onChangePointText((LiveData<String>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeIsSnsLoggedIn(LiveData<Boolean> isSnsLoggedIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePointText(LiveData<String> pointText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItemModel(MemberViewModel itemModel) {
        // Setting bit 4 makes the next pass read both LiveData values from the new model and move
        // both registrations to it.
        this.itemModel = itemModel;
        synchronized (this) {
            dirtyFlags |= 4;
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
        int isSnsLoggedInViewVisibility = 0;
        int isNotSnsLoggedInViewVisibility = 0;
        MemberViewModel itemModel = this.itemModel;
        java.lang.String pointTextResult = null;

        // 0xF matches any of the four real bits; the inner masks then split the work by value.
        if ((dirtyFlags & 0xFL) != 0) {
            // 0xD covers bits 1, 4 and 8: the login state is read again on its own change, a new
            // model or a full rebind, but not when only the point text changed.
            if ((dirtyFlags & 0xDL) != 0) {
                LiveData<Boolean> isSnsLoggedIn = itemModel != null ? itemModel.getSnsLoggedIn() : null;
                // The LiveData is observed through the binding's lifecycle owner, and any observer
                // left on a previous model's LiveData is replaced.
                updateLiveDataRegistration(0, isSnsLoggedIn);

                // safeUnbox turns a null value or a missing LiveData into false, so an unknown
                // login state shows the logged-out container.
                boolean LISTDATA_VISIBLE = ViewDataBinding.safeUnbox(isSnsLoggedIn != null ? isSnsLoggedIn.getValue() : null);

                dirtyFlags |= LISTDATA_VISIBLE ? 0x20L : 0x10L;
                dirtyFlags |= LISTDATA_VISIBLE ? 0x80L : 0x40L;
                // For example, true gives secondContainer VISIBLE and firstContainer GONE; false
                // or null gives the reverse.
                isSnsLoggedInViewVisibility = LISTDATA_VISIBLE ? View.VISIBLE : View.GONE;
                isNotSnsLoggedInViewVisibility = LISTDATA_VISIBLE ? View.GONE : View.VISIBLE;
            }

            // 0xE covers bits 2, 4 and 8: the point text is read again on its own change, a new
            // model or a full rebind.
            if ((dirtyFlags & 0xEL) != 0) {
                LiveData<String> pointText = itemModel != null ? itemModel.getPointText() : null;

                updateLiveDataRegistration(1, pointText);
                if (pointText != null)
                    pointTextResult = pointText.getValue();
            }
        }

        if ((dirtyFlags & 0xDL) != 0) {
            this.firstContainer.setVisibility(isNotSnsLoggedInViewVisibility);
            this.secondContainer.setVisibility(isSnsLoggedInViewVisibility);

        }
        if ((dirtyFlags & 0xEL) != 0) {
            // The ticker receives the raw LiveData value, which is null when there is no model or
            // no value.
            this.balanceTicker.setText(pointTextResult);
        }

        if ((dirtyFlags & 8L) != 0) {
            // The unit label is a constant resource string, so it is set only on a full rebind.
            TextViewBindingAdapter.setText(this.unitText, unitText.getResources().getString(R.string.my_page_my_point_value));
        }
    }

}
