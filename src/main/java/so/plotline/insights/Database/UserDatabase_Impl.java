package so.plotline.insights.Database;

import app.events.AttributeDao;
import app.events.AttributeDao2;
import app.events.AttributeStore;
import app.events.EventDaoImpl;

import b1.d_2;
import b1.f_2;
import b1.g_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class UserDatabase_Impl extends UserDatabase {
  /**
   * Volatile so that the double-checked creation in the getters hands other threads a fully built
   * instance.
   */
  public volatile AttributeDao eventDao;

  public volatile EventDaoImpl attributeDao;

  @Override
  public final f1.c_2 f(b1.a_2 config) {
    // The first string passed after this callback is also written into room_master_table below, so
    // the two copies must be kept equal.
    final g_2 _openHelper = new g_2(config, new g_2.a_2(1) {
      @Override
      public final void a(f1.b_2 _db) {
        // eventName is the primary key, so each event name has exactly one row; the three numeric
        // columns may be null.
        _db.C("CREATE TABLE IF NOT EXISTS `events` (`eventName` TEXT NOT NULL, `count` INTEGER, `first_used` INTEGER, `last_used` INTEGER, PRIMARY KEY(`eventName`))");
        _db.C("CREATE TABLE IF NOT EXISTS `attributes` (`attributeName` TEXT NOT NULL, `attribute_value` TEXT, PRIMARY KEY(`attributeName`))");
        _db.C("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row, so reopening overwrites it
        // rather than adding another.
        _db.C("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c75ab0d1a18fbf987d764cce78c481cd')");
      }

      @Override
      public final void b(f1.b_2 _db) {
        // Only the two data tables are dropped; room_master_table is left in place.
        _db.C("DROP TABLE IF EXISTS `events`");
        _db.C("DROP TABLE IF EXISTS `attributes`");
      }

      @Override
      public final void c() {
        UserDatabase_Impl impl = UserDatabase_Impl.this;
        // g may be null, and every entry must be an f_2.b_2 or the cast throws ClassCastException.
        if (impl.g != null) {
          for (int _i = 0, _size = impl.g.size(); _i < _size; _i++) {
            // Only checks that each registered callback is present.
            ((f_2.b_2) impl.g.get(_i)).getClass();
          }
        }
      }

      @Override
      public final void d(f1.b_2 _db) {
        UserDatabase_Impl impl = UserDatabase_Impl.this;
        // Stored before m and the callbacks run, so both already find this database set.
        impl.a = _db;
        impl.m(_db);
        if (impl.g != null) {
          for (int _i = 0, _size = impl.g.size(); _i < _size; _i++) {
            ((f_2.b_2) impl.g.get(_i)).a(_db);
          }
        }
      }

      @Override
      public final void e() {
      }

      @Override
      public final void f(f1.b_2 _db) {
        d1.b_2.a(_db);
      }

      @Override
      public final void h(f1.b_2 _db) {
        // The expected shape must match the CREATE statement above column for column, including
        // type, not-null flag and primary-key position, or every open fails below.
        final HashMap<String, d1.c_2.a_2> _columnsEvents = new HashMap<String, d1.c_2.a_2>(4);
        _columnsEvents.put("eventName", new d1.c_2.a_2("eventName", "TEXT", 1, true));
        _columnsEvents.put("count", new d1.c_2.a_2("count", "INTEGER", 0, false));
        _columnsEvents.put("first_used", new d1.c_2.a_2("first_used", "INTEGER", 0, false));
        _columnsEvents.put("last_used", new d1.c_2.a_2("last_used", "INTEGER", 0, false));
        final HashSet _foreignKeysEvents = new HashSet(0);
        final HashSet _indicesEvents = new HashSet(0);
        final d1.c_2 _infoEvents = new d1.c_2("events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
        final d1.c_2 _existingEvents = d1.c_2.a(_db, "events");
        // Any difference from the table on disk aborts the open with IllegalStateException rather
        // than running against a mismatched schema.
        if (! _infoEvents.equals(_existingEvents)) {
          throw new IllegalStateException("Migration didn't properly handle events(so.plotline.insights.Database.Event).\n"
                  + " Expected:\n" + _infoEvents + "\n"
                  + " Found:\n" + _existingEvents);
        }
        // Same check for attributes; keep it in step with the second CREATE statement.
        final HashMap<String, d1.c_2.a_2> _columnsAttributes = new HashMap<String, d1.c_2.a_2>(2);
        _columnsAttributes.put("attributeName", new d1.c_2.a_2("attributeName", "TEXT", 1, true));
        _columnsAttributes.put("attribute_value", new d1.c_2.a_2("attribute_value", "TEXT", 0, false));
        final HashSet _foreignKeysAttributes = new HashSet(0);
        final HashSet _indicesAttributes = new HashSet(0);
        final d1.c_2 _infoAttributes = new d1.c_2("attributes", _columnsAttributes, _foreignKeysAttributes, _indicesAttributes);
        final d1.c_2 _existingAttributes = d1.c_2.a(_db, "attributes");
        if (! _infoAttributes.equals(_existingAttributes)) {
          throw new IllegalStateException("Migration didn't properly handle attributes(so.plotline.insights.Database.Attribute).\n"
                  + " Expected:\n" + _infoAttributes + "\n"
                  + " Found:\n" + _existingAttributes);
        }
      }
    }, "c75ab0d1a18fbf987d764cce78c481cd", "08b2714206a5e6529daa772acb1c1bb2");
    // The open helper built above is passed on through this builder, together with config.b and
    // config.c.
    final f1.c_2.b_2.a_2 _sqliteConfigBuilder = f1.c_2.b_2.a(config.b);
    _sqliteConfigBuilder.c(config.c);
    _sqliteConfigBuilder.b(_openHelper);
    final f1.c_2.b_2 _sqliteConfig = _sqliteConfigBuilder.a();
    final f1.c_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public final d_2 e() {
    // There are no shadow tables and no views; only events and attributes are listed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new d_2(this, _shadowTablesMap, _viewTables, "events","attributes");
  }

  @Override
  public final AttributeStore getEventDao() {
    // Double-checked locking: the unlocked read is the fast path, and the second null check under
    // the lock keeps two threads from creating separate instances.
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
    // Same lazy, single-instance pattern as getEventDao.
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
