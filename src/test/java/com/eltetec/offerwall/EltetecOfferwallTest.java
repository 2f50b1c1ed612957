package com.eltetec.offerwall;

import static com.eltetec.offerwall.OfferwallTestSupport.USER;
import static com.eltetec.offerwall.OfferwallTestSupport.await;
import static com.eltetec.offerwall.OfferwallTestSupport.id;
import static com.eltetec.offerwall.OfferwallTestSupport.string;
import static com.eltetec.offerwall.OfferwallTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.eltetec.offerwall.stub.OfferwallServer;
import com.eltetec.offerwall.ui.EltetecPermissionActivity;
import com.eltetec.offerwall.ui.premium.EltetecPremiumDetailActivity;
import com.eltetec.offerwall.unity.EltetecOfferwallUnityPoint;
import com.eltetec.offerwall.utils.loader.EltetecOfferwallPointListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = OfferwallTestSupport.ShadowAdvertisingIdClient.class,
        instrumentedPackages = "com.google.android.gms.ads.identifier")
public class EltetecOfferwallTest {
    private OfferwallServer server;
    private ActivityController<Activity> hostController;
    private Activity host;
    private boolean closed;

    @Before
    public void setUp() throws Exception {
        server = OfferwallTestSupport.startServer();
        server.addOffer("a1", "Alpha", "CPE", 2, 300, false);
        server.addOffer("a2", "Beta", "CPA", 5, 100, false);
        server.addOffer("a3", "Gamma", "CPC", 4, 200, false);
        hostController = Robolectric.buildActivity(Activity.class).setup();
        host = hostController.get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The point-up tab's calls: the list view, after the permission screen has read the device ids. */
    private ListView openOfferwall() {
        EltetecOfferwall offerwall = EltetecOfferwall.getInstance();
        offerwall.init(host, OfferwallTestSupport.PUB_KEY, USER);
        offerwall.setOfferwallType(3);
        offerwall.setShowPermissionPopup(false);
        View view = offerwall.getEltetecOfferwallView(host, () -> closed = true);
        host.setContentView(view);

        Intent gate = shadowOf(host).getNextStartedActivity();
        assertEquals(EltetecPermissionActivity.class.getName(), gate.getComponent().getClassName());
        hostController.pause();
        ActivityController<EltetecPermissionActivity> permission = Robolectric.buildActivity(EltetecPermissionActivity.class, gate).setup();
        await(() -> permission.get().isFinishing());
        permission.pause();
        hostController.resume();

        ListView list = view.findViewById(id("listview_eltetec_offerwall"));
        await(() -> list.getAdapter() != null && titles(list).size() == 3);
        return list;
    }

    private static List<String> titles(ListView list) {
        ListAdapter offers = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < offers.getCount(); i++) {
            View row = offers.getView(i, null, list);
            titles.add(((TextView) row.findViewById(id("text_eltetec_offerwall_title"))).getText().toString());
        }
        return titles;
    }

    private static View sortButton(ListView list) {
        return list.getAdapter().getView(0, null, list).findViewById(id("layout_eltetec_offerwall_sort"));
    }

    @Test
    public void offerListLoadsFromTheServerAndSortsByPointBothWays() {
        ListView list = openOfferwall();
        assertEquals(Arrays.asList("Alpha", "Beta", "Gamma"), titles(list));

        View sort = sortButton(list);
        tap(sort);
        assertEquals(Arrays.asList("Beta", "Gamma", "Alpha"), titles(list));
        tap(sort);
        assertEquals(Arrays.asList("Alpha", "Gamma", "Beta"), titles(list));
        assertFalse(closed);
    }

    @Test
    public void highToLowSortOrdersAListReadAgainByPointsHighestFirst() {
        server.join(USER, "a2");
        ListView list = openOfferwall();
        tap(sortButton(list));
        assertEquals(Arrays.asList("Beta", "Gamma", "Alpha"), titles(list));

        // completing the joined offer from the list reads the list again, in the server's order
        server.addOffer("a4", "Delta", "CPA", 3, 250, false);
        ListAdapter offers = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        tap(offers.getView(0, null, list).findViewById(id("layout_eltetec_offerwall_list_item")));
        await(() -> titles(list).equals(Arrays.asList("Alpha", "Gamma", "Delta")));

        tap(sortButton(list));
        assertEquals(Arrays.asList("Alpha", "Delta", "Gamma"), titles(list));
    }

    @Test
    public void joiningAnOfferAndCompletingItAddsItsPoints() {
        ListView list = openOfferwall();
        ListAdapter offers = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        tap(offers.getView(0, null, list).findViewById(id("layout_eltetec_offerwall_list_item")));

        Intent detailIntent = shadowOf(host).getNextStartedActivity();
        assertEquals("a1", detailIntent.getStringExtra("appkey"));
        ActivityController<EltetecPremiumDetailActivity> detail = Robolectric.buildActivity(EltetecPremiumDetailActivity.class, detailIntent).setup();
        TextView join = detail.get().findViewById(id("text_ad_detail_join"));
        TextView title = detail.get().findViewById(id("text_ad_detail_title"));
        await(() -> "Alpha".contentEquals(title.getText()));

        tap(join);
        await(() -> server.joined(USER, "a1"));
        assertEquals(0, server.points(USER));

        // back from the offer: the page is read again and now completes it
        detail.pause().resume();
        await(() -> string("eltetec_offerwall_premium_complete").contentEquals(join.getText()));
        tap(join);
        await(() -> server.points(USER) == 300);
    }

    @Test
    public void anOfferThatEndedIsRemovedFromTheListOnReturn() {
        ListView list = openOfferwall();
        ListAdapter offers = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        tap(offers.getView(0, null, list).findViewById(id("layout_eltetec_offerwall_list_item")));
        hostController.pause();
        ActivityController<EltetecPremiumDetailActivity> detail =
                Robolectric.buildActivity(EltetecPremiumDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        TextView title = detail.get().findViewById(id("text_ad_detail_title"));
        await(() -> "Alpha".contentEquals(title.getText()));

        server.removeOffer("a1");
        tap(detail.get().findViewById(id("text_ad_detail_join")));
        await(() -> detail.get().isFinishing());
        assertEquals("This offer has ended.", ShadowToast.getTextOfLatestToast());
        detail.pause();
        hostController.resume();
        await(() -> titles(list).equals(Arrays.asList("Beta", "Gamma")));
    }

    @Test
    public void unityBridgeGetPointReturnsTheBalanceToItsListener() {
        server.setPoints(USER, 1234);
        final int[] received = {-1};
        EltetecOfferwallUnityPoint bridge = new EltetecOfferwallUnityPoint(host, new EltetecOfferwallPointListener() {
            @Override
            public void onReceivePoint(int point) {
                received[0] = point;
            }

            @Override
            public void onErrorReceivePoint(String msg) {
            }

            @Override
            public void onResultPoint(int point) {
            }

            @Override
            public void onErrorResultPoint(String msg) {
            }
        });
        bridge.init(OfferwallTestSupport.PUB_KEY, USER);
        bridge.getPoint();
        await(() -> received[0] == 1234);
    }
}
