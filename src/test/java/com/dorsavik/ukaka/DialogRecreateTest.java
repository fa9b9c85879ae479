/*
 * Shows a set of dialog fragments and one pool page on a bare FragmentActivity, each built through
 * its newInstance. It then recreates that activity and checks, through the new FragmentManager,
 * that each one is back with its views and data. Every fragment is found again by the tag it was
 * shown with. decor turns a tag into a window view only for a dialog that is showing. PictureRoom
 * is the parent fragment the picture dialog calls back, so a counter on the restored parent shows
 * whether the restored dialog reached it.
 */
package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.dorsavik.ukaka.bean.LotteryResultInfo;
import com.dorsavik.ukaka.bean.RankInfo;
import com.dorsavik.ukaka.bean.im.GameResultIq;
import com.dorsavik.ukaka.bean.im.GameStartSendIq;
import com.dorsavik.ukaka.bean.im.GoodsLevel;
import com.dorsavik.ukaka.bean.other.EnterRoomInfo;
import com.dorsavik.ukaka.bean.other.FlipCardJCInfo;
import com.dorsavik.ukaka.bean.other.LuckyBagInfoEntity;
import com.dorsavik.ukaka.bean.other.StyleDollWrap;
import com.dorsavik.ukaka.interfaces.ITwoBtnClickListener;
import com.dorsavik.ukaka.module.base.MyContext;
import com.dorsavik.ukaka.module.common.ExchangeSmallForLargeDialog;
import com.dorsavik.ukaka.module.fanshang.FanShangAnimationFragment;
import com.dorsavik.ukaka.module.fanshang.FanShangCatchDialog;
import com.dorsavik.ukaka.module.fanshang.FanShangDialog;
import com.dorsavik.ukaka.module.fanshang.ShangDollDetailsDialog;
import com.dorsavik.ukaka.module.flipCard.FlipCardDetailDialog;
import com.dorsavik.ukaka.module.flipCard.FlipCardDialog;
import com.dorsavik.ukaka.module.guaka.GuakaCatchRecordFragment;
import com.dorsavik.ukaka.module.guaka.GuakaShangDetailsDialog;
import com.dorsavik.ukaka.module.guaka.GuakaShangchiFragment;
import com.dorsavik.ukaka.module.live.BajiQueryDialog;
import com.dorsavik.ukaka.module.live.ChooseStyleDialog;
import com.dorsavik.ukaka.module.luckBag.LuckBagDetailsDialog;
import com.dorsavik.ukaka.module.luckBag.LuckBagDialog;
import com.dorsavik.ukaka.module.luckBag.LuckBagSuccessDialog;
import com.dorsavik.ukaka.module.myinfo.SignPaySuccessDialog;
import com.dorsavik.ukaka.module.pictureResult.PictureCatchDialog;
import com.dorsavik.ukaka.module.rank.RankShareDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.LinkedHashSet;
import java.util.List;

