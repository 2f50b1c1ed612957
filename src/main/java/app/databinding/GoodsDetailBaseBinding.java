/*
 * Abstract binding that keeps the root ConstraintLayout and a title TextView passed in by a
 * subclass, plus a MemberViewModel variable whose setter, setDetailModel, each subclass must
 * implement.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.member.snslogin.MemberViewModel;

public abstract class GoodsDetailBaseBinding extends ViewDataBinding {

  // variables
  public MemberViewModel detailModel;
  // views
  public final ConstraintLayout rootLayout;
  public final TextView titleView;

  public GoodsDetailBaseBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout,
      TextView titleView) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.titleView = titleView;
  }

  public abstract void setDetailModel(MemberViewModel detailModel);

}
