package com.eltetec.offerwall.ui.ticket;

import static com.eltetec.offerwall.OfferwallTestSupport.USER;
import static com.eltetec.offerwall.OfferwallTestSupport.await;
import static com.eltetec.offerwall.OfferwallTestSupport.id;
import static com.eltetec.offerwall.OfferwallTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.eltetec.offerwall.EltetecOfferwall;
import com.eltetec.offerwall.OfferwallTestSupport;
import com.eltetec.offerwall.stub.OfferwallServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = OfferwallTestSupport.ShadowAdvertisingIdClient.class,
        instrumentedPackages = "com.google.android.gms.ads.identifier")
public class TicketExchangeTest {
    private OfferwallServer server;

    @Before
    public void setUp() throws Exception {
        server = OfferwallTestSupport.startServer();
        server.addProduct("p1", "Cafe", "Coffee", 3);
        server.addProduct("p2", "Bakery", "Bread", 5);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        EltetecOfferwall.getInstance().init(OfferwallTestSupport.context(), OfferwallTestSupport.PUB_KEY, USER);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void seeAllProductsListsTheProductsAlone() {
        Intent intent = new Intent(OfferwallTestSupport.context(), EltetecOfferwallTicketMainActivity.class)
                .putExtra("userInfo", EltetecOfferwall.getInstance().getUserInfo());
        Activity main = Robolectric.buildActivity(EltetecOfferwallTicketMainActivity.class, intent).setup().get();
        GridView grid = main.findViewById(id("gridview_ticket"));
        await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);

        // the grid's first tile is "See all products"
        tap(grid.getAdapter().getView(0, null, grid).findViewById(id("layout_ticket_product")));
        Intent all = shadowOf(main).getNextStartedActivity();
        Activity exchange = Robolectric.buildActivity(EltetecOfferwallTicketExchangeActivity.class, all).setup().get();

        ListView list = exchange.findViewById(id("listview_exchange"));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id("text_product_name"))).getText().toString());
        }
        assertEquals(Arrays.asList("Coffee", "Bread"), names);
    }
}
