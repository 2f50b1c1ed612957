/*
 * Abstract data binding for one expiring-point row that exposes the value and label text views and
 * the bound ExpirePoint. A generated subclass implements setPoint.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvatec.android.jarvis.R;
import com.evvatec.android.jarvis.model.point.ExpirePoint;

public abstract class ExpirePointBinding extends ViewDataBinding
{
	public static final int DEFAULT_INDEX = 0x00000000;

	public final TextView pointValueView;

	public final TextView pointLabelView;
	public ExpirePoint point;
	public ExpirePointBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                          TextView pointValueView, TextView pointLabelView)
	{
		super(_bindingComponent, _root, _localFieldCount);
		this.pointValueView = pointValueView;
		this.pointLabelView = pointLabelView;
	}

	public abstract void setPoint(ExpirePoint pagerFragment);

	/**
	 * DataBindingUtil.inflate inflates layout_point_expire_item and returns the binding generated
	 * for it. With attachToRoot false, root only supplies layout params.
	 */
	public static ExpirePointBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return DataBindingUtil.inflate(inflater, R.layout.layout_point_expire_item, root, attachToRoot);
	}
}
