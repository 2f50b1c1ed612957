package com.eltetec.offerwall;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.eltetec.offerwall.stub.OfferwallServer;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The offerwall stand-in server, the device's ids and waiting for the module's requests. */
public final class OfferwallTestSupport {
    public static final String PUB_KEY = "YOUR_ELTETEC_PUBKEY";
    public static final String USER = "7";

    private OfferwallTestSupport() {
    }

    /** Starts the server, points the module at it and gives the device an ANDROID_ID. */
    public static OfferwallServer startServer() throws IOException {
        OfferwallServer server = new OfferwallServer();
        server.start();
        System.setProperty("eltetec.offerwall.url", server.url());
        Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, "android-id-1");
        return server;
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static int id(String name) {
        return context().getResources().getIdentifier(name, "id", context().getPackageName());
    }

    public static String string(String name) {
        return context().getString(context().getResources().getIdentifier(name, "string", context().getPackageName()));
    }

    /** Runs the main looper until the condition holds (the module's requests answer on it). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A tap, a second after the last one (the module drops double taps). */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device's Play services: they answer with an advertising id. */
    @Implements(AdvertisingIdClient.class)
    public static class ShadowAdvertisingIdClient {
        @Implementation
        public static AdvertisingIdClient.Info getAdvertisingIdInfo(Context context) {
            return new AdvertisingIdClient.Info("ad-id-1", false);
        }
    }
}
