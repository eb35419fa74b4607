/*
 * Shared Room statement that sets the stored value of one named attribute; updateValue binds the
 * value first, then the name.
 */
package app.events;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AttributeUpdateAdapter extends SharedSQLiteStatement {
    public AttributeUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE attributes SET attribute_value = ? WHERE attributeName = ?";
    }
}
