// Stand-in for the realtime database client's error of a read.
package c.c.b.j;

public class c_2 {
    public final String message;

    public c_2(String message) {
        this.message = message;
    }
}