/**
 * Dialogs (and the scratch-card pool page) shown through their newInstance come back with their
 * data when the system recreates the screen, as on a rotation: the ichiban-kuji dialogs with their
 * pool and record tabs, the flip-card, scratch-card and lucky-bag dialogs with their tabs, the swap,
 * style, sign-pay, hold-query, rank-share and picture-judging dialogs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class DialogRecreateTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void dialogsKeepTheirDataOnRecreate() throws Exception {
        AppHost host = new AppHost();
        // Signing in gives the app a session and a server for the requests the dialogs send. The
        // dialogs themselves live on a separate bare activity.
        host.launchSignedIn("13800000191");
        // setup() takes the activity to resumed, so each showNow below can commit at once.
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentManager fm = screen.get().getSupportFragmentManager();

        EnterRoomInfo.RoomInfo ichiban = new EnterRoomInfo.RoomInfo();
        ichiban.dollId = "1003";
        ichiban.rename = "一番赏·星空";
        ichiban.catchType = 14;
        EnterRoomInfo.RoomInfo bear = new EnterRoomInfo.RoomInfo();
        bear.dollId = "1001";
        LotteryResultInfo lottery = new LotteryResultInfo();
        lottery.loRewName = "A";
        lottery.dollName = "星空大熊";
        // showNow commits synchronously, so each dialog is registered under its tag before the
        // next is added.
        FanShangCatchDialog.newInstance(ichiban, true).showNow(fm, "catch");
        FanShangAnimationFragment.newInstance(lottery, new ITwoBtnClickListener() {
            public void onClickLeftBtn(int position, DialogFragment dialog) { }
            public void onClickRightBtn(int position, DialogFragment dialog) { }
        }).showNow(fm, "draw");
        ShangDollDetailsDialog.newInstance("A", "2001").showNow(fm, "details");
        ExchangeSmallForLargeDialog.newInstance(bear).showNow(fm, "swap");
        FanShangDialog.newInstance(ichiban, "", 1).showNow(fm, "ichiban");
        EnterRoomInfo.RoomInfo flipRoom = new EnterRoomInfo.RoomInfo();
        flipRoom.dollId = "1005";
        // The two flip-card dialogs share a room and differ only in their numeric arguments. Only
        // the first, tagged flipMissed, is later expected to show the missed-catch text; both are
        // checked for their tab pages.
        FlipCardDialog.newInstance(flipRoom, 600, 1, 0).showNow(fm, "flipMissed");
        FlipCardDialog.newInstance(flipRoom, -1, 0, 0).showNow(fm, "flipTabs");
        EnterRoomInfo.RoomInfo guaka = new EnterRoomInfo.RoomInfo();
        guaka.dollId = "1007";
        GuakaShangDetailsDialog.newInstance(guaka, 1).showNow(fm, "guakaTabs");
        EnterRoomInfo.RoomInfo luckyRoom = new EnterRoomInfo.RoomInfo();
        luckyRoom.dollId = "1006";
        luckyRoom.rename = "福袋公仔";
        LuckBagDialog.newInstance(luckyRoom).showNow(fm, "bagTabs");
        RankInfo rank = new RankInfo();
        rank.rank = 3;
        rank.score = "12";
        rank.startTime = 1700000000L;
        rank.endTime = 1700600000L;
        RankShareDialog.Companion.newInstance(rank).showNow(fm, "rank");
        // The picture dialog goes into PictureRoom's child manager rather than fm. After
        // recreation it can then report to the restored PictureRoom, which is found by its tag.
        PictureRoom pictureRoom = new PictureRoom();
        fm.beginTransaction().add(pictureRoom, "pictureRoom").commitNow();
        PictureCatchDialog.newInstance(20, pictureRoom).showNow(pictureRoom.getChildFragmentManager(), "picture");
        host.runUntil(() -> false, 1500); // the first instances' requests answer before they go

        FlipCardJCInfo.GoodsInfo goods = new FlipCardJCInfo.GoodsInfo();
        goods.dollName = "翻牌熊";
        FlipCardDetailDialog.Companion.newInstance(goods).showNow(fm, "flip");
        LuckyBagInfoEntity.LuckyBagDollList bag = new LuckyBagInfoEntity.LuckyBagDollList();
        bag.dollName = "福袋兔";
        LuckBagDetailsDialog.Companion.newInstance(bag, "").showNow(fm, "bag");
        GameResultIq result = new GameResultIq();
        result.hit = new GameResultIq.Hit();
        result.hit.dollname = "福袋猫";
        result.hit.goodsLevel = new GoodsLevel();
        result.guaranteeCatch = new GameStartSendIq.GuaranteeCatch();
        LuckBagSuccessDialog.newInstance(result, new ITwoBtnClickListener() {
            public void onClickLeftBtn(int position, DialogFragment dialog) { }
            public void onClickRightBtn(int position, DialogFragment dialog) { }
        }).showNow(fm, "won");
        StyleDollWrap.Bean style = new StyleDollWrap.Bean();
        style.name = "蓝色款";
        style.stock = 1;
        // A single style with stock 1, and index 0 passed as the selection.
        ChooseStyleDialog.newInstance(List.of(style), 0).showNow(fm, "styles");
        EnterRoomInfo.RoomInfo room = new EnterRoomInfo.RoomInfo();
        room.dollId = "1007";
        room.mixDollNum = 3;
        // mixDollNum 3 is the count the restored roomStyles dialog must show in its text.
        ChooseStyleDialog.newInstance(room).showNow(fm, "roomStyles");
        SignPaySuccessDialog.newInstance(88).showNow(fm, "signPay");
        BajiQueryDialog.newInstance(new LinkedHashSet<>(List.of("no-order")), 0, false).showNow(fm, "baji");
        // The pool page is a plain fragment in the content view, not a dialog. It is therefore
        // checked through its view instead of through decor.
        fm.beginTransaction().add(android.R.id.content, GuakaShangchiFragment.newInstance(room), "pool").commitNow();
        // The record count is read before recreation, so the last check can tell that the restored
        // query dialog added a record.
        int bajiRecords = MyContext.bajiRecord.size();

        // recreate destroys the activity and builds a new one from saved state. Fragments come
        // back as new instances, so anything they show must come from their saved arguments or
        // state.
        screen.recreate();
        // The old manager belongs to the destroyed activity, so every lookup from here uses the
        // new one.
        FragmentManager again = screen.get().getSupportFragmentManager();
        assertEquals(View.GONE, decor(again, "catch").findViewById(R.id.st_button).getVisibility());
        assertNotNull(AppHost.findText(decor(again, "draw"), "星空大熊"));
        assertNotNull(AppHost.findText(decor(again, "details"), "A赏：星空大熊"));
        assertNotNull(decor(again, "swap"));
        assertNotNull(decor(again, "ichiban"));
        assertNotNull(AppHost.findText(decor(again, "flipMissed"), "没抓中，送一个"));
        // For each dialog that has tab pages, every page restored in its child manager must have a
        // view. A restored scratch-card record page must also still carry the room of doll 1007.
        for (String tabs : new String[]{"flipMissed", "flipTabs", "guakaTabs", "bagTabs"}) {
            for (Fragment page : again.findFragmentByTag(tabs).getChildFragmentManager().getFragments()) {
                assertNotNull(tabs, page.getView());
                if (page instanceof GuakaCatchRecordFragment) {
                    assertEquals("1007", ((GuakaCatchRecordFragment) page).getRoomInfo().dollId);
                }
            }
        }
        // The restored scratch-card dialog's pager must again hold three pages.
        assertEquals(3, ((ViewPager) decor(again, "guakaTabs").findViewById(R.id.viewpager)).getAdapter().getCount());
        assertNotNull(AppHost.findText(decor(again, "rank"), "No.3"));
        PictureRoom roomAgain = (PictureRoom) again.findFragmentByTag("pictureRoom");
        DialogFragment picture = (DialogFragment) roomAgain.getChildFragmentManager().findFragmentByTag("picture");
        TextView leave = picture.getDialog().findViewById(R.id.negative);
        // The restored picture dialog must fill in its leave button text; the wait gives it up to
        // 3 s.
        assertTrue(host.runUntil(() -> leave.getText().toString().startsWith("下机（1"), 3000));
        leave.performClick();
        assertTrue("the restored dialog reports to the screen that holds it", host.runUntil(() -> roomAgain.left == 1, 3000));
        assertNotNull(AppHost.findText(decor(again, "flip"), "翻牌熊"));
        assertNotNull(AppHost.findText(decor(again, "bag"), "福袋兔"));
        assertNotNull(AppHost.findText(decor(again, "won"), "福袋猫"));
        assertNotNull(AppHost.findText(decor(again, "styles"), "蓝色款"));
        assertNotNull(AppHost.findText(decor(again, "roomStyles"), "以下3款"));
        assertNotNull(AppHost.findText(decor(again, "signPay"), "88"));
        assertNotNull(again.findFragmentByTag("pool").getView());
        // The restored query dialog asks about its order again; the stand-in knows no such order,
        // so the dialog records a timeout.
        assertTrue(host.runUntil(() -> MyContext.bajiRecord.size() > bajiRecords, 10000));
    }

    /** The screen a picture-judging dialog reports to, as the live room is. */
    public static class PictureRoom extends Fragment implements ITwoBtnClickListener {
        /**
         * Counts left-button callbacks; in this test only the picture dialog calls them.
         */
        int left;

        public void onClickLeftBtn(int position, DialogFragment dialog) {
            left++;
        }

        public void onClickRightBtn(int position, DialogFragment dialog) { }
    }

    // Returns null when the tag is unknown, the fragment has no dialog, or the dialog is not
    // showing. An assertNotNull on the result therefore fails for any dialog that did not come
    // back shown.
    private static View decor(FragmentManager fm, String tag) {
        DialogFragment dialog = (DialogFragment) fm.findFragmentByTag(tag);
        return dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing() ? FanShangTest.decor(dialog) : null;
    }
}
