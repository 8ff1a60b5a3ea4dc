package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import static backend.AccountRoutes.flag;
import static backend.BackendServer.obj;

/**
 * Settings endpoints (user/setup/*): nickname, avatar, phone, login password, WeChat binding; the bound bank card's
 * info and unbinding; the image host: ossfile/uploadOSSFile takes a multipart "file" and /oss/ serves what was stored,
 * else the seed's placeholder picture of that path.
 */
final class SetupRoutes {

    static void add(BackendServer s, HttpServer http) {
        State st = s.state;
        s.on("user/setup/updateNickname", r -> {
            State.User u = r.user();
            String nickname = r.s("nickname");
            if (nickname == null || nickname.trim().isEmpty()) throw new Fail("请输入昵称");
            if (nickname.length() > 10) throw new Fail("昵称不能超过10个字");
            u.nickname = nickname;
            return profile(u);
        });
        s.on("user/setup/updateHeadPortrait", r -> {
            State.User u = r.user();
            String head = r.s("headPortrait");
            if (head == null || head.isEmpty()) throw new Fail("请上传头像");
            u.headPortrait = head;
            return obj();
        });
        s.on("user/setup/changePhone", r -> {
            State.User u = r.user();
            String phone = AccountRoutes.checkCode(r, r.s("phone"), false);
            if (st.byPhone(phone) != null) throw new Fail("该手机号已注册");
            u.phone = phone;
            u.usrHash = null; // the session ends: the user logs in again with the new phone
            return profile(u);
        });
        s.on("user/setup/changeLoginPassword", r -> {
            State.User u = r.user();
            if (!u.password.equals(r.s("oldPassword"))) throw new Fail("原登录密码错误");
            String password = AccountRoutes.password(r);
            AccountRoutes.checkCode(r, u.phone, true);
            u.password = password;
            u.usrHash = null;
            return obj();
        });
        s.on("user/setup/resetLoginPassword", r -> {
            State.User u = r.user();
            String password = AccountRoutes.password(r);
            AccountRoutes.checkCode(r, u.phone, true);
            u.password = password;
            u.usrHash = null;
            return obj();
        });
        s.on("user/setup/bindWechat", r -> {
            State.User u = r.user();
            String openid = r.s("openid");
            if (openid == null || openid.isEmpty()) throw new Fail("微信授权失败");
            State.User other = State.find(st.users, x -> openid.equals(x.openid));
            if (other != null && other != u) throw new Fail("该微信已绑定其他账号");
            u.openid = openid;
            return obj("bindWeixin", "1");
        });
        s.on("user/setup/unbindWechat", r -> {
            r.user().openid = null;
            return obj("bindWeixin", "0");
        });
        s.on("sand/pay/bank/getBindInfo", r -> {
            State.User u = r.user();
            if (u.cardNo == null) throw new Fail("未绑定银行卡");
            return obj("id", u.cardBindId, "cardNo", masked(u.cardNo), "certificateNo", u.cardCertificateNo,
                    "username", u.cardUsername, "phone", u.cardPhone != null ? u.cardPhone : u.phone);
        });
        s.on("sand/pay/bank/unbindCard", r -> {
            State.User u = r.user();
            if (u.cardNo == null || !String.valueOf(u.cardBindId).equals(r.s("id"))) throw new Fail("银行卡不存在");
            AccountRoutes.checkCode(r, u.cardPhone != null ? u.cardPhone : u.phone, true);
            u.cardNo = null;
            u.cardPhone = null;
            u.cardUsername = null;
            u.cardCertificateNo = null;
            u.cardBindId = null;
            return obj();
        });
        // the upload is multipart (binary): it gets its own context under the API root, answering the same envelope
        http.createContext(BackendServer.ROOT + "ossfile/uploadOSSFile", ex -> upload(s, ex));
        http.createContext("/oss/", ex -> {
            String name = ex.getRequestURI().getPath().substring("/oss/".length());
            byte[] file;
            synchronized (s) {
                file = st.ossFiles.get(name);
            }
            // the pictures that the seed names are placeholder files beside it, under oss/
            if (file == null) {
                try (InputStream in = SetupRoutes.class.getResourceAsStream("/oss/" + name)) {
                    if (in != null) file = in.readAllBytes();
                }
            }
            ex.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
            if (file != null) ex.getResponseBody().write(file);
            ex.close();
        });
    }

    private static Map<String, Object> profile(State.User u) {
        return obj("usrId", u.usrId, "usrPhone", u.phone, "usrNickname", u.nickname, "headPortrait", u.headPortrait,
                "usrCode", u.usrCode, "bindWeixin", flag(u.openid != null));
    }

    static String masked(String cardNo) {
        return cardNo.replaceAll("(?<=.{4}).(?=.{4})", "*");
    }

    /** Stores the multipart part "file" as upload/<id>.<ext> and answers its name as usrIconurl. */
    private static void upload(BackendServer s, HttpExchange ex) throws IOException {
        byte[] raw = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> query = new LinkedHashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        for (String p : q == null ? new String[0] : q.split("&")) {
            int i = p.indexOf('=');
            if (i > 0) query.put(p.substring(0, i), URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8));
        }
        JsonObject env = new JsonObject();
        synchronized (s) {
            try {
                new Req(s.state, query, new JsonObject(), "").user();
                int b = type.indexOf("boundary=");
                if (b < 0) throw new Fail("请选择文件");
                byte[] file = part(raw, ("--" + type.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1));
                if (file == null || file.length == 0) throw new Fail("请选择文件");
                String name = "upload/" + s.state.newId() + ext(new String(raw, StandardCharsets.ISO_8859_1));
                s.state.ossFiles.put(name, file);
                System.out.println("[backend] POST ossfile/uploadOSSFile stored " + name + " (" + file.length + " bytes)");
                env.addProperty("code", "200");
                env.addProperty("msg", "操作成功");
                env.add("data", s.gson.toJsonTree(obj("usrIconurl", name)));
            } catch (Fail f) {
                env.addProperty("code", f.code);
                env.addProperty("msg", f.getMessage());
            }
        }
        byte[] out = s.gson.toJson(env).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** The content of the part named "file": after its blank line, up to the next boundary. */
    private static byte[] part(byte[] raw, byte[] boundary) {
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        int at = text.indexOf("name=\"file\"");
        if (at < 0) return null;
        int from = text.indexOf("\r\n\r\n", at) + 4;
        int to = text.indexOf("\r\n" + new String(boundary, StandardCharsets.ISO_8859_1), from);
        return from < 4 || to < 0 ? null : Arrays.copyOfRange(raw, from, to);
    }

    private static String ext(String head) {
        int at = head.indexOf("filename=\"");
        String name = at < 0 ? "" : head.substring(at + 10, head.indexOf('"', at + 10));
        return name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".png";
    }
}
