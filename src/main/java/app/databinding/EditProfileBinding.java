/*
 * Binds the edit-profile screen. It shows a subtitle that depends on whether the member is
 * authenticated, nickname and SNS labels from a list view model, a button row whose visibility
 * follows an observable flag, and an included title header. Setters and observer callbacks only
 * set dirty bits and request a rebind. executeBindings snapshots the bits, reads only the sources
 * whose masks match, registers observers for the LiveData and observable fields it reads, writes
 * the views, then flushes the header binding. The header is a contained child, so the lifecycle
 * owner, invalidation and pending state are forwarded to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.evvatec.android.jarvis.BR;
import com.evvatec.android.jarvis.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.member.snslogin.MemberViewModel;
import app.mypage.ListViewModel;

public class EditProfileBinding extends ScreenBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray SPARSE_VIEW_IDS;
    /**
     * Dirty bits: 1 is summary field changed, 2 is authenticated LiveData changed, 4 is header
     * changed, 8 is visibility flag changed, 16 is member view model set, 32 is list view model
     * set, 64 is full invalidation.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout buttonLayout;

    static {
        // Seventeen slots; the title header included by slot 0 lands in slot 6.
        INCLUDES = new ViewDataBinding.IncludedLayouts(17);
        INCLUDES.setIncludes(0, new String[]{"layout_title_header"}, new int[]{6}, new int[]{R.layout.layout_title_header});
        // Maps the ids of views that carry no binding expressions to slots 7 to 16 so the base
        // class can receive them.
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(R.id.account_info, 7);
        SPARSE_VIEW_IDS.put(R.id.nickname_info, 8);
        SPARSE_VIEW_IDS.put(R.id.nickname_text, 9);
        SPARSE_VIEW_IDS.put(R.id.sns_type_info, 10);
        SPARSE_VIEW_IDS.put(R.id.sns_type_text, 11);
        SPARSE_VIEW_IDS.put(R.id.auth_info, 12);
        SPARSE_VIEW_IDS.put(R.id.auth_info_text, 13);
        SPARSE_VIEW_IDS.put(R.id.btn_logout, 14);
        SPARSE_VIEW_IDS.put(R.id.btn_sign_out, 15);
        SPARSE_VIEW_IDS.put(R.id.loading_view, 16);
    }

    public EditProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, bindChildren(bindingComponent, root));
    }

    private EditProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 matches the four observed slots handled in onFieldChange.
        super(bindingComponent, root, 4, (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[12], (TextView) bindings[13], (TextView) bindings[4],
                (ConstraintLayout) bindings[14], (ConstraintLayout) bindings[15], (ProgressBar) bindings[16], (TextView) bindings[1], (ConstraintLayout) bindings[8],
                (TextView) bindings[9], (TextView) bindings[3], (TextView) bindings[2], (ConstraintLayout) bindings[10], (TextView) bindings[11], (TitleHeaderBinding) bindings[6]);
        subtitle.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 5 is kept here rather than passed to the base, and its visibility is bound below.
        buttonLayout = (ConstraintLayout) bindings[5];
        buttonLayout.setTag(null);
        counter.setTag(null);
        summary.setTag(null);
        footer.setTag(null);
        ViewDataBinding childBinding = header;
        // Registers the included header as a child so its rebinds run with this binding.
        if (childBinding != null) {
            setContainedBinding(childBinding);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    private static Object[] bindChildren(DataBindingComponent bindingComponent, View root) {
        return ViewDataBinding.mapBindings(bindingComponent, root, 17, INCLUDES, SPARSE_VIEW_IDS);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header's own LiveData observers use the same owner.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(MemberViewModel viewModel) {
        this.pointViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public void setListViewModel(ListViewModel listViewModel) {
        this.listViewModel = listViewModel;
        synchronized (this) {
            dirtyFlags |= 32L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MemberViewModel viewModel = pointViewModel;
        ListViewModel listViewModel = this.listViewModel;
        String authString;
        // Mask 82 is bits 64, 16 and 2: a full invalidation, a new member view model or a change
        // of its authenticated value. For example, with only bit 2 set, 82 & 2 = 2, so only the
        // subtitle is recomputed.
        if ((dirtyFlags & 82) != 0) {
            LiveData<Boolean> authLiveData;
            if (viewModel != null) {
                authLiveData = viewModel.getAuthenticated();
            } else {
                authLiveData = null;
            }
            updateLiveDataRegistration(1, authLiveData);
            // A null view model, LiveData or value counts as not authenticated, which gives the
            // verify text.
            boolean viewModelAuthenticatedBoolean = ViewDataBinding.safeUnbox(authLiveData != null ? authLiveData.getValue() : null);
            if ((dirtyFlags & 82) != 0) {
                if (viewModelAuthenticatedBoolean) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
            if (viewModelAuthenticatedBoolean) {
                authString = subtitle.getResources().getString(R.string.edit_profile_edit_info);
            } else {
                authString = subtitle.getResources().getString(R.string.edit_profile_authentication_verify);
            }
        } else {
            authString = null;
        }

        String footerString;
        String counterString;
        int buttonVisibility;
        String string;
        // Mask 105 covers every list-model source: bits 1, 8, 32 and 64. The inner masks narrow
        // it, so a change to the summary field alone (bit 1, which matches only 97) refreshes just
        // the summary text.
        if ((dirtyFlags & 105) != 0) {
            if ((dirtyFlags & 97) != 0) {
                ObservableField summaryText;
                if (listViewModel != null) {
                    summaryText = listViewModel.getSnsLabelObservable();
                } else {
                    summaryText = null;
                }
                // Slot 0 now observes the current list model's field; a null model drops the
                // registration.
                updateRegistration(0, summaryText);
                if (summaryText != null) {
                    string = (String) summaryText.get();
                } else {
                    string = null;
                }
            } else {
                string = null;
            }
            // Mask 96 means a new list model or a full invalidation. These two getters are not
            // observed, so their text is refreshed only in those cases.
            if ((dirtyFlags & 96) != 0 && listViewModel != null) {
                footerString = listViewModel.getSnsLabel();
                counterString = listViewModel.getNickname();
            } else {
                footerString = null;
                counterString = null;
            }
            if ((dirtyFlags & 104) != 0) {
                ObservableBoolean countVisible;
                if (listViewModel != null) {
                    countVisible = listViewModel.getObservableState();
                } else {
                    countVisible = null;
                }
                updateRegistration(3, countVisible);
                boolean countVisibleValue;
                if (countVisible != null) {
                    countVisibleValue = countVisible.get();
                } else {
                    countVisibleValue = false;
                }
                if ((dirtyFlags & 104) != 0) {
                    if (countVisibleValue) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                // With no list model or a false flag, the button row is gone.
                buttonVisibility = countVisibleValue ? View.VISIBLE : View.GONE;
            } else {
                // This is only a placeholder: the visibility is applied only under mask 104, which
                // always takes the branch above.
                buttonVisibility = 0;
            }
        } else {
            footerString = null;
            counterString = null;
            string = null;
            buttonVisibility = 0;
        }

        if ((dirtyFlags & 82) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, authString);
        }
        if ((dirtyFlags & 104) != 0) {
            this.buttonLayout.setVisibility(buttonVisibility);
        }
        if ((dirtyFlags & 96) != 0) {
            TextViewBindingAdapter.setText(this.counter, counterString);
            TextViewBindingAdapter.setText(this.footer, footerString);
        }
        if ((dirtyFlags & 97) != 0) {
            TextViewBindingAdapter.setText(this.summary, string);
        }
        // The header title is constant, so it is set only on a full invalidation.
        if ((dirtyFlags & 64) != 0) {
            this.header.setTitle(mRoot.getResources().getString(R.string.edit_profile_title));
        }
        // Runs the header's pending bindings in the same pass, whatever bits were set.
        this.header.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header also counts, so a flush of this binding reaches the header.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 64;
        }
        // Invalidates the header too, so both rebind fully in the next pass.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object localFieldValue, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            case 0:
                result = onChangeListViewModelSummary((ObservableField) localFieldValue, fieldId);
                break;
            case 1:
                result = onChangePointViewModelAuthenticated((LiveData) localFieldValue, fieldId);
                break;
            case 2:
                result = onChangeHead((TitleHeaderBinding) localFieldValue, fieldId);
                break;
            case 3:
                result = onChangeListViewModelCountVisible((ObservableBoolean) localFieldValue, fieldId);
                break;
        }
        return result;
    }

    private boolean onChangeListViewModelSummary(ObservableField listViewModelSummary, int fieldId) {
        boolean result = false;
        // Each onChange helper reacts only to whole-object changes: it sets its slot's bit and
        // returns true so a rebind is requested.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            result = true;
        }
        return result;
    }

    private boolean onChangePointViewModelAuthenticated(LiveData pointViewModelAuthenticated, int fieldId) {
        boolean result = false;
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            result = true;
        }
        return result;
    }

    private boolean onChangeHead(TitleHeaderBinding head, int fieldId) {
        boolean result = false;
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            result = true;
        }
        return result;
    }
    private boolean onChangeListViewModelCountVisible(ObservableBoolean listViewModelCountVisible, int fieldId) {
        boolean result = false;
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            result = true;
        }
        return result;
    }
}
