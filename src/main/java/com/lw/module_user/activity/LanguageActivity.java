/*
 * Language picker: a follow-system row sits above a list of 22 fixed language names, all starting
 * unselected. Choosing the row or any list item calls SdkManager.setLanguage with this activity
 * and shows a popup saying the watch language is syncing, with the back key consumed. The popup
 * closes when a RefreshEvent reaches onEvent on the main thread; type 200 then toasts success, 201
 * failure, and any other type closes it silently.
 */
package com.lw.module_user.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.commonsdk.adapter.LanguageAdapter;
import com.lw.commonsdk.base.BaseActivity;
import com.lw.commonsdk.dialog.CustomPopupWindow;
import com.lw.commonsdk.event.RefreshEvent;
import com.lw.commonsdk.models.LanguageModel;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.weight.CustomDecoration;
import com.lw.module_user.R;
import com.lw.module_user.R2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 说明：语言设置
 */

public class LanguageActivity extends BaseActivity implements OnItemClickListener {

    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_type)
    TextView mTvType;
    @BindView(R2.id.iv_select)
    ImageView mIvSelect;

    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.ll_root)
    LinearLayout mRoot;

    private LanguageAdapter mLanguageAdapter;
    /**
     * Backs the adapter in the same order, because onItemClick indexes it with the adapter
     * position.
     */
    private List<LanguageModel> mLanguageModels;
    private CustomDecoration mDividerItemDecoration;


    /**
     * Opts this screen into the event bus, which onEvent below depends on for closing the popup.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_language;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mIvBack.setOnClickListener(v -> onBackPressed());
        mTvTitle.setText("语言设置");

        mLanguageAdapter = new LanguageAdapter();
        mLanguageModels = new ArrayList<>();

        mTvType.setText("跟随系统");

        // The follow-system row shows the popup before setLanguage, the reverse of the order in
        // onItemClick, and then shows its own check mark.
        mRoot.setOnClickListener(v -> {
            showPopupWindow();

            SdkManager.getInstance().setLanguage(this);
            mLanguageAdapter.notifyItemChanged();
            mIvSelect.setVisibility(View.VISIBLE);
        });

        String[] strings = {
                "English",
                "한국어",
                "日本語",
                "Deutsch",
                "Español",
                "Français",
                "Italiano",
                "Portugues",
                "العربية",
                "हिन्दी",
                "Polski",
                "P\u0443\u0441\u0441\u043a\u0438\u0439",
                "Nederlands",
                "Türk dili",
                "Orang indonesia",
                "Česky",
                "עִברִית",
                "Slovenština",
                "Mačarština",
                "Română",
                "中文简体",
                "中文繁體"
        };
        // Array order is display order and therefore the position that onItemClick later uses to
        // find the model.
        for (int i = 0; i < strings.length; i++) {
            mLanguageModels.add(new LanguageModel(strings[i], false));
        }

        // Adds a vertical divider between rows using the shared divider drawable.
        mDividerItemDecoration = new CustomDecoration(mRecyclerView.getContext(),
                DividerItemDecoration.VERTICAL, false, 1);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(mRecyclerView.getContext(),
                R.drawable.public_shape_recycle_item_divider));
        mRecyclerView.addItemDecoration(mDividerItemDecoration);
        mRecyclerView.setAdapter(mLanguageAdapter);
        mLanguageAdapter.setList(mLanguageModels);

        mLanguageAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

        // Hides the follow-system check before the clicked item is marked.
        mIvSelect.setVisibility(View.GONE);
        mLanguageAdapter.notifyItemChanged();

        LanguageModel languageModel = mLanguageModels.get(position);
        // The model is changed in place in mLanguageModels and then written back at the same
        // position through setData so the row redraws.
        languageModel.setSelect(true);

        mLanguageAdapter.setData(position, languageModel);

        // Same call as the follow-system row; no language or position is passed to it.
        SdkManager.getInstance().setLanguage(LanguageActivity.this);

        showPopupWindow();
    }

    /**
     * Replaced on every showPopupWindow call, so a second popup shown before the first closes
     * leaves the first one unreachable here.
     */
    private CustomPopupWindow mCustomPopupWindow;

    private void showPopupWindow() {
        // Built at full width and height with outside touches off; the text view is made focusable
        // so its key listener, which returns true only for the back key, can consume that key
        // while syncing.
        mCustomPopupWindow = CustomPopupWindow.builder()
                .contentView(CustomPopupWindow.inflateView(this, R.layout.public_loading))
                .customListener(contentView -> {
                    //绑定布局中的控件
                    TextView tv_content = contentView.findViewById(R.id.tv_content);
                    tv_content.setText("同步手表语言中...");

                    tv_content.setFocusable(true);
                    tv_content.setFocusableInTouchMode(true);

                    // 屏蔽返回键
                    tv_content.setOnKeyListener((view, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);

                })
                .isFocus(false)
                .isOutsideTouch(false)
                .isHeightWrap(false)
                .isWidthWrap(false)
                .build();
        mCustomPopupWindow.setOutsideTouchable(false);
        mCustomPopupWindow.show();
    }

    private void dismissPopupWindow() {
        // Guards the case where an event arrives before any popup was shown.
        if (mCustomPopupWindow != null) {
            mCustomPopupWindow.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // Dismissal happens for every event type, before the type is checked for a toast.
        dismissPopupWindow();
        switch (event.getType()) {
            case 200:
                ToastUtils.showLong("同步手表语言成功");
                break;
            case 201:
                ToastUtils.showLong("同步手表语言失败");
                break;
            default:
                break;
        }
    }

}
