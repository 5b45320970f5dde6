/*
 * Holds one row of the QR_CODE_ENTITY table as a mutable object that QrCodeEntityDao fills from
 * cursors and binds into statements. The int fields map to NOT NULL columns and default to 0 after
 * the no-argument constructor, while id and the three strings may be null.
 */
package com.lw.commonsdk.gen;

/**
 * A QR code card of the user (payment or business card).
 */
public class QrCodeEntity {

    /**
     * Database key, separate from qrCodeId. It stays null until the DAO writes back the row id
     * after insert.
     */
    private Long id;
    private String userId;
    private int qrCodeId;
    private int qrCodeIcon;
    private String qrCodeName;
    private int qrCodeType;
    private String qrCodeContent;

    /**
     * Argument order matches the table's column order, which QrCodeEntityDao.readEntity relies on
     * when calling this constructor.
     */
    public QrCodeEntity(Long id, String userId, int qrCodeId, int qrCodeIcon, String qrCodeName, int qrCodeType, String qrCodeContent) {
        this.id = id;
        this.userId = userId;
        this.qrCodeId = qrCodeId;
        this.qrCodeIcon = qrCodeIcon;
        this.qrCodeName = qrCodeName;
        this.qrCodeType = qrCodeType;
        this.qrCodeContent = qrCodeContent;
    }

    public QrCodeEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getQrCodeId() {
        return this.qrCodeId;
    }

    public void setQrCodeId(int qrCodeId) {
        this.qrCodeId = qrCodeId;
    }

    public int getQrCodeIcon() {
        return this.qrCodeIcon;
    }

    public void setQrCodeIcon(int qrCodeIcon) {
        this.qrCodeIcon = qrCodeIcon;
    }

    public String getQrCodeName() {
        return this.qrCodeName;
    }

    public void setQrCodeName(String qrCodeName) {
        this.qrCodeName = qrCodeName;
    }

    public int getQrCodeType() {
        return this.qrCodeType;
    }

    public void setQrCodeType(int qrCodeType) {
        this.qrCodeType = qrCodeType;
    }

    public String getQrCodeContent() {
        return this.qrCodeContent;
    }

    public void setQrCodeContent(String qrCodeContent) {
        this.qrCodeContent = qrCodeContent;
    }

}
