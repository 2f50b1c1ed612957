/*
 * Abstract data-binding base for the fragment_my_page layout. It holds four nested bindings passed
 * in at construction and three view-model slots that generated subclasses fill through the
 * abstract setters. The static inflate method is the entry point and lets DataBindingUtil return
 * the concrete binding class generated for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import checkin.CareEventViewModel;
import com.evvatec.android.jarvis.R;
import app.mypage.ListItemViewModel;
import app.member.snslogin.MemberViewModel;

public abstract class BaseHomeBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ToggleBinding listBinding;
    public final BalanceTickerBinding footerBinding;
    public final AboutBaseBinding cardBinding;
    public final TitleTextBinding termsBinding;
    /**
     * The view-model slots start null until a subclass setter assigns them, and they are public,
     * so callers can read them directly.
     */
    public ListItemViewModel niceinfoViewModel;
    public CareEventViewModel briteVexViewModel;
    public MemberViewModel infoViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public BaseHomeBinding(Object root, View decorView, int localFieldCount, AboutBaseBinding cardBaseBinding, ToggleBinding listBaseBinding, BalanceTickerBinding footerBaseBinding, NestedScrollView briteVexScrollView, TitleTextBinding termsBaseBinding) {
        super(root, decorView, localFieldCount);
        this.cardBinding = cardBaseBinding;
        this.listBinding = listBaseBinding;
        this.footerBinding = footerBaseBinding;
        this.termsBinding = termsBaseBinding;
    }

    public abstract void setBriteVexViewModel(CareEventViewModel briteVexViewModel);

    public abstract void setInfoViewModel(MemberViewModel infoViewModel);

    public abstract void setNiceinfoViewModel(ListItemViewModel niceinfoViewModel);

    /**
     * DataBindingUtil inflates fragment_my_page and returns its binding. When attachToRoot is true
     * the inflated view is added to root; otherwise root only supplies layout parameters.
     */
    public static BaseHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_my_page, root, attachToRoot);
    }
}
