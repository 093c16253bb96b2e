package c.b.a.a.h;

import d.p.c.g_2;

import java.util.List;

/**
 * Each link holds the shared interceptor list and the index b of the interceptor it runs next.
 */
public final class b_2 implements c.b.a.a.d_2.a_2 {
    private final List<c.b.a.a.d_2> a;
    private final int b;
    private final c.b.a.a.b_2 c;

    public b_2(List<? extends c.b.a.a.d_2> list, int i, c.b.a.a.b_2 request) {
        g_2.b(list, "interceptors");
        g_2.b(request, "request");
        this.a = (List<c.b.a.a.d_2>) list;
        this.b = i;
        this.c = request;
    }

    @Override
    public c.b.a.a.b_2 a() {
        return this.c;
    }

    @Override
    public c.b.a.a.c_2 a(c.b.a.a.b_2 request) {
        g_2.b(request, "request");
        if (this.b >= this.a.size()) {
            throw new AssertionError("no interceptors added to the chain");
        }
        // Runs interceptor b with a new link at b + 1. A call made past the list's end throws.
        return this.a.get(this.b).intercept(new b_2(this.a, this.b + 1, request));
    }
}
