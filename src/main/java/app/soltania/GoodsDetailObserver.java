/*
 * Observes a lifecycle value and, for each change, asks the owning view model to recompute
 * remaining points; both switch branches make the same call, so kind does not change the outcome.
 */
package app.soltania;

import androidx.lifecycle.Observer;

public final class GoodsDetailObserver implements Observer {
  // 0 observes the goods detail, any other value an Integer value.
  public final int kind;
  public final SoltaNiaViewModel owner;

  public GoodsDetailObserver(SoltaNiaViewModel owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void onChanged(Object value) {
    switch (kind) {
      case 0:
        owner.updateRemainingPoints();
        return;
      default:
        owner.updateRemainingPoints();
        return;
    }
  }
}
