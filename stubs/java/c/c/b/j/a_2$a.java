// Stand-in for the realtime database client's iterator over a snapshot's children, each as a
// child snapshot.
package c.c.b.j;

import java.util.Iterator;

public class a_2$a implements Iterator<b_2> {
    private final a_2 children;

    public a_2$a(a_2 children) {
        this.children = children;
    }

    @Override
    public boolean hasNext() {
        return children.nodes.hasNext();
    }

    @Override
    public b_2 next() {
        return new b_2(children.nodes.next());
    }
}
