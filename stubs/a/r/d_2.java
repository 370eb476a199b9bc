// Stand-in for androidx.room.InvalidationTracker (minified as a.r.d); it only keeps what it is given.
package a.r;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Holds the tables a database observes; change notification is not implemented. */
public class d_2 {
    final f_2 database;
    final Map<String, String> shadowTables;
    final Map<String, Set<String>> viewTables;
    final List<String> tableNames;

    public d_2(f_2 database, Map<String, String> shadowTables, Map<String, Set<String>> viewTables,
            String... tableNames) {
        this.database = database;
        this.shadowTables = shadowTables;
        this.viewTables = viewTables;
        this.tableNames = Collections.unmodifiableList(Arrays.asList(tableNames));
    }

    public List<String> getTableNames() {
        return tableNames;
    }
}
