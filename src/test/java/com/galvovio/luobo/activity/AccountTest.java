/*
 * Tests account flows reached from the me tab: registering with an invite code, logging in,
 * resetting and changing the password, logging out, binding a card, setting a pay password, the
 * invite team lists, agreement pages, the balance mask and the service phone. Login state is the
 * token kept in Sputil; logOut empties it without telling the server, so a user made by loginAs
 * stays on the server while the app starts with no session. Users are three phone numbers, and id
 * turns one into the server id used as an invite code.
 */
package com.galvovio.luobo.activity;

import static org.junit.Assert.*;
import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galvovio.luobo.AppHarness;
import com.galvovio.luobo.Constants;
import com.galvovio.luobo.MainActivity;
import com.galvovio.luobo.R;
import com.galvovio.luobo.bean.MyGroupBean;
import com.galvovio.luobo.fragement.MyFragment;
import com.galvovio.luobo.utils.Sputil;
import com.galvovio.luobo.view.SureDialog;

import java.math.BigDecimal;
import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Model;

public class AccountTest extends AppHarness {
    static final String A = "13900000001", B = "13900000002", C = "13900000003";

    static MyFragment me(MainActivity main) {
        click(main, R.id.tv_my);
        return fragment(main, MyFragment.class);
    }

    static LoginActivity openLogin() {
        MainActivity main = startApp();
        // Tapping the phone label while logged out opens LoginActivity.
        click(me(main), R.id.tv_phone);
        return next(main, LoginActivity.class);
    }

    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    static String text(Fragment f, int id) {
        return ((TextView) f.requireView().findViewById(id)).getText().toString();
    }

    static String token() {
        // An empty string when no token is stored; these tests treat an empty token as logged out.
        return (String) Sputil.getInstance().getValue(Constants.Token, "");
    }

    static void logOut() {
        Sputil.getInstance().putValue(Constants.Token, "");
    }

    static String id(String phone) {
        // Read without the server lock, as text for invite codes and comparisons.
        return "" + server.users.get(phone).id;
    }

    /**
     * Always types phone A, so only A's password is tried; the expected toast is checked right
     * after the tap.
     */
    static void logIn(LoginActivity login, String password, String toast) {
        type(login, R.id.edt_phone, A);
        type(login, R.id.edt_password, password);
        click(login, R.id.tv_login);
        assertEquals(toast, toast());
    }

    @Test
    public void registerWithInviteCodeThenLogInWithPassword() throws Exception {
        // B exists on the server so its id can be the invite code, then the session is dropped so
        // the app starts logged out.
        loginAs(B);
        logOut();
        MainActivity main = startApp();
        MyFragment me = me(main);
        click(me, R.id.tv_phone);
        LoginActivity login = next(main, LoginActivity.class);
        click(login, R.id.tv_to_reg);
        type(login, R.id.edt_reg_phone, A);
        click(login, R.id.tv_getCode);
        assertEquals("验证码发送成功", toast());
        // Registration codes are stored on the server under type 1.
        type(login, R.id.edt_code, server.smsCode(A, "1"));
        type(login, R.id.edt_reg_password, "abc123");
        type(login, R.id.edt_invite, id(B));
        click(login, R.id.tv_reg);
        assertEquals("注册成功", toast());
        assertTrue(login.isFinishing());
        // Registration records B as A's inviter and stores a token the server maps to A, and the
        // me tab shows A's phone.
        assertEquals(id(B), "" + server.users.get(A).inviterId);
        assertEquals(A, server.userByToken(token()).phone);
        assertEquals(A, text(me, R.id.tv_phone));

        logOut();
        login = openLogin();
        // A wrong password leaves the token empty and the login screen open.
        logIn(login, "abc12", "密码错误");
        assertEquals("", token());
        assertFalse(login.isFinishing());
        logIn(login, "abc123", "登录成功");
        assertEquals(A, server.userByToken(token()).phone);
    }

