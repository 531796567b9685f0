// Stand-in for an internal of the Pangle ad SDK (not served here), so that
// com/bytedance/sdk/openadsdk/l/c.java builds and runs unchanged: the SDK's network client. It
// holds the connect, read and write timeouts and the retry flag its builder a_3 sets, and hands
// out its dispatcher (e()), whose pool (a()) runs the requests made through it.
package com.bytedance.sdk.component.f;

import com.bytedance.sdk.component.b.a.d;

import java.util.concurrent.TimeUnit;

public class a {
    public final long connectTimeoutMs;
    public final long readTimeoutMs;
    public final long writeTimeoutMs;
    public final boolean retryOnFailure;
    private final Dispatcher dispatcher = new Dispatcher();

    private a(a_3 builder) {
        connectTimeoutMs = builder.connectTimeoutMs;
        readTimeoutMs = builder.readTimeoutMs;
        writeTimeoutMs = builder.writeTimeoutMs;
        retryOnFailure = builder.retryOnFailure;
    }

    public Dispatcher e() {
        return dispatcher;
    }

    public static class Dispatcher {
        private final d pool = new d();

        public d a() {
            return pool;
        }
    }

    public static class a_3 {
        private long connectTimeoutMs = 10_000L;
        private long readTimeoutMs = 10_000L;
        private long writeTimeoutMs = 10_000L;
        private boolean retryOnFailure;

        public a_3 a(long timeout, TimeUnit unit) {
            connectTimeoutMs = unit.toMillis(timeout);
            return this;
        }

        public a_3 b(long timeout, TimeUnit unit) {
            readTimeoutMs = unit.toMillis(timeout);
            return this;
        }

        public a_3 c(long timeout, TimeUnit unit) {
            writeTimeoutMs = unit.toMillis(timeout);
            return this;
        }

        public a_3 a(boolean retryOnFailure) {
            this.retryOnFailure = retryOnFailure;
            return this;
        }

        public a a() {
            return new a(this);
        }
    }
}
