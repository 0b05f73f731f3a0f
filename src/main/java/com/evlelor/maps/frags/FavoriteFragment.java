/*
 * Shows the saved favourite photos in a two-column grid, or a message when there are none.
 * onCreateView first looks up the views in view_grid and then fills them in reload_data, which
 * depends on those fields being set. A swipe calls reload_data again and shows a toast, and taps
 * go through select_item, which opens the photo with Vip.goDetail. listData is the list
 * FavoriteMgr returns, which is its cached list when loading succeeds.
 */
package com.evlelor.maps.frags;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evlelor.maps.adapters.Photo_Adapter;
import com.evlelor.maps.com.MyApplication;
import com.evlelor.maps.com.RecyclerTouchListener;
import com.evlelor.maps.com.UIUtil;
import com.evlelor.maps.com.Vip;
import com.evlelor.maps.data.FavoriteMgr;
import com.evlelor.maps.models.PhotoModel;
import com.dravilia.coc.layouts.link.R;

import java.util.ArrayList;
import java.util.List;

public class FavoriteFragment extends Fragment {

    RecyclerView gridList;
    List<PhotoModel> listData = new ArrayList<>();
    GridLayoutManager layoutManager;
    Photo_Adapter adapterList;
    Context ctx;
    TextView txt_fav_msg;
    SwipeRefreshLayout swipeRefreshLayout;
    String msgRefresh = "";

    @Override

    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ctx = getActivity();
        View view = inflater.inflate(R.layout.a_fragment_favorite, container, false);
        // Must run before reload_data, which uses gridList, txt_fav_msg and swipeRefreshLayout set
        // here.
        view_grid(view);
        reload_data(false);
        startAds(view);
        return view;
    }

    public void startAds(View view) {
        boolean isAdsOK = MyApplication.admobCf.isADS;
    }

    public void view_grid(View view) {
        try {
            // Toast text for a swipe refresh, read once per view.
            msgRefresh = getString(R.string.last_stats_updated);
            gridList = view.findViewById(R.id.gridList);
            txt_fav_msg = view.findViewById(R.id.txt_fav_msg);
            swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
            swipeRefreshLayout.setOnRefreshListener(() -> reload_data(true));
            // Only plain taps are handled; long presses do nothing.
            RecyclerTouchListener touchListener = new RecyclerTouchListener(ctx, gridList, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(View view, int position) {
                    select_item(position);
                }

                @Override
                public void onLongClick(View view, int position) {
                }
            });
            gridList.addOnItemTouchListener(touchListener);
        }catch (OutOfMemoryError e){
        }catch (Exception e) {
            Vip.reportCrash(e);
        }
    }

    public void reload_data(boolean refresh) {
        try {
            // Can be null when the stored favourites could not be read; the grid is then hidden
            // and the message shown.
            listData = FavoriteMgr.getListFavorite(ctx);
            // A new layout manager and adapter are made on every reload, so the grid shows the
            // list just fetched.
            layoutManager = new GridLayoutManager(ctx, 2);
            gridList.setLayoutManager(layoutManager);
            adapterList = new Photo_Adapter(listData, null, "", ctx, 2, false);
            gridList.setAdapter(adapterList);
            if (listData != null && listData.size() > 0) {
                gridList.setVisibility(View.VISIBLE);
                txt_fav_msg.setVisibility(View.GONE);
            } else {
                gridList.setVisibility(View.GONE);
                txt_fav_msg.setVisibility(View.VISIBLE);
            }
            // Stops the pull-to-refresh spinner once the grid has been filled.
            swipeRefreshLayout.setRefreshing(false);
            // Only a swipe refresh shows the toast, not the first load.
            if (refresh) UIUtil.showToastSuccess(getActivity().findViewById(android.R.id.content), msgRefresh, true);
        } catch (Exception e) {
            Vip.reportCrash(e);
        }
    }

    public void select_item(int pos) {
        try {
            // Positions outside the list, and taps on an empty or null list, are ignored.
            if (listData != null && listData.size() > 0 && pos >= 0 && pos < listData.size()) {
                PhotoModel dt = listData.get(pos);
                Vip.goDetail(dt, ctx);
            }
        } catch (Exception e) {
            Vip.reportCrash(e);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Public no-argument constructor lets the system re-create the fragment.
     */
    public FavoriteFragment() {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
