/*
 * Runs the feedback form: the launching intent supplies the problem type, order number and unread
 * flag, two pickers opened through one result launcher can change the type and order, and up to
 * four images are attached one at a time by picking, cropping and uploading each through the
 * presenter. On submit the fields are checked, a two second timer fires, the log files are zipped
 * and everything is handed to the presenter. The presenter answers through renderFileUrl,
 * renderFeedback, offline and failure. These callbacks share mCurrent (the slot being filled),
 * mDisposable (the pending timer) and questionType with the click handlers.
 */
package com.lw.module_user.activity;
import com.lw.commonsdk.core.RouterHub;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.RequestContract;
import com.lw.commonsdk.contracts.UserContract;
import com.lw.commonsdk.dialog.DialogRequestStatusView;
import com.lw.commonsdk.entities.PublicEntity;
import com.lw.commonsdk.event.RefreshEvent;
import com.lw.commonsdk.models.UploadImageModel;
import com.lw.commonsdk.utils.CameraPhotoHelper;
import com.lw.commonsdk.utils.SoftKeyBoardListener;
import com.lw.commonsdk.utils.SpannableStringHelper;
import com.lw.commonsdk.utils.TransitionManagerHelper;
import com.lw.module_user.R;
import com.lw.module_user.R2;
import com.lw.module_user.adapter.UploadImageAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yalantis.ucrop.UCrop;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the presenter's view, so the presenter calls back into it, and as both item listeners of
 * the image adapter. Tapping the placeholder picks an image, and the child click removes an
 * attached one.
 */
@Route(path = RouterHub.USER_FEEDBACK)
public class UserFeedbackActivity extends BaseRequestActivity<UserContract.Presenter> implements UserContract.View, OnItemClickListener, OnItemChildClickListener {
    @BindView(R2.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R2.id.mIvAction)
    ImageView mIvAction;
    @BindView(R2.id.mIvBack)
    ImageView mIvBack;
    @BindView(R2.id.mTxtOrderNo)
    TextView mTxtOrderNo;
    @BindView(R2.id.mBtnDysfunction)
    Button mBtnDysfunction;
    @BindView(R2.id.mBtnProposal)
    Button mBtnProposal;
    @BindView(R2.id.mBtnOther)
    Button mBtnOther;
    @BindView(R2.id.mEtProblemDescription)
    EditText mEtProblemDescription;
    @BindView(R2.id.mEtContact)
    EditText mEtContact;
    @BindView(R2.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.mBtnSend)
    Button mBtnSend;
    @BindView(R2.id.mTvIllustrate)
    TextView mTvIllustrate;
    @BindView(R2.id.mTvProblemDescription)
    TextView mTvProblemDescription;
    @BindView(R2.id.mTvContactInformation)
    TextView mTvContactInformation;
    @BindView(R2.id.mTvProblemType)
    TextView mTvProblemType;
    @BindView(R2.id.mTvOrderNo)
    TextView mTvOrderNo;
    @BindView(R2.id.mTvScreen)
    TextView mTvScreen;
    @BindView(R2.id.mUnreadMsg)
    View mUnreadMsg;
    private UploadImageAdapter mUploadImageAdapter;
    /**
     * Read only once, to preselect the dysfunction button when the screen starts.
     */
    private boolean isDysfunction = true;
    private RxPermissions mRxPermissions;
    /**
     * Holds a copy of the adapter data at submit time with the trailing placeholder removed; this
     * is the image list sent with the feedback.
     */
    private List<UploadImageModel> mUploadImageModels;
    /**
     * Adapter position of the placeholder that was tapped, set in onItemClick; renderFileUrl later
     * writes the uploaded image into that slot.
     */
    private int mCurrent;
    /**
     * The submit timer; each presenter outcome disposes it so a late tick cannot start a second
     * upload.
     */
    private Disposable mDisposable;
    /**
     * Problem type id from the intent or the type picker; 6 is the only type that shows and
     * requires an order number.
     */
    private int questionType;
    /**
     * Serves both the order picker and the type picker; the click lambdas only read it when
     * tapped, which is after initialize has assigned it.
     */
    private ActivityResultLauncher<Intent> resultLauncher;

    @Override
    protected RequestContract.View createRequestView() {
        // The status dialog shown while requests run, labelled with the upload-loading text.
        return new DialogRequestStatusView(this, getString(R.string.public_upload_loading));
    }

