/*
 * Shows the stored quick-reply texts in a list under a header that holds an on/off switch, and
 * lets the user edit one entry in a popup. initialize binds the views, builds the adapter over
 * mList, wires the item-click and switch listeners, and then calls initData, which loads
 * QuickReplyData from QuickReplyRepository and fills mList. Both the switch and a confirmed edit
 * change the same quickReplyData object and write it back through
 * QuickReplyRepository.setQuickReplyData, which keeps the list, the switch and the stored data in
 * step.
 */
package com.lw.module_device.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.base.BaseActivity;
import com.lw.commonsdk.dialog.CustomPopupWindow;
import com.lw.commonsdk.quick_reply.QuickReplyData;
import com.lw.commonsdk.quick_reply.QuickReplyModel;
import com.lw.commonsdk.quick_reply.QuickReplyRepository;
import com.lw.commonsdk.utils.SoftKeyBoardListener;
import com.lw.commonsdk.weight.SwitchButton;
import com.lw.module_device.R;
import com.lw.module_device.R2;

import java.util.ArrayList;
import java.util.List;

public class QuickReplyActivity extends BaseActivity {

    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;

    /**
     * Loaded in initData and kept for the life of the activity. The switch listener and the
     * popup's OK button both change it before saving, so it must be set before either of them can
     * fire.
     */
    private QuickReplyData quickReplyData;

    private QuickReplyAdapter quickReplyAdapter;
    /**
     * The list handed to the adapter. Edits go into these QuickReplyModel objects, and the same
     * list is then stored with setList.
     */
    private List<QuickReplyModel> mList=new ArrayList<>();
    private SwitchButton sw_quick_reply;

    /**
     * Holds the popup that is currently shown so its cancel and OK handlers can dismiss it. Each
     * call to showEditContent replaces it.
     */
    private CustomPopupWindow mCustomPopupWindow;
    
    @Override
    protected int getLayoutID() {
        return R.layout.device_activity_quick_reply;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mIvBack.setOnClickListener(v -> onBackPressed());
        mTvTitle.setText(R.string.public_quick_reply);

        LinearLayoutManager manager=new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);

        quickReplyAdapter=new QuickReplyAdapter(R.layout.device_view_item_quick_reply,mList);
        recyclerview.setAdapter(quickReplyAdapter);

        //添加头部
        View headView=getLayoutInflater().inflate(R.layout.device_view_head_quick_reply,null);
        // The switch lives in the header view rather than the activity layout, so it is looked up
        // here instead of being bound.
        sw_quick_reply= headView.findViewById(R.id.sw_quick_reply);
        quickReplyAdapter.addHeaderView(headView);


        quickReplyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                showEditContent(position);
            }
        });
        // Each toggle saves the whole QuickReplyData object, not just the flag.
        sw_quick_reply.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                quickReplyData.setQuickReplySwitch(isChecked);
                QuickReplyRepository.setQuickReplyData(quickReplyData);
            }
        });
        // Runs after the listeners are in place. quickReplyData is assigned inside initData before
        // setChecked, so if setChecked notifies the switch listener, that listener already has a
        // loaded object.
        initData();
    }

    private void initData() {
        quickReplyData=QuickReplyRepository.getQuickReplyData(this);
        // addAll fills the list the adapter was built with, which is why notifyDataSetChanged
        // below is enough to show the items.
        mList.addAll(quickReplyData.getList());
        sw_quick_reply.setChecked(quickReplyData.isQuickReplySwitch());
        quickReplyAdapter.notifyDataSetChanged();
        QuickReplyRepository.setQuickReplyData(quickReplyData);
    }

    /**
     * Binds each QuickReplyModel to a row. The title is the public_auto_reply format string filled
     * with the model's id, and the body is the model's text.
     */
    public static class QuickReplyAdapter extends BaseQuickAdapter<QuickReplyModel, BaseViewHolder> {

        public QuickReplyAdapter() {
            super(R.layout.device_view_item_quick_reply);
        }

        public QuickReplyAdapter(int layoutResId, @Nullable List<QuickReplyModel> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, QuickReplyModel quickReplyModel) {
            baseViewHolder.setText(R.id.tv_quick_reply, String.format(getContext().getString(R.string.public_auto_reply),quickReplyModel.getId()));
            baseViewHolder.setText(R.id.tv_quick_reply_content,quickReplyModel.getData());
        }
    }

    /**
     * Builds and shows a popup for editing the entry at position in mList. Its OK handler replaces
     * that entry's text, refreshes the list and saves. An exception during setup is printed and
     * the popup is not shown.
     */
    private void showEditContent(int position){
        try {
            View ll_root = CustomPopupWindow.inflateView(this, R.layout.device_quick_reply_popup);
            // Measuring with UNSPECIFIED specs gives the popup content its natural size. The
            // keyboard handlers below adjust from that measured height.
            int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int temp_height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            ll_root.measure(width, temp_height);
            SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                @Override
                public void keyBoardShow(int height) {
                    //键盘弹出时按键盘高度缩小弹窗
                    ViewGroup.LayoutParams layoutParams = ll_root.getLayoutParams();
                    // Shrinks the popup to the measured height minus the keyboard height. For
                    // example, 800 px of content with a 600 px keyboard becomes 200 px.
                    layoutParams.height = ll_root.getMeasuredHeight() - height;
                    ll_root.setLayoutParams(layoutParams);
                    //触发重新绘制视图
                    ll_root.invalidate();
                }

                @Override
                public void keyBoardHide(int height) {
                    //键盘收起时按键盘高度放大弹窗
                    ViewGroup.LayoutParams layoutParams = ll_root.getLayoutParams();
                    // Adds the keyboard height to the measured height. With the same 800 and 600,
                    // the layout height becomes 1400 px.
                    layoutParams.height = ll_root.getMeasuredHeight() + height;
                    ll_root.setLayoutParams(layoutParams);
                    //触发重新绘制视图
                    ll_root.invalidate();
                }
            });

            mCustomPopupWindow = CustomPopupWindow.builder()
                    .contentView(ll_root)
                    .customListener(contentView -> {
                        TextView tv_title = contentView.findViewById(R.id.tv_title);
                        TextView tv_size = contentView.findViewById(R.id.tv_size);

                        tv_title.setText(String.format(getString(R.string.public_auto_reply), mList.get(position).getId()));
                        EditText et_content = contentView.findViewById(R.id.et_content);
                        et_content.setVisibility(View.VISIBLE);

                        //关键操作将输入法框显示出来
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        // toggleSoftInput flips the keyboard's current state, so it opens the
                        // keyboard when it is hidden. The focus requests that follow put the
                        // cursor in et_content.
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        et_content.setFocusable(true);
                        et_content.setFocusableInTouchMode(true);
                        et_content.requestFocus();

                        et_content.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                // The limit is 90 bytes of trimmed text, not 90 characters.
                                // getBytes uses the platform default charset, which is UTF-8 on
                                // Android, so a CJK character counts as 3 bytes and 30 of them
                                // already reach the limit.
                                String userText = et_content.getText().toString().trim();
                                int caseType = userText.getBytes().length;
                                StringBuffer sb = new StringBuffer();
                                if (!TextUtils.isEmpty(userText) && caseType > 90) {
                                    // Over the limit, one character is dropped from the end.
                                    // setText fires this watcher again, so trimming repeats one
                                    // character at a time until the byte count is 90 or less. The
                                    // rewrite also drops any leading or trailing whitespace.
                                    et_content.setText(userText.substring(0, userText.length() - 1));
                                    et_content.setSelection(et_content.getText().toString().trim().length());
                                }
                                // The counter shows the bytes used over the limit, for example
                                // 12/90.
                                sb.append(et_content.getText().toString().trim().getBytes().length);
                                sb.append("/");
                                sb.append(90);
                                tv_size.setText(sb.toString());
                            }
                        });

                        // Set after the watcher is attached so that the counter is filled in for
                        // the existing text when the popup opens.
                        et_content.setText(mList.get(position).getData());

                        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
                        tvCancel.setVisibility(View.VISIBLE);
                        tvCancel.setOnClickListener(v -> mCustomPopupWindow.dismiss());

                        contentView.findViewById(R.id.vertical_line).setVisibility(View.VISIBLE);

                        TextView tvOk = contentView.findViewById(R.id.tv_ok);
                        tvOk.setOnClickListener(v -> {
                            // Blank or whitespace-only input is ignored: the entry keeps its old
                            // text and the popup still closes.
                            if (!StringUtils.isEmpty(et_content.getText().toString().trim())){
                                mList.get(position).setData(et_content.getText().toString().trim());
                                quickReplyAdapter.notifyDataSetChanged();
                                quickReplyData.setList(mList);
                                QuickReplyRepository.setQuickReplyData(quickReplyData);
                            }
                            mCustomPopupWindow.dismiss();
                        });
                    })
                    .isHeightWrap(false)
                    .isWidthWrap(false)
                    .build();

            mCustomPopupWindow.show();

        }catch (Exception e){
            e.printStackTrace();
        }


    }
}
