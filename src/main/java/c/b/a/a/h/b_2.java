package c.b.a.a.h;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Each link holds the shared interceptor list and the index b of the interceptor it runs next.
 */
public final class b_2 implements io.github.inflationx.viewpump.Interceptor.Chain {
    private final List<io.github.inflationx.viewpump.Interceptor> a;
    private final int b;
    private final io.github.inflationx.viewpump.InflateRequest c;

    public b_2(List<? extends io.github.inflationx.viewpump.Interceptor> list, int i, io.github.inflationx.viewpump.InflateRequest request) {
        Intrinsics.checkParameterIsNotNull(list, "interceptors");
        Intrinsics.checkParameterIsNotNull(request, "request");
        this.a = (List<io.github.inflationx.viewpump.Interceptor>) list;
        this.b = i;
        this.c = request;
    }

    @Override
    public io.github.inflationx.viewpump.InflateRequest request() {
        return this.c;
    }

    @Override
    public io.github.inflationx.viewpump.InflateResult proceed(io.github.inflationx.viewpump.InflateRequest request) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        if (this.b >= this.a.size()) {
            throw new AssertionError("no interceptors added to the chain");
        }
        // Runs interceptor b with a new link at b + 1. A call made past the list's end throws.
        return this.a.get(this.b).intercept(new b_2(this.a, this.b + 1, request));
    }
}
