package so.plotline.insights.Database;

import app.events.AttributeDao2;
import app.events.AttributeStore;

import b1.f_2;

/**
 * Every implementation supplies both data access objects declared below.
 */
public abstract class UserDatabase extends f_2 {
    public abstract AttributeStore getEventDao();
    public abstract AttributeDao2 getAttributeDao();

}
