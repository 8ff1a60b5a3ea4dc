package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

import java.time.LocalDateTime;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static backend.BackendServer.obj;

/** Start path and account endpoints: version, app config, SMS codes, login, register, password reset. */
final class AccountRoutes {
    private static final Random RANDOM = new Random();

    static void add(BackendServer s) {
        State st = s.state;
        s.on("user/home/getVersion", r -> st.version);
        s.on("config/appConfig", r -> obj("srcHost", st.config.get("srcHost")));
        s.on("user/util/sendValidateCode", r -> sendCode(r, false));
        s.on("user/util/sendValidateCodeRegisted", r -> sendCode(r, true));
        s.on("user/login/passwordLogin", r -> {
            State.User u = st.byPhone(r.s("phone"));
            if (u == null || !u.password.equals(r.s("password"))) throw new Fail("手机号或密码错误");
            return login(u);
        });
        s.on("user/login/codeLogin", r -> login(registered(st, checkCode(r, true))));
        s.on("user/login/wechatLogin", r -> {
            String openid = r.s("openid");
            State.User u = State.find(st.users, x -> openid != null && openid.equals(x.openid));
            return u == null ? obj("isRegister", "0") : login(u);
        });
        s.on("user/login/oneLogin", r -> {
            // the one-tap stand-in's token names the SIM's phone number: "ol-<phone>"
            String token = r.s("token");
            if (token == null || !token.startsWith("ol-")) throw new Fail("一键登录失败");
            String phone = token.substring(3);
            State.User u = st.byPhone(phone);
            if (u != null) return login(u);
            String id = newSms(st, phone, false);
            return obj("phone", phone, "phoneCodeId", id, "code", st.sms.get(id).code);
        });
        s.on("user/login/register", r -> register(r, null, null));
        s.on("user/login/wechatRegister", r -> {
            String openid = r.s("openid");
            if (State.find(st.users, x -> openid != null && openid.equals(x.openid)) != null) throw new Fail("该微信已绑定其他账号");
            return register(r, openid, r.s("headPortrait"));
        });
        s.on("user/login/resetPassword", r -> {
            String password = password(r);
            registered(st, checkCode(r, true)).password = password;
            return obj();
        });
    }

    private static Object sendCode(Req r, boolean registered) {
        String phone = r.s("phone");
        if (phone == null || !phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        if ((r.st.byPhone(phone) != null) != registered) throw new Fail(registered ? "该手机号未注册" : "该手机号已注册");
        return obj("phoneCodeId", newSms(r.st, phone, registered));
    }

    private static String newSms(State st, String phone, boolean registered) {
        String id = st.newId();
        st.sms.put(id, sms(phone, registered));
        return id;
    }

    /** A new code to the phone (printed on the log, readable through BackendServer.lastSmsCode). */
    static State.Sms sms(String phone, boolean registered) {
        State.Sms m = new State.Sms();
        m.phone = phone;
        m.registered = registered;
        m.code = String.format("%06d", RANDOM.nextInt(1_000_000));
        System.out.println("[backend] SMS code for " + phone + ": " + m.code);
        return m;
    }

    private static String checkCode(Req r, boolean registered) {
        return checkCode(r, r.s("phone"), registered);
    }

    /** Checks phoneCodeId and code against a code sent to phone for that purpose, uses it up and returns the phone. */
    static String checkCode(Req r, String phone, boolean registered) {
        State.Sms m = r.st.sms.get(r.s("phoneCodeId"));
        if (m == null || m.registered != registered || !m.phone.equals(phone) || !m.code.equals(r.s("code"))) {
            throw new Fail("验证码错误");
        }
        r.st.sms.remove(r.s("phoneCodeId"));
        return m.phone;
    }

    private static State.User registered(State st, String phone) {
        State.User u = st.byPhone(phone);
        if (u == null) throw new Fail("该手机号未注册");
        return u;
    }

    static String password(Req r) {
        String p = r.s("password");
        if (p == null || !p.matches("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,12}")) throw new Fail("请输入6-12位字母和数字组合的密码");
        return p;
    }

    private static Object register(Req r, String openid, String headPortrait) {
        String password = password(r), invite = r.s("usrCode");
        State.User inviter = invite == null ? null : State.find(r.st.users, x -> invite.equals(x.usrCode));
        if (invite != null && inviter == null) throw new Fail("邀请码不存在");
        String phone = checkCode(r, false);
        if (r.st.byPhone(phone) != null) throw new Fail("该手机号已注册");
        State.User u = new State.User();
        u.usrId = r.st.newId();
        u.phone = phone;
        u.password = password;
        u.nickname = "用户" + phone.substring(7);
        u.usrCode = "IV" + u.usrId;
        u.inviter = inviter == null ? null : inviter.usrId;
        u.openid = openid;
        u.headPortrait = headPortrait;
        u.usrCreateTime = LocalDateTime.now().format(BackendServer.TIME);
        r.st.users.add(u);
        return login(u);
    }

    /** Starts a new session (a new usrHash) and returns the user's UserInfoBean. */
    static Map<String, Object> login(State.User u) {
        u.usrHash = UUID.randomUUID().toString().replace("-", "");
        return obj("usrId", u.usrId, "usrHash", u.usrHash, "usrPhone", u.phone, "usrNickname", u.nickname,
                "headPortrait", u.headPortrait, "usrCode", u.usrCode, "usrIsIdentity", flag(u.realName != null),
                "setPayPassword", flag(u.payPassword != null), "setLoginPassword", "1", "bindWeixin", flag(u.openid != null),
                "cardNo", u.cardNo == null ? "" : u.cardNo.replaceAll("(?<=.{4}).(?=.{4})", "*"),
                "usrLevel", u.usrLevel, "usrCreateTime", u.usrCreateTime, "isRegister", "1");
    }

    static String flag(boolean b) {
        return b ? "1" : "0";
    }
}
