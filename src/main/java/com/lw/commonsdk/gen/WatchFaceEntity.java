/*
 * Holds one watch face catalog item read by Gson, with its shape, download, pricing, purchase and
 * order fields, plus checked, show and section-header state. As a Parcelable it can be passed
 * between Android components, and as a SectionEntity it tells a sectioned list adapter, through
 * isHeader(), whether the item is a header row. getRealPrice chooses a currency by calling
 * TorreVikUtil.isForeign(). writeToParcel, readFromParcel and the Parcel constructor share one
 * fixed field order.
 */
package com.lw.commonsdk.gen;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.google.gson.annotations.SerializedName;
import com.lw.commonsdk.utils.TorreVikUtil;

public class WatchFaceEntity implements Parcelable, SectionEntity {

    /**
     * Gson fills id from the JSON key "plateId"; the other fields use their own names as keys.
     */
    @SerializedName("plateId")
    private Long id;

    private int plateClassify;
    private int downloads;
    private String plateName;
    private String plateUrl;
    private String plateZip;
    private String remarks;
    private int shape;
    /**
     * Neither checked nor show is set by the full constructor; they start false and change only
     * through their setters or parcel reading.
     */
    private boolean checked;
    private boolean show;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getPlateClassify() {
        return plateClassify;
    }

    public void setPlateClassify(int plateClassify) {
        this.plateClassify = plateClassify;
    }

    public int getDownloads() {
        return downloads;
    }

    public void setDownloads(int downloads) {
        this.downloads = downloads;
    }

    public String getPlateName() {
        return plateName;
    }

    public void setPlateName(String plateName) {
        this.plateName = plateName;
    }

    public String getPlateUrl() {
        return plateUrl;
    }

    public void setPlateUrl(String plateUrl) {
        this.plateUrl = plateUrl;
    }

    public String getPlateZip() {
        return plateZip;
    }

