package com.eltetec.offerwall.utils.loader.offer;

import android.content.Context;

import com.eltetec.offerwall.core.data.ListHeaderInfo;
import com.eltetec.offerwall.info.UserInfo;
import com.eltetec.offerwall.model.list.PointInfo;
import com.eltetec.offerwall.model.offer.OfferItem;
import com.eltetec.offerwall.utils.loader.OfferApiLoader;

import java.util.ArrayList;

/** The offer list for the CPS/CPA bridge, loaded through OfferApiLoader (page offerSDK). */
public class OfferListLoader {
    public interface LoadListener {
        void onLoaded(ArrayList<OfferItem> list, ListHeaderInfo viewInfo, String categoryText);

        void onError(int reqCode, String errorData);
    }

    private final Context context;
    private final LoadListener listener;

    public OfferListLoader(Context context, LoadListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** categoryText is the point unit shown after each reward. */
    public void load(UserInfo userInfo, int price) {
        new OfferApiLoader(context, new OfferApiLoader.OfferLoadCallback() {
            @Override
            public void onOfferList(ArrayList<OfferItem> adList, ListHeaderInfo headerInfo, PointInfo pointInfo) {
                listener.onLoaded(adList, headerInfo, pointInfo.getDeviceInfo());
            }

            @Override
            public void onError2(int code, String errorMsg, String appKey) {
                listener.onError(code, errorMsg);
            }

            @Override
            public void onCustomUrl(String customUrl, String appKey) {
            }

            @Override
            public void onAttpResult(boolean isComplete, String appKey) {
            }

            @Override
            public void onCompResult(String appKey, String errorMsg) {
            }
        }).requestOfferSdk(userInfo, price);
    }
}
