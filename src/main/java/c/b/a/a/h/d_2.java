package c.b.a.a.h;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

public final class d_2 implements io.github.inflationx.viewpump.FallbackViewCreator {
    /**
     * b is the (Context, AttributeSet) signature, which is tried first. a is the Context-only
     * fallback.
     */
    private static final Class<? extends Object>[] b;
    private static final Class<? extends Object>[] a;

    static {
        new a_2(null);
        a = new Class[]{Context.class};
        b = new Class[]{Context.class, AttributeSet.class};
    }

    @Override
    public View onCreateView(View view, String name, Context context, AttributeSet attributeSet) {
        Object[] args;
        Constructor<? extends View> constructor;
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(context, "context");
        try {
            // The name must be a fully qualified class. A class that is not a View raises
            // ClassCastException, which is rethrown instead of becoming null.
            Class<? extends View> clazz = Class.forName(name).asSubclass(View.class);
            try {
                constructor = clazz.getConstructor(Arrays.copyOf(b, b.length));
                Intrinsics.checkExpressionValueIsNotNull(constructor, "clazz.getConstructor(*CONSTRUCTOR_SIGNATURE_2)");
                Object[] contextAndAttrs = new Object[2];
                contextAndAttrs[0] = context;
                contextAndAttrs[1] = attributeSet;
                args = contextAndAttrs;
            } catch (NoSuchMethodException e) {
                // Falls back to the constructor taking only a Context
                constructor = clazz.getConstructor(Arrays.copyOf(a, a.length));
                Intrinsics.checkExpressionValueIsNotNull(constructor, "clazz.getConstructor(*CONSTRUCTOR_SIGNATURE_1)");
                Context[] contextOnly = new Context[1];
                contextOnly[0] = context;
                args = contextOnly;
            }
            // getConstructor finds only public constructors. This lets one run even when the class
            // itself is not public.
            constructor.setAccessible(true);
            return (View) constructor.newInstance(Arrays.copyOf(args, args.length));
        } catch (Exception e) {
            // These reflection failures are logged and give null, so the caller keeps the
            // requested name. Any other exception propagates unchanged.
            if ((e instanceof ClassNotFoundException) || (e instanceof NoSuchMethodException) || (e instanceof IllegalAccessException) || (e instanceof InstantiationException) || (e instanceof InvocationTargetException)) {
                e.printStackTrace();
                return null;
            }
            throw rethrow(e);
        }
    }

    // Throws the given exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class a_2 {
        private a_2() {
        }

        public a_2(Object marker) {
            this();
        }
    }
}
