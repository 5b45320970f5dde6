/*
 * Follows both choices of the share chooser for a stored run's details screen. openChooser stores
 * a run with saveRun, opens SportDetailsActivity for it, and builds a SportModel from the stored
 * fields. It then asks the IShareProvider at RouterHub.SHARE_PROVIDER to show its chooser and
 * waits for the popup. Each test taps one chooser button and opens the started screen with
 * Screens.open. The picture test saves the card and compares it with the album's newest picture,
 * and the poster test checks the run's figures and that the preview gets a picture.
 */
package com.lw.module_share;

import static com.lw.module_sport.Screens.await;
import static com.lw.module_sport.Screens.nextStarted;
import static com.lw.module_sport.Screens.open;
import static com.lw.module_sport.Screens.saveRun;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lw.commonsdk.Ui;
import com.lw.commonsdk.core.RouterHub;
import com.lw.commonsdk.gen.SportEntity;
import com.lw.commonsdk.models.SportModel;
import com.lw.commonsdk.share.IShareProvider;
import com.lw.commonsdk.share.ShareData;
import com.lw.module_share.activity.SportRecordShareActivity;
import com.lw.module_share.activity.kt.PosterPreviewActivity;
import com.lw.module_share.activity.kt.PosterSharingActivity;
import com.lw.module_sport.Screens;
import com.lw.module_sport.activities.SportDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/**
 * Sharing a workout from its details screen: the IProvider at /share/ShareProvider shows its
 * chooser, which leads to the picture share or the poster designer (and its preview).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measure as on a phone (the legacy mode gives 1 px a letter)
public class ShareSportTest {

    /**
     * The details screen of a stored run, with the chooser of /share/ShareProvider shown over it
     * for the run (as the screen's share icon asks; the page pictures are left out).
     */
    private static View openChooser() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Points ARouter's stored context at this test's Application, so screens started without a
        // context reach this test's queue.
        com.lw.module_sport.Screens.routeFromThisApp();
        Calendar c = Calendar.getInstance();
        c.set(2026, Calendar.JUNE, 10, 8, 0, 0);
        SportEntity run = saveRun(c.getTimeInMillis());
        // saveRun empties the sport table and stores one run whose id is its time; newInstance
        // builds the details intent for that id.
        SportDetailsActivity details = Robolectric.buildActivity(SportDetailsActivity.class,
                SportDetailsActivity.newInstance(app, 1, run.getId())).setup().get();
        View share = details.findViewById(R.id.iv_action);
        await("share icon", () -> share.getVisibility() == View.VISIBLE);

        // The model copies the stored run's fields, plus the outdoor-run name as the details
        // screen shows it.
        SportModel model = new SportModel();
        model.setId(run.getId());
        model.setTime(run.getTime());
        model.setSportType(run.getType());
        model.setSportName(details.getString(R.string.public_outdoor_run));
        model.setDistance(run.getDistance());
        model.setDuration(run.getDuration());
        model.setCalories(run.getCalories());
        // The provider is fetched by route and cast to IShareProvider; the ShareData carries only
        // the model.
        IShareProvider provider = (IShareProvider) ARouter.getInstance().build(RouterHub.SHARE_PROVIDER).navigation();
        provider.showShareDialog(details, new ShareData(null, null, null, null, model));
        PopupWindow[] chooser = new PopupWindow[1];
        // The assignment inside the lambda keeps the popup that matched, so its content view can
        // be returned.
        await("share chooser", () -> (chooser[0] = shadowOf(app).getLatestPopupWindow()) != null && chooser[0].isShowing());
        return chooser[0].getContentView();
    }

    /** "Picture share" opens the picture share screen for the run, whose card is saved as a picture. */
    @Test
    public void pictureShareShowsTheRun() throws Exception {
        Ui.tap(openChooser(), R.id.photo_share_iv);

        SportRecordShareActivity share = open(nextStarted("picture share screen"), SportRecordShareActivity.class);
        View screen = share.getWindow().getDecorView();
        Screens.seesText(screen, share.getString(R.string.public_sport_share));
        Screens.seesText(screen, share.getString(R.string.app_name) + "." + share.getString(R.string.public_outdoor_run));
        Ui.tap(share.findViewById(R.id.local_save_iv));
        assertEquals(share.getString(R.string.public_saved), ShadowToast.getTextOfLatestToast());
        // The newest album picture having the share card's width shows that the card is what was
        // saved.
        assertEquals(share.findViewById(R.id.rlyt_share_content).getWidth(), PosterDesignTest.newestInAlbum().getWidth());
    }

    /** "Poster" opens the poster designer with the run; confirming previews the poster. */
    @Test
    public void posterOfTheRunIsPreviewed() throws Exception {
        Ui.tap(openChooser(), R.id.poster_share_iv);

        PosterSharingActivity poster = open(nextStarted("poster designer"), PosterSharingActivity.class);
        Screens.seesText(poster.getWindow().getDecorView(), poster.getString(R.string.public_share_poster));
        // saveRun stored 5 km and 320 kcal, which the designer shows as "5" and "320", without
        // decimals.
        assertEquals("5", Ui.read(poster.findViewById(R.id.tv_distance_data)));
        assertEquals("320", Ui.read(poster.findViewById(R.id.tv_calories_data)));
        assertEquals(poster.getString(R.string.public_calories), Ui.read(poster.findViewById(R.id.tv_calories)));
        assertEquals(poster.getString(R.string.public_kcal), Ui.read(poster.findViewById(R.id.tv_calories_label)));
        Ui.tap(poster.findViewById(R.id.tv_action));

        PosterPreviewActivity preview = open(nextStarted("poster preview"), PosterPreviewActivity.class);
        assertEquals(preview.getString(R.string.public_poster_preview), Ui.read(preview.findViewById(R.id.tv_title)));
        ImageView image = preview.findViewById(R.id.iv_image);
        // The preview renders the poster after opening, so the test waits up to 20 s for the image
        // before checking it is shown.
        await("poster picture", () -> image.getDrawable() != null);
        Ui.shown(image);
    }
}
