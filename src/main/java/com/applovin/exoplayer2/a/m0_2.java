/*
 * As a database function it treats its two values as an event store and a cutoff time, records per
 * transport how many events are older, then deletes them; as a callback it forwards them to a_2.j.
 */
package com.applovin.exoplayer2.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.applovin.exoplayer2.l.p_2;

import java.util.Objects;

import metrics.DroppedEvent;

import persistence.LocalEventStore;

public final class m0_2 implements p_2.a_2, LocalEventStore.DatabaseFunction {
    public final Object d;

    public final long c;

    public m0_2(Object obj, long j) {
        this.d = obj;
        this.c = j;
    }

    @Override
    public final void invoke(Object obj) {
        a_2.j((b_2.a_2) this.d, this.c, (b_2) obj);
    }

    @Override
    public final Object apply(Object obj) {
        LocalEventStore eventStore = (LocalEventStore) this.d;
        long timestamp = this.c;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        Objects.requireNonNull(eventStore);
        // The same argument array binds both statements, so counting and deleting use one cutoff.
        // For example, cutoff 1000 removes rows at 999 but keeps rows at 1000.
        String[] selectionArgs = {String.valueOf(timestamp)};
        Cursor rawQuery = sQLiteDatabase.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", selectionArgs);
        try {
            while (rawQuery.moveToNext()) {
                eventStore.recordDroppedEvents(rawQuery.getInt(0), DroppedEvent.Reason.MESSAGE_TOO_OLD, rawQuery.getString(1));
            }
        } finally {
            // Closing in finally frees the cursor even if recording throws.
            rawQuery.close();
        }
        // Returns the number of deleted rows, boxed as an Integer.
        return sQLiteDatabase.delete("events", "timestamp_ms < ?", selectionArgs);
    }
}
