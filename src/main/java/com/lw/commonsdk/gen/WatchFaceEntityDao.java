/*
 * Maps WatchFaceEntity objects to rows of the WATCH_FACE_ENTITY SQLite table through greenDAO's
 * AbstractDao. Each field's ordinal in Properties is also its column position in createTable, its
 * bind index minus one, and its cursor index relative to an offset. createTable, both bindValues
 * overloads and both readEntity methods must keep that same order. On insert, the base class fills
 * the statement with bindValues and then passes the new row id to updateKeyAfterInsert, which
 * writes it back into the entity. When loading, readKey and readEntity rebuild the key and the
 * entity from a cursor row.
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
 * DAO for table "WATCH_FACE_ENTITY".
*/
public class WatchFaceEntityDao extends AbstractDao<WatchFaceEntity, Long> {

    /**
     * Must stay equal to the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "WATCH_FACE_ENTITY";

    /**
     * Properties of entity WatchFaceEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal shared by every mapping in this class, and true marks
         * Id as the primary key, whose column is named _id. It is typed Long rather than long, so
         * an entity that has never been saved can carry null.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Fields typed int here map to INTEGER NOT NULL columns, and String fields map to nullable
         * TEXT columns. Changing a type here without also changing createTable, bindValues and
         * readEntity breaks the mapping.
         */
        public final static Property PlateClassify = new Property(1, int.class, "plateClassify", false, "PLATE_CLASSIFY");
        public final static Property Downloads = new Property(2, int.class, "downloads", false, "DOWNLOADS");
        public final static Property PlateName = new Property(3, String.class, "plateName", false, "PLATE_NAME");
        public final static Property PlateUrl = new Property(4, String.class, "plateUrl", false, "PLATE_URL");
        public final static Property PlateZip = new Property(5, String.class, "plateZip", false, "PLATE_ZIP");
        public final static Property Remarks = new Property(6, String.class, "remarks", false, "REMARKS");
        public final static Property Shape = new Property(7, int.class, "shape", false, "SHAPE");
        public final static Property ZipSize = new Property(8, int.class, "zipSize", false, "ZIP_SIZE");
        public final static Property DpiType = new Property(9, int.class, "dpiType", false, "DPI_TYPE");
        public final static Property SdkType = new Property(10, int.class, "sdkType", false, "SDK_TYPE");
        public final static Property GoodsName = new Property(11, String.class, "goodsName", false, "GOODS_NAME");
        public final static Property IsPaid = new Property(12, int.class, "isPaid", false, "IS_PAID");
        public final static Property IsFree = new Property(13, int.class, "isFree", false, "IS_FREE");
        public final static Property OriginAmountCny = new Property(14, int.class, "originAmountCny", false, "ORIGIN_AMOUNT_CNY");
        public final static Property OriginAmountUsd = new Property(15, int.class, "originAmountUsd", false, "ORIGIN_AMOUNT_USD");
        public final static Property AmountCny = new Property(16, int.class, "amountCny", false, "AMOUNT_CNY");
        public final static Property AmountUsd = new Property(17, int.class, "amountUsd", false, "AMOUNT_USD");
        public final static Property Discount = new Property(18, int.class, "discount", false, "DISCOUNT");
        public final static Property IsCollection = new Property(19, int.class, "isCollection", false, "IS_COLLECTION");
        public final static Property OrderNo = new Property(20, String.class, "orderNo", false, "ORDER_NO");
        /**
         * Coid has ordinal 21, the last one, so an entity spans 22 cursor columns, from offset
         * through offset + 21.
         */
        public final static Property Coid = new Property(21, String.class, "coid", false, "COID");
    }


    public WatchFaceEntityDao(DaoConfig config) {
        super(config);
    }
    
    public WatchFaceEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so calling it when
        // the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id lets SQLite choose an increasing row id whenever the bound id is
        // NULL. Columns appear in ordinal order 0 to 21.
        db.execSQL("CREATE TABLE " + constraint + "\"WATCH_FACE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PLATE_CLASSIFY\" INTEGER NOT NULL ," + // 1: plateClassify
                "\"DOWNLOADS\" INTEGER NOT NULL ," + // 2: downloads
                "\"PLATE_NAME\" TEXT," + // 3: plateName
                "\"PLATE_URL\" TEXT," + // 4: plateUrl
                "\"PLATE_ZIP\" TEXT," + // 5: plateZip
                "\"REMARKS\" TEXT," + // 6: remarks
                "\"SHAPE\" INTEGER NOT NULL ," + // 7: shape
                "\"ZIP_SIZE\" INTEGER NOT NULL ," + // 8: zipSize
                "\"DPI_TYPE\" INTEGER NOT NULL ," + // 9: dpiType
                "\"SDK_TYPE\" INTEGER NOT NULL ," + // 10: sdkType
                "\"GOODS_NAME\" TEXT," + // 11: goodsName
                "\"IS_PAID\" INTEGER NOT NULL ," + // 12: isPaid
                "\"IS_FREE\" INTEGER NOT NULL ," + // 13: isFree
                "\"ORIGIN_AMOUNT_CNY\" INTEGER NOT NULL ," + // 14: originAmountCny
                "\"ORIGIN_AMOUNT_USD\" INTEGER NOT NULL ," + // 15: originAmountUsd
                "\"AMOUNT_CNY\" INTEGER NOT NULL ," + // 16: amountCny
                "\"AMOUNT_USD\" INTEGER NOT NULL ," + // 17: amountUsd
                "\"DISCOUNT\" INTEGER NOT NULL ," + // 18: discount
                "\"IS_COLLECTION\" INTEGER NOT NULL ," + // 19: isCollection
                "\"ORDER_NO\" TEXT," + // 20: orderNo
                "\"COID\" TEXT);"); // 21: coid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WATCH_FACE_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Binds every field into a prepared insert or update statement. SQLite parameters are 1-based,
     * so each field goes to its ordinal plus one: plateName, ordinal 3, binds to index 4, and
     * coid, ordinal 21, binds to index 22.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, WatchFaceEntity entity) {
        // The same statement may be reused for many entities, so earlier bindings are cleared
        // first. A null field is then simply not bound and stays NULL; without this clear it would
        // keep the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so on insert AUTOINCREMENT picks the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Values from int getters are bound as longs with no null check, which matches their NOT
        // NULL columns.
        stmt.bindLong(2, entity.getPlateClassify());
        stmt.bindLong(3, entity.getDownloads());
 
        String plateName = entity.getPlateName();
        if (plateName != null) {
            stmt.bindString(4, plateName);
        }
 
        String plateUrl = entity.getPlateUrl();
        if (plateUrl != null) {
            stmt.bindString(5, plateUrl);
        }
 
        String plateZip = entity.getPlateZip();
        if (plateZip != null) {
            stmt.bindString(6, plateZip);
        }
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(7, remarks);
        }
        stmt.bindLong(8, entity.getShape());
        stmt.bindLong(9, entity.getZipSize());
        stmt.bindLong(10, entity.getDpiType());
        stmt.bindLong(11, entity.getSdkType());
 
        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(12, goodsName);
        }
        stmt.bindLong(13, entity.getIsPaid());
        stmt.bindLong(14, entity.getIsFree());
        stmt.bindLong(15, entity.getOriginAmountCny());
        stmt.bindLong(16, entity.getOriginAmountUsd());
        stmt.bindLong(17, entity.getAmountCny());
        stmt.bindLong(18, entity.getAmountUsd());
        stmt.bindLong(19, entity.getDiscount());
        stmt.bindLong(20, entity.getIsCollection());
 
        String orderNo = entity.getOrderNo();
        if (orderNo != null) {
            stmt.bindString(21, orderNo);
        }
 
        String coid = entity.getCoid();
        if (coid != null) {
            stmt.bindString(22, coid);
        }
    }

    /**
     * Makes the same bindings as the DatabaseStatement overload, but on Android's SQLiteStatement.
     * Any change to one overload has to be made to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WatchFaceEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getPlateClassify());
        stmt.bindLong(3, entity.getDownloads());
 
        String plateName = entity.getPlateName();
        if (plateName != null) {
            stmt.bindString(4, plateName);
        }
 
        String plateUrl = entity.getPlateUrl();
        if (plateUrl != null) {
            stmt.bindString(5, plateUrl);
        }
 
        String plateZip = entity.getPlateZip();
        if (plateZip != null) {
            stmt.bindString(6, plateZip);
        }
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(7, remarks);
        }
        stmt.bindLong(8, entity.getShape());
        stmt.bindLong(9, entity.getZipSize());
        stmt.bindLong(10, entity.getDpiType());
        stmt.bindLong(11, entity.getSdkType());
 
        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(12, goodsName);
        }
        stmt.bindLong(13, entity.getIsPaid());
        stmt.bindLong(14, entity.getIsFree());
        stmt.bindLong(15, entity.getOriginAmountCny());
        stmt.bindLong(16, entity.getOriginAmountUsd());
        stmt.bindLong(17, entity.getAmountCny());
        stmt.bindLong(18, entity.getAmountUsd());
        stmt.bindLong(19, entity.getDiscount());
        stmt.bindLong(20, entity.getIsCollection());
 
        String orderNo = entity.getOrderNo();
        if (orderNo != null) {
            stmt.bindString(21, orderNo);
        }
 
        String coid = entity.getCoid();
        if (coid != null) {
            stmt.bindString(22, coid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of the entity's columns, at offset + 0. A NULL _id yields null
        // rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public WatchFaceEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity from a row whose columns start at offset; with offset 3, plateName
        // is read from column 6 and coid from column 24. Text columns are checked with isNull so
        // they yield null, while int columns are read directly with getInt, relying on their NOT
        // NULL constraint.
        WatchFaceEntity entity = new WatchFaceEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // plateClassify
            cursor.getInt(offset + 2), // downloads
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // plateName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // plateUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // plateZip
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // remarks
            cursor.getInt(offset + 7), // shape
            cursor.getInt(offset + 8), // zipSize
            cursor.getInt(offset + 9), // dpiType
            cursor.getInt(offset + 10), // sdkType
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // goodsName
            cursor.getInt(offset + 12), // isPaid
            cursor.getInt(offset + 13), // isFree
            cursor.getInt(offset + 14), // originAmountCny
            cursor.getInt(offset + 15), // originAmountUsd
            cursor.getInt(offset + 16), // amountCny
            cursor.getInt(offset + 17), // amountUsd
            cursor.getInt(offset + 18), // discount
            cursor.getInt(offset + 19), // isCollection
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // orderNo
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // coid
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WatchFaceEntity entity, int offset) {
        // Overwrites every field of an existing entity in place from the row, using the same
        // column order as the constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPlateClassify(cursor.getInt(offset + 1));
        entity.setDownloads(cursor.getInt(offset + 2));
        entity.setPlateName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPlateUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPlateZip(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRemarks(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setShape(cursor.getInt(offset + 7));
        entity.setZipSize(cursor.getInt(offset + 8));
        entity.setDpiType(cursor.getInt(offset + 9));
        entity.setSdkType(cursor.getInt(offset + 10));
        entity.setGoodsName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIsPaid(cursor.getInt(offset + 12));
        entity.setIsFree(cursor.getInt(offset + 13));
        entity.setOriginAmountCny(cursor.getInt(offset + 14));
        entity.setOriginAmountUsd(cursor.getInt(offset + 15));
        entity.setAmountCny(cursor.getInt(offset + 16));
        entity.setAmountUsd(cursor.getInt(offset + 17));
        entity.setDiscount(cursor.getInt(offset + 18));
        entity.setIsCollection(cursor.getInt(offset + 19));
        entity.setOrderNo(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCoid(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(WatchFaceEntity entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY, SQLite's row id equals the key, so it is stored
        // in the entity and returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(WatchFaceEntity entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(WatchFaceEntity entity) {
        // Unlike getKey, this reads the id with no null check, so the entity must not be null. It
        // returns true only when the entity already holds a key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, telling the base class that entities of this type may be updated.
        return true;
    }
    
}
