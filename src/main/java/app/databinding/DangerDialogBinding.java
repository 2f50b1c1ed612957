/*
 * Binds a dialog that pages through detected apps. A DetectedDangerAppsViewModel supplies the
 * current item and first/last flags as LiveData, and an AppProtectViewModel removes or opens the
 * current item. LiveData slots 0, 1 and 2 feed mDirtyFlags bits 1, 2 and 4; setViewModel sets 8,
 * setItemViewModel sets 16 and invalidateAll sets 32. executeBindings recomputes text, icon and
 * button visibility from those bits and attaches four click listeners on a full rebind. Clicks
 * return through _internalCallbackOnClick with the id each listener was built with, which either
 * moves currentIndex by one or forwards the current item.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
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

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.OnClickListener;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.protect.AppProtectViewModel;
import app.protect.DetectedDangerAppsViewModel;
import app.protect.FakeAppResultItem;

public class DangerDialogBinding extends ProductDetailBinding implements OnClickListener.Listener {
    /**
     * Wired in executeBindings: firstClickListener (id 1) on primaryButton steps back,
     * secondClickListener (id 3) on detailText removes, thirdClickListener (id 4) on priceText
     * opens, and fourthClickListener (id 2) on secondaryButton steps forward.
     */
    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener secondClickListener;
    public final View.OnClickListener thirdClickListener;
    public final View.OnClickListener fourthClickListener;
    
    /**
     * iconImage and the two buttons come from slots 1 to 3 and are kept in this class rather than
     * the base.
     */
    public final ImageView iconImage;
    
    public final ImageView primaryButton;
    
    public final ImageView secondaryButton;
    
    public long mDirtyFlags = -1L;
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    
    static {
        // Id-only views at slots 8 to 11, which are passed on to the base constructor.
        VIEWS_WITH_IDS.put(R.id.btn_cancel, 8);
        VIEWS_WITH_IDS.put(R.id.title, 9);
        VIEWS_WITH_IDS.put(R.id.danger_message, 10);
        VIEWS_WITH_IDS.put(R.id.icon_container, 11);
    }

    public DangerDialogBinding(DataBindingComponent component, View rootView) {
        // There are no includes, so INCLUDES is null. The 12 slots cover the root, bound views 1
        // to 7 and the four id-only views.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 12, null, VIEWS_WITH_IDS));
    }
    
    // Receives the views already mapped from the layout
    private DangerDialogBinding(DataBindingComponent component, View view, Object[] objs) {
        // Bound views 4 to 7 and id-only views 8 to 11 go to the base class, while slots 1 to 3
        // are stored below.
        super(component, view, 3, (TextView) objs[4], (TextView) objs[5], (TextView) objs[6], (TextView) objs[7], (ImageView) objs[8],
                (TextView) objs[10], (ConstraintLayout) objs[11], (TextView) objs[9]);
        
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.priceText.setTag(null);
        ((ConstraintLayout) objs[0]).setTag(null);
        this.iconImage = (ImageView) objs[1];
        this.iconImage.setTag(null);
        this.primaryButton = (ImageView) objs[2];
        this.primaryButton.setTag(null);
        this.secondaryButton = (ImageView) objs[3];
        this.secondaryButton.setTag(null);

        view.setTag(R.id.dataBinding, this);
        // Listener ids do not follow view order. Ids 1 and 2 step backward and forward, and ids 3
        // and 4 remove and open, matching the switch in _internalCallbackOnClick.
        this.firstClickListener = new OnClickListener(this, 1);
        this.secondClickListener = new OnClickListener(this, 3);
        this.thirdClickListener = new OnClickListener(this, 4);
        this.fourthClickListener = new OnClickListener(this, 2);
        // Bit 32 makes the first pass write all views and attach the listeners.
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
            // 32 alone triggers every block, because each mask in executeBindings (47, 41, 42, 44,
            // 32) contains it.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsFirstItem((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelCurrentItem((LiveData<FakeAppResultItem>) object, fieldId);
            case 2:
                return onChangeViewModelIsLastItem((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsFirstItem(LiveData<Boolean> object, int fieldId) {
        // LiveData changes arrive as BR._all. Bit 1 makes the 0x29 block re-read the first-item
        // flag.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCurrentItem(LiveData<FakeAppResultItem> object, int fieldId) {
        // Bit 2 makes the 0x2a block re-read the current item.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLastItem(LiveData<Boolean> object, int fieldId) {
        // Bit 4 makes the 0x2c block re-read the last-item flag.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        long flags = dirtyFlags;
        int primaryButtonVisibility = 0;
        int secondaryButtonVisibility = 0;
        String appVersion = null;
        String appName = null;
        Drawable appIcon = null;
        Boolean isFirstItem = null;
        FakeAppResultItem currentItem = null;
        DetectedDangerAppsViewModel viewModel = this.viewModel;
        Boolean isLastItem = null;
        
        // 47 = 1|2|4|8|32. A change only to itemViewModel (16) skips all reads, since that model
        // is used only by clicks.
        if ((dirtyFlags & 47L) != 0) {
            // Handle boolean flags for visibility
            LiveData<Boolean> isFirstItemLiveData = null;
            // 0x29 = 1|8|32: the first-item flag changed, the viewModel was replaced, or
            // everything was invalidated.
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    isFirstItemLiveData = viewModel.isFirstItem();
                }

                // Points slot 0 at the current LiveData, or unregisters it when there is no
                // viewModel.
                updateLiveDataRegistration(0, isFirstItemLiveData);
                
                if (isFirstItemLiveData != null) {
                    isFirstItem = isFirstItemLiveData.getValue();
                }
                
                // safeUnbox turns a missing value into false, so with no data primaryButton stays
                // visible.
                boolean isFirstItemValue = ViewDataBinding.safeUnbox(isFirstItem);
                
                if ((dirtyFlags & 0x29L) != 0) {
                    if (isFirstItemValue) {
                        flags |= 0x200L;
                    } else {
                        flags |= 0x100L;
                    }
                }
                // On the first item, primaryButton (which steps back) is hidden.
                primaryButtonVisibility = isFirstItemValue ? View.GONE : View.VISIBLE;
            }

            // Handle current item live data references
            LiveData<FakeAppResultItem> currentItemLiveData = null;
            // 0x2a = 2|8|32, the cases in which the name, version and icon may differ.
            if ((dirtyFlags & 0x2aL) != 0) {
                if (viewModel != null) {
                    currentItemLiveData = viewModel.getCurrentItem();
                }

                // Slot 1 follows the current item's LiveData, so switching items triggers bit 2.
                updateLiveDataRegistration(1, currentItemLiveData);
                
                if (currentItemLiveData != null) {
                    currentItem = currentItemLiveData.getValue();
                }
                
                // With no current item, the name, version and icon stay null, and the text views
                // and icon are cleared.
                if (currentItem != null) {
                    appVersion = currentItem.getVersionName();
                    appIcon = currentItem.getAppIcon();
                    appName = currentItem.getAppName();
                }
            }
            // Handle last item boolean flags for visibility
            if ((dirtyFlags & 0x2cL) != 0) {
                LiveData<Boolean> isLastItemLiveData = null;
                if (viewModel != null) {
                    isLastItemLiveData = viewModel.isLastItem();
                }

                updateLiveDataRegistration(2, isLastItemLiveData);

                if (isLastItemLiveData != null) {
                    isLastItem = isLastItemLiveData.getValue();
                }
                
                // As with the first flag, a missing value counts as false and keeps
                // secondaryButton visible.
                boolean isLastItemValue = ViewDataBinding.safeUnbox(isLastItem);
                if ((dirtyFlags & 0x2cL) != 0) {
                    if (isLastItemValue) {
                        flags |= 0x80L;
                    } else {
                        flags |= 0x40L;
                    }
                }

                // On the last item, secondaryButton (which steps forward) is hidden.
                secondaryButtonVisibility = isLastItemValue ? View.GONE : View.VISIBLE;
            }
        }
        // 42 = 2|8|32, the same condition under which the current item was read.
        if ((flags & 42L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, appName);
            TextViewBindingAdapter.setText(this.subtitleText, appVersion);
            this.iconImage.setImageDrawable(appIcon);
        }
        // The listeners never change, so they are attached only on a full rebind.
        if ((flags & 32L) != 0) {
            this.detailText.setOnClickListener(this.secondClickListener);
            this.priceText.setOnClickListener(this.thirdClickListener);
            this.primaryButton.setOnClickListener(this.firstClickListener);
            this.secondaryButton.setOnClickListener(this.fourthClickListener);
        }
        // 41 = 1|8|32 matches the block that computed primaryButtonVisibility. Otherwise its
        // default of 0 (VISIBLE) would be written without being computed.
        if ((flags & 41L) != 0) {
            this.primaryButton.setVisibility(primaryButtonVisibility);
        }
        // 44 = 4|8|32, matching the block that computed secondaryButtonVisibility.
        if ((flags & 44L) != 0) {
            this.secondaryButton.setVisibility(secondaryButtonVisibility);
        }
    }
    
    @Override
    public void setItemViewModel(AppProtectViewModel viewModel) {
        this.itemViewModel = viewModel;
        synchronized (this) {
            // No view mask includes 16, so this only records the model for later clicks.
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void setViewModel(DetectedDangerAppsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 makes the next pass fetch all three LiveData values from the new model.
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
    
    @Override
    public final void _internalCallbackOnClick(int viewId, View callbackView) {
        boolean canExecuteCallback = false;
        
        // viewId is the id given to OnClickListener in the constructor, not an Android view id.
        switch (viewId) {
            case 1:
                DetectedDangerAppsViewModel viewModel = this.viewModel;
                boolean viewModelExists = viewModel != null;
                if (viewModelExists) {
                    // Steps currentIndex back by one. The value is unboxed, so it must be
                    // non-null.
                    viewModel.getCurrentIndex().setValue(viewModel.getCurrentIndex().getValue() - 1);
                }
                break;
            case 3: 
                LiveData<FakeAppResultItem> currentItemLiveData = null;
                AppProtectViewModel itemViewModel = this.itemViewModel;
                DetectedDangerAppsViewModel viewModel2 = this.viewModel;
                boolean itemViewModelExists = itemViewModel != null;
                boolean viewModelExists2 = viewModel2 != null;
                
                // Both models are required: the current item comes from viewModel, but removal is
                // done by itemViewModel.
                if (itemViewModelExists && viewModelExists2) {
                    currentItemLiveData = viewModel2.getCurrentItem();
                    canExecuteCallback = currentItemLiveData != null;
                    if (canExecuteCallback) {
                        // Passes the LiveData's current value, which may be null if no item has
                        // been set.
                        itemViewModel.removeItem(currentItemLiveData.getValue());
                    }
                }
                break;
            case 4: 
                LiveData<FakeAppResultItem> currentItemLiveData2 = null;
                AppProtectViewModel itemViewModel2 = this.itemViewModel;
                DetectedDangerAppsViewModel viewModel3 = this.viewModel;
                boolean itemViewModelExists2 = itemViewModel2 != null;
                boolean viewModelExists3 = viewModel3 != null;
                
                // Same checks as removal, but the item is handed to openItem.
                if (itemViewModelExists2 && viewModelExists3) {
                    currentItemLiveData2 = viewModel3.getCurrentItem();
                    canExecuteCallback = currentItemLiveData2 != null;
                    if (canExecuteCallback) {
                        itemViewModel2.openItem(currentItemLiveData2.getValue());
                    }
                }
                break;
            case 2: 
                DetectedDangerAppsViewModel viewModel4 = this.viewModel;
                boolean viewModelExists4 = viewModel4 != null;
                if (viewModelExists4) {
                    MutableStateFlow<Integer> currentIndexLiveData = viewModel4.getCurrentIndex();
                    // Steps forward by one. The read and the write are separate calls, not one
                    // atomic update.
                    currentIndexLiveData.setValue(currentIndexLiveData.getValue() + 1);
                }
                break;
        }
    }
}
