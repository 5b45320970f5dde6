/*
 * Builds the user tab: a profile header with avatar and nickname read from shared preferences, and
 * an eight-row menu list shown through a quick adapter with a footer that shows the join date.
 * initialize fills the header and the rows, then asks the presenter for feedback records.
 * renderFeedbackRecord flags the feedback row as unread when the newest record is recent enough.
 * Row taps are routed by comparing the tapped row's title with localized strings, opening
 * activities directly or through router paths. EventBus events later refresh the header, the
 * step-goal note on the first row and the feedback row's unread count.
 */
package com.lw.module_user.fragment;
import com.lw.commonsdk.core.RouterHub;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.commonsdk.adapter.PublicAdapter;
import com.lw.commonsdk.base.BaseRequestFragment;
import com.lw.commonsdk.contracts.UserContract;
import com.lw.commonsdk.data.WebApi;
import com.lw.commonsdk.entities.PublicEntity;
import com.lw.commonsdk.event.RefreshEvent;
import com.lw.commonsdk.event.UserInfoEvent;
import com.lw.commonsdk.glide.GlideApp;
import com.lw.commonsdk.models.FeedbackRecordModel;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.weight.CustomDecoration;
import com.lw.module_user.R;
import com.lw.module_user.R2;
import com.lw.module_user.activity.GoogleFitActivity;
import com.lw.module_user.activity.SportFlagActivity;
import com.lw.module_user.activity.TimeStyleActivity;
import com.lw.module_user.activity.UserFeedbackListActivity;
import com.lw.module_user.activity.UserInfoActivity;
import com.lw.module_user.activity.UserSettingActivity;
import com.lw.module_user.activity.UserUnitActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**********************************************
 * 描    述:用户
 **********************************************/

@Route(path = RouterHub.USER_FRAGMENT)
public class UserFragment extends BaseRequestFragment<UserContract.Presenter> implements OnItemClickListener, UserContract.View {

    @BindView(R2.id.rv_recyclerView)
    RecyclerView mRecyclerView;
    private PublicAdapter mPublicAdapter;
    private SharedPreferencesUtil mSharedPreferencesUtil;

    @BindView(R2.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R2.id.user_info)
    LinearLayout mUserInfo;
    @BindView(R2.id.iv_avatars)
    ImageView mIvAvatars;
    private int mSdkType;
    /**
     * Join-date label inside the footer; it is only non-null after renderFooterView has run.
     */
    private TextView mTvJoin;
    private CustomDecoration mDividerItemDecoration;
    /**
     * Menu rows in display order. Index 0 is the step-goal row and index 5 the feedback row, and
     * both are reached elsewhere by those fixed indexes.
     */
    private List<PublicEntity> entities;

    @Override
    protected boolean useEventBus() {
        // Enabling EventBus is what lets the two onEvent subscribers below receive UserInfoEvent
        // and RefreshEvent.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_fragment_user;
    }


