/*
 * Drives the profile screen end to end against ServerStandIn. It logs an account in, opens the
 * screen by its route and waits for the server's profile to load. It then edits each of the five
 * rows, the name through a popup and the rest through wheel pickers. After save is tapped and the
 * screen finishes, it checks the same values in SharedPreferencesUtil and in the server's copy
 * read through RemoteDataStore. The server is started before each test and stopped after it.
 */
package com.lw.module_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.commonsdk.Ui;
import com.lw.commonsdk.contracts.ServerStandIn;
import com.lw.commonsdk.core.RouterHub;
import com.lw.commonsdk.data.RemoteDataStore;
import com.lw.commonsdk.entities.UserInfoEntity;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_user.activity.UserInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** Profile: name, sex, height, weight and birthday edited on /user/info, saved on the phone and the server. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

    @Before
    public void setUp() throws Exception {
        ServerStandIn.start();
    }

    @After
    public void tearDown() {
        ServerStandIn.stop();
    }

    private static View row(RecyclerView rows, int position) {
        // Goes through UserScreens.row, which lets a frame pass, scrolls the list to the position
        // and asserts that the row's holder exists, so a row off screen can still be tapped.
        return UserScreens.row(rows, position);
    }

    private static void enterName(RecyclerView rows, String name) {
        Ui.tap(row(rows, 0));
        // The name row opens a PopupWindow, not a Dialog, so it is taken from the application's
        // shadow; the frame after it lets the popup lay out before its field and OK button are
        // used.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        UserScreens.frame();
        Ui.type(popup.getContentView(), R.id.et_content, name);
        Ui.tap(popup.getContentView(), R.id.tv_ok);
    }

    @Test
    public void editedProfileIsSavedOnThePhoneAndTheServer() throws Exception {
        ServerStandIn.logIn("13800138021");
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();
        sp.setLabelDistance("km");
        sp.setLabelWeight("kg");
        // A name the loaded profile must replace: the wait below ends once the stored name turns
        // empty, which is what the freshly logged-in account's profile leaves there.
        sp.setUserName("not loaded yet");

        // the Me tab's header opens /user/info; the screen first loads the profile from the server
        UserInfoActivity screen = UserScreens.open(RouterHub.USER_INFO);
        ServerStandIn.awaitMain("the profile", () -> sp.getUserName().isEmpty());
        RecyclerView rows = screen.findViewById(R.id.recycler_view);

        enterName(rows, "Ada Byron");
        // a blank name leaves the name as it was
        enterName(rows, "   ");
        // Row 0 is the name, and after the blank entry it still reads the first name typed.
        assertEquals("Ada Byron", Ui.read(row(rows, 0), R.id.tv_content));
        // Rows 1 and 2 are sex and height; taking each picker's last row gives sex 1 and 250cm, as
        // checked after saving.
        Ui.tap(row(rows, 1));
        UserScreens.pickLastRowAndConfirm();
        Ui.tap(row(rows, 2));
        UserScreens.pickLastRowAndConfirm();
        Ui.tap(row(rows, 3));
        // the weight sheet's two wheels stand side by side across it
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View whole = Ui.shown(sheet.findViewById(com.lw.commonsdk.R.id.wheel_view1));
        View tenth = Ui.shown(sheet.findViewById(com.lw.commonsdk.R.id.wheel_view2));
        assertEquals(whole.getTop(), tenth.getTop());
        // The whole-number wheel ends before the tenths wheel begins, and together they span more
        // than half the sheet's width.
        assertTrue(whole.getRight() <= tenth.getLeft() && tenth.getRight() - whole.getLeft() > sheet.getWidth() / 2);
        // Both weight wheels are dragged to their last rows, which together give 250.9 kg.
        UserScreens.pickAndConfirm(-20_000, com.lw.commonsdk.R.id.wheel_view1, com.lw.commonsdk.R.id.wheel_view2);
        // Row 4 is the birthday, whose date picker's confirm button must read public_sure.
        Ui.tap(row(rows, 4));
        assertEquals(screen.getString(R.string.public_sure),
                Ui.read(ShadowDialog.getLatestDialog().findViewById(com.lw.commonsdk.R.id.btn_keep)));
        // Only the year wheel is dragged; its last row is five years before the current year, as
        // checked below.
        UserScreens.pickAndConfirm(-20_000, com.lw.commonsdk.R.id.year);

        Ui.tap(screen.findViewById(R.id.button));
        // Waits for the screen to finish after save before either store is read.
        ServerStandIn.awaitMain("the saved profile", screen::isFinishing);

        int year = Calendar.getInstance().get(Calendar.YEAR) - 5;
        Calendar birthday = Calendar.getInstance();
        // The birthday is kept in seconds, so it is multiplied by 1000 for Calendar's
        // milliseconds.
        birthday.setTimeInMillis(sp.getUserBirthday() * 1000);
        assertEquals("Ada Byron", sp.getUserName());
        assertEquals(1, sp.getUserSex());
        assertEquals("250cm", sp.getUserHeight());
        assertEquals(250, sp.getUserHeightValue());
        assertEquals("250.9kg", sp.getUserWeight());
        assertEquals(year, birthday.get(Calendar.YEAR));

        // Reads the server's copy back through RemoteDataStore, blocking for its first answer.
        UserInfoEntity server = RemoteDataStore.getInstance().getUserInfo().blockingFirst().getData();
        assertEquals("Ada Byron", server.getNickname());
        assertEquals(1, server.getSex());
        assertEquals(250, server.getStature());
        assertEquals(250.9, server.getWeight(), 0.001);
        // Both stores must hold the same birthday in seconds.
        assertEquals(sp.getUserBirthday(), server.getBirthday());
    }
}
