/*
 * Tests the sport poster designer end to end under Robolectric, with ServerStandIn running for the
 * whole class to answer the background and font pages. Each test opens the designer through the
 * "/share/PosterSharing" route with a 5 km run. It then changes pages by tapping TabLayout tabs
 * (page) and taps list rows once their view holders exist (tapItem). Picking and cropping a photo
 * are answered by passing results to the activity's shadow, and picture writes the solid blue JPEG
 * that a gallery or the crop screen would supply. newestInAlbum reads back what a save wrote to
 * the media store, and ShareSportTest uses it as well.
 */
package com.lw.module_share;

import static com.lw.module_sport.Screens.await;
import static com.lw.module_sport.Screens.nextStarted;
import static com.lw.module_sport.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.lw.commonsdk.Ui;
import com.lw.commonsdk.contracts.ServerStandIn;
import com.lw.commonsdk.models.SportModel;
import com.lw.module_share.activity.kt.PosterPreviewActivity;
import com.lw.module_share.activity.kt.PosterSharingActivity;
import com.lw.module_share.fragment.kt.PosterBackgroundFragment;
import com.lw.module_share.fragment.kt.PosterFontColorFragment;
import com.lw.module_share.fragment.kt.PosterStyleFragment;
import com.lw.module_sport.Screens;
import com.yalantis.ucrop.UCrop;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Designing a sport poster (/share/PosterSharing): a photo from the album, cropped, as background;
 * slogan text and colour; the horizontal style; then the preview saves it to the album.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measure as on a phone (the legacy mode gives 1 px a letter)
