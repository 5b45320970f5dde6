/*
 * Shows the account security list: the user name, then the email or masked mobile number when the
 * stored account is one of these, and finally a "close your account" entry. Tapping that last
 * entry opens UserAccountDeleteActivity. All data comes from SharedPreferencesUtil when the screen
 * is initialised, so the list does not change while the screen is open.
 */
package com.lw.module_user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.commonsdk.adapter.PublicAdapter;
import com.lw.commonsdk.base.BaseActivity;
import com.lw.commonsdk.entities.PublicEntity;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_user.R;
import com.lw.module_user.R2;

import java.util.ArrayList;
import java.util.List;

public class UserAccountSecurityActivity extends BaseActivity implements OnItemClickListener {
    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    private PublicAdapter mPublicAdapter;
    private List<PublicEntity> mPublicEntities;
    private DividerItemDecoration mDividerItemDecoration;

    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_account_security;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mIvBack.setOnClickListener(view -> onBackPressed());
        mTvTitle.setText(R.string.public_account_security);
        mPublicAdapter = new PublicAdapter();
        mRecyclerView.setAdapter(mPublicAdapter);
        mPublicAdapter.setOnItemClickListener(this);
        mDividerItemDecoration = new DividerItemDecoration(mRecyclerView.getContext(), DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(mRecyclerView.getContext(), R.drawable.public_shape_recycle_item_divider));
        mRecyclerView.addItemDecoration(mDividerItemDecoration);
        mPublicEntities = new ArrayList<>();
        mPublicEntities.add(new PublicEntity(0, getString(R.string.public_account_name), SharedPreferencesUtil.getInstance().getUserName(), 0, false, 0));
        String userAccount = SharedPreferencesUtil.getInstance().getUserAccount();
        // An email is shown in full, while a mobile number is masked the same way as on the delete
        // screen; any other account gets no row, so the list then has two items.
        if (TorreVikUtil.isEmail(userAccount)) {
            mPublicEntities.add(new PublicEntity(0, getString(R.string.public_account_email), userAccount, 0, false, 0));
        } else if (TorreVikUtil.isMobile(userAccount)) {
            char[] accountNumber = userAccount.toCharArray();
            for (int i = 0; i < accountNumber.length; i++) {
                // Masks indices 3 to 6, e.g. "13812345678" is shown as "138****5678".
                if (i > 2 && i < 7) {
                    accountNumber[i] = '*';
                }
            }
            mPublicEntities.add(new PublicEntity(0, getString(R.string.public_mobile_account), String.valueOf(accountNumber), 0, false, 0));
        }

        // Always added last, which onItemClick relies on to recognise it by position.
        mPublicEntities.add(new PublicEntity(0, getString(R.string.public_close_your_account), "", 0, false, 0));
        mPublicAdapter.setList(mPublicEntities);

    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only the final row ("close your account") responds to taps; the rows before it are
        // informational.
        if (position == adapter.getItemCount() - 1) {
            startActivity(UserAccountDeleteActivity.class);
        }
    }
}
