package app.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import checkin.CareEventViewModel;
import app.mypage.ListItemViewModel;
import app.member.snslogin.MemberViewModel;

public abstract class BaseHomeBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ToggleBinding listBinding;
    public final BalanceTickerBinding footerBinding;
    public final AboutBaseBinding cardBinding;
    public final TitleTextBinding termsBinding;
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

}
