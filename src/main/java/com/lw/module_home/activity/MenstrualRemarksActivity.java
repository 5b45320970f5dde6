/*
 * Lets the user edit the free-text remarks of one stored menstrual record. newIntent puts the
 * record id into the intent. initialize loads that record through the DAO and prefills the text
 * box, and the keep button writes the trimmed text back and leaves. The back icon instead opens a
 * confirmation popup built in reset, whose OK button leaves without saving.
 */
package com.lw.module_home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lw.commonsdk.base.BaseActivity;
import com.lw.commonsdk.dialog.CustomPopupWindow;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.MenstrualEntity;
import com.lw.commonsdk.gen.MenstrualEntityDao;
import com.lw.module_home.R;
import com.lw.module_home.R2;

public class MenstrualRemarksActivity extends BaseActivity {

    @BindView(R2.id.iv_back)
    ImageView mIvBack;

    @BindView(R2.id.tv_title)
    TextView mTvTitle;

    @BindView(R2.id.et_problem_description)
    EditText mEtProblemDescription;

    @BindView(R2.id.btn_keep)
    Button mBtnKeep;

    private CustomPopupWindow mCustomPopupWindow;

    /**
     * Primary key read from the intent; it is 0 when the extra is absent.
     */
    private long menstrualId;

    private MenstrualEntityDao mMenstrualEntityDao;

    @Override
    protected int getLayoutID() {
        return R.layout.home_layout_menstrual_remarks;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mIvBack.setOnClickListener(v -> reset());
        mTvTitle.setText(R.string.public_remarks);
        menstrualId = getIntent().getLongExtra("menstrual_id", 0);
        mMenstrualEntityDao = DbManager.getDaoSession().getMenstrualEntityDao();
        // load returns null when no row has this id; the box then stays empty and keep just
        // leaves.
        MenstrualEntity menstrualEntity = mMenstrualEntityDao.load(menstrualId);
        if (menstrualEntity != null) {
            mEtProblemDescription.setText(menstrualEntity.getRemarks());
        }
        mBtnKeep.setOnClickListener((v) -> {
            if (menstrualEntity != null) {
                // Leading and trailing spaces are trimmed, so a box holding only spaces stores an
                // empty string.
                menstrualEntity.setRemarks(mEtProblemDescription.getText().toString().trim());
                mMenstrualEntityDao.update(menstrualEntity);
            }
            onBackPressed();
        });
    }

    /**
     * The key "menstrual_id" must match the one initialize reads.
     */
    public static Intent newIntent(Context context, long menstrualId) {
        Intent intent = new Intent(context, MenstrualRemarksActivity.class);
        intent.putExtra("menstrual_id", menstrualId);
        return intent;
    }

    /**
     * 是否放弃上次编辑内容
     */
    public void reset() {
        // A new popup is built on each tap and stored in the field that the button listeners read,
        // so each dismiss acts on the latest popup.
        mCustomPopupWindow = CustomPopupWindow.builder()
                .contentView(CustomPopupWindow.inflateView(this, com.lw.commonsdk.R.layout.public_hint_popup))
                .customListener(contentView -> {
                    TextView mTvMessage = contentView.findViewById(com.lw.commonsdk.R.id.tv_message);
                    mTvMessage.setText(getString(R.string.public_exit_will_not_save_content));
                    TextView mCancel = contentView.findViewById(com.lw.commonsdk.R.id.tv_cancel);
                    // Cancel and the divider are turned on here to give the shared layout a
                    // two-button form; cancel only closes the popup and stays on the screen.
                    mCancel.setVisibility(View.VISIBLE);
                    mCancel.setOnClickListener(v -> mCustomPopupWindow.dismiss());
                    contentView.findViewById(com.lw.commonsdk.R.id.vertical_line).setVisibility(View.VISIBLE);
                    TextView mOk = contentView.findViewById(com.lw.commonsdk.R.id.tv_ok);
                    // Closes the popup and leaves the screen; the edited text is not written to
                    // the record.
                    mOk.setOnClickListener(v -> {
                        mCustomPopupWindow.dismiss();
                        onBackPressed();
                    });
                })
                .isHeightWrap(false)
                .isWidthWrap(false)
                .build();
        mCustomPopupWindow.show();
    }

}
