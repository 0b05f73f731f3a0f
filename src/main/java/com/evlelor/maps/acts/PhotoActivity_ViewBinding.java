package com.evlelor.maps.acts;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dravilia.coc.layouts.link.R;

import j2.a_2;

/**
 * Copies views from the given root into PhotoActivity's fields. Each field is assigned directly
 * from this package, so none of them can be private.
 */
public class PhotoActivity_ViewBinding implements Unbinder {
    private PhotoActivity target;

    public PhotoActivity_ViewBinding(PhotoActivity photoActivity, View view) {
        this.target = photoActivity;
        // Each lookup pairs a layout id with the widget class its field expects. The quoted label
        // repeats the field name, so change both together on a rename. The assignments are
        // independent, so their order carries no meaning.
        photoActivity.favourite = a_2.a(view, R.id.favourite, "field 'favourite'", ImageView.class);
        photoActivity.icon = a_2.a(view, R.id.icon, "field 'icon'", ImageView.class);
        photoActivity.subtitle = a_2.a(view, R.id.subtitle, "field 'subtitle'", TextView.class);
        photoActivity.title = a_2.a(view, R.id.title, "field 'title'", TextView.class);
        photoActivity.image_favorite = a_2.a(view, R.id.image_favorite, "field 'image_favorite'", ImageView.class);
        photoActivity.layout_favorite = a_2.a(view, R.id.layout_favorite, "field 'layout_favorite'", LinearLayout.class);
        photoActivity.layout_like = a_2.a(view, R.id.layout_like, "field 'layout_like'", LinearLayout.class);
        photoActivity.layout_share = a_2.a(view, R.id.layout_share, "field 'layout_share'", LinearLayout.class);
        photoActivity.txt_down_count = a_2.a(view, R.id.txt_down_count, "field 'txt_down_count'", TextView.class);
        photoActivity.txt_view_count = a_2.a(view, R.id.txt_view_count, "field 'txt_view_count'", TextView.class);
        photoActivity.txt_like_count = a_2.a(view, R.id.txt_like_count, "field 'txt_like_count'", TextView.class);
        photoActivity.btnCopyBaseLink = a_2.a(view, R.id.btnCopyBaseLink, "field 'btnCopyBaseLink'", Button.class);
        photoActivity.btnSaveBasePhone = a_2.a(view, R.id.btnSaveBasePhone, "field 'btnSaveBasePhone'", Button.class);
        photoActivity.mapView = a_2.a(view, R.id.mapView, "field 'mapView'", ImageView.class);
        photoActivity.btnReloadImg = a_2.a(view, R.id.btnReloadImg, "field 'btnReloadImg'", Button.class);
        photoActivity.progressImg = a_2.a(view, R.id.progressImg, "field 'progressImg'", ProgressBar.class);
    }

    /**
     * Clears every field set above; a second call throws, because the bindings are gone.
     */
    @Override
    public void unbind() {
        PhotoActivity photoActivity = this.target;
        if (photoActivity == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        photoActivity.favourite = null;
        photoActivity.icon = null;
        photoActivity.subtitle = null;
        photoActivity.title = null;
        photoActivity.image_favorite = null;
        photoActivity.layout_favorite = null;
        photoActivity.layout_like = null;
        photoActivity.layout_share = null;
        photoActivity.txt_down_count = null;
        photoActivity.txt_view_count = null;
        photoActivity.txt_like_count = null;
        photoActivity.btnCopyBaseLink = null;
        photoActivity.btnSaveBasePhone = null;
        photoActivity.mapView = null;
        photoActivity.btnReloadImg = null;
        photoActivity.progressImg = null;
    }
}
