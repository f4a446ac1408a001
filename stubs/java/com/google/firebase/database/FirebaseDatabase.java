// Stand-in for the realtime database client's database (the client is not served here):
// getInstance() is the database, getReference(path) a reference to that child path.
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase database = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return database;
    }

    public DatabaseReference getReference(String path) {
        // Paths go unchecked; the real client rejects . # $ [ ].
        return new DatabaseReference(path);
    }
}
