/*
 * Shows a list of installed-app entries passed in the fragment arguments and reports which one the
 * user picks. onCreate turns the "packages" parcelable array into the packages list and creates
 * the adapter. onCreateDialog binds that adapter to an alert dialog, and PackageListAdapter
 * renders each entry's icon and label. A tap hands the chosen PackageInfo to the listener, while
 * the Cancel button or cancelling the dialog hands it null. The listener field must be set by the
 * caller before the dialog is shown, and it is cleared again on detach.
 */
package app.packages;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.facebook.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.chooser.PackageChooserCallback;

public class PackageChooserDialog extends DialogFragment {
    /**
     * Filled only in onCreate and shared by the adapter and the click handler, so a list position
     * is also the dialog item index.
     */
    public List<PackageInfo> packages;
    /**
     * Cast to PackageChooserCallback at each use, so whatever object is assigned here must
     * implement that interface.
     */
    public PackageChooserListener listener;
    public PackageListAdapter adapter;

    public PackageChooserDialog() {
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Null tells the callback that no package was chosen; this is reached both from the Cancel
        // button and from the framework when the dialog is cancelled.
        super.onCancel(dialog);
        ((PackageChooserCallback) listener).onPackageSelected(null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, or without the "packages" key, packages and adapter stay null and the
        // style below is not applied.
        if (args != null && args.getParcelableArray("packages") != null) {
            // Each element is cast to PackageInfo, so the array must hold only PackageInfo
            // objects.
            List<Parcelable> pkgList = Arrays.asList(args.getParcelableArray("packages"));
            packages = new ArrayList<>();
            for (Parcelable p : pkgList) {
                packages.add((PackageInfo) p);
            }
            adapter = new PackageListAdapter();
            // The title set in onCreateDialog belongs to the alert layout, not to the window title
            // this style removes.
            setStyle(DialogFragment.STYLE_NO_TITLE,
                    R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // getTheme() returns the style chosen in onCreate, which is how the dialog picks it up.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), getTheme());
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onCancel(dialog);
            }
        });
        // which is the tapped row index, which matches the adapter position and therefore the
        // index into packages.
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((PackageChooserCallback) listener).onPackageSelected(packages.get(which));
            }
        });
        builder.setTitle(com.evvatec.android.jarvis.R.string.use_application);
        return builder.create();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach the listener is null, so it has to be assigned again before the dialog is
        // shown anew.
        listener = null;
    }

    /**
     * Listener for user action of package selection.
     */
    public interface PackageChooserListener {
    }

    /**
     * Inner class, so it reads the enclosing dialog's packages list and activity directly; each
     * item id is simply its position.
     */
    public class PackageListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return packages.size();
        }

        @Override
        public Object getItem(int position) {
            return packages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @NonNull
        @Override
        public View getView(int position,
                            @Nullable View convertView,
                            @NonNull ViewGroup parent) {
            // convertView is a recycled row handed back by the list; only when none is given is a
            // new row inflated from package_list_item.
            LinearLayout view = (LinearLayout) convertView;
            if (convertView == null) {
                view = (LinearLayout) ((LayoutInflater) parent.getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(com.evvatec.android.jarvis.R.layout.package_list_item, parent, false);
            }
            ImageView packageIcon = view.findViewById(com.evvatec.android.jarvis.R.id.package_icon);
            TextView packageName = view.findViewById(com.evvatec.android.jarvis.R.id.package_name);
            PackageInfo pkg = packages.get(position);
            // Icon and label are loaded through the activity's PackageManager on every bind, not
            // cached, so getActivity() must be non-null while rows are drawn.
            PackageManager m = getActivity().getPackageManager();
            packageIcon.setImageDrawable(pkg.applicationInfo.loadIcon(m));
            packageName.setText(pkg.applicationInfo.loadLabel(m));
            return view;
        }
    }
}
