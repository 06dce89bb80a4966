/*
 * Either dispatches invoke on kind to a_2.o or a_2.v, or acts as an EventStore query that reports
 * whether any event is stored for an EventContext. apply first resolves the context to an id
 * through EventStore.findContextId on the database it is given, and returns false when there is no
 * id. It then checks the events table for that id.
 */
package com.applovin.exoplayer2.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.m.o_2;

import storage.EventStore;

import transport.PayloadEncoding;

import transportmodel.EventContext;

public final class v0_2 implements p_2.a_2, EventStore.Query {
    public final int c;
    public final Object d;
    public final Object e;

    public v0_2(int kind, Object first, Object second) {
        c = kind;
        d = first;
        e = second;
    }

    @Override
    public final void invoke(Object listener) {
        switch (c) {
            case 0:
                a_2.o((b_2.a_2) d, (Exception) e, (b_2) listener);
                return;
            default:
                a_2.v((b_2.a_2) d, (o_2) e, (b_2) listener);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        EventStore eventStore = (EventStore) d;
        EventContext eventContext = (EventContext) e;
        SQLiteDatabase db2 = (SQLiteDatabase) obj;
        PayloadEncoding encoding = EventStore.defaultEncoding;
        eventStore.getClass();
        Long contextId = EventStore.findContextId(db2, eventContext);
        if (contextId == null) {
            return Boolean.FALSE;
        }
        // SELECT 1 with LIMIT 1 stops at the first match, so the result is true whether the
        // context has one event or many.
        Cursor rawQuery = eventStore.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()});
        try {
            boolean moveToNext = rawQuery.moveToNext();
            return Boolean.valueOf(moveToNext);
        } finally {
            rawQuery.close();
        }
    }
}