    public void setPlateZip(String plateZip) {
        this.plateZip = plateZip;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getShape() {
        return shape;
    }

    public void setShape(int shape) {
        this.shape = shape;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    private int zipSize;

    public int getZipSize() {
        return zipSize;
    }

    public void setZipSize(int zipSize) {
        this.zipSize = zipSize;
    }

    private int dpiType;

    public int getDpiType() {
        return dpiType;
    }

    public void setDpiType(int dpiType) {
        this.dpiType = dpiType;
    }

    private int sdkType;

    public int getSdkType() {
        return sdkType;
    }

    public void setSdkType(int sdkType) {
        this.sdkType = sdkType;
    }

    private String goodsName;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    private int isPaid;
    private int isFree;

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public int getIsPaid() {
        return isPaid;
    }

    public void setIsPaid(int isPaid) {
        this.isPaid = isPaid;
    }

    private int originAmountCny; // 原价 cny
    private int originAmountUsd; // 原价 usd

    public int getOriginAmountCny() {
        return originAmountCny;
    }

    public void setOriginAmountCny(int originAmountCny) {
        this.originAmountCny = originAmountCny;
    }

    public int getOriginAmountUsd() {
        return originAmountUsd;
    }

    public void setOriginAmountUsd(int originAmountUsd) {
        this.originAmountUsd = originAmountUsd;
    }

    private int amountCny; // 折扣后价格 cny
    private int amountUsd; // 折扣后价格 usd

    public int getAmountCny() {
        return amountCny;
    }

    public void setAmountCny(int amountCny) {
        this.amountCny = amountCny;
    }

    public int getAmountUsd() {
        return amountUsd;
    }

    public void setAmountUsd(int amountUsd) {
        this.amountUsd = amountUsd;
    }

    private int discount;// 打折折扣

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }
    private boolean isTitleHeader;// 是否是头部

    public boolean isTitleHeader() {
        return isTitleHeader;
    }

    /**
     * This boolean overload sets the isTitleHeader flag, while the String overload below sets the
     * header text, so setTitleHeader(true) and setTitleHeader("A") change different fields.
     */
    public void setTitleHeader(boolean titleHeader) {
        isTitleHeader = titleHeader;
    }

    private String titleHeader;

    public String getTitleHeader() {
        return titleHeader;
    }

    public void setTitleHeader(String titleHeader) {
        this.titleHeader = titleHeader;
    }

    private int isCollection;

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    /**
     * Writes id, plateClassify, downloads, plateName, plateUrl, plateZip, remarks, shape, checked
     * and show in that order. writeValue keeps a null id distinct from 0, and each boolean is
     * written as one byte (1 or 0). A field added here must be read back at the same point in
     * readFromParcel and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeInt(this.plateClassify);
        dest.writeInt(this.downloads);
        dest.writeString(this.plateName);
        dest.writeString(this.plateUrl);
        dest.writeString(this.plateZip);
        dest.writeString(this.remarks);
        dest.writeInt(this.shape);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.show ? (byte) 1 : (byte) 0);
    }

    /**
     * Overwrites this instance's fields from the parcel using the same read sequence as the Parcel
     * constructor, so the two must change together. Any byte other than 0 reads back as true.
     */
    public void readFromParcel(Parcel source) {
        this.id = (Long) source.readValue(Long.class.getClassLoader());
        this.plateClassify = source.readInt();
        this.downloads = source.readInt();
        this.plateName = source.readString();
        this.plateUrl = source.readString();
        this.plateZip = source.readString();
        this.remarks = source.readString();
        this.shape = source.readInt();
        this.checked = source.readByte() != 0;
        this.show = source.readByte() != 0;
    }

    /**
     * CREATOR calls this to build a new instance; it must read fields in exactly the order
     * writeToParcel wrote them, or later values would be read into the wrong fields.
     */
    protected WatchFaceEntity(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.plateClassify = in.readInt();
        this.downloads = in.readInt();
        this.plateName = in.readString();
        this.plateUrl = in.readString();
        this.plateZip = in.readString();
        this.remarks = in.readString();
        this.shape = in.readInt();
        this.checked = in.readByte() != 0;
        this.show = in.readByte() != 0;
    }

    /**
     * Android uses CREATOR to rebuild instances from a parcel and to allocate typed arrays of
     * them.
     */
    public static final Creator<WatchFaceEntity> CREATOR = new Creator<WatchFaceEntity>() {
        @Override
        public WatchFaceEntity createFromParcel(Parcel source) {
            return new WatchFaceEntity(source);
        }

        @Override
        public WatchFaceEntity[] newArray(int size) {
            return new WatchFaceEntity[size];
        }
    };

    /**
     * The last two arguments are orderNo and coid. checked, show, isTitleHeader and titleHeader
     * are not parameters, so they keep their defaults (false or null).
     */
    public WatchFaceEntity(Long id, int plateClassify, int downloads, String plateName, String plateUrl, String plateZip, String remarks, int shape, int zipSize, int dpiType, int sdkType, String goodsName, int isPaid, int isFree, int originAmountCny, int originAmountUsd, int amountCny, int amountUsd, int discount, int isCollection,String orderNo,String coid) {
        this.id = id;
        this.plateClassify = plateClassify;
        this.downloads = downloads;
        this.plateName = plateName;
        this.plateUrl = plateUrl;
        this.plateZip = plateZip;
        this.remarks = remarks;
        this.shape = shape;
        this.zipSize = zipSize;
        this.dpiType = dpiType;
        this.sdkType = sdkType;
        this.goodsName = goodsName;
        this.isPaid = isPaid;
        this.isFree = isFree;
        this.originAmountCny = originAmountCny;
        this.originAmountUsd = originAmountUsd;
        this.amountCny = amountCny;
        this.amountUsd = amountUsd;
        this.discount = discount;
        this.isCollection = isCollection;
        this.orderNo = orderNo;
        this.coid = coid;
    }

    /**
     * Leaves every field at its default: null for objects, 0 for ints and false for booleans.
     */
    public WatchFaceEntity() {
    }

    @Override
    public boolean isHeader() {
        // Returns the isTitleHeader flag, not whether titleHeader text is present; an item with
        // header text but the flag false is not treated as a header.
        return isTitleHeader();
    }

    /**
     * Uses the original price, not the discounted amountUsd or amountCny. It returns USD when
     * TorreVikUtil.isForeign() is true and CNY otherwise.
     */
    public int getRealPrice() {
        return TorreVikUtil.isForeign() ? getOriginAmountUsd() : getOriginAmountCny();
    }


    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Set only by its setter or as the last argument of the full constructor.
     */
    private String coid;


    public String getCoid() {
        return coid;
    }

    public void setCoid(String coid) {
        this.coid = coid;
    }

    @Override
    public String toString() {
        // Lists every field, including the state flags. String fields are wrapped in single
        // quotes, so a null plateName prints as plateName='null'.
        return "WatchFaceEntity{" +
                "id=" + id +
                ", plateClassify=" + plateClassify +
                ", downloads=" + downloads +
                ", plateName='" + plateName + '\'' +
                ", plateUrl='" + plateUrl + '\'' +
                ", plateZip='" + plateZip + '\'' +
                ", remarks='" + remarks + '\'' +
                ", shape=" + shape +
                ", zipSize=" + zipSize +
                ", dpiType=" + dpiType +
                ", sdkType=" + sdkType +
                ", goodsName='" + goodsName + '\'' +
                ", isPaid=" + isPaid +
                ", isFree=" + isFree +
                ", originAmountCny=" + originAmountCny +
                ", originAmountUsd=" + originAmountUsd +
                ", amountCny=" + amountCny +
                ", amountUsd=" + amountUsd +
                ", discount=" + discount +
                ", isCollection=" + isCollection +
                ", orderNo='" + orderNo + '\'' +
                ", coid='" + coid + '\'' +
                ", checked=" + checked +
                ", show=" + show +
                ", isTitleHeader=" + isTitleHeader +
                ", titleHeader='" + titleHeader + '\'' +
                '}';
    }
}
