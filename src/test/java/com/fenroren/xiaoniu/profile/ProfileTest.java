/*
 * Tests the profile, avatar and real-name screens against the stub server, reading and editing its
 * rows through server.state() to set up each case and check the result. Photos are drawn with AWT,
 * written as PNG files in the app cache, and handed to the screen as the picker's or crop screen's
 * result. The test then waits for the upload to reach the files table and compares the stored
 * bytes with the file. The face-check SDK stub answers with a code set through
 * ZIMFacade.setAnswerCode; one test changes that code and restores it afterwards.
 */
package com.fenroren.xiaoniu.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.fenroren.xiaoniu.AppTestBase;
import com.fenroren.xiaoniu.R;
import com.fenroren.xiaoniu.activity.activity.AuditActivity;
import com.fenroren.xiaoniu.activity.activity.EditnameActivity;
import com.fenroren.xiaoniu.activity.activity.ManualAuditActivity;
import com.fenroren.xiaoniu.activity.activity.MyActivity;
import com.fenroren.xiaoniu.activity.activity.MydetialActivity;
import com.fenroren.xiaoniu.activity.activity.ZhiMaActivity;
import com.fenroren.xiaoniu.view.ChoiceDialog;
import com.alipay.mobile.security.zim.api.ZIMFacade;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPickerActivity;
import stub.server.StaticApi;

public class ProfileTest extends AppTestBase {
    /**
     * An ID number the real-name form accepts. zhiMaChecksNameAndIdNumber changes only its last
     * character to get the format error.
     */
    private static final String ID_NUMBER = "11010519491231002X";

    private JsonObject user(String id) {
        // The tests add properties to the returned user row to change what the server reports on
        // the next request.
        return server.state().find("users", "id", id);
    }

    private void grantCameraAndStorage() {
        // Grants camera and storage to the application, so the screens' permission checks pass
        // without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** A PNG photo of the given size in the app's cache, as the gallery would hand it over. */
    private static File photo(String name, int width, int height, Color color) throws Exception {
        // StaticApi.encode produces the bytes written to the file. The same bytes are later
        // compared with what the server stored.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), StaticApi.encode(image));
        return file;
    }

    /** Answers the photo picker the screen opened (request code as the screen asked) with one photo. */
    private static void pick(Activity screen, File photo) {
        // Consumes the next started-for-result intent, which must target the photo picker. It is
        // answered with the file's path under the picker's selected-photos key, using the request
        // code the screen used.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        Intent data = new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, new ArrayList<>(Collections.singletonList(photo.getPath())));
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, data);
        waitIdle();
    }

    private byte[] storedBytes(String path) {
        // Finds the files row for this path and Base64-decodes its bytes field, giving the content
        // of the upload.
        return Base64.getDecoder().decode(server.state().find("files", "path", path).get("bytes").getAsString());
    }

    @Test
    public void renameShowsTheNewNameOnReturn() {
        login("13800000001", "123456");
        // The detail screen is built with a controller so it can be paused and resumed later in
        // the test.
        ActivityController<MydetialActivity> detail = Robolectric.buildActivity(MydetialActivity.class).setup();
        waitIdle();
        assertEquals("张伟", text(detail.get(), R.id.edit_name));
        assertEquals("13800000001", text(detail.get(), R.id.zhuce_shouji));
        click(detail.get(), R.id.llName);
        Intent intent = next(detail.get());
        assertEquals(EditnameActivity.class.getName(), intent.getComponent().getClassName());

        EditnameActivity edit = start(EditnameActivity.class, intent);
        // Saving with an empty name, and then with only spaces, prompts for a name both times. The
        // editor stays open and the server row keeps the seeded name.
        click(edit, R.id.right_text);
        assertEquals("请输入姓名", toast());
        type(edit, R.id.edit_name, "   ");
        click(edit, R.id.right_text);
        assertEquals("请输入姓名", toast());
        assertFalse(edit.isFinishing());
        assertEquals("张伟", user("1").get("name").getAsString());

        type(edit, R.id.edit_name, "王芳");
        click(edit, R.id.right_text);
        assertEquals("保存成功", toast());
        assertTrue(edit.isFinishing());
        // With the editor finished, a pause and resume of the detail screen is enough for it to
        // show the saved name.
        detail.pause().resume();
        waitIdle();
        assertEquals("王芳", text(detail.get(), R.id.edit_name));
    }

