/*
 * Maps OrderRecordEntity objects to and from the ORDER_RECORD_ENTITY SQLite table through
 * greenDAO's AbstractDao, keyed by a Long id. createTable and dropTable manage the schema. The
 * bindValues overloads write an entity into a prepared statement, and readKey and readEntity read
 * it back from a cursor. All of these share one column layout: Properties ordinals, table column
 * order, cursor offsets and one-based bind indexes must stay aligned, so adding or reordering a
 * field means changing every one of them.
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
 * DAO for table "ORDER_RECORD_ENTITY".
 */
public class OrderRecordEntityDao extends AbstractDao<OrderRecordEntity, Long> {

    public static final String TABLENAME = "ORDER_RECORD_ENTITY";

    /**
     * Properties of entity OrderRecordEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in column _id. Each ordinal equals the column's
         * table position and cursor offset, and is one less than its bind index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OrderNo = new Property(1, String.class, "orderNo", false, "ORDER_NO");
        public final static Property PayChannel = new Property(2, int.class, "payChannel", false, "PAY_CHANNEL");
        public final static Property CurrencyType = new Property(3, int.class, "currencyType", false, "CURRENCY_TYPE");
        public final static Property TotalPrice = new Property(4, int.class, "totalPrice", false, "TOTAL_PRICE");
        public final static Property PayStatus = new Property(5, int.class, "payStatus", false, "PAY_STATUS");
        public final static Property OrderCert = new Property(6, String.class, "orderCert", false, "ORDER_CERT");
    }

    public OrderRecordEntityDao(DaoConfig config) {
        super(config);
    }

    public OrderRecordEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating an existing table does nothing instead of failing.
        // AUTOINCREMENT stops SQLite from reusing the id of a deleted row. TEXT columns allow
        // NULL, while the int fields are NOT NULL because their Java types cannot hold null.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_RECORD_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ORDER_NO\" TEXT," + // 1: orderNo
                "\"PAY_CHANNEL\" INTEGER NOT NULL ," + // 2: payChannel
                "\"CURRENCY_TYPE\" INTEGER NOT NULL ," + // 3: currencyType
                "\"TOTAL_PRICE\" INTEGER NOT NULL ," + // 4: totalPrice
                "\"PAY_STATUS\" INTEGER NOT NULL ," + // 5: payStatus
                "\"ORDER_CERT\" TEXT);"); // 6: orderCert
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_RECORD_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderRecordEntity entity) {
        // Statements are reused, and a null field is skipped rather than bound. Without clearing
        // first, that column would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves _id unbound, so on insert SQLite assigns the next row id.
            stmt.bindLong(1, id);
        }
 
        String orderNo = entity.getOrderNo();
        if (orderNo != null) {
            stmt.bindString(2, orderNo);
        }
        stmt.bindLong(3, entity.getPayChannel());
        stmt.bindLong(4, entity.getCurrencyType());
        stmt.bindLong(5, entity.getTotalPrice());
        stmt.bindLong(6, entity.getPayStatus());
 
        String orderCert = entity.getOrderCert();
        if (orderCert != null) {
            stmt.bindString(7, orderCert);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement. Edit both
     * together, or rows will differ by statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderRecordEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String orderNo = entity.getOrderNo();
        if (orderNo != null) {
            stmt.bindString(2, orderNo);
        }
        stmt.bindLong(3, entity.getPayChannel());
        stmt.bindLong(4, entity.getCurrencyType());
        stmt.bindLong(5, entity.getTotalPrice());
        stmt.bindLong(6, entity.getPayStatus());
 
        String orderCert = entity.getOrderCert();
        if (orderCert != null) {
            stmt.bindString(7, orderCert);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key from the first column of this entity's block. For example, with
        // offset 4 the id comes from cursor column 4, and a NULL there yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OrderRecordEntity readEntity(Cursor cursor, int offset) {
        // The offset shifts every column index, so columns that start later in a wider cursor can
        // still be read. For example, offset 3 reads orderNo from column 4 and orderCert from
        // column 9. Only the nullable columns are NULL-checked.
        OrderRecordEntity entity = new OrderRecordEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // orderNo
                cursor.getInt(offset + 2), // payChannel
                cursor.getInt(offset + 3), // currencyType
                cursor.getInt(offset + 4), // totalPrice
                cursor.getInt(offset + 5), // payStatus
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // orderCert
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OrderRecordEntity entity, int offset) {
        // Refills an existing entity in place using the same column mapping as the constructing
        // readEntity, overwriting every field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPayChannel(cursor.getInt(offset + 2));
        entity.setCurrencyType(cursor.getInt(offset + 3));
        entity.setTotalPrice(cursor.getInt(offset + 4));
        entity.setPayStatus(cursor.getInt(offset + 5));
        entity.setOrderCert(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(OrderRecordEntity entity, long rowId) {
        // Stores the new row id in the entity so later updates and deletes address the inserted
        // row. The returned value serves as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OrderRecordEntity entity) {
        // A null entity yields a null key here, whereas hasKey dereferences its argument.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrderRecordEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
