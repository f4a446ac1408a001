// Stand-in for the realtime database client's error of a read.
package com.google.firebase.database;

/**
 * The real error also carries a code and details.
 */
public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
