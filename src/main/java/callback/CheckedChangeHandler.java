package callback;

import android.widget.CompoundButton;

/** A binding's checked-change listener: hands each change to the binding with the id of the listener. */
public class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public interface CheckedChangeCallback {
        void onCheckedChanged(int sourceId, CompoundButton button, boolean checked);
    }

    private final CheckedChangeCallback callback;
    private final int sourceId;

    public CheckedChangeHandler(CheckedChangeCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        callback.onCheckedChanged(sourceId, button, checked);
    }
}
