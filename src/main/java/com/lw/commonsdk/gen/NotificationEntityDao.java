/*
 * Maps NotificationEntity objects to the four-column NOTIFICATION_ENTITY table for greenDAO.
 * bindValues writes an entity to parameters 1 to 4, readEntity rebuilds it from cursor columns
 * offset to offset + 3, and updateKeyAfterInsert returns the new key to the entity. The open flag
 * is the one field converted on the way: boolean to 1 or 0, and back again.
 */
package com.lw.commonsdk.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NOTIFICATION_ENTITY".
 */
public class NotificationEntityDao extends AbstractDao<NotificationEntity, Long> {

    public static final String TABLENAME = "NOTIFICATION_ENTITY";

    /**
     * Properties of entity NotificationEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AppName = new Property(1, String.class, "appName", false, "APP_NAME");
        public final static Property PageName = new Property(2, String.class, "pageName", false, "PAGE_NAME");
        /**
         * Declared as boolean.class, but the column itself is an INTEGER; bindValues and
         * readEntity do the conversion.
         */
        public final static Property Open = new Property(3, boolean.class, "open", false, "OPEN");
    }

    public NotificationEntityDao(DaoConfig config) {
        super(config);
    }

    public NotificationEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Neither APP_NAME nor PAGE_NAME is UNIQUE, so the table may hold several rows for one
        // package, and a lookup by pageName can return more than one.
        db.execSQL("CREATE TABLE " + constraint + "\"NOTIFICATION_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"APP_NAME\" TEXT," + // 1: appName
                "\"PAGE_NAME\" TEXT," + // 2: pageName
                "\"OPEN\" INTEGER NOT NULL );"); // 3: open
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTIFICATION_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NotificationEntity entity) {
        // Clearing matters because appName and pageName may be skipped, and an unbound parameter
        // must be NULL rather than the previous app's name.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(2, appName);
        }
 
        String pageName = entity.getPageName();
        if (pageName != null) {
            stmt.bindString(3, pageName);
        }
        // true binds 1 and false binds 0, matching the NOT NULL INTEGER column.
        stmt.bindLong(4, entity.getOpen() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NotificationEntity entity) {
        // Same mapping for SQLiteStatement, including the 1/0 encoding of open.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(2, appName);
        }
 
        String pageName = entity.getPageName();
        if (pageName != null) {
            stmt.bindString(3, pageName);
        }
        stmt.bindLong(4, entity.getOpen() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NotificationEntity readEntity(Cursor cursor, int offset) {
        // open is read with getShort and compared with 0, so a stored 1, or any other non-zero
        // value such as 2, becomes true, and only 0 becomes false.
        NotificationEntity entity = new NotificationEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // appName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pageName
                cursor.getShort(offset + 3) != 0 // open
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NotificationEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAppName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPageName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Uses the same non-zero test as the constructor path, so both readEntity overloads agree
        // on open.
        entity.setOpen(cursor.getShort(offset + 3) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(NotificationEntity entity, long rowId) {
        // Copies the generated row id into the entity after insert; because of AUTOINCREMENT, it
        // is never an id that a deleted row once had.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NotificationEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NotificationEntity entity) {
        // Any id counts as stored, so save on an entity with an id updates its row rather than
        // inserting a new one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
