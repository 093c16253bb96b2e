package com.bumptech.glide.load;

import java.security.MessageDigest;

/**
 * Holds option values keyed by h. Equality, hash code and the digest are all derived from this one
 * map.
 */
public final class i implements g_2 {
    private final a.e.a_2<h<?>, Object> b = new b.a.a.t.b_2<>();

    public <T> i a(h<T> option, T value) {
        this.b.put(option, value);
        return this;
    }

    public <T> T a(h<T> option) {
        // An unset option yields option.a() rather than null.
        return this.b.containsKey(option) ? (T) this.b.get(option) : option.a();
    }

    public void a(i other) {
        this.b.a(other.b);
    }

    @Override
    public void a(MessageDigest messageDigest) {
        // Walks the entries by index. Each key writes its own value into the digest, so the result
        // follows the map's entry order.
        for (int i = 0; i < this.b.size(); i++) {
            updateDigest(this.b.b(i), this.b.d(i), messageDigest);
        }
    }

    private static <T> void updateDigest(h<T> key, Object value, MessageDigest messageDigest) {
        key.a((T) value, messageDigest);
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
