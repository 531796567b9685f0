// Stand-in for an internal of the Pangle ad SDK (not served here), so that
// com/bytedance/sdk/openadsdk/l/c.java builds and runs unchanged: the listener that puts an ad
// image into its ImageView: the placeholder when the load starts, then the bitmap, or the error
// drawable when it fails. A result is dropped if the view was meanwhile given another URL.
package com.bytedance.sdk.openadsdk.g;

import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.core.model.p;

public class c implements d.Listener {
    private final String url;
    private final ImageView imageView;

    private c(String url, ImageView imageView) {
        this.url = url;
        this.imageView = imageView;
    }

    public static c a(p ad, String url, ImageView imageView) {
        if (imageView != null) {
            imageView.setTag(url);
        }
        return new c(url, imageView);
    }

    @Override
    public void onStart(int placeholderResId) {
        if (isCurrent() && placeholderResId != 0) {
            imageView.setImageResource(placeholderResId);
        }
    }

    @Override
    public void onResult(d.Result result) {
        if (!isCurrent()) return;
        if (result.isSuccess()) {
            imageView.setImageBitmap(result.bitmap);
        } else if (result.errorResId != 0) {
            imageView.setImageResource(result.errorResId);
        }
    }

    private boolean isCurrent() {
        return imageView != null && url != null && url.equals(imageView.getTag());
    }
}
