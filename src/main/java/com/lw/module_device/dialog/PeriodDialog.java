/*
 * Bottom sheet with seven weekday toggles in a single grid row. The initial state is parsed from a
 * comma-separated string of day indices. Tapping a day flips its selection. Keep rebuilds the
 * string from the selected days, passes it to the callback, saves it as the sit period when type
 * is 0, and then dismisses. Cancel only dismisses.
 */
package com.lw.module_device.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.lw.commonsdk.interfaces.Callback;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_device.R;
import com.lw.module_device.adapter.WeekSelectAdapter;
import com.lw.module_device.model.AlarmModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 时间段选择弹框
 */

public class PeriodDialog extends Dialog {
	
	private Button                  mCancel;
	private Button                  mKeep;
	private RecyclerView            mRecyclerView;
	
	private Context                 mContext;
	private WeekSelectAdapter       mWeekSelectAdapter;
	private Callback                mCallback;
	private List<AlarmModel>        mAlarmModels;
	private SharedPreferencesUtil   mSharedPreferencesUtil;
	private String                  mSelectWeek;
	private int type;
	
	/**
	 * selectWeek holds day indices 0 to 6 separated by commas; type decides whether Keep also
	 * saves the result.
	 */
	public PeriodDialog(Context context, String selectWeek, int type) {
		super(context);
		mContext = context;
		mSelectWeek = selectWeek;
		this.type = type;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.device_priod_dialog);
		initWindow();
		initView();
	}
	
	//设置Window属性
	private void initWindow() {
		Window window = getWindow();
		if (window != null) {
			window.setGravity(Gravity.BOTTOM);
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			WindowManager.LayoutParams params = window.getAttributes();
			params.width = WindowManager.LayoutParams.MATCH_PARENT;
			params.height = WindowManager.LayoutParams.WRAP_CONTENT;
			window.setWindowAnimations(R.style.public_AnimBottom);
			window.setAttributes(params);
		}
	}
	
	private void initView() {
		mWeekSelectAdapter = new WeekSelectAdapter();
		mAlarmModels = new ArrayList<>();
		mSharedPreferencesUtil = SharedPreferencesUtil.getInstance();
		mCancel = findViewById(R.id.btn_cancel);
		mKeep = findViewById(R.id.btn_keep);
		mRecyclerView = findViewById(R.id.recycler_view);
		// A null or empty selection string leaves all seven days unselected.
		if (StringUtils.isEmpty(mSelectWeek)) {
			for (int i = 0; i < 7; i++) {
				mAlarmModels.add(new AlarmModel(i, DateUtil.getWeek(mContext, i), false, ""));
			}
		} else {
			// For example, "1,3," splits into ["1", "3"] because split drops trailing empty
			// strings, so days 1 and 3 start selected. A token that is not a plain integer, such
			// as " 3", throws NumberFormatException. An index outside 0 to 6 simply matches no
			// day.
			String[] weeks = mSelectWeek.split(",");
			for (int i = 0; i < 7; i++) {
				mAlarmModels.add(new AlarmModel(i, DateUtil.getWeek(mContext, i), false, ""));
				for (String week : weeks) {
					if (i == Integer.valueOf(week)) {
						mAlarmModels.get(i).setSelect(true);
					}
				}
			}
		}
		// Seven columns put the whole week on one row.
		mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 7));
		mRecyclerView.setAdapter(mWeekSelectAdapter);
		mWeekSelectAdapter.setList(mAlarmModels);
		mWeekSelectAdapter.setOnItemClickListener((adapter, view, position) -> {
			AlarmModel alarmEntity = mWeekSelectAdapter.getItem(position);
			alarmEntity.setSelect(!alarmEntity.isSelect());
			// The flipped model is passed back to the adapter so that the row redraws with its new
			// state.
			mWeekSelectAdapter.setData(position, alarmEntity);
		});
		mCancel.setOnClickListener((v) -> {
			dismiss();
		});
		
		mKeep.setOnClickListener((v) -> {
			List<AlarmModel> alarms = mWeekSelectAdapter.getData();
			StringBuilder mWeek=new StringBuilder("");
			for (AlarmModel alarm : alarms) {
				if (alarm.isSelect()) {
					// Every id gets a trailing comma. For example, selecting days 0 and 2 gives
					// "0,2,", and selecting none gives "". Either form parses back correctly
					// through the split above.
					mWeek.append(alarm.getId()+",");
				}
			}
			if(mCallback!=null){
				// The callback receives the string before it is saved and before the dialog
				// closes.
				mCallback.renderWeek(mWeek.toString());
			}
			// Only type 0 writes to preferences; every other type only reports the result through
			// the callback.
			switch (type) {
				case 0:
					mSharedPreferencesUtil.setSitPeriod(mWeek.toString());
					break;
				default:
					break;
			}
			dismiss();
			
		});
	}
	
	public void setCallback(Callback callback) {
		mCallback = callback;
	}
}
