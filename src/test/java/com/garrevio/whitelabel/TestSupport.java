package com.garrevio.whitelabel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.LifecycleRegistry;
import android.arch.lifecycle.ProcessLifecycleOwner;
import android.app.Service;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.youmesushi.app.R;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import backend.BackendServer;

/** What the tests and the start runner share: the phone's part that Robolectric skips, the backend's port, waiting. */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Does the host's part that Robolectric 4.18 skips, before any screen starts: statics of
     * libraries are made to look like a fresh process (Robolectric keeps one class loader for all
     * tests), then the manifest's content providers are created, as Android does at process start,
     * its services are made bindable (Robolectric hands a bound client no binder otherwise), and its
     * install-time permissions (all but location's) are granted, as at install.
     */
    public static void startHost() {
        resetProcessWideFlags();
        Application app = RuntimeEnvironment.getApplication();
        try {
            PackageInfo info = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_SERVICES
                            | PackageManager.GET_PERMISSIONS);
            for (String permission : info.requestedPermissions) { // granted at install; location is asked at run time
                if (!permission.contains("LOCATION")) shadowOf(app).grantPermissions(permission);
            }
            for (ProviderInfo provider : info.providers == null ? new ProviderInfo[0] : info.providers) {
                ContentProvider instance = (ContentProvider) Class.forName(provider.name).newInstance();
                instance.attachInfo(app, provider);
                ShadowContentResolver.registerProviderInternal(provider.authority, instance);
            }
            for (ServiceInfo service : info.services == null ? new ServiceInfo[0] : info.services) {
                Intent intent = new Intent().setClassName(app, service.name);
                IBinder binder = Robolectric.buildService(Class.forName(service.name).asSubclass(Service.class), intent)
                        .create().get().onBind(intent);
                if (binder != null) {
                    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("could not create the manifest's providers and services", e);
        }
    }

    /**
     * LifecycleDispatcher hooks its callbacks once per process, ProcessLifecycleOwner keeps its
     * counters, ButterKnife's DebouncingOnClickListener keeps clicks disabled until a posted
     * runnable runs, and the start screens keep their start-up steps done in static flags.
     */
    private static void resetProcessWideFlags() {
        try {
            Class<?> dispatcher = Class.forName("android.arch.lifecycle.LifecycleDispatcher");
            ((AtomicBoolean) field(dispatcher, "sInitialized").get(null)).set(false);
            field(Class.forName("butterknife.internal.DebouncingOnClickListener"), "enabled").setBoolean(null, true);
            for (String screen : new String[]{"youmesushistyling.activities.startactivity.YMSStartActivity",
                    "youmesushistyling.activities.startactivity.YMSPureDriverStartActivity", "activities.StartActivity"}) {
                for (Field flag : Class.forName("com.garrevio.whitelabel." + screen).getDeclaredFields()) {
                    if (flag.getModifiers() == (Modifier.PRIVATE | Modifier.STATIC) && flag.getType() == boolean.class) {
                        flag.setAccessible(true);
                        flag.setBoolean(null, false);
                    }
                }
            }

            ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
            field(ProcessLifecycleOwner.class, "mStartedCounter").setInt(owner, 0);
            field(ProcessLifecycleOwner.class, "mResumedCounter").setInt(owner, 0);
            field(ProcessLifecycleOwner.class, "mPauseSent").setBoolean(owner, true);
            field(ProcessLifecycleOwner.class, "mStopSent").setBoolean(owner, true);
            field(ProcessLifecycleOwner.class, "mRegistry").set(owner, new LifecycleRegistry(owner));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /** Each test's phone and server: the host prepared and the backend stand-in started before the test, stopped after it. */
    public static final class Host extends ExternalResource {

        public BackendServer backend;

        @Override
        protected void before() {
            startHost();
            backend = BackendServer.start(backendPort());
        }

        @Override
        protected void after() {
            backend.stop();
        }
    }

    /** The port of the app's own server setting, where the backend stand-in listens. */
    public static int backendPort() {
        return Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.url_server)).getPort();
    }

    /**
     * Runs the paused main looper for a while, the device clock moving with real time, so replies that
     * arrive on Rx io threads and delayed posts are both delivered.
     */
    public static void idleFor(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown view with this id that is drawn last (a screen stacked on top of another comes first). */
    public static View findTopmost(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = findTopmost(group.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return view.getId() == id ? view : null;
    }

    /** The user's answer to the permissions the activity last asked for, as the system dialog gives it. */
    public static void answerPermissions(Activity activity, boolean allow) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** The topmost (last drawn) shown view under root that shows this text, or null. */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof ViewGroup) {
            for (int i = ((ViewGroup) root).getChildCount() - 1; i >= 0; i--) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return root instanceof TextView && ((TextView) root).getText().toString().equals(text) ? root : null;
    }

    /** Like withText, scrolling the shown lists down a screen at a time until the text shows. */
    public static View scrolledTo(View root, String text) {
        View found;
        while ((found = withText(root, text)) == null && scrollLists(root)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return found;
    }

    private static boolean scrollLists(View view) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof RecyclerView && view.canScrollVertically(1)) {
            view.scrollBy(0, view.getHeight());
            return true;
        }
        boolean scrolled = false;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrolled |= scrollLists(((ViewGroup) view).getChildAt(i));
            }
        }
        return scrolled;
    }

    /** Clicks the view, or its nearest clickable parent (a list row around its text). */
    public static void tap(View view) {
        if (view == null) throw new IllegalArgumentException("no such view shown");
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }
}
