/*
 * Shows one photo item handed over in MyApplication.item: header icon, title and subtitle, view,
 * download and like counts, favorite state, and the picture itself, which Glide loads as a bitmap.
 * onCreate binds the views and takes the item. loadUI then fills the screen and wires the buttons,
 * and startAds sets up ads. Both action buttons store a key_action and call checkAdsGo; with ads
 * on, the Ad_Inter's go_action override calls go(), otherwise go() runs at once, and go_action
 * uses key_action to choose between saving the bitmap and opening the copy link. Saving needs the
 * bitmap kept by the Glide success callback and write permission.
 */
package com.evlelor.maps.acts;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evlelor.maps.com.ComActivity;
import com.evlelor.maps.com.Function;
import com.evlelor.maps.com.MyApplication;
import com.evlelor.maps.com.UIUtil;
import com.evlelor.maps.com.Vip;
import com.evlelor.maps.data.FavoriteMgr;
import com.evlelor.maps.libs.ads.Ad_Inter;
import com.evlelor.maps.libs.ads.Ad_Native;
import com.evlelor.maps.manager.Parser.Map_Parser;
import com.evlelor.maps.models.PhotoModel;
import com.dravilia.coc.layouts.link.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class PhotoActivity extends ComActivity {
    public TextView txt_like_count;
    public TextView txt_down_count;
    public TextView txt_view_count;
    public LinearLayout layout_share;
    public LinearLayout layout_like;
    public LinearLayout layout_favorite;
    public ImageView image_favorite;
    public Button btnCopyBaseLink;
    public Button btnSaveBasePhone;
    /**
     * The item on show, taken from MyApplication.item in onCreate; onCreate finishes before loadUI
     * when it is null, so later methods read it without checks.
     */
    PhotoModel coc;
    Context ctx;
    /**
     * Anchor view for UIUtil toasts; onCreate points it at the title TextView after the views are
     * bound.
     */
    View view;
    ImageView favourite;
    ImageView icon;
    TextView subtitle;
    TextView title;
    /**
     * Stays null when Vip.checkIsAds is false, so checkAdsGo then calls go() directly.
     */
    Ad_Inter adInter;

    String adNaId;
    String typeId="";
    /**
     * Names the action go_action runs, set by each button handler just before checkAdsGo; any
     * value other than the two known names does nothing.
     */
    String key_action = "Action_Save_Image";
    String TAG = "SaveIMG";
    public ImageView mapView;
    public Button btnReloadImg;
    public ProgressBar progressImg;
    /**
     * Last bitmap delivered by Glide; null until a load succeeds, and saveImage refuses to save
     * while it is null.
     */
    Bitmap bitmapMap;
    /**
     * Holds what saveBitmapImage returns, which is only the file name such as "1000.png", not a
     * full path.
     */
    public String filePath;
    String folderPath;

    /**
     * Shows the filled icon for true and the outlined one for false, and toasts "Added to
     * Wishlist" or "Removed from Wishlist" only when showAlert is set; exceptions go to
     * Vip.reportCrash and out-of-memory errors are dropped.
     */
    public void checkFav(Boolean favorite, boolean showAlert) {
        try {
            String msg = "Added to Wishlist";
            if (favorite) {
                image_favorite.setImageResource(R.drawable.ic_favorite_24dp);
            } else {
                image_favorite.setImageResource(R.drawable.ic_favorite_border_24dp);
                msg = "Removed from Wishlist";
            }
            if (showAlert)
                UIUtil.showToastSuccess(view, msg,true);
        } catch (OutOfMemoryError e) {

        } catch (Exception ex) {
            Vip.reportCrash(ex);
        }
    }


    public void initFavorite() {
        try {
            // Reads the stored favorite state for this item id and shows it without a toast.
            Boolean _isFav = FavoriteMgr.checkFavorite(coc._id, ctx);
            checkFav(_isFav, false);
        } catch (Exception ex) {
            Vip.reportCrash(ex);
        }
    }

    /**
     * An empty item id returns at once, leaving the counters unset and the like, favorite and
     * share areas without click handlers; otherwise a viewCount is submitted each time this runs,
     * once per onCreate.
     */
    public void set_count() {
        if (TextUtils.isEmpty(coc._id))
            return;

        Map_Parser.submit_count(ctx, coc._id, "viewCount");

        // The counts shown are those the item arrived with; the view just submitted is not added
        // to the shown view count.
        String view_str = Function.getDoubleStringFormat(coc.viewCount);
        String down_str = Function.getDoubleStringFormat(coc.downCount);
        String like_str = Function.getDoubleStringFormat(coc.likeCount);
        txt_down_count.setText(down_str);
        txt_view_count.setText(view_str);
        txt_like_count.setText(like_str);

        layout_like.setOnClickListener(view -> {
            Map_Parser.submit_count(ctx, coc._id, "likeCount");
            // Only the display changes: with likeCount 41 every tap shows the formatted 42,
            // because the sum is not stored back into coc.likeCount, while every tap still submits
            // a likeCount.
            String like_str1 = Function.getDoubleStringFormat(coc.likeCount + 1);
            UIUtil.showToastSuccess(this.view, "Thank you for rating!", true);
            txt_like_count.setText(like_str1);
        });
        layout_favorite.setOnClickListener(view -> {
            // FavoriteMgr.favorite returns the item's new state, which checkFav shows with a
            // toast.
            boolean favorite = FavoriteMgr.favorite(this.coc, ctx);
            checkFav(favorite, true);

        });
        layout_share.setOnClickListener(view -> {
            UIUtil.showToastSuccess(this.view, "Please wait...", true);
            // ctx is this activity (set in onCreate), so the cast holds.
            Vip.shareUrl((Activity) ctx, coc.copy_link);
        });
        initFavorite();
    }

    /**
     * Shows the spinner and hides the reload button and picture, then starts loading the item's
     * picture as a bitmap. Success shows it, keeps it in bitmapMap and reveals the save button;
     * failure shows the reload button and hides the save button. Nothing is loaded when mapView is
     * missing from the layout.
     */
    void _load_img() {
        if (progressImg != null)
            progressImg.setVisibility(View.VISIBLE);
        if (btnReloadImg != null)
            btnReloadImg.setVisibility(View.GONE);
        if (mapView != null) {
            mapView.setVisibility(View.GONE);
            String _url = coc.getPic(false);

            Glide.with(ctx)
                    .asBitmap()
                    .load(_url)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            runOnUiThread(() -> {
                                progressImg.setVisibility(View.GONE);
                                mapView.setVisibility(View.VISIBLE);
                                mapView.setImageBitmap(resource);
                                // Keeping the bitmap is what lets saveImage write it later; a
                                // reload replaces it only on success, so a failed reload leaves
                                // the earlier bitmap in place.
                                bitmapMap = resource;
                                btnSaveBasePhone.setVisibility(View.VISIBLE);
                            });
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            runOnUiThread(() -> {
                                progressImg.setVisibility(View.GONE);
                                btnReloadImg.setVisibility(View.VISIBLE);
                                btnSaveBasePhone.setVisibility(View.GONE);
                            });
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {}
                    });
        }


    }

    /**
     * Loads the header icon from the item's resource id. An item with a title gets its name and an
     * HTML-rendered subtitle, and the subtitle view is made visible; an item without one has the
     * favourite view hidden instead.
     */
    void _load_ui_title() {

        Glide.with(ctx).load(coc.getPicHeaderResId()).into(icon);


        if (coc.hasTitle()) {
            title.setText(coc.name);
            String str_subtitle = "" + coc.getSubTitle(ctx);
            subtitle.setText(Html.fromHtml(str_subtitle), TextView.BufferType.SPANNABLE);

            subtitle.setVisibility(View.VISIBLE);
        } else {
            favourite.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the header and counters, wires the copy, reload and save buttons, and starts the
     * picture load.
     */
    public void loadUI() {
        _load_ui_title();
        set_count();
        btnCopyBaseLink.setOnClickListener(view -> {
            key_action = "Action_Open_Copy_Base_Link";
            checkAdsGo();
        });
        _load_img();
        btnReloadImg.setOnClickListener(view -> {
            _load_img();
        });
        btnSaveBasePhone.setOnClickListener(view -> {
            key_action = "Action_Save_Image";
            // Without write permission the system prompt is shown and the tap ends here; a grant
            // later reaches onRequestPermissionsResult, which saves without going through
            // checkAdsGo.
            if (!check_Permission_WRITE_EXTERNAL_STORAGE(true)) {
                return;
            }
            checkAdsGo();
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_item);
        super.onCreate(savedInstanceState);
        // Views must be bound before view = title below and before loadUI touches them.
        _init_view();
        ctx = this;
        view = title;

        typeId = getIntent().getStringExtra("typeId");

        // The item arrives through a static field rather than the intent; without one there is
        // nothing to show, so the activity closes.
        coc = MyApplication.item;

        if (coc == null) {
            finish();
            return;
        }
        // The toolbar shows the category name for the item's catId and typeId, not the item name.
        String title = Vip.getCatName(coc.catId, coc.typeId, this);

        super.setTitleTB(title);
        loadUI();
        startAds();

    }

    /**
     * Returns whether writing is allowed right now; when it is not and request_permission is true
     * it also asks with request code 112, answered in onRequestPermissionsResult. An exception is
     * reported and counts as not granted.
     */
    public boolean check_Permission_WRITE_EXTERNAL_STORAGE(boolean request_permission) {
        try {
            boolean granted = Function.check_write_disk(ctx);
            if (!granted && request_permission) {
                ActivityCompat.requestPermissions((Activity) ctx, Function.permissions(), 112);
            }
            return granted;
        } catch (Exception ex) {
            Vip.reportCrash(ex);
        }
        return false;
    }


    /**
     * Opens the item's copy_link through Vip.openUrlWeb and then submits a downCount for the item
     * id.
     */
    public void check_open_copy_base() {
        String package_id = "com.supercell.clashofclans";

        boolean is_installed_app = Function.isPackageInstalled(package_id, ctx.getPackageManager());

        Vip.openUrlWeb(ctx, coc.copy_link);
        Map_Parser.submit_count(ctx, coc._id, "downCount");

    }


    /**
     * Returns with adInter left null when Vip.checkIsAds says no. Otherwise it creates the
     * interstitial helper, whose go_action override runs this activity's go(), and loads a native
     * ad into R.id.adNative when the detail-native flag of MyApplication.admobCf is set.
     */
    public void startAds() {
        boolean isAds = Vip.checkIsAds(ctx);
        if (!isAds) {
            return;
        }
        adInter = new Ad_Inter(ctx) {
            @Override
            public void go_action() {
                PhotoActivity.this.go();
            }
        };
        boolean isADS_NA_In_Detail = MyApplication.admobCf.isADS_NA_In_Detail;
        if (isADS_NA_In_Detail) {
            adNaId = ctx.getString(R.string.ad_id_na_2);

            Ad_Native.load_NativeAdView((Activity) ctx, adNaId, R.id.adNative);
        }
    }

    /**
     * With ads the action is handed to Ad_Inter.checkAdsGo(true) and runs only when that helper
     * calls its go_action override; without ads it runs at once.
     */
    public void checkAdsGo() {
        if (adInter != null) {
            adInter.checkAdsGo(true);
        } else {
            go();
        }
    }

    public void go() {
        go_action();

    }

    /**
     * Refuses with a toast while no bitmap has loaded; otherwise saves it and shows success with
     * the returned name. A failed save is reported through Vip.reportCrash and shows no success.
     */
    void saveImage() {
        if (bitmapMap == null) {
            UIUtil.showToast(ctx, "Can not Save image--> bitmapMap is NULL");
            return;
        }
        try {
            filePath = saveBitmapImage(bitmapMap);

            UIUtil.showToast(ctx, "Image saved successfully!" + filePath);
            Function.goDownloadDone(ctx, filePath, "Image saved successfully!");
        } catch (Exception exception) {
            Vip.reportCrash(exception);
        }
    }

    public void saveFile() {

        saveImage();
    }

    /**
     * On Q and newer, writes through MediaStore into Pictures/<app_name>. Older versions write a
     * file under <external storage>/<app_name>. Only the name is returned, e.g. timestamp 1000
     * gives "1000.png", not a full path. A picture that is not written throws, so saveImage
     * reports no success for it.
     */
    private String saveBitmapImage(Bitmap bitmap) throws IOException {
        long timestamp = System.currentTimeMillis();

        String fileName = timestamp + ".png";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.DATE_ADDED, timestamp);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.DATE_TAKEN, timestamp);
            values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/" + ctx.getString(R.string.app_name));
            values.put(MediaStore.Images.Media.IS_PENDING, true);
            Uri uri = ctx.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                try {
                    OutputStream outputStream = ctx.getContentResolver().openOutputStream(uri);
                    if (outputStream != null) {
                        try {
                            // The quality value 100 is ignored for PNG, which is lossless.
                            boolean written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                            outputStream.close();
                            if (!written) throw new IOException("PNG not written");
                        } catch (Exception e) {
                            Log.e(TAG, "saveBitmapImage: ", e);
                            // Rethrown so saveImage reports the failure instead of showing a
                            // success toast.
                            throw e;
                        }
                    } else throw new IOException("no output stream");
                    // The pending flag is cleared once the picture is written; a failed write
                    // leaves the entry pending, so other apps do not see it.
                    values.put(MediaStore.Images.Media.IS_PENDING, false);
                    ctx.getContentResolver().update(uri, values, null, null);

                } catch (Exception exception) {
                    Log.e(TAG, "saveBitmapImage: ", exception);
                    throw exception;
                }
            } else throw new IOException("no MediaStore entry");
        } else {
            // Before Q the file goes straight into a folder named after the app at the root of
            // external storage, which is created when missing.
            File directory = new File(Environment.getExternalStorageDirectory().toString() + '/'
                    + ctx.getString(R.string.app_name));
            if (!directory.exists()) {
                directory.mkdirs();
            }
            fileName = timestamp + ".png";
            File file = new File(directory, fileName);
            try {
                OutputStream fos = null;
                fos = new FileOutputStream(file);
                try {
                    boolean written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.close();
                    if (!written) throw new IOException("PNG not written");
                } catch (Exception e) {
                    Log.e(TAG, "saveBitmapImage: ", e);
                    throw e;
                }
                // The DATA column carries the absolute file path, so the MediaStore row inserted
                // next points at the written file.
                values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                ctx.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } catch (Exception exception) {
                Log.e(TAG, "saveBitmapImage: ", exception);
                throw exception;
            }
        }
        return fileName;
    }


    /**
     * Runs the action named by key_action, either saving the loaded bitmap or opening the copy
     * link; the two names exclude each other, so at most one runs.
     */
    public void go_action() {

        if ((key_action.equals("Action_Save_Image"))) {
            saveFile();
        }
        if ((key_action.equals("Action_Open_Copy_Base_Link"))) {
            check_open_copy_base();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Only request code 112, the one used by check_Permission_WRITE_EXTERNAL_STORAGE, is
            // handled. An empty result array counts as denied, and a grant saves at once without
            // passing through checkAdsGo.
            switch (requestCode) {
                case 112:
                    boolean isOK = false;
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        isOK = true;
                    }
                    if (isOK) {
                        saveFile();
                    } else {
                        UIUtil.showToast(this, "The app was not allowed to write to your storage");
                    }
                    break;
            }
        } catch (OutOfMemoryError e) {

        } catch (Exception ex) {
            Vip.reportCrash(ex);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        // Only forwards to the base class, reporting any exception instead of letting it escape.
        try {
            super.onActivityResult(requestCode, resultCode, result);
        } catch (Exception ex) {
            Vip.reportCrash(ex);
        }
    }

    /**
     * Looks up every view this activity uses; it must run after setContentView, and views missing
     * from the layout stay null.
     */
    void _init_view() {
        favourite = findViewById(R.id.favourite);
        icon = findViewById(R.id.icon);
        subtitle = findViewById(R.id.subtitle);
        title = findViewById(R.id.title);
        image_favorite = findViewById(R.id.image_favorite);
        layout_favorite = findViewById(R.id.layout_favorite);
        layout_like = findViewById(R.id.layout_like);
        layout_share = findViewById(R.id.layout_share);
        txt_down_count = findViewById(R.id.txt_down_count);
        txt_view_count = findViewById(R.id.txt_view_count);
        txt_like_count = findViewById(R.id.txt_like_count);
        btnCopyBaseLink = findViewById(R.id.btnCopyBaseLink);
        btnSaveBasePhone = findViewById(R.id.btnSaveBasePhone);
        mapView = findViewById(R.id.mapView);
        btnReloadImg = findViewById(R.id.btnReloadImg);
        progressImg = findViewById(R.id.progressImg);
    }

}
