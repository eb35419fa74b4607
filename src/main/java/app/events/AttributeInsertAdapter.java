/*
 * Gives Room the INSERT statement for the attributes table and binds each AttributeRecord's name
 * and value into it, with nulls bound as SQL NULL.
 */
package app.events;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class AttributeInsertAdapter extends EntityInsertionAdapter {
    public AttributeInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `attributes`(`attributeName`,`attribute_value`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Parameter 1 takes the name and 2 the value, in the same order as the column list in
        // createQuery.
        AttributeRecord attributeRecord = (AttributeRecord) obj;
        String str = attributeRecord.name;
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        String str2 = attributeRecord.value;
        if (str2 == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str2);
        }
    }
}