    @Override
    protected void initialize(Bundle savedInstanceState) {
        mSharedPreferencesUtil = SharedPreferencesUtil.getInstance();
        GlideApp.with(this).load(mSharedPreferencesUtil.getUserAvatars()).avatar().into(mIvAvatars);
        // When no name is stored, a default is saved once: the app name, a dash and a six-digit
        // number. The factor lies in [1, 10), so after scaling and truncation it is 100000 to
        // 999999; for example, random 0.5 gives 5.5 * 100000 = 550000.
        if (StringUtils.isEmpty(mSharedPreferencesUtil.getUserName())){
            mSharedPreferencesUtil.setUserName(StringUtils.getString(R.string.app_name) +"-"+ (int) ((Math.random() * 9 + 1) *   100000));
        }
        mTvNickname.setText(mSharedPreferencesUtil.getUserName());
        mRecyclerView.setAdapter(mPublicAdapter = new PublicAdapter());
        mPublicAdapter.setOnItemClickListener(this);
        mDividerItemDecoration = new CustomDecoration(mRecyclerView.getContext(), DividerItemDecoration.VERTICAL, false, 2);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(mRecyclerView.getContext(), R.drawable.public_shape_recycle_item_divider));
        mRecyclerView.addItemDecoration(mDividerItemDecoration);
        // The footer must be rendered before the next line, because renderFooterView is what
        // assigns mTvJoin.
        mPublicAdapter.setFooterView(renderFooterView());
        mTvJoin.setText("- "+ DateUtil.format(SharedPreferencesUtil.getInstance().getUserJoinTime(),5)+  getString(R.string.public_join) +" -");
        // The icon and title arrays are parallel by index, and their order fixes the row
        // positions. Inserting a row here shifts the hard-coded index 5 used for the feedback row.
        int[] icon = new int[]{R.mipmap.ic_color_target,R.mipmap.ic_color_unit,R.mipmap.ic_color_time,R.mipmap.ic_color_problem,
                R.mipmap.ic_color_manual,R.mipmap.ic_color_feedback,R.mipmap.ic_color_settings,R.mipmap.ic_color_background};
        entities = new ArrayList<>();
        String[] title = new String[]{getString(R.string.public_sport_flag),getString(R.string.public_unit),getString(R.string.public_time_format),
                getString(R.string.public_faq),getString(R.string.public_user_guide),getString(R.string.public_user_feedback),
                getString(R.string.public_user_setting),getString(R.string.public_background_settings)};
        for (int i=0;i<icon.length;i++){
            // Row 0 carries the stored step goal as its note. Row 2 differs from the rest only by
            // passing 1 as the last constructor argument.
            switch (i){
                case 0:
                    entities.add(new PublicEntity(icon[i],title[i],
                            SharedPreferencesUtil.getInstance().getUserFlagStep()+  getString(R.string.public_step), 0, false, 0));
                    break;
                case 2:
                    entities.add(new PublicEntity(icon[i],title[i],"", 0, false, 1));
                    break;
                default:
                    entities.add(new PublicEntity(icon[i],title[i],"", 0, false, 0));
                    break;
            }
        }
        mPublicAdapter.setList(entities);
        mSdkType = SharedPreferencesUtil.getInstance().getSdkType();
        mUserInfo.setOnClickListener(v -> startActivity(UserInfoActivity.class));
        // The result of this request arrives in renderFeedbackRecord.
        mRequestPresenter.getFeedbackRecord(false);
    }

    private View renderFooterView(){
        // Inflated against the RecyclerView with attachToRoot false, so layout params come from
        // the list while the adapter adds the view itself.
        ViewGroup header = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.public_user_footer_view, mRecyclerView, false);
        mTvJoin = header.findViewById(R.id.tv_join);
        return header;
    }

    @Override
    public void renderFeedbackRecord(List<FeedbackRecordModel> modelList) {
        if (modelList!=null&&modelList.size()>0){
            // Only the first record is checked. The stored time plus 30000 ms of slack is compared
            // with updatedAt times 1000. For example, a stored value of 1,000,000 and an updatedAt
            // of 1,040 give 1,040,000 > 1,030,000, so the row counts as unread.
            boolean isUnread = (SharedPreferencesUtil.getInstance().getFeedbackLastTime() + 30000L) < (modelList.get(0).getUpdatedAt()*1000L);
            if (isUnread){
                // Setting unreadMsg to 1 and calling setData re-binds row 5 so the adapter can
                // show the marker.
                PublicEntity publicEntity = entities.get(5);
                publicEntity.setUnreadMsg(1);
                mPublicAdapter.setData(5, publicEntity);
            }
        }

    }

    /**
     * Taps are dispatched by row title rather than by position, so each branch still matches if
     * rows move. A title that matches no branch opens nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (isEqual(getString(R.string.public_sport_flag), position)){
            startActivity(SportFlagActivity.class);
        }else if (isEqual(getString(R.string.public_unit), position)){
            startActivity(UserUnitActivity.class);
        }else if (isEqual(getString(R.string.public_time_format), position)){
            startActivity(TimeStyleActivity.class);
        }else if (isEqual(getString(R.string.public_faq), position)){
            // FAQ and the user guide both open the shared web page through the router, passing url
            // and title as extras. The guide url also appends the device manufacturer as
            // phoneModel.
            ARouter.getInstance().build("/app/WebActivity")
                    .withString("web_url", WebApi.FAQ)
                    .withString("web_title", getString(R.string.public_faq)).navigation();
        }else if (isEqual(getString(R.string.public_user_feedback), position)){
            // Tells the feedback list whether the feedback row currently holds an unread count
            // above zero.
            Intent intent = new Intent(getActivity(), UserFeedbackListActivity.class).
                    putExtra("unread_msg",entities.get(5).getUnreadMsg() > 0);
            startActivity(intent);
        }else if (isEqual(getString(R.string.public_user_guide), position)){
            ARouter.getInstance().build("/app/WebActivity")
                    .withString("web_url", WebApi.USER_GUIDE + "&phoneModel="
                            + DeviceUtils.getManufacturer())
                    .withString("web_title", getString(R.string.public_user_guide)).navigation();
        }else if (isEqual(getString(R.string.public_user_setting), position)){
            startActivity(UserSettingActivity.class);
        }
        else if (isEqual(getString(R.string.public_background_settings), position)){
            // Background settings go through the router with process_type 2.
            ARouter.getInstance().build("/app/BackgroundProcessActivity").withInt("process_type",2).navigation();
        }
        else {
            // Google Fit is matched by a literal title rather than a string resource.
            if (isEqual("Google Fit", position)){
                startActivity(GoogleFitActivity.class);
            } else {
                isEqual("Strava", position);
            }
        }
    }

    private boolean isEqual(String type,int position){
        // Fetches the row at the given position and compares its title with StringUtils.equals,
        // which does not throw on null titles.
        return StringUtils.equals(mPublicAdapter.getItem(position).getTitle(),type);
    }

    @Subscribe
    public void onEvent(UserInfoEvent event) {
        // Only events marked as refresh re-read the name and avatar from preferences; other
        // UserInfoEvents are ignored.
        if (event.isRefresh()) {
            mTvNickname.setText(mSharedPreferencesUtil.getUserName());
            GlideApp.with(this).load(mSharedPreferencesUtil.getUserAvatars()).avatar().into(mIvAvatars);
        }
    }
    @Subscribe
    public void onEvent(RefreshEvent event) {
        // Type 3 rewrites the step-goal note on row 0 from the stored goal. Type 11 copies the
        // event's unread count onto row 5, so a count of 0 clears the flag set by
        // renderFeedbackRecord. Any other type is ignored.
        switch (event.getType()) {
            case 3:
                PublicEntity entity = mPublicAdapter.getItem(0);
                entity.setNotes(SharedPreferencesUtil.getInstance().getUserFlagStep() + getString(R.string.public_step));
                mPublicAdapter.setData(0, entity);
                break;
            case 11:
                PublicEntity publicEntity = entities.get(5);
                publicEntity.setUnreadMsg(event.getUnMsgNum());
                mPublicAdapter.setData(5, publicEntity);
                break;
            default:
                break;
        }
    }

    /**
     * The request-state callbacks are no-ops, so the feedback request changes nothing on screen
     * while it is loading, offline, failing, finishing or empty.
     */
    @Override
    public void loading() {
    }

    @Override
    public void offline() {
    }

    @Override
    public void failure(Throwable throwable) {
    }

    @Override
    public void complete() {
    }

    @Override
    public void empty(CharSequence charSequence) {
    }

}
