/*
 * Binds a small panel whose icon and title swap visibility based on a MemberViewModel's
 * authenticated LiveData: when true the title shows and the icon is hidden, and when false the
 * reverse. setHandler sets dirty bit 2, a LiveData change sets bit 1 and invalidateAll sets bit 8.
 * executeBindings reads the value only when one of those bits is set.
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

import com.evvatec.android.jarvis.BR;
import com.evvatec.android.jarvis.R;

import app.member.snslogin.MemberViewModel;
import app.mypage.ListItemViewModel;

public class InfoPanelBinding extends ImageTextBinding {
    public final ImageView iconView;
    
    public long mDirtyFlags = -1L;
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Id-only views at slots 3 and 4, both passed to the base constructor.
        VIEWS_WITH_IDS.put(R.id.title, 3);
        VIEWS_WITH_IDS.put(R.id.btn_info, 4);
    }

    public InfoPanelBinding(DataBindingComponent component, View rootView) {
        // Five slots: the root at 0, bound views 1 and 2, and id-only views 3 and 4.
        this(component, rootView,
                ViewDataBinding.mapBindings(component, rootView, 5, null, VIEWS_WITH_IDS));
    }
    
    // Receives the views already mapped from the layout
    private InfoPanelBinding(DataBindingComponent component, View view, Object[] objs) {
        // The root (slot 0) becomes container and slot 2 becomes titleText in the base class,
        // while slot 1 is kept here as iconView.
        super(component, view, 1, (ImageView) objs[4], (ConstraintLayout) objs[0], (TextView) objs[2], (TextView) objs[3]);

        this.container.setTag(null);
        this.iconView = (ImageView) objs[1];
        this.iconView.setTag(null);
        this.titleText.setTag(null);

        view.setTag(R.id.dataBinding, this);
        // Bit 8 applies visibility on the first pass even before a handler is set.
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is inside the mask 11 used by executeBindings, so it alone forces the visibility
            // update.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the authenticated LiveData registered in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeAuthenticatedOAuthViewModel((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAuthenticatedOAuthViewModel(LiveData<Boolean> liveData, int fieldId) {
        // Bit 1 re-reads the authenticated value when the LiveData reports a change.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long flag;
        synchronized (this) {
            flag = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int iconViewVisibility = 0;
        int titleTextVisibility = 0;
        Boolean authenticated = null;
        MemberViewModel viewModel = this.mHandler;
        
        // 11 = 1|2|8: the LiveData changed, a new handler arrived, or everything was invalidated.
        if ((flag & 11L) != 0) {
            
            LiveData<Boolean> authenticatedLiveData = null;
            if (viewModel != null) {
                authenticatedLiveData = viewModel.getAuthenticated();
            }

            // Re-pointing slot 0 on each pass drops the observer on a replaced handler's LiveData.
            updateLiveDataRegistration(0, authenticatedLiveData);

            if (authenticatedLiveData != null) {
                authenticated = authenticatedLiveData.getValue();
            }
            
            // With no handler or no value yet, this is false, so the icon shows and the title is
            // hidden.
            boolean authenticatedValue = ViewDataBinding.safeUnbox(authenticated);
            
            if ((flag & 11L) != 0) {
                if (authenticatedValue) {
                    flag |= 32L | 128L;
                } else {
                    flag |= 16L | 64L;
                }
            }
            iconViewVisibility = authenticatedValue ? View.GONE : View.VISIBLE;
            titleTextVisibility = authenticatedValue ? View.VISIBLE : View.GONE;
        }

        // Same mask as above, so the defaults of 0 (VISIBLE) are never written without being
        // computed.
        if ((flag & 11L) != 0) {
            this.iconView.setVisibility(iconViewVisibility);
            this.titleText.setVisibility(titleTextVisibility);
        }
    }

    @Override
    public void setQuizState(ListItemViewModel viewModel) {
    }

    @Override
    public void setHandler(MemberViewModel viewModel) {
        this.mHandler = viewModel;
        synchronized (this) {
            // Bit 2 makes the next pass fetch the authenticated LiveData from the new handler.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }
}
