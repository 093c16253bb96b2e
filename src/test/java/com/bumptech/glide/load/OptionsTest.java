/*
 * Exercises i next to Glide's own Option, Options and Key, using two disk options that both
 * default to "none". WRITE feeds an option's key bytes and then its UTF-8 value into the digest.
 * The SHA-256 from digest therefore depends on every key, every value and the order in which they
 * are fed.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** The option values of i, on Glide's own Option and Key. */
public class OptionsTest {
    private static final Option.CacheKeyUpdater<String> WRITE = new Option.CacheKeyUpdater<String>() {
        @Override
        public void update(byte[] keyBytes, String value, MessageDigest digest) {
            digest.update(keyBytes);
            digest.update(value.getBytes(StandardCharsets.UTF_8));
        }
    };
    private final Option<String> first = Option.disk("first", "none", WRITE);
    private final Option<String> second = Option.disk("second", "none", WRITE);

    private static byte[] digest(Key key) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        key.updateDiskCacheKey(digest);
        return digest.digest();
    }

    @Test
    public void unsetGivesTheDefaultAndMergeTakesTheOthersValues() {
        i options = new i().set(first, "one");
        // second was never set, so its default is expected.
        assertEquals("none", options.get(second));
        options.putAll(new i().set(first, "uno").set(second, "two"));
        assertEquals("uno", options.get(first));
        assertEquals("two", options.get(second));
    }

    @Test
    public void digestEqualityAndHashFollowTheValues() throws Exception {
        i options = new i().set(first, "one").set(second, "two");
        // The same two pairs, set in the opposite order.
        i same = new i().set(second, "two").set(first, "one");
        assertEquals(options, same);
        assertEquals(options.hashCode(), same.hashCode());
        assertArrayEquals(digest(options), digest(same));

        // In entry order, as Glide's own Options walks them
        assertArrayEquals(digest(new Options().set(first, "one").set(second, "two")), digest(options));

        // This differs only in second's value, which must change both equality and the digest.
        i other = new i().set(first, "one").set(second, "zwei");
        assertFalse(options.equals(other));
        assertFalse(java.util.Arrays.equals(digest(options), digest(other)));
    }
}
