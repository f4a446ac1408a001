// Stand-in for the realtime database client's listener of one read.
package c.c.b.j;

public interface o {
    void b(b_2 snapshot);

    void a(c_2 error);
}
