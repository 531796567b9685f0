// Stand-in for an internal of the Pangle ad SDK (not served here), so that
// com/bytedance/sdk/openadsdk/l/c.java builds and runs unchanged: the thread pool that runs the
// SDK client's requests. a(n) sets how many requests may run at once.
package com.bytedance.sdk.component.b.a;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class d {
    private final ThreadPoolExecutor pool = new ThreadPoolExecutor(4, 4, 30L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(), request -> {
                Thread thread = new Thread(request, "ad-sdk-request");
                thread.setDaemon(true);
                return thread;
            });

    public d() {
        pool.allowCoreThreadTimeOut(true);
    }

    public synchronized void a(int maxRequests) {
        if (maxRequests > pool.getMaximumPoolSize()) {
            pool.setMaximumPoolSize(maxRequests);
            pool.setCorePoolSize(maxRequests);
        } else {
            pool.setCorePoolSize(maxRequests);
            pool.setMaximumPoolSize(maxRequests);
        }
    }

    public void execute(Runnable request) {
        pool.execute(request);
    }
}
