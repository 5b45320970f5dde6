/*
 * Registers a fake contacts provider under the ContactsContract authority, builds
 * AddContactsActivity, answers its READ_CONTACTS request with a grant and polls the main looper
 * until the list adapter has rows. The first test checks that three provider rows come out as two
 * entries, Ann then Bob. The second seeds a checked contact under the "frequent_contacts" cache
 * key and unchecks its row. It then presses the button and checks that no saved entry is named
 * Bob, removing the key in a finally block.
 */
package com.lw.module_device.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CacheDoubleUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lw.commonsdk.Ui;
import com.lw.commonsdk.entities.ContactsEntities;
import com.lw.commonsdk.entities.ContactsEntity;
import com.lw.module_device.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The contacts screen asks for READ_CONTACTS through RxPermissions when it opens; once the user
 * grants it, the screen reads the phone's contacts and lists them (same name and number once).
 */
@RunWith(RobolectricTestRunner.class)
public class AddContactsActivityTest {

    @Test
    public void grantingContactsListsThePhonesContacts() throws Exception {
        // The provider must be registered before the activity is built, because the contacts are
        // only read after the permission result that follows.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        AddContactsActivity activity = Robolectric.buildActivity(AddContactsActivity.class).setup().get();

        // This is the request the activity made during setup; a null here means the screen never
        // asked.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("the screen asks for the permission", request);
        assertEquals(Manifest.permission.READ_CONTACTS, request.requestedPermissions[0]);
        // The permission is granted in the shadow application first, so any permission check made
        // while handling the result reports it granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Delivers the answer with the activity's own request code, as the system dialog would
        // after the user accepts.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        RecyclerView list = activity.findViewById(R.id.recyclerview);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The wait is bounded at 100 rounds of 20 ms, about two seconds. Each round idles the main
        // looper so a result posted back from the background thread reaches the adapter; if it
        // never arrives, the size check below fails.
        for (int i = 0; i < 100 && adapter.getData().isEmpty(); i++) { // the query runs on the io scheduler
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<?> rows = adapter.getData();
        // Ann's rows "138 0000" and "1380000" differ only by a space, so the three provider rows
        // must collapse to two entries.
        assertEquals(2, rows.size());
        assertEquals("Ann", ((ContactsEntity) rows.get(0)).getName());
        assertEquals("Bob", ((ContactsEntity) rows.get(1)).getName());
    }

    /** A saved contact whose number the phone now spaces differently can be unchecked and stays out. */
    @Test
    public void uncheckingASavedContactTakesItOffTheList() throws Exception {
        // The saved number "5551234" matches the provider's "(555) 1234" only once spacing and
        // brackets are ignored.
        ContactsEntity saved = new ContactsEntity(0, "Bob", "5551234", 1);
        saved.setChecked(true);
        List<ContactsEntity> savedList = new ArrayList<>();
        savedList.add(saved);
        ContactsEntities entities = new ContactsEntities();
        entities.setContactsEntities(savedList);
        // The entry must be in the cache before the activity is built so the screen sees Bob as
        // already chosen.
        CacheDoubleUtils.getInstance().put("frequent_contacts", entities);
        // The cache instance outlives this test, so the entry is removed in finally even when an
        // assertion fails.
        try {
            Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
            AddContactsActivity activity = Robolectric.buildActivity(AddContactsActivity.class).setup().get();
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_GRANTED});
            RecyclerView list = activity.findViewById(R.id.recyclerview);
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
            for (int i = 0; i < 100 && adapter.getData().isEmpty(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // One checked contact shows as "1/10", which means the saved Bob was matched to the
            // phone's Bob despite the different format.
            assertEquals("1/10", Ui.read(activity.findViewById(R.id.tv_action)));

            // Position 1 is Bob because Ann sorts first. The holder is null if the row has not
            // been laid out, hence the not-null check.
            RecyclerView.ViewHolder bob = list.findViewHolderForAdapterPosition(1);
            assertNotNull("Bob's row not laid out", bob);
            Ui.tap(bob.itemView);
            // Tapping a checked row clears it, so the count drops to "0/10".
            assertEquals("0/10", Ui.read(activity.findViewById(R.id.tv_action)));
            // Pressing the button writes the current selection back under the same cache key that
            // is read below.
            Ui.tap(activity.findViewById(R.id.button));

            ContactsEntities stored = (ContactsEntities) CacheDoubleUtils.getInstance().getSerializable("frequent_contacts");
            for (ContactsEntity entity : stored.getContactsEntities()) {
                assertFalse(entity.getName() + " is still saved", "Bob".equals(entity.getName()));
            }
        } finally {
            CacheDoubleUtils.getInstance().remove("frequent_contacts");
        }
    }

    /** The phone's contacts: Ann's number twice, spaced differently. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Selection, projection and sort order are ignored, so every query returns the same
            // three rows with only the name and number columns.
            MatrixCursor cursor = new MatrixCursor(new String[]{
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER});
            cursor.addRow(new Object[]{"Ann", "138 0000"});
            cursor.addRow(new Object[]{"Ann", "1380000"});
            cursor.addRow(new Object[]{"Bob", "(555) 1234"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
