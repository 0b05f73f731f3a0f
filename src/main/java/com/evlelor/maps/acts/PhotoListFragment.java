/*
 * Shows one tab of a photo grid, picked by the rootId, typeId and catId arguments, and opens a
 * detail screen for the tapped photo. onCreate reads the arguments and loads the favourites.
 * onCreateView then inflates either the empty-favourites layout or the list layout, and init wires
 * the list layout. Each load goes through reload_data, which starts an AsyncTask: its background
 * step fills listData through load_data_api, and its UI steps toggle the spinner and build the
 * grid in initView. A tap stores the chosen PhotoModel in coc and may pass through an interstitial
 * before go opens it.
 */
package com.evlelor.maps.acts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.evlelor.maps.adapters.Photo_Adapter;
import com.evlelor.maps.com.Function;
import com.evlelor.maps.com.MyApplication;
import com.evlelor.maps.com.RecyclerTouchListener;
import com.evlelor.maps.com.UIUtil;
import com.evlelor.maps.com.Vip;
import com.evlelor.maps.data.FavoriteMgr;
import com.evlelor.maps.libs.admob_list.AdmobRecyclerAdapterWrapper;
import com.evlelor.maps.libs.ads.Ad_Inter;
import com.evlelor.maps.manager.Parser.Map_Parser;
import com.evlelor.maps.models.PhotoModel;
import com.google.android.material.tabs.TabLayout;
import com.dravilia.coc.layouts.link.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PhotoListFragment extends Fragment {


    /**
     * Packs the three ids into the argument Bundle, so the framework can rebuild the fragment with
     * them; onCreate reads each key back.
     */
    public static PhotoListFragment newInstance(String typeId, String catId, String rootId) {
        PhotoListFragment fragment = new PhotoListFragment();
        Bundle args = new Bundle();
        args.putString("rootId", rootId);
        args.putString("typeId", typeId);
        args.putString("catId", catId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            // getString with a default returns an empty string when a key is missing or null, so
            // the later equals calls on these ids never run on null.
            rootId = getArguments().getString("rootId", "");
            typeId = getArguments().getString("typeId", "");
            catId = getArguments().getString("catId", "");
            // These views are looked up in the host activity, not in this fragment's layout;
            // go_first_page checks viewPager for null.
            tabLayout = getActivity().findViewById(R.id.tabs);
            viewPager = getActivity().findViewById(R.id.pager);
            ctx = this.getContext();
            // ctx must be set on the line above first, because startAds passes it to
            // Vip.checkIsAds and Ad_Inter.
            startAds();
            // Favourites are read here so that onCreateView can decide between the empty layout
            // and the list before any view exists.
            listFav = FavoriteMgr.getListFavorite(ctx);
        } catch (OutOfMemoryError e) {

        } catch (Exception e) {
            Vip.reportCrash(e);
        }
    }

    /**
     * The title depends on the current sortId, so it changes after reload_data(String) stores a
     * new sort key.
     */
    public String get_full_title() {
        return Vip.get_title_th_banner(typeId, catId, sortId);
    }


    /**
     * Runs on the task's background thread while holding the fragment's lock. For rootId
     * "Type_Root_Maps" or "Type_Root_Wp" it fetches through Map_Parser using all four ids.
     */
    public void load_data_api() {
        try {
            Log.e("_*_", "rootId: " + rootId + "----typeId: " + typeId + "-----catId: " + catId + "-----sortId: " + sortId);
            List<PhotoModel> list = null;
            // The favourites page lists the saved favourites; any other rootId loads nothing, so
            // the list stays empty.
            if (rootId.equals("Type_Root_Maps") || rootId.equals("Type_Root_Wp")) {
                list = Map_Parser.get_maps(ctx, rootId, catId, typeId, sortId);
            } else if (typeId.equals("Type_CoC_Favorite")) {
                list = listFav;
            }
            // A null result leaves listData as reload_data left it, an empty list, so initView
            // then shows errorContent instead of the grid.
            if (list != null) {
                listData.clear();
                listData.addAll(list);
            }

        } catch (OutOfMemoryError e) {

        } catch (Exception e) {
            Vip.reportCrash(e);
        }
    }

    TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Stores the sort key for later loads and for get_full_title, then starts a fresh load.
     */
    public void reload_data(String sortId) {
        this.sortId = sortId;
        this.reload_data();

    }

    /**
     * Looks up the list layout's views and attaches the click, refresh and tap listeners; the list
     * loads only if the network check at the end passes.
     */
    public void init(View v) {
        msgRefresh = getString(R.string.last_stats_updated);
        this.btnReloadData = v.findViewById(R.id.btn_error_reload);
        this.btnReloadData.setOnClickListener(v1 -> reload_data());
        swipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout);
        // pullRefresh sets isPullRefresh, so setUIOk keeps the grid visible while loading and
        // shows the refresh toast when it finishes.
        swipeRefreshLayout.setOnRefreshListener(() -> pullRefresh());

        this.errorContent = v.findViewById(R.id.errorContent);
        this.gridList = v.findViewById(R.id.gridList);
        this.progressBar = v.findViewById(R.id.progressBar);
        this.noInternetView = v.findViewById(R.id.noInternetView);

        gridList.setItemAnimator(new DefaultItemAnimator());

        RecyclerTouchListener grTouch = new RecyclerTouchListener(ctx, gridList, new RecyclerTouchListener.ClickListener() {

            public void onClick(View view, int position) {
                if (canShowAdNaList) {
                    // positions include ad rows, so map back to the data index
                    int index = adapterWrapper.get_Item_Real_Index(position);
                    if (index >= 0) {
                        select_item(index);
                    }
                } else {
                    select_item(position);
                }
            }

            public void onLongClick(View view, int position) {
            }
        });

        // isItemClick is also passed to Photo_Adapter; while it stays false, taps on the grid go
        // through select_item.
        if (!isItemClick) {
            gridList.addOnItemTouchListener(grTouch);
        }
        // The network is checked once here. When offline nothing loads; reload() checks again
        // before loading.
        isNetworkOK = Function.isNetworkAvailable(ctx);
        if (!isNetworkOK) {
            UIUtil.showToastError(swipeRefreshLayout, getString(R.string.not_network_error), true);
            initNetworkErrorView(v);
            return;
        }
        this.reload_data();
    }

    /**
     * Called from onPostExecute once a load ends: a non-empty listData builds the grid, and an
     * empty one shows the error panel with its reload button.
     */
    public void initView() {
        try {
            boolean hasData = listData != null && listData.size() > 0;
            noInternetView.setVisibility(View.GONE);
            if (hasData) {
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                errorContent.setVisibility(View.GONE);
                this.view_list();
            } else {
                swipeRefreshLayout.setVisibility(View.GONE);
                errorContent.setVisibility(View.VISIBLE);
            }
        } catch (OutOfMemoryError e) {

        } catch (Exception e) {
            Vip.reportCrash(e);
        }

    }

    /**
     * Ignores out-of-range positions; for example, pos 5 with three items returns without doing
     * anything. The page's catId and typeId are copied onto the model before Vip.goDetail receives
     * it.
     */
    public void select_item(int pos) {
        try {

            if (listData == null || listData.size() == 0) {
                return;
            }
            if (pos < 0 || pos >= listData.size()) {
                return;
            }
            coc = listData.get(pos);

            if (coc == null) {
                return;
            }
            coc.catId = catId;
            coc.typeId = typeId;
            this.checkAdsGo();
        } catch (Exception e) {
            Vip.reportCrash(e);
        }
    }

    GridLayoutManager layoutManager;

    /**
     * Builds a new two-column adapter on every completed load, handing it the current listData and
     * listFav.
     */
    public void view_list() {

        layoutManager = new GridLayoutManager(ctx, 2);
        gridList.setLayoutManager(layoutManager);
        adapterList = new Photo_Adapter(this.listData, this.listFav, rootId, ctx, 2, isItemClick);

        boolean isADS_NA_In_List = MyApplication.admobCf.isADS_NA_In_List;
        // Because this is false, the tap listener in init treats the adapter position as the data
        // index.
        canShowAdNaList = false;

        gridList.setAdapter(adapterList);
    }

    Timer updateAdsTimer;

    /**
     * The TimerTask runs on the Timer's own thread, so the ad update is posted to the activity's
     * UI thread. 1000 * 60 gives 60000 ms for both the first delay and the period.
     */
    private void initUpdateAdsTimer() {
        try {
            updateAdsTimer = new Timer();
            // refresh the list ads every minute
            updateAdsTimer.schedule(new TimerTask() {
                @Override

                public void run() {

                    ((Activity) ctx).runOnUiThread(() -> {
                        adapterWrapper.requestUpdateAd();
                    });
                }
            }, 1000 * 60, 1000 * 60);

        } catch (Exception e) {
        }

    }

    /**
     * Starts as "new" until reload_data(String) replaces it.
     */
    private String sortId = "new";

    boolean isItemClick = false;
    PhotoModel coc;

    View view;
    boolean isNetworkOK = true;
    boolean isPullRefresh = false;
    List<PhotoModel> listData = new ArrayList<>();
    List<PhotoModel> listFav = new ArrayList<>();
    Photo_Adapter adapterList;
    AdmobRecyclerAdapterWrapper adapterWrapper;
    boolean canShowAdNaList;

    Button btnReloadData;

    LinearLayout noInternetView;
    LinearLayout errorContent;

    RecyclerView gridList;
    ProgressBar progressBar;
    String msgRefresh = "";

    private String rootId, typeId, catId;
    SwipeRefreshLayout swipeRefreshLayout;
    Context ctx;
    Ad_Inter adInter;

    /**
     * Returns null if inflation or init throws.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // The favourites tab gets the empty layout only when there are no saved favourites.
            // Tapping that layout moves the pager to page 0.
            if (typeId.equals("Type_CoC_Favorite")) {

                if (listFav == null || listFav.size() == 0) {
                    view = inflater.inflate(R.layout.fragment_empty_favourites, container, false);
                    View emptyView = view.findViewById(R.id.emptyView);
                    emptyView.setOnClickListener(v1 -> go_first_page());
                    return view;
                }
            }

            view = inflater.inflate(R.layout.fragment_list, container, false);
            init(view);
            return view;
        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
            Vip.reportCrash(e);
        }
        return null;
    }

    public void go_first_page() {
        if (viewPager != null) {
            viewPager.setCurrentItem(0, true);
        }
    }

    /**
     * An interstitial is created only when ads are enabled for this user and the config allows
     * interstitials in lists; its go_action continues to go.
     */
    public void startAds() {
        if (Vip.checkIsAds(ctx) && MyApplication.admobCf.isADSInterinList) {
            adInter = new Ad_Inter(ctx) {
                @Override
                public void go_action() {
                    go();
                }
            };
        }
    }

    /**
     * With an interstitial, Ad_Inter decides when to call go_action; without one, the detail
     * screen opens at once.
     */
    public void checkAdsGo() {
        if (adInter != null) {
            adInter.checkAdsGo(false);
        } else {
            this.go();
        }
    }

    public void go() {
        Vip.goDetail(coc, ctx);
    }

    /**
     * Each load starts from an empty list, so a source that yields nothing ends in the error view
     * rather than showing the previous items.
     */
    public void reload_data() {
        listData = new ArrayList<>();
        load_data_task();
    }

    loadMoreListView load;

    public void load_data_task() {
        try {
            // A newer load replaces an older one that is still running: the older one neither
            // fills the list after it nor shows its result.
            if (load != null) load.cancel(false);
            load = new loadMoreListView();
            load.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (OutOfMemoryError e) {

        } catch (Exception e) {
            Vip.reportCrash(e);
        }
    }

    /**
     * The String type parameters are unused: doInBackground ignores its arguments and returns
     * null, and the result only serves to trigger onPostExecute.
     */
    class loadMoreListView extends AsyncTask<String, Void, String> {

        @Override
        public void onPreExecute() {
            // Runs on the UI thread before doInBackground, so the spinner appears before the fetch
            // begins.
            setUIOk(false);
        }

        @Override
        public String doInBackground(String... strArr) {
            // One load at a time fills listData, so two loads never clear and fill it together.
            synchronized (PhotoListFragment.this) {
                if (!isCancelled()) load_data_api();
            }
            return null;
        }

        @Override
        public void onPostExecute(String strFromDoInBg) {
            super.onPostExecute(strFromDoInBg);
            // The UI is restored before initView chooses between the grid and the error panel.
            setUIOk(true);
            initView();
        }
    }

    public void pullRefresh() {
        isPullRefresh = true;
        this.reload_data();
    }

    /**
     * Covers three states. When finished, the grid is shown and the spinner hidden, with a toast
     * after a pull. While a pull-refresh loads, only the spinner is hidden, because the swipe
     * indicator is already showing. During any other load, the grid is hidden and the spinner
     * shown.
     */
    public void setUIOk(Boolean isOk) {
        try {
            if (isOk) {
                swipeRefreshLayout.setRefreshing(false);
                gridList.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);

                if (isPullRefresh) {
                    isPullRefresh = false;
                    try {
                        UIUtil.showToastSuccess(swipeRefreshLayout, msgRefresh, false);
                    } catch (OutOfMemoryError e) {
                    }
                }
            } else if (isPullRefresh) {
                progressBar.setVisibility(View.GONE);
            } else {
                gridList.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            }
            Log.d("tag", "url gridList visible = " + (gridList.getVisibility() == View.GONE ? "Gone" : "Visibile"));
            Log.d("tag", "url progressBar visible = " + (progressBar.getVisibility() == View.GONE ? "Gone" : "Visibile"));

        } catch (Exception e) {
            Vip.reportCrash(e);
        }

    }

    /**
     * Does nothing until init has set noInternetView. It wires both settings links and the retry
     * button inside the given view.
     */
    public void initNetworkErrorView(View v) {
        try {
            if (noInternetView == null) {
                return;
            }

            if (isNetworkOK) {
                noInternetView.setVisibility(View.GONE);
            } else {
                noInternetView.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setVisibility(View.GONE);
                errorContent.setVisibility(View.GONE);
            }
            TextView txtWifi = v.findViewById(R.id.txt_wifi);
            txtWifi.setPaintFlags(txtWifi.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            txtWifi.setOnClickListener(v12 -> openWifiSettings());

            TextView txtCellData = v.findViewById(R.id.txt_cell_data);
            txtCellData.setPaintFlags(txtWifi.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            txtCellData.setOnClickListener(v12 -> openNetworkSettings());

            View btnRetry = v.findViewById(R.id.btnRegtyNEt);
            btnRetry.setOnClickListener(v1 -> reload());
        } catch (Exception e) {
        } catch (StackOverflowError e) {
        }
    }

    public void openWifiSettings() {
        try {
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            startActivity(intent);
        } catch (Exception ex) {
            Vip.reportCrash("ACTION_WIFI_SETTINGS: " + ex.toString());
        }
    }

    public void openNetworkSettings() {
        try {
            Intent intent = new Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS);
            startActivity(intent);
        } catch (Exception ex) {
            Vip.reportCrash("ACTION_NETWORK_OPERATOR_SETTINGS: " + ex.toString());
        }
    }

    /**
     * The retry button does nothing while still offline. When online, it reloads, and initView
     * hides noInternetView once the load ends.
     */
    public void reload() {
        isNetworkOK = Function.isNetworkAvailable(ctx);
        if (isNetworkOK) {
            this.reload_data();
        }
    }


}
