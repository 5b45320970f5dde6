/*
 * Builds the rows of a notification-reminder settings screen from two sources. getDefaultApp
 * produces nine well-known apps from three index-aligned arrays, taking each row's on or off state
 * from the NotificationEntity stored for its package. getInstallApp lists installed apps off the
 * main thread and skips those defaults, the default SMS app and system apps other than YouTube. It
 * delivers its rows on the main thread. dispose cancels the most recent getInstallApp
 * subscription.
 */
package com.lw.module_device.contract;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Telephony;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lw.commonsdk.contracts.RequestContract;
import com.lw.commonsdk.gen.NotificationEntity;
import com.lw.commonsdk.gen.NotificationEntityDao;
import com.lw.module_device.R;
import com.lw.module_device.model.NotificationModel;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public interface NotificationRemindContract {

    interface View extends RequestContract.View{
        /**
         * getInstallApp delivers on the main thread, after its background scan finishes.
         * getDefaultApp calls this directly on the caller's thread.
         */
        default void renderNotificationData(List<NotificationModel> mNotificationModels) {

        }
    }
    class Presenter extends RequestContract.Presenter<View> {
        /**
         * Holds only the latest getInstallApp subscription; a second call replaces it, so dispose
         * cancels just that one.
         */
        private Disposable mDisposable;
        /**
         * 添加默认app的图标
         */
        private int [] icon={
                R.mipmap.ic_news_gmail,
                R.mipmap.ic_news_facebook,
                R.mipmap.ic_news_wechat,
                R.mipmap.ic_news_qq,
                R.mipmap.ic_news_twitter,
                R.mipmap.ic_news_whatsapp,
                R.mipmap.ic_news_instagram,
                R.mipmap.ic_news_message,
                R.mipmap.ic_news_line
        };

        /**
         * 添加默认app的title
         */
        private int [] title={
                R.string.public_gmail,
                R.string.public_facebook,
                R.string.public_we_chat,
                R.string.public_qq,
                R.string.public_twitter,
                R.string.public_whats_app,
                R.string.public_instagram,
                R.string.public_message,
                R.string.public_line
        };

        /**
         * 添加默认app的包名
         */
        private String[] pageName={
                "com.google.android.gm",
                "com.facebook.katana",
                "com.tencent.mm",
                "com.tencent.mobileqq",
                "com.twitter.android",
                "com.whatsapp",
                "com.instagram.android",
                "",//短信默认包名需要拿出来
                "jp.naver.line.android",//line
        };



        /**
         * Runs synchronously and renders once. The three arrays are read by the same index and
         * must keep equal length and order, because the loop is bounded by icon's length.
         */
        public void getDefaultApp(NotificationEntityDao notificationEntityDao,String defaultSmsPackageName){

            List<NotificationModel> models = new ArrayList<>();

            //获取默认信息的icon icon数组长度
            final int defaultIconLength = icon.length;
            //遍历获取默认信息的内容
            for (int i = 0; i < defaultIconLength; i++) {
                // Index 7 is the SMS slot. Its package comes from defaultSmsPackageName rather
                // than the array, so its stored switch state follows whichever app the caller
                // passes.
                NotificationModel model;
                //遍历得到pageName集合中的pageName
                String mPageName= i==7?defaultSmsPackageName:pageName[i];

                // unique() throws when more than one row has this package name. Like any other
                // failure here, that falls to the catch and the row shows switched off. Having no
                // stored row also means off.
                try {

                    //在数据库中查找是否有这个pageName的数据
                    NotificationEntity firstEntity = notificationEntityDao.queryBuilder()
                            .where(NotificationEntityDao.Properties.PageName.eq(mPageName)).unique();
                    model=new NotificationModel(
                            icon[i],
                            null,
                            StringUtils.getString(title[i]),
                            mPageName,
                            false,
                            firstEntity != null && firstEntity.getOpen()
                    );
                    models.add(model);

                } catch (Exception e) {
                    LogUtils.d("查找为null 报错："+e);
                    model=new NotificationModel(
                            icon[i],
                            null,
                            StringUtils.getString(title[i]),
                            mPageName,
                            false,
                            false
                    );
                    models.add(model);
                }

            }

            mView.renderNotificationData(models);
        }


        public void getInstallApp(Context context,NotificationEntityDao notificationEntityDao){


            Observable.create((ObservableOnSubscribe<List<NotificationModel>>) emitter -> {
                //获取应用列表
                List<NotificationModel> mNotificationModels = new ArrayList<>();
                // Slot 7 of pageName is empty, so the default SMS package is appended to make sure
                // that app is excluded too.
                List<String> filterPageName = new ArrayList<>(Arrays.asList(pageName));
                filterPageName.add(Telephony.Sms.getDefaultSmsPackage(context));
                PackageManager packageManager = context.getPackageManager();
                // Flag 0 asks PackageManager for the installed applications with no extra
                // metadata, and rows keep the order the call returns.
                List<ApplicationInfo> allApps = packageManager.getInstalledApplications(0);
                for (ApplicationInfo applicationInfo : allApps) {
                    AppUtils.AppInfo appInfo = AppUtils.getAppInfo(applicationInfo.packageName);
                    if (filterPageName.contains(appInfo.getPackageName())){
                        continue;
                    }
                    // System apps are dropped unless the package is YouTube, which makes YouTube
                    // the one system app that can appear.
                    boolean isSupported = StringUtils.equals(appInfo.getPackageName(), "com.google.android.youtube");//支持youtube
                    // 过滤所有系统应用，youtube除外
                    if (appInfo.isSystem() && !isSupported) {//如果为系统app不做处理
                        continue;
                    }
                    //数据库中查询是否有这个包名的数据
                    NotificationEntity notificationEntity = notificationEntityDao.queryBuilder()
                            .where(NotificationEntityDao.Properties.PageName.eq(appInfo.getPackageName())).build().unique();
                        //isOpen为true表示数据库中已经开启这个包名
                        boolean isOpen = notificationEntity != null && notificationEntity.getOpen();
                        // Installed-app models pass 0 where the defaults pass a resource id, and
                        // supply the Drawable from AppUtils in its place.
                        NotificationModel model=new NotificationModel(
                                0,
                                appInfo.getIcon(),
                                appInfo.getName(),
                                appInfo.getPackageName(),
                                false,
                                isOpen
                        );

                        mNotificationModels.add(model);
                        LogUtils.d("app名称:"+appInfo.getName()+"\n包名:"+appInfo.getPackageName()+"\n是否开启:"+isOpen+"\n数据库条数:"
                        +notificationEntityDao.count()+"\n是否有这个包名数据:"+notificationEntity);




                }
                // All rows are emitted as one list after the scan, so the view gets a single
                // render per call.
                emitter.onNext(mNotificationModels);
                emitter.onComplete();
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<NotificationModel>>() {
                        // loading is shown on the calling thread as the subscription starts,
                        // before the background scan runs.
                        @Override
                        public void onSubscribe(Disposable d) {
                            mView.loading();
                            mDisposable=d;

                        }

                        // complete ends the loading state begun in onSubscribe, and then the list
                        // is handed over.
                        @Override
                        public void onNext(List<NotificationModel> models) {
                            mView.complete();
                            mView.renderNotificationData(models);
                        }

                        // On error the loading state is ended without rendering a list.
                        @Override
                        public void onError(Throwable e) {
                            LogUtils.d("getInstallApp error: "+e);
                            mView.complete();
                        }

                        @Override
                        public void onComplete() {


                        }
                    });


            }

        /**
         * Cancels the scan, or its delivery, if it is still running, so the view is not called
         * afterwards. With no subscription yet, it does nothing.
         */
        public void dispose() {
            if (mDisposable!=null){
                mDisposable.dispose();
            }
        }
    }




}
