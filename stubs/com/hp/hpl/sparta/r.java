// Stand-in for the Sparta XML parser's default string internment (Sparta.c): the first string seen
// with given contents is kept and handed back for every equal one.
package com.hp.hpl.sparta;

import java.util.Hashtable;

class r implements Sparta.c {
    private final Hashtable<String, String> strings = new Hashtable<>();

    @Override
    public String a(String name) {
        String kept = strings.get(name);
        if (kept == null) {
            strings.put(name, name);
            return name;
        }
        return kept;
    }
}
