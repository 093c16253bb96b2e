/*
 * Runs a list of inflation interceptors in order, one link object per step. proceed hands the
 * request to the interceptor at this link's index, together with a fresh link one further on. An
 * interceptor continues the chain by calling proceed on the link it was given. Every link shares
 * one list, so the last interceptor reached must return without proceeding.
 */
package io.github.inflationx.viewpump.internal;

import io.github.inflationx.viewpump.InflateRequest;
import io.github.inflationx.viewpump.InflateResult;
import io.github.inflationx.viewpump.Interceptor;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Each link holds the shared interceptor list and the index of the interceptor it runs next.
 */
public final class InterceptorChain implements Interceptor.Chain {
    private final List<Interceptor> interceptors;
    private final int index;
    private final InflateRequest request;

    public InterceptorChain(List<? extends Interceptor> interceptors, int index, InflateRequest request) {
        Intrinsics.checkParameterIsNotNull(interceptors, "interceptors");
        Intrinsics.checkParameterIsNotNull(request, "request");
        // The unchecked cast only narrows the wildcard; the same list object is kept, not copied.
        this.interceptors = (List<Interceptor>) interceptors;
        this.index = index;
        this.request = request;
    }

    @Override
    public InflateRequest request() {
        return this.request;
    }

    /**
     * The argument, not this link's own request, goes on to the next link, so an interceptor can
     * pass a changed request further; request() on the new link then returns it.
     */
    @Override
    public InflateResult proceed(InflateRequest request) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        if (this.index >= this.interceptors.size()) {
            throw new AssertionError("no interceptors added to the chain");
        }
        // Runs the interceptor at index with a new link at index + 1. A call made past the list's end
        // throws.
        return this.interceptors.get(this.index).intercept(new InterceptorChain(this.interceptors, this.index + 1, request));
    }
}
