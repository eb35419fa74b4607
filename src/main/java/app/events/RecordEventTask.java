/*
 * Records one use of each event name in the set on a background thread. For each name it looks the
 * row up: a missing name gets a new row with count 1 and both times set to the current
 * milliseconds, and a present one has its count raised by one and last use time set to now.
 * Nothing happens when SdkState has no user database. Any exception is printed and stops the names
 * not yet handled.
 */
package app.events;

import android.os.AsyncTask;

import java.util.HashSet;
import java.util.Set;

import app.insights.SdkState;
import so.plotline.insights.Database.UserDatabase;

public final class RecordEventTask extends AsyncTask<Void, Void, Void> {
    public Set<String> eventNames;

    public RecordEventTask(final HashSet<String> eventNames) {
        this.eventNames = eventNames;
    }

    @Override
    public final Void doInBackground(final Void... params) {
        final UserDatabase userDatabase = SdkState.getInstance().userDatabase;
        if (userDatabase != null) {
            try {
                final AttributeDao2 dao = userDatabase.getAttributeDao();
                for (final String attributeName : this.eventNames) {
                    // The cast gives access to insertAdapter and database; another DAO type throws
                    // ClassCastException, caught below.
                    final EventDaoImpl eventDaoImpl = (EventDaoImpl)dao;
                    final AttributeUsage existing = eventDaoImpl.findByName(attributeName);
                    if (existing == null) {
                        final AttributeUsage usage = new AttributeUsage();
                        usage.attributeName = attributeName;
                        usage.count = 1;
                        usage.firstUsed = System.currentTimeMillis();
                        usage.lastUsed = System.currentTimeMillis();
                        final AttributeUsage[] toInsert = { usage };
                        eventDaoImpl.database.assertNotMainThread();
                        eventDaoImpl.database.beginTransaction();
                        try {
                            eventDaoImpl.insertAdapter.insert(toInsert);
                            eventDaoImpl.database.setTransactionSuccessful();
                        }
                        finally {
                            eventDaoImpl.database.endTransaction();
                        }
                    }
                    else {
                        // the stored usage count never exceeds 50
                        int newCount = existing.count.intValue() + 1;
                        // A stored count of 50 becomes 51 and is cut back to 50, while 7 becomes
                        // 8.
                        if (newCount > 50) {
                            newCount = 50;
                        }
                        eventDaoImpl.updateCount(existing.attributeName, newCount, System.currentTimeMillis());
                    }
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }
}
