/*
 * Shows manual measurement records as date header rows and value rows, plus an empty-state row. A
 * row flagged isTitle shows only its date, either "today" or pattern 16, while other rows show the
 * time, the value and an arrow. The unit appended to the value depends on the dataType given to
 * the constructor.
 */
package com.lw.module_home.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.models.ManuallyRecordModel;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_home.R;

//手动记录
public class ManuallyRecordAdapter extends BaseMultiItemQuickAdapter<ManuallyRecordModel, BaseViewHolder> {

    /**
     * Fixed per adapter. Codes 1, 2, 3 and 18 get a unit, 14 recolors the title, and other codes
     * show the stripped content as is.
     */
    private int dataType;

    public ManuallyRecordAdapter(int dataType) {

        addItemType(1, R.layout.home_manually_record_record);
        addItemType(2, R.layout.public_state_layout_empty);
        this.dataType = dataType;
    }

    @Override
    protected void convert(BaseViewHolder helper, ManuallyRecordModel item) {

        switch (item.getType()) {
            case 1: {
                // The divider is also hidden on the last row of the data list.
                helper.setGone(R.id.tv_title, !item.isTitle())
                        .setGone(R.id.tv_time, item.isTitle())
                        .setGone(R.id.iv_right, item.isTitle())
                        .setGone(R.id.tv_content, item.isTitle())
                        .setGone(R.id.v_line, item.isTitle() || helper.getBindingAdapterPosition() == getData().size() - 1)
                        .setText(R.id.tv_title, item.isTitle() ? (DateUtil.isToday(item.getTime()) ? getContext()
                                .getString(R.string.public_today) : DateUtil.format(item.getTime(), 16)) : "")
                        .setText(R.id.tv_time, DateUtil.format(item.getTime(), 6));

                // Any "mmHg" in the content is removed first, so blood pressure "120/80mmHg"
                // becomes "120/80" and gets the unit back once below.
                SpannableStringBuilder sb = new SpannableStringBuilder(item.getContent().replace("mmHg", ""));

                if (dataType == 1) {  //心率
                    sb.append("BPM");
                } else if (dataType == 2) {  //血氧
                    sb.append("%");
                } else if (dataType == 14) {  //压力
                    helper.setTextColor(R.id.tv_title, ColorUtils.getColor(R.color.public_pressure_blue));
                } else if (dataType == 3) {  //血压
                    sb.append("mmHg");
                    // The span covers the last four characters, which are exactly the appended
                    // "mmHg", and draws them at the 14sp dimension.
                    sb.setSpan(new AbsoluteSizeSpan(getContext().getResources()
                            .getDimensionPixelSize(R.dimen.public_font_14sp)), sb.length() - 4, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (dataType == 18) {  //体温
                    // Appends the single character U+2103 (degree Celsius) when the centigrade
                    // preference is on, otherwise U+2109 (degree Fahrenheit).
                    sb.append(SharedPreferencesUtil.getInstance().isCentigradeUnit() ? (char) 0x2103 : (char) 0x2109);
                }
                helper.setText(R.id.tv_content, sb);
                break;
            }
            case 2: {
                helper.setText(R.id.tv_empty_subtitle, R.string.public_not_data)
                        .setImageResource(R.id.iv_empty_image, R.mipmap.pic_no_record);
                break;
            }
            default:
                break;
        }
    }
}
