/*
 * Binds one fake-app result row to a FakeAppResultItem and routes its three clickable views to an
 * AppProtectViewModel handler. setItem sets dirty bit 0x1 and invalidateAll sets 0x4.
 * executeBindings copies the app name and version into text views. It shows the subtitle and first
 * action only when the item needs attention, and the second action only when the item is
 * user-allowed. Clicks reach _internalCallbackOnClick, which reads handler and item at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.OnClickListener;
import app.protect.AppProtectViewModel;
import app.protect.FakeAppResultItem;

public class ResultItemBinding extends ResultItemBaseBinding implements OnClickListener.Listener {

    /**
     * Views only this layout binds, kept here beside the base class views.
     */
    public final TextView versionView;
    public final TextView firstActionView;
    public final TextView secondActionView;

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {

        // Slots 6 to 8 have ids but no bound expression; mapBindings fills them so they can be
        // passed to the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evvatec.android.jarvis.R.id.app_icon, 6);
        sViewsWithIds.put(com.evvatec.android.jarvis.R.id.description, 7);
        sViewsWithIds.put(com.evvatec.android.jarvis.R.id.actions_container, 8);
    }

    public ResultItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ResultItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed sources: the item is read as plain values, so a change inside the item shows
        // only after setItem or invalidateAll, and onFieldChange has nothing to handle.
        super(bindingComponent, root, 0,
              (ConstraintLayout) bindings[8],
              (ImageView) bindings[6],
              (TextView) bindings[1],
              (TextView) bindings[3],
              (TextView) bindings[7]);
        this.mDirtyFlags = -1L;

        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.versionView = (TextView) bindings[2];
        this.versionView.setTag(null);
        this.firstActionView = (TextView) bindings[4];
        this.firstActionView.setTag(null);
        this.secondActionView = (TextView) bindings[5];
        this.secondActionView.setTag(null);

        root.setTag(com.evvatec.android.jarvis.R.id.dataBinding, this);
        // Each listener gets this binding and a source id from 1 to 3, the ids
        // _internalCallbackOnClick switches on. They are final, so they are built here and
        // attached later on the 0x4 pass.
        this.thirdClickListener = new OnClickListener(this, 3);

        this.firstClickListener = new OnClickListener(this, 1);

        this.secondClickListener = new OnClickListener(this, 2);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside the 0x5 mask as well, so the first pass binds the item values and
            // also attaches the click listeners.
            mDirtyFlags = 4;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setHandler(AppProtectViewModel Handler) {
        this.handler = Handler;
        synchronized (this) {
            // executeBindings never tests 0x2, so a new handler changes no view; it only changes
            // which object later clicks reach.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    @Override
    public void setItem(FakeAppResultItem Item) {
        this.item = Item;
        synchronized (this) {
            // 0x1 lies inside the 0x5 mask, so a new item refreshes texts and visibilities without
            // re-attaching the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }


    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Source 1 comes from subtitleView and removes the item. Source 2 comes from
        // firstActionView and opens it. Source 3 comes from secondActionView and emits a
        // ShowItemAction. With a null handler the click is ignored; a null item is passed on as
        // is.
        switch (sourceId) {
            case 1:
                AppProtectViewModel handler = this.handler;
                FakeAppResultItem resultItem = this.item;

                boolean handlerJavaLangObjectNull = (handler) != (null);

                if (handlerJavaLangObjectNull) {
                    handler.removeItem(resultItem);
                }
                break;
            case 3:
                AppProtectViewModel appProtectViewModelHandler = this.handler;
                FakeAppResultItem appProtectViewModelResultItem = this.item;

                boolean appProtectViewModelHandlerJavaLangObjectNull = (appProtectViewModelHandler) != (null);

                if (appProtectViewModelHandlerJavaLangObjectNull) {
                    appProtectViewModelHandler.emitItemAction(new AppProtectViewModel.AppProtectAction.ShowItemAction(appProtectViewModelResultItem));
                }
                break;
            case 2:
                AppProtectViewModel secondHandler = this.handler;
                FakeAppResultItem secondResultItem = this.item;

                boolean secondHandlerJavaLangObjectNull = (secondHandler) != (null);

                if (secondHandlerJavaLangObjectNull) {
                    secondHandler.openItem(secondResultItem);
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemNeedsAttention = false;
        int itemNeedsAttentionViewVISIBLEViewGONE = 0;
        int viewVisibility = 0;
        boolean item1isUserAllowed = false;
        java.lang.String itemVersionName = null;
        java.lang.String itemAppName = null;
        FakeAppResultItem item = this.item;

        // With a null item, all flags stay false and the texts stay null, so both text views are
        // cleared and the three dependent views become GONE.
        if ((dirtyFlags & 0x5L) != 0) {

            if (item != null) {
                itemNeedsAttention = item.getNeedsAttention();
                itemAppName = item.getAppName();
                item1isUserAllowed = item.isUserAllowed();
                itemVersionName = item.getVersionName();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (itemNeedsAttention) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (item1isUserAllowed) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // Example: an item that needs attention but is not user-allowed shows the subtitle and
            // first action and hides the second action.
            itemNeedsAttentionViewVISIBLEViewGONE = ((itemNeedsAttention) ? (View.VISIBLE) : (View.GONE));
            viewVisibility = ((item1isUserAllowed) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, itemAppName);
            this.subtitleView.setVisibility(itemNeedsAttentionViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.versionView, itemVersionName);
            this.firstActionView.setVisibility(itemNeedsAttentionViewVISIBLEViewGONE);
            this.secondActionView.setVisibility(viewVisibility);
        }
        // Only invalidateAll sets 0x4, so listeners are attached once per full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.subtitleView.setOnClickListener(this.firstClickListener);
            this.firstActionView.setOnClickListener(this.secondClickListener);
            this.secondActionView.setOnClickListener(this.thirdClickListener);
        }
    }
    public final View.OnClickListener thirdClickListener;
    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener secondClickListener;

}
