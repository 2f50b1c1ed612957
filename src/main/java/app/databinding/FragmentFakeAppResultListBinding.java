package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvatec.android.jarvis.R;

/** View binding of fragment_fake_app_result_list (one result tab). */
public final class FragmentFakeAppResultListBinding implements ViewBinding {
    private final View root;
    public final RecyclerView fakeAppResultList;
    public final View emptyView;
    public final TextView emptyMessage;

    private FragmentFakeAppResultListBinding(View root) {
        this.root = root;
        this.fakeAppResultList = root.findViewById(R.id.fake_app_result_list);
        this.emptyView = root.findViewById(R.id.empty_view);
        this.emptyMessage = root.findViewById(R.id.empty_message);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentFakeAppResultListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentFakeAppResultListBinding(inflater.inflate(R.layout.fragment_fake_app_result_list, parent, attachToParent));
    }
}
