/*
 * Receives offer taps from the grid: status "0" starts, others show detail.
 */
package com.eltetec.offerwall.ui.list;

import com.eltetec.offerwall.model.offer.OfferItem;

public interface ItemListener {

    void onItemStart(OfferItem item);

    void onItemDetail(OfferItem item);

}
