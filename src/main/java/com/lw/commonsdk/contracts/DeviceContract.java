/*
 * Defines the contract between device screens and the presenter that serves them. The presenter
 * fetches OTA, dial and BLE data from RemoteDataStore. For downloads it writes the file to the
 * app's external Downloads folder and hands it to SdkManager or FissionSdk, and it reports
 * download failures as EventBus ProgressEvents. It also shows confirmation popups for find, reset,
 * unbind and permission prompts, all of which share one popup field, and clears stored binding
 * data when reset or unbind is confirmed. It builds reminder rows from SharedPreferences, seeds
 * the device table, and reads phone contacts on the io scheduler before rendering them on the main
 * thread.
 */
package com.lw.commonsdk.contracts;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.provider.ContactsContract;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.htsmart.wristband2.dial.DialDrawer;
import com.lw.commonsdk.R;
import com.lw.commonsdk.contracts.request.FissionOtaVersion;
import com.lw.commonsdk.contracts.request.OtaInfo;
import com.lw.commonsdk.data.RemoteDataStore;
import com.lw.commonsdk.dialog.CustomPopupWindow;
import com.lw.commonsdk.dialog.SelectorPhotoDialog;
import com.lw.commonsdk.entities.AppTypeEntity;
import com.lw.commonsdk.entities.BaseListResponseEntity;
import com.lw.commonsdk.entities.BaseResponseEntity;
import com.lw.commonsdk.entities.BleDeviceEntity;
import com.lw.commonsdk.entities.ContactsEntities;
import com.lw.commonsdk.entities.ContactsEntity;
import com.lw.commonsdk.entities.DialBinEntity;
import com.lw.commonsdk.entities.DialClassifyEntity;
import com.lw.commonsdk.entities.DialCustomEntity;
import com.lw.commonsdk.entities.FileEntity;
import com.lw.commonsdk.entities.FissionOtaEntity;
import com.lw.commonsdk.entities.OtaEntity;
import com.lw.commonsdk.entities.PublicEntity;
import com.lw.commonsdk.event.ConnectedStateEvent;
import com.lw.commonsdk.event.ProgressEvent;
import com.lw.commonsdk.event.RefreshEvent;
import com.lw.commonsdk.gen.AlarmEntity;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.DeviceEntity;
import com.lw.commonsdk.gen.DeviceEntityDao;
import com.lw.commonsdk.interfaces.Callback;
import com.lw.commonsdk.models.DeviceModel;
import com.lw.commonsdk.rx.ResponseListObserver;
import com.lw.commonsdk.rx.ResponseObserver;
import com.lw.commonsdk.rx.RetryWithDelay;
import com.lw.commonsdk.rx.Transformer;
import com.lw.commonsdk.sdk.FissionSdk;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.commonsdk.utils.PermissionUtilSetting;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pairs the view callbacks with the presenter that drives them; the presenter reaches the screen
 * only through mView and the callbacks below.
 */
public interface DeviceContract {
    /**
     * Every callback has an empty default body, so a screen overrides only what it shows; a
     * presenter result whose callback is not overridden is dropped with no visible effect.
     */
    interface View extends RequestContract.View {
        default void onBack(){}
        default void renderOta(OtaEntity otaEntity){}
        default void renderFissionOta(FissionOtaEntity otaEntity){}
        default void updateVersionStart(){}
        default void updateVersionProgress(int progress){}
        default void updateVersionError(int progress){}
        default void updateVersionSuccess(){}
        default void renderBleDevice(List<BleDeviceEntity> entities){}
        default void renderDeviceType(List<AppTypeEntity> entities){}
        default void renderDeviceList(List<DeviceModel> entities){}
        default void requestFail(){}
        default void renderRemindData(List<PublicEntity> entities){}
        default void renderDialClassify(List<DialClassifyEntity> entities){}
        default void renderContactsList(List<ContactsEntity> entities){}
        /**
         * Filled only by queryContacts, while renderContactsList is filled by getContactsList and
         * getFrequentContacts, so a screen can tell search results from the full list.
         */
        default void renderQueryContactsList(List<ContactsEntity> entities){}
    }

    /**
     * Presenter for device screens. findDevice, reset, unbind and notSetPermissions each replace
     * mCustomPopupWindow, and their click listeners read that field when clicked rather than when
     * built, so they act on whichever popup the field holds at that moment.
     */
    class Presenter extends RequestContract.Presenter<View>{

        /**
         * Popup built by the most recent dialog method; it is overwritten on each call and never
         * cleared back to null.
         */
        private CustomPopupWindow mCustomPopupWindow;
        /**
         * Subscription of the three-second timer started by findDevice; the timer's own callback
         * disposes it after closing the popup.
         */
        private Disposable mFindDeviceDisposable;
        /**
         * Created together with this presenter and used only by selectorAvatar to start the camera
         * or album flow.
         */
        private UserContract.Presenter mPresenter = new UserContract.Presenter();

