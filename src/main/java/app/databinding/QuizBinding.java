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
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(19);
    public static final SparseIntArray includedViews;
    public final ConstraintLayout quizLayout;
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
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, 
    includes, 
    includedViews));
    }

    private QuizBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5, (ConstraintLayout) bindings[17], (ImageView) bindings[12],
                (TextView) bindings[2], (TextView) bindings[7], (TextView) bindings[6],
                bindings[9] != null ? HeaderBinding.bind((View) bindings[9]) : null, (TextView) bindings[16],
                (ConstraintLayout) bindings[1], (ImageView) bindings[15], (ImageView) bindings[14],
                (ProgressBar) bindings[18], (TextView) bindings[13], (ImageView) bindings[11],
                (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[4],
                (TitleHeaderBinding) bindings[10]);
        this.dirtyFlags = -1L;
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        this.listLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.quizLayout = (ConstraintLayout) bindings[8];
        this.quizLayout.setTag(null);
        this.actionText.setTag(null);
        this.footerText.setTag(null);
        this.noticeText.setTag(null);
        ViewDataBinding binding = this.headerBinding;
        if (binding != null) {
            setContainedBinding(binding);
        }
        root.setTag(com.evvatec.android.jarvis.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // app.databinding.BrandDetailBinding
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // app.databinding.BrandDetailBinding
    public void setNavigationModel(MemberViewModel navigationModel) {
    }

    @Override // app.databinding.BrandDetailBinding
    public void setBrandListModel(QuizDetailViewModel brandListModel) {
        this.brandListModel = brandListModel;
        synchronized (this) {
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
        if (this.headerBinding.hasPendingBindings()) {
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
        QuizDetailViewModel model = this.brandListModel;
        String remainPoint;
        String joinUser;
        String typeName;
        int secondaryVisibility;
        int quizLayoutVisibility;
        String brandName;
        String actionText;
        if ((0xdbL & dirtyFlags) != 0L) {
            // quiz item changed
            if ((dirtyFlags & 0xc1L) != 0L) {
                LiveData quizItemData;
                if (model != null) {
                    quizItemData = model.getQuizItem();
                } else {
                    quizItemData = null;
                }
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
                    brandName = item.getBrandName();
                    numberFormatRemainPoint = item.getNumberFormatRemainPoint();
                    numberFormatJoinUser = item.getNumberFormatJoinUser();
                    type = item.getType();
                } else {
                    type = null;
                    brandName = null;
                    numberFormatRemainPoint = null;
                    numberFormatJoinUser = null;
                }
                remainPoint = this.noticeText.getResources()
                        .getString(com.evvatec.android.jarvis.R.string.quiz_home_remain_point,
                        numberFormatRemainPoint);
                joinUser = this.footerText.getResources()
                        .getString(com.evvatec.android.jarvis.R.string.quiz_home_join_user, numberFormatJoinUser);
                typeName = type != null ? type.getDisplayName() : null;
            } else {
                typeName = null;
                brandName = null;
                remainPoint = null;
                joinUser = null;
            }
            long hideFlags = dirtyFlags & 0xc2L;
            quizLayoutVisibility = View.GONE;
            if (hideFlags != 0L) {
                LiveData hideData;
                if (model != null) {
                    hideData = model.getHintHidden();
                } else {
                    hideData = null;
                }
                updateLiveDataRegistration(1, hideData);
                boolean hide = ViewDataBinding.safeUnbox(hideData != null ? (Boolean) hideData.getValue() : null);
                if (hideFlags != 0L) {
                    dirtyFlags |= hide ? 512L : 256L;
                }
                if (hide) {
                    secondaryVisibility = View.GONE;
                } else {
                    secondaryVisibility = View.VISIBLE;
                }
            } else {
                secondaryVisibility = 0;
            }
            long quizLayoutFlags = dirtyFlags & 0xc8L;
            if (quizLayoutFlags != 0L) {
                androidx.databinding.ObservableBoolean showQuizLayout;
                if (model != null) {
                    showQuizLayout = model.getLoading();
                } else {
                    showQuizLayout = null;
                }
                updateRegistration(3, showQuizLayout);
                boolean show;
                if (showQuizLayout != null) {
                    show = showQuizLayout.get();
                } else {
                    show = false;
                }
                if (quizLayoutFlags != 0L) {
                    dirtyFlags |= show ? 2048L : 1024L;
                }
                if (show) {
                    quizLayoutVisibility = View.VISIBLE;
                }
            } else {
                quizLayoutVisibility = 0;
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                LiveData actionTextData;
                if (model != null) {
                    actionTextData = model.getButtonText();
                } else {
                    actionTextData = null;
                }
                updateLiveDataRegistration(4, actionTextData);
                if (actionTextData != null) {
                    actionText = (String) actionTextData.getValue();
                } else {
                    actionText = null;
                }
            } else {
                actionText = null;
            }
        } else {
            quizLayoutVisibility = 0;
            typeName = null;
            actionText = null;
            remainPoint = null;
            joinUser = null;
            secondaryVisibility = 0;
            brandName = null;
        }
        if ((0xc1L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, brandName);
            this.actionText.setText(typeName);
            TextViewBindingAdapter.setText(this.footerText, joinUser);
            TextViewBindingAdapter.setText(this.noticeText, remainPoint);
            this.headerBinding.setTitle(brandName);
        }
        if ((0xd0L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, actionText);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            this.descriptionText.setVisibility(secondaryVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            this.quizLayout.setVisibility(quizLayoutVisibility);
        }
        this.headerBinding.executePendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 128L;
        }
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        androidx.lifecycle.MediatorLiveData actionTextData = (androidx.lifecycle.MediatorLiveData) object;
                        if (fieldId == BR._all) {
                            synchronized (this) {
                                this.dirtyFlags |= 0x10L;
                                changed = true;
                            }
                        }
                        return changed;
                    }
                    androidx.databinding.ObservableBoolean showQuizLayout = (androidx.databinding.ObservableBoolean) object;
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
