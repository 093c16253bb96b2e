package c.b.a.a.h;

import android.view.View;

import d.p.c.g_2;

/**
 * Ends the chain: the view is created here by the request's factory instead of being passed on to
 * another link.
 */
public final class a_2 implements c.b.a.a.d_2 {

    @Override
    public c.b.a.a.c_2 intercept(c.b.a.a.d_2.a_2 chain) {
        g_2.b(chain, "chain");
        c.b.a.a.b_2 request = chain.a();
        View view = request.c().onCreateView(request.e(), request.d(), request.b(), request.a());
        Class<?> viewClass;
        String name;
        // Without a created view the requested name is kept
        if (view == null || (viewClass = view.getClass()) == null || (name = viewClass.getName()) == null) {
            name = request.d();
        }
        return new c.b.a.a.c_2(view, name, request.b(), request.a());
    }
}
