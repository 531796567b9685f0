// Stand-in for an internal of the Pangle ad SDK (not served here), so that
// com/bytedance/sdk/openadsdk/l/c.java builds and runs unchanged: the image request builder.
// a(int)/b(int) set the placeholder and error drawables, d(int)/c(int) the largest width and
// height to decode at, a(u) what to hand back (a Bitmap). The terminal a(Listener) loads the image
// (http(s) through the SDK client's timeouts, retry flag and pool; file, content or plain paths
// through the content resolver) with BitmapFactory, scaled down to fit, off the main thread, and
// hands the listener the result on the main thread.
package com.bytedance.sdk.openadsdk.g;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.component.d.u;
import com.bytedance.sdk.component.f.a;
import com.bytedance.sdk.openadsdk.core.model.m;
import com.bytedance.sdk.openadsdk.core.n;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class d {

    /** Told when the load starts (with the placeholder) and when it ends (with the result). */
    public interface Listener {
        void onStart(int placeholderResId);

        void onResult(Result result);
    }

    public static class Result {
        public final String url;
        public final Bitmap bitmap;
        public final int errorResId;
        public final Throwable error;

        Result(String url, Bitmap bitmap, int errorResId, Throwable error) {
            this.url = url;
            this.bitmap = bitmap;
            this.errorResId = errorResId;
            this.error = error;
        }

        public boolean isSuccess() {
            return bitmap != null;
        }
    }

    private final String url;
    private int placeholderResId;
    private int errorResId;
    private int maxWidth;
    private int maxHeight;
    private u resultType = u.BITMAP;

    private d(String url) {
        this.url = url;
    }

    public static d a(String url) {
        return new d(url);
    }

    public static d a(m imageInfo) {
        return new d(imageInfo.a());
    }

    public d a(int placeholderResId) {
        this.placeholderResId = placeholderResId;
        return this;
    }

    public d b(int errorResId) {
        this.errorResId = errorResId;
        return this;
    }

    public d c(int maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    public d d(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public d a(u resultType) {
        this.resultType = resultType;
        return this;
    }

    public void a(final Listener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> listener.onStart(placeholderResId));
        final a client = com.bytedance.sdk.openadsdk.l.c.a().b();
        client.e().a().execute(() -> {
            Bitmap bitmap = null;
            Throwable error = null;
            try {
                bitmap = decode(read(client));
                if (bitmap == null) {
                    error = new IOException("not an image: " + url);
                }
            } catch (IOException | RuntimeException e) {
                error = e;
            }
            final Result result = new Result(url, bitmap, errorResId, error);
            main.post(() -> listener.onResult(result));
        });
    }

    private byte[] read(a client) throws IOException {
        if (url == null || url.isEmpty()) {
            throw new IOException("no image url");
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            try {
                return download(client);
            } catch (IOException e) {
                if (!client.retryOnFailure) throw e;
                return download(client);
            }
        }
        Context context = n.a();
        try (InputStream in = scheme == null
                ? new FileInputStream(new File(url))
                : context.getContentResolver().openInputStream(uri)) {
            if (in == null) throw new IOException("cannot open " + url);
            return readAll(in);
        }
    }

    private byte[] download(a client) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout((int) client.connectTimeoutMs);
        connection.setReadTimeout((int) client.readTimeoutMs);
        try {
            int code = connection.getResponseCode();
            if (code / 100 != 2) throw new IOException("HTTP " + code + " for " + url);
            try (InputStream in = connection.getInputStream()) {
                return readAll(in);
            }
        } finally {
            connection.disconnect();
        }
    }

    private Bitmap decode(byte[] data) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int sample = 1;
        while ((maxWidth > 0 && options.outWidth / (sample * 2) >= maxWidth)
                || (maxHeight > 0 && options.outHeight / (sample * 2) >= maxHeight)) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
