/*
 * Binds a HomeBannerProgress to a banner with a progress bar, a label and a title. The model's
 * progress ObservableInt and labelText ObservableField are registered in slots 0 and 1. Their
 * changes and setBannerItem set bits in mDirtyFlags. executeBindings copies and clears those bits,
 * then refreshes only the views the set bits feed.
 */
package app.databinding;

import android.content.res.Resources;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.home.ui.HomeBannerProgress;
import com.evvatec.android.jarvis.BR;
import com.evvatec.android.jarvis.R;

public class ProgressBannerBinding extends BannerItemBinding {
    public final ProgressBar progressBar;
    public final TextView progressText;
    /**
     * Bit 1 means progress changed, 2 label changed, 4 a new banner item, and 8 a full rebind.
     * invalidateAll in the constructor replaces the initial -1 with 8.
     */
    public long mDirtyFlags = -1L;

    public ProgressBannerBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots and no id map: the root plus three tagged views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    // The views are mapped once and then handed to the super constructor.
    private ProgressBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up is the observable slot count, matching the two cases in onFieldChange.
        // Slot 3 becomes the inherited titleText.
        super(bindingComponent, root, 2, (TextView) bindings[3]);
        ConstraintLayout mboundview0 = (ConstraintLayout) bindings[0];
        mboundview0.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.progressText = (TextView) bindings[2];
        this.progressText.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setBannerItem(HomeBannerProgress bannerItem) {
        this.bannerItem = bannerItem;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            case 0: {
                result = onChangeBannerItemProgress((ObservableInt) object, fieldId);
                break;
            }
            case 1: {
                result = onChangeBannerItemLabelText((ObservableField) object, fieldId);
                break;
            }
        }
        return result;
    }

    private boolean onChangeBannerItemProgress(ObservableInt progress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBannerItemLabelText(ObservableField labelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirty = 0;
        ObservableInt actualBannerItemProgress = null;
        Resources actualBannerItemProgressGetResources = null;
        boolean actualBannerItemProgressIsLoading = false;
        ObservableField actualBannerItemLabelText = null;
        String formatActualBannerItemProgressGetProgressDefaultInt = null;
        int actualBannerItemProgressGetProgress = 0;
        String bannerItemLabelTextGetString = null;
        int visibilityValue = 0;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeBannerProgress vm = bannerItem;
        // Mask 15 means any pending bit. Mask 13 (bits 1, 4, 8) drives the progress views and mask
        // 14 (bits 2, 4, 8) drives the label.
        if ((dirty & 15L) != 0) {
            if ((dirty & 13L) != 0) {
                if (vm != null) {
                    actualBannerItemProgress = vm.progress;
                }
                updateRegistration(0, actualBannerItemProgress);
                if (actualBannerItemProgress != null) {
                    actualBannerItemProgressGetProgress = actualBannerItemProgress.get();
                }
                // Progress above zero shows the title. A value of 0 or below, or a null item,
                // hides it with INVISIBLE, which keeps its space in the layout. For example, 45
                // shows the title formatted with 45, and 0 hides it.
                actualBannerItemProgressIsLoading = actualBannerItemProgressGetProgress > 0;
                actualBannerItemProgressGetResources = this.titleText.getResources();
                // The title string comes from home_banner_running_progress with the progress as
                // its integer argument, and it is built even when the title is hidden.
                formatActualBannerItemProgressGetProgressDefaultInt = actualBannerItemProgressGetResources.getString(R.string.home_banner_running_progress, Integer.valueOf(actualBannerItemProgressGetProgress));
                if ((dirty & 13L) != 0) {
                    if (actualBannerItemProgressIsLoading) {
                        // 32 and 16 only record the branch on the local copy, and no view test
                        // reads them.
                        dirty |= 32L;
                    } else {
                        dirty |= 16L;
                    }
                }
                visibilityValue = actualBannerItemProgressIsLoading ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirty & 14L) != 0) {
                if (vm != null) {
                    actualBannerItemLabelText = vm.labelText;
                }
                updateRegistration(1, actualBannerItemLabelText);
                if (actualBannerItemLabelText != null) {
                    // A null item or label gives null, which the TextView shows as no text.
                    bannerItemLabelTextGetString = (String) actualBannerItemLabelText.get();
                }
            }
        }
        if ((dirty & 13L) != 0) {
            // The bar gets the raw progress value, which is 0 when the item or its observable is
            // null.
            this.progressBar.setProgress(actualBannerItemProgressGetProgress);
            this.titleText.setVisibility(visibilityValue);
            TextViewBindingAdapter.setText(this.titleText, formatActualBannerItemProgressGetProgressDefaultInt);
        }
        if ((dirty & 14L) != 0) {
            TextViewBindingAdapter.setText(this.progressText, bannerItemLabelTextGetString);
        }
    }
}
