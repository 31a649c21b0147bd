/*
 * Stub server: the profile and real-name calls: rename, avatar, real-name status, the face check
 * (certify id, then the result query), manual review with ID photos, and file uploads (/api/file),
 * which every screen that uploads an image uses. Uploaded bytes are kept in the "files" table; they
 * are served back by /api/file?path=<path> and at /<path> on any host (the image hosts the app
 * builds URLs with).
 */
package stub.server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.UUID;

public class ProfileApi implements StubServer.Api {
    /** No face check service runs here: its answer for a certify id is "not verified" unless a test sets faceService.verified. */
    static final String FACE_SERVICE = "faceService";
    private static final String MANUAL = "请上传身份证照片进行人工审核";

    private StubServer server;

    @Override
    public void register(StubServer server) {
        this.server = server;
        State state = server.state();
        server.route("POST", "/api/user/rename", ex -> {
            JsonObject user = ex.user();
            String name = ex.need("name", "请输入姓名");
            if (name.length() > 20) throw new Refusal("姓名不能超过20个字");
            user.addProperty("name", name);
            return null;
        });
        server.route("POST", "/api/user/headPic", ex -> {
            JsonObject user = ex.user();
            String path = store(state, user, ex.file("file"));
            user.addProperty("imageHeadPic", path);
            return path;
        });
        server.route("POST", "/api/file", ex -> store(state, ex.user(), ex.file("file")));
        server.route("GET", "/api/file", ex -> {
            ex.user();
            return stored(state, ex.need("path", "缺少文件路径"));
        });
        server.route("POST", "/api/user/realNameStatus", ex -> {
            JsonObject user = ex.user();
            return Json.obj("status", user.get("realNameStatus"), "cause", user.get("realNameCause"));
        });
        server.route("GET", "/api/rongcloud/face/faceVerifyInit", ex -> faceVerifyInit(state, ex));
        server.route("GET", "/api/rongcloud/face/faceVerifyFetch", ex -> faceVerifyFetch(state, ex.user()));
        server.route("GET", "/api/rongcloud/face/manualAudit", ex -> {
            JsonObject user = ex.user();
            String status = Json.str(user, "realNameStatus");
            if ("已实名".equals(status)) throw new Refusal("您已完成实名认证");
            if ("审核中".equals(status)) throw new Refusal("资料审核中，请勿重复提交");
            String[] names = {"frontIdCardImg", "backIdCardImg", "handIdCardImg"};
            String[] missing = {"请上传身份证正面照片", "请上传身份证反面照片", "请上传手持身份证照片"};
            JsonObject audit = Json.obj("userId", user.get("id"), "createAt", now());
            for (int i = 0; i < names.length; i++) {
                String path = ex.need(names[i], missing[i]);
                JsonObject file = state.find("files", "path", path);
                if (file == null || !Json.str(file, "userId").equals(Json.str(user, "id"))) {
                    throw new Refusal("图片不存在，请重新上传");
                }
                audit.addProperty(names[i], path);
            }
            state.insert("manualAudits", audit);
            user.addProperty("realNameStatus", "审核中");
            user.addProperty("realNameCause", "");
            return null;
        });
    }

    /** Starts a face check: checks name and ID number and answers the certify id (as JSON text). */
    private static Object faceVerifyInit(State state, Exchange ex) throws Refusal {
        JsonObject user = ex.user();
        String status = Json.str(user, "realNameStatus");
        if ("已实名".equals(status)) throw new Refusal("您已完成实名认证");
        if ("审核中".equals(status)) throw new Refusal("资料审核中，请耐心等待");
        if ("人工审核".equals(status) || "审核失败".equals(status)) throw new Refusal("10001", MANUAL);
        String name = ex.need("certName", "请填写姓名");
        String certNo = ex.need("certNo", "请填写身份证号码").toUpperCase();
        if (!name.matches("[\\u4e00-\\u9fa5·]{2,15}")) throw new Refusal("请填写真实姓名");
        if (!validIdNumber(certNo)) throw new Refusal("身份证号码格式不正确");
        ex.need("metainfo", "缺少设备信息");
        String zimId = UUID.randomUUID().toString().replace("-", "");
        state.insert("faceVerifications", Json.obj("userId", user.get("id"), "zimId", zimId,
                "certName", name, "certNo", certNo, "createAt", now()));
        return Json.obj("resultCode", "1000", "zimId", zimId, "success", true).toString();
    }

    /** The result of the user's last face check, from the face service; a failed check sends the user to manual review. */
    private static Object faceVerifyFetch(State state, JsonObject user) throws Refusal {
        JsonObject last = null;
        for (JsonObject o : state.rows("faceVerifications", o -> Json.str(o, "userId").equals(Json.str(user, "id")))) last = o;
        if (last == null || last.has("verified")) throw new Refusal("请先进行身份认证");
        JsonObject service = state.object(FACE_SERVICE);
        boolean verified = service.has("verified") && service.get("verified").getAsBoolean();
        last.addProperty("verified", verified);
        if (!verified) {
            user.addProperty("realNameStatus", "人工审核");
            throw new Refusal("10001", "人脸识别未通过，" + MANUAL);
        }
        user.addProperty("realNameStatus", "已实名");
        user.addProperty("realNameCause", "");
        user.addProperty("name", Json.str(last, "certName"));
        return "实名认证成功";
    }

    /** Mainland ID number: 17 digits and a check character (weights mod 11). */
    static boolean validIdNumber(String no) {
        if (!no.matches("\\d{17}[\\dX]")) return false;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (no.charAt(i) - '0') * weights[i];
        return "10X98765432".charAt(sum % 11) == no.charAt(17);
    }

    /** Keeps an uploaded image and answers its path; serves it back at /<path> too. */
    private String store(State state, JsonObject user, byte[] bytes) throws Refusal {
        if (bytes == null || bytes.length == 0) throw new Refusal("请选择图片");
        String ext = imageType(bytes);
        if (ext == null) throw new Refusal("只能上传图片");
        JsonObject file = state.insert("files", Json.obj("userId", user.get("id"), "createAt", now(),
                "type", ext, "bytes", Base64.getEncoder().encodeToString(bytes)));
        String path = "upload/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + Json.str(file, "id") + "." + ext;
        file.addProperty("path", path);
        server.route("GET", "/" + path, ex -> stored(state, path));
        return path;
    }

    /** A stored image; a path the server knows from its seed (no bytes kept) gets a plain image. */
    private static Object stored(State state, String path) throws Exception {
        JsonObject file = state.find("files", "path", path);
        if (file != null) {
            String type = Json.str(file, "type");
            return new Raw("image/" + ("jpg".equals(type) ? "jpeg" : type), Base64.getDecoder().decode(Json.str(file, "bytes")));
        }
        if (!path.matches("(?i).*\\.(png|jpe?g|gif|webp|bmp)$")) throw new Refusal("404", "文件不存在");
        return StaticApi.png(120, 120, new java.awt.Color(0xFF, 0x8C, 0x3C));
    }

    private static String imageType(byte[] b) {
        if (b.length > 8 && (b[0] & 0xFF) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "png";
        if (b.length > 3 && (b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xD8) return "jpg";
        if (b.length > 6 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "gif";
        if (b.length > 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F' && b[8] == 'W' && b[9] == 'E') return "webp";
        if (b.length > 2 && b[0] == 'B' && b[1] == 'M') return "bmp";
        return null;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
