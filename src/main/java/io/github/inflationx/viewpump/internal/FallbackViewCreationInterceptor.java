/*
 * The final link of a ViewPump inflation chain. It never calls proceed. It asks the request's
 * fallback creator for the view and wraps that view in a result with the request's own context and
 * attributes.
 */
package io.github.inflationx.viewpump.internal;

import android.view.View;

import io.github.inflationx.viewpump.InflateRequest;
import io.github.inflationx.viewpump.InflateResult;
import io.github.inflationx.viewpump.Interceptor;

import kotlin.jvm.internal.Intrinsics;

/**
 * Ends the chain: the view is created here by the request's factory instead of being passed on to
 * another link.
 */
public final class FallbackViewCreationInterceptor implements Interceptor {

    @Override
    public InflateResult intercept(Interceptor.Chain chain) {
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        InflateRequest request = chain.request();
        View view = request.fallbackViewCreator().onCreateView(request.parent(), request.name(), request.context(), request.attrs());
        String name;
        // Without a created view the requested name is kept
        if (view == null || (name = view.getClass().getName()) == null) {
            name = request.name();
        }
        // For a created view, the name is its runtime class name, so a subclass returned for a
        // requested name is reported under its own class.
        return new InflateResult(view, name, request.context(), request.attrs());
    }
}
