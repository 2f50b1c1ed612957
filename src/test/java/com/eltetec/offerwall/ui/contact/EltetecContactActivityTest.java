package com.eltetec.offerwall.ui.contact;

import static com.eltetec.offerwall.OfferwallTestSupport.USER;
import static com.eltetec.offerwall.OfferwallTestSupport.await;
import static com.eltetec.offerwall.OfferwallTestSupport.id;
import static com.eltetec.offerwall.OfferwallTestSupport.string;
import static com.eltetec.offerwall.OfferwallTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class EltetecContactActivityTest {
    private OfferwallServer server;
    private Activity contact;

    @Before
    public void setUp() throws Exception {
        server = OfferwallTestSupport.startServer();
        EltetecOfferwall.getInstance().init(OfferwallTestSupport.context(), OfferwallTestSupport.PUB_KEY, USER);
        // as the offer list's contact button opens it
        Intent intent = new Intent(OfferwallTestSupport.context(), EltetecContactActivity.class)
                .putExtra("userInfo", EltetecOfferwall.getInstance().getUserInfo());
        contact = Robolectric.buildActivity(EltetecContactActivity.class, intent).setup().get();
        await(() -> true);
        ((TextView) contact.findViewById(id("text_eltetec_offerwall_question_type"))).setText(string("eltetec_offerwall_question_type3"));
        fill("edit_eltetec_offerwall_question_name", "Kim");
        fill("edit_eltetec_offerwall_question_phone", "01012345678");
        fill("edit_eltetec_offerwall_question", "My points did not arrive.");
        tap(contact.findViewById(id("layout_eltetec_offerwall_question_term")));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void fill(String field, String text) {
        ((EditText) contact.findViewById(id(field))).setText(text);
    }

    @Test
    public void inquiryWithAnEmptyFieldIsRefusedAndAFullOneIsListed() {
        tap(contact.findViewById(id("text_eltetec_offerwall_question_confirm")));
        assertEquals(string("eltetec_please_insert_email"), ShadowToast.getTextOfLatestToast());
        assertFalse(contact.isFinishing());
        assertTrue(server.inquiries().isEmpty());

        fill("edit_eltetec_offerwall_question_email", "kim@example.com");
        tap(contact.findViewById(id("text_eltetec_offerwall_question_confirm")));
        await(() -> server.inquiries().size() == 1);
        Map<String, String> inquiry = server.inquiries().get(0);
        assertEquals(string("eltetec_offerwall_question_type3"), inquiry.get("cate"));
        assertEquals("Kim", inquiry.get("usr_nm"));
        assertEquals("kim@example.com", inquiry.get("cs_email"));
        assertEquals("My points did not arrive.", inquiry.get("context"));
        await(contact::isFinishing);
    }

    @Test
    public void aQuestionThatCouldNotBeSentStaysOnTheForm() {
        fill("edit_eltetec_offerwall_question_email", "kim@example.com");
        server.stop();
        tap(contact.findViewById(id("text_eltetec_offerwall_question_confirm")));
        await(() -> string("eltetec_error_network").equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(contact.isFinishing());
        assertEquals("My points did not arrive.", ((EditText) contact.findViewById(id("edit_eltetec_offerwall_question"))).getText().toString());
    }
}
