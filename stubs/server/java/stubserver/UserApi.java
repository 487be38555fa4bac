package stubserver;

import java.security.SecureRandom;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.AppServer.ApiError;
import stubserver.AppServer.Handler;
import stubserver.AppServer.Req;
import stubserver.State.Device;
import stubserver.State.Invite;
import stubserver.State.Sms;
import stubserver.State.User;
import stubserver.State.WebLogin;

import static stubserver.State.obj;

/** Sign-in, SMS codes, the user's profile, account write-off and web (QR) login. */
class UserApi {
    static final long SMS_VALID_MS = 5 * 60_000L;
    static final long WEB_LOGIN_VALID_MS = 5 * 60_000L;
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Map<String, Handler> routes) {
        routes.put("user/open/getAuthCode", UserApi::sendCode);
        routes.put("user/open/verifyAuthCode", r -> {
            checkCode(r, phone(r), false);
            r.msg = "验证码正确";
            return null;
        });
        routes.put("user/open/havePhone", r -> obj("isRegister", r.st.userByPhone(phone(r)) != null ? 1 : 0));
        routes.put("user/open/login", UserApi::login);
        routes.put("user/open/oneClickLogin", UserApi::oneClickLogin);
        routes.put("user/open/updatePassword", UserApi::updatePassword);
        routes.put("user/open/qrcodeLogin", UserApi::qrcodeLogin);
        routes.put("user/open/confirmLogin", UserApi::confirmLogin);
        routes.put("user/getUser", UserApi::getUser);
        routes.put("user/getWriteOffRemarkList", r -> r.st.writeOffReasons);
        routes.put("user/writeOff", UserApi::writeOff);
        routes.put("user/revokeWriteOff", r -> {
            if (r.user.isWriteOff != 1) throw new ApiError(400, "您没有待审核的注销申请");
            r.user.isWriteOff = 0;
            r.msg = "已撤销注销申请";
            return null;
        });
        routes.put("user/updateUserName", r -> {
            String name = r.need("userName", "请输入昵称");
            if (name.length() > 20) throw new ApiError(400, "昵称不能超过20个字");
            r.user.userName = name;
            r.msg = "修改成功";
            return null;
        });
        routes.put("user/updateHeadPic", r -> {
            r.user.headPic = r.need("headPic", "请上传头像");
            r.msg = "修改成功";
            return obj("headPic", r.url(r.user.headPic));
        });
        routes.put("user/updateEntName", r -> {
            String ent = r.str("entName");
            r.user.entName = ent == null ? "" : ent;
            r.msg = "修改成功";
            return null;
        });
        routes.put("user/updateUserCity", UserApi::updateCity);
        routes.put("user/updateUserPhone", UserApi::updatePhone);
        routes.put("config/open/getAppVersion", UserApi::version);
        routes.put("config/indexConfig", r -> {
            int pending = 0;
            for (Invite i : r.st.invites) if (i.phone.equals(r.user.phone) && State.inviteStatus(i) == 0) pending++;
            return obj("untreatedInviteCount", pending);
        });
    }

    static String phone(Req r) {
        String p = r.need("phone", "请输入手机号");
        if (!PHONE.matcher(p).matches()) throw new ApiError(400, "手机号格式不正确");
        return p;
    }

    /** Sends a fresh 6-digit code (printed, as the SMS), valid 5 minutes; a new code replaces the old one. */
    static Object sendCode(Req r) {
        String phone = phone(r);
        Sms s = new Sms();
        s.code = String.format("%06d", RANDOM.nextInt(1_000_000));
        s.expiresAt = System.currentTimeMillis() + SMS_VALID_MS;
        r.st.sms.put(phone, s);
        System.out.println("[sms] " + phone + " -> " + s.code);
        r.msg = "验证码已发送";
        return obj("code", "sent:" + phone.substring(7));
    }

    /** The code sent to phone must match and be unexpired; consume = it cannot be used again. */
    static void checkCode(Req r, String phone, boolean consume) {
        String code = r.need("authCode", "请输入验证码");
        Sms s = r.st.sms.get(phone);
        if (s == null) throw new ApiError(400, "请先获取验证码");
        if (s.expiresAt < System.currentTimeMillis()) throw new ApiError(400, "验证码已过期，请重新获取");
        if (!s.code.equals(code)) throw new ApiError(400, "验证码错误");
        if (consume) r.st.sms.remove(phone);
    }

    static User register(Req r, String phone) {
        User u = new User();
        u.id = r.st.newId("u");
        u.phone = phone;
        u.userName = "用户" + phone.substring(7);
        u.entName = "";
        r.st.users.add(u);
        return u;
    }

    static Object signIn(Req r, User u) {
        u.phoneData = r.str("phoneData");
        r.msg = "登录成功";
        return obj("iotToken", r.st.issueToken(u));
    }

    /** Phone + password, or phone + SMS code (which registers a new phone). */
    static Object login(Req r) {
        String phone = phone(r);
        User u = r.st.userByPhone(phone);
        if (r.str("authCode") != null) {
            checkCode(r, phone, true);
            return signIn(r, u != null ? u : register(r, phone));
        }
        String password = r.need("password", "请输入密码");
        if (u == null) throw new ApiError(400, "该手机号未注册");
        if (u.password == null) throw new ApiError(400, "您还未设置密码，请使用验证码登录");
        if (!u.password.equals(password)) throw new ApiError(400, "手机号或密码错误");
        return signIn(r, u);
    }

    /** The sign-in service's token names the phone number (its 11 digits); a new number is registered. */
    static Object oneClickLogin(Req r) {
        String token = r.need("accessToken", "一键登录失败");
        Matcher m = PHONE.matcher(token);
        if (!m.find()) throw new ApiError(400, "一键登录失败，无法获取本机号码");
        User u = r.st.userByPhone(m.group());
        return signIn(r, u != null ? u : register(r, m.group()));
    }

    static Object updatePassword(Req r) {
        String phone = phone(r);
        User u = r.st.userByPhone(phone);
        if (u == null) throw new ApiError(400, "该手机号未注册");
        String password = r.need("password", "请输入新密码");
        if (password.length() < 8 || password.length() > 20) throw new ApiError(400, "密码长度为8-20位");
        checkCode(r, phone, true);
        u.password = password;
        r.msg = "密码修改成功";
        return null;
    }

    static Object updatePhone(Req r) {
        String phone = phone(r);
        if (phone.equals(r.user.phone)) throw new ApiError(400, "新手机号不能与原手机号相同");
        if (r.st.userByPhone(phone) != null) throw new ApiError(400, "该手机号已被其他账号使用");
        checkCode(r, phone, true);
        r.user.phone = phone;
        r.msg = "手机号修改成功";
        return null;
    }

    static Object writeOff(Req r) {
        if (r.user.isWriteOff == 1) throw new ApiError(400, "注销申请审核中，请勿重复提交");
        checkCode(r, r.user.phone, true);
        r.user.isWriteOff = 1;
        r.msg = "注销申请已提交";
        return null;
    }

    static Object updateCity(Req r) {
        State.Area p = r.st.area(r.need("provinceId", "请选择省份"));
        State.Area c = r.st.area(r.need("cityId", "请选择城市"));
        if (p == null || p.parent != null || c == null || c.parent != p) throw new ApiError(400, "所选城市不存在");
        r.user.provinceId = p.adcode;
        r.user.cityId = c.adcode;
        r.msg = "修改成功";
        return null;
    }

    static Object getUser(Req r) {
        User u = r.user;
        int all = 0, online = 0;
        for (Device d : r.st.devicesOf(u)) {
            all++;
            if (d.online == 1) online++;
        }
        State.Area p = u.provinceId == null ? null : r.st.area(u.provinceId);
        State.Area c = u.cityId == null ? null : r.st.area(u.cityId);
        return obj("userName", u.userName, "entName", u.entName, "phone", u.phone, "headPic", r.url(r.st.headPic(u)),
                "provinceName", p == null ? "" : p.name, "cityName", c == null ? "" : c.name,
                "deviceCount", all, "onlineDeviceCount", online, "offlineDeviceCount", all - online,
                "isWriteOff", u.isWriteOff);
    }

    /** The newest version for the asked system (1 = Android), with its update file on this server. */
    static Object version(Req r) {
        State.Version v = Media.latest(r.st, r.integer("systems", 1));
        if (v == null) throw new ApiError(400, "暂无版本信息");
        String time = State.second(State.ago(v.minutesAgo));
        return obj("id", v.id, "versionNum", v.versionNum, "versionInfo", v.versionInfo, "forcedUpdate", v.forcedUpdate,
                "downloadUrl", r.url(Media.apkPath(v)), "size", Media.file(r.st, Media.apkPath(v), null).length, "systems", v.systems,
                "newest", 1, "upgrade", 1, "delFlag", 0, "createTime", time, "updateTime", time);
    }

    /** The app scanned a web login QR: its random is recorded as pending (scanned) for 5 minutes. */
    static Object qrcodeLogin(Req r) {
        String random = r.need("random", "二维码无效");
        WebLogin w = r.st.webLogins.get(random);
        if (w != null && w.status != 0) throw new ApiError(400, "二维码已失效，请刷新后重试");
        w = new WebLogin();
        w.userId = r.user == null ? null : r.user.id;
        w.expiresAt = System.currentTimeMillis() + WEB_LOGIN_VALID_MS;
        r.st.webLogins.put(random, w);
        System.out.println("[web-login] " + random + " scanned");
        r.msg = "扫码成功";
        return null;
    }

    /** isConfirm 1 logs the web page in as the caller, anything else cancels it. */
    static Object confirmLogin(Req r) {
        String random = r.need("random", "二维码无效");
        WebLogin w = r.st.webLogins.get(random);
        if (w == null || w.status != 0 || w.expiresAt < System.currentTimeMillis())
            throw new ApiError(400, "二维码已失效，请重新扫码");
        if (r.integer("isConfirm", 0) != 1) {
            w.status = 2;
            System.out.println("[web-login] " + random + " cancelled");
            r.msg = "已取消登录";
            return null;
        }
        if (r.user == null) throw new ApiError(401, "登录已失效，请重新登录");
        w.status = 1;
        w.userId = r.user.id;
        System.out.println("[web-login] " + random + " confirmed by " + r.user.phone);
        r.msg = "登录成功";
        return null;
    }
}
