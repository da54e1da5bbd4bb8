// Stand-in for the Sparta XML parser's default cache factory (Sparta.b): each cache is a Hashtable.
package com.hp.hpl.sparta;

class s implements Sparta.b {
    @Override
    public Sparta.a create() {
        return new Sparta.HashtableCache();
    }
}
