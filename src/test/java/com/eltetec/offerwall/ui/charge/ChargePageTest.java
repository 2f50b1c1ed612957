package com.eltetec.offerwall.ui.charge;

import static com.eltetec.offerwall.OfferwallTestSupport.USER;
import static com.eltetec.offerwall.OfferwallTestSupport.await;
import static com.eltetec.offerwall.OfferwallTestSupport.id;
import static com.eltetec.offerwall.OfferwallTestSupport.string;
import static com.eltetec.offerwall.OfferwallTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.eltetec.offerwall.EltetecOfferwall;
import com.eltetec.offerwall.OfferwallTestSupport;
import com.eltetec.offerwall.stub.OfferwallServer;
import com.eltetec.offerwall.ui.EltetecOfferwallActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChargePageTest {
    private OfferwallServer server;
    private Activity offerwall;

    @Before
    public void setUp() throws Exception {
        server = OfferwallTestSupport.startServer();
        server.setPoints(USER, 5000);
        EltetecOfferwall.getInstance().init(OfferwallTestSupport.context(), OfferwallTestSupport.PUB_KEY, USER);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the offerwall (its charge page reads the balance from the server) on the charge tab. */
    private void openCharge() {
        Intent intent = new Intent(OfferwallTestSupport.context(), EltetecOfferwallActivity.class)
                .putExtra("userInfo", EltetecOfferwall.getInstance().getUserInfo());
        offerwall = Robolectric.buildActivity(EltetecOfferwallActivity.class, intent).setup().get();
        tap(offerwall.findViewById(id("text_eltetec_tab2")));
    }

    private void charge(String amount) {
        ((EditText) offerwall.findViewById(id("edit_eltetec_charge"))).setText(amount);
        tap(offerwall.findViewById(id("text_eltetec_charge_confirm")));
        Dialog popup = ShadowDialog.getLatestDialog();
        tap(popup.findViewById(id("text_eltetec_charge_confirm")));
    }

    @Test
    public void chargeRefusesAmountsUnder1000OrNotAMultipleOf100() {
        openCharge();
        TextView total = offerwall.findViewById(id("text_eltetec_charge_total_point"));
        await(() -> total.getText().toString().contains("5,000"));
        charge("900");
        assertEquals(string("eltetec_offerwall_tmonet_charge_minimum_error"), ShadowToast.getTextOfLatestToast());
        charge("1050");
        assertEquals(string("eltetec_offerwall_tmonet_charge_invalide_unit"), ShadowToast.getTextOfLatestToast());
        assertEquals(5000, server.points(USER));

        charge("1000");
        await(() -> server.points(USER) == 4000);
    }

    @Test
    public void chargeBeforeTheBalanceHasLoadedIsRefusedAsOverTheBalance() {
        server.stop();
        openCharge();
        charge("1000");
        assertTrue(ShadowToast.showedToast(string("eltetec_offerwall_tmonet_charge_point_over")));
    }
}
