/*
 * Lets the user pick a problem type from eight fixed entries and returns the choice to the caller.
 * Each entry pairs a title with an id by index and is shown through ProblemTypeAdapter. Tapping an
 * entry puts that PublicEntity in the result as "ext_problem_type" with RESULT_OK and closes the
 * screen, which is the form UserFeedbackActivity's launcher reads.
 */
package com.lw.module_user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.commonsdk.base.BaseActivity;
import com.lw.commonsdk.entities.PublicEntity;
import com.lw.module_user.R;
import com.lw.module_user.R2;
import com.lw.module_user.adapter.ProblemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserFeedbackFaqTypeActivity extends BaseActivity implements OnItemClickListener {
    @BindView(R2.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R2.id.mIvBack)
    ImageView mIvBack;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    private List<PublicEntity> publicEntities;
    private ProblemTypeAdapter problemTypeAdapter;
    /**
     * The titles are resolved when the activity is constructed and are parallel to ids: title i
     * belongs to id i.
     */
    private String[] titles = {
            StringUtils.getString(R.string.public_dysfunction),
            StringUtils.getString(R.string.public_comments_and_feedback),
            StringUtils.getString(R.string.public_notification_remind),
            StringUtils.getString(R.string.public_bluetooth_connection),
            StringUtils.getString(R.string.public_dial_order),
            StringUtils.getString(R.string.public_can_not_boot),
            StringUtils.getString(R.string.public_watch_restart),
            StringUtils.getString(R.string.public_other)
    };
    /**
     * The ids follow display order, not numeric order: "other" is listed last but keeps id 3,
     * which is the feedback form's default type.
     */
    private int[] ids = new int[]{
            1,
            2,
            4,
            5,
            6,
            7,
            8,
            3
    };

    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_feedback_type;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        publicEntities=new ArrayList<>();
        mIvBack.setOnClickListener(v -> finish());
        mTvTitle.setText(R.string.public_problem_type);
        problemTypeAdapter=new ProblemTypeAdapter();
        // The bound of 8 must match the length of both arrays; adding a type to one array without
        // the other, or without raising the bound, breaks the pairing.
        for (int i = 0; i <8 ; i++) {
            publicEntities.add(new PublicEntity(ids[i],0,titles[i],"",0,false,0));
        }
        problemTypeAdapter =new ProblemTypeAdapter();
        problemTypeAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(problemTypeAdapter);
        problemTypeAdapter.setList(publicEntities);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intent intent=new Intent();
        // Reads from publicEntities, which has the same order as the adapter list, so position
        // maps to the entry that was tapped.
        intent.putExtra("ext_problem_type",publicEntities.get(position));
        setResult(Activity.RESULT_OK,intent);
        finish();
    }
}
