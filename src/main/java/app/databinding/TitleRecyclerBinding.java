/*
 * Abstract holder for the dialog_year_month_select layout's confirm button and recycler view.
 * Subclasses such as RecyclerConfirmBinding pass the views in, and inflate creates one through
 * DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.android.jarvis.R;

public abstract class TitleRecyclerBinding extends ViewDataBinding {
    public static final int NONE;
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final RecyclerView recyclerView;

    static {
        NONE = 0;
    }

    /**
     * The title view is accepted but not kept as a field, so only the button and the list can be
     * reached through this type.
     */
    public TitleRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView btnConfirm, RecyclerView recyclerView, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static TitleRecyclerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_year_month_select, root, attachToRoot);
    }
}
