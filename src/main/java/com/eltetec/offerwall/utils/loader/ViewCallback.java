/*
 * Receives the parsed detail of a single offer, or an error code with its message.
 */
package com.eltetec.offerwall.utils.loader;

import com.eltetec.offerwall.model.view.ViewInfo;

public interface ViewCallback {
    void onReceive(ViewInfo item);

    void onError(int errcode, String errmsg);
}
