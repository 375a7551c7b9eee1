// Stand-in for the datatransport SQLite event store: its events sit in the "events" table
// (transport_name, timestamp_ms, payload) of the database it is given. recordDroppedEvents adds to a
// count per transport and reason; fetch reads one target's payloads, oldest first.
package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import metrics.DroppedEvent;
import transport.TransportTarget;

public class LocalEventStore {
    private final SQLiteDatabase db;

    public final Map<String, Map<DroppedEvent.Reason, Long>> droppedEvents = new HashMap<>();

    public LocalEventStore(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * Counts live only in this in-memory map, whereas the datatransport store writes them to its
     * database.
     */
    public void recordDroppedEvents(long count, DroppedEvent.Reason reason, String transportName) {
        droppedEvents.computeIfAbsent(transportName, name -> new EnumMap<>(DroppedEvent.Reason.class))
                .merge(reason, count, Long::sum);
    }

    public List<String> fetch(TransportTarget target) {
        List<String> payloads = new ArrayList<>();
        // Loads every payload for the transport name, with no batch limit and no event ids, unlike
        // the datatransport store's bounded batch load.
        try (Cursor cursor = db.rawQuery("SELECT payload FROM events WHERE transport_name = ? ORDER BY timestamp_ms",
                new String[]{target.name})) {
            while (cursor.moveToNext()) {
                payloads.add(cursor.getString(0));
            }
        }
        return payloads;
    }

    /** Work run on the store's database or on one of its cursors. */
    public interface DatabaseFunction {
        Object apply(Object arg);
    }

    /** One key and value of an event's metadata; the third argument is not kept. */
    public static final class MetadataEntry {
        private final String key;
        private final String value;

        public MetadataEntry(String key, String value, Object unused) {
            this.key = key;
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof MetadataEntry && key.equals(((MetadataEntry) o).key)
                    && value.equals(((MetadataEntry) o).value);
        }

        @Override
        public int hashCode() {
            return Objects.hash(key, value);
        }
    }
}
