package com.garrevio.whitelabel.youmesushistyling;

import static com.garrevio.whitelabel.GenericSteps.waitUntil;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrevio.whitelabel.GenericSteps;
import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.ApiCall;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketSetAddress;
import com.garrevio.whitelabel.logic.usecases.driver.UCUpdateDriverLocation;
import com.garrevio.whitelabel.logic.usecases.driver.UCUpdateDriverOrder;
import com.garrevio.whitelabel.logic.usecases.orders.UCCreateSourceOrder;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogin;
import com.garrevio.whitelabel.youmesushistyling.activities.mainactivity.YMSMainActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.startactivity.YMSStartActivity;
import com.garrevio.whitelabel.youmesushistyling.cache.SelectedIndexSubject;
import com.garrevio.whitelabel.youmesushistyling.fragments.myorders.MyOrdersFragment;
import com.garrevio.whitelabel.youmesushistyling.location.LocationData;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.youmesushi.app.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Provider;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Steps the order tests share: the main screen, logging in on My Orders, placing an order, the driver's phone. */
public final class OrderSteps {

    private OrderSteps() {
    }

    /** From a cold start through a postcode search to the main screen; the start screen ends, as the main one clears the task. */
    public static ActivityController<YMSMainActivity> openMain(String postcode) throws InterruptedException {
        ActivityController<YMSStartActivity> door = Robolectric.buildActivity(YMSStartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), YMSStartActivity.class)).setup();
        YMSStartActivity start = door.get();
        waitUntil(() -> start.findViewById(R.id.mainContent).getVisibility() == View.VISIBLE);
        ((TextView) start.findViewById(R.id.etPostcode)).setText(postcode);
        start.findViewById(R.id.cbSearch).performClick();
        Intent next = CustomerSteps.nextStarted(start);
        door.pause().stop().destroy();
        ActivityController<YMSMainActivity> main = Robolectric.buildActivity(YMSMainActivity.class, next).setup();
        TestSupport.idleFor(300);
        return main;
    }

    /** Shows the My Orders tab, logs in there as the stand-in's customer and waits for the order list. */
    public static MyOrdersFragment logInAtMyOrders(YMSMainActivity main) throws InterruptedException {
        GenericSteps.tap(main, "My Orders");
        View form = main.pagerAdapter.getFragment(2).getView();
        ((TextView) form.findViewById(R.id.et_email)).setText("alex@example.com");
        ((TextView) form.findViewById(R.id.et_password)).setText("sushi123");
        form.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> main.pagerAdapter.getFragment(2) instanceof MyOrdersFragment && orderRows(main) > 0);
        return (MyOrdersFragment) main.pagerAdapter.getFragment(2);
    }

    /** The rows the My Orders list shows. */
    public static int orderRows(YMSMainActivity main) {
        View tab = main.pagerAdapter.getFragment(2).getView();
        RecyclerView list = tab == null ? null : tab.findViewById(R.id.rvOrders);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Taps "View order" on the list's row at this position (newest first). */
    public static void viewOrder(YMSMainActivity main, int position) throws InterruptedException {
        RecyclerView list = main.pagerAdapter.getFragment(2).getView().findViewById(R.id.rvOrders);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.btn_view_order).performClick();
        TestSupport.idleFor(300);
    }

    /** Whether the dialog on top shows a text starting so. */
    public static boolean dialogShows(String text) {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    private static boolean withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (withText(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * The basket, sent to the customer's home address and ordered as soon as possible for cash, through the use
     * cases the basket's checkout calls: the number of the order placed, 0 for none.
     */
    public static int placeOrderForCash() throws InterruptedException {
        UCBasketSetAddress.Request address = new UCBasketSetAddress.Request();
        address.deliveryAddressLine1 = "12 Portland Street";
        address.deliveryTown = "Manchester";
        address.deliveryPostcode = "M1 3BE";
        if (!await(OrderSteps.<UCBasketSetAddress>injected("basketSetAddressProvider").execute(address))) return 0;
        UCCreateSourceOrder.Request order = new UCCreateSourceOrder.Request();
        order.paymentGateway = "cash";
        order.asap = true;
        if (!await(OrderSteps.<UCCreateSourceOrder>injected("createSourceOrderProvider").execute(order))) return 0;
        // the number last selected, which the basket screen, if shown, reads and clears
        AtomicReference<Integer> placed = new AtomicReference<>();
        OrderSteps.<SelectedIndexSubject>injected("checkoutManagerProvider").take(1).subscribe(placed::set);
        return placed.get();
    }

    @SuppressWarnings("unchecked")
    private static <T> T injected(String provider) {
        try {
            Field field = AppComponentHolder.getInstance().getClass().getDeclaredField(provider);
            field.setAccessible(true);
            return ((Provider<T>) field.get(AppComponentHolder.getInstance())).get();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean await(ApiCall<Boolean> call) throws InterruptedException {
        AtomicReference<Boolean> result = new AtomicReference<>();
        call.subscribe(result::set, false, () -> result.set(false));
        waitUntil(() -> result.get() != null);
        return result.get();
    }

    /** The stand-in's driver on the driver's own phone: the driver app's requests, posted to the backend. */
    public static final class DriverPhone {

        private final OkHttpClient http = new OkHttpClient();
        private final Gson gson = new Gson();
        private String sessionToken;

        /** Logs the driver in, as the driver app's login does. */
        public DriverPhone() throws IOException {
            UCUserLogin.Request login = new UCUserLogin.Request();
            login.nonce = post("getNonce.json", new JsonObject()).getAsJsonObject("result").get("nonce").getAsString();
            login.businessId = 1;
            login.username = "driver@example.com";
            login.password = "drive123";
            assertTrue(post("login.json", login).getAsJsonObject("result").get("status").getAsBoolean());
        }

        /** Moves the driver's job for the order on: "accepted", then "enroute". */
        public void update(int businessOrderId, String status) throws IOException {
            UCUpdateDriverOrder.Request request = new UCUpdateDriverOrder.Request();
            request.sessionToken = sessionToken;
            for (JsonElement job : post("getDriverOrders.json", request).getAsJsonArray("newOrUpdated")) {
                if (job.getAsJsonObject().get("businessOrderId").getAsInt() == businessOrderId) {
                    request.orderId = job.getAsJsonObject().get("id").getAsInt();
                }
            }
            request.status = status;
            assertTrue(post("updateDriverOrder.json", request).get("status").getAsBoolean());
        }

        /** Sends the driver's position, as the location service's 12-second push does. */
        public void at(float latitude, float longitude) throws IOException {
            UCUpdateDriverLocation.Request request = new UCUpdateDriverLocation.Request();
            request.sessionToken = sessionToken;
            request.locations = Collections.singletonList(new LocationData(latitude, longitude, "2026-01-01T12:00:00+0000"));
            assertTrue(post("updateDriverLocation.json", request).get("status").getAsBoolean());
        }

        private JsonObject post(String endpoint, Object request) throws IOException {
            RequestBody body = RequestBody.create(MediaType.get("application/json"), gson.toJson(request));
            try (Response response = http.newCall(new okhttp3.Request.Builder()
                    .url("http://127.0.0.1:" + TestSupport.backendPort() + "/" + endpoint).post(body).build()).execute()) {
                JsonObject reply = gson.fromJson(response.body().string(), JsonObject.class);
                if (reply.has("sessionToken")) sessionToken = reply.get("sessionToken").getAsString();
                return reply;
            }
        }
    }
}
