// Stand-in for androidx.room.InvalidationTracker (minified as a.r.d); change notification is not
// implemented, so it keeps nothing.
package a.r;

import java.util.Map;
import java.util.Set;

public class d_2 {
    public d_2(f_2 database, Map<String, String> shadowTables, Map<String, Set<String>> viewTables,
            String... tableNames) {
    }
}
