package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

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
}
