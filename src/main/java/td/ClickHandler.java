package td;

/** callback.ClickHandler, under the name some bindings import. */
public class ClickHandler extends callback.ClickHandler {
    public interface ClickCallback extends callback.ClickHandler.ClickCallback {
    }

    public ClickHandler(ClickCallback callback, int sourceId) {
        super(callback, sourceId);
    }
}
