/*
 * Shows PhotoModel entries as RecyclerView rows with a title, an optional HTML subtitle, a
 * thumbnail, a favourite marker and formatted view, download and like counts. The row layout is
 * fixed at construction by cols: the list layout for 1 and the grid layout otherwise, and
 * getItemViewType returns a single type, so that layout serves every row. The fields coc and
 * holder are shared state rewritten on each bind. go() opens Vip's detail screen for whatever coc
 * currently holds, so the click listener reassigns coc before calling it. Favourites are matched
 * against a separate list through FavoriteMgr.check_exist.
 */
package com.evlelor.maps.adapters;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.evlelor.maps.com.Function;
import com.evlelor.maps.com.Vip;
import com.evlelor.maps.data.FavoriteMgr;
import com.evlelor.maps.models.PhotoModel;
import com.dravilia.coc.layouts.link.R;

import java.util.ArrayList;
import java.util.List;

public class Photo_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<PhotoModel> listData = new ArrayList<>();
    private List<PhotoModel> listFavorites = new ArrayList<>();

    Context ctx;
    int cols;
    PhotoModel coc;
    int resId = 0;
    boolean isCompareList;
    String rootId;
    PhotoHolder holder;
    boolean isClickItem;

    public Photo_Adapter(List<PhotoModel> listData, List<PhotoModel> listFavorites, String rootId, Context ctx, int cols, boolean isClickItem) {

        this.listData = listData;
        this.rootId = rootId;
        this.ctx = ctx;
        this.isClickItem = isClickItem;
        this.listFavorites = listFavorites;
        this.cols = cols;


        // The layout id is decided once here, so changing cols after construction does not change
        // what onCreateViewHolder inflates.
        if (cols == 1) resId = R.layout.item_map_list;
        else
            resId = R.layout.item_map_grid;

    }


    @Override
    public int getItemViewType(int position) {

        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // getItemViewType always returns 0, so this inflation branch is the one taken.
        if (viewType == 0) {
            try {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(resId, parent, false);
                return new PhotoHolder(view);

            } catch (OutOfMemoryError error) {

                return null;
            } catch (Exception e) {
                Vip.reportCrash(e);
                return null;
            }
        } else return null;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {


        if (viewHolder instanceof PhotoHolder) {
            holder = (PhotoHolder) viewHolder;
            Context context = holder.itemView.getContext();

            // coc and holder are adapter fields, so after this bind they refer to the most
            // recently bound row, not necessarily the row the user later clicks.
            coc = listData.get(position);
            holder.title.setText(coc.getTitle());

            // Reset to hidden first because the holder may be recycled from a favourite row; it
            // becomes visible only when check_exist returns an entry for this item's _id.
            holder.favourite.setVisibility(View.GONE);

            if (listFavorites != null) {
                PhotoModel fav = FavoriteMgr.check_exist(listFavorites, coc._id);
                if (holder.favourite != null && fav != null) {
                    holder.favourite.setVisibility(View.VISIBLE);
                }
            }

            String subT = coc.getSubTitle(context);
            // A non-empty getPic(true) path is loaded as is; when it is empty, the local
            // icon_res_id is drawn instead, cropped to a circle with a cross-fade.
            String path = coc.getPic(true);

            if (!TextUtils.isEmpty(path)) {
                Glide.with(context)
                        .load(path)
                        .into(holder.icon);
            } else {

                Glide.with(context)
                        .load(coc.icon_res_id)
                        .apply(RequestOptions.circleCropTransform())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(holder.icon);
            }

            if (!TextUtils.isEmpty(subT)) {
                // The subtitle is parsed as HTML, so its markup is rendered rather than shown as
                // text; an empty subtitle hides the view entirely.
                holder.sub_title.setText(Html.fromHtml(subT), TextView.BufferType.SPANNABLE);
                holder.sub_title.setVisibility(View.VISIBLE);
            } else {
                holder.sub_title.setVisibility(View.GONE);
            }


            if (isClickItem) {
                // Re-reads the item at the bound position because later binds may have overwritten
                // coc before the click happens.
                holder.itemView.setOnClickListener(view -> {
                    coc = listData.get(position);
                    go();
                });

            }


            set_count(holder, coc);
        }

    }


    /**
     * Each count is shortened by Function.coolFormat2: a viewCount of 1500 shows as 1.5k, and 999
     * stays 999.
     */
    public void set_count(PhotoHolder holder, PhotoModel item) {

        String txt_view_count = Function.coolFormat2(item.viewCount) + "";
        String txt_down_count = Function.coolFormat2(item.downCount) + "";
        String txt_like_count = Function.coolFormat2(item.likeCount) + "";


        holder.txt_down_count.setText(txt_down_count);
        holder.txt_view_count.setText(txt_view_count);
        holder.txt_like_count.setText(txt_like_count);
    }

    @Override
    public int getItemCount() {
        return listData == null ? 0 : listData.size();
    }


    class PhotoHolder extends RecyclerView.ViewHolder {

        public final View mView;
        public final View container;
        public final TextView title;
        public final TextView sub_title;
        public final TextView txt_view_count;
        public final TextView txt_down_count;
        public final TextView txt_like_count;


        public final View llMapsCount;
        public final ImageView icon;
        public final ImageView favourite;

        public PhotoHolder(View view) {
            super(view);
            mView = view;
            container = mView.findViewById(R.id.container);
            title = view.findViewById(R.id.title);
            txt_like_count = view.findViewById(R.id.txt_like_count);
            txt_down_count = view.findViewById(R.id.txt_down_count);
            txt_view_count = view.findViewById(R.id.txt_view_count);
            llMapsCount = view.findViewById(R.id.llMapsCount);
            sub_title = view.findViewById(R.id.sub_title);
            icon = view.findViewById(R.id.icon);
            favourite = view.findViewById(R.id.favourite);

        }

    }


    /**
     * Opens the detail view for the current value of coc, using the context passed to the
     * constructor rather than the row's view context.
     */
    public void go() {
        Vip.goDetail(coc, ctx);
    }


}
