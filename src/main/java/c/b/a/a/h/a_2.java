package c.b.a.a.h;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Ends the chain: the view is created here by the request's factory instead of being passed on to
 * another link.
 */
public final class a_2 implements io.github.inflationx.viewpump.Interceptor {

    @Override
    public io.github.inflationx.viewpump.InflateResult intercept(io.github.inflationx.viewpump.Interceptor.Chain chain) {
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        io.github.inflationx.viewpump.InflateRequest request = chain.request();
        View view = request.fallbackViewCreator().onCreateView(request.parent(), request.name(), request.context(), request.attrs());
        Class<?> viewClass;
        String name;
        // Without a created view the requested name is kept
        if (view == null || (viewClass = view.getClass()) == null || (name = viewClass.getName()) == null) {
            name = request.name();
        }
        return new io.github.inflationx.viewpump.InflateResult(view, name, request.context(), request.attrs());
    }
}
