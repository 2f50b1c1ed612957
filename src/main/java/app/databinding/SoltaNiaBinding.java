/*
 * Drives a goods purchase screen from a SoltaNiaViewModel and a MemberViewModel. It shows goods
 * detail, member name and phone, current and remaining points, and a loading overlay. Two
 * agreement check boxes are two-way bound to the view model's ViewState. The purchase button is
 * enabled only when not loading and both agreements are set, and a click calls purchase. Setters
 * and observer callbacks set bits in mDirtyFlags and request a rebind. executeBindings clears the
 * bits, updates only the affected views, then runs the included title header's pending bindings.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.OnClickListener;
import com.evvatec.android.jarvis.BR;
import com.evvatec.android.jarvis.R;
import com.evvatec.android.jarvis.model.giftishow.GiftyShowGoodsDetail;
import com.evvatec.android.jarvis.model.member.MemberInfo;
import app.soltania.SoltaNiaViewModel;
import app.member.snslogin.MemberViewModel;

public class SoltaNiaBinding extends CouponItemBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Thirty binding slots; the root in slot 0 includes layout_title_header into slot 14,
        // which becomes the titleHeader binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(0, new String[]{"layout_title_header"}, new int[]{14},
                new int[]{R.layout.layout_title_header});
        // Views with an id but no expression, mapped to slots 15 to 29 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goods_img, 15);
        sViewsWithIds.put(R.id.divider1, 16);
        sViewsWithIds.put(R.id.my_point_title, 17);
        sViewsWithIds.put(R.id.price_title, 18);
        sViewsWithIds.put(R.id.divider2, 19);
        sViewsWithIds.put(R.id.remain_point_title, 20);
        sViewsWithIds.put(R.id.member_info_title, 21);
        sViewsWithIds.put(R.id.member_info, 22);
        sViewsWithIds.put(R.id.member_name_title, 23);
        sViewsWithIds.put(R.id.member_phone_title, 24);
        sViewsWithIds.put(R.id.terms_privacy, 25);
        sViewsWithIds.put(R.id.show_terms_use, 26);
        sViewsWithIds.put(R.id.terms_third_party, 27);
        sViewsWithIds.put(R.id.show_terms_third_party, 28);
        sViewsWithIds.put(R.id.loading_view, 29);
    }

    // Writes the first check box state back to the view model.
    public androidx.databinding.InverseBindingListener firstCheckBoxListener = new androidx.databinding.InverseBindingListener() {
        // Called through the checked-change listener set in executeBindings. If notifyChange
        // reaches this binding as BR._all, onChangeState marks 0x20, which is in the masks of both
        // boxes and of the purchase button.
        @Override
        public void onChange() {
            boolean checked = SoltaNiaBinding.this.firstCheckBox.isChecked();
            SoltaNiaViewModel couponItem = SoltaNiaBinding.this.couponItem;
            if (couponItem != null) {
                SoltaNiaViewModel.ViewState state = couponItem.getState();
                if (state != null) {
                    state.termsAgreed = checked;
                    state.notifyChange();
                }
            }
        }
    };
    // Writes the second check box state back to the view model.
    public androidx.databinding.InverseBindingListener secondCheckBoxListener = new androidx.databinding.InverseBindingListener() {
        // Same as firstCheckBoxListener but for thirdPartyAgreed; nothing is written while
        // couponItem or its state is null.
        @Override
        public void onChange() {
            boolean checked = SoltaNiaBinding.this.secondCheckBox.isChecked();
            SoltaNiaViewModel couponItem = SoltaNiaBinding.this.couponItem;
            if (couponItem != null) {
                SoltaNiaViewModel.ViewState state = couponItem.getState();
                if (state != null) {
                    state.thirdPartyAgreed = checked;
                    state.notifyChange();
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x40 follow observed slots 0 to 6: remaining points, my points, goods detail,
     * loading, title header, state and member info. 0x80 is couponItem set, 0x100 pointViewModel
     * set, and 0x200, 0x400 and 0x800 are state field ids 14, 15 and 1. 0x1000 is a full rebind.
     * executeBindings adds 0x10000 for itself when not loading.
     */
    public long mDirtyFlags = -1L;
    public final TextView secondCheckLabel;
    public final ConstraintLayout loadingLayout;
    public final TextView firstCheckLabel;
    /**
     * Click wrappers for the first label, the second label and the purchase button, in that order,
     * as wired in executeBindings; their numbers are the sourceId values handled in
     * _internalCallbackOnClick.
     */
    public final View.OnClickListener mClickListener1;
    public final View.OnClickListener mClickListener2;
    public final View.OnClickListener mClickListener3;

    public SoltaNiaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 30 slots, resolving the header include through sIncludes and the
        // id-only views through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private SoltaNiaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observed local fields, slots 0 to 6, matching the cases in onFieldChange.
        super(bindingComponent, root, 7, (TextView) bindings[1], (TextView) bindings[12],
                (AppCompatCheckBox) bindings[8], (AppCompatCheckBox) bindings[10],
                (View) bindings[16], (View) bindings[19], (ImageView) bindings[15], (TextView) bindings[2],
                (ProgressBar) bindings[29], (ConstraintLayout) bindings[22], (TextView) bindings[21],
                (TextView) bindings[7], (TextView) bindings[23], (TextView) bindings[6], (TextView) bindings[24],
                (TextView) bindings[3], (TextView) bindings[17], (TextView) bindings[4], (TextView) bindings[18],
                (TextView) bindings[5], (TextView) bindings[20], (TextView) bindings[28], (TextView) bindings[26],
                (ConstraintLayout) bindings[25], (ConstraintLayout) bindings[27], (TitleHeaderBinding) bindings[14]);
        this.brandNameView.setTag(null);
        this.purchaseButton.setTag(null);
        this.firstCheckBox.setTag(null);
        this.secondCheckBox.setTag(null);
        this.goodsNameView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.secondCheckLabel = (TextView) bindings[11];
        this.secondCheckLabel.setTag(null);
        this.loadingLayout = (ConstraintLayout) bindings[13];
        this.loadingLayout.setTag(null);
        this.firstCheckLabel = (TextView) bindings[9];
        this.firstCheckLabel.setTag(null);
        this.nameView.setTag(null);
        this.mobileView.setTag(null);
        this.myPointView.setTag(null);
        this.priceView.setTag(null);
        this.remainPointView.setTag(null);
        // Marking the header as contained lets its rebind requests run through this binding.
        ViewDataBinding includedView = titleHeader;
        if (includedView != null) {
            setContainedBinding(includedView);
        }
        root.setTag(R.id.dataBinding, this);
        this.mClickListener1 = new OnClickListener(this, 1);
        this.mClickListener2 = new OnClickListener(this, 2);
        this.mClickListener3 = new OnClickListener(this, 3);
        invalidateAll();
    }

    /**
     * Passing the owner on lets the header's LiveData observers follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        titleHeader.setLifecycleOwner(owner);
    }

    /**
     * 0x100 appears only in the my-points mask 0x1102, so a new point view model refreshes
     * myPointView alone.
     */
    @Override
    public void setPointViewModel(MemberViewModel viewModel) {
        this.pointViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    /**
     * 0x80 sits in every couponItem-derived mask, so a new view model re-reads all its LiveData
     * and observables and re-registers each slot on the new instances.
     */
    @Override
    public void setCouponItem(SoltaNiaViewModel couponItem) {
        this.couponItem = couponItem;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRemainPoint((androidx.lifecycle.MediatorLiveData) object, fieldId);
            case 1:
                return onChangeMyPoint((LiveData) object, fieldId);
            case 2:
                return onChangeGoodsDetail((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4:
                return onChangeTitleHeader((TitleHeaderBinding) object, fieldId);
            case 5:
                return onChangeState((SoltaNiaViewModel.ViewState) object, fieldId);
            case 6:
                return onChangeMemberInfo((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }

    /**
     * Each change handler here marks its bit only for BR._all and returns false for other field
     * ids; onChangeState is the one that also handles single fields.
     */
    private boolean onChangeRemainPoint(androidx.lifecycle.MediatorLiveData remainPoint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMyPoint(LiveData pointText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGoodsDetail(androidx.lifecycle.MutableLiveData goodsDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(androidx.databinding.ObservableBoolean isLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleHeader(TitleHeaderBinding includedView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Single-field notifications are narrowed. Id 14 sets 0x200, which among the view masks only
     * the first box's 0x12a0 uses. Id 15 sets 0x400, used by the second box's 0x14a0. Id 1 sets
     * 0x800, used by the purchase-button mask 0x18a8. Any other field id is ignored.
     */
    private boolean onChangeState(SoltaNiaViewModel.ViewState state, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 14) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 15) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 1) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMemberInfo(androidx.databinding.ObservableField memberInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Label clicks, 1 and 2, toggle the matching check box, which fires its checked-change
     * listener and writes the new state back through the inverse listener. Click 3 starts the
     * purchase, but only when couponItem is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        switch (sourceId) {
            case 1: {
                CheckBox firstCheckBoxVar = this.firstCheckBox;
                if (firstCheckBoxVar != null) {
                    firstCheckBoxVar.toggle();
                }
                break;
            }
            case 2: {
                CheckBox secondCheckBoxVar = this.secondCheckBox;
                if (secondCheckBoxVar != null) {
                    secondCheckBoxVar.toggle();
                }
                break;
            }
            case 3: {
                SoltaNiaViewModel couponItem = this.couponItem;
                if (couponItem != null) {
                    couponItem.purchase();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means changes arriving mid-pass set new bits for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SoltaNiaViewModel couponItem = this.couponItem;
        MemberViewModel pointViewModel = this.pointViewModel;
        String brandName;
        Spanned priceText;
        int loadingVisibility;
        boolean notLoading;
        boolean thirdPartyAgreed;
        boolean termsAgreed;
        String memberName;
        String goodsName;
        Spanned remainPointText;
        String mobileNo;
        SoltaNiaViewModel.ViewState state;
        // 0x1eed is the union of every couponItem-dependent bit. When none is set, all couponItem
        // values stay null or false, and no view is touched because every later write checks its
        // own narrower mask.
        if ((dirtyFlags & 0x1eedL) != 0L) {
            if ((dirtyFlags & 0x1081L) != 0L) {
                // The remaining points come from couponItem.getPriceText() and use the same accent
                // resource as myPointView.
                LiveData remainPoint = couponItem != null ? couponItem.getPriceText() : null;
                updateLiveDataRegistration(0, remainPoint);
                String remainPointValue = remainPoint != null ? (String) remainPoint.getValue() : null;
                remainPointText = androidx.core.text.HtmlCompat.fromHtml(String.format(remainPointView.getResources()
                        .getString(R.string.my_point_with_accent), remainPointValue), 0);
            } else {
                remainPointText = null;
            }
            if ((dirtyFlags & 0x1084L) != 0L) {
                LiveData goodsDetailLive = couponItem != null ? couponItem.getGoodsDetail() : null;
                updateLiveDataRegistration(2, goodsDetailLive);
                GiftyShowGoodsDetail detail = goodsDetailLive != null
                        ? (GiftyShowGoodsDetail) goodsDetailLive.getValue() : null;
                String numberFormatPrice;
                if (detail != null) {
                    brandName = detail.getBrandName();
                    goodsName = detail.getGoodsName();
                    numberFormatPrice = detail.getNumberFormatPrice();
                } else {
                    numberFormatPrice = null;
                    brandName = null;
                    goodsName = null;
                }
                // priceText is built even when detail is null, so the price view is rewritten from
                // the resource with a null argument while brand and goods name are cleared.
                priceText = androidx.core.text.HtmlCompat.fromHtml(String.format(priceView.getResources()
                        .getString(R.string.goods_point_price), numberFormatPrice), 0);
            } else {
                priceText = null;
                brandName = null;
                goodsName = null;
            }
            if ((dirtyFlags & 0x18a8L) != 0L) {
                androidx.databinding.ObservableBoolean isLoading = couponItem != null ? couponItem.isLoading() : null;
                updateRegistration(3, isLoading);
                // A null isLoading counts as not loading. Example: couponItem set (0x80) and
                // isLoading true gives a VISIBLE overlay and notLoading false, so the button is
                // disabled.
                boolean loading = isLoading != null ? isLoading.get() : false;
                if ((dirtyFlags & 0x1088L) != 0L) {
                    dirtyFlags |= loading ? 0x4000L : 0x2000L;
                }
                // The loading overlay is only shown while loading.
                loadingVisibility = (dirtyFlags & 0x1088L) != 0L && !loading ? View.GONE : View.VISIBLE;
                notLoading = !loading;
                // notLoading sets 0x10000, the only trigger for computing allAgreed below; while
                // loading, allAgreed stays false.
                if ((dirtyFlags & 0x18a8L) != 0L) {
                    if (notLoading) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            } else {
                notLoading = false;
                loadingVisibility = 0;
            }
            if ((dirtyFlags & 0x16a0L) != 0L) {
                state = couponItem != null ? couponItem.getState() : null;
                updateRegistration(5, state);
                // Each flag is read only when its own box mask is dirty; otherwise it stays false,
                // and that box is not rewritten anyway.
                thirdPartyAgreed = (dirtyFlags & 0x14a0L) != 0L && state != null ? state.thirdPartyAgreed : false;
                termsAgreed = (dirtyFlags & 0x12a0L) != 0L && state != null ? state.termsAgreed : false;
            } else {
                state = null;
                termsAgreed = false;
                thirdPartyAgreed = false;
            }
            if ((dirtyFlags & 0x10c0L) != 0L) {
                androidx.databinding.ObservableField memberInfoField = couponItem != null ? couponItem.getMemberInfo() : null;
                updateRegistration(6, memberInfoField);
                MemberInfo memberInfo = memberInfoField != null ? (MemberInfo) memberInfoField.get() : null;
                if (memberInfo != null) {
                    mobileNo = memberInfo.getMobileNo();
                    memberName = memberInfo.getName();
                } else {
                    memberName = null;
                    mobileNo = null;
                }
            } else {
                memberName = null;
                mobileNo = null;
            }
        } else {
            memberName = null;
            mobileNo = null;
            remainPointText = null;
            priceText = null;
            state = null;
            brandName = null;
            goodsName = null;
            termsAgreed = false;
            notLoading = false;
            loadingVisibility = 0;
            thirdPartyAgreed = false;
        }
        // 0x1102 covers pointViewModel set, a my-points change or a full rebind.
        long myPointFlags = dirtyFlags & 0x1102L;
        boolean purchaseEnabled = false;
        Spanned myPointText;
        if (myPointFlags != 0L) {
            LiveData<String> pointText = pointViewModel != null ? pointViewModel.getPointText() : null;
            updateLiveDataRegistration(1, pointText);
            String pointValue = pointText != null ? pointText.getValue() : null;
            myPointText = androidx.core.text.HtmlCompat.fromHtml(String.format(myPointView.getResources()
                    .getString(R.string.my_point_with_accent), pointValue), 0);
        } else {
            myPointText = null;
        }
        boolean allAgreed;
        // The state is read again because the earlier read runs only under mask 0x16a0, which a
        // field-1 change (0x800) does not include. Registering slot 5 again keeps its observer on
        // the current state.
        if ((dirtyFlags & 0x10000L) != 0L) {
            if (couponItem != null) {
                state = couponItem.getState();
            }
            updateRegistration(5, state);
            allAgreed = state != null && state.termsAgreed && state.thirdPartyAgreed;
        } else {
            allAgreed = false;
        }
        long loadingFlags = dirtyFlags & 0x18a8L;
        // Example: not loading, termsAgreed true and thirdPartyAgreed false give allAgreed false
        // and a disabled button. Once both are true and loading is false, the button is enabled.
        if (loadingFlags != 0L && notLoading) {
            purchaseEnabled = allAgreed;
        }
        if ((dirtyFlags & 0x1084L) != 0L) {
            TextViewBindingAdapter.setText(brandNameView, brandName);
            TextViewBindingAdapter.setText(goodsNameView, goodsName);
            TextViewBindingAdapter.setText(priceView, priceText);
        }
        if (loadingFlags != 0L) {
            purchaseButton.setEnabled(purchaseEnabled);
        }
        // Listeners and the header title are set only on a full rebind (0x1000), which the
        // constructor triggers through invalidateAll.
        if ((dirtyFlags & 0x1000L) != 0L) {
            purchaseButton.setOnClickListener(mClickListener3);
            CompoundButtonBindingAdapter.setListeners(firstCheckBox, null, firstCheckBoxListener);
            CompoundButtonBindingAdapter.setListeners(secondCheckBox, null, secondCheckBoxListener);
            secondCheckLabel.setOnClickListener(mClickListener2);
            firstCheckLabel.setOnClickListener(mClickListener1);
            titleHeader.setTitle(getRoot().getResources().getString(R.string.coupon_shopping_goods_purchase_title));
        }
        // CompoundButtonBindingAdapter.setChecked does nothing when the box already has that
        // state, so the write-back from the inverse listener does not loop.
        if ((dirtyFlags & 0x12a0L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(firstCheckBox, termsAgreed);
        }
        if ((dirtyFlags & 0x14a0L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(secondCheckBox, thirdPartyAgreed);
        }
        if ((dirtyFlags & 0x1088L) != 0L) {
            loadingLayout.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x10c0L) != 0L) {
            TextViewBindingAdapter.setText(nameView, memberName);
            TextViewBindingAdapter.setText(mobileView, mobileNo);
        }
        if (myPointFlags != 0L) {
            TextViewBindingAdapter.setText(myPointView, myPointText);
        }
        if ((dirtyFlags & 0x1081L) != 0L) {
            TextViewBindingAdapter.setText(remainPointView, remainPointText);
        }
        // Runs the header's own pending bindings in the same pass, including the title set above.
        titleHeader.executePendingBindings();
    }

    /**
     * Also reports pending work in the included header, which keeps its own dirty flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (titleHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 0x1000 is in every mask, so the next pass rebuilds every view; the header is invalidated too
     * so its content is redrawn.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1000L;
        }
        titleHeader.invalidateAll();
        requestRebind();
    }

}
