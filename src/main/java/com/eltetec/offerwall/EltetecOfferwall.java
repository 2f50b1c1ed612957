package com.eltetec.offerwall;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.eltetec.offerwall.core.data.ListHeaderInfo;
import com.eltetec.offerwall.info.UserInfo;
import com.eltetec.offerwall.ui.EltetecOfferwallActivity;
import com.eltetec.offerwall.ui.list.OfferwallListController;
import com.eltetec.offerwall.unity.EltetecOfferwallUnity;
import com.eltetec.offerwall.unity.EltetecOfferwallUnityListener;
import com.eltetec.offerwall.utils.loader.EltetecOfferwallPointListener;
import com.eltetec.offerwall.utils.loader.PointLoader;

/** The module's entry: keys and settings of the current user, the offer list view, points. */
public final class EltetecOfferwall {
    private static final EltetecOfferwall INSTANCE = new EltetecOfferwall();

    private UserInfo userInfo;
    private ListHeaderInfo config = new ListHeaderInfo();

    public static EltetecOfferwall getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String pubKey, String usrKey) {
        userInfo = new UserInfo(pubKey, usrKey);
        userInfo.setViewInfo(config);
        userInfo.updateLocale(context);
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setuserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        if (userInfo != null) {
            config = userInfo.getViewInfo();
        }
    }

    /** 0-1 list, 2 grid, 3 and more premium layouts. */
    public void setOfferwallType(int type) {
        config.setViewType(type);
    }

    public void setShowPermissionPopup(boolean show) {
        config.setTermsRequired(show);
    }

    public void setOrientation(boolean portrait) {
        config.setPortrait(portrait);
    }

    public void setShowMoveTopButton(boolean show) {
        config.setTopButtonEnabled(show);
    }

    public void setOfferwallFullScreen(boolean fullScreen) {
        config.setFullScreen(fullScreen);
    }

    public void setTabType(boolean tabMode) {
        config.setTabMode(tabMode);
    }

    public void setContactPositionTop(boolean top) {
        config.setContactTop(top);
    }

    /**
     * The offer list for embedding. Like the full-screen offerwall, it is refreshed each time its
     * activity comes back (from the permission screen, an offer's page, the browser).
     */
    public View getEltetecOfferwallView(final Context context, EltetecOfferwallReqCloseListener listener) {
        final OfferwallListController controller = new OfferwallListController(context, userInfo, false);
        View view = controller.createView(listener);
        if (view != null) {
            final Application application = (Application) context.getApplicationContext();
            final Application.ActivityLifecycleCallbacks callbacks = new LifecycleAdapter() {
                private boolean paused;

                @Override
                public void onActivityPaused(Activity activity) {
                    paused |= activity == context;
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    if (activity == context && paused) {
                        paused = false;
                        controller.refresh();
                    }
                }
            };
            application.registerActivityLifecycleCallbacks(callbacks);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    application.unregisterActivityLifecycleCallbacks(callbacks);
                }
            });
        }
        return view;
    }

    public void getPoint(Activity activity, EltetecOfferwallPointListener listener) {
        new PointLoader(activity, listener).requestTotalPoint(userInfo);
    }

    public void usePoint(Activity activity, int point, EltetecOfferwallPointListener listener) {
        new PointLoader(activity, listener).requestMinusPoint(userInfo, point);
    }

    /** Opens the full-screen offerwall and tells the Unity bridge by its broadcasts. */
    public void startEltetecOfferwallActivityUnity(final Activity activity, EltetecOfferwallUnityListener listener) {
        final Application application = activity.getApplication();
        try {
            Intent intent = new Intent(activity, EltetecOfferwallActivity.class);
            intent.putExtra("userInfo", userInfo);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            broadcast(activity, EltetecOfferwallUnity.OFFERWALL_ERROR_BROADCAST);
            return;
        }
        application.registerActivityLifecycleCallbacks(new LifecycleAdapter() {
            @Override
            public void onActivityDestroyed(Activity closed) {
                if (closed instanceof EltetecOfferwallActivity) {
                    application.unregisterActivityLifecycleCallbacks(this);
                    broadcast(activity, EltetecOfferwallUnity.OFFERWALL_CLOSED_BROADCAST);
                }
            }
        });
        broadcast(activity, EltetecOfferwallUnity.OFFERWALL_SUCCESS_BROADCAST);
    }

    private static void broadcast(Context context, String action) {
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()));
    }

    private abstract static class LifecycleAdapter implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
