/*
 * Adapts EventStore.readEvents to the EventStore.Function interface. The store, entity list and
 * context are captured at creation, and apply casts its argument to a Cursor and reads events from
 * it with them, so a non-Cursor argument throws ClassCastException.
 */
package unnamed;

import android.database.Cursor;

import java.util.List;

public final class CursorMapping implements EventStore.Function {
    public final EventStore database;
    public final List entities;
    public final EventContext context;

    public CursorMapping(EventStore database, List entities, EventContext context) {
        this.database = database;
        this.entities = entities;
        this.context = context;
    }

    public static EventStore.Function create(EventStore database, List entities, EventContext context) {
        return new CursorMapping(database, entities, context);
    }

    @Override
    public final Object apply(Object obj) {
        return EventStore.readEvents(this.database, this.entities, this.context, (Cursor) obj);
    }
}
