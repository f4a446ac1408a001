// Stand-in for the realtime database client's children of a snapshot, as its child nodes.
package c.c.b.j;

import c.c.b.j.u.m;

import java.util.Iterator;

public class a_2 {
    public final Iterator<m> nodes;

    public a_2(b_2 parent, Iterator<m> nodes) {
        this.nodes = nodes;
    }
}
