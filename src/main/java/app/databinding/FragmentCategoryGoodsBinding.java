package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.android.jarvis.R;
import com.evvatec.android.jarvis.component.shopping.category.CategoryGoodsViewModel;

import app.member.snslogin.MemberViewModel;

/**
 * The binding of fragment_category_goods: a category's brands, its goods and the sort button.
 * Views: 0 root; 1 layout_point_header (title: the category's name); 2 brand name;
 * 3 sort button (the sorting label); 4 brand_list; 5 goods_list.
 */
public class FragmentCategoryGoodsBinding extends ViewDataBinding {
    public final ContentInfoBinding headerLayout;
    public final RecyclerView brandList;
    public final TextView brandNameText;
    public final TextView actionButton;
    public final RecyclerView goodsList;
    protected String mCategoryName;
    protected CategoryGoodsViewModel mCategoryViewModel;
    protected MemberViewModel mMemberViewModel;
    private static final IncludedLayouts sIncludes = new IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_point_header"}, new int[]{1}, new int[]{R.layout.layout_point_header});
        sViewsWithIds.put(R.id.brand_list, 4);
        sViewsWithIds.put(R.id.goods_list, 5);
    }

    public FragmentCategoryGoodsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentCategoryGoodsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        headerLayout = (ContentInfoBinding) bindings[1];
        brandList = (RecyclerView) bindings[4];
        brandNameText = (TextView) bindings[2];
        actionButton = (TextView) bindings[3];
        goodsList = (RecyclerView) bindings[5];
        ((View) bindings[0]).setTag(null);
        brandNameText.setTag(null);
        actionButton.setTag(null);
        setContainedBinding(headerLayout);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void setCategoryName(String categoryName) {
        mCategoryName = categoryName;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        requestRebind();
    }

    public void setCategoryViewModel(CategoryGoodsViewModel categoryViewModel) {
        mCategoryViewModel = categoryViewModel;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        requestRebind();
    }

    public void setMemberViewModel(MemberViewModel memberViewModel) {
        mMemberViewModel = memberViewModel;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32L;
        }
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return headerLayout.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 1L : 2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoryGoodsViewModel viewModel = mCategoryViewModel;
        if ((dirtyFlags & 41L) != 0) {
            LiveData<String> brandName = viewModel == null ? null : viewModel.getBrandName();
            updateLiveDataRegistration(0, brandName);
            TextViewBindingAdapter.setText(brandNameText, brandName == null ? null : brandName.getValue());
        }
        if ((dirtyFlags & 42L) != 0) {
            LiveData<String> sortingLabel = viewModel == null ? null : viewModel.getSortingLabel();
            updateLiveDataRegistration(1, sortingLabel);
            TextViewBindingAdapter.setText(actionButton, sortingLabel == null ? null : sortingLabel.getValue());
        }
        if ((dirtyFlags & 36L) != 0) {
            headerLayout.setText(mCategoryName);
        }
        if ((dirtyFlags & 48L) != 0) {
            headerLayout.setViewModel(mMemberViewModel);
        }
        executeBindingsOn(headerLayout);
    }

    public static FragmentCategoryGoodsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_category_goods, root, attachToRoot);
    }
}
