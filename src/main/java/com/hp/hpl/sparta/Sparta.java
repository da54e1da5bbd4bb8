/*
 * Holds two process-wide strategies in static fields: a name resolver used by the public lookup
 * method, and a factory whose product is returned by the package-private creator. The setters
 * replace either one, changing every later call.
 */
package com.hp.hpl.sparta;

import java.util.Hashtable;

public class Sparta {
    private static c a = new r();

    public static String a(String id) {
        return a.a(id);
    }

    private static b b = new s();

    static a b() {
        return b.create();
    }

    public static void c(b factory) {
        b = factory;
    }

    public static void d(c nameResolver) {
        a = nameResolver;
    }

    public static interface b {
        a create();
    }

    public static interface c {
        String a(String name);
    }

    public static interface a {
        Object get(Object key);
        Object put(Object key, Object value);
        int size();
    }

    static class HashtableCache extends Hashtable implements a {
    }
}
