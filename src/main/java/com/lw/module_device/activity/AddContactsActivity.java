/*
 * Lets the user choose up to ten frequent contacts from the phone book. The saved selection is
 * read from the cache under "frequent_contacts". Its checked entries seed mContactsEntityList, the
 * working selection. The whole saved list goes to the presenter, which loads phone contacts once
 * READ_CONTACTS is granted and returns them through renderContactsList. Search text sends that
 * list to queryContacts, and clearing the search reloads the full list. The button writes the
 * selection back to the cache, posts a RefreshEvent and closes the screen.
 */
package com.lw.module_device.activity;
import com.lw.commonsdk.core.RouterHub;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.Manifest;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.DeviceContract;
import com.lw.commonsdk.entities.ContactsEntities;
import com.lw.commonsdk.entities.ContactsEntity;
import com.lw.commonsdk.event.RefreshEvent;
import com.lw.commonsdk.interfaces.Callback;
import com.lw.commonsdk.utils.PermissionUtilSetting;
import com.lw.module_device.R;
import com.lw.module_device.adapter.ContactsAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *<pre>
 *   desc  : 常用联系人
 * </pre>
 */
@Route(path = RouterHub.DEVICE_ADD_CONTACTS)
public class AddContactsActivity extends BaseRequestActivity<DeviceContract.Presenter> implements DeviceContract.View,
        OnItemClickListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.button)
    Button mButton;
    @BindView(R.id.tv_action)
    TextView mTvAction;

    private DividerItemDecoration mDividerItemDecoration;
    private RxPermissions mRxPermissions;
    private ContactsAdapter mContactsAdapter;

    //通讯录实例
    private List<ContactsEntity> mQueryContactsEntityList;
    /**
     * Contacts currently chosen; this list, not the full list, is what gets saved.
     */
    private List<ContactsEntity> mContactsEntityList;
    /**
     * Wrapper that carries the chosen list into the cache; the same type is read back with
     * getSerializable.
     */
    private ContactsEntities mContactsEntities;
    /**
     * Scratch slot for the selection entry that matches a deselected row; reset to null before
     * each search.
     */
    private ContactsEntity mContactsEntity;
    /**
     * Count shown as "n/10". It is taken from the last entry of the presenter's list and then
     * moved by one on each accepted tap.
     */
    private int mCheckedNum;

    @Override
    protected int getTitleLayoutRes() {
        return R.layout.public_layout_title;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.device_activity_add_contacts;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mIvBack.setOnClickListener(v -> onBackPressed());
        mTvTitle.setText(R.string.public_contacts);
        // The counter reads 0/10 until the presenter's list arrives.
        mTvAction.setText("0/10");

        mContactsAdapter = new ContactsAdapter();
        mContactsEntities = new ContactsEntities();
        mContactsEntityList = new ArrayList<>();

        mRxPermissions = new RxPermissions(this);

        mDividerItemDecoration = new DividerItemDecoration(mRecyclerView.getContext(), DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(mRecyclerView.getContext(), R.drawable.public_shape_recycle_item_divider));
        mRecyclerView.addItemDecoration(mDividerItemDecoration);

        mRecyclerView.setAdapter(mContactsAdapter);

        //获取保存的联系人信息
        ContactsEntities contactsEntities = (ContactsEntities) CacheDoubleUtils.getInstance().getSerializable("frequent_contacts");
        // A missing cache entry yields null; an empty list is used instead, so the presenter and
        // the loops below never receive null.
        if (contactsEntities != null) {
            mQueryContactsEntityList = contactsEntities.getContactsEntities();
        } else {
            mQueryContactsEntityList = new ArrayList<>();
        }

        mContactsAdapter.setOnItemClickListener(this);

        // Seeds the selection from entries already checked, so saving without any taps keeps the
        // earlier choice.
        for (ContactsEntity contactsEntity : mQueryContactsEntityList) {
            if (contactsEntity.isChecked()){
                mContactsEntityList.add(contactsEntity);
            }
        }

        // Contacts are read only after the permission is granted. On denial the page shows the
        // no-data state and a dialog whose confirm opens this app's settings page.
        mRxPermissions.request(Manifest.permission.READ_CONTACTS).subscribe(granted -> {
            if (granted) {
                //已经授权
                mRequestPresenter.getContactsList(mQueryContactsEntityList,this);
            } else {
                empty(getString(R.string.public_not_data));
                showPermissionsTipDialog(new int[]{5}, new Callback() {
                    @Override
                    public void onDialogConfirm() {
                        PermissionUtilSetting.openAppDetailSetting(AddContactsActivity.this);
                    }
                });
            }
        }, throwable -> {

        });

        //输入搜索
        mEtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change triggers a presenter call. Non-empty text filters the full
                // list, and empty text reloads it; for example, deleting the last character brings
                // back every contact.
                if (!StringUtils.isEmpty(s)) {
                    mRequestPresenter.queryContacts(mQueryContactsEntityList,AddContactsActivity.this,s.toString());

                } else {
                    mRequestPresenter.getContactsList(mQueryContactsEntityList,AddContactsActivity.this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mButton.setOnClickListener(v -> {
            // Only the chosen contacts are stored, replacing the cached entry, before a
            // RefreshEvent is posted on the default EventBus.
            mContactsEntities.setContactsEntities(mContactsEntityList);
            CacheDoubleUtils.getInstance().put("frequent_contacts", mContactsEntities);
            EventBus.getDefault().post(new RefreshEvent(22,true));
            onBackPressed();
        });
    }

    @Override
    public void renderContactsList(List<ContactsEntity> contactsEntities) {
        // The returned list becomes the full list that later searches and taps work on.
        mQueryContactsEntityList = contactsEntities;
        if (contactsEntities.size() > 0){
            // The checked count is read from the last entry's getCheckedNum. An empty list leaves
            // the previous count in place.
            mCheckedNum = contactsEntities.get(contactsEntities.size() - 1).getCheckedNum();
        }

        // When the bound view is null, neither the counter nor the adapter is updated.
        if (mTvAction != null){
            mTvAction.setText(mCheckedNum + "/10");
            mContactsAdapter.setList(contactsEntities);
        }
    }

    @Override
    public void renderQueryContactsList(List<ContactsEntity> contactsEntities) {
        // Search results replace only what the adapter shows. mQueryContactsEntityList stays the
        // full list, so taps on results still update it.
        mContactsAdapter.setList(contactsEntities);
    }

    @Override
    public void empty(CharSequence msg) {
        super.empty(msg);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The item comes from the adapter's current data, which may be a search result rather than
        // the full list.
        ContactsEntity contactsEntity = (ContactsEntity) adapter.getData().get(position);
        // Deselect path: the entry is matched by value, because the tapped object need not be the
        // same instance as the one in the selection, for example one loaded from the cache.
        if (contactsEntity.isChecked()) {
            mCheckedNum--;
            contactsEntity.setChecked(!contactsEntity.isChecked());
            mContactsAdapter.setData(position, contactsEntity);
            mTvAction.setText(mCheckedNum + "/10");
            mContactsEntity = null;
            for (ContactsEntity entity : mContactsEntityList) {
                // Needs an exact match on name and a match on number ignoring spaces. If several
                // entries match, the last one wins.
                if (StringUtils.equals(entity.getName(),contactsEntity.getName()) && StringUtils.equals(entity.getNumber().replace(" ",""),contactsEntity.getNumber().replace(" ",""))){
                    mContactsEntity = entity;
                }
            }
            mContactsEntityList.remove(mContactsEntity);
        } else {
            // Selecting is refused once ten are chosen. With 10/10, a tap on an unchecked row only
            // shows a toast, and the loop below copies the unchanged state.
            if (mCheckedNum >= 10) {
                ToastUtils.showLong(R.string.public_add_10_contacts);
            } else {
                mCheckedNum++;
                contactsEntity.setChecked(!contactsEntity.isChecked());
                mContactsAdapter.setData(position, contactsEntity);
                mTvAction.setText(mCheckedNum + "/10");
                mContactsEntityList.add(contactsEntity);
            }
        }
        // Copies the new check state to every full-list entry with the same name and
        // space-stripped number. The next getContactsList or queryContacts call receives this list
        // and shows the same selection.
        for (ContactsEntity queryContactsEntity : mQueryContactsEntityList) {
            if (StringUtils.equals(queryContactsEntity.getName(),contactsEntity.getName()) && StringUtils.equals(queryContactsEntity.getNumber().replace(" ",""),contactsEntity.getNumber().replace(" ",""))){
                queryContactsEntity.setChecked(contactsEntity.isChecked());
            }
        }
    }
}
