package app.callback;

/** callback.CheckedChangeHandler, under the name some bindings import. */
public class CheckedChangeHandler extends callback.CheckedChangeHandler {
    public interface CheckedChangeCallback extends callback.CheckedChangeHandler.CheckedChangeCallback {
    }

    public CheckedChangeHandler(CheckedChangeCallback callback, int sourceId) {
        super(callback, sourceId);
    }
}
