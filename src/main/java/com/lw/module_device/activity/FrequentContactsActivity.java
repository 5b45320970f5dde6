/*
 * Shows the frequent contacts and lets the user reorder them by dragging or remove checked ones in
 * an edit mode. After each change it sends the adapter's list to the device through SdkManager and
 * caches it under "frequent_contacts" via CacheDoubleUtils. The list is requested from the
 * presenter on start and again on a RefreshEvent of type 22. It arrives in renderContactsList,
 * which hands the same list to mContactsEntityList, mContactsEntities and the adapter. The action
 * icon switches between normal mode, where items have type 2 and can be dragged, and edit mode,
 * where items have type 3, taps toggle their delete check, and select-all and delete controls
 * appear.
 */
package com.lw.module_device.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.DeviceContract;
import com.lw.commonsdk.dialog.CustomPopupWindow;
import com.lw.commonsdk.entities.ContactsEntities;
import com.lw.commonsdk.entities.ContactsEntity;
import com.lw.commonsdk.event.RefreshEvent;
import com.lw.commonsdk.glide.GlideApp;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.module_device.R;
import com.lw.module_device.R2;
import com.lw.module_device.adapter.ContactsAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FrequentContactsActivity extends BaseRequestActivity<DeviceContract.Presenter> implements DeviceContract.View, OnItemDragListener, OnItemClickListener {
    @BindView(R2.id.iv_add_contacts)
    ImageView mIvAddContacts;
    @BindView(R2.id.iv_all_contacts)
    ImageView mIvAllContacts;
    @BindView(R2.id.iv_delete_contacts)
    ImageView mIvDeleteContacts;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.iv_back)
    ImageView mIvBack;

    @BindView(R2.id.tv_add_contacts)
    TextView mTvAddContacts;
    @BindView(R2.id.tv_all_contacts)
    TextView mTvAllContacts;
    @BindView(R2.id.tv_delete_contacts)
    TextView mTvDeleteContacts;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.iv_action)
    ImageView mIvAction;
    private ContactsAdapter mContactsAdapter;
    private ContactsEntities mContactsEntities;
    /**
     * Number of contacts checked for deletion, so delete can refuse an empty selection. It is
     * reset to 0 on every mode switch and after a delete.
     */
    private int mSelectDeleteNum = 0;
    /**
     * True when the next select-all tap should check every item, false when it should clear them
     * all.
     */
    private boolean isAllSelect = true;
    private CustomPopupWindow mCustomPopupWindow;
    /**
     * True while in edit mode, where drag is off and taps toggle delete checks.
     */
    private boolean isDelete;
    /**
     * The list object passed to renderContactsList. Drag start and end remove and reinsert items
     * in it, and delete walks it to find checked entries.
     */
    private List<ContactsEntity> mContactsEntityList;
    private DividerItemDecoration mDividerItemDecoration;
    /**
     * Contact lifted at drag start and held until drag end reinserts it.
     */
    private ContactsEntity mContactsEntity;

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int getTitleLayoutRes() {
        return R.layout.public_layout_title;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.device_activity_frequent_contacts;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mIvBack.setOnClickListener(view -> onBackPressed());
        mTvTitle.setText(R.string.public_frequent_contacts);
        mContactsEntities = new ContactsEntities();
        mContactsAdapter = new ContactsAdapter();
        mDividerItemDecoration = new DividerItemDecoration(mRecyclerView.getContext(), DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(mRecyclerView.getContext(), R.drawable.public_shape_recycle_item_divider));
        mRecyclerView.addItemDecoration(mDividerItemDecoration);
        mContactsAdapter.setOnItemClickListener(this);
        // Drag is on by default because the screen opens in normal mode.
        mContactsAdapter.getDraggableModule().setDragEnabled(true);
        mContactsAdapter.getDraggableModule().setOnItemDragListener(this);
        // Sets the swipe directions of the drag module's touch callback to start and end.
        mContactsAdapter.getDraggableModule().getItemTouchHelperCallback().setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        mRecyclerView.setAdapter(mContactsAdapter);
        mIvAddContacts.setOnClickListener(view -> ARouter.getInstance().build("/device/AddContacts").navigation());
        // The result arrives in renderContactsList, which also makes the action icon visible.
        mRequestPresenter.getFrequentContacts();
        // Leaving edit mode re-enables drag, shows the edit icon and the add button, and returns
        // every item to type 2 unchecked. Entering it disables drag, shows the cancel icon with
        // select-all and delete, and sets every item to type 3 unchecked. Either way the count
        // restarts at 0.
        ClickUtils.applySingleDebouncing(mIvAction, view -> {
            mSelectDeleteNum = 0;
            if (isDelete) {
                mContactsAdapter.getDraggableModule().setDragEnabled(true);
                isDelete = false;
                GlideApp.with(this).load(R.mipmap.ic_linear_edit).original().into(mIvAction);
                mIvDeleteContacts.setVisibility(View.GONE);
                mIvAllContacts.setVisibility(View.GONE);
                mTvDeleteContacts.setVisibility(View.GONE);
                mTvAllContacts.setVisibility(View.GONE);
                mIvAddContacts.setVisibility(View.VISIBLE);
                for (int i = 0; i < mContactsAdapter.getData().size(); i++) {
                    ContactsEntity entity = mContactsAdapter.getData().get(i);
                    entity.setType(2);
                    entity.setDeleteChecked(false);
                    mContactsAdapter.setData(i, entity);
                }
            } else {
                isDelete = true;
                mContactsAdapter.getDraggableModule().setDragEnabled(false);
                GlideApp.with(this).load(R.mipmap.ic_linear_cancel).original().into(mIvAction);
                mIvDeleteContacts.setVisibility(View.VISIBLE);
                mIvAllContacts.setVisibility(View.VISIBLE);
                mTvDeleteContacts.setVisibility(View.VISIBLE);
                mTvAllContacts.setVisibility(View.VISIBLE);
                mIvAddContacts.setVisibility(View.GONE);
                for (int i = 0; i < mContactsAdapter.getData().size(); i++) {
                    ContactsEntity entity = mContactsAdapter.getData().get(i);
                    entity.setType(3);
                    entity.setDeleteChecked(false);
                    mContactsAdapter.setData(i, entity);
                }
            }
            // Every item was just unchecked, so the next select-all tap must check all of them.
            isAllSelect = true;
        });
        ClickUtils.applySingleDebouncing(mIvAllContacts, view -> {
            // Sets the count outright instead of adjusting it, so earlier single checks do not
            // skew it. With three contacts, a first tap checks all and sets the count to 3; a
            // second clears all and sets it to 0.
            if (isAllSelect) {
                mSelectDeleteNum = mContactsAdapter.getData().size();
            } else {
                mSelectDeleteNum = 0;
            }
            // Walks the list held by mContactsEntities but writes into the adapter by index, so
            // both must hold the same items in the same order.
            for (int i = 0; i < mContactsEntities.getContactsEntities().size(); i++) {
                ContactsEntity entity = mContactsEntities.getContactsEntities().get(i);
                entity.setDeleteChecked(isAllSelect);
                mContactsAdapter.setData(i, entity);
            }
            isAllSelect = !isAllSelect;
        });
        ClickUtils.applySingleDebouncing(mIvDeleteContacts, view -> {
            // Refuses with a toast when nothing is checked; otherwise deleteContacts asks for
            // confirmation first.
            if (mSelectDeleteNum == 0) {
                ToastUtils.showLong(R.string.public_select_at_least_one_contact);
                return;
            }
            deleteContacts();
        });
    }

    @Override
    public void renderContactsList(List<ContactsEntity> contactsEntityList) {
        // All three holders get the same list object, so a reload replaces the list used for drag
        // bookkeeping as well as what is shown.
        mContactsEntityList = contactsEntityList;
        mContactsEntities.setContactsEntities(contactsEntityList);
        mContactsAdapter.setList(contactsEntityList);
        // The edit icon is shown only once a list has been delivered.
        mIvAction.setVisibility(View.VISIBLE);
        GlideApp.with(this).load(R.mipmap.ic_linear_edit).original().into(mIvAction);
    }

    @Override
    public void empty(CharSequence charSequence) {
        // Only delegates to the base class. deleteContacts calls it when the last contact is
        // removed.
        super.empty(charSequence);
    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
        // Removes the dragged contact from mContactsEntityList at its start position and keeps it
        // in mContactsEntity, so onItemDragEnd can reinsert it at the drop position. With an empty
        // list, nothing is held.
        if (mContactsEntityList.size() > 0) {
            mContactsEntity = mContactsEntityList.get(pos);
            mContactsEntityList.remove(mContactsEntity);
        }
    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
        // Skipped when no contact was lifted. Otherwise the lifted contact goes back in at its
        // drop position, and the adapter's current order is stored with id 1, sent to the device
        // and written to the cache. For example, dragging A from 0 to 2 in A, B, C removes it,
        // leaving B, C, then reinserts it at 2, giving B, C, A.
        if (mContactsEntity != null) {
            mContactsEntityList.add(pos, mContactsEntity);
            mContactsEntities.setId(1);
            mContactsEntities.setContactsEntities(mContactsAdapter.getData());
            SdkManager.getInstance().setContactsList(mContactsAdapter.getData());
            CacheDoubleUtils.getInstance().put("frequent_contacts", mContactsEntities);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only type 3 items, present in edit mode, react; in normal mode taps do nothing.
        ContactsEntity entity = (ContactsEntity) adapter.getData().get(position);
        switch (entity.getType()) {
            case 3:
                // Toggle the delete selection and keep the count in step
                if (!entity.isDeleteChecked()) {
                    // The count is adjusted from the state before the flip: an unchecked item adds
                    // one, and a checked one subtracts one.
                    mSelectDeleteNum++;
                } else {
                    mSelectDeleteNum--;
                }
                entity.setDeleteChecked(!entity.isDeleteChecked());
                mContactsAdapter.setData(position, entity);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // Type 22 reloads the list from the presenter, and ThreadMode.MAIN keeps the adapter
        // update on the UI thread.
        if (event.getType() == 22) {
            mRequestPresenter.getFrequentContacts();
        }
    }

    /**
     * Asks for confirmation, then deletes the checked contacts.
     */
    private void deleteContacts() {
        // Cancel only dismisses the popup, so the checked items stay checked and edit mode stays
        // on.
        mCustomPopupWindow = CustomPopupWindow.builder()
                .contentView(CustomPopupWindow.inflateView(this, R.layout.public_hint_popup))
                .customListener(contentView -> {
                    TextView tvMessage = contentView.findViewById(R.id.tv_message);
                    tvMessage.setText(R.string.public_do_you_delete_contacts);
                    TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
                    tvCancel.setVisibility(View.VISIBLE);
                    tvCancel.setOnClickListener(view1 -> mCustomPopupWindow.dismiss());
                    contentView.findViewById(R.id.vertical_line).setVisibility(View.VISIBLE);
                    TextView mBtnOk = contentView.findViewById(R.id.tv_ok);
                    mBtnOk.setOnClickListener(view1 -> {
                        // Confirming removes every checked entity from the adapter. It then pushes
                        // the remaining adapter list to both the device and the cache, so they
                        // receive the same list the screen shows.
                        mContactsAdapter.getDraggableModule().setDragEnabled(true);
                        // Checked entries are found by walking mContactsEntityList and removed
                        // from the adapter by object.
                        for (ContactsEntity entity : mContactsEntityList) {
                            if (entity.isDeleteChecked()) {
                                mContactsAdapter.remove(entity);
                            }
                        }
                        SdkManager.getInstance().setContactsList(mContactsAdapter.getData());
                        mContactsEntities.setContactsEntities(mContactsAdapter.getData());
                        CacheDoubleUtils.getInstance().put("frequent_contacts", mContactsEntities);
                        // With nothing left, the empty view is shown and the action icon hidden,
                        // since there is nothing to edit. Otherwise the screen returns to normal
                        // mode with the edit icon, and every remaining item goes back to type 2
                        // unchecked; drag was already re-enabled above.
                        if (mContactsAdapter.getData().size() == 0) {
                            empty(getString(R.string.public_frequent_contacts));
                            isDelete = false;
                            mIvDeleteContacts.setVisibility(View.GONE);
                            mIvAllContacts.setVisibility(View.GONE);
                            mTvDeleteContacts.setVisibility(View.GONE);
                            mTvAllContacts.setVisibility(View.GONE);
                            mIvAddContacts.setVisibility(View.VISIBLE);
                            mIvAction.setVisibility(View.GONE);
                        } else {
                            isDelete = false;
                            GlideApp.with(this).load(R.mipmap.ic_linear_edit).original().into(mIvAction);
                            mIvDeleteContacts.setVisibility(View.GONE);
                            mIvAllContacts.setVisibility(View.GONE);
                            mTvDeleteContacts.setVisibility(View.GONE);
                            mTvAllContacts.setVisibility(View.GONE);
                            mIvAddContacts.setVisibility(View.VISIBLE);
                            for (int i = 0; i < mContactsAdapter.getData().size(); i++) {
                                ContactsEntity entity = mContactsAdapter.getData().get(i);
                                entity.setType(2);
                                entity.setDeleteChecked(false);
                                mContactsAdapter.setData(i, entity);
                            }
                        }
                        // The count restarts for the next edit session. isAllSelect is not reset
                        // here, but the next mode toggle sets it to true.
                        mSelectDeleteNum = 0;
                        mCustomPopupWindow.dismiss();
                    });
                })
                .isHeightWrap(false)
                .isWidthWrap(false)
                .build();
        mCustomPopupWindow.show();
    }
}
