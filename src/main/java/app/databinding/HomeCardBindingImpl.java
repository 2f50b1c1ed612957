/*
 * Concrete binding for a home-screen app row. It fills the icon, name and version from a
 * FakeAppResultItem, and enables, shows and wires two click targets from a HomeViewModel's
 * scanning flag. Setters and the isScanning observable OR bits into mDirtyFlags; executeBindings
 * snapshots and clears them, then writes only the views whose bits are set. Clicks go through two
 * callback.OnClickListener instances, with source ids 1 and 2, back into _internalCallbackOnClick,
 * which forwards them to cardListener with the current cardData.
 */
package app.databinding;

import android.graphics.drawable.Drawable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.evvatec.android.jarvis.BR;

public class HomeCardBindingImpl extends HomeCardBinding implements callback.OnClickListener.Listener {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 and 7 have ids but no bound expressions; slots 1 to 5 are views whose binding
        // tags are cleared in the constructor.
        sViewsWithIds.put(com.evvatec.android.jarvis.R.id.actions_container, 6);
        sViewsWithIds.put(com.evvatec.android.jarvis.R.id.description, 7);
    }


    public final android.widget.TextView descriptionView;
    public final android.view.View.OnClickListener removeClickListener;
    public final android.view.View.OnClickListener addClickListener;

    public HomeCardBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // Eight slots hold the root, five tagged views and the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private HomeCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One local field, isScanning, is observed in slot 0. Slots map as actionsContainer = 6,
        // icon = 1, titleText = 2, subtitleText = 5, priceText = 4 and description = 7.
        super(bindingComponent, root, 1
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
              , (android.widget.ImageView) bindings[1]
              , (android.widget.TextView) bindings[2]
              , (android.widget.TextView) bindings[5]
              , (android.widget.TextView) bindings[4]
              , (android.widget.TextView) bindings[7]
              );
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Slot 3 is the view that receives the version name; it is not the slot-7 description
        // passed to the base.
        this.descriptionView = (android.widget.TextView) bindings[3];
        this.descriptionView.setTag(null);
        root.setTag(com.evvatec.android.jarvis.R.id.dataBinding, this);
        // Source ids 1 and 2 select the remove and open branches in _internalCallbackOnClick.
        this.removeClickListener = new callback.OnClickListener(this, 1);
        this.addClickListener = new callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls under masks 0x12, 0x15, 0x14 and 0x10, so everything is recomputed
                // and the listeners are attached.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCardListener(@androidx.annotation.Nullable app.protect.AppProtectViewModel CardListener) {
        this.cardListener = CardListener;
        synchronized(this) {
                // Bit 0x8 is in none of executeBindings' masks, because the listener is read at
                // click time and not bound to a view.
                mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setCardData(@androidx.annotation.Nullable app.protect.FakeAppResultItem CardData) {
        this.cardData = CardData;
        synchronized(this) {
                // Bit 0x2 falls under 0x12, so the icon, name and version are rewritten.
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setHomeViewModel(@androidx.annotation.Nullable com.evvatec.android.jarvis.component.home.HomeViewModel HomeViewModel) {
        this.homeViewModel = HomeViewModel;
        synchronized(this) {
                // Bit 0x4 falls under 0x15 and 0x14, so visibility and enabled state are
                // recomputed.
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the isScanning observable registered in executeBindings.
                return onChangeHomeViewModelIsScanning((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeViewModelIsScanning(androidx.databinding.ObservableBoolean HomeViewModelIsScanning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        app.protect.FakeAppResultItem cardData = this.cardData;
        com.evvatec.android.jarvis.component.home.HomeViewModel homeViewModel = this.homeViewModel;
        java.lang.String cardDataAppName;
        java.lang.String cardDataVersionName;
        Drawable cardDataAppIcon;
        // When cardData is null the icon and both texts are set to null, which clears them.
        if ((dirtyFlags & 0x12L) != 0 && cardData != null) {
            cardDataAppName = cardData.getAppName();
            cardDataVersionName = cardData.getVersionName();
            cardDataAppIcon = cardData.getAppIcon();
        } else {
            cardDataAppIcon = null;
            cardDataAppName = null;
            cardDataVersionName = null;
        }

        // 0x15 combines invalidation, a new home view model and a scanning change.
        long homeDirtyFlags = dirtyFlags & 0x15L;
        boolean buttonsEnabled = false;
        boolean homeViewModelIsNull;
        int subtitleVisibility;
        if (homeDirtyFlags != 0) {
            homeViewModelIsNull = homeViewModel == null;
            if((dirtyFlags & 0x15L) != 0) {
                // 0x20 (model present) is what later allows isScanning to be read; 0x40 marks the
                // null case.
                if(homeViewModelIsNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= homeViewModelIsNull ? 0x100L : 0x80L;
            }
            // the button is hidden while no home view model is bound
            subtitleVisibility = (dirtyFlags & 0x14L) != 0 && homeViewModelIsNull ? android.view.View.GONE : android.view.View.VISIBLE;
        } else {
            // 0 equals View.VISIBLE.
            subtitleVisibility = 0;
            homeViewModelIsNull = false;
        }

        boolean notScanning;
        // Runs only when a home view model is present.
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.ObservableBoolean homeViewModelIsScanning = null;
            if (homeViewModel != null) {
                homeViewModelIsScanning = homeViewModel.isScanning();
            }
            // Points observed slot 0 at the current observable, so its changes call onFieldChange
            // with id 0.
            updateRegistration(0, homeViewModelIsScanning);
            // A missing observable counts as not scanning.
            notScanning = !(homeViewModelIsScanning != null ? homeViewModelIsScanning.get() : false);
        } else {
            notScanning = false;
        }

        long enabledDirtyFlags = 0x15L & dirtyFlags;
        if (enabledDirtyFlags != 0) {
            // With no model the buttons are enabled; otherwise they are enabled only while not
            // scanning. For example, isScanning true gives false.
            buttonsEnabled = homeViewModelIsNull ? true : notScanning;
        }

        if ((dirtyFlags & 0x12L) != 0) {
            this.icon.setImageDrawable(cardDataAppIcon);
            TextViewBindingAdapter.setText(this.titleText, cardDataAppName);
            TextViewBindingAdapter.setText(this.descriptionView, cardDataVersionName);
        }
        // subtitleText is GONE when no home view model is bound and VISIBLE otherwise.
        if ((dirtyFlags & 0x14L) != 0) {
            this.subtitleText.setVisibility(subtitleVisibility);
        }
        if (enabledDirtyFlags != 0) {
            this.subtitleText.setEnabled(buttonsEnabled);
            this.priceText.setEnabled(buttonsEnabled);
            // setForceDarkAllowed exists only from API 29, so older devices skip the call.
            if (getBuildSdkInt() >= 29) {
                this.priceText.setForceDarkAllowed(buttonsEnabled);
            }
        }
        // The listeners are final and never change, so they are attached only on full
        // invalidation. subtitleText opens the item (id 2) and priceText removes it (id 1).
        if ((dirtyFlags & 0x10L) != 0) {
            this.subtitleText.setOnClickListener(addClickListener);
            this.priceText.setOnClickListener(removeClickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Fields are read when the click happens, so the latest setCardData and setCardListener apply.
     * A null listener makes the click do nothing, while a null cardData is passed on as it is.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                app.protect.FakeAppResultItem cardData = this.cardData;
                app.protect.AppProtectViewModel cardListener = this.cardListener;

                if (cardListener != null) {
                    cardListener.removeItem(cardData);
                }
                break;
            }
            case 2: {
                app.protect.FakeAppResultItem cardData = this.cardData;
                app.protect.AppProtectViewModel cardListener = this.cardListener;

                if (cardListener != null) {
                    cardListener.openItem(cardData);
                }
                break;
            }
        }
    }
}
