/*
 * Lets the user choose which sports a connected watch shows, and pushes that choice to it. A
 * category grid (mRecyclerViewAll) feeds selections through SportPushSelectEvent into one of two
 * modes: a single remembered sport when the device allows only one, or an ordered, draggable watch
 * list (mRecyclerViewWatch) that ends in an add-button item while slots are free. Pressing the
 * progress bar sends the selection as a display list, a sport-file download or a single-file
 * update, blocks further edits, and arms a 30-second timeout. ProgressEvent codes then finish,
 * fail or advance the push. RefreshEvent type 28 reloads what the watch currently shows, so
 * unsaved changes can be detected on exit.
 */
package com.lw.module_device.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.DeviceContract;
import com.lw.commonsdk.contracts.RequestContract;
import com.lw.commonsdk.contracts.kt.SportPushContract;
import com.lw.commonsdk.dialog.CustomPopupWindow;
import com.lw.commonsdk.dialog.DialogRequestStatusView;
import com.lw.commonsdk.entities.Sport;
import com.lw.commonsdk.entities.SportPushEntity;
import com.lw.commonsdk.event.ProgressEvent;
import com.lw.commonsdk.event.RefreshEvent;
import com.lw.commonsdk.event.SportEvent;
import com.lw.commonsdk.event.SportPushSelectEvent;
import com.lw.commonsdk.models.SportPushFootNodeModel;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.utils.ViewRoundUtil;
import com.lw.module_device.R;
import com.lw.module_device.R2;
import com.lw.module_device.adapter.SportPushAdapter;
import com.lw.module_device.adapter.SportPushNodeAdapter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Many methods read the watch adapter's last item with get(size - 1) and no size check, so that
 * list must never be empty. It starts with an add-button item, and the removal paths re-add one
 * whenever the last item is a real sport.
 */
public class SportPushActivity extends BaseRequestActivity<SportPushContract.Presenter> implements SportPushContract.View, DeviceContract.View, OnItemChildClickListener {



    @BindView(R2.id.mProgressBar)
    ProgressBar mProgressBar;

    @BindView(R2.id.mSyncText)
    TextView mSyncText;

    @BindView(R2.id.mRecyclerViewAll)
    RecyclerView mRecyclerViewAll;

    @BindView(R2.id.mRecyclerViewWatch)
    RecyclerView mRecyclerViewWatch;

    @BindView(R2.id.mGroupWatchSport)
    Group mGroupWatchSport;

    @BindView(R2.id.mTvWatchSport)
    TextView mTvWatchSport;
    @BindView(R2.id.mIvBack)
    ImageView mIvBack;
    @BindView(R2.id.mTvTitle)
    TextView mTvTitle;


    private SportPushAdapter mSportPushAdapter;
    private SportPushNodeAdapter mSportPushBaseNodeAdapter;

    private List<BaseNode> mSportPushModels;

    private CustomPopupWindow mCustomPopupWindow;

    /**
     * Timeout in milliseconds (30 s) used by syncOutTime. Because each progress event restarts it,
     * it limits the silence between updates, not the length of the whole push.
     */
    private static int OUT_TIME = 30 * 1000;

    private Disposable mDisposable;

    private int mPreviousPosition = 0;

    /**
     * The one chosen sport in single-select mode (maxPushSize <= 1). Null means nothing is chosen,
     * and the push click then refuses with a toast.
     */
    private Sport lastSelectSportPushEntity;
    private String mPathUrl;
    /**
     * Sport types the watch currently shows, in the watch's order. It is filled from RefreshEvent
     * type 28 and, after a successful multi-sport push, copied from curSelectSport;
     * checkChangeData compares the watch list against it.
     */
    private List<Integer> curWatchSport =new  ArrayList<>();
    /**
     * The last catalogue (categories with their sports) given to renderSportsList, kept so that a
     * later RefreshEvent can match the watch's sports against it.
     */
    private List<SportPushEntity> baseNodeList =new  ArrayList<>();
    /**
     * Sport types of the pending selection. checkChangeData rebuilds it, and so does the
     * non-type-5 multi-mode push; the success code 200 copies it into curWatchSport.
     */
    private List<Integer> curSelectSport =new  ArrayList<>();
    /**
     * Display list from the latest SportEvent. For SDK type 5, a push is aborted unless this list
     * is non-empty.
     */
    private List<Integer> mIntegers;

