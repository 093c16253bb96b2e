/*
 * Builds one-link chains of just the fallback interceptor over ReflectiveFallbackViewCreator, so
 * each inflate call reflects a class by name and returns what the chain end reports. Two small
 * View subclasses show which constructor is picked: BothConstructors records whether the attribute
 * constructor ran, and ContextOnly has no such constructor.
 */
package io.github.inflationx.viewpump.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import io.github.inflationx.viewpump.InflateRequest;
import io.github.inflationx.viewpump.InflateResult;
import io.github.inflationx.viewpump.Interceptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/** The ViewPump pieces: chain link, chain end and reflective view creator, on ViewPump's own types. */
@RunWith(RobolectricTestRunner.class)
public class InflateChainTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AttributeSet attrs = Robolectric.buildAttributeSet().build();
    /**
     * A single fallback interceptor; a link at index 0 runs it, and it never proceeds further.
     */
    private final List<Interceptor> chainEnd = Collections.singletonList(new FallbackViewCreationInterceptor());

    /**
     * getName gives nested classes a $ in their name, and Class.forName accepts that form.
     */
    public static class BothConstructors extends View {
        /**
         * True only when the (Context, AttributeSet) constructor ran.
         */
        final boolean withAttrs;

        public BothConstructors(Context context) {
            super(context);
            withAttrs = false;
        }

        public BothConstructors(Context context, AttributeSet attrs) {
            super(context, attrs);
            withAttrs = true;
        }
    }

    public static class ContextOnly extends View {
        public ContextOnly(Context context) {
            super(context);
        }
    }

    private InflateResult inflate(String name) {
        // The parent is null; the creator does not check it.
        InflateRequest request = new InflateRequest(name, context, attrs, null, new ReflectiveFallbackViewCreator());
        return new InterceptorChain(chainEnd, 0, request).proceed(request);
    }

    @Test
    public void theChainEndsInTheFallbackCreatorsView() {
        InflateResult result = inflate("android.widget.TextView");
        assertTrue(result.view() instanceof TextView);
        assertEquals("android.widget.TextView", result.name());
        assertSame(context, result.context());
        assertSame(attrs, result.attrs());
    }

    @Test
    public void pastTheLastInterceptorTheChainThrows() {
        InflateRequest request = new InflateRequest("android.widget.TextView", context, attrs, null, new ReflectiveFallbackViewCreator());
        try {
            // Index 1 of a one-element list is already past its end.
            new InterceptorChain(chainEnd, 1, request).proceed(request);
            fail();
        } catch (AssertionError expected) {
            assertEquals("no interceptors added to the chain", expected.getMessage());
        }
    }

    @Test
    public void theCreatorPrefersTheAttributeConstructorAndFallsBackToContext() {
        assertTrue(((BothConstructors) inflate(BothConstructors.class.getName()).view()).withAttrs);
        // ContextOnly has no attribute constructor, so the Context-only one is used.
        assertTrue(inflate(ContextOnly.class.getName()).view() instanceof ContextOnly);
    }

    @Test
    public void anUnknownClassKeepsTheNameAndANonViewThrows() {
        // An unknown class raises ClassNotFoundException, so the view is null and the result keeps
        // the requested name.
        InflateResult result = inflate("no.such.Widget");
        assertNull(result.view());
        assertEquals("no.such.Widget", result.name());
        try {
            // String exists but is not a View, so asSubclass throws, and the exception is rethrown
            // instead of becoming null.
            new ReflectiveFallbackViewCreator().onCreateView(null, "java.lang.String", context, attrs);
            fail();
        } catch (ClassCastException expected) {
        }
    }
}