        /**
         * Sends the stored device number and the given version string to the OTA endpoint, with
         * the middle OtaInfo field left empty. The payload of a successful response goes to
         * renderOta, and failures are left to ResponseObserver.
         */
        public void getOta(String ota){
            RemoteDataStore.getInstance().getOta(new OtaInfo(SharedPreferencesUtil.getInstance().getDeviceNum(),"",ota))
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2,1))
                    .compose(Transformer.schedulersTransformer())
                    .subscribe(new ResponseObserver<BaseResponseEntity<OtaEntity>>(this) {
                        @Override
                        public void successful(BaseResponseEntity<OtaEntity> entity) {
                            // The data object is passed on without a null check, so renderOta
                            // receives whatever the server put in data.
                            mView.renderOta(entity.getData());
                        }
                    });
        }

        /**
         * Same request flow as getOta, but the caller's FissionOtaVersion is the request body and
         * the result goes to renderFissionOta.
         */
        public void getFissionOta(FissionOtaVersion fissionOtaVersion){
            RemoteDataStore.getInstance().getFissionOta(fissionOtaVersion)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2,1))
                    .compose(Transformer.schedulersTransformer())
                    .subscribe(new ResponseObserver<BaseResponseEntity<FissionOtaEntity>>(this) {
                        @Override
                        public void successful(BaseResponseEntity<FissionOtaEntity> entity) {
                            mView.renderFissionOta(entity.getData());
                        }
                    });
        }

        /**
         * Downloads url and saves it through saveFile. On completion it either starts DFU when
         * isUpdate is true or builds a custom dial from entity when it is false. The type value
         * chooses the saved file name and the error message, and it is also passed to startDfu and
         * to every ProgressEvent. Failures never call the view; they are only posted on EventBus.
         */
        public void upDateVersion(Context context,String url,int type,boolean isUpdate, DialCustomEntity entity) {
            LogUtils.d("clx","----------url："+url);
            // A one-element array lets the lambdas, which may only capture effectively final
            // locals, record the saved file for onComplete.
            final File[] savedPath = new File[1];
            // The download and the file write both run on the io scheduler; only the observer
            // callbacks below move to the main thread, so saveFile never runs on the UI thread.
            RemoteDataStore.getInstance().downloadFile(url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2,1))
                    .doOnNext(responseBody -> {
                        // The saved file goes into a holder owned by this download instead of down
                        // the stream, because onComplete reads it later on the main thread.
                        savedPath[0] = saveFile(context,responseBody,type);
                    })
                    .doOnError(throwable -> LogUtils.d("doOnError:"+throwable.toString()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            LogUtils.d("onSubscribe");
                        }
                        @Override
                        public void onNext(ResponseBody responseBody) {
                            LogUtils.d("onNext");
                        }
                        @Override
                        public void onError(Throwable e) {
                            LogUtils.d("onError"+e.toString());
                            int content;
                            // Types 1 and 2 each get their own message; every other type,
                            // including the 4 used for dials, falls to the default
                            // download-failure message.
                            switch (type){
                                case 1:
                                    // 1.同步
                                    content = R.string.public_sync_not_network_sync_fail;
                                    break;
                                case 2:
                                    // 2.OTA
                                    content = R.string.public_dfu_error_file_download;
                                    break;
                                default:
                                    //4.表盘
                                    content = R.string.public_download_sport_not_network;
                                    break;
                            }
                            // A TLS handshake failure replaces the per-type message with the
                            // phone-time message, whatever the type.
                            if(e instanceof SSLHandshakeException){
                                content = R.string.public_phone_time_fail;
                            }
                            // The event carries the download type so a listener can tell which
                            // flow failed; the second value is passed as is.
                            EventBus.getDefault().post(new ProgressEvent(type, 201,content));
                        }

                        @Override
                        public void onComplete() {
                            LogUtils.d("clx","-----下载成功 开始升级");
                            // startCreateDial in this class always passes false, so a dial
                            // download always takes the else branch; only outside callers passing
                            // true reach DFU.
                            if(isUpdate){
                                LogUtils.d("升级类型："+type+
                                        "\n手表当前版本："+SharedPreferencesUtil.getInstance().getDeviceVersion()+
                                        "\n准备升级的版本："+SharedPreferencesUtil.getInstance().getNewVersion());
                                // A failed save leaves the saved file null, which is reported as a
                                // sync failure instead of starting DFU.
                                if(savedPath[0] != null){
                                    // The same type that chose the file name in saveFile is
                                    // forwarded here.
                                    SdkManager.getInstance().startDfu(context,savedPath[0],type);
                                } else {
                                    LogUtils.d("dial file save error");
                                    EventBus.getDefault().post(new ProgressEvent(type, 201,R.string.public_sync_fail));
                                }
                            }else {
                                // Receives the saved dial file and the entity whose shape, scale
                                // and position were set by startCreateDial.
                                SdkManager.getInstance().startCreateDial(context,savedPath[0],entity);
                            }

                        }
                    });
        }


        /**
         * Downloads and saves the file in the same way as upDateVersion, then hands its absolute
         * path to FissionSdk as a device UI update for the given address and UI version. Unlike
         * upDateVersion, it has no separate message for a TLS handshake failure.
         */
        public void updateFissionDeviceUi(Context context,String url, int type,String address,String uiVersion) {
            // A holder for the saved file, used for the same reason as in upDateVersion.
            final File[] savedPath = new File[1];
            RemoteDataStore.getInstance().downloadFile(url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2,1))
                    .doOnNext(responseBody -> {
                        savedPath[0] = saveFile(context,responseBody,type);
                    })
                    .doOnError(throwable -> LogUtils.d("doOnError:"+throwable.toString()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            LogUtils.d("onSubscribe");
                        }
                        @Override
                        public void onNext(ResponseBody responseBody) {
                            LogUtils.d("onNext");
                        }
                        @Override
                        public void onError(Throwable e) {
                            LogUtils.d("onError"+e.toString());
                            int content;
                            switch (type){
                                case 1:
                                    // 1.同步
                                    content = R.string.public_sync_not_network_sync_fail;
                                    break;
                                case 2:
                                    // 2.OTA
                                    content = R.string.public_dfu_error_file_download;
                                    break;
                                default:
                                    //4.表盘
                                    content = R.string.public_download_sport_not_network;
                                    break;
                            }

                            EventBus.getDefault().post(new ProgressEvent(type, 201,content));
                        }

                        @Override
                        public void onComplete() {
                            // A failed save stops here with a sync-failure event, and no UI update
                            // is started.
                            if(savedPath[0] == null){
                                EventBus.getDefault().post(new ProgressEvent(type, 201,R.string.public_sync_fail));
                                return;
                            }
                            FissionSdk.getInstance().updateDeviceUi(savedPath[0].getAbsolutePath(),address,uiVersion);
                            // The device UI version is requested right after the update call
                            // returns, without waiting for any update result.
                            FissionSdk.getInstance().getDeviceUiVersion();
                        }
                    });
        }

        /**
         * Writes the response body into the app-specific external Downloads directory and returns
         * the file, or null on any IOException. The name depends on the stored SDK type: type 4
         * gets a millisecond timestamp before dial.zip, so each download is a new file; type 5
         * with download type 4 reuses dial_200x300.zip; every other case overwrites ota.bin. For
         * example, SDK type 5 with download type 2 writes ota.bin.
         */
        private File saveFile(Context context,ResponseBody body,int type){
            File s;
            try {
                if(SharedPreferencesUtil.getInstance().getSdkType()==4){
                    s = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                            System.currentTimeMillis()+"dial.zip");
                }else if(SharedPreferencesUtil.getInstance().getSdkType()==5&&type==4){
                    s = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                            "dial_200x300.zip");
                }else {
                    s = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                            "ota.bin");
                }
                InputStream inputStream = null;
                OutputStream outputStream = null;
                // Both streams are closed in finally. An IOException thrown there replaces the
                // pending return and reaches the outer catch, so the method then returns null.
                try {
                    // Each pass writes only the bytes actually read, so the final partial chunk is
                    // not padded with stale buffer bytes.
                    byte[] fileReader = new byte[4096];
                    body.contentLength();
                    long fileSizeDownloaded = 0;

                    inputStream = body.byteStream();
                    outputStream = new FileOutputStream(s);
                    int read;
                    while ((read = inputStream.read(fileReader)) != -1) {
                        outputStream.write(fileReader, 0, read);
                        fileSizeDownloaded += read;
                    }
                    outputStream.flush();
                    return s;
                } catch (IOException e) {
                    return null;
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                }
            } catch (IOException e) {
                return null;
            }

        }

        /**
         * Requests the BLE device list with the argument 18 passed as is, and renders the inner
         * list on success. onError is overridden, so any failure left after retrying calls
         * requestFail on the view.
         */
        public void getBleDevice(){
            RemoteDataStore.getInstance().getBleDevice(18).subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2,1))
                    .compose(Transformer.schedulersTransformer())
                    .subscribe(new ResponseListObserver<BaseListResponseEntity<BleDeviceEntity>>(this) {
                        @Override
                        public void successful(BaseListResponseEntity<BleDeviceEntity> entities) {
                            mView.renderBleDevice(entities.getData().getList());
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            mView.requestFail();
                        }
                    });
        }

        /**
         * Fills in the dial entity's style image, screen shape, scale type and time position, then
         * fetches the dial binaries for its LCD and version. It downloads the entry that matches
         * the chosen style through upDateVersion, with type 4 and isUpdate false.
         */
        public void startCreateDial(Context context,DialCustomEntity dialCustomEntity) {

            dialCustomEntity.setStyleUri(TorreVikUtil.getUriFromDrawableResId(context,R.mipmap.dial_style1));

            // getLcd must hold a decimal integer, because parseInt throws on anything else before
            // any request is made; a null shape from createFromLcd is stored on the entity
            // unchanged.
            DialDrawer.Shape shape = DialDrawer.Shape.createFromLcd(Integer.parseInt(dialCustomEntity.getLcd()));
            if(shape!=null){
                // Only rectangles whose width differs from their height get a corner value of 48;
                // for example a 240x280 rectangle gets corners and a 240x240 one does not.
                if((shape.isShapeRectangle()) && shape.width()!=shape.height()){
                    shape.setCorners(48);
                }
            }

            dialCustomEntity.setShape(shape);

            dialCustomEntity.setScaleType(DialDrawer.ScaleType.CENTER_CROP);

            // Values 1 to 4 map to top, bottom, left and right; any other value leaves the
            // entity's position as it was.
            switch (dialCustomEntity.getTimePosition()){
                case 1:
                    dialCustomEntity.setPosition(DialDrawer.Position.TOP);
                    break;
                case 2:
                    dialCustomEntity.setPosition(DialDrawer.Position.BOTTOM);
                    break;
                case 3:
                    dialCustomEntity.setPosition(DialDrawer.Position.LEFT);
                    break;
                case 4:
                    dialCustomEntity.setPosition(DialDrawer.Position.RIGHT);
                    break;
            }

            // SDK type 6 is requested as 4, and every other type is sent unchanged. Type 5 alone
            // uses Transformer.transformer with the view and 2 instead of the plain scheduler
            // transformer.
            int type = SharedPreferencesUtil.getInstance().getSdkType();
            RemoteDataStore.getInstance().getCustomDial(type==6?4:type,dialCustomEntity.getLcd(),dialCustomEntity.getVersion()).subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2,1))
                    .compose(type==5?Transformer.transformer(mView,2):Transformer.schedulersTransformer())
                    .subscribe(new ResponseObserver<BaseListResponseEntity<DialBinEntity>>(this) {
                        @Override
                        public void successful(BaseListResponseEntity<DialBinEntity> entity) {
                            DialBinEntity dialBinEntity = null;
                            // Styles 0 to 4 pick an entry by its style name. Because the loops
                            // never break, the last entry with that name wins when several share
                            // it. Style 5 takes the last entry in the list whatever its name. Any
                            // other style, or no match, leaves the choice null.
                            switch (dialCustomEntity.getStyle()) {
                                case 0:
                                    for (DialBinEntity entity1 : entity.getData().getList()) {
                                        if(StringUtils.equals("White",entity1.getStyleName())){
                                            dialBinEntity = entity1;
                                        }
                                    }
                                    break;
                                case 1:
                                    for (DialBinEntity entity1 : entity.getData().getList()) {
                                        if(StringUtils.equals("Black",entity1.getStyleName())){
                                            dialBinEntity = entity1;
                                        }
                                    }
                                    break;
                                case 2:
                                    for (DialBinEntity entity1 : entity.getData().getList()) {
                                        if(StringUtils.equals("Yellow",entity1.getStyleName())){
                                            dialBinEntity = entity1;
                                        }
                                    }
                                    break;
                                case 3:
                                    for (DialBinEntity entity1 : entity.getData().getList()) {
                                        if(StringUtils.equals("Green",entity1.getStyleName())){
                                            dialBinEntity = entity1;
                                        }
                                    }
                                    break;
                                case 4:
                                    for (DialBinEntity entity1 : entity.getData().getList()) {
                                        if(StringUtils.equals("Gray",entity1.getStyleName())){
                                            dialBinEntity = entity1;
                                        }
                                    }
                                    break;
                                case 5:
                                    for (DialBinEntity entity1 : entity.getData().getList()) {
                                            dialBinEntity = entity1;
                                    }
                                    break;
                                default:
                                    break;
                            }
                            // With no matching entry the download is still started, with an empty
                            // URL, instead of stopping here.
                            if(dialBinEntity!=null){
                                upDateVersion(context,dialBinEntity.getBinUrl(),4,false,dialCustomEntity);
                            }else {
                                upDateVersion(context,"",4,false,dialCustomEntity);
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed dial-list request reports type 1 with the sync no-network
                            // message, not the type 4 used by the download events.
                            EventBus.getDefault().post(new ProgressEvent(1, 201,R.string.public_sync_not_network_sync_fail));
                        }
                    });
        }

        //上传log日志
        private void uploadLog(File file){
            // Uploads the file as a multipart part named file, with the first argument 3 passed as
            // is. On success it logs the returned path and deletes the local file, ignoring any
            // exception from the delete; on failure the file is kept.
            RemoteDataStore.getInstance().uploadFile(3,
                    MultipartBody.Part.createFormData("file",file.getName(),RequestBody.create(MediaType.parse("multipart/form-data"),file)))
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2,1))
                    .compose(Transformer.schedulersTransformer())
                    .subscribe(new ResponseObserver<BaseResponseEntity<FileEntity>>(this) {
                        @Override
                        public void successful(BaseResponseEntity<FileEntity> entity) {
                            LogUtils.d("clx","上传成功"+entity.getData().getFilePath());
                            try {
                                if(file.exists()){
                                    file.delete();
                                }
                            }catch (Exception e){

                            }
                        }
                    });
        }

        /**
         * Shows a photo-source dialog, forwards the choice to the user presenter's camera or album
         * flow with the given RxPermissions, and dismisses the dialog after either choice.
         */
        public void selectorAvatar(FragmentActivity context, RxPermissions rxPermissions){
            SelectorPhotoDialog mPhotoDialog = new SelectorPhotoDialog(context,false);
            mPhotoDialog.show();
            mPhotoDialog.setCallback(new Callback() {
                @Override
                public void onClickPicture() {
                    mPresenter.openCamera(rxPermissions, context);
                    mPhotoDialog.dismiss();
                }

                @Override
                public void onClickAlbum() {
                    mPresenter.openAlbum(rxPermissions, context);
                    mPhotoDialog.dismiss();
                }
            });
        }

        /**
         * Acts only when the stored connect state is 1; any other state shows a not-connected
         * toast instead. The find command is sent to the device before the hint popup is built and
         * shown, and the popup closes on OK or after 3000 ms, whichever comes first.
         */
        public void findDevice(Activity activity){
            if(SharedPreferencesUtil.getInstance().getConnectState()==1){
                SdkManager.getInstance().findDevice();
                mCustomPopupWindow = CustomPopupWindow.builder()
                        .contentView(CustomPopupWindow.inflateView(activity,R.layout.public_hint_popup))
                        .customListener(contentView -> {
                            TextView tvMessage = contentView.findViewById(R.id.tv_message);
                            tvMessage.setText(R.string.public_send_search_please_loading);
                            TextView tvOk = contentView.findViewById(R.id.tv_ok);
                            tvOk.setOnClickListener(v -> mCustomPopupWindow.dismiss());
                        }).isHeightWrap(false)
                        .isWidthWrap(false)
                        .build();
                if(mCustomPopupWindow.isShowing()){
                    return;
                }
                mCustomPopupWindow.show();
                // The subscription is kept so the callback can dispose itself once it has fired;
                // the empty error consumer drops timer errors.
                mFindDeviceDisposable = Flowable.timer(3000, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            // The field is read when the timer fires, so this closes whatever
                            // popup it holds then, and the showing check skips a popup already
                            // closed with OK.
                            if(mCustomPopupWindow!=null && mCustomPopupWindow.isShowing()){
                                mCustomPopupWindow.dismiss();
                            }
                            mFindDeviceDisposable.dispose();
                        }, throwable -> {

                        });
            }else {
                ToastUtils.showLong(R.string.public_not_connect_device);
            }
        }

        /**
         * Asks for confirmation, then requests a factory restore from the device; local binding
         * data is cleared only when the device reports success, and cancel just closes the popup.
         */
        public void reset(Activity activity){
            mCustomPopupWindow = CustomPopupWindow.builder()
                    .contentView(CustomPopupWindow.inflateView(activity,R.layout.public_hint_popup))
                    .customListener(contentView -> {
                        TextView tvMessage = contentView.findViewById(R.id.tv_message);
                        tvMessage.setText(R.string.public_please_sure_reset);
                        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
                        tvCancel.setVisibility(android.view.View.VISIBLE);
                        tvCancel.setOnClickListener(v -> mCustomPopupWindow.dismiss());
                        contentView.findViewById(R.id.vertical_line).setVisibility(android.view.View.VISIBLE);
                        TextView tvOk = contentView.findViewById(R.id.tv_ok);
                        // The popup is dismissed before the asynchronous restore call, so neither
                        // callback has to deal with it.
                        tvOk.setOnClickListener(v -> {
                            mCustomPopupWindow.dismiss();
                            // On success it marks the device unbound, clears the name and key,
                            // disconnects, resets the SDK type to 0, empties the device and alarm
                            // tables, turns off notification reminders, stores connect state 2 and
                            // broadcasts it. On failure it only shows a toast and leaves stored
                            // state untouched.
                            SdkManager.getInstance().restoreFactory(new Callback() {
                                @Override
                                public void onSuccess() {
                                    SharedPreferencesUtil.getInstance().setUnbind(true);
                                    SharedPreferencesUtil.getInstance().setConnectName("");
                                    SharedPreferencesUtil.getInstance().setFissionKey("");
                                    SdkManager.getInstance().disconnectDevice(true);
                                    SharedPreferencesUtil.getInstance().setSdkType(0);
                                    DbManager.getDaoSession().getDeviceEntityDao().deleteAll();
                                    DbManager.getDaoSession().getAlarmEntityDao().deleteAll();
                                    SharedPreferencesUtil.getInstance().setNotificationRemind(false);
                                    SharedPreferencesUtil.getInstance().setConnectState(2);
                                    EventBus.getDefault().post(new ConnectedStateEvent(2));
                                }

                                @Override
                                public void onFail() {
                                    ToastUtils.showLong(R.string.public_restore_factory_fail);
                                }
                            });
                        });
                    }).isHeightWrap(false)
                    .isWidthWrap(false)
                    .build();
            mCustomPopupWindow.show();
        }

        /**
         * Unbinds locally after confirmation, without sending any command to the device. It stops
         * scanning, remembers the current device number and Bluetooth address as the last ones,
         * disconnects, and clears the address, keys and every reminder flag.
         */
        public void unbind(Activity activity){
            mCustomPopupWindow = CustomPopupWindow.builder()
                    .contentView(CustomPopupWindow.inflateView(activity,R.layout.public_hint_popup))
                    .customListener(contentView -> {
                        TextView tvMessage = contentView.findViewById(R.id.tv_message);
                        tvMessage.setText(R.string.public_is_it_sure_to_decompose);
                        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
                        tvCancel.setVisibility(android.view.View.VISIBLE);
                        tvCancel.setOnClickListener(v -> mCustomPopupWindow.dismiss());
                        contentView.findViewById(R.id.vertical_line).setVisibility(android.view.View.VISIBLE);
                        TextView tvOk = contentView.findViewById(R.id.tv_ok);
                        tvOk.setOnClickListener(v -> {
                            mCustomPopupWindow.dismiss();
                            SdkManager.getInstance().stopSearch();
                            // The current number and address are copied before
                            // setBluetoothAddress("") below; doing it after that call would save
                            // an empty last address.
                            SharedPreferencesUtil.getInstance().setLastDeviceNum(SharedPreferencesUtil.getInstance().getDeviceNum());
                            SharedPreferencesUtil.getInstance().setLastBluetoothAddress(SharedPreferencesUtil.getInstance().getBluetoothAddress());
                            SharedPreferencesUtil.getInstance().setUnbind(true);
                            SharedPreferencesUtil.getInstance().setBindDevice(false);
                            SdkManager.getInstance().disconnectDevice(true);
                            SharedPreferencesUtil.getInstance().setBluetoothAddress("");
                            SharedPreferencesUtil.getInstance().setCoolHotAddress("");
                            SharedPreferencesUtil.getInstance().setSdkType(0);
                            SharedPreferencesUtil.getInstance().setNotificationRemind(false);
                            SharedPreferencesUtil.getInstance().setFissionKey("");
                            SharedPreferencesUtil.getInstance().setConnectName("");
                            SharedPreferencesUtil.getInstance().setCallRemind(false);
                            SharedPreferencesUtil.getInstance().setUpdateVersionUrl("");
                            SharedPreferencesUtil.getInstance().setNotificationRemind(false);
                            SharedPreferencesUtil.getInstance().setSitting(false);
                            SharedPreferencesUtil.getInstance().setDrinkWaterRemind(false,"",0L,0L);
                            SharedPreferencesUtil.getInstance().setHandWashingRemind(false,0L,0L);
                            SharedPreferencesUtil.getInstance().setDndRemind(false);
                            SharedPreferencesUtil.getInstance().setHealthRemind(false);
                            SharedPreferencesUtil.getInstance().setWristLight(false);
                            // Only the QR code table is emptied here; the device and alarm tables
                            // that reset clears are kept.
                            DbManager.getDaoSession().getQrCodeEntityDao().deleteAll();
                            // Stores and broadcasts state 0, where reset uses 2, then posts
                            // RefreshEvent(13, true) and asks the view to go back.
                            SharedPreferencesUtil.getInstance().setConnectState(0);
                            EventBus.getDefault().post(new ConnectedStateEvent(0));
                            EventBus.getDefault().post(new RefreshEvent(13,true));
                            mView.onBack();
                        });
                    }).isHeightWrap(false)
                    .isWidthWrap(false)
                    .build();
            mCustomPopupWindow.show();
        }

        /**
         * Builds the reminder rows in a fixed order. Sitting and water rows are always present;
         * the DND, wrist and alarm rows are added only when isSupportConfig returns true for 7, 14
         * and 6. A time row shows start-end formatted with DateUtil pattern 6 when enabled, and
         * the not-open text otherwise.
         */
        public void addRemindData(){
            SharedPreferencesUtil sharedPreferencesUtil = SharedPreferencesUtil.getInstance();
            List<PublicEntity> entities = new ArrayList<>();
            int[] icon = {R.mipmap.ic_remind_sitting, R.mipmap.ic_remind_water, R.mipmap.ic_remind_dnd,
                    R.mipmap.ic_remind_wrist,
                    R.mipmap.ic_remind_alarm
            };
            String[] title = {StringUtils.getString(R.string.public_sitting_remind), StringUtils.getString(R.string.public_water_remind),
                    StringUtils.getString(R.string.public_dnd), StringUtils.getString(R.string.public_wrist),
                    StringUtils.getString(R.string.public_alarm_remind)
            };


            // Both calendars are reused by each row, and every row sets both of them before
            // reading, so no row's times carry into the next.
            Calendar mStartCalendar = Calendar.getInstance();
            Calendar mEndCalendar = Calendar.getInstance();

            // A stored value of 0 means no time was saved; the default is 9:00 of today, with the
            // end below defaulting to 18:00.
            if (sharedPreferencesUtil.getSitStart() == 0) {
                mStartCalendar.set(mStartCalendar.get(Calendar.YEAR), mStartCalendar.get(Calendar.MONTH), mStartCalendar.get(Calendar.DATE), 9, 0);
            } else {
                mStartCalendar.setTimeInMillis(sharedPreferencesUtil.getSitStart());
            }

            if (sharedPreferencesUtil.getSitEnd() == 0) {
                mEndCalendar.set(mEndCalendar.get(Calendar.YEAR), mEndCalendar.get(Calendar.MONTH), mEndCalendar.get(Calendar.DATE), 18, 0);
            } else {
                mEndCalendar.setTimeInMillis(sharedPreferencesUtil.getSitEnd());
            }

            String openState = sharedPreferencesUtil.isSitting() ? DateUtil.format(mStartCalendar.getTimeInMillis(), 6) + "-" + DateUtil.format(mEndCalendar.getTimeInMillis(), 6) : StringUtils.getString(R.string.public_not_open);
            entities.add(new PublicEntity(4, icon[0], title[0], openState,0,false,false,0));

            // The water window defaults to 8:00 to 22:00 of today when nothing is stored.
            if (SharedPreferencesUtil.getInstance().getDrinkWaterStart() == 0L) {
                mStartCalendar.set(mStartCalendar.get(Calendar.YEAR), mStartCalendar.get(Calendar.MONTH), mStartCalendar.get(Calendar.DATE), 8, 0);
            } else {
                mStartCalendar.setTimeInMillis(SharedPreferencesUtil.getInstance().getDrinkWaterStart());
            }

            if (SharedPreferencesUtil.getInstance().getDrinkWaterEnd() == 0L) {
                mEndCalendar.set(mEndCalendar.get(Calendar.YEAR), mEndCalendar.get(Calendar.MONTH), mEndCalendar.get(Calendar.DATE), 22, 0);
            } else {
                mEndCalendar.setTimeInMillis(SharedPreferencesUtil.getInstance().getDrinkWaterEnd());
            }

            String openState1 = sharedPreferencesUtil.isDrinkWaterRemind() ? DateUtil.format(mStartCalendar.getTimeInMillis(), 6) + "-" + DateUtil.format(mEndCalendar.getTimeInMillis(), 6) : StringUtils.getString(R.string.public_not_open);
            entities.add(new PublicEntity(5, icon[1], title[1], openState1,0,false,false,0));

            if(SdkManager.getInstance().isSupportConfig(7)){
                // DND defaults to 23:00 to 7:00 of the same day, so the default end is earlier
                // than the start; only the two times are shown, and no range is checked.
                if (SharedPreferencesUtil.getInstance().getDndStart() == 0) {
                    mStartCalendar.set(mStartCalendar.get(Calendar.YEAR), mStartCalendar.get(Calendar.MONTH), mStartCalendar.get(Calendar.DATE), 23, 0);
                } else {
                    mStartCalendar.setTimeInMillis(SharedPreferencesUtil.getInstance().getDndStart());
                }

                if (SharedPreferencesUtil.getInstance().getDndEnd() == 0) {
                    mEndCalendar.set(mEndCalendar.get(Calendar.YEAR), mEndCalendar.get(Calendar.MONTH), mEndCalendar.get(Calendar.DATE), 7, 0);
                } else {
                    mEndCalendar.setTimeInMillis(SharedPreferencesUtil.getInstance().getDndEnd());
                }

                String openState2 = sharedPreferencesUtil.isDndRemind() ? DateUtil.format(mStartCalendar.getTimeInMillis(), 6) + "-" + DateUtil.format(mEndCalendar.getTimeInMillis(), 6) : StringUtils.getString(R.string.public_not_open);
                entities.add(new PublicEntity(6, icon[2], title[2], openState2,0,false,false,0));
            }

            if(SdkManager.getInstance().isSupportConfig(14)){
                // The wrist window defaults to 0:00 to 23:59 of today.
                if (SharedPreferencesUtil.getInstance().getWristLightStart() == 0) {
                    mStartCalendar.set(mStartCalendar.get(Calendar.YEAR), mStartCalendar.get(Calendar.MONTH), mStartCalendar.get(Calendar.DATE), 0, 0);
                } else {
                    mStartCalendar.setTimeInMillis(SharedPreferencesUtil.getInstance().getWristLightStart());
                }

                if (SharedPreferencesUtil.getInstance().getWristLightEnd() == 0) {
                    mEndCalendar.set(mEndCalendar.get(Calendar.YEAR), mEndCalendar.get(Calendar.MONTH), mEndCalendar.get(Calendar.DATE), 23, 59);
                } else {
                    mEndCalendar.setTimeInMillis(SharedPreferencesUtil.getInstance().getWristLightEnd());
                }

                String openState2 = sharedPreferencesUtil.isWristLight() ? DateUtil.format(mStartCalendar.getTimeInMillis(), 6) + "-" + DateUtil.format(mEndCalendar.getTimeInMillis(), 6) : StringUtils.getString(R.string.public_not_open);
                entities.add(new PublicEntity(8, icon[3], title[3], openState2,0,false,false,0));
            }

            // Shows already-open when at least one stored alarm is open; an empty alarm table
            // gives not-open.
            if(SdkManager.getInstance().isSupportConfig(6)){
                boolean isOpen = false;
                List<AlarmEntity> alarmEntities = DbManager.getDaoSession().getAlarmEntityDao().loadAll();
                for (AlarmEntity alarmEntity : alarmEntities) {
                    if(alarmEntity.getOpen()){
                        isOpen = true;
                    }
                }
                String openState2 = isOpen ? StringUtils.getString(R.string.public_already_open) : StringUtils.getString(R.string.public_not_open);
                entities.add(new PublicEntity(17, icon[4], title[4], openState2,0,false,false,0));
            }

            mView.renderRemindData(entities);
        }

        /**
         * Seeds device rows with ids 1 to 14 when the table holds fewer than 14 rows. saveInTx
         * saves each row by its id, so existing rows with those ids are written back to defaults;
         * for example, a count of 13 rewrites all 14 rows.
         */
        public void insertDeviceData(DeviceEntityDao deviceEntityDao){
            LogUtils.d("clx","-----deviceEntityDao.count()-"+deviceEntityDao.count());
            if(deviceEntityDao.count()<14){
                DeviceEntity entity;
                // Ids run from 1 to 14. Id 1 starts with isSwitch 1 and id 8 with type 1; every
                // other field, and every other row, keeps the zero or false defaults set above.
                for (int i = 1; i < 15; i++) {
                    entity = new DeviceEntity();
                    entity.setId((long)i);
                    entity.setNotes(0);
                    entity.setNotesStr(null);
                    entity.setIsSwitch(0);
                    entity.setIsOpen(false);
                    entity.setType(0);
                    switch (i){
                        case 1:
                            entity.setIsSwitch(1);
                            break;
                        case 8:
                            entity.setType(1);
                            break;
                    }
                    // Each row is saved in its own transaction, one per loop pass.
                    deviceEntityDao.saveInTx(entity);
                }
            }
        }

        /**
         * Skipped when the stored device number is "0". Otherwise it posts JSON with adaptNum and
         * enablePay 2 and renders the returned categories. A JSONException is only printed, and
         * the request is still sent with the fields put before it.
         */
        public void getDialClassifyTotal(){
            if(StringUtils.equals("0",SharedPreferencesUtil.getInstance().getDeviceNum())){
                return;
            }
            JSONObject json = new JSONObject();
            try {
                json.put("adaptNum", SharedPreferencesUtil.getInstance().getDeviceNum());
                json.put("enablePay", 2);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
            RemoteDataStore.getInstance().getDialClassifyTotal(body).subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2,1,true))
                    .compose(Transformer.transformer(mView,500))
                    .subscribe(new ResponseObserver<BaseListResponseEntity<DialClassifyEntity>>(this) {
                        @Override
                        public void successful(BaseListResponseEntity<DialClassifyEntity> entity) {
                            mView.renderDialClassify(entity.getData().getList());
                        }
                    });
        }

        /**
         * Uses the same two-button layout as reset and unbind, but the message is the caller's
         * tips and OK, relabelled to the authorization text, opens this app's settings screen.
         */
        public void notSetPermissions(Activity activity,String tips){
            mCustomPopupWindow = CustomPopupWindow.builder()
                    .contentView(CustomPopupWindow.inflateView(activity,R.layout.public_hint_popup))
                    .customListener(contentView -> {
                        TextView tvMessage = contentView.findViewById(R.id.tv_message);
                        tvMessage.setText(tips);
                        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
                        tvCancel.setVisibility(android.view.View.VISIBLE);
                        tvCancel.setOnClickListener(v -> mCustomPopupWindow.dismiss());
                        contentView.findViewById(R.id.vertical_line).setVisibility(android.view.View.VISIBLE);
                        TextView tvOk = contentView.findViewById(R.id.tv_ok);
                        tvOk.setText(R.string.public_authorization);
                        tvOk.setOnClickListener(v -> {
                            mCustomPopupWindow.dismiss();
                            PermissionUtilSetting.openAppDetailSetting(activity);
                        });
                    }).isHeightWrap(false)
                    .isWidthWrap(false)
                    .build();
            mCustomPopupWindow.show();
        }

        /**
         * Builds the two fixed entries, scan-to-add and search-device, in that order, with no I/O.
         */
        public void getDeviceList(){
            List<DeviceModel> models = new ArrayList<>();

            models.add(new DeviceModel(StringUtils.getString(R.string.public_scan_add),R.mipmap.ic_linear_scan));
            models.add(new DeviceModel(StringUtils.getString(R.string.public_search_device),R.mipmap.ic_torrevik_search));
            mView.renderDeviceList(models);
        }

        /**
         * Reads the cached frequent contacts. If any exist, it sets each to type 2 before
         * rendering; a missing or empty cache shows the empty state. Either way the SDK receives
         * the cached list, or a new empty list when nothing is cached.
         */
        public void getFrequentContacts(){
            ContactsEntities entities = (ContactsEntities) CacheDoubleUtils.getInstance().getSerializable("frequent_contacts");
            if(entities!=null && entities.getContactsEntities().size()>0){
                for (ContactsEntity contactsEntity : entities.getContactsEntities()) {
                    contactsEntity.setType(2);
                }
                mView.complete();
                mView.renderContactsList(entities.getContactsEntities());
            }else {
                mView.empty(StringUtils.getString(R.string.public_frequent_contacts));
            }
            SdkManager.getInstance().setContactsList(entities!=null?entities.getContactsEntities(): new ArrayList<>());
        }

        /**
         * Reads every phone entry from the contacts provider and builds a list without duplicates,
         * copying checked flags from contactsEntities. The create step only emits an empty list,
         * and the query runs in map, so subscribeOn puts it on the io scheduler and the result is
         * rendered on the main thread.
         */
        public void getContactsList(final List<ContactsEntity> contactsEntities, final Context context) {
            Observable.create((ObservableOnSubscribe<List<ContactsEntity>>) emitter -> {
                final List<ContactsEntity> entities = new ArrayList<>();
                emitter.onNext(entities);
                emitter.onComplete();
            }).map(entities -> {
                // running count of checked contacts, carried over all rows
                int checkedNum = 0;
                Cursor cursor = null;
                try {
                    cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            boolean isAdd = false;
                            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                            String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            LogUtils.d("name:" + name + "\n" + "number:" + number);
                            // Parentheses are stripped from the stored number, while spaces are
                            // kept and ignored only when comparing.
                            ContactsEntity entity = new ContactsEntity(0,name,number == null ? "" : number.replace("(", "").replace(")", ""), 1);
                            // A row counts as a duplicate when its name matches and its number
                            // matches with spaces removed. For example, (010) 123 becomes 010 123
                            // and then 010123, so a later 010123 with the same name is skipped.
                            // Each row is checked against every row already kept.
                            for (ContactsEntity addedEntity : entities) {
                                if (StringUtils.equals(addedEntity.getName(), entity.getName()) && StringUtils.equals(addedEntity.getNumber().replace(" ", ""), entity.getNumber().replace(" ", ""))) {
                                    isAdd = true;
                                }
                            }

                            // A null number is stored as an empty string above, so this check
                            // skips the row and the scan goes on.
                            if (isAdd || StringUtils.isEmpty(name) || StringUtils.isEmpty(number)) {
                                continue;
                            }
                            // A match copies the checked flag, each checked match adds one to the
                            // running count, and every kept row stores the count reached so far.
                            // For example, rows A checked, B unchecked and C checked get counts 1,
                            // 1 and 2.
                            if (contactsEntities != null) {
                                for (ContactsEntity contactsEntity : contactsEntities) {
                                    if (StringUtils.equals(contactsEntity.getName(), entity.getName()) && StringUtils.equals(contactsEntity.getNumber().replace(" ", ""), entity.getNumber().replace(" ", ""))) {
                                        entity.setChecked(contactsEntity.isChecked());
                                        if (contactsEntity.isChecked()) {
                                            checkedNum++;
                                        }
                                    }
                                }
                            }
                            entity.setCheckedNum(checkedNum);
                            entities.add(entity);
                        }
                    }
                } catch (Exception e) {
                    // An exception stops the scan, but the rows kept before it are still returned
                    // and rendered.
                    e.printStackTrace();
                    LogUtils.e(e.toString());
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }

                }
                return entities;
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<ContactsEntity>>() {
                        private Disposable mListDisposable;

                        @Override
                        public void onSubscribe(Disposable d) {
                            mView.loading();
                            // onComplete disposes only the subscription kept by this observer.
                            mListDisposable = d;
                        }

                        @Override
                        public void onNext(List<ContactsEntity> contacts) {
                            // An empty list is not rendered, but onComplete below still calls
                            // complete, so the loading state ends either way.
                            if (contacts.size() > 0) {
                                mView.complete();
                                mView.renderContactsList(contacts);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            mView.complete();
                            if (mListDisposable != null)
                                mListDisposable.dispose();
                        }
                    });
        }

        /**
         * Works like getContactsList, but the provider query filters by keywords in the number or
         * the display name, and the result goes to renderQueryContactsList even when empty.
         * contactsEntities is iterated without a null check, so a null list throws inside the try
         * on the first kept row, and the catch returns the rows kept before it.
         */
        public void queryContacts(final List<ContactsEntity> contactsEntities, final Context context, final String keywords) {
            Observable.create((ObservableOnSubscribe<List<ContactsEntity>>) emitter -> {
                final List<ContactsEntity> entities = new ArrayList<>();
                emitter.onNext(entities);
                emitter.onComplete();
            }).map(entities -> {
                // running count of checked contacts, carried over all rows
                int checkedNum = 0;
                Cursor cursor = null;
                try {
                    // Keywords are bound as query arguments and wrapped in % so they match
                    // anywhere in the value; a null keywords becomes %null%, and any % or _ inside
                    // keywords acts as a LIKE wildcard.
                    String likeArg = "%" + keywords + "%";
                    // data1 is the column behind Phone.NUMBER and display_name the one behind
                    // DISPLAY_NAME, so one argument is matched against both.
                    cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            "data1 LIKE ? OR display_name LIKE ?", new String[]{likeArg, likeArg}, null);
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            boolean isAdd = false;
                            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                            String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            ContactsEntity entity = new ContactsEntity(0,name,number == null ? "" : number.replace("(", "").replace(")", ""), 1);
                            for (ContactsEntity addedEntity : entities) {
                                if (StringUtils.equals(addedEntity.getName(), entity.getName()) && StringUtils.equals(addedEntity.getNumber().replace(" ", ""), entity.getNumber().replace(" ", ""))) {
                                    isAdd = true;
                                }
                            }

                            if (isAdd || StringUtils.isEmpty(name) || StringUtils.isEmpty(number)) {
                                continue;
                            }

                            for (ContactsEntity contactsEntity : contactsEntities) {
                                if (StringUtils.equals(contactsEntity.getName(), entity.getName()) && StringUtils.equals(contactsEntity.getNumber().replace(" ", ""), entity.getNumber().replace(" ", ""))) {
                                    entity.setChecked(contactsEntity.isChecked());
                                    if (contactsEntity.isChecked()) {
                                        checkedNum++;
                                    }
                                }
                            }
                            entity.setCheckedNum(checkedNum);

                            entities.add(entity);
                        }
                    } else {
                        // A null cursor yields an empty list, which is still rendered below.
                        LogUtils.d("没有查询数据");
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e(e.toString());
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }

                }
                return entities;
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<ContactsEntity>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mQueryDisposable = d;
                        }

                        // Declared after onSubscribe, which assigns it; the order of members in
                        // the anonymous class does not affect that access.
                        private Disposable mQueryDisposable;

                        @Override
                        public void onNext(List<ContactsEntity> contacts) {
                            // Renders even an empty list, so a search with no hits gives the view
                            // an empty result.
                            mView.complete();
                            mView.renderQueryContactsList(contacts);

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            // The subscription is disposed once the single emitted list has been
                            // handled.
                            mView.complete();
                            if (mQueryDisposable != null)
                                mQueryDisposable.dispose();
                        }
                    });
        }
    }

}
