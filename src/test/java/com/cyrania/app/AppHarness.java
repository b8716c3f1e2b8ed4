package com.cyrania.app;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrania.app.util.RxBus;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import apistub.ApiStandIn;
import butterknife.internal.DebouncingOnClickListener;
import okhttp3.OkHttpClient;
import okio.Buffer;

import static org.robolectric.Shadows.shadowOf;

/** Test support: the API stand-in on a free port, and a main-looper loop that lets the app's requests finish. */
public final class AppHarness {
    private static ApiStandIn api;

    private AppHarness() {
    }

    /**
     * Starts the stand-in once per test JVM and points the app's HTTP client at it. Also clears what class statics
     * keep from an earlier test of the same JVM (Robolectric makes a new app per test, not new classes): the app's
     * bus with the screens it registered, and ButterKnife's click guard, which a discarded main-looper task of an
     * earlier test would have re-enabled.
     */
    public static synchronized ApiStandIn api() {
        if (api == null) {
            api = ApiStandIn.start(0);
        }
        System.setProperty("cyrania.api", api.baseUrl());
        try {
            Field bus = RxBus.class.getDeclaredField("sBus");
            bus.setAccessible(true);
            bus.set(null, null);
            Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return api;
    }

    /** Runs this while the stand-in can't be reached, and lets its requests fail. */
    public static void offline(Runnable run) {
        String baseUrl = System.getProperty("cyrania.api");
        System.setProperty("cyrania.api", "http://127.0.0.1:1");
        try {
            run.run();
            settle(1000);
        } finally {
            System.setProperty("cyrania.api", baseUrl);
        }
    }

    /**
     * Runs this and gives the address and body of each request the app sent meanwhile, as the app wrote them (before
     * the stand-in's address replaces the host).
     */
    public static List<String> requests(Runnable run) {
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        final List<String> sent = Collections.synchronizedList(new ArrayList<String>());
        OkHttpClient.Builder recording = client.newBuilder();
        recording.interceptors().add(0, chain -> {
            Buffer body = new Buffer();
            if (chain.request().body() != null) {
                chain.request().body().writeTo(body);
            }
            sent.add(chain.request().url() + " " + body.readUtf8());
            return chain.proceed(chain.request());
        });
        OkHttpUtils.initClient(recording.build());
        try {
            run.run();
        } finally {
            OkHttpUtils.initClient(client);
        }
        return new ArrayList<>(sent);
    }

    /** Runs the main looper, moving its clock on, until the condition holds or the time is up. */
    public static boolean runUntil(Callable<Boolean> condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                if (Boolean.TRUE.equals(condition.call())) {
                    return true;
                }
                Thread.sleep(10);
            }
            return Boolean.TRUE.equals(condition.call());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs the main looper for the given time, so that replies in flight arrive. */
    public static void settle(long ms) {
        runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return false;
            }
        }, ms);
    }

    /**
     * Taps a banner of the home feed shown by the main screen, at its position in the stand-in's feed
     * (catalogue.json, homeModules "focus": 0 hotel, 1 package, 2 course, 3 video, 4 activity, 5 wine shop,
     * 6 product, 7 article, 8 teacher, 9 member, 10 universal card), once the feed's banners show.
     */
    public static void tapBanner(final Activity main, int position) {
        if (!runUntil(() -> main.findViewById(R.id.home_banner) != null && banners(main).getAdapter() != null
                && banners(main).getAdapter().getCount() == 11, 8000)) {
            throw new AssertionError("the home feed's banners don't show");
        }
        ViewPager pages = banners(main);
        pages.setCurrentItem(position, false);
        ((View) pages.getAdapter().instantiateItem(pages, position)).performClick();
    }

    private static ViewPager banners(Activity main) {
        return (ViewPager) ((ViewGroup) main.findViewById(R.id.home_banner)).getChildAt(0);
    }

    /** The texts of the TextViews that are shown under the root, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
