/*
 * Binds a list of HomeModel items into RecyclerView rows. It inflates a one-column list layout
 * when cols is 1 and a grid cell layout otherwise. Each bind sets the name, shows the description
 * only in list mode, and loads the picture with Glide, either from a drawable resource id or from
 * the path returned by get_pic(). The list is held by reference and may grow through addAll.
 * getItem falls back to an empty model when a lookup fails.
 */
package com.evlelor.maps.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evlelor.maps.com.Vip;
import com.evlelor.maps.models.HomeModel;
import com.dravilia.coc.layouts.link.R;

import java.util.ArrayList;
import java.util.List;

public class HomeRec_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    String typeId;
    private Context context;
    private List<HomeModel> data = new ArrayList<>();
    int cols;

    /**
     * Stores the caller's list reference, so later addAll calls also change that list; dt may be
     * null, which getItemCount treats as zero rows.
     */
    public HomeRec_Adapter(Context context, List<HomeModel> dt, String typeId, int cols) {
        this.context = context;
        this.data = dt;
        this.typeId = typeId;
        this.cols = cols;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        int resId = R.layout.item_home_grid;
        if (cols == 1) resId = R.layout.item_home_list;
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(resId, parent, false);
        return new HomeHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {

        HomeHolder holder = (HomeHolder) h;
        HomeModel ob = data.get(position);
        String name = ob.name;

        // The name and description views are found by id and may be absent from the inflated
        // layout, so each is null-checked before use.
        if (holder.txt_name != null) {
            holder.txt_name.setText(name);
        }


        if (holder.txt_des != null) {
            // In every other case the view is hidden explicitly, because a recycled holder may
            // still show an earlier row's description.
            if (ob.des != null && cols == 1) {
                holder.txt_des.setText(ob.des);
                holder.txt_des.setVisibility(View.VISIBLE);
            } else {
                holder.txt_des.setVisibility(View.GONE);
            }
        }

        // A nonzero imgResId takes priority; only when it is 0 is the path from get_pic() loaded,
        // scaled with fitCenter.
        if (ob.imgResId != 0) {
            Glide.with(context)
                    .load(ob.imgResId)
                    .into(holder.image);

        } else {
            RequestOptions requestOptions = RequestOptions.fitCenterTransform();
            String path = ob.get_pic();
            Glide.with(context)
                    .load(path)
                    .apply(requestOptions)
                    .into(holder.image);
        }


    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }


    /**
     * Any failure of the lookup, such as an index past the end or a null list, is passed to
     * Vip.reportCrash and a new empty HomeModel is returned instead, so callers get an object
     * rather than an exception.
     */
    public HomeModel getItem(int position) {
        HomeModel res = new HomeModel();
        try {
            res = data.get(position);
        } catch (Exception e) {
            Vip.reportCrash(e);
        }
        return res;
    }

    /**
     * Appends without notifying observers; a new list is created first when the adapter was built
     * with null.
     */
    public void addAll(List<HomeModel> dt) {
        if (data == null) data = new ArrayList<>();
        data.addAll(dt);
    }

    class HomeHolder extends RecyclerView.ViewHolder {

        public final ImageView image;
        public final CardView cardView;

        public final TextView txt_des;
        public final TextView txt_name;

        public HomeHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            cardView = view.findViewById(R.id.cardView);
            txt_des = view.findViewById(R.id.txt_des);
            txt_name = view.findViewById(R.id.txt_name);


        }

    }


}
