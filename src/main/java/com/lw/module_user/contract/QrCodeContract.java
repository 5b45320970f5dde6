/*
 * Stores, reads and updates per-user QR code rows in the local greenDAO database, and passes the
 * results to a View. The first list request for a user with no rows seeds twelve default entries
 * from two parallel arrays. It then filters those rows by type and maps them to PublicEntity
 * items. Every query is scoped by the user id from SharedPreferencesUtil, so each user keeps a
 * separate set of rows. View callbacks default to no-ops, so an implementer overrides only what it
 * renders.
 */
package com.lw.module_user.contract;

import com.blankj.utilcode.util.StringUtils;
import com.lw.commonsdk.contracts.RequestContract;
import com.lw.commonsdk.entities.PublicEntity;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.QrCodeEntity;
import com.lw.commonsdk.gen.QrCodeEntityDao;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_user.R;

import java.util.ArrayList;
import java.util.List;

public interface QrCodeContract {

    class Presenter extends RequestContract.Presenter<View> {

        /**
         * icon and title are parallel arrays: index i describes the entry whose qrCodeId is i + 1.
         * Both must keep the same length and order; for example, index 8 pairs ic_news_alipay with
         * public_alipay.
         */
        private final int[] icon = {R.mipmap.ic_news_qq,R.mipmap.ic_news_wechat,R.mipmap.ic_news_skype,R.mipmap.ic_news_facebook,R.mipmap.ic_news_twitter,R.mipmap.ic_news_whatsapp,
                R.mipmap.ic_news_line,R.mipmap.ic_news_instagram,R.mipmap.ic_news_alipay,R.mipmap.ic_news_wechat,R.mipmap.ic_news_qq,R.mipmap.ic_news_paypal};
        private final int[] title = {R.string.public_qq,R.string.public_we_chat,R.string.public_skype,R.string.public_facebook,R.string.public_twitter,
                R.string.public_whats_app,R.string.public_line,R.string.public_instagram,R.string.public_alipay,
                R.string.public_we_chat,R.string.public_qq,R.string.public_paypal};

        /**
         * type is matched against the QrCodeType column; seeded rows hold 1 or 2.
         */
        public void getQrCodeList(int  type) {
            QrCodeEntityDao qrCodeEntityDao = DbManager.getDaoSession().getQrCodeEntityDao();
            List<PublicEntity> models = new ArrayList<>();
            List<QrCodeEntity> qrCodeEntityList = new ArrayList<>();
            // Seeding depends only on whether this user has any row, so it runs once per user.
            // Rows missing from a partly filled set are not added back.
            if (qrCodeEntityDao.queryBuilder().where(QrCodeEntityDao.Properties.UserId.eq(SharedPreferencesUtil.getInstance().getUserId())).count() <= 0) {
                for (int i = 0; i < icon.length; i++) {
                    QrCodeEntity entity;
                    // Worked cases: i = 7 gives qrCodeId 8 with type 1, and i = 8 gives qrCodeId 9
                    // with type 2, because 8 is not below 8. Content starts as an empty string.
                    entity = new QrCodeEntity(null, SharedPreferencesUtil.getInstance().getUserId(), i + 1, icon[i], StringUtils.getString(title[i]), i < 8 ? 1 : 2, "");
                    qrCodeEntityList.add(entity);
                }
                // insertInTx writes all twelve rows in one transaction.
                qrCodeEntityDao.insertInTx(qrCodeEntityList);
            }
            for (QrCodeEntity item : qrCodeEntityDao.queryBuilder().where(QrCodeEntityDao.Properties.UserId.eq(SharedPreferencesUtil.getInstance().getUserId()), QrCodeEntityDao.Properties.QrCodeType.eq(type)).list()) {
                // The label is read again from title by qrCodeId - 1 instead of from the stored
                // title, so qrCodeId must stay within 1 to 12. For example, qrCodeId 10 gives
                // title[9], which is public_we_chat.
                models.add(new PublicEntity(item.getQrCodeId(),item.getQrCodeIcon(), StringUtils.getString(title[item.getQrCodeId()-1]), "", 0,false,0));
            }
            // If no row has the requested type, the view receives an empty list.
            mView.renderQrCodeListData(models);
        }

        public void getQrCodeDetail(int qrCodeId) {
            QrCodeEntityDao qrCodeEntityDao = DbManager.getDaoSession().getQrCodeEntityDao();
            // This matches on qrCodeId for the current user. limit(1) makes unique() return the first match or
            // null, and that result goes to the view as is.
            QrCodeEntity item = qrCodeEntityDao.queryBuilder().where(QrCodeEntityDao.Properties.UserId.eq(SharedPreferencesUtil.getInstance().getUserId()), QrCodeEntityDao.Properties.QrCodeId.eq(qrCodeId)).limit(1).unique();
            mView.renderQrCodeData(item);
        }

        /**
         * Only the content column changes; when no matching row exists, nothing is written.
         */
        public void updateQrCode(int qrCodeId,String qrContent){
            QrCodeEntityDao qrCodeEntityDao = DbManager.getDaoSession().getQrCodeEntityDao();
            QrCodeEntity qrCodeEntity = qrCodeEntityDao.queryBuilder().where(QrCodeEntityDao.Properties.UserId.eq(SharedPreferencesUtil.getInstance().getUserId()), QrCodeEntityDao.Properties.QrCodeId.eq(qrCodeId)).unique();
            if (qrCodeEntity != null) {
                qrCodeEntity.setQrCodeContent(qrContent);
                qrCodeEntityDao.update(qrCodeEntity);
            }
        }

        /**
         * The entity is written as given, matched by its key; a null argument is ignored.
         */
        public void updateQrCode(QrCodeEntity item){
            if (item != null) {
                QrCodeEntityDao qrCodeEntityDao = DbManager.getDaoSession().getQrCodeEntityDao();
                qrCodeEntityDao.update(item);
            }
        }
    }


    interface View extends RequestContract.View {
        default void renderQrCodeListData(List<PublicEntity> models) {
        }
        default void renderQrCodeData(QrCodeEntity qrCodeEntity) {
        }
    }
}
