/*
 * Binds a home banner: a run button made of iconView and bannerLabel, plus an included progress
 * layout fed from the view model's awaiter. The running ObservableBoolean is watched as local
 * field 0. When it flips, the label switches between the running and run strings, and both views
 * are disabled while running. Clicks routed to _internalCallbackOnClick send a BANNER action to
 * the view model. Work is kept as bits in mDirtyFlags and applied in executeBindings, which then
 * runs the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.home.ui.HomeBannerProgress;
import app.booster.BoosterViewModel2;
import callback.OnClickListener;

import com.evvatec.android.jarvis.BR;
import com.evvatec.android.jarvis.R;
import com.evvatec.android.jarvis.component.home.HomeViewModel;

public class HomeBannerBinding2 extends BannerBaseBinding implements OnClickListener.Listener {

    /**
     * Size 9 matches the binding array; the include entry places layout_home_banner_progress
     * inside the view at index 2, with its binding in slot 4.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x1 running changed, 0x2 progress binding changed, 0x4 view model set, 0x8 full
     * rebind. 0x10 and 0x20 appear only in the local copy inside executeBindings.
     */
    public long mDirtyFlags = -1L;
    public final TextView bannerLabel;
    /**
     * Built in the constructor from this binding and the id 1, and set on iconView only during a
     * full rebind.
     */
    public final View.OnClickListener iconViewandroidViewViewOnClickListener;

    static {
        sIncludes.setIncludes(2, new String[]{"layout_home_banner_progress"}, new int[]{4},
                new int[]{R.layout.layout_home_banner_progress});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_guideline, 5);
        sViewsWithIds.put(R.id.icon, 6);
        sViewsWithIds.put(R.id.center_guideline, 7);
        sViewsWithIds.put(R.id.title, 8);
    }

    public HomeBannerBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HomeBannerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers the two watched fields: running at 0 and the progress binding
        // at 1.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (Guideline) bindings[7]
            , (ImageView) bindings[6]
            , (Guideline) bindings[5]
            , (BannerItemBinding) bindings[4]
            , (TextView) bindings[8]
            );
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[2]).setTag(null);
        this.bannerLabel = (TextView) bindings[3];
        this.bannerLabel.setTag(null);
        setContainedBinding(this.progressBinding);
        root.setTag(R.id.dataBinding, this);
        iconViewandroidViewViewOnClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes all three masks tested in executeBindings (0xd, 0xc and 0x8), so the
                // next pass refreshes every view and reinstalls the listener.
                mDirtyFlags = 0x8L;
        }
        progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable BoosterViewModel2 ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
                // With 0x4 set, 0x4 & 0xd and 0x4 & 0xc are both nonzero, so the next pass rereads
                // running and awaiter from the new model.
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRunning((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeProgressBinding((BannerItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Records bit 0x1 only for the all-properties id; other field ids return false.
     */
    private boolean onChangeViewModelRunning(ObservableBoolean ViewModelRunning, int fieldId) {
        // 0 is the id for "all properties"
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressBinding(BannerItemBinding ProgressBinding, int fieldId) {
        // 0 is the id for "all properties"
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BoosterViewModel2 viewModel = this.viewModel;
        ObservableBoolean viewModelRunning = null;
        boolean viewModelRunningGet = false;
        String bannerLabelAndroidStringHomeBannerBoosterRunningBannerLabelAndroidStringHomeBannerBtnRun = null;
        boolean viewModelRunningGetViewModelRunningGetViewModelRunningGetViewModelRunningGetViewModelRunningGetViewModelRunningGetViewModelRunningGet1 = false;
        HomeBannerProgress viewModelAwaiter = null;

        // Mask 0xd joins the running, view model and full rebind bits. A flip of running alone
        // gives 0x1 & 0xd = 1, so the label is refreshed, but the awaiter block is skipped because
        // 0x1 & 0xc is 0.
        if ((dirtyFlags & 0xdL) != 0) {

                // A null view model leaves running null and viewModelRunningGet false, so the
                // label gets the run string and both views stay enabled.
                if (viewModel != null) {
                    // read viewModel.running
                    viewModelRunning = viewModel.running;
                }
                // Registers whatever running object this pass read as field 0, so after a model
                // swap the new model's value is the one observed.
                updateRegistration(0, viewModelRunning);

                if (viewModelRunning != null) {
                    // read viewModel.running.get()
                    viewModelRunningGet = viewModelRunning.get();
                }
            // The 0x20 or 0x10 bit only marks the branch taken in this local copy; no later mask
            // includes either bit.
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelRunningGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read viewModel.running.get() ? @string/home_banner_booster_running : @string/home_banner_btn_run
                bannerLabelAndroidStringHomeBannerBoosterRunningBannerLabelAndroidStringHomeBannerBtnRun = viewModelRunningGet ? bannerLabel.getResources().getString(R.string.home_banner_booster_running) : bannerLabel.getResources().getString(R.string.home_banner_btn_run);
                // read !viewModelRunning.get()
                viewModelRunningGetViewModelRunningGetViewModelRunningGetViewModelRunningGetViewModelRunningGetViewModelRunningGetViewModelRunningGet1 = !viewModelRunningGet;
        }
        // The awaiter is reread only when the view model changed or on a full rebind, not when
        // running flips.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.awaiter
                    viewModelAwaiter = viewModel.awaiter;
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.iconView.setOnClickListener(this.iconViewandroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Both views are disabled while running is true, and a disabled Android view does not
            // deliver clicks.
            this.iconView.setEnabled(viewModelRunningGetViewModelRunningGetViewModelRunningGetViewModelRunningGetViewModelRunningGetViewModelRunningGetViewModelRunningGet1);
            TextViewBindingAdapter.setText(this.bannerLabel, bannerLabelAndroidStringHomeBannerBoosterRunningBannerLabelAndroidStringHomeBannerBtnRun);
            this.bannerLabel.setEnabled(viewModelRunningGetViewModelRunningGetViewModelRunningGetViewModelRunningGetViewModelRunningGetViewModelRunningGetViewModelRunningGet1);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null awaiter, as with a null view model, is still passed to the included binding.
            this.progressBinding.setBannerItem(viewModelAwaiter);
        }
        executeBindingsOn(progressBinding);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        BoosterViewModel2 viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        // The field is read once into a local, so the null check and the call use the same
        // reference.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // sourceId is not consulted: any click routed here sends BANNER, and nothing happens
            // while no view model is set.
            viewModel.onAction(HomeViewModel.HomeBannerType.BANNER);
        }
    }
}
