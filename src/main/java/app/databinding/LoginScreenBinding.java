/*
 * Concrete binding for the login screen that shows containerLayout only while the view model's
 * loginProgress LiveData holds true. Dirty bits are 0x1 when the observed LiveData changes, 0x2
 * when setViewModel replaces the model and 0x4 from invalidateAll. executeBindings reads and
 * clears them under the lock, re-registers the LiveData as local field 0 and sets the container's
 * visibility. onFieldChange routes LiveData callbacks back into bit 0x1 so the next pass picks up
 * the new value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.evvatec.android.jarvis.BR;
import com.evvatec.android.jarvis.R;
import com.evvatec.android.jarvis.component.member.kakao.CustomKakaoLoginButton;

import app.member.snslogin.SnsLoginViewModel;

public class LoginScreenBinding extends LoginBaseBinding {

    /**
     * Maps layout view ids to slots in the bindings array for views that carry no binding
     * expression; slots 0 and 1 are filled from the tagged root and container.
     */
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags = -1L;

    public LoginScreenBinding(DataBindingComponent bindingComponent, View root) {
        // 11 slots in total: indexes 0 and 1 come from tagged views, 2 to 10 from VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
    }

    private LoginScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the loginProgress LiveData that executeBindings registers
        // at index 0.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[7], (CustomKakaoLoginButton) bindings[3],
                (ConstraintLayout) bindings[4], (ImageView) bindings[8], (TextView) bindings[9],
                (ProgressBar) bindings[10], (ImageView) bindings[5], (TextView) bindings[6],
                (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // containerLayout is kept in this class because it is the only view whose state this
        // binding writes.
        containerLayout = (ConstraintLayout) bindings[1];
        containerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public final ConstraintLayout containerLayout;


    @Override
    public void setViewModel(SnsLoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SnsLoginViewModel viewModel = this.viewModel;

        Boolean viewModelLoginProgress = null;
        int containerLayoutAndroidViewVisi = 0;

        LiveData<Boolean> viewModelLoginProgressJava = null;
        long bitmask = dirtyFlags & 0x7L;
        if (bitmask != 0L) {

            if (viewModel != null) {
                // read viewModel.loginProgress
                viewModelLoginProgressJava = viewModel.getLoginProgress();
            }
            // Registering on every pass keeps field 0 tied to the current model's LiveData,
            // replacing any earlier registration.
            updateLiveDataRegistration(0, viewModelLoginProgressJava);

            if (viewModelLoginProgressJava != null) {
                // read viewModel.loginProgress.getValue()
                viewModelLoginProgress = viewModelLoginProgressJava.getValue();
            }

            // read viewModel.loginProgress.getValue() ? true : false
            boolean viewModelLoginProgressUnboxed = ViewDataBinding.safeUnbox(viewModelLoginProgress);
            // safeUnbox turns a null value into false, so a missing model or an unset LiveData
            // counts as not in progress.
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelLoginProgressUnboxed) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // Example: loginProgress holding true leaves the visibility at 0 (VISIBLE); false or
            // null gives 8 (GONE) and hides the container.
            if (!viewModelLoginProgressUnboxed) {
                containerLayoutAndroidViewVisi = 8;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Visibility is written only when some bit in 0x7 was set, meaning the LiveData, the
            // model or a full invalidation changed.
            this.containerLayout.setVisibility(containerLayoutAndroidViewVisi);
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Index 0 is the only registered field; any other index falls through and returns
                // false, so no rebind is requested.
                return onChangeViewModelLoginProgress((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoginProgress(LiveData<Boolean> ViewModelLoginProgress, int fieldId) {
        // field id 0 stands for any change of the observed value
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.title, 2);
        VIEW_IDS.put(R.id.btn_kakao_login, 3);
        VIEW_IDS.put(R.id.btn_naver_login, 4);
        VIEW_IDS.put(R.id.naver_icon, 5);
        VIEW_IDS.put(R.id.naver_text, 6);
        VIEW_IDS.put(R.id.btn_google_login, 7);
        VIEW_IDS.put(R.id.google_icon, 8);
        VIEW_IDS.put(R.id.google_text, 9);
        VIEW_IDS.put(R.id.loading_view, 10);
    }
}
