/*
 * Implements UserDatabase for Room. createOpenHelper builds a version 1 RoomOpenHelper delegate
 * that creates, validates and drops the events and attributes tables, and passes it as the
 * callback of the helper made by the configured factory. createInvalidationTracker watches the
 * same two tables, and clearAllTables empties both in one transaction. Each DAO getter creates its
 * object on first use and returns that same instance afterwards, using double-checked locking on a
 * volatile field.
 */
package so.plotline.insights.Database;

import app.events.AttributeDao;
import app.events.AttributeDao2;
import app.events.AttributeStore;
import app.events.EventDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class UserDatabase_Impl extends UserDatabase {
  /**
   * Volatile so that the unlocked read in getEventDao sees a fully built object once another
   * thread has stored it.
   */
  public volatile AttributeDao eventDao;

  public volatile EventDaoImpl attributeDao;

  @Override
  protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        // Each event row is keyed by its non-null name, while count and both timestamps are
        // nullable. IF NOT EXISTS leaves an existing table untouched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`eventName` TEXT NOT NULL, `count` INTEGER, `first_used` INTEGER, `last_used` INTEGER, PRIMARY KEY(`eventName`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `attributes` (`attributeName` TEXT NOT NULL, `attribute_value` TEXT, PRIMARY KEY(`attributeName`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the same identity hash that is passed as the first hash argument to
        // RoomOpenHelper below, which Room compares with the expected hash when it opens the
        // database.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c75ab0d1a18fbf987d764cce78c481cd')");
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two data tables are dropped, and room_master_table is kept.
        _db.execSQL("DROP TABLE IF EXISTS `events`");
        _db.execSQL("DROP TABLE IF EXISTS `attributes`");
      }

      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
        UserDatabase_Impl impl = UserDatabase_Impl.this;
        // mCallbacks may be null, and every entry must be a RoomDatabase.Callback or the cast throws ClassCastException.
        if (impl.mCallbacks != null) {
          for (int _i = 0, _size = impl.mCallbacks.size(); _i < _size; _i++) {
            // Only checks that each registered callback is present.
            ((RoomDatabase.Callback) impl.mCallbacks.get(_i)).getClass();
          }
        }
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        UserDatabase_Impl impl = UserDatabase_Impl.this;
        // Stored before the tracker and the callbacks run, so both already find this database set.
        impl.mDatabase = _db;
        // The tracker is set up before any callback's onOpen runs, so callbacks that query the
        // database already have change tracking in place.
        impl.internalInitInvalidationTracker(_db);
        if (impl.mCallbacks != null) {
          for (int _i = 0, _size = impl.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) impl.mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public final void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public final void onPreMigrate(SupportSQLiteDatabase _db) {
        // Triggers that keep FTS tables in sync are removed before a migration, and onPostMigrate
        // adds nothing back.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected final void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected schema and compares it with TableInfo.read of the live table,
        // throwing IllegalStateException with both if they differ. The Column arguments are name,
        // type, not-null flag and primary key position, where 0 means the column is not in the
        // key.
        final HashMap<String, TableInfo.Column> _columnsEvents = new HashMap<String, TableInfo.Column>(4);
        _columnsEvents.put("eventName", new TableInfo.Column("eventName", "TEXT", true, 1));
        _columnsEvents.put("count", new TableInfo.Column("count", "INTEGER", false, 0));
        _columnsEvents.put("first_used", new TableInfo.Column("first_used", "INTEGER", false, 0));
        _columnsEvents.put("last_used", new TableInfo.Column("last_used", "INTEGER", false, 0));
        // The empty sets mean the expected events table has no foreign keys and no indices.
        final HashSet _foreignKeysEvents = new HashSet(0);
        final HashSet _indicesEvents = new HashSet(0);
        final TableInfo _infoEvents = new TableInfo("events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
        final TableInfo _existingEvents = TableInfo.read(_db, "events");
        if (! _infoEvents.equals(_existingEvents)) {
          throw new IllegalStateException("Migration didn't properly handle events(so.plotline.insights.Database.Event).\n"
                  + " Expected:\n" + _infoEvents + "\n"
                  + " Found:\n" + _existingEvents);
        }
        // The same check runs for attributes: attributeName is the required key, and
        // attribute_value may be null.
        final HashMap<String, TableInfo.Column> _columnsAttributes = new HashMap<String, TableInfo.Column>(2);
        _columnsAttributes.put("attributeName", new TableInfo.Column("attributeName", "TEXT", true, 1));
        _columnsAttributes.put("attribute_value", new TableInfo.Column("attribute_value", "TEXT", false, 0));
        final HashSet _foreignKeysAttributes = new HashSet(0);
        final HashSet _indicesAttributes = new HashSet(0);
        final TableInfo _infoAttributes = new TableInfo("attributes", _columnsAttributes, _foreignKeysAttributes, _indicesAttributes);
        final TableInfo _existingAttributes = TableInfo.read(_db, "attributes");
        if (! _infoAttributes.equals(_existingAttributes)) {
          throw new IllegalStateException("Migration didn't properly handle attributes(so.plotline.insights.Database.Attribute).\n"
                  + " Expected:\n" + _infoAttributes + "\n"
                  + " Found:\n" + _existingAttributes);
        }
      }
    }, "c75ab0d1a18fbf987d764cce78c481cd", "08b2714206a5e6529daa772acb1c1bb2");
    // The open helper built above is passed on through this builder, together with the context and
    // name of config.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(_openHelper);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // The factory from config builds the actual helper, and with the RoomOpenHelper as its
    // callback, create, open and upgrade events reach the delegate above.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "events","attributes");
  }

  @Override
  public final void clearAllTables() {
    // Room throws here when this is called on the main thread, unless the configuration allows
    // main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction. If either throws, endTransaction in finally runs
      // without the success mark and rolls back, so neither table is left half cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `events`");
      _db.execSQL("DELETE FROM `attributes`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public final AttributeStore getEventDao() {
    // This fast path skips the lock. The check is repeated inside synchronized, so two threads
    // racing here still create a single AttributeDao.
    if (eventDao != null) {
      return eventDao;
    } else {
      synchronized(this) {
        if(eventDao == null) {
          eventDao = new AttributeDao(this);
        }
        return eventDao;
      }
    }
  }

  @Override
  public final AttributeDao2 getAttributeDao() {
    if (attributeDao != null) {
      return attributeDao;
    } else {
      synchronized(this) {
        if(attributeDao == null) {
          attributeDao = new EventDaoImpl(this);
        }
        return attributeDao;
      }
    }
  }
}
