// Stand-in for the realtime database client's database (the client is not served here): a() is
// the database, b(path) a reference to that child path.
package c.c.b.j;

public class h_2 {
    private static final h_2 database = new h_2();

    public static h_2 a() {
        return database;
    }

    public e_2 b(String path) {
        return new e_2(path);
    }
}
