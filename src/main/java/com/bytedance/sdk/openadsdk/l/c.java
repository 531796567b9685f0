/*
 * Singleton image helper that holds the application Context, a client object from component.f.a
 * built with three 10000 ms settings, and a lazily created l.a.c object. Each of the three load
 * methods passes an image source into the chain started at g.d.a, asks for a u.BITMAP result and
 * hands the target ImageView, with the ad object, to g.c.a. The variant that takes only a place id
 * also makes the view open the ad's f() value as a VIEW link.
 */
package com.bytedance.sdk.openadsdk.l;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.sdk.component.b.a.d;
import com.bytedance.sdk.component.d.u;
import com.bytedance.sdk.openadsdk.core.model.m;
import com.bytedance.sdk.openadsdk.core.model.p;
import com.bytedance.sdk.openadsdk.core.n;
import com.bytedance.sdk.openadsdk.utils.ab;

import java.util.concurrent.TimeUnit;

/**
 * 图片加载
 */
public class c {

    /**
     * Volatile, and assigned under the class lock in a(), so other threads see the finished
     * instance.
     */
    private static volatile c a;
    private final com.bytedance.sdk.component.f.a c;
    private Context b;
    private com.bytedance.sdk.openadsdk.l.a.c d;

    private c(Context context) {
        // Falls back to n.a() when no Context is given; otherwise it keeps only the application
        // Context.
        this.b = context == null ? n.a() : context.getApplicationContext();
        this.c = new com.bytedance.sdk.component.f.a.a_3().a(10000L, TimeUnit.MILLISECONDS)
                .b(10000L, TimeUnit.MILLISECONDS).c(10000L, TimeUnit.MILLISECONDS)
                .a(true).a();
        d poolManager = c.e().a();
        if (poolManager != null) {
            poolManager.a(32);
        }
    }

    /**
     * Double-checked locking: the outer check skips the lock after the first call, and the inner
     * check stops two threads from both building an instance.
     */
    public static c a() {
        if (a == null) {
            synchronized (c.class) {
                if (a == null) {
                    a = new c(n.a());
                }
            }
        }
        return a;
    }

    public com.bytedance.sdk.component.f.a b() {
        return c;
    }

    public com.bytedance.sdk.openadsdk.l.a.c c() {
        // d is created on the first call and reused after that.
        d();
        return d;
    }

    public void a(String url, int placeId, int errorId, ImageView imageView, final p ad) {

        com.bytedance.sdk.openadsdk.g.d.a(url).a(placeId).b(errorId)
                .d(ab.d(n.a()))
                .c(ab.c(n.a()))
                .a(u.BITMAP)
                .a(com.bytedance.sdk.openadsdk.g.c.a(ad, url, imageView));
    }


    public void a(int placeId, ImageView imageView, final p ad) {

        // ad.e() supplies the URL, and placeId fills both the placeholder and the error slot, so
        // ad must be non-null here.
        com.bytedance.sdk.openadsdk.g.d.a(ad.e()).a(placeId).b(placeId)
                .d(ab.d(n.a()))
                .c(ab.c(n.a()))
                .a(u.BITMAP)
                .a(com.bytedance.sdk.openadsdk.g.c.a(ad, ad.e(), imageView));

        if (imageView != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Acts only once the view shows a drawable, so taps made before the image
                    // arrives do nothing; any exception from launching the intent is swallowed.
                    if (imageView.getDrawable() != null) {
                        Intent intent = new Intent();
                        String deepLink = ad.f();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(deepLink));
                        try {
                            com.bytedance.sdk.component.utils.b.a(n.a(), intent, null);
                        } catch (Exception e) {
                        }
                    }
                }
            });
        }

    }

    public void a(m imageInfo, ImageView imageView, final p ad) {
        // Nothing is loaded when the info is null, when its a() string is empty, or when there is
        // no view.
        if (imageInfo == null || TextUtils.isEmpty(imageInfo.a()) || imageView == null) {
            return;
        }

        com.bytedance.sdk.openadsdk.g.d.a(imageInfo).a(u.BITMAP)
                .a(com.bytedance.sdk.openadsdk.g.c.a(ad, imageInfo.a(), imageView));
    }


    private void d() {
        if (d == null) {
            d = new com.bytedance.sdk.openadsdk.l.a.c();
        }
    }
}
