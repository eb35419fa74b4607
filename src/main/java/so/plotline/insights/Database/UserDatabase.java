/*
 * Declares a Room database that hands out two data access objects through abstract getters.
 */
package so.plotline.insights.Database;

import app.events.AttributeDao2;
import app.events.AttributeStore;

import androidx.room.RoomDatabase;

public abstract class UserDatabase extends RoomDatabase {
    public abstract AttributeStore getEventDao();
    public abstract AttributeDao2 getAttributeDao();

}
