/*
 * Binds the seven ObservableBoolean fields of LoginViewModel to a terms-agreement screen. The
 * agree-all flag and the per-term flags choose check drawables, requiredAgreed enables one text
 * view, and loading shows or hides a layout. Each observable owns one dirty bit (0x1 to 0x40,
 * matching its local field id 0 to 6); setViewModel sets 0x80 and invalidateAll sets 0x100.
 * onFieldChange only sets the matching bit and returns true so a rebind is scheduled.
 * executeBindings later snapshots the bits, recomputes each value whose mask overlaps them, and
 * writes only those views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import com.evvatec.android.jarvis.BR;
import com.evvatec.android.jarvis.R;
import com.evvatec.android.jarvis.component.login.LoginViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import resource.DrawableLoader;

public class LoginTermsBinding extends LoginStateBinding {

    /**
     * Maps eleven ids that carry no expressions to slots 8 to 18. Slots 0 to 7 are the root and
     * the seven views that carry binding expressions.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.description, 9);
        sViewsWithIds.put(R.id.all_terms_agreement, 10);
        sViewsWithIds.put(R.id.terms_use, 11);
        sViewsWithIds.put(R.id.show_terms_use, 12);
        sViewsWithIds.put(R.id.terms_utilize, 13);
        sViewsWithIds.put(R.id.show_terms_utilize, 14);
        sViewsWithIds.put(R.id.terms_privacy, 15);
        sViewsWithIds.put(R.id.show_terms_privacy, 16);
        sViewsWithIds.put(R.id.agree_marketing, 17);
        sViewsWithIds.put(R.id.loading_view, 18);
    }
    /**
     * Starts at -1L so the binding reports pending work before any pass. The constructor's
     * invalidateAll then replaces it with 0x100.
     */
    public long mDirtyFlags = -1L;
    public final android.widget.TextView subtitleText2;
    public final androidx.constraintlayout.widget.ConstraintLayout loadingLayout;

    public LoginTermsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 19-slot array: the root, the seven bound views and the eleven
        // id-mapped views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private LoginTermsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local observable fields, matching ids 0 to 6 used with
        // updateRegistration. The superclass receives most views in the order its constructor
        // declares; slots 5 and 7 are kept here as subtitleText2 and loadingLayout.
        super(bindingComponent, root, 7
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ProgressBar) bindings[18]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (android.widget.TextView) bindings[8]
                );
        // Clears the tags that mapBindings used to locate the bound views and the root, now that
        // direct references are held.
        this.logoImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        this.linkText.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.subtitleText2 = (android.widget.TextView) bindings[5];
        this.subtitleText2.setTag(null);
        this.loadingLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.loadingLayout.setTag(null);
        // Storing this binding under R.id.dataBinding on the root lets DataBindingUtil look the
        // binding up from the view later.
        root.setTag(R.id.dataBinding, this);
        // invalidateAll sets 0x100, which overlaps every block mask, so the first pass writes all
        // seven views.
        invalidateAll();
    }

    @Override
    public void setViewModel(LoginViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every block mask, so a new view model makes the next pass re-read and
            // re-register all seven observables from it. notifyPropertyChanged then tells this
            // binding's observers that the view-model property changed.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed under the lock. A change that arrives while views are being
        // written sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model every observable stays null, so each value falls back to false.
        // The result is gray checks, btn_check_off, a disabled title and a hidden loading layout.
        LoginViewModel viewModel = this.viewModel;
        boolean agreeTermsUtilizeAgreedGetValue = false;
        boolean agreeTermsUseAgreedGetValue = false;
        int loadingViewMemberViewModelLoginTermsLoadingVISIBLEGONE = 0;
        android.graphics.drawable.Drawable linkTextAndroidDrawableIconCheckNotDefaultWhiteLikeC9cCheckOffWraplContextViewgetContextLinkTextGetContextDrawableIconCheckWhiteWhiteLinkTextGetContextDrawableIconCheckGrey = null;
        boolean agreePrivacyAgreedGetValue = false;
        boolean agreeAllAgreedGetValue = false;
        android.graphics.drawable.Drawable logoImageAgreeAllAgreedGetValueLogoImageGetContextDrawableBtnCheckOnLogoImageGetContextDrawableBtnCheckOff = null;
        ObservableBoolean agreeTermsUtilizeAgreed = null;
        android.graphics.drawable.Drawable subtitleTextAgreePrivacyAgreedGetValueSubtitleTextGetContextDrawableIconCheckGreySubtitleTextGetContextDrawableIconCheckBLUE = null;
        android.graphics.drawable.Drawable descriptionTextAgreeTermsUseAgreedGetValueDescriptionTextGetContextDrawableIconCheckGreyDescriptionTextGetContextDrawableIconCheckBLUE = null;
        ObservableBoolean agreeTermsUseAgreed = null;
        ObservableBoolean agreePrivacyAgreed = null;
        ObservableBoolean viewModelLoading = null;
        ObservableBoolean agreeAll = null;
        ObservableBoolean agreeMarketingAgreed = null;
        ObservableBoolean requiredAgreed = null;
        boolean agreeMarketingAgreedGetValue = false;
        android.graphics.drawable.Drawable subtitleText2AgreeMarketingAgreedGetValueSubtitleText2GetContextDrawableIconCheckGreySubtitleText2GetContextDrawableIconCheckBLUE = null;
        boolean viewModelLoadingGet = false;
        boolean memberViewModelLoginTermsEnableTrueFalse = false;

        // 0x1ff is the union of all nine input bits. The branch-record bits of 0x200 and above,
        // set inside the blocks, are not tested again in this pass.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // Example: a change to agreeTermsUtilize sets only 0x1. 0x1 & 0x181 is nonzero, but
            // 0x1 ANDed with 0x182, 0x184, 0x188, 0x190, 0x1a0 or 0x1c0 is zero, so only this
            // block and the linkText write run.
            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    agreeTermsUtilizeAgreed = viewModel.agreeTermsUtilize;
                }
                // Registers the observable under local id 0 so its changes call onFieldChange case
                // 0. Re-registering on each run moves the listener to a new view model's field.
                updateRegistration(0, agreeTermsUtilizeAgreed);

                if (agreeTermsUtilizeAgreed != null) {
                    agreeTermsUtilizeAgreedGetValue = agreeTermsUtilizeAgreed.get();
                }
                // remember which branch of the conditional was taken
                if((dirtyFlags & 0x181L) != 0) {
                    if(agreeTermsUtilizeAgreedGetValue) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                // Resolved with linkText's own context: icon_check_blue when agreed,
                // icon_check_gray otherwise.
                linkTextAndroidDrawableIconCheckNotDefaultWhiteLikeC9cCheckOffWraplContextViewgetContextLinkTextGetContextDrawableIconCheckWhiteWhiteLinkTextGetContextDrawableIconCheckGrey = (agreeTermsUtilizeAgreedGetValue) ? (DrawableLoader.getDrawable(linkText.getContext(), R.drawable.icon_check_blue)) : (DrawableLoader.getDrawable(linkText.getContext(), R.drawable.icon_check_gray));
            }

            if ((dirtyFlags & 0x182L) != 0) {
                if (viewModel != null) {
                    agreePrivacyAgreed = viewModel.agreePrivacy;
                }
                // Local id 1 must match case 1 in onFieldChange, which sets bit 0x2 and so reruns
                // only this block.
                updateRegistration(1, agreePrivacyAgreed);

                if (agreePrivacyAgreed != null) {
                    agreePrivacyAgreedGetValue = agreePrivacyAgreed.get();
                }
                if((dirtyFlags & 0x182L) != 0) {
                    if(agreePrivacyAgreedGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                subtitleTextAgreePrivacyAgreedGetValueSubtitleTextGetContextDrawableIconCheckGreySubtitleTextGetContextDrawableIconCheckBLUE = (agreePrivacyAgreedGetValue) ? (DrawableLoader.getDrawable(subtitleText.getContext(), R.drawable.icon_check_blue)) : (DrawableLoader.getDrawable(subtitleText.getContext(), R.drawable.icon_check_gray));
            }

            if ((dirtyFlags & 0x184L) != 0) {
                if (viewModel != null) {
                    agreeAll = viewModel.agreeAll;
                }
                // agreeAll only drives the image view through btn_check_on or btn_check_off;
                // nothing here changes the individual term flags from it.
                updateRegistration(2, agreeAll);

                if (agreeAll != null) {
                    agreeAllAgreedGetValue = agreeAll.get();
                }
                if((dirtyFlags & 0x184L) != 0) {
                    if(agreeAllAgreedGetValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                logoImageAgreeAllAgreedGetValueLogoImageGetContextDrawableBtnCheckOnLogoImageGetContextDrawableBtnCheckOff = (agreeAllAgreedGetValue) ? (DrawableLoader.getDrawable(logoImage.getContext(), R.drawable.btn_check_on)) : (DrawableLoader.getDrawable(logoImage.getContext(), R.drawable.btn_check_off));
            }

            if ((dirtyFlags & 0x188L) != 0) {
                if (viewModel != null) {
                    agreeMarketingAgreed = viewModel.agreeMarketing;
                }
                updateRegistration(3, agreeMarketingAgreed);

                if (agreeMarketingAgreed != null) {
                    agreeMarketingAgreedGetValue = agreeMarketingAgreed.get();
                }
                if((dirtyFlags & 0x188L) != 0) {
                    if(agreeMarketingAgreedGetValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                subtitleText2AgreeMarketingAgreedGetValueSubtitleText2GetContextDrawableIconCheckGreySubtitleText2GetContextDrawableIconCheckBLUE = (agreeMarketingAgreedGetValue) ? (DrawableLoader.getDrawable(subtitleText2.getContext(), R.drawable.icon_check_blue)) : (DrawableLoader.getDrawable(subtitleText2.getContext(), R.drawable.icon_check_gray));
            }

            if ((dirtyFlags & 0x190L) != 0) {
                if (viewModel != null) {
                    requiredAgreed = viewModel.requiredAgreed;
                }
                // requiredAgreed feeds titleText's enabled state directly, with no drawable and no
                // branch-record bits.
                updateRegistration(4, requiredAgreed);

                if (requiredAgreed != null) {
                    memberViewModelLoginTermsEnableTrueFalse = requiredAgreed.get();
                }
            }

            if ((dirtyFlags & 0x1a0L) != 0) {
                if (viewModel != null) {
                    viewModelLoading = viewModel.loading;
                }
                updateRegistration(5, viewModelLoading);

                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                }
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(viewModelLoadingGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // VISIBLE while loading is true and GONE otherwise, so the layout takes no space
                // when idle.
                loadingViewMemberViewModelLoginTermsLoadingVISIBLEGONE = (viewModelLoadingGet) ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x1c0L) != 0) {
                if (viewModel != null) {
                    agreeTermsUseAgreed = viewModel.agreeTermsUse;
                }
                updateRegistration(6, agreeTermsUseAgreed);

                if (agreeTermsUseAgreed != null) {
                    agreeTermsUseAgreedGetValue = agreeTermsUseAgreed.get();
                }
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(agreeTermsUseAgreedGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                descriptionTextAgreeTermsUseAgreedGetValueDescriptionTextGetContextDrawableIconCheckGreyDescriptionTextGetContextDrawableIconCheckBLUE = (agreeTermsUseAgreedGetValue) ? (DrawableLoader.getDrawable(descriptionText.getContext(), R.drawable.icon_check_blue)) : (DrawableLoader.getDrawable(descriptionText.getContext(), R.drawable.icon_check_gray));
            }
        }
        // Each write uses the same mask as its computation, so a view is touched only when its own
        // observable or the view model changed, or after invalidateAll.
        if ((dirtyFlags & 0x184L) != 0) {
            this.logoImage.setImageDrawable(logoImageAgreeAllAgreedGetValueLogoImageGetContextDrawableBtnCheckOnLogoImageGetContextDrawableBtnCheckOff);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.titleText.setEnabled(memberViewModelLoginTermsEnableTrueFalse);
        }
        // TextViewBindingAdapter replaces just the end slot, then just the right slot, keeping the
        // other compound drawables the text view already has.
        if ((dirtyFlags & 0x182L) != 0) {
                TextViewBindingAdapter.setDrawableEnd(this.subtitleText, subtitleTextAgreePrivacyAgreedGetValueSubtitleTextGetContextDrawableIconCheckGreySubtitleTextGetContextDrawableIconCheckBLUE);
                TextViewBindingAdapter.setDrawableRight(this.subtitleText, subtitleTextAgreePrivacyAgreedGetValueSubtitleTextGetContextDrawableIconCheckGreySubtitleTextGetContextDrawableIconCheckBLUE);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
                TextViewBindingAdapter.setDrawableEnd(this.descriptionText, descriptionTextAgreeTermsUseAgreedGetValueDescriptionTextGetContextDrawableIconCheckGreyDescriptionTextGetContextDrawableIconCheckBLUE);
                TextViewBindingAdapter.setDrawableRight(this.descriptionText, descriptionTextAgreeTermsUseAgreedGetValueDescriptionTextGetContextDrawableIconCheckGreyDescriptionTextGetContextDrawableIconCheckBLUE);
        }
        if ((dirtyFlags & 0x181L) != 0) {
                TextViewBindingAdapter.setDrawableEnd(this.linkText, linkTextAndroidDrawableIconCheckNotDefaultWhiteLikeC9cCheckOffWraplContextViewgetContextLinkTextGetContextDrawableIconCheckWhiteWhiteLinkTextGetContextDrawableIconCheckGrey);
                TextViewBindingAdapter.setDrawableRight(this.linkText, linkTextAndroidDrawableIconCheckNotDefaultWhiteLikeC9cCheckOffWraplContextViewgetContextLinkTextGetContextDrawableIconCheckWhiteWhiteLinkTextGetContextDrawableIconCheckGrey);
        }
        if ((dirtyFlags & 0x188L) != 0) {
                TextViewBindingAdapter.setDrawableEnd(this.subtitleText2, subtitleText2AgreeMarketingAgreedGetValueSubtitleText2GetContextDrawableIconCheckGreySubtitleText2GetContextDrawableIconCheckBLUE);
                TextViewBindingAdapter.setDrawableRight(this.subtitleText2, subtitleText2AgreeMarketingAgreedGetValueSubtitleText2GetContextDrawableIconCheckGreySubtitleText2GetContextDrawableIconCheckBLUE);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.loadingLayout.setVisibility(loadingViewMemberViewModelLoginTermsLoadingVISIBLEGONE);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, including the -1L start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-refresh bit. Assigning it instead of OR-ing is enough because
                // it alone overlaps every mask.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from local field ids 0 to 6 to its handler; the ids here must match
        // those passed to updateRegistration. Any other id returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoginTermsAgreeTermsUtilize((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelLoginTermsAgreePrivacy((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelLoginTermsAgreeAll((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelLoginTermsAgreeMarketing((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelLoginTermsRequiredAgreed((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelLoginTermsLoading((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelLoginTermsAgreeTermsUse((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoginTermsAgreeTermsUtilize(ObservableBoolean ViewModelLoginTermsAgreeTermsUtilize, int fieldId) {
        // ObservableBoolean reports a changed value with BR._all, so this test passes for its
        // notifications. Returning true lets the framework schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginTermsAgreePrivacy(ObservableBoolean ViewModelLoginTermsAgreePrivacy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 lies only in mask 0x182, so the next pass recomputes just the
                    // subtitleText check.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginTermsAgreeAll(ObservableBoolean ViewModelLoginTermsAgreeAll, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 lies only in mask 0x184, so only the logo image's check drawable is
                    // redone.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginTermsAgreeMarketing(ObservableBoolean ViewModelLoginTermsAgreeMarketing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 lies only in mask 0x188, so only the subtitleText2 check is
                    // recomputed.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginTermsRequiredAgreed(ObservableBoolean ViewModelLoginTermsRequiredAgreed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x10 lies only in mask 0x190, so only titleText's enabled state is
                    // reapplied.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginTermsLoading(ObservableBoolean ViewModelLoginTermsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x20 lies only in mask 0x1a0, so only the loading layout's visibility is
                    // reapplied.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginTermsAgreeTermsUse(ObservableBoolean ViewModelLoginTermsAgreeTermsUse, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x40 lies only in mask 0x1c0, so only the descriptionText check is
                    // recomputed.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
}
