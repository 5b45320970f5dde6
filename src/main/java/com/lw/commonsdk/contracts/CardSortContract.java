/*
 * Card ordering contract backed by the greenDAO MainCardEntity table. getSortMainCard reads the
 * cards, drops the ids excluded by the query and those failing the device config checks, and sends
 * the view the visible cards, a separator entity with id -1, then the hidden cards.
 * updateSortMainCard takes that same separator-based list back, rewrites sort order and visibility
 * from positions, saves it, marks the order as user-edited and posts a refresh event.
 * resetSortMainCard restores id order with every card visible and clears the edited flag.
 */
package com.lw.commonsdk.contracts;

import com.blankj.utilcode.util.StringUtils;
import com.lw.commonsdk.R;
import com.lw.commonsdk.event.RefreshEvent;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.MainCardEntity;
import com.lw.commonsdk.gen.MainCardEntityDao;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe: 卡片排序
 */
public interface CardSortContract {

    /**
     * 排序的卡片 有显示隐藏的情况
     */
    interface View extends RequestContract.View {
        /**
         * Default does nothing, so views that do not show card lists need not implement it.
         */
        default void renderCardList(List<MainCardEntity> cardList) {

        }
    }

    class Presenter extends RequestContract.Presenter<View> {

        /**
         * 获取卡片
         */
        public void getSortMainCard() {
            List<MainCardEntity> showList = new ArrayList<>();
            List<MainCardEntity> hideList = new ArrayList<>();
            MainCardEntityDao mainCardEntityDao = DbManager.getDaoSession().getMainCardEntityDao();
            // Clears greenDAO's identity scope so the query below builds fresh entities from the
            // database and not cached instances.
            mainCardEntityDao.detachAll();
            // These ids are filtered out in SQL; id 7 is excluded only when the stored user sex is
            // not 0.
            List<Integer> indexList = new ArrayList<>();
            indexList.add(1);
            indexList.add(4);
            if (SharedPreferencesUtil.getInstance().getUserSex() != 0) {
                indexList.add(7);
            }
            // Ordered by sort, with id breaking ties between equal sort values.
            List<MainCardEntity> list = mainCardEntityDao.queryBuilder().where(MainCardEntityDao.Properties.Id.notIn(indexList)).orderAsc(MainCardEntityDao.Properties.Sort, MainCardEntityDao.Properties.Id).list();
            if (!list.isEmpty()) {
                // 按设备支持的配置过滤卡片
                String lastDeviceNum = SharedPreferencesUtil.getInstance().getLastDeviceNum();
                Iterator<MainCardEntity> iterator = list.iterator();
                while (iterator.hasNext()) {
                    MainCardEntity entity = iterator.next();
                    // A card is dropped when the device from getLastDeviceNum does not support the
                    // config key checked for its id; ids not listed here always stay.
                    switch (entity.getId().intValue()) {
                        case 1:
                        case 4:
                            iterator.remove();
                            break;
                        case 5:
                            if (!SdkManager.getInstance().isSupportConfig(2, lastDeviceNum)) {
                                iterator.remove();
                            }
                            break;
                        case 6:
                            if (!SdkManager.getInstance().isSupportConfig(1, lastDeviceNum)) {
                                iterator.remove();
                            }
                            break;
                        case 7:
                            int userSex = SharedPreferencesUtil.getInstance().getUserSex();
                            // Id 7 is kept only when the user sex is 0 and config 3 is supported.
                            if (userSex != 0 || !SdkManager.getInstance().isSupportConfig(3, lastDeviceNum)) {
                                iterator.remove();
                            }
                            break;
                        case 8:
                            if (!SdkManager.getInstance().isSupportConfig(16, lastDeviceNum)) {
                                iterator.remove();
                            }
                            break;
                        case 9:
                            if (!SdkManager.getInstance().isSupportConfig(19, lastDeviceNum)) {
                                iterator.remove();
                            }
                            break;
                    }

                }
            }


            // Splits the cards by isGoneCard while keeping the sorted order inside each group.
            for (MainCardEntity entity : list) {
                boolean isShow = !entity.getIsGoneCard();
                if (!isShow) {
                    hideList.add(entity);
                    continue;
                }
                showList.add(entity);
            }

            List<MainCardEntity> formatList = new ArrayList<>(showList);
            // The separator entity has id -1; updateSortMainCard uses that id to tell visible
            // cards from hidden ones.
            formatList.add(new MainCardEntity(-1L, 0, 0, 0, StringUtils.getString(R.string.public_hidden_card), "", false, false));
            formatList.addAll(hideList);

            mView.renderCardList(formatList);
        }

        /**
         * 更新卡片
         */
        public void updateSortMainCard(List<MainCardEntity> list) {
            // Set to true at the separator and never reset, so the separator and every card after
            // it are stored as hidden.
            boolean isHide = false;
            for (int i = 0; i < list.size(); i++) {
                // 占位id 是分割线 , 后面的都是隐藏卡片
                if (list.get(i).getId() == -1L) {
                    isHide = true;
                }
                // Sort values are 1-based positions: for [A, B, separator, C] the sorts are 1, 2,
                // 3, 4, A and B stay visible, and the separator and C are hidden.
                list.get(i).setSort(i + 1);
                list.get(i).setIsGoneCard(isHide);
            }
            // Records that the order has been edited by the user; resetSortMainCard clears it.
            SharedPreferencesUtil.getInstance().setEditCardSort(true);
            DbManager.getDaoSession().getMainCardEntityDao().updateInTx(list);
            // Sent after the update so subscribers can reload the cards.
            EventBus.getDefault().post(new RefreshEvent(8, true));
        }

        /**
         * 重置卡片
         */
        public void resetSortMainCard() {
            MainCardEntityDao mainCardEntityDao = DbManager.getDaoSession().getMainCardEntityDao();
            // Reads all rows with no id or device filter, so the reset covers every card in the
            // table.
            List<MainCardEntity> list = mainCardEntityDao.queryBuilder().orderAsc(MainCardEntityDao.Properties.Id).list();
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSort(i + 1);
                list.get(i).setIsGoneCard(false);
            }
            mainCardEntityDao.updateInTx(list);
            // Unlike an update, a reset posts no refresh event and does not notify the view.
            SharedPreferencesUtil.getInstance().setEditCardSort(false);
        }
    }
}
