package com.evvatec.android.sdk.base.model;

/**
 * The body of the SyriNix POST calls. The native core fills {@code payload}; the callers stamp
 * the install id, the request id and the meta data of the previous reply on it.
 */
public class SyriNixPayload {
    private String payload;
    private String installId;
    private String requestId;
    private String meta;

    public SyriNixPayload(String payload) {
        this.payload = payload;
    }

    public String getPayload() {
        return payload;
    }

    public void setInstallId(String installId) {
        this.installId = installId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setMeta(String meta) {
        this.meta = meta;
    }
}
