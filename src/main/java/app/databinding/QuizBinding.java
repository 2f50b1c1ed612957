/*
 * Concrete binding for a quiz detail screen. From the QuizDetailViewModel it fills the brand name,
 * quiz type, join count, remaining points, answer-button text, hint-button visibility and a
 * loading overlay, and it sets the included title header's title to the brand name. Setting the
 * model or a change in an observed LiveData or ObservableBoolean sets a bit in dirtyFlags.
 * executeBindings clears the mask under the lock, re-reads and re-registers only the sources whose
 * bits are set, and writes only the affected views. The included header is invalidated, checked
 * and executed along with this binding, and gets the same lifecycle owner.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.member.snslogin.MemberViewModel;
import com.evvatec.android.jarvis.model.quiz.QuizItem;
import com.evvatec.android.jarvis.model.quiz.QuizType;
import ui.HeaderBinding;
import app.quiz.ui.QuizDetailViewModel;
import com.evvatec.android.jarvis.BR;

public class QuizBinding extends BrandDetailBinding {
    /**
     * Slot 0, the root, includes layout_title_header, whose binding is placed in slot 10 of the 19
     * slots.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(19);
    /**
     * Maps ids of views with no binding expression to their slots so mapBindings can place them.
     */
    public static final SparseIntArray includedViews;
    public final ConstraintLayout loadingContainer;
    /**
     * Bits are 0x1 quiz item, 0x2 hint hidden, 0x4 header, 0x8 loading, 0x10 button text, 0x40
     * view model and 0x80 full rebind. The low five follow onFieldChange's local ids 0 to 4.
     */
    public long dirtyFlags;

    static {
        includes.setIncludes(0, new String[]{"layout_title_header"}, new int[]{10},
                new int[]{com.evvatec.android.jarvis.R.layout.layout_title_header});
        includedViews = new SparseIntArray();
        includedViews.put(com.evvatec.android.jarvis.R.id.btn_share, 9);
        includedViews.put(com.evvatec.android.jarvis.R.id.quiz_img, 11);
        includedViews.put(com.evvatec.android.jarvis.R.id.brand_img, 12);
        includedViews.put(com.evvatec.android.jarvis.R.id.quiz_content, 13);
        includedViews.put(com.evvatec.android.jarvis.R.id.icon_remain_point, 14);
        includedViews.put(com.evvatec.android.jarvis.R.id.icon_join_user, 15);
        includedViews.put(com.evvatec.android.jarvis.R.id.content, 16);
        includedViews.put(com.evvatec.android.jarvis.R.id.action_container, 17);
        includedViews.put(com.evvatec.android.jarvis.R.id.loading_view, 18);
    }

    public QuizBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 19 slots cover indexes 0 to 18, the highest slot used being 18 for the loading view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, 
    includes, 
    includedViews));
    }

    private QuizBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9 may hold no view, so the share header binding is built only when that view
        // exists. The other arguments are cast straight from their slots.
        super(bindingComponent, root, 5, (ConstraintLayout) bindings[17], (ImageView) bindings[12],
                (TextView) bindings[2], (TextView) bindings[7], (TextView) bindings[6],
                bindings[9] != null ? HeaderBinding.bind((View) bindings[9]) : null, (TextView) bindings[16],
                (ConstraintLayout) bindings[1], (ImageView) bindings[15], (ImageView) bindings[14],
                (ProgressBar) bindings[18], (TextView) bindings[13], (ImageView) bindings[11],
                (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[4],
                (TitleHeaderBinding) bindings[10]);
        // Only a placeholder, because invalidateAll at the end of the constructor replaces it with
        // 0x80.
        this.dirtyFlags = -1L;
        // Clears the layout tags that mapBindings read to place these views.
        this.brandName.setTag(null);
        this.btnAnswer.setTag(null);
        this.btnHint.setTag(null);
        this.listLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.loadingContainer = (ConstraintLayout) bindings[8];
        this.loadingContainer.setTag(null);
        this.quizType.setTag(null);
        this.joinUser.setTag(null);
        this.remainPoint.setTag(null);
        // Links the included header as a child binding so its changes are routed through this
        // binding. This is skipped when the include yielded no binding.
        ViewDataBinding binding = this.titleHeader;
        if (binding != null) {
            setContainedBinding(binding);
        }
        // Stores this binding on the root so it can be looked up from that view later.
        root.setTag(com.evvatec.android.jarvis.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // app.databinding.BrandDetailBinding
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the header the same owner, so its LiveData observation follows the same lifecycle
        // as this binding's.
        this.titleHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override // app.databinding.BrandDetailBinding
    public void setMemberViewModel(MemberViewModel memberViewModel) {
    }

    @Override // app.databinding.BrandDetailBinding
    public void setViewModel(QuizDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x40 is in every mask that executeBindings checks, so a new model reloads every
            // value. For example, 0x40 & 0xc1 is nonzero, so the quiz item is reread.
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending changes in the included header also count, so a caller waiting for settled
        // bindings waits for the header as well.
        if (this.titleHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        QuizDetailViewModel model = this.viewModel;
        String remainPointText;
        String joinUserText;
        String typeName;
        int btnHintVisibility;
        int loadingContainerVisibility;
        String brandNameText;
        String buttonText;
        // 0xdb covers the quiz item, hint, loading, button-text, model and full-rebind bits. When
        // none of these is set, every local keeps its default and none of the guarded view writes
        // below fires.
        if ((0xdbL & dirtyFlags) != 0L) {
            // quiz item changed
            if ((dirtyFlags & 0xc1L) != 0L) {
                LiveData quizItemData;
                if (model != null) {
                    quizItemData = model.getQuizItem();
                } else {
                    quizItemData = null;
                }
                // Registering under id 0 replaces any LiveData observed there before, so after a
                // model change only the new model's item is watched. Its updates come back through
                // onFieldChange as bit 0x1.
                updateLiveDataRegistration(0, quizItemData);
                QuizItem item;
                if (quizItemData != null) {
                    item = (QuizItem) quizItemData.getValue();
                } else {
                    item = null;
                }
                String numberFormatRemainPoint;
                String numberFormatJoinUser;
                QuizType type;
                if (item != null) {
                    brandNameText = item.getBrandName();
                    numberFormatRemainPoint = item.getNumberFormatRemainPoint();
                    numberFormatJoinUser = item.getNumberFormatJoinUser();
                    type = item.getType();
                } else {
                    type = null;
                    brandNameText = null;
                    numberFormatRemainPoint = null;
                    numberFormatJoinUser = null;
                }
                // The numbers are placed into string resources. With no item, the arguments are
                // null, but the strings are still built and written.
                remainPointText = this.remainPoint.getResources()
                        .getString(com.evvatec.android.jarvis.R.string.quiz_home_remain_point,
                        numberFormatRemainPoint);
                joinUserText = this.joinUser.getResources()
                        .getString(com.evvatec.android.jarvis.R.string.quiz_home_join_user, numberFormatJoinUser);
                typeName = type != null ? type.getDisplayName() : null;
            } else {
                typeName = null;
                brandNameText = null;
                remainPointText = null;
                joinUserText = null;
            }
            // The hint, loading and button-text sections each rebuild only when their own bit,
            // 0x40 or 0x80 is set.
            long hideFlags = dirtyFlags & 0xc2L;
            loadingContainerVisibility = View.GONE;
            if (hideFlags != 0L) {
                LiveData hideData;
                if (model != null) {
                    hideData = model.getHintHidden();
                } else {
                    hideData = null;
                }
                // Registers the hint LiveData under local id 1, so its changes set bit 0x2 in
                // onFieldChange.
                updateLiveDataRegistration(1, hideData);
                // safeUnbox turns a missing value into false, so with no LiveData or no value yet
                // the hint button is VISIBLE.
                boolean hide = ViewDataBinding.safeUnbox(hideData != null ? (Boolean) hideData.getValue() : null);
                if (hideFlags != 0L) {
                    dirtyFlags |= hide ? 512L : 256L;
                }
                if (hide) {
                    btnHintVisibility = View.GONE;
                } else {
                    btnHintVisibility = View.VISIBLE;
                }
            } else {
                btnHintVisibility = 0;
            }
            long loadingFlags = dirtyFlags & 0xc8L;
            if (loadingFlags != 0L) {
                androidx.databinding.ObservableBoolean loading;
                if (model != null) {
                    loading = model.getLoading();
                } else {
                    loading = null;
                }
                // The loading flag is an ObservableBoolean, so it is registered with
                // updateRegistration rather than the LiveData variant, under local id 3.
                updateRegistration(3, loading);
                boolean show;
                if (loading != null) {
                    show = loading.get();
                } else {
                    show = false;
                }
                if (loadingFlags != 0L) {
                    dirtyFlags |= show ? 2048L : 1024L;
                }
                // Starts from the GONE set above, so the overlay shows only while loading is true.
                // A null ObservableBoolean counts as not loading.
                if (show) {
                    loadingContainerVisibility = View.VISIBLE;
                }
            } else {
                loadingContainerVisibility = 0;
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                LiveData buttonTextData;
                if (model != null) {
                    buttonTextData = model.getButtonText();
                } else {
                    buttonTextData = null;
                }
                // Registers the button-text LiveData under local id 4, which maps to bit 0x10.
                updateLiveDataRegistration(4, buttonTextData);
                if (buttonTextData != null) {
                    buttonText = (String) buttonTextData.getValue();
                } else {
                    buttonText = null;
                }
            } else {
                buttonText = null;
            }
        } else {
            loadingContainerVisibility = 0;
            typeName = null;
            buttonText = null;
            remainPointText = null;
            joinUserText = null;
            btnHintVisibility = 0;
            brandNameText = null;
        }
        // The brand name goes to both the brand text view and the header title, so both change
        // together on 0x1, 0x40 or 0x80.
        if ((0xc1L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.brandName, brandNameText);
            this.quizType.setText(typeName);
            TextViewBindingAdapter.setText(this.joinUser, joinUserText);
            TextViewBindingAdapter.setText(this.remainPoint, remainPointText);
            this.titleHeader.setTitle(brandNameText);
        }
        // Each view write uses the same mask that decided whether its value was read. For example,
        // flags 0x8 alone change only loadingContainer.
        if ((0xd0L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.btnAnswer, buttonText);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            this.btnHint.setVisibility(btnHintVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            this.loadingContainer.setVisibility(loadingContainerVisibility);
        }
        // Runs the header's pending bindings on every pass, even when none of this binding's own
        // bits was set.
        this.titleHeader.executePendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 alone is enough, because every mask in executeBindings includes it.
            this.dirtyFlags = 128L;
        }
        // Invalidates the included header too, so a full rebind also refreshes everything it
        // shows.
        this.titleHeader.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Maps local field ids to bits: 0 to 0x1 quiz item, 1 to 0x2 hint, 2 to 0x4 header, 3 to
        // 0x8 loading and 4 to 0x10 button text. Any other id returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        androidx.lifecycle.MediatorLiveData buttonTextData = (androidx.lifecycle.MediatorLiveData) object;
                        // Only a change reported with the _all field id marks the bit. Returning
                        // true lets the base class schedule a rebind, while false leaves the views
                        // alone.
                        if (fieldId == BR._all) {
                            synchronized (this) {
                                this.dirtyFlags |= 0x10L;
                                changed = true;
                            }
                        }
                        return changed;
                    }
                    androidx.databinding.ObservableBoolean loading = (androidx.databinding.ObservableBoolean) object;
                    if (fieldId == BR._all) {
                        synchronized (this) {
                            this.dirtyFlags |= 8L;
                            changed = true;
                        }
                    }
                    return changed;
                }
                TitleHeaderBinding header = (TitleHeaderBinding) object;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        // 0x4 is outside every mask in executeBindings, so a header change only
                        // leads to the header's own executePendingBindings at the end of the pass.
                        this.dirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            androidx.lifecycle.MediatorLiveData hideData = (androidx.lifecycle.MediatorLiveData) object;
            if (fieldId == BR._all) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        androidx.lifecycle.MutableLiveData quizItemData = (androidx.lifecycle.MutableLiveData) object;
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }
}
