/*
 * Concrete binding for the goods detail screen. It maps fourteen view slots plus an included
 * point-header layout, fills its text views from a GoodsDetailViewModel held in mStatusModel, and
 * sets titleText's enabled state from a MemberViewModel held in mFooterModel, using the point
 * balance and SNS login state. Setters and LiveData callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings snapshots and clears those bits under the lock, then
 * recomputes only the values whose mask matches. The included contentBinding is invalidated, given
 * the lifecycle owner and executed together with this binding.
 */
package app.databinding;

import androidx.core.text.HtmlCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.evvatec.android.jarvis.model.giftishow.GiftyShowGoodsDetail;
import com.evvatec.android.jarvis.BR;

public class GoodsDetailBinding extends InfoPanelBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root, includes layout_point_header, whose binding lands in slot 7; slots 8
        // to 13 are the id-only views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[] {"layout_point_header"}, new int[] {7}, new int[] {com.evvatec.android.jarvis.R.layout.layout_point_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evvatec.android.jarvis.R.id.goods_info, 8);
        sViewsWithIds.put(com.evvatec.android.jarvis.R.id.goods_img, 9);
        sViewsWithIds.put(com.evvatec.android.jarvis.R.id.restriction, 10);
        sViewsWithIds.put(com.evvatec.android.jarvis.R.id.divider, 11);
        sViewsWithIds.put(com.evvatec.android.jarvis.R.id.price_text, 12);
        sViewsWithIds.put(com.evvatec.android.jarvis.R.id.action_container, 13);
    }

    public GoodsDetailBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private GoodsDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Five local fields match cases 0 to 4 of onFieldChange and the slots used by
        // updateLiveDataRegistration.
        super(bindingComponent, root, 5
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
              , (android.widget.TextView) bindings[1]
              , (android.widget.TextView) bindings[6]
              , (android.widget.TextView) bindings[5]
              , (android.view.View) bindings[11]
              , (android.widget.ImageView) bindings[9]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
              , (android.widget.TextView) bindings[2]
              , (ContentInfoBinding) bindings[7]
              , (android.widget.TextView) bindings[4]
              , (android.widget.TextView) bindings[12]
              , (android.widget.TextView) bindings[10]
              , (android.widget.TextView) bindings[3]
              );
        this.statusText.setTag(null);
        this.titleText.setTag(null);
        this.actionText.setTag(null);
        this.subtitleText.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Registers the include as a child binding of this one.
        setContainedBinding(this.contentBinding);
        this.detailText.setTag(null);
        this.descriptionText.setTag(null);
        root.setTag(com.evvatec.android.jarvis.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x80 is set, but every mask tested in executeBindings (0xfc, 0xd1, 0xc1,
                // 0xd0, 0xa0, 0x80) contains 0x80, so a full invalidation recomputes and rewrites
                // everything.
                mDirtyFlags = 0x80L;
        }
        // The include must be invalidated as well, or its own views would not be rebound.
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the include also counts as pending here.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setBannerInfo(@androidx.annotation.Nullable app.member.snslogin.MemberViewModel BannerInfo) {
        // Bit 0x20 falls under masks 0xfc and 0xa0, so the enabled state and the include's view
        // model are refreshed; property id 10 is notified.
        this.mFooterModel = BannerInfo;
        synchronized(this) {
                mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setInfoModel(@androidx.annotation.Nullable shopping.goods_detail.GoodsDetailViewModel InfoModel) {
        // Bit 0x40 falls under 0xfc, 0xd1, 0xc1 and 0xd0, so a new model refreshes all text and
        // the enabled state.
        this.mStatusModel = InfoModel;
        synchronized(this) {
                mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a LiveData was registered under in executeBindings; each
        // handler reacts only to BR._all.
        switch (localFieldId) {
            case 0 :
                return onChangeStatusModelPurchaseMessage((androidx.lifecycle.MediatorLiveData) object, fieldId);
            case 1 :
                return onChangeView((ContentInfoBinding) object, fieldId);
            case 2 :
                return onChangeFooterModelSnsLoggedIn((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeFooterModelPoint((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeStatusModelGoodsDetail((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 falls under 0xd1 and 0xc1 but not 0xd0 or 0xfc, so a new purchase message rewrites
     * only titleText's text.
     */
    private boolean onChangeStatusModelPurchaseMessage(androidx.lifecycle.MediatorLiveData StatusModelPurchaseMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 falls under none of executeBindings' masks, so it only marks a rebind, which still
     * runs executeBindingsOn(contentBinding).
     */
    private boolean onChangeView(ContentInfoBinding View, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 falls under 0xfc, so the login flag and the enabled state are recomputed.
     */
    private boolean onChangeFooterModelSnsLoggedIn(androidx.lifecycle.LiveData<java.lang.Boolean> FooterModelSnsLoggedIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 falls under 0xfc, so a balance change recomputes the enabled state.
     */
    private boolean onChangeFooterModelPoint(androidx.lifecycle.LiveData<java.lang.Integer> FooterModelPoint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 falls under 0xfc, 0xd1 and 0xd0, so the goods texts and the enabled state are both
     * refreshed.
     */
    private boolean onChangeStatusModelGoodsDetail(androidx.lifecycle.MutableLiveData StatusModelGoodsDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared together under the lock, so a change arriving during the
        // rebind sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.member.snslogin.MemberViewModel footerModel = mFooterModel;
        shopping.goods_detail.GoodsDetailViewModel statusModel = mStatusModel;

        // 0xfc covers bits 0x4 to 0x80, which are the changes that can affect the login-dependent
        // enabled state.
        long footerDirtyFlags = dirtyFlags & 0xfcL;
        boolean notSnsLoggedIn;
        if (footerDirtyFlags != 0) {
            LiveData<java.lang.Boolean> footerModelSnsLoggedIn = null;
            if (footerModel != null) {
                footerModelSnsLoggedIn = footerModel.getSnsLoggedIn();
            }
            // Points slot 2 at the current LiveData, or at none when the model is null.
            updateLiveDataRegistration(2, footerModelSnsLoggedIn);

            // safeUnbox turns a null Boolean into false, so a missing model or unset value gives
            // notSnsLoggedIn = true.
            notSnsLoggedIn = !safeUnbox(footerModelSnsLoggedIn != null ? footerModelSnsLoggedIn.getValue() : null);
            // The derived bit 0x100 (logged in) is what enables the balance comparison below;
            // 0x200 marks the not-logged-in case.
            if((dirtyFlags & 0xfcL) != 0) {
                if(notSnsLoggedIn) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        } else {
            notSnsLoggedIn = false;
        }

        java.lang.String statusModelPurchaseMessageValue = null;
        LiveData<GiftyShowGoodsDetail> statusModelGoodsDetail = null;
        GiftyShowGoodsDetail statusModelGoodsDetailValue = null;
        java.lang.String brandName = null;
        java.lang.String goodsName = null;
        java.lang.String content = null;
        java.lang.String validityString = null;
        android.text.Spanned priceSpanned = null;
        // 0xd1 combines invalidation, a new status model, a goods-detail change and a
        // purchase-message change.
        if ((dirtyFlags & 0xd1L) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData<java.lang.String> statusModelPurchaseMessage = null;
                if (statusModel != null) {
                    statusModelPurchaseMessage = statusModel.getPurchaseMessage();
                }
                updateLiveDataRegistration(0, statusModelPurchaseMessage);

                if (statusModelPurchaseMessage != null) {
                    statusModelPurchaseMessageValue = statusModelPurchaseMessage.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (statusModel != null) {
                    statusModelGoodsDetail = statusModel.getGoodsDetail();
                }
                updateLiveDataRegistration(4, statusModelGoodsDetail);

                if (statusModelGoodsDetail != null) {
                    statusModelGoodsDetailValue = statusModelGoodsDetail.getValue();
                }

                // With no detail, validity is formatted with 0 and the price format receives a
                // null argument.
                int validPrdDate = 0;
                java.lang.String numberFormatPrice = null;
                if (statusModelGoodsDetailValue != null) {
                    brandName = statusModelGoodsDetailValue.getBrandName();
                    validPrdDate = statusModelGoodsDetailValue.getValidPrdDate();
                    goodsName = statusModelGoodsDetailValue.getGoodsName();
                    content = statusModelGoodsDetailValue.getContent();
                    numberFormatPrice = statusModelGoodsDetailValue.getNumberFormatPrice();
                }

                // The validity text is built from the coupon_shopping_goods_detail_validity string
                // with validPrdDate as the format argument.
                validityString = descriptionText.getResources().getString(com.evvatec.android.jarvis.R.string.coupon_shopping_goods_detail_validity, Integer.valueOf(validPrdDate));
                // The price is inserted into the my_point_with_accent format and parsed as HTML;
                // flag 0 is FROM_HTML_MODE_LEGACY.
                priceSpanned = HtmlCompat.fromHtml(java.lang.String.format(detailText.getResources().getString(com.evvatec.android.jarvis.R.string.my_point_with_accent), numberFormatPrice), 0);
            }
        }

        // purchase is possible when the point balance covers the price
        boolean purchaseEnabled = false;
        // Runs only when 0x100 was set above, meaning footer bits were dirty and the user is SNS
        // logged in.
        if ((dirtyFlags & 0x100L) != 0) {
            LiveData<java.lang.Integer> footerModelPoint = null;
            if (footerModel != null) {
                footerModelPoint = footerModel.getPoint();
            }
            updateLiveDataRegistration(3, footerModelPoint);
            // goodsDetail is read again because the 0xd0 block may not have run, for example when
            // only the balance changed.
            if (statusModel != null) {
                statusModelGoodsDetail = statusModel.getGoodsDetail();
            }
            updateLiveDataRegistration(4, statusModelGoodsDetail);

            java.lang.Integer footerModelPointValue = null;
            if (footerModelPoint != null) {
                footerModelPointValue = footerModelPoint.getValue();
            }
            if (statusModelGoodsDetail != null) {
                statusModelGoodsDetailValue = statusModelGoodsDetail.getValue();
            }

            // A null balance counts as 0 and a missing detail as price 0. For example, balance
            // 5000 and price 4000 give true; balance null and price 4000 give false.
            purchaseEnabled = (footerModelPointValue == null ? 0 : footerModelPointValue.intValue()) >= (statusModelGoodsDetailValue != null ? statusModelGoodsDetailValue.getPrice() : 0);
        }
        if (footerDirtyFlags != 0) {
            // If the user is not SNS logged in, the view is enabled whatever the balance is.
            if (notSnsLoggedIn) {
                purchaseEnabled = true;
            }
        } else {
            purchaseEnabled = false;
        }

        if ((dirtyFlags & 0xd0L) != 0) {
            // Brand name goes to statusText, content to actionText, goods name to subtitleText,
            // the formatted price to detailText and the validity text to descriptionText.
            TextViewBindingAdapter.setText(this.statusText, brandName);
            TextViewBindingAdapter.setText(this.actionText, content);
            TextViewBindingAdapter.setText(this.subtitleText, goodsName);
            TextViewBindingAdapter.setText(this.detailText, priceSpanned);
            TextViewBindingAdapter.setText(this.descriptionText, validityString);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // titleText shows the purchase message; its enabled state is set separately below.
            TextViewBindingAdapter.setText(this.titleText, statusModelPurchaseMessageValue);
        }
        if (footerDirtyFlags != 0) {
            // Written only when footer-related bits were dirty, the same condition under which
            // purchaseEnabled was computed.
            this.titleText.setEnabled(purchaseEnabled);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The header title comes from a fixed string, so it is set only on full invalidation.
            this.contentBinding.setText(getRoot().getResources().getString(com.evvatec.android.jarvis.R.string.coupon_shopping_goods_detail_title));
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // Runs on a new footer model (0x20) or full invalidation (0x80).
            this.contentBinding.setViewModel(footerModel);
        }
        // The include is executed after this binding has pushed its values into it.
        executeBindingsOn(contentBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
