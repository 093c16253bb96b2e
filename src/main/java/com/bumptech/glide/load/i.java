package com.bumptech.glide.load;

import java.security.MessageDigest;

/**
 * Holds option values keyed by h. Equality, hash code and the digest are all derived from this one
 * map.
 */
public final class i implements Key {
    private final androidx.collection.ArrayMap<Option<?>, Object> b = new com.bumptech.glide.util.CachedHashCodeArrayMap<>();

    public <T> i a(Option<T> option, T value) {
        this.b.put(option, value);
        return this;
    }

    public <T> T a(Option<T> option) {
        // An unset option yields option.a() rather than null.
        return this.b.containsKey(option) ? (T) this.b.get(option) : option.getDefaultValue();
    }

    public void a(i other) {
        this.b.putAll((androidx.collection.SimpleArrayMap<Option<?>, Object>) other.b);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Walks the entries by index. Each key writes its own value into the digest, so the result
        // follows the map's entry order.
        for (int i = 0; i < this.b.size(); i++) {
            updateDigest(this.b.keyAt(i), this.b.valueAt(i), messageDigest);
        }
    }

    private static <T> void updateDigest(Option<T> key, Object value, MessageDigest messageDigest) {
        key.update((T) value, messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof i) {
            return this.b.equals(((i) o).b);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.b.hashCode();
    }

    @Override
    public String toString() {
        return "Options{values=" + this.b + '}';
    }
}
