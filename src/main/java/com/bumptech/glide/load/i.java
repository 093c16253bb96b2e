/*
 * An immutable-key style option set: set stores a value per Option, get falls back to the option's
 * default, and putAll copies another set's entries over this one. updateDiskCacheKey feeds every
 * stored entry, in the map's index order, to its Option so that it writes its own bytes into the
 * digest.
 */
package com.bumptech.glide.load;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

/**
 * Holds option values keyed by Option. Equality, hash code and the digest are all derived from
 * this one map.
 */
public final class i implements Key {
    /**
     * The map caches its hash code, so repeated hashCode calls on an unchanged set skip
     * recomputing it.
     */
    private final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    /**
     * Returns this so calls can be chained; setting the same option again replaces the earlier
     * value.
     */
    public <T> i set(Option<T> option, T value) {
        this.values.put(option, value);
        return this;
    }

    public <T> T get(Option<T> option) {
        // An unset option yields option.getDefaultValue() rather than null.
        return this.values.containsKey(option) ? (T) this.values.get(option) : option.getDefaultValue();
    }

    /**
     * Entries from other overwrite entries with the same Option here, and entries only in this set
     * are kept.
     */
    public void putAll(i other) {
        this.values.putAll((SimpleArrayMap<Option<?>, Object>) other.values);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        for (int i = 0; i < this.values.size(); i++) {
            // Only options that were explicitly set contribute to the digest; options that fall
            // back to their defaults add nothing.
            updateDigest(this.values.keyAt(i), this.values.valueAt(i), messageDigest);
        }
    }

    /**
     * This generic helper restores the option's type parameter T, so each value is passed to
     * update typed as that option expects.
     */
    private static <T> void updateDigest(Option<T> key, Object value, MessageDigest messageDigest) {
        key.update((T) value, messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof i) {
            return this.values.equals(((i) o).values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{values=" + this.values + '}';
    }
}
