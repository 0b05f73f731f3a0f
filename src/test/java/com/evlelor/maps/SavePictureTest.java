/*
 * Walks through saving the detail screen's picture to the phone. The first click without storage
 * permission must request it, a denied result must show a toast and write nothing, and with the
 * permission granted a click must insert a PNG row into MediaStore and open PhotoDownActivity with
 * a numeric file name. A last click whose output stream throws must end with no toast and no new
 * screen. cr records every insert, so its count grows across the whole test.
 */
package com.evlelor.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.dravilia.coc.layouts.link.R;
import com.evlelor.maps.acts.PhotoActivity;
import com.evlelor.maps.acts.PhotoDownActivity;
import com.evlelor.maps.com.Function;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;

public class SavePictureTest extends AppTestBase {

    // Picture loads; save asks the storage permission, a refusal toasts, with it the picture goes to MediaStore.
    @Test
    public void savePictureNeedsPermissionThenWritesMediaStore() throws Exception {
        PhotoActivity d = DetailTest.detail(launch(MainActivity.class, null), DetailTest.model());
        // The click waits until the save button is visible.
        waitUntil("picture loaded", () -> d.btnSaveBasePhone.getVisibility() == View.VISIBLE);
        // These are the same permissions the app asks for, so the request and the result below can
        // be checked against them.
        String[] perms = Function.permissions();
        d.btnSaveBasePhone.performClick();
        ShadowActivity.PermissionsRequest req = shadowOf(d).getLastRequestedPermission();
        // onRequestPermissionsResult below is given this same request code.
        assertEquals(112, req.requestCode);
        assertEquals(perms[0], req.requestedPermissions[0]);
        // Clears the activities started so far, so only starts caused by the saves remain.
        shadowOf(d).clearNextStartedActivities();
        // The result is delivered by hand with one denied entry, as if the user had refused.
        d.onRequestPermissionsResult(112, perms, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("The app was not allowed to write to your storage", ShadowToast.getTextOfLatestToast());
        ShadowContentResolver cr = shadowOf(d.getContentResolver());
        assertTrue(cr.getInsertStatements().isEmpty());

        // With the permission granted on the application, the next click goes straight to saving.
        shadowOf(d.getApplication()).grantPermissions(perms);
        d.btnSaveBasePhone.performClick();
        // The denial left no insert, so the first insert is the saved picture.
        ShadowContentResolver.InsertStatement insert = cr.getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        assertEquals("image/png", insert.getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
        PhotoDownActivity down = (PhotoDownActivity) follow(d);
        String name = ((TextView) down.findViewById(R.id.txtPath)).getText().toString();
        // The shown file name must be digits followed by .png, for example 12345.png.
        assertTrue(name, name.matches("\\d+\\.png"));

        // A picture that can't be written (the second MediaStore row) reports no success.
        ShadowToast.reset();
        // The shadow resolver hands out this stream for row 2, the URI the second insert gets, so
        // writing the picture there throws.
        cr.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 2), new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("disk full");
            }
        });
        d.btnSaveBasePhone.performClick();
        // The row is still inserted; the failure happens while writing the bytes.
        assertEquals(2, cr.getInsertStatements().size());
        // ShadowToast.reset above makes null mean that this click showed no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(d).getNextStartedActivity());
    }
}
