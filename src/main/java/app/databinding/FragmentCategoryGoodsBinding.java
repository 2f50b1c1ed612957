package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.android.jarvis.R;
import com.evvatec.android.jarvis.component.shopping.category.CategoryGoodsViewModel;

import app.member.snslogin.MemberViewModel;

/** The binding of fragment_category_goods: a category's brands, its goods and the sort button. */
public abstract class FragmentCategoryGoodsBinding extends ViewDataBinding {
    public final ContentInfoBinding headerLayout;
    public final RecyclerView brandList;
    public final TextView brandNameText;
    public final TextView actionButton;
    public final RecyclerView goodsList;
    protected String mCategoryName;
    protected CategoryGoodsViewModel mCategoryViewModel;
    protected MemberViewModel mMemberViewModel;

    protected FragmentCategoryGoodsBinding(Object bindingComponent, View root, int localFieldCount,
            ContentInfoBinding headerLayout, RecyclerView brandList, TextView brandNameText, TextView actionButton,
            RecyclerView goodsList) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.brandList = brandList;
        this.brandNameText = brandNameText;
        this.actionButton = actionButton;
        this.goodsList = goodsList;
    }

    public abstract void setCategoryName(String categoryName);

    public abstract void setCategoryViewModel(CategoryGoodsViewModel categoryViewModel);

    public abstract void setMemberViewModel(MemberViewModel memberViewModel);

    public static FragmentCategoryGoodsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_category_goods, root, attachToRoot);
    }
}