    @Override
    protected boolean useEventBus() {
        // Registers the screen on the event bus so onEvent receives RefreshEvent.
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_feedback;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mIvBack.setOnClickListener(v -> onBackPressed());
        mTvTitle.setText(R.string.public_user_feedback);
        mIvAction.setImageResource(R.mipmap.ic_linear_history);
        mUnreadMsg.setVisibility(getIntent().getBooleanExtra("unread_msg", false) ? View.VISIBLE : View.GONE);
        // Falls back to 3 when the extra is missing; 3 has no case below, so it reaches the
        // default label.
        questionType = getIntent().getIntExtra("ext_problem_type", 3);
        try {
            // These ids and labels match the ids and titles offered by
            // UserFeedbackFaqTypeActivity, so a preset type shows the same text the picker would.
            switch (questionType) {
                case 1:
                    mTvProblemType.setText(StringUtils.getString(R.string.public_dysfunction));
                    break;
                case 2:
                    mTvProblemType.setText(StringUtils.getString(R.string.public_comments_and_feedback));
                    break;
                case 4:
                    mTvProblemType.setText(StringUtils.getString(R.string.public_notification_remind));
                    break;
                case 5:
                    mTvProblemType.setText(StringUtils.getString(R.string.public_bluetooth_connection));
                    break;
                case 6:
                    mTvProblemType.setText(StringUtils.getString(R.string.public_dial_order));
                    break;
                case 7:
                    mTvProblemType.setText(StringUtils.getString(R.string.public_can_not_boot));
                    break;
                case 8:
                    mTvProblemType.setText(StringUtils.getString(R.string.public_watch_restart));
                    break;
                default:
                    mTvProblemType.setText(StringUtils.getString(R.string.public_other));
                    break;
            }
        } catch (Exception exception) {
        }
        mTvOrderNo.setText(getIntent().getStringExtra("ext_order_no"));
        mBtnSend.setText(R.string.public_submit);

        final String illustrate = getString(R.string.public_please_enter_your_mailbox_or_mobile_phone_number);
        // An asterisk is appended to mark required fields; only that last character is coloured
        // red further down.
        final StringBuffer problemDescriptionString = new StringBuffer(getString(R.string.public_problem_description)).append("*");
        final StringBuffer contactInformationString = new StringBuffer(getString(R.string.public_contact_information)).append("*");
        final StringBuffer orderNoString = new StringBuffer(getString(R.string.public_order_number));
        // The order label's last character is replaced by the asterisk rather than extended, e.g.
        // a label "ABC:" becomes "ABC*".
        orderNoString.deleteCharAt(orderNoString.length() - 1).append("*");

        mTvIllustrate.setText(illustrate.substring(0, illustrate.length() - 1));
        // range(length - 1, length) covers only the trailing asterisk, so the rest of the label
        // keeps its normal colour.
        mTvProblemDescription.setText(SpannableStringHelper.newBuilder(problemDescriptionString).range(problemDescriptionString.length() - 1, problemDescriptionString.length()).foregroundColor(getResources().getColor(R.color.public_red_dot)).build());
        mTvContactInformation.setText(SpannableStringHelper.newBuilder(contactInformationString).range(contactInformationString.length() - 1, contactInformationString.length()).foregroundColor(getResources().getColor(R.color.public_red_dot)).build());
        mTxtOrderNo.setText(SpannableStringHelper.newBuilder(orderNoString).range(orderNoString.length() - 1, orderNoString.length()).foregroundColor(getResources().getColor(R.color.public_red_dot)).build());
        mBtnDysfunction.setSelected(isDysfunction);
        mRxPermissions = new RxPermissions(this);
        mIvAction.setOnClickListener(v -> startActivity(FeedbackRecordActivity.class));

        // The order number row exists only for type 6; the result callback applies the same check
        // again when the type changes.
        mTxtOrderNo.setVisibility(questionType == 6 ? View.VISIBLE : View.GONE);
        mTvOrderNo.setVisibility(questionType == 6 ? View.VISIBLE : View.GONE);
        // 4 is passed into the hint text, and it matches the four-image limit that renderFileUrl
        // enforces.
        mTvScreen.setText(getString(R.string.public_please_provide_a_screenshot_or_video_to_help_us_find_the_problem_faster, 4));

        mUploadImageAdapter = new UploadImageAdapter();
        mRecyclerView.setAdapter(mUploadImageAdapter);
        // The list starts with a single placeholder item; isClose false is how every handler tells
        // the placeholder from an uploaded image.
        mUploadImageAdapter.addData(new UploadImageModel(0, R.mipmap.ic_feedback_upload, false));
        mUploadImageAdapter.setOnItemClickListener(this);
        mUploadImageAdapter.setOnItemChildClickListener(this);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds 20dp at the start of the first item and at the end of the last one. With
                // only one item, position 0 takes the first branch, so only the left gap is
                // applied.
                int cp = parent.getChildAdapterPosition(view);
                if (cp == 0)
                    outRect.left = ConvertUtils.dp2px(20);
                else if (cp == mUploadImageAdapter.getData().size() - 1)
                    outRect.right = ConvertUtils.dp2px(20);
            }
        });

        // Debounced to one click per 1000 ms so a double tap does not queue two submissions.
        ClickUtils.applySingleDebouncing(mBtnSend, 1000, v -> {
            final String orderNo;
            orderNo = mTvOrderNo.getText().toString().trim();
            // Checks run in a fixed order: order number (type 6 only), then description, then
            // contact. The first empty one shows its toast and stops the submit.
            if (questionType == 6 && StringUtils.isEmpty(orderNo)) {
                ToastUtils.showLong(R.string.public_please_select_an_order);
                return;
            }
            final String problemDescription;
            problemDescription = mEtProblemDescription.getText().toString().trim();
            if (StringUtils.isEmpty(problemDescription)) {
                ToastUtils.showLong(R.string.public_please_problem_description);
                return;
            }
            final String contact;
            contact = mEtContact.getText().toString().trim();
            if (StringUtils.isEmpty(contact)) {
                ToastUtils.showLong(R.string.public_contact_details);
                return;
            }

            // Hides the keyboard first, and with it the listener below shows the send button
            // again, then opens the loading dialog before the delay.
            KeyboardUtils.hideSoftInput(mEtContact);
            loading();
            // The two second delay runs before the zipping; the result is observed on the main
            // thread, so the presenter call starts from there.
            mDisposable = Flowable.timer(2000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                try {
                    // Zips all current log files into upload.zip inside the log directory, which
                    // is sent as the log attachment. If zipping fails, failure gets a Throwable
                    // with no message, so it shows the generic network toast.
                    File file = new File(LogUtils.getConfig().getDefaultDir() + "/upload.zip");
                    ZipUtils.zipFiles(LogUtils.getLogFiles(), file);
                    mUploadImageModels = new ArrayList<>(mUploadImageAdapter.getData());
                    // Drop the trailing "add image" placeholder before uploading
                    if (mUploadImageModels.size() > 0 && !mUploadImageModels.get(mUploadImageModels.size() - 1).isClose()) {
                        mUploadImageModels.remove(mUploadImageModels.size() - 1);
                    }
                    // The order number is sent only for type 6, so text left over from an earlier
                    // selection is dropped for other types. The current locale string and the
                    // chosen type go along with the images.
                    mRequestPresenter.uploadLogOrFeedback(3, file, questionType == 6 ? orderNo : "", problemDescription, contact, getResources().getConfiguration().locale.toString(), questionType, mUploadImageModels, new ArrayList<>());
                } catch (IOException e) {
                    e.printStackTrace();
                    failure(new Throwable());
                }
            }, throwable -> {
            });
        });
        // While the soft keyboard is up, the send button is hidden so it does not cover the form,
        // and the parent animates the change.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                TransitionManagerHelper.beginDelayedTransition((ViewGroup) mBtnSend.getParent());
                mBtnSend.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                TransitionManagerHelper.beginDelayedTransition((ViewGroup) mBtnSend.getParent());
                mBtnSend.setVisibility(View.VISIBLE);
            }
        });

        // Opens the order picker with order type 0; it answers with result code 16 and an
        // "ext_order_no" extra.
        mTvOrderNo.setOnClickListener(v -> {
            Intent intent = new Intent(this, UserOrderSelectActivity.class);
            intent.putExtra("ext_order_type", 0);
            resultLauncher.launch(intent);
        });

        // Opens the problem type picker, which answers with RESULT_OK and a PublicEntity under
        // "ext_problem_type".
        mTvProblemType.setOnClickListener(v -> {
            Intent intent = new Intent(this, UserFeedbackFaqTypeActivity.class);
            resultLauncher.launch(intent);
        });

        // One launcher serves both pickers, and the result code tells them apart: RESULT_OK
        // carries a new problem type, 16 carries an order number. Any other code, or a result with
        // no data, leaves the form unchanged.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            PublicEntity publicEntity = (PublicEntity) data.getSerializableExtra("ext_problem_type");
                            if (publicEntity != null) {
                                // Taking the picked id keeps the label, the order row's visibility
                                // and the value sent on submit in step.
                                questionType = publicEntity.getId();
                                mTvProblemType.setText(publicEntity.getTitle());
                                mTxtOrderNo.setVisibility(questionType == 6 ? View.VISIBLE : View.GONE);
                                mTvOrderNo.setVisibility(questionType == 6 ? View.VISIBLE : View.GONE);
                            }


                        }
                    } else if (result.getResultCode() == 16) {
                        Intent data = result.getData();
                        if (data != null)
                            mTvOrderNo.setText(data.getStringExtra("ext_order_no"));
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is treated as an image picked from the album; it is cropped to 720x1080
        // before anything is uploaded.
        if (resultCode == Activity.RESULT_OK && requestCode == 2)
            CameraPhotoHelper.cropImage(this, data.getData(), 720, 1080, false);
        else if (resultCode == Activity.RESULT_OK && requestCode == 69) {
            mRequestPresenter.uploadFile(1, Objects.requireNonNull(UriUtils.uri2File(UCrop.getOutput(data))));
        } else if (resultCode == UCrop.RESULT_ERROR) {
            LogUtils.e("clx", "------裁剪错误" + data);
        }
    }

    @Override
    public void renderFileUrl(String url) {
        // Turns the slot at mCurrent into a closable image with id mCurrent + 1. A new placeholder
        // is appended only while mCurrent < 3: the first image fills slot 0 and adds a placeholder
        // at 1, while the fourth fills slot 3 and adds none, so four is the limit.
        mUploadImageAdapter.setData(mCurrent, new UploadImageModel(mCurrent + 1, url, true));
        if (mCurrent < 3)
            mUploadImageAdapter.addData(new UploadImageModel(0, R.mipmap.ic_feedback_upload, false));
    }

    /**
     * Highlights the type button for position 1 (dysfunction), 2 (proposal) or 3 (other) with
     * white text and greys out the other two; any other value changes nothing.
     */
    private void setBtnSelected(int position) {
        if (position == 1) {
            mBtnDysfunction.setTextColor(getResources().getColor(R.color.public_white));
            mBtnDysfunction.setSelected(true);
            mBtnOther.setTextColor(getResources().getColor(R.color.public_text_gray));
            mBtnOther.setSelected(false);
            mBtnProposal.setTextColor(getResources().getColor(R.color.public_text_gray));
            mBtnProposal.setSelected(false);
        } else if (position == 2) {
            mBtnDysfunction.setTextColor(getResources().getColor(R.color.public_text_gray));
            mBtnDysfunction.setSelected(false);
            mBtnProposal.setTextColor(getResources().getColor(R.color.public_white));
            mBtnProposal.setSelected(true);
            mBtnOther.setTextColor(getResources().getColor(R.color.public_text_gray));
            mBtnOther.setSelected(false);
        } else if (position == 3) {
            mBtnDysfunction.setTextColor(getResources().getColor(R.color.public_text_gray));
            mBtnDysfunction.setSelected(false);
            mBtnProposal.setTextColor(getResources().getColor(R.color.public_text_gray));
            mBtnProposal.setSelected(false);
            mBtnOther.setTextColor(getResources().getColor(R.color.public_white));
            mBtnOther.setSelected(true);
        }
    }

    @Override
    public void renderFeedback() {
        // Stops the timer, closes the loading dialog and clears the form. The image list goes back
        // to a single placeholder, while questionType keeps its value.
        if (mDisposable != null)
            mDisposable.dispose();

        complete();
        mTvOrderNo.setText("");
        mEtProblemDescription.setText("");
        mEtContact.setText("");
        ToastUtils.showLong(R.string.public_submitted_successfully);
        List<UploadImageModel> uploadImageModels = new ArrayList<>();
        uploadImageModels.add(new UploadImageModel(0, R.mipmap.ic_feedback_upload, false));
        mUploadImageAdapter.setList(uploadImageModels);
    }

    @Override
    public void offline() {
        // Stops the pending timer so no zip or upload starts after the network is reported
        // missing.
        if (mDisposable != null)
            mDisposable.dispose();

        ToastUtils.showLong(R.string.public_not_network_please_try_again_later);
    }

    @Override
    public void failure(Throwable throwable) {
        if (mDisposable != null)
            mDisposable.dispose();
        // Only the exact message "connection closed" gets the phone-time toast; any other message,
        // including null, gets the network toast.
        if (StringUtils.equals("connection closed", throwable.getMessage())) {
            ToastUtils.showLong(R.string.public_phone_time_fail);
        } else {
            ToastUtils.showLong(R.string.public_not_network_please_try_again_later);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Removes the image whose close button was tapped. If the last item is now an image, the
        // list had been full with no placeholder, so one is added back: four images minus one
        // leaves three plus a placeholder.
        mUploadImageAdapter.remove((UploadImageModel) adapter.getItem(position));
        UploadImageModel model = (UploadImageModel) adapter.getData().get(adapter.getData().size() - 1);
        if (model.isClose()) {
            mUploadImageAdapter.addData(new UploadImageModel(0, R.mipmap.ic_feedback_upload, false));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        try {
            // Tapping an uploaded image does nothing; only the placeholder records its position
            // and opens the album through the presenter.
            UploadImageModel item = (UploadImageModel) adapter.getItem(position);
            if (!item.isClose()) {
                mCurrent = position;
                mRequestPresenter.openAlbum(mRxPermissions, UserFeedbackActivity.this);
            }
        } catch (Exception ex) {
        }
    }

    @Subscribe
    public void onEvent(RefreshEvent event) {
        // Type 11 hides the unread dot; every other event type is ignored.
        switch (event.getType()) {
            case 11:
                mUnreadMsg.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
