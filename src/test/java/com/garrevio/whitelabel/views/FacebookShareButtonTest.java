package com.garrevio.whitelabel.views;

import static com.garrevio.whitelabel.GenericSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.FacebookActivity;
import com.facebook.internal.NativeProtocol;
import com.garrevio.whitelabel.GenericSteps;
import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.activities.MainActivity;
import com.youmesushi.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Sharing the business on Facebook from the About page (the share button shows there in the
 * generic UI; the customer UI's About hides it), the share Facebook reports done told to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookShareButtonTest {

    @Rule
    public final TestSupport.Host host = new TestSupport.Host();

    @Test
    public void reportsASharePostedOnFacebook() throws Exception {
        MainActivity main = GenericSteps.openMain("M1 1AA");
        GenericSteps.tap(main, "About");
        main.findViewById(R.id.facebookShareButton).performClick();

        // Facebook's share dialog opens, the user posts, and it answers with the post's id
        Intent dialog = shadowOf(main).getNextStartedActivity();
        assertEquals(FacebookActivity.class.getName(), dialog.getComponent().getClassName());
        Bundle posted = new Bundle();
        posted.putString("post_id", "1234_5678");
        shadowOf(main).receiveResult(dialog, Activity.RESULT_OK, NativeProtocol.createProtocolResultIntent(dialog, posted, null));

        waitUntil(() -> host.backend.facebookShares() == 1);
    }
}
