/*
 * Stores and loads QrCodeEntity objects in the QR_CODE_ENTITY table through greenDAO's
 * AbstractDao, with a Long key in column _id. The schema methods create or drop the table. The
 * bindValues pair writes an entity into an insert or update statement, and the readEntity pair
 * plus readKey rebuild it from a cursor. One layout ties them together: the ordinal in Properties
 * is the column's position in CREATE TABLE and its cursor offset, and one less than its bind
 * index, so every field change must touch all of these.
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
 * DAO for table "QR_CODE_ENTITY".
 */
public class QrCodeEntityDao extends AbstractDao<QrCodeEntity, Long> {

    public static final String TABLENAME = "QR_CODE_ENTITY";

    /**
     * Properties of entity QrCodeEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, named id in Java and _id in SQL. The remaining ordinals
         * follow the entity's constructor order.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property QrCodeId = new Property(2, int.class, "qrCodeId", false, "QR_CODE_ID");
        public final static Property QrCodeIcon = new Property(3, int.class, "qrCodeIcon", false, "QR_CODE_ICON");
        public final static Property QrCodeName = new Property(4, String.class, "qrCodeName", false, "QR_CODE_NAME");
        public final static Property QrCodeType = new Property(5, int.class, "qrCodeType", false, "QR_CODE_TYPE");
        public final static Property QrCodeContent = new Property(6, String.class, "qrCodeContent", false, "QR_CODE_CONTENT");
    }

    public QrCodeEntityDao(DaoConfig config) {
        super(config);
    }

    public QrCodeEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The IF NOT EXISTS prefix lets creation run against an existing database without error.
        // AUTOINCREMENT keeps ids of deleted rows from being handed out again. The three TEXT
        // columns accept NULL, while the int columns are NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"QR_CODE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"QR_CODE_ID\" INTEGER NOT NULL ," + // 2: qrCodeId
                "\"QR_CODE_ICON\" INTEGER NOT NULL ," + // 3: qrCodeIcon
                "\"QR_CODE_NAME\" TEXT," + // 4: qrCodeName
                "\"QR_CODE_TYPE\" INTEGER NOT NULL ," + // 5: qrCodeType
                "\"QR_CODE_CONTENT\" TEXT);"); // 6: qrCodeContent
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QR_CODE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QrCodeEntity entity) {
        // Reused statements keep old bindings, and null fields below are skipped. Clearing first
        // makes a null field become NULL instead of the prior entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Without an id, _id stays unbound and SQLite generates the key on insert.
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        stmt.bindLong(3, entity.getQrCodeId());
        stmt.bindLong(4, entity.getQrCodeIcon());
 
        // qrCodeName is nullable text between int columns. When it is null, index 5 is left
        // unbound and stored as NULL.
        String qrCodeName = entity.getQrCodeName();
        if (qrCodeName != null) {
            stmt.bindString(5, qrCodeName);
        }
        stmt.bindLong(6, entity.getQrCodeType());
 
        String qrCodeContent = entity.getQrCodeContent();
        if (qrCodeContent != null) {
            stmt.bindString(7, qrCodeContent);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement, so both must change
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QrCodeEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        stmt.bindLong(3, entity.getQrCodeId());
        stmt.bindLong(4, entity.getQrCodeIcon());
 
        String qrCodeName = entity.getQrCodeName();
        if (qrCodeName != null) {
            stmt.bindString(5, qrCodeName);
        }
        stmt.bindLong(6, entity.getQrCodeType());
 
        String qrCodeContent = entity.getQrCodeContent();
        if (qrCodeContent != null) {
            stmt.bindString(7, qrCodeContent);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block. With offset 2, it is read from
        // cursor column 2, and NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public QrCodeEntity readEntity(Cursor cursor, int offset) {
        // Every column index is offset-relative, so the entity can be read from a cursor whose
        // columns begin later. For example, offset 2 reads userId from column 3 and qrCodeContent
        // from column 8.
        QrCodeEntity entity = new QrCodeEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
                cursor.getInt(offset + 2), // qrCodeId
                cursor.getInt(offset + 3), // qrCodeIcon
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // qrCodeName
                cursor.getInt(offset + 5), // qrCodeType
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // qrCodeContent
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QrCodeEntity entity, int offset) {
        // Overwrites all seven fields of an existing entity with the same mapping, reusing the
        // object instead of allocating one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setQrCodeId(cursor.getInt(offset + 2));
        entity.setQrCodeIcon(cursor.getInt(offset + 3));
        entity.setQrCodeName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setQrCodeType(cursor.getInt(offset + 5));
        entity.setQrCodeContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(QrCodeEntity entity, long rowId) {
        // Copies the SQLite row id into the entity after insert, so hasKey becomes true and later
        // updates find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(QrCodeEntity entity) {
        // Returns null for a null entity instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QrCodeEntity entity) {
        // Expects a non-null entity. The result becomes true once insert or a cursor read has set
        // id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
