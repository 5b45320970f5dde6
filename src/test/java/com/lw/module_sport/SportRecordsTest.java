package com.lw.module_sport;

import static com.lw.module_sport.Screens.await;
import static com.lw.module_sport.Screens.nextStarted;
import static com.lw.module_sport.Screens.open;
import static com.lw.module_sport.Screens.saveRun;
import static com.lw.module_sport.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lw.commonsdk.gen.DbManager;
import com.lw.module_sport.activities.SportDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** The sport records screen (SportActivity, opened by the sport tab's records icon) and what a stored run leads to. */
@RunWith(RobolectricTestRunner.class)
public class SportRecordsTest {

    private static long june10() {
        Calendar c = Calendar.getInstance();
        c.set(2026, Calendar.JUNE, 10, 8, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static SportActivity openRecords() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        return open(new Intent(app, SportActivity.class), SportActivity.class);
    }

    /** The run's row, once the list has laid it out. */
    private static View row(SportActivity records) throws InterruptedException {
        RecyclerView list = records.findViewById(R.id.recycler_view);
        int position = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        await("row of the stored run (list " + list.getWidth() + "x" + list.getHeight() + ", " + list.getLayoutManager()
                + ", " + list.getAdapter().getItemCount() + " items)", () -> {
            Screens.layOutLists(list);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A stored run is listed with the month's totals; a confirmed long-press delete removes it. */
    @Test
    public void storedRunIsListedAndDeletingItEmptiesTheMonth() throws Exception {
        long id = saveRun(june10()).getId();
        SportActivity records = openRecords();
        TextView count = records.findViewById(R.id.tv_num);
        await("count 1", () -> "1".equals(count.getText().toString()));
        assertEquals("5", ((TextView) records.findViewById(R.id.tv_distance)).getText().toString());
        assertEquals("320", ((TextView) records.findViewById(R.id.tv_calories)).getText().toString());
        assertTrue(texts(row(records)).contains(records.getString(R.string.public_outdoor_run)));

        assertTrue(row(records).performLongClick());
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View dialog = confirm.getContentView();
        assertEquals(records.getString(R.string.public_do_you_delete_sport_records),
                ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        dialog.findViewById(R.id.tv_ok).performClick();

        await("count 0", () -> "0".equals(count.getText().toString()));
        RecyclerView list = records.findViewById(R.id.recycler_view);
        assertEquals(0, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        assertEquals("0", ((TextView) records.findViewById(R.id.tv_distance)).getText().toString());
        assertTrue(DbManager.getDaoSession().getSportEntityDao().load(id).getGone());
    }

    /** Tapping the run opens its details: the sport's name, distance, calories and steps. */
    @Test
    public void tappingARunShowsItsDetails() throws Exception {
        saveRun(june10());
        SportActivity records = openRecords();
        row(records).performClick();

        SportDetailsActivity details = open(nextStarted("details screen"), SportDetailsActivity.class);
        TextView title = details.findViewById(R.id.tv_title);
        await("title of the run", () -> details.getString(R.string.public_outdoor_run).equals(title.getText().toString()));
        await("totals of the run", () -> {
            Screens.layOutLists(details.getWindow().getDecorView());
            return texts(details.getWindow().getDecorView()).contains("320");
        });
        java.util.List<String> shown = texts(details.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("5"));
        assertTrue(shown.toString(), shown.contains("6000"));
    }
}
