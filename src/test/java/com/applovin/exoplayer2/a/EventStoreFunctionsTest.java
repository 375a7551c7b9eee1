/*
 * Applies small database and cursor functions to an in-memory SQLite table and to MatrixCursors.
 * It checks how the LocalEventStore's dropped-event counts, stored events and metadata map change.
 * Each test gets a fresh database, built in setUp and closed in tearDown.
 */
package com.applovin.exoplayer2.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import metrics.DroppedEvent;
import persistence.LocalEventStore;
import scheduling.UploadWorker;
import transport.TransportTarget;

@RunWith(RobolectricTestRunner.class)
public class EventStoreFunctionsTest {
    private SQLiteDatabase db;
    private LocalEventStore store;

    @Before
    public void setUp() {
        // create makes an in-memory database; the null is the cursor factory, so default cursors
        // are used.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE events (transport_name TEXT, timestamp_ms INTEGER, payload TEXT)");
        // Five events over two transports. With a cutoff of 200, three are older: cct at 100 and
        // 150, and log at 120.
        Object[][] events = {{"cct", 100, "a"}, {"cct", 150, "b"}, {"log", 120, "c"}, {"cct", 200, "d"},
                {"log", 300, "e"}};
        for (Object[] e : events) {
            db.execSQL("INSERT INTO events VALUES (?, ?, ?)", e);
        }
        store = new LocalEventStore(db);
    }

    @After
    public void tearDown() {
        db.close();
    }

    @Test
    public void cleanUpCountsAndDeletesEventsStrictlyOlderThanCutoff() {
        // Rows at exactly 200 or later stay (cct at 200 and log at 300), so the count is 3.
        assertEquals(3, new m0_2(store, 200L).apply(db));

        // Drops are counted per transport and per reason: 2 for cct and 1 for log.
        assertEquals(Map.of(DroppedEvent.Reason.MESSAGE_TOO_OLD, 2L), store.droppedEvents.get("cct"));
        assertEquals(Map.of(DroppedEvent.Reason.MESSAGE_TOO_OLD, 1L), store.droppedEvents.get("log"));
        assertEquals(List.of("d"), store.fetch(new TransportTarget("cct")));
        // A second pass returns 0 because the older rows are already gone.
        assertEquals(0, new m0_2(store, 200L).apply(db));
    }

    @Test
    public void everyRowIsRecordedAsMaxRetriesDrop() {
        // The two cct rows (3 and 1) must add up to 4; the log row gives 2.
        MatrixCursor cursor = new MatrixCursor(new String[]{"count", "transport_name"});
        cursor.addRow(new Object[]{3, "cct"});
        cursor.addRow(new Object[]{2, "log"});
        cursor.addRow(new Object[]{1, "cct"});

        // The function returns null, and its only checked effect is on droppedEvents.
        assertNull(new n0_2(store).apply(cursor));
        assertEquals(Map.of(DroppedEvent.Reason.MAX_RETRIES_REACHED, 4L), store.droppedEvents.get("cct"));
        assertEquals(Map.of(DroppedEvent.Reason.MAX_RETRIES_REACHED, 2L), store.droppedEvents.get("log"));
    }

    @Test
    public void metadataRowsAreGroupedById() {
        // Event 1 has a repeated lang=en row, and the expected set holds one copy.
        MatrixCursor cursor = new MatrixCursor(new String[]{"event_id", "name", "value"});
        cursor.addRow(new Object[]{1L, "lang", "en"});
        cursor.addRow(new Object[]{2L, "lang", "fr"});
        cursor.addRow(new Object[]{1L, "os", "35"});
        cursor.addRow(new Object[]{1L, "lang", "en"});
        Map<Long, Set<LocalEventStore.MetadataEntry>> byId = new HashMap<>();

        assertNull(new g0_2(byId).apply(cursor));
        assertEquals(Set.of(entry("lang", "en"), entry("os", "35")), byId.get(1L));
        assertEquals(Set.of(entry("lang", "fr")), byId.get(2L));
        // Only ids seen in the cursor get a key.
        assertEquals(2, byId.size());
    }

    @Test
    public void executeFetchesTheTargetsEvents() {
        UploadWorker worker = new UploadWorker(store);

        // Only the log events come back, in timestamp order 120 then 300, which is also the order
        // they were inserted.
        assertEquals(List.of("c", "e"), new o0_2(worker, new TransportTarget("log")).execute());
    }

    /**
     * The third MetadataEntry argument is null in every expected entry.
     */
    private static LocalEventStore.MetadataEntry entry(String key, String value) {
        return new LocalEventStore.MetadataEntry(key, value, null);
    }
}
