package app.events;

import db.Database;
import db.SharedStatement;

public final class AttributeUpdateAdapter extends SharedStatement {
    public AttributeUpdateAdapter(Database database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Parameter 1 is the new value and parameter 2 is the name.
        return "UPDATE attributes SET attribute_value = ? WHERE attributeName = ?";
    }
}
