// Stand-in for the boom menu library's utilities (the library is not served here): e(count,
// context) is the grids' span count, the count as given.
package c.d.a;

import android.content.Context;

public class o {
    public static int e(int count, Context context) {
        return count;
    }
}
