// Stand-in for the realtime database client's snapshot: a is the data node it shows.
package c.c.b.j;

import c.c.b.j.u.m;

public class b_2 {
    public final m a;

    public b_2(m a) {
        this.a = a;
    }
}
