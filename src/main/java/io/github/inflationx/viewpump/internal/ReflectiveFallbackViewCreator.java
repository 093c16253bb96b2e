/*
 * Creates a view by reflection from a fully qualified class name. It prefers a public (Context,
 * AttributeSet) constructor and falls back to a Context-only one. The usual reflection failures
 * become a null view, and the fallback interceptor then reports that null under the requested
 * name. Any other exception is rethrown unchanged through an unchecked helper.
 */
package io.github.inflationx.viewpump.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import io.github.inflationx.viewpump.FallbackViewCreator;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class ReflectiveFallbackViewCreator implements FallbackViewCreator {
    /**
     * CONSTRUCTOR_SIGNATURE_2 is the (Context, AttributeSet) signature, which is tried first.
     * CONSTRUCTOR_SIGNATURE_1 is the Context-only fallback.
     */
    private static final Class<?>[] CONSTRUCTOR_SIGNATURE_2;
    private static final Class<?>[] CONSTRUCTOR_SIGNATURE_1;

    static {
        new Companion(null);
        CONSTRUCTOR_SIGNATURE_1 = new Class[]{Context.class};
        CONSTRUCTOR_SIGNATURE_2 = new Class[]{Context.class, AttributeSet.class};
    }

    @Override
    public View onCreateView(View view, String name, Context context, AttributeSet attributeSet) {
        Object[] args;
        Constructor<? extends View> constructor;
        // The attribute set is not checked, so a null one reaches the two-argument constructor as
        // is.
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(context, "context");
        try {
            // The name must be a fully qualified class. A class that is not a View raises
            // ClassCastException, which is rethrown instead of becoming null.
            Class<? extends View> clazz = Class.forName(name).asSubclass(View.class);
            try {
                // getConstructor throws NoSuchMethodException rather than returning null, and that
                // exception drives the fallback; if the Context-only constructor is missing too,
                // the second exception reaches the outer catch and gives null.
                constructor = clazz.getConstructor(CONSTRUCTOR_SIGNATURE_2);
                Intrinsics.checkExpressionValueIsNotNull(constructor, "clazz.getConstructor(*CONSTRUCTOR_SIGNATURE_2)");
                args = new Object[]{context, attributeSet};
            } catch (NoSuchMethodException e) {
                // Falls back to the constructor taking only a Context
                constructor = clazz.getConstructor(CONSTRUCTOR_SIGNATURE_1);
                Intrinsics.checkExpressionValueIsNotNull(constructor, "clazz.getConstructor(*CONSTRUCTOR_SIGNATURE_1)");
                // A Context[] is still an Object[], so newInstance takes it as a one-argument
                // list.
                args = new Context[]{context};
            }
            // getConstructor finds only public constructors. This lets one run even when the class
            // itself is not public.
            constructor.setAccessible(true);
            // A constructor that throws is wrapped in InvocationTargetException, so its failure
            // also ends as null instead of propagating.
            return constructor.newInstance(args);
        } catch (Exception e) {
            // These reflection failures are logged and give null, so the caller keeps the
            // requested name. Any other exception propagates unchanged.
            if ((e instanceof ClassNotFoundException) || (e instanceof NoSuchMethodException) || (e instanceof IllegalAccessException) || (e instanceof InstantiationException) || (e instanceof InvocationTargetException)) {
                e.printStackTrace();
                return null;
            }
            // The ClassCastException from asSubclass, or a SecurityException from getConstructor
            // or setAccessible, leaves this way.
            throw rethrow(e);
        }
    }

    // Throws the given exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception object is thrown without
        // the checked-exception rule applying; the RuntimeException return type only lets the
        // caller write throw.
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(Object marker) {
            this();
        }
    }
}
