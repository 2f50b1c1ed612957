/*
 * Sets a banner's background from its style enum. setBannerStyle stores the style and flags bit 1,
 * and invalidateAll flags bit 2. executeBindings then picks one of two drawables and applies it to
 * the root layout. No observables are registered, so only those two calls cause a rebind.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvatec.android.jarvis.R;
import com.evvatec.android.jarvis.model.niceinfo.NiceinfoBannerStyle;

import androidx.appcompat.content.res.AppCompatResources;

public class StyledBannerBinding extends NiceinfoBannerBinding {
    public final ConstraintLayout rootLayout;
    /**
     * Bit 1 marks a new style and bit 2 a full rebind. The initial -1 becomes 2 when the
     * constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public StyledBannerBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root layout at 0, and the views mapped to 1 and 2 through viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    // The views are mapped once and then handed to the super constructor.
    private StyledBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots are declared, so onFieldChange has nothing to route.
        super(bindingComponent, root, 0, (TextView) bindings[2], (ImageView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setBannerStyle(NiceinfoBannerStyle bannerStyle) {
        this.bannerStyle = bannerStyle;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(12);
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the binding has no observable slots.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirty = 0;
        boolean bannerStyleEquals = false;
        Drawable rootLayoutAndroidGraphicsDrawableDrawableNullElseBgWhite001R12BgCblue050R12 = null;
        Context rootLayoutAndroidContentContext = null;
        Context rootLayoutAndroidContentContext1 = null;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NiceinfoBannerStyle vm = bannerStyle;
        if ((dirty & 3L) != 0) {
            // Only WHITE takes bg_white_001_r12; any other style, including null, gets
            // bg_cblue_050_r12. Comparing with == is exact for enum constants and does not throw
            // on null.
            bannerStyleEquals = (vm) == (NiceinfoBannerStyle.WHITE);
            if ((dirty & 3L) != 0) {
                if (bannerStyleEquals) {
                    // 8 and 4 only record the branch on the local copy.
                    dirty |= 8L;
                } else {
                    dirty |= 4L;
                }
            }
            if (bannerStyleEquals) {
                rootLayoutAndroidContentContext = this.rootLayout.getContext();
                // AppCompatResources resolves the drawable from the root layout's context, and
                // also handles vector drawables on older platform versions.
                rootLayoutAndroidGraphicsDrawableDrawableNullElseBgWhite001R12BgCblue050R12 = AppCompatResources.getDrawable(rootLayoutAndroidContentContext, R.drawable.bg_white_001_r12);
            } else {
                rootLayoutAndroidContentContext1 = this.rootLayout.getContext();
                rootLayoutAndroidGraphicsDrawableDrawableNullElseBgWhite001R12BgCblue050R12 = AppCompatResources.getDrawable(rootLayoutAndroidContentContext1, R.drawable.bg_cblue_050_r12);
            }
        }
        if ((dirty & 3L) != 0) {
            this.rootLayout.setBackground(rootLayoutAndroidGraphicsDrawableDrawableNullElseBgWhite001R12BgCblue050R12);
        }
    }

    /**
     * Maps logo_image and desciption_title to slots 1 and 2, which the constructor hands up as the
     * ImageView and TextView.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.logo_image, 1);
        viewIds.put(R.id.desciption_title, 2);
    }
}