    @Test
    public void theLoadingIndicatorGoesAwayWhenTheProfileIsRefused() {
        login("13800000001", "123456");
        // Resetting the server drops the login, so the profile request is refused. The test checks
        // that the loading dialog is dismissed on that path too.
        server.state().reset();
        start(MydetialActivity.class);
        assertEquals("请登录后重试", toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void avatarIsCroppedUploadedAndShownFromTheServer() throws Exception {
        login("13800000001", "123456");
        grantCameraAndStorage();
        MydetialActivity detail = start(MydetialActivity.class);
        click(detail, R.id.llHead);
        pick(detail, photo("picked.png", 80, 60, Color.BLUE));

        // After the pick, the screen starts the system crop action with request code 999. The test
        // plays the crop screen's part.
        ShadowActivity.IntentForResult crop = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(999, crop.requestCode);
        // The crop screen writes its square result where the app asked.
        File out = new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // made records whether the output folder had to be created, so the finally block deletes
        // that folder only if this test made it.
        boolean made = !out.getParentFile().isDirectory();
        assertTrue(!made || out.getParentFile().mkdirs());
        try {
            File square = photo("square.png", 60, 60, Color.GREEN);
            Files.copy(square.toPath(), out.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            shadowOf(detail).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
            // The avatar field starts at its seed path, so any other value means the upload
            // finished and the user row was updated.
            waitFor(() -> !"head/1.png".equals(user("1").get("imageHeadPic").getAsString()));
            waitIdle();
            assertEquals("上传成功", toast());
            // The server holds the exact bytes of the cropped file. The shown bitmap is 60 pixels
            // wide, the crop's size rather than the 80-pixel picked photo.
            assertArrayEquals(Files.readAllBytes(square.toPath()), storedBytes(user("1").get("imageHeadPic").getAsString()));
            BitmapDrawable shown = (BitmapDrawable) ((ImageView) detail.findViewById(R.id.my_touxiang2)).getDrawable();
            assertEquals(60, shown.getBitmap().getWidth());
        } finally {
            out.delete();
            if (made) out.getParentFile().delete();
        }
    }

    @Test
    public void homeShortcutRoutesByTheServersRealNameStatus() {
        // login() returns the intent for the main screen, and the main screen is started with that
        // intent.
        MyActivity main = start(MyActivity.class, login("13800000001", "123456"));

        click(main, R.id.shiming_renzheng);
        Intent pass = next(main);
        assertEquals(AuditActivity.class.getName(), pass.getComponent().getClassName());
        assertEquals("pass", pass.getStringExtra("type"));
        assertEquals("已完成实名认证", text(start(AuditActivity.class, pass), R.id.status));

        // Each case edits the user row and taps the shortcut again on the same main screen, which
        // then routes by the new status.
        user("1").addProperty("realNameStatus", "审核失败");
        user("1").addProperty("realNameCause", "身份证照片不清晰");
        click(main, R.id.shiming_renzheng);
        AuditActivity fail = start(AuditActivity.class, next(main));
        assertEquals("实名认证审核失败", text(fail, R.id.status));
        assertEquals("身份证照片不清晰", text(fail, R.id.reason_fail));
        assertEquals(View.VISIBLE, fail.findViewById(R.id.submits).getVisibility());
        click(fail, R.id.submits);
        assertEquals(ManualAuditActivity.class.getName(), next(fail).getComponent().getClassName());

        user("1").addProperty("realNameStatus", "人工审核");
        click(main, R.id.shiming_renzheng);
        assertEquals(ManualAuditActivity.class.getName(), next(main).getComponent().getClassName());

        // For an unverified user no screen opens; a choice dialog explains why instead. Confirming
        // the dialog opens the face-check screen.
        user("1").addProperty("realNameStatus", "未实名");
        click(main, R.id.shiming_renzheng);
        assertEquals(null, next(main));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ChoiceDialog);
        assertEquals("实名认证前无法获取全部功能", ((android.widget.TextView) dialog.findViewById(R.id.choice_dialog_text)).getText().toString());
        dialog.findViewById(R.id.choice_ensure).performClick();
        assertEquals(ZhiMaActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void zhiMaChecksNameAndIdNumber() {
        login("13800000002", "654321");
        grantCameraAndStorage();
        ZhiMaActivity zhiMa = start(ZhiMaActivity.class);
        // Each tap fills one more field, and the last ID number fails the format check. The
        // faceVerifications table stays empty and the screen stays open.
        click(zhiMa, R.id.sure_btn);
        assertEquals("请填写姓名", toast());
        type(zhiMa, R.id.ed_name, "李娜");
        click(zhiMa, R.id.sure_btn);
        assertEquals("请填写身份证号码", toast());
        type(zhiMa, R.id.ed_id, "110105194912310021");
        click(zhiMa, R.id.sure_btn);
        assertEquals("身份证号码格式不正确", toast());
        assertTrue(server.state().rows("faceVerifications").isEmpty());
        assertFalse(zhiMa.isFinishing());
    }

    @Test
    public void zimRefusalLeavesTheUserUnverifiedAndOffersManualAudit() {
        login("13800000002", "654321");
        grantCameraAndStorage();
        ZhiMaActivity zhiMa = start(ZhiMaActivity.class);
        type(zhiMa, R.id.ed_name, "李娜");
        type(zhiMa, R.id.ed_id, ID_NUMBER);
        click(zhiMa, R.id.sure_btn);

        // With the SDK stub's default answer, the face check ends on the manual audit screen. The
        // user's status becomes manual review, and the verification row keeps the ID number.
        assertEquals(ManualAuditActivity.class.getName(), next(zhiMa).getComponent().getClassName());
        assertTrue(zhiMa.isFinishing());
        assertEquals("人工审核", user("2").get("realNameStatus").getAsString());
        assertEquals(ID_NUMBER, server.state().rows("faceVerifications").get(0).get("certNo").getAsString());

        // Asked again, the server answers "10001" at once: straight to manual audit.
        ZhiMaActivity again = start(ZhiMaActivity.class);
        type(again, R.id.ed_name, "李娜");
        type(again, R.id.ed_id, ID_NUMBER);
        click(again, R.id.sure_btn);
        assertEquals(ManualAuditActivity.class.getName(), next(again).getComponent().getClassName());
        // The second attempt goes to manual audit without adding a verification row.
        assertEquals(1, server.state().rows("faceVerifications").size());
    }

    @Test
    public void verifiedFaceCheckMakesTheUserRealNamed() {
        login("13800000002", "654321");
        grantCameraAndStorage();
        // Marks the stub face service as verified and sets the SDK stub's answer code. The finally
        // block restores the code the other tests expect, even if an assertion fails.
        server.state().object("faceService").addProperty("verified", true);
        ZIMFacade.setAnswerCode(1000);
        try {
            ZhiMaActivity zhiMa = start(ZhiMaActivity.class);
            type(zhiMa, R.id.ed_name, "李娜");
            type(zhiMa, R.id.ed_id, ID_NUMBER);
            click(zhiMa, R.id.sure_btn);
            assertEquals("实名认证成功", toast());
            assertTrue(zhiMa.isFinishing());
            assertEquals("已实名", user("2").get("realNameStatus").getAsString());
        } finally {
            ZIMFacade.setAnswerCode(2006);
        }
    }

    @Test
    public void manualAuditNeedsThreePhotosAndPutsTheUserUnderReview() throws Exception {
        MyActivity main = start(MyActivity.class, login("13800000002", "654321"));
        grantCameraAndStorage();
        ManualAuditActivity audit = start(ManualAuditActivity.class);
        click(audit, R.id.submit_audit);
        assertEquals("请选择身份证正面照片", toast());

        // The slots are filled in order: front, back, then handheld. Before the second slot, a
        // submit shows the prompt for the back photo, so the prompts follow the slots' order.
        int[] slots = {R.id.identity, R.id.identity2, R.id.head_identity};
        Color[] colors = {Color.RED, Color.YELLOW, Color.CYAN};
        List<File> photos = new ArrayList<>();
        for (int i = 0; i < slots.length; i++) {
            if (i == 1) {
                click(audit, R.id.submit_audit);
                assertEquals("请选择身份证反面照片", toast());
            }
            click(audit, slots[i]);
            // The widths 40, 41 and 42 differ per slot, so each preview's width tells which stored
            // image it shows.
            photos.add(photo("id" + i + ".png", 40 + i, 30, colors[i]));
            pick(audit, photos.get(i));
            int uploaded = i + 1;
            // uploaded is copied into a final local for the lambda. The wait ends when the files
            // table holds one row per photo picked so far.
            waitFor(() -> server.state().rows("files").size() == uploaded);
            waitIdle();
            // The preview is the stored image, fetched back from the server.
            BitmapDrawable preview = (BitmapDrawable) ((ImageView) audit.findViewById(slots[i])).getDrawable();
            assertEquals(40 + i, preview.getBitmap().getWidth());
        }
        // Uploading the photos leaves the status unverified; only the submit changes it.
        assertEquals("未实名", user("2").get("realNameStatus").getAsString());
        click(audit, R.id.submit_audit);
        assertEquals("提交成功", toast());
        assertTrue(audit.isFinishing());
        assertEquals("审核中", user("2").get("realNameStatus").getAsString());
        // The audit row names three stored files, each holding the exact bytes of the photo picked
        // for its slot.
        JsonObject row = server.state().rows("manualAudits").get(0);
        String[] fields = {"frontIdCardImg", "backIdCardImg", "handIdCardImg"};
        for (int i = 0; i < fields.length; i++) {
            assertArrayEquals(Files.readAllBytes(photos.get(i).toPath()), storedBytes(row.get(fields[i]).getAsString()));
        }

        click(main, R.id.shiming_renzheng);
        AuditActivity shown = start(AuditActivity.class, next(main));
        assertEquals("实名认证审核中,请稍后", text(shown, R.id.status));
    }
}
