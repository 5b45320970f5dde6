/*
 * Maps LatLngEntity objects to rows of the LAT_LNG_ENTITY table for greenDAO's AbstractDao. The
 * four Properties fix the column order that createTable, bindValues and readEntity all rely on:
 * each field is bound at its ordinal plus one and read at cursor offset plus its ordinal. id and
 * lId are nullable and checked before binding or reading, while the two coordinates are always
 * bound as doubles. After an insert, the new row id is written back into the entity.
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
 * DAO for table "LAT_LNG_ENTITY".
 */
public class LatLngEntityDao extends AbstractDao<LatLngEntity, Long> {

    public static final String TABLENAME = "LAT_LNG_ENTITY";

    /**
     * Properties of entity LatLngEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column's place in the row; LId at 1 is bound at position 2 and read
         * at offset + 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LId = new Property(1, Long.class, "lId", false, "L_ID");
        public final static Property Latitude = new Property(2, double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(3, double.class, "longitude", false, "LONGITUDE");
    }

    public LatLngEntityDao(DaoConfig config) {
        super(config);
    }

    public LatLngEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is a plain INTEGER PRIMARY KEY, so SQLite assigns a row id when none is bound and
        // may reuse ids of deleted rows. L_ID has no NOT NULL, so points without an lId can be
        // stored.
        db.execSQL("CREATE TABLE " + constraint + "\"LAT_LNG_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"L_ID\" INTEGER," + // 1: lId
                "\"LATITUDE\" REAL NOT NULL ," + // 2: latitude
                "\"LONGITUDE\" REAL NOT NULL );"); // 3: longitude
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LAT_LNG_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LatLngEntity entity) {
        // Cleared first because the statement is reused; a skipped null id or lId would otherwise
        // keep the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long lId = entity.getLId();
        if (lId != null) {
            stmt.bindLong(2, lId);
        }
        // Coordinates are always bound as doubles and go into the REAL NOT NULL columns, so an
        // unset coordinate is stored as 0.0.
        stmt.bindDouble(3, entity.getLatitude());
        stmt.bindDouble(4, entity.getLongitude());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LatLngEntity entity) {
        // Same binding as the DatabaseStatement overload, for the platform statement type; both
        // must stay in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long lId = entity.getLId();
        if (lId != null) {
            stmt.bindLong(2, lId);
        }
        stmt.bindDouble(3, entity.getLatitude());
        stmt.bindDouble(4, entity.getLongitude());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LatLngEntity readEntity(Cursor cursor, int offset) {
        // Reads four columns from offset on; with offset 2, id comes from column 2 and longitude
        // from column 5. A NULL L_ID becomes a null lId rather than 0.
        LatLngEntity entity = new LatLngEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // lId
                cursor.getDouble(offset + 2), // latitude
                cursor.getDouble(offset + 3) // longitude
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LatLngEntity entity, int offset) {
        // Refills an existing object; every field is overwritten, and NULL columns set id or lId
        // to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setLatitude(cursor.getDouble(offset + 2));
        entity.setLongitude(cursor.getDouble(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(LatLngEntity entity, long rowId) {
        // Stores the row id SQLite gave the new row, so later updates and deletes target that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LatLngEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LatLngEntity entity) {
        // Dereferences entity directly, so unlike getKey it must not be passed null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write the row id into the entity after an insert.
        return true;
    }

}
