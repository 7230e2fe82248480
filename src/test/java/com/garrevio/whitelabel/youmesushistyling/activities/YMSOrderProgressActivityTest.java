/*
 * Drives a customer from the menu through checkout to the order progress screen, then checks which
 * progress screens show as the backend's order status changes. setUp hooks each
 * YMSOrderProgressActivity so that every fragment it resumes is recorded in shown, with repeats
 * collapsed. In the first test the driver's side reports a problem, and in the second the store
 * declines a cash order; both then read the problem screen's text. The third test presses back
 * before the status reply is handled.
 */
package com.garrevio.whitelabel.youmesushistyling.activities;

import static com.garrevio.whitelabel.GenericSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.youmesushistyling.BasketSteps;
import com.garrevio.whitelabel.youmesushistyling.CustomerSteps;
import com.garrevio.whitelabel.youmesushistyling.fragments.orderprogress.YMSOrderProblemFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.youmesushi.app.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Order progress: the checkout status as the backend moves it on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class YMSOrderProgressActivityTest {

    /**
     * The application under test: the lifecycle callbacks go on it, post reads url_server from it,
     * and installDialer uses its package manager.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final TestSupport.Host host = new TestSupport.Host();
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own BasketSteps
     * and its own shown list.
     */
    private final BasketSteps steps = new BasketSteps();
    /** The progress screens shown, in turn. */
    private final List<String> shown = new ArrayList<>();

    @Before
    public void setUp() {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) {
                // Other activities are skipped; the false passed below limits recording to
                // fragments of the progress activity's own fragment manager, not their child
                // fragments.
                if (!(activity instanceof YMSOrderProgressActivity)) return;
                ((YMSOrderProgressActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                        new FragmentManager.FragmentLifecycleCallbacks() {
                            @Override public void onFragmentResumed(FragmentManager fm, Fragment f) {
                                String name = f.getClass().getSimpleName();
                                // A name is added only when it differs from the last one, so
                                // resumes A, A, B, A give [A, B, A], and returning to the same
                                // screen adds nothing.
                                if (shown.isEmpty() || !shown.get(shown.size() - 1).equals(name)) shown.add(name);
                            }
                        }, false);
            }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    /**
     * The new order waits for approval, then shows its progress; when the driver reports a
     * delivery issue, the problem screen calls the store.
     */
    @Test
    public void progressFollowsTheBackendAndAProblemOffersACallToTheStore() throws Exception {
        steps.menu("alex@example.com", "sushi123", "M1 1AA");
        steps.basket("California Roll", "California Roll", "California Roll");
        steps.choose("12 Portland Street", "Visa ending");
        YMSOrderProgressActivity progress = steps.placeOrder();
        // The approval screen must be the first fragment recorded, ahead of the progress fragment.
        waitUntil(() -> shown.contains("YMSOrderProgressFragment"));
        assertEquals("YMSOrderAwaitsApprovalFragment", shown.get(0));

        // The businessOrderId from the progress screen's session picks out this order among the
        // driver's jobs.
        driverCannotDeliver(progress.orderStatus.getSession().businessOrderId);
        steps.leaveAndReturn(); // back in the app, the status is fetched again
        waitUntil(() -> progress.pagerAdapter.getPrimaryFragment() instanceof YMSOrderProblemFragment);
        assertEquals("There is a problem with the delivery of your order.",
                ((TextView) progress.findViewById(R.id.tvOrderProblemDescription)).getText().toString());

        installDialer();
        steps.click(R.id.llCallBranch);
        // The intent that the tap on llCallBranch started; its number must match the one
        // installDialer registered.
        Intent dial = shadowOf(progress).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01610000001", dial.getDataString());
    }

    /** A cash order over the store's cash limit is declined; the problem screen gives the store's reason. */
    @Test
    public void aDeclinedOrderShowsTheStoresReason() throws Exception {
        steps.menu("alex@example.com", "sushi123", "M1 1AA");
        // Twelve rolls at £5.50 make £66.00, which is over the £60.00 cash limit named in the
        // expected reason.
        String[] rolls = new String[12]; // £66.00
        Arrays.fill(rolls, "California Roll");
        steps.basket(rolls);
        // Cash is chosen so the cash limit applies; no driver step or leaveAndReturn comes before
        // the declined reason is read.
        steps.choose("12 Portland Street", "Pay with cash");
        YMSOrderProgressActivity progress = steps.placeOrder();
        waitUntil(() -> progress.pagerAdapter.getPrimaryFragment() instanceof YMSOrderProblemFragment);
        assertEquals("The store declined your order: Cash orders over £60.00 must be paid by card.",
                ((TextView) progress.findViewById(R.id.tvOrderProblemDescription)).getText().toString());
    }

    /** Back pressed while the new order's status is still loading closes the progress screen. */
    @Test
    public void backWhileTheStatusLoadsClosesTheScreen() throws Exception {
        steps.menu("alex@example.com", "sushi123", "M1 1AA");
        steps.basket("California Roll", "California Roll", "California Roll");
        steps.choose("12 Portland Street", "Visa ending");
        steps.click(R.id.btnCheckout);
        // Checkout is tapped and the next intent is taken by hand instead of through placeOrder,
        // so the progress activity can be built step by step.
        Intent started = CustomerSteps.nextStarted(steps.top());
        // resumed, its status asked for; nothing idled yet, so the reply is not handled
        YMSOrderProgressActivity progress = Robolectric.buildActivity(YMSOrderProgressActivity.class, started)
                .create().start().postCreate(null).resume().get();
        // Back is pressed while the status reply is still unhandled.
        progress.onBackPressed();
        TestSupport.idleFor(300);
        assertTrue(progress.isFinishing());
    }

    /** The driver's phone: logs in, accepts the order's job and reports it cannot be delivered. */
    private void driverCannotDeliver(int businessOrderId) throws IOException {
        // The nonce is fetched first; the login body carries it along with the driver's
        // credentials.
        String nonce = post("getNonce.json", new JsonObject()).getAsJsonObject("result").get("nonce").getAsString();
        JsonObject login = new JsonObject();
        login.addProperty("username", "driver@example.com");
        login.addProperty("password", "drive123");
        login.addProperty("nonce", nonce);
        JsonObject session = new JsonObject();
        // The token from the login reply goes into session, the base of every later request body.
        session.addProperty("sessionToken", post("login.json", login).get("sessionToken").getAsString());
        for (JsonElement job : post("getDriverOrders.json", session).getAsJsonArray("newOrUpdated")) {
            // Jobs for other orders are skipped; if none matches, nothing is posted.
            if (job.getAsJsonObject().get("businessOrderId").getAsInt() != businessOrderId) continue;
            // A deep copy keeps orderId, status and notes off session, which any later matching
            // job copies again.
            JsonObject update = session.deepCopy();
            update.addProperty("orderId", job.getAsJsonObject().get("id").getAsInt());
            update.addProperty("status", "accepted");
            post("updateDriverOrder.json", update);
            // The same body is reused, so the second post carries the first post's orderId and
            // token, with status changed and notes added.
            update.addProperty("status", "unableToDeliver");
            update.addProperty("notes", "No answer at the door");
            post("updateDriverOrder.json", update);
        }
    }

    private JsonObject post(String endpoint, JsonObject body) throws IOException {
        // The endpoint is appended directly to url_server with no separator added.
        Request request = new Request.Builder().url(app.getString(R.string.url_server) + endpoint)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        // A new client is made for each call, the response is closed by try-with-resources, and
        // the HTTP status is not checked.
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            // getAsJsonObject throws IllegalStateException if the reply body is not a JSON object.
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    /** The phone's dialer, which Robolectric's package manager lacks. */
    private void installDialer() {
        // A ResolveInfo naming a dialer package and activity, registered for a dial intent to the
        // exact number the test asserts.
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "com.android.dialer";
        dialer.activityInfo.name = "com.android.dialer.DialtactsActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:01610000001")), dialer);
    }
}
