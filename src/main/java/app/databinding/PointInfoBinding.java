/*
 * Binds a MemberViewModel and a title string to two text views. titleView shows the view model's
 * point text, inserted into an HTML string resource, and is visible only while the SNS-logged-in
 * LiveData holds true; titleView2 shows the title. Setters and LiveData callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings clears the bits and updates only the views
 * whose inputs changed.
 */
package app.databinding;

import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvatec.android.jarvis.BR;
import com.evvatec.android.jarvis.R;
import app.member.snslogin.MemberViewModel;

public class PointInfoBinding extends TitleTextBinding {

  /**
   * Bits: 0x1 point LiveData, 0x2 logged-in LiveData, 0x4 viewModel replaced, 0x8 title replaced,
   * 0x10 full rebind. The constructor's invalidateAll replaces the initial all-ones value with
   * 0x10.
   */
  public long mDirtyFlags = -1L;

  public PointInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Three tagged views fill slots 0 to 2; there are no includes and no id-only views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private PointInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2, (TextView) bindings[2], (TextView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleView.setTag(null);
    this.titleView2.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void setViewModel(MemberViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(10);
    requestRebind();
  }

  @Override
  public void setTitle(String title) {
    this.titleValue = title;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(16);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangePointText((LiveData) object, fieldId);
      case 1:
        return onChangeSnsLoggedIn((LiveData) object, fieldId);
    }
    return false;
  }

  private boolean onChangePointText(LiveData pointText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSnsLoggedIn(LiveData snsLoggedIn, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    MemberViewModel viewModel = this.viewModel;
    String titleValue = this.titleValue;
    int visibility = View.VISIBLE;
    Spanned pointSpanned;

    // 0x15 (0x1|0x4|0x10) rebuilds the point text and 0x16 (0x2|0x4|0x10) the visibility, so a
    // logged-in change alone leaves the text untouched.
    if ((dirtyFlags & 0x17L) != 0L) {
      if ((dirtyFlags & 0x15L) != 0L) {
        LiveData<String> viewModelPointText = viewModel != null ? viewModel.getPointText() : null;
        updateLiveDataRegistration(0, viewModelPointText);
        String pointValue = viewModelPointText != null ? viewModelPointText.getValue() : null;
        // String.format fills the resource's placeholder with the point value, and HtmlCompat
        // turns the markup into spans; mode 0 is the legacy parsing mode.
        pointSpanned = androidx.core.text.HtmlCompat.fromHtml(String.format(titleView.getResources().getString(R.string.my_point_with_accent),
            pointValue), 0);
      } else {
        pointSpanned = null;
      }
      long visibilityFlags = dirtyFlags & 0x16L;
      if (visibilityFlags != 0L) {
        LiveData<Boolean> viewModelSnsLoggedIn = viewModel != null ? viewModel.getSnsLoggedIn() : null;
        updateLiveDataRegistration(1, viewModelSnsLoggedIn);
        // safeUnbox turns a missing view model, a missing LiveData or a null value into false, so
        // in each of those cases titleView ends up GONE.
        boolean loggedIn = ViewDataBinding.safeUnbox(viewModelSnsLoggedIn != null ? viewModelSnsLoggedIn.getValue() : null);
        if (visibilityFlags != 0L) {
          dirtyFlags |= loggedIn ? 0x40L : 0x20L;
        }
        if (!loggedIn) {
          visibility = View.GONE;
        }
      }
    } else {
      pointSpanned = null;
    }
    if ((dirtyFlags & 0x15L) != 0L) {
      TextViewBindingAdapter.setText(this.titleView, pointSpanned);
    }
    if ((dirtyFlags & 0x16L) != 0L) {
      this.titleView.setVisibility(visibility);
    }
    // 0x18 is 0x8|0x10, so only setTitle or a full rebind rewrites titleView2.
    if ((dirtyFlags & 0x18L) != 0L) {
      TextViewBindingAdapter.setText(this.titleView2, titleValue);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  /**
   * 0x10 is in every mask, so the next pass redraws all three outputs.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }
}