public class PosterDesignTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once before the first test, so every designer opened in this class can load the
        // server's backgrounds and fonts.
        ServerStandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        // Stopped once after the last test of the class.
        ServerStandIn.stop();
    }

    /** The newest picture in the phone's media store (the host's own), as a gallery app reads it. */
    public static Bitmap newestInAlbum() throws Exception {
        // The query asks only for IDs, sorted by _ID descending, and opens the first row's image.
        // With an empty store the ID is -1.
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri album = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (android.database.Cursor rows = resolver.query(album, new String[]{MediaStore.Images.Media._ID}, null, null, MediaStore.Images.Media._ID + " DESC");
             java.io.InputStream in = resolver.openInputStream(android.content.ContentUris.withAppendedId(album, rows.moveToFirst() ? rows.getLong(0) : -1))) {
            return android.graphics.BitmapFactory.decodeStream(in);
        }
    }

    /** The user taps the page's tab (style, background, font) and the page shows. */
    private static <T extends Fragment> T page(PosterSharingActivity poster, Class<T> type, int tab) throws InterruptedException {
        // The tab is tapped as a user would, rather than setting the pager directly, so the tab
        // listener's page switch is what gets exercised. drawFrame then lets the pager's slide
        // advance.
        Ui.tap(((TabLayout) poster.findViewById(R.id.tab_layout)).getTabAt(tab).view);
        Screens.drawFrame(poster.getWindow().getDecorView());
        // A one-element array, because the lambda can only assign into an effectively final
        // holder. Only a fragment whose view exists counts, and the last match wins.
        Object[] found = new Object[1];
        await(type.getSimpleName(), () -> {
            for (Fragment f : poster.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** Taps item position of the list, once it is laid out. */
    private static void tapItem(RecyclerView list, int position) throws InterruptedException {
        // Items are laid out asynchronously, so the tap waits up to 20 s for the position's view
        // holder.
        await("item " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        Ui.tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Writes a solid blue ARGB_8888 bitmap as a quality-90 JPEG and returns its file: URI. For
     * example, 750 x 1000 gives the album photo and 375 x 556 gives the cropped result.
     */
    private static Uri picture(File file, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    /** The poster designer for a 5 km run, as the sport details' share opens it. */
    private static PosterSharingActivity openDesigner() throws InterruptedException {
        // navigation() without a context starts from ARouter's stored Application. Pointing it at
        // this test's Application puts the intent on the queue that nextStarted reads.
        Screens.routeFromThisApp();
        SportModel run = new SportModel();
        run.setId(1L);
        run.setTime(System.currentTimeMillis());
        run.setSportType(1);
        run.setDistance(5f);
        run.setDuration(1800);
        run.setCalories(320f);
        ARouter.getInstance().build("/share/PosterSharing").withSerializable("sport_data", run).navigation();
        return open(nextStarted("poster designer"), PosterSharingActivity.class);
    }

    /** The background page lists the server's backgrounds after its add tile, and the app goes on. */
    @Test
    public void backgroundPageLoadsTheBackgrounds() throws Exception {
        // Uncaught exceptions on the main thread are collected rather than ending the run. The old
        // handler is restored before the assertion, so later tests get the usual behaviour.
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler system = main.getUncaughtExceptionHandler();
        java.util.List<Throwable> crashes = new java.util.ArrayList<>();
        main.setUncaughtExceptionHandler((thread, e) -> crashes.add(e)); // where a phone ends the app
        PosterSharingActivity poster = openDesigner();
        RecyclerView list = page(poster, PosterBackgroundFragment.class, 1).getView().findViewById(R.id.recycler_view);
        // More than one item means at least one background has arrived after the add tile.
        await("backgrounds", () -> list.getAdapter().getItemCount() > 1);
        main.setUncaughtExceptionHandler(system);
        // An empty list prints as "[]", so a failure prints the collected exceptions.
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void posterWithPhotoSloganAndStyleIsSavedToTheAlbum() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PosterSharingActivity poster = openDesigner();

        // Background: the add tile, the album, then the crop to 375 x 556.
        PosterBackgroundFragment backgrounds = page(poster, PosterBackgroundFragment.class, 1);
        // Position 0 is the add tile, which opens a chooser dialog offering the album.
        tapItem(backgrounds.getView().findViewById(R.id.recycler_view), 0);
        android.app.Dialog chooser = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Ui.tap(chooser.findViewById(R.id.tv_album));
        // If choosing the album requested permissions, they are granted through the activity's own
        // dispatch; otherwise this does nothing.
        Screens.allowRequestedPermissions(poster);
        ShadowActivity.IntentForResult pick = shadowOf(poster).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri photo = picture(new File(app.getCacheDir(), "photo.jpg"), 750, 1000);
        // The pick result hands the written photo's URI back as the chosen image, which should
        // start the crop.
        shadowOf(poster).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));

        ShadowActivity.IntentForResult crop = shadowOf(poster).getNextStartedActivityForResult();
        // The crop is started for result with the picked photo as input; its output URI names the
        // file the crop screen would write.
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        assertEquals(photo, crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        Uri cropped = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        picture(new File(cropped.getPath()), 375, 556); // what the crop screen writes
        ImageView background = poster.findViewById(R.id.iv_bg_image);
        // Kept so the wait below can tell the cropped background apart from whatever was shown
        // before.
        Drawable before = background.getDrawable();
        shadowOf(poster).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        await("cropped background", () -> background.getDrawable() != null && background.getDrawable() != before);
        assertNotSame(before, background.getDrawable());

        // Slogan text and its colour (the third colour).
        PosterFontColorFragment font = page(poster, PosterFontColorFragment.class, 2);
        // The typed slogan is mirrored into tv_slogan on the poster.
        Ui.type(font.getView(), R.id.et_font_content, "Keep running");
        TextView slogan = poster.findViewById(R.id.tv_slogan);
        assertEquals("Keep running", Ui.read(slogan));
        // Position 2 of the colour list is the third colour, so the slogan must take
        // public_bill_font_3.
        tapItem(font.getView().findViewById(R.id.recycler_view1), 2);
        assertEquals(ContextCompat.getColor(app, com.lw.commonres.R.color.public_bill_font_3), slogan.getCurrentTextColor());

        // The horizontal style shows the distance title.
        PosterStyleFragment style = page(poster, PosterStyleFragment.class, 0);
        // Position 1 of the style list is the horizontal style, which shows tv_distance with the
        // distance title.
        tapItem(style.getView().findViewById(R.id.recycler_view), 1);
        assertEquals(poster.getString(R.string.public_distance), Ui.read(poster.findViewById(R.id.tv_distance)));

        // tv_action confirms the design and starts the preview screen, and the test waits there
        // until the rendered poster is set.
        Ui.tap(poster.findViewById(R.id.tv_action));
        PosterPreviewActivity preview = open(nextStarted("poster preview"), PosterPreviewActivity.class);
        ImageView image = preview.findViewById(R.id.iv_image);
        await("poster picture", () -> image.getDrawable() != null);
        Ui.tap(preview.findViewById(R.id.iv_download));
        // The toast confirms the save, and the album's newest picture having the preview's width
        // ties it to this poster.
        assertEquals(preview.getString(R.string.public_saved), ShadowToast.getTextOfLatestToast());
        assertEquals(image.getWidth(), newestInAlbum().getWidth()); // the previewed poster
    }

    /** The server's run background and its font: each page lists it, and a tap puts it on the poster. */
    @Test
    public void serverBackgroundAndFontGoOnThePoster() throws Exception {
        PosterSharingActivity poster = openDesigner();
        RecyclerView backgrounds = page(poster, PosterBackgroundFragment.class, 1).getView().findViewById(R.id.recycler_view);
        // Waits up to 20 s for the server's reply to fill the list.
        await("the server's background", () -> backgrounds.getAdapter().getItemCount() == 3); // add, default, the server's
        ImageView background = poster.findViewById(R.id.iv_bg_image);
        // the poster opens as its pages mark: the "default" background, the vertical style (no distance title)
        await("the default background", () -> background.getDrawable() != null);
        Ui.shown(background);
        // The vertical style that the designer opens with keeps the distance title hidden.
        assertEquals(View.GONE, poster.findViewById(R.id.tv_distance).getVisibility());
        Drawable before = background.getDrawable();
        backgrounds.scrollToPosition(2);
        // Row 2 may lie outside the list's laid-out area, so the lists are laid out again on each
        // poll until the row has a holder.
        await("row 2", () -> {
            Screens.layOutLists(backgrounds);
            return backgrounds.findViewHolderForAdapterPosition(2) != null;
        });
        Ui.tap(backgrounds.findViewHolderForAdapterPosition(2).itemView);
        await("the server's background on the poster", () -> background.getDrawable() != null && background.getDrawable() != before);

        RecyclerView fonts = page(poster, PosterFontColorFragment.class, 2).getView().findViewById(R.id.recycler_view);
        // The font adapter may be set only after the server replies, so both its presence and its
        // count are checked.
        await("the server's font", () -> fonts.getAdapter() != null && fonts.getAdapter().getItemCount() == 2); // AA, then BB
        TextView slogan = poster.findViewById(R.id.tv_slogan);
        android.graphics.Typeface was = slogan.getTypeface();
        // The list is laid out before the lookup so position 1 has a view holder.
        Screens.layOutLists(fonts);
        View font = fonts.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("[BB]", Screens.texts(font).toString());
        Ui.tap(font);
        // A different Typeface object on the slogan shows that the tapped font was applied.
        assertNotSame(was, slogan.getTypeface());
    }
}