    @Override
    protected boolean useEventBus() {
        return true;
    }


    @Override
    protected int getTitleLayoutRes() {
        return 0; // the screen's layout holds its own title bar (mIvBack, mTvTitle)
    }


    @Override
    protected int getLayoutID() {
        return R.layout.device_activity_sport_push;
    }




    @Override
    protected RequestContract.View createRequestView() {
        return new   DialogRequestStatusView(this,"");
    }

    /**
     * Number of sports the watch can display, read as SDK config count 21. It decides between
     * single-select (<= 1) and multi-select mode for the whole screen.
     */
    private int maxPushSize ;
    private DeviceContract.Presenter mPresenter;
    private DeviceContract.View mView;
    @Override
    protected void initialize(Bundle savedInstanceState) {
        maxPushSize =SdkManager.getInstance().getConfigCount(21);
        // With room for only one sport, the watch-list group is hidden, and the device's sport
        // list info is requested only in multi mode.
        if (maxPushSize<=1){
            mGroupWatchSport.setVisibility(View.GONE);
        }else{
            SdkManager.getInstance().getSportListInfo();
        }
        mSportPushModels = new ArrayList<>();
        ViewRoundUtil.setRoundRect(mRecyclerViewWatch, SizeUtils.dp2px(16));
        ViewRoundUtil.setRoundRect(mRecyclerViewAll,SizeUtils.dp2px(16));
        // The title back arrow does nothing while a push runs, since the bar is disabled then.
        // Otherwise, unsaved watch-list changes raise a prompt whose OK pushes them and whose
        // cancel leaves.
        mIvBack.setOnClickListener(v -> {
            if(mProgressBar.isEnabled()){
                if(checkChangeData()){
                    showTipWindow(StringUtils.getString(R.string.public_there_are_changes_that_have_not_yet_taken_effect),true);
                }else{
                    onBackPressed();
                }
            }
        });
        mTvTitle.setText(R.string.public_sport_push);

        mPresenter=new DeviceContract.Presenter();
        mView=this;

        mSyncText.setText(R.string.public_push_sport);
        mSportPushAdapter = new SportPushAdapter();
        mSportPushBaseNodeAdapter = new SportPushNodeAdapter();

        initWatchSportPushAdapter();
        setWatchSportNum();

        SdkManager.getInstance().queryBandCurrentDisplaySports();

        // While the sync text holds focus, BACK is consumed here instead of leaving the screen;
        // setFocusableInTouchMode lets the view take that focus.
        mSyncText.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            return false;
        });
        mSyncText.setFocusableInTouchMode(true);
        // The progress bar doubles as the push button, and it does nothing unless the connect
        // state is 1.
        mProgressBar.setOnClickListener(v -> {
            if (SharedPreferencesUtil.getInstance().getConnectState() != 1) {
                ToastUtils.showLong(R.string.public_not_connect_device);
                return;
            }
            // A copy of the watch list, so the add-button item can be dropped without changing the
            // adapter.
            List<Sport> selectSports =new ArrayList<>(mSportPushAdapter.getData());

          if (maxPushSize<=1){
              if(lastSelectSportPushEntity==null){
                  ToastUtils.showLong(R.string.public_please_select_sport);
                  return;
              }
          }else{
              // In multi mode, a list holding only the add button means nothing was picked; [+]
              // has size 1 and is refused. Otherwise a trailing add button is removed, so [a, b,
              // +] sends [a, b].
              boolean lastAddButton = mSportPushAdapter.getData().get(mSportPushAdapter.getData().size() - 1).isAddButton();
              int size = mSportPushAdapter.getData().size();
              if(lastAddButton&&size==1){
                  ToastUtils.showLong(R.string.public_please_select_sport);
                  return;
              }
              if(lastAddButton) selectSports.remove(size-1);
          }
            // From here on, edits, the back arrow and BACK are blocked (all check isEnabled), and
            // the screen stays on until a ProgressEvent ends the push.
            mProgressBar.setEnabled(false);
            mProgressBar.setProgress(0);
            mSyncText.setText(getString(R.string.public_pushed, 0));

            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
             List<Integer> list=new ArrayList<>();
            // SDK type 5 sends the display list directly, with sport types mapped to UTE sport
            // ids. The early return restores the button and the screen flag itself, because no
            // timeout has been armed yet.
            if(SharedPreferencesUtil.getInstance().getSdkType()== 5){

                if(mIntegers==null||mIntegers.size()==0){
                    mProgressBar.setEnabled(true);
                    mSyncText.setText(R.string.public_push_sport);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    return;
                }

                if (maxPushSize>1){
                    for (Sport pushEntity : selectSports) {
                        list.add(TorreVikUtil.getUTESportId(pushEntity.getSportType()));
                    }
                }else{
               list.add(TorreVikUtil.getUTESportId(lastSelectSportPushEntity.getSportType()));
                }
                SdkManager.getInstance().setBandDisplaySportList(list);
            }else{
                // Other SDKs go through file downloads. Multi mode downloads by sport id and
                // records the types in curSelectSport for the success handler; single mode passes
                // the chosen sport's bin URL to the device presenter.
                if (maxPushSize>1){
                    curSelectSport.clear();
                    for (Sport pushEntity : selectSports) {
                        list.add(pushEntity.getSportId());
                        curSelectSport.add(pushEntity.getSportType());
                    }
                    mRequestPresenter.downloadSportsFiles(  list);
                }else{
                    mPresenter.upDateVersion(this,lastSelectSportPushEntity.getBinUrl(),3,true,null);
                }
            }

            // Armed on every path that reaches this point; each ProgressEvent case disposes it.
            syncOutTime();
        });
        // Requests the sport catalogue from the request presenter.
        mRequestPresenter.getSportList();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SportEvent event) {
           mIntegers = event.getDisplayList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProgressEvent progressEvent) {
        // Codes handled: 200 means success; 201 is a failure shown as a toast (the timeout also
        // posts it); 205 is a failure shown in a popup; 202 is progress, with the content used as
        // the bar value and the percentage in the text.
        switch (progressEvent.getCode()) {
            case 200:
                dispose();
                // Only multi mode tracks what the watch shows. The confirmed selection becomes the
                // new baseline, and the watch is queried again.
                if (maxPushSize>1){
                    curWatchSport.clear();
                    curWatchSport.addAll(curSelectSport);
                }
                mSyncText.setText(R.string.public_push_sport);
                mProgressBar.setEnabled(true);
                SdkManager.getInstance().queryBandCurrentDisplaySports();
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                ToastUtils.showLong(R.string.public_sport_push_success);
                break;

            case 201:
            case 205:
                dispose();
                mSyncText.setText(R.string.public_push_sport);
                mProgressBar.setEnabled(true);
                mProgressBar.setProgress(100);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                if (progressEvent.getCode()==201){
                    ToastUtils.showLong(progressEvent.getContent());
                }else{
                    showTipWindow(StringUtils.getString(progressEvent.getContent()),false);
                }

                break;
            case 202:
                if (mProgressBar == null) return;
                // The old timer is disposed and a new one started, so with updates at 10 %, 20 %
                // and so on, the push fails only after 30 s with no update.
                dispose();
                syncOutTime();
                mSyncText.setText(getString(R.string.public_pushed,progressEvent.getContent()));
                mProgressBar.setProgress(progressEvent.getContent());

                break;
        }
    }

    /**
     * After OUT_TIME, posts a 201 failure with the sync-fail text on the main thread; the
     * ProgressEvent handler then restores the button. Only the latest timer is kept in
     * mDisposable, so callers dispose the previous one first.
     */
    private void syncOutTime() {
            mDisposable =Flowable.timer(OUT_TIME, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                EventBus.getDefault().post(new ProgressEvent(1, 201, R.string.public_sync_fail));
            }, throwable -> {

            });
    }

    /**
     * Dismisses the current popup half a second later, on the main thread. The subscription is not
     * stored, so it cannot be cancelled.
     */
    private void dismissPopupWindow() {
        Flowable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            if (mCustomPopupWindow != null) {
                mCustomPopupWindow.dismiss();
            }
        }, throwable -> {
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // BACK is swallowed while a push runs. With unsaved multi-mode changes, it opens the
        // prompt instead of leaving.
        if(keyCode == KeyEvent.KEYCODE_BACK&&!mProgressBar.isEnabled())
        {
            return true;
        }
        if(checkChangeData()&&keyCode == KeyEvent.KEYCODE_BACK){
            showTipWindow(StringUtils.getString(R.string.public_there_are_changes_that_have_not_yet_taken_effect),true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void initWatchSportPushAdapter() {
        mSportPushAdapter.setOnItemChildClickListener(this);
        mRecyclerViewWatch.setLayoutManager(new GridLayoutManager(this, 5));
        // The add button gets no movement flags, and no item may be dropped onto its slot, so
        // dragging never moves it off the end. Swipe is off, and drags start on a long press.
        DragAndSwipeCallback dragAndSwipeCallback = new DragAndSwipeCallback(mSportPushAdapter.getDraggableModule()){
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {

                if (mSportPushAdapter.getData().get(viewHolder.getAdapterPosition()).isAddButton()){
                    return makeMovementFlags(0, 0);
                }else{
                    return super.getMovementFlags(recyclerView, viewHolder);
                }
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
                if (mSportPushAdapter.getData().get(source.getAdapterPosition()).isAddButton()
                        || mSportPushAdapter.getData().get(target.getAdapterPosition()).isAddButton()) {
                    return false;
                }
                return super.onMove(recyclerView, source, target);
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(dragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerViewWatch);
        mSportPushAdapter.getDraggableModule().setItemTouchHelper(itemTouchHelper);
        mSportPushAdapter.getDraggableModule().setDragEnabled( true);
        mSportPushAdapter.getDraggableModule().setSwipeEnabled( false);
        mSportPushAdapter.getDraggableModule().setDragOnLongPressEnabled(true);
        mRecyclerViewWatch.setAdapter(mSportPushAdapter);

        // Starts the watch list with only the add-button item. This keeps the list non-empty
        // before setWatchSportNum runs in initialize.
        Sport pushEntity = new Sport("","",0,"",0);
        pushEntity.setAddButton(true);
        List< Sport> watchSportList =new ArrayList<>();
        watchSportList.add(pushEntity);
        mSportPushAdapter.setNewInstance(watchSportList);

        mRecyclerViewAll.setLayoutManager(new GridLayoutManager(this, 5));
        // a category's name (type 0) and its closing line (type 2) take the whole row; sports 5 a row
        mSportPushBaseNodeAdapter.setGridSpanSizeLookup((manager, viewType, position) -> viewType == 1 ? 1 : 5);
        mRecyclerViewAll.setAdapter(mSportPushBaseNodeAdapter);
        mRecyclerViewAll.scheduleLayoutAnimation();
    }


    /**
     * Reports whether the watch list differs from what the watch shows, in content or in order. As
     * a side effect, it overwrites curSelectSport with the list's sport types, skipping the add
     * button. Single mode always reports no change.
     */
    private boolean checkChangeData() {
        if (maxPushSize<=1) return false;
        curSelectSport.clear();
        for (int i=0;i<mSportPushAdapter.getData().size();i++) {
            if(!mSportPushAdapter.getData().get(i).isAddButton())
                curSelectSport.add(mSportPushAdapter.getData().get(i).getSportType());
        }
        if (curSelectSport.size()!=curWatchSport.size()){
            return true;
        }
        // Order counts: a selection of [3, 5] against a watch of [5, 3] gives "3,5," and "5,3,",
        // which differ, so the result is true.
        StringBuilder curSelectSportStr=new StringBuilder();
        StringBuilder curWatchSportStr=new StringBuilder();
      for (int i=0;i<curSelectSport.size();i++){
          curSelectSportStr.append(curSelectSport.get(i)).append(",");
      }
        for (int j=0;j<curWatchSport.size();j++){
            curWatchSportStr.append(curWatchSport.get(j)).append(",");
        }
        return !curSelectSportStr.toString().equals(curWatchSportStr.toString());
    }




    /**
     * Any open popup is closed first, so mCustomPopupWindow tracks only one. When isExit is true,
     * OK pushes through performClick and closes, while cancel closes and finishes the activity.
     * When isExit is false, only OK shows, and it just closes.
     */
    private void showTipWindow(String content, boolean isExit) {
        if (mCustomPopupWindow != null && mCustomPopupWindow.isShowing()) {
            mCustomPopupWindow.dismiss();
        }
        (mCustomPopupWindow = CustomPopupWindow.builder()
                .contentView( CustomPopupWindow.inflateView(this, R.layout.public_hint_popup))
                .customListener(contentView -> {
                    TextView tv_ok = contentView.findViewById(R.id.tv_ok);
                    TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
                    TextView tv_context = contentView.findViewById(R.id.tv_message);
                    tv_context.setText(content);
                    tv_cancel.setVisibility(isExit?View.VISIBLE:View.GONE);
                    contentView.findViewById(R.id.vertical_line).setVisibility(isExit?View.VISIBLE:View.GONE);

                    tv_ok.setOnClickListener(v -> {
                        if(isExit) mProgressBar.performClick();
                        mCustomPopupWindow.dismiss();
                    });
                    tv_cancel.setOnClickListener(v -> {
                        mCustomPopupWindow.dismiss();
                        finish();
                    });
                }).isOutsideTouch(true)
                .isHeightWrap(false)
                .isWidthWrap(false)
                .build()).show();
    }

    @Override
    public void renderSportsList(List<?> list) {
        // The list is cast unchecked and stored before matching, so a RefreshEvent that arrives
        // later can still rebuild the watch list from it.
        baseNodeList = (List<SportPushEntity>) list;
        if (maxPushSize>1){
            checkWatchSport((List<SportPushEntity>) list, curWatchSport);
        }
        setData(list);
    }

    /**
     * Flattens the catalogue for the node adapter. Each entity is added; when its classify type
     * differs from the running type, a foot node is appended right after it and the running type
     * is updated. One final foot node closes the list. An empty list leaves the adapter untouched;
     * otherwise node 0 is expanded.
     */
    private void setData(List<?> list) {
        List<SportPushEntity> baseNodeList = (List<SportPushEntity>) list;
        List<BaseNode> formatNodeList=new ArrayList<>();
        SportPushFootNodeModel footNodeModel;

        if (list.size()>0){


            int curType= baseNodeList.get(0).getSportClassifyType();
            for (SportPushEntity sportPushEntity : baseNodeList) {
                formatNodeList.add(sportPushEntity);
                if (curType!=sportPushEntity.getSportClassifyType()){
                    footNodeModel = new SportPushFootNodeModel();
                    formatNodeList.add(footNodeModel);
                    curType=sportPushEntity.getSportClassifyType();
                }
            }
            footNodeModel = new SportPushFootNodeModel();
            formatNodeList.add(footNodeModel);

            mSportPushBaseNodeAdapter.setList(formatNodeList);
            if (list.size() > 0) {
                mSportPushBaseNodeAdapter.expand(0);
            }
        }
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the timer stops a pending timeout from posting a failure after the screen is
        // gone.
        dispose();
    }

    private void dispose() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }


    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (!mProgressBar.isEnabled()) return;
        Sport sportPushEntity = mSportPushAdapter.getData().get(position);
        mSportPushAdapter.removeAt(position);
        boolean lastAddButton = mSportPushAdapter.getData().get(mSportPushAdapter.getData().size() - 1).isAddButton();
        if(!lastAddButton){
           Sport pushEntity = new Sport("","",0,"",0);
            pushEntity.setAddButton(true);
            mSportPushAdapter.addData(pushEntity);
        }
        setWatchSportNum();

        // If no parent node holds the sport, only its flag is cleared. Otherwise the catalogue
        // node is redrawn in place at its child index.
        int parentPosition = mSportPushBaseNodeAdapter.findParentNode(sportPushEntity);

        if(parentPosition==-1){
            sportPushEntity.setSelect(false);
            return;
        }

        sportPushEntity.setSelect(true);
        BaseNode parentNode = mSportPushBaseNodeAdapter.getData().get(parentPosition);
        // The child index is looked up while the flag is true, and the flag is cleared before
        // nodeSetData redraws the row.
        int childIndex = parentNode.getChildNode().indexOf(sportPushEntity);
        sportPushEntity.setSelect(false);
        mSportPushBaseNodeAdapter.nodeSetData(parentNode,childIndex,sportPushEntity);

    }

    /**
     * Sticky, so the last selection event is also delivered when the activity registers. The
     * handler is ignored during a push. In single mode, tapping the chosen sport (same sport id)
     * deselects it, while tapping another deselects the old one first, so at most one sport stays
     * marked.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SportPushSelectEvent event) {
        if (!mProgressBar.isEnabled()) return;
        if (maxPushSize<=1) {
            if (lastSelectSportPushEntity!= null && lastSelectSportPushEntity.getSportId() == event.getSportPushEntity().getSportId()) {
                notifySportAdapter(  mSportPushBaseNodeAdapter.findParentNode(lastSelectSportPushEntity), lastSelectSportPushEntity, false);
                lastSelectSportPushEntity = null;
            } else {
                if (lastSelectSportPushEntity!= null) {
                    notifySportAdapter(  mSportPushBaseNodeAdapter.findParentNode(lastSelectSportPushEntity), lastSelectSportPushEntity, false);
                }
                notifySportAdapter(event.getParentPosition(), event.getSportPushEntity(), true);
                lastSelectSportPushEntity = event.getSportPushEntity();
            }
        }else{

            // Multi mode adds an unselected sport only while the add button is last, i.e. while a
            // slot is free. A full list ignores the tap.
            if(!event.getSportPushEntity().isSelect()){//选中

                boolean lastAddButton = mSportPushAdapter.getData().get(mSportPushAdapter.getData().size() - 1).isAddButton();
                if(!lastAddButton){
                    return;
                }

                notifySportAdapter(event.getParentPosition(), event.getSportPushEntity(), true);
                event.getSportPushEntity().setSelect(true);
                addWatchSport(event.getSportPushEntity());


                       }else{//取消
                // The deselect path removes the sport from the watch list and re-adds the add
                // button if the last item is a real sport. It then clears the flag through
                // notifySportAdapter.
                event.getSportPushEntity().setSelect(true);
                mSportPushAdapter.remove(event.getSportPushEntity());
                boolean lastAddButton = mSportPushAdapter.getData().get(mSportPushAdapter.getData().size() - 1).isAddButton();
                if(!lastAddButton){
                    Sport pushEntity = new Sport("","",0,"",0);
                    pushEntity.setAddButton(true);
                    mSportPushAdapter.addData( pushEntity);
                }
                setWatchSportNum();
                notifySportAdapter(event.getParentPosition(), event.getSportPushEntity(), false);
            }
        }
    }

    /**
     * Sets the selection flag and redraws the catalogue row. A parentPosition of -1 means no
     * parent was found, so only the flag changes. The index starts from indexOf and is then
     * replaced by the last child with the same sport type, so another Sport object of that type
     * still maps to its row.
     */
    private void notifySportAdapter(int parentPosition, Sport sportPushEntity, boolean status) {
        if (parentPosition==-1){
            sportPushEntity.setSelect(status );
            return;
        }
        List<BaseNode> childItems = mSportPushBaseNodeAdapter.getData().get(parentPosition).getChildNode();
        int index = childItems.indexOf(sportPushEntity);
        for(int i=0; i<childItems.size();i++){
            if (((Sport)childItems.get(i)).getSportType()==(sportPushEntity.getSportType())){
                index=i;
            }
        }
        sportPushEntity.setSelect(status );
        SportPushNodeAdapter  mSportPushBaseNodeAdapter = this.mSportPushBaseNodeAdapter;
        mSportPushBaseNodeAdapter.nodeSetData(mSportPushBaseNodeAdapter.getData().get(parentPosition),index,sportPushEntity);
    }

    /**
     * Adds a sport once (contains skips duplicates), and only while the add button is last; pos
     * counts the add button. With maxPushSize 4, [a, b, c, +] has pos 4, so the add button at
     * index 3 is removed and the sport appended, giving a full [a, b, c, d]. [a, +] has pos 2, so
     * the sport goes in at index 1, giving [a, d, +].
     */
    private void addWatchSport(Sport entity) {
        if (entity==null)return;

        List<Sport> pushEntityList = mSportPushAdapter.getData();
        if (!pushEntityList.contains(entity)){
            boolean lastAddButton = mSportPushAdapter.getData().get(mSportPushAdapter.getData().size() - 1).isAddButton();
            int pos = mSportPushAdapter.getData().size();
            if(lastAddButton){
                if(pos==maxPushSize){
                    mSportPushAdapter.removeAt(maxPushSize-1);
                    mSportPushAdapter.addData( entity);
                }else if(pos<maxPushSize){
                    // A pos of 1 means only the add button is present, so the sport goes in front
                    // of it at index 0.
                    if (pos>1){
                        mSportPushAdapter.addData( pos-1,entity);
                    }else{
                        mSportPushAdapter.addData( 0,entity);
                    }
                }

            }
        }
        setWatchSportNum();

    }

    /**
     * Shows used/maximum. With the add button last, the count is size minus one: [a, b, +] with a
     * maximum of 4 reads (2/4). Without it the list is full, so it reads (4/4).
     */
    private void setWatchSportNum() {
        boolean lastAddButton = mSportPushAdapter.getData().get(mSportPushAdapter.getData().size() - 1).isAddButton();
       mTvWatchSport.setText(   new StringBuilder().append(StringUtils.getString(R.string.public_watch_movement)).append("(").append(lastAddButton?mSportPushAdapter.getData().size()-1:maxPushSize).append("/").append( maxPushSize).append(")").toString());
    }

    /**
     * Rebuilds the watch list in the watch's order, clearing the adapter's own list in place. Each
     * type is looked up in every category, and every match is marked selected and appended, so a
     * type found in two categories is added twice. The add button is added while the count is
     * below maxPushSize. A null or empty input leaves the list as it was.
     */
    private void checkWatchSport(List<SportPushEntity> baseNodeList, List<Integer> curWatchSport) {
        if (baseNodeList==null||curWatchSport==null||baseNodeList.isEmpty()||curWatchSport.isEmpty()) return;
        List<Sport> watchSportList = mSportPushAdapter.getData();
        watchSportList.clear();
        for (int k = 0; k < curWatchSport.size(); k++) {
            for (int i = 0; i < baseNodeList.size(); i++) {

                for (int j = 0; j < baseNodeList.get(i).getSportList().size(); j++) {
                    if (curWatchSport.get(k)==baseNodeList.get(i).getSportList().get(j).getSportType()){
                        baseNodeList.get(i).getSportList().get(j).setSelect(true);
                        watchSportList.add(baseNodeList.get(i).getSportList().get(j));
                    }
                }
            }
        }
        if(watchSportList.size()<maxPushSize){
        Sport pushEntity = new Sport("","",0,"",0);
        pushEntity.setAddButton(true);
            watchSportList.add(pushEntity);
        }
        mSportPushAdapter.setList( watchSportList);
        setWatchSportNum();
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // Type 28 carries the sport types the watch currently shows, and they become the new
        // baseline even when empty. If the catalogue arrived first, the watch list and catalogue
        // flags are rebuilt now; otherwise renderSportsList does it when the catalogue arrives.
        if (event.getType() == 28) {
            curWatchSport = event.getSportList();

            if(curWatchSport.size()<=0) return;

            if (baseNodeList.size()>0){
                checkWatchSport( baseNodeList,curWatchSport);
                setData(baseNodeList);
            }

        }

    }


}