    @Test
    public void resetPasswordThenLogInWithIt() throws Exception {
        loginAs(A);
        logOut();
        LoginActivity login = openLogin();
        click(login, R.id.tv_forget);
        PassWord1Activity p1 = next(login, PassWord1Activity.class);
        type(p1, R.id.edt_phone, A);
        click(p1, R.id.tv_getCode);
        PassWord2Activity p2 = next(p1, PassWord2Activity.class);
        assertEquals("验证码短信已发送至" + A, text(p2, R.id.tv_phone));
        // Reset codes are type 2; one digit short starts nothing, and the full code opens the
        // third step by itself, with no button tap.
        String code = server.smsCode(A, "2");
        type(p2, R.id.edt_code, code.substring(1));
        assertNull(shadowOf(p2).getNextStartedActivity());
        type(p2, R.id.edt_code, code);
        PassWord3Activity p3 = next(p2, PassWord3Activity.class);
        // the finished step's resend countdown stops with it
        String countdown = text(p2, R.id.tv_getCode);
        // After the second step is destroyed, three seconds of main looper time pass and its label
        // must not change.
        getInstrumentation().callActivityOnDestroy(p2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(countdown, text(p2, R.id.tv_getCode));
        type(p3, R.id.edt_password1, "new123");
        type(p3, R.id.edt_password2, "new12");
        click(p3, R.id.tv_sure);
        assertEquals("两次输入的密码不一致", toast());
        type(p3, R.id.edt_password2, "new123");
        click(p3, R.id.tv_sure);
        assertEquals("修改成功", toast());
        assertTrue(p3.isFinishing());
        // The login screen opened earlier is reused; the new password logs in.
        logIn(login, "new123", "登录成功");
    }

    @Test
    public void changePasswordChecksThenLogsInAgain() throws Exception {
        loginAs(A);
        MainActivity main = startApp();
        click(me(main), R.id.ll_setting);
        ConfigActivity config = next(main, ConfigActivity.class);
        click(config, R.id.ll_editPass);
        PassWordChangeActivity change = next(config, PassWordChangeActivity.class);
        // Each case fills all three fields: an old password of 5 characters, a new one of 5, a
        // repeat that differs, and a wrong old password refused by the server.
        for (String[] c : new String[][]{{"12345", "654321", "654321", "原密码格式不正确"},
                {"123456", "65432", "65432", "新密码格式不正确"}, {"123456", "654321", "654320", "两次新密码输入不一致"},
                {"000000", "654321", "654321", "原密码错误"}}) {
            type(change, R.id.edt_oldpwd, c[0]);
            type(change, R.id.edt_newpwd, c[1]);
            type(change, R.id.edt_repeatpwd, c[2]);
            // tv_getCode is the submit button on this screen.
            click(change, R.id.tv_getCode);
            assertEquals(c[3], toast());
        }
        assertFalse(change.isFinishing());
        type(change, R.id.edt_oldpwd, "123456");
        click(change, R.id.tv_getCode);
        assertEquals("密码修改成功,请重新登录", toast());
        assertTrue(change.isFinishing());
        // After the change the screen opens LoginActivity, where the old password 123456 is
        // refused.
        logIn(next(change, LoginActivity.class), "123456", "密码错误");
    }

    @Test
    public void logoutAfterConfirming() throws Exception {
        loginAs(A);
        MainActivity main = startApp();
        MyFragment me = me(main);
        click(me, R.id.ll_setting);
        ConfigActivity config = next(main, ConfigActivity.class);
        assertEquals(A, text(config, R.id.tv_phone));
        click(config, R.id.tv_exit);
        SureDialog dialog = (SureDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定退出吗", dialog.getTv_title().getText().toString());
        // Cancel closes the dialog but keeps the screen open and the token set.
        click(dialog.getTv_cancel());
        assertFalse(dialog.isShowing() || config.isFinishing() || token().isEmpty());
        click(config, R.id.tv_exit);
        // Confirming clears the token and USER_INFO, finishes the settings screen, resets the me
        // tab label, opens LoginActivity and finishes main.
        click(((SureDialog) ShadowDialog.getLatestDialog()).getTv_confirm());
        assertEquals("退出成功", toast());
        assertEquals("", token());
        assertNull(Constants.USER_INFO);
        assertTrue(config.isFinishing());
        assertEquals("点击登录", text(me, R.id.tv_phone));
        next(main, LoginActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void bindCardWithRealName() throws Exception {
        loginAs(A);
        MainActivity main = startApp();
        MyFragment me = me(main);
        // Without a card, the entry that leads to withdrawal is labelled for binding.
        assertEquals("绑卡", text(me, R.id.tv_getMoney));
        click(me, R.id.tv_getMoney);
        BindBankCardActivity bind = next(main, BindBankCardActivity.class);
        // An empty form is refused on the real-name field first.
        click(bind, R.id.tv_sure);
        assertEquals("请输入真实姓名", toast());
        type(bind, R.id.edt_real_name, "张三");
        type(bind, R.id.edt_real_id, "110101199001011234");
        type(bind, R.id.edt_bank_name, "工商银行");
        type(bind, R.id.edt_bank_name2, "朝阳支行");
        type(bind, R.id.edt_bankcard_num, "6222020000000001");
        click(bind, R.id.tv_sure);
        assertEquals("绑定成功", toast());
        assertTrue(bind.isFinishing());
        Model.User u = server.users.get(A);
        // The server keeps bank name, branch and card number as typed.
        assertEquals("工商银行/朝阳支行/6222020000000001", u.bankName + "/" + u.bankSub + "/" + u.bankCard);
        assertEquals("张三", text(me, R.id.tv_name));
        // Once bound, the me tab shows the real name and the entry's label changes to withdrawal.
        assertEquals("提现", text(me, R.id.tv_getMoney));
        click(me, R.id.ll_setting);
        ConfigActivity config = next(main, ConfigActivity.class);
        click(config, R.id.ll_realName);
        RealNameActivity real = next(config, RealNameActivity.class);
        assertEquals("张三", text(real, R.id.edt_name));
        // The real-name screen fills its fields from the bound profile.
        assertEquals("110101199001011234", text(real, R.id.edt_id));
    }

    @Test
    public void payPasswordOpensWithdrawal() throws Exception {
        loginAs(A);
        synchronized (server) {
            // A card is set straight on the server, so only the pay password is missing.
            server.users.get(A).bankCard = "6222020000000001";
        }
        MainActivity main = startApp();
        MyFragment me = me(main);
        // With a card but no pay password, the entry toasts and opens SetPayPassActivity.
        click(me, R.id.tv_getMoney);
        assertEquals("请先设置交易密码", toast());
        assertEquals(SetPayPassActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(me, R.id.ll_setting);
        ConfigActivity config = next(main, ConfigActivity.class);
        click(config, R.id.ll_editPayPass);
        SetPayPassActivity pay = next(config, SetPayPassActivity.class);
        assertEquals(A, text(pay, R.id.tv_phone));
        click(pay, R.id.tv_getCode);
        assertEquals("验证码发送成功", toast());
        // Pay password codes are type 3.
        type(pay, R.id.edt_code, server.smsCode(A, "3"));
        // The pay password must be 6 digits; a letter fails even at length 6.
        type(pay, R.id.edt_paypass, "13579a");
        click(pay, R.id.tv_sure);
        assertEquals("请输入6位数字交易密码", toast());
        type(pay, R.id.edt_paypass, "135790");
        type(pay, R.id.edt_paypass2, "135791");
        click(pay, R.id.tv_sure);
        assertEquals("两次输入的密码不一致", toast());
        type(pay, R.id.edt_paypass2, "135790");
        click(pay, R.id.tv_sure);
        assertEquals("设置成功", toast());
        assertEquals("135790", server.users.get(A).payPassword);
        // With the pay password set, the same entry opens GetMoneyActivity.
        click(me, R.id.tv_getMoney);
        next(main, GetMoneyActivity.class);
    }

    @Test
    public void qrCodeTeamAndCustomers() throws Exception {
        loginAs(B);
        loginAs(C);
        // A is created last, so the app runs as A; the invite chain runs from A to B to C.
        loginAs(A);
        synchronized (server) {
            server.users.get(B).inviterId = server.users.get(A).id;
            server.users.get(C).inviterId = server.users.get(B).id;
        }
        MainActivity main = startApp();
        MyFragment me = me(main);
        click(me, R.id.img_qr);
        assertEquals("邀请码：" + id(A), text(next(main, MyQrActivity.class), R.id.tv_code));
        click(me, R.id.ll_group);
        MyGroupActivity group = next(main, MyGroupActivity.class);
        assertEquals(A, text(group, R.id.tv_phone));
        ListView list = group.findViewById(R.id.lv);
        // The team list holds A's direct invitee B only; the customer list holds 2, with C second.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(B, ((MyGroupBean.GroupListBean) list.getAdapter().getItem(0)).getUsername());
        click(group, R.id.tv_kehu);
        list = next(group, MyCustomerActivity.class).findViewById(R.id.lv_customer);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(C, ((MyGroupBean.GroupListBean) list.getAdapter().getItem(1)).getUsername());
    }

    @Test
    public void agreementsOpenTheirPages() {
        MainActivity main = startApp();
        click(me(main), R.id.ll_stock);
        AgreementActivity agreement = next(main, AgreementActivity.class);
        click(agreement, R.id.ll_xieyi);
        // Each agreement row opens WebViewActivity with its Constants URL.
        assertEquals(Constants.XieYi, next(agreement, WebViewActivity.class).getIntent().getStringExtra("url"));
        click(agreement, R.id.ll_zhengce);
        assertEquals(Constants.ZhengCe, next(agreement, WebViewActivity.class).getIntent().getStringExtra("url"));
    }

    @Test
    public void balanceMaskAndServicePhone() throws Exception {
        loginAs(A);
        synchronized (server) {
            // A balance of 12.5 shows as 12.50.
            server.users.get(A).balance = new BigDecimal("12.5");
        }
        // taps before the profile has come: they fetch it
        MainActivity main;
        synchronized (server) {
            // The four taps run on the main looper while this thread holds the server lock.
            main = launch();
            for (int id : new int[]{R.id.tv_my, R.id.img_service, R.id.tv_visible, R.id.tv_getMoney}) {
                shadowOf(Looper.getMainLooper()).idle();
                main.findViewById(id).performClick();
            }
        }
        idle();
        // None of the early taps started a screen.
        assertNull(shadowOf(main).getNextStartedActivity());
        MyFragment me = me(main);
        assertEquals(View.GONE, me.requireView().findViewById(R.id.ll_group).getVisibility());
        // tv_visible toggles between the amount and the mask, starting with the amount shown.
        for (String shown : new String[]{"12.50", "**.**", "12.50"}) {
            assertEquals(shown, text(me, R.id.tv_money));
            click(me, R.id.tv_visible);
        }
        click(me, R.id.img_service);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The service icon dials the server's phone number.
        assertEquals("tel:" + server.serverTel, dial.getDataString());
        getInstrumentation().callActivityOnDestroy(main);
        // Destroying main leaves neither the fragment nor the activity registered with the default
        // EventBus.
        assertFalse(EventBus.getDefault().isRegistered(me));
        assertFalse(EventBus.getDefault().isRegistered(main));
    }
}
