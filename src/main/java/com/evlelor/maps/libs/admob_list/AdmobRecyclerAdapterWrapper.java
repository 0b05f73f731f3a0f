/*
 * Sits between a RecyclerView and a data adapter. For each position the RecyclerView asks about,
 * getAdIndex first decides whether it is an ad row; otherwise get_Item_Real_Index shifts the
 * position back and the call passes to the wrapped adapter. Loaded ads live in ads, which
 * requestUpdateAd fills through onNativeAdLoaded. Every setter, every new ad and every change of
 * the wrapped data redraws the whole list. setAdsLayoutContext must be called before any ad can
 * load or appear.
 */
package com.evlelor.maps.libs.admob_list;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evlelor.maps.com.Vip;
import com.evlelor.maps.libs.ads.GoogleMobileAdsConsentManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a wrapped adapter's rows with the loaded native ads placed among them: the first ad at
 * position firstAdIndex, then one after every noOfDataBetweenAds data rows, at most limitOfAds.
 * An ad is placed only where the data reaches it (at most right after the last data row). With no
 * ad loaded the list is exactly the wrapped one. With firstAdIndex 1 and noOfDataBetweenAds 1: data, ad, data, ad, data...
 */
public class AdmobRecyclerAdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String LOG_TAG = "AdmobRecyclerWrapper";
    /**
     * View type of ad rows; chosen to stay clear of the wrapped adapter's own view types.
     */
    public static final int VIEW_TYPE_AD = 0x0AD0AD;

    private final Context ctx;
    private final String adUnitId;
    private final AdListener adListener;
    /**
     * Not final, because setAdapter swaps it; null counts as an empty list.
     */
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private UnifiedAdLayoutContext adsLayoutContext;
    /**
     * Oldest ad first; after onNativeAdLoaded its size is never above limitOfAds.
     */
    private final List<NativeAd> ads = new ArrayList<>();
    /**
     * Also sets how many ads each requestUpdateAd asks for.
     */
    private int limitOfAds = 1;
    private int noOfDataBetweenAds = 10;
    /**
     * With the default 0, the first ad is the very first row, ahead of all data.
     */
    private int firstAdIndex = 0;

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        // Ad rows shift the positions, so every change of the wrapped data refreshes the whole list.
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyDataSetChanged();
        }
    };

    /**
     * adListener (may be null) is told of each list ad load: onAdLoaded or onAdFailedToLoad.
     */
    public AdmobRecyclerAdapterWrapper(Context context, String adUnitId, AdListener adListener) {
        this.ctx = context;
        this.adUnitId = adUnitId;
        this.adListener = adListener;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(RecyclerView.Adapter adapter) {
        // The old adapter is detached so its later changes no longer redraw this list.
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(dataObserver);
        }
        // Unchecked cast: the wrapped adapter's holders are handled as plain ViewHolders.
        this.adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) adapter;
        if (this.adapter != null) {
            this.adapter.registerAdapterDataObserver(dataObserver);
        }
        notifyDataSetChanged();
    }

    public void setAdsLayoutContext(UnifiedAdLayoutContext adsLayoutContext) {
        this.adsLayoutContext = adsLayoutContext;
        notifyDataSetChanged();
    }

    public void setLimitOfAds(int limitOfAds) {
        // Negative values become 0, which stops loading and shows no ads. Lowering the limit hides
        // surplus ads at once through the min in getShownAdsCount, but they are destroyed only
        // when the next ad arrives.
        this.limitOfAds = Math.max(0, limitOfAds);
        notifyDataSetChanged();
    }

    public void setNoOfDataBetweenAds(int noOfDataBetweenAds) {
        // At least 1, so the stride noOfDataBetweenAds + 1 is at least 2 and two ads never sit
        // side by side.
        this.noOfDataBetweenAds = Math.max(1, noOfDataBetweenAds);
        notifyDataSetChanged();
    }

    public void setFirstAdIndex(int firstAdIndex) {
        this.firstAdIndex = Math.max(0, firstAdIndex);
        notifyDataSetChanged();
    }

    /**
     * Loads native ads up to the limit. Each new ad is added to the list; beyond the limit the
     * oldest ad is dropped, so repeated calls refresh the ads shown.
     */
    public void requestUpdateAd() {
        try {
            // Without a layout context no ad row could be drawn, so nothing is requested.
            if (limitOfAds <= 0 || adsLayoutContext == null) {
                return;
            }
            if (!GoogleMobileAdsConsentManager.getInstance(ctx).canRequestAds()) {
                return;
            }
            AdLoader adLoader = new AdLoader.Builder(ctx, adUnitId)
                    .forNativeAd(this::onNativeAdLoaded)
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            if (adListener != null) adListener.onAdLoaded();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.d(LOG_TAG, "onAdFailedToLoad: " + loadAdError.getMessage());
                            if (adListener != null) adListener.onAdFailedToLoad(loadAdError);
                        }
                    })
                    .build();
            // Asks for limitOfAds ads in one request; each ad arrives on its own in
            // onNativeAdLoaded.
            adLoader.loadAds(new AdRequest.Builder().build(), limitOfAds);
        } catch (Exception e) {
            Vip.reportCrash(e);
        }
    }

    private void onNativeAdLoaded(NativeAd nativeAd) {
        ads.add(nativeAd);
        // Example with a limit of 2: ads [a, b] plus c becomes [a, b, c], then a is destroyed to
        // release it, leaving [b, c].
        while (ads.size() > limitOfAds) {
            ads.remove(0).destroy();
        }
        notifyDataSetChanged();
    }

    private int getDataCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * Ads placed now: loaded ones (at most limitOfAds) whose place the data reaches.
     */
    private int getShownAdsCount() {
        int dataCount = getDataCount();
        // With no layout context or no data there are no ad rows, so an empty list stays empty.
        if (adsLayoutContext == null || dataCount == 0) {
            return 0;
        }
        // Caps the count at limitOfAds even when more ads are held.
        int loaded = Math.min(ads.size(), limitOfAds);
        // Example: firstAdIndex 2, noOfDataBetweenAds 3, 8 data rows and 2 ads loaded. Ad 0 needs
        // 2 <= 8 and ad 1 needs 5 <= 8, so both show and the list has 10 rows: d0 d1 A d2 d3 d4 A
        // d5 d6 d7. The long cast keeps the product from overflowing int.
        int shown = 0;
        // Ad k sits after firstAdIndex + k * noOfDataBetweenAds data rows.
        while (shown < loaded && firstAdIndex + (long) shown * noOfDataBetweenAds <= dataCount) {
            shown++;
        }
        return shown;
    }

    /**
     * Index of the ad at this adapter position, or -1 for a data row.
     */
    private int getAdIndex(int position) {
        // Ad k sits at position firstAdIndex + k * (noOfDataBetweenAds + 1), because each earlier
        // ad adds one row to the stride.
        int offset = position - firstAdIndex;
        if (offset < 0 || offset % (noOfDataBetweenAds + 1) != 0) {
            return -1;
        }
        int adIndex = offset / (noOfDataBetweenAds + 1);
        // A position that fits the pattern is still a data row when that ad is not shown. With the
        // layout above but only one ad shown, position 6 gives index 1, which is not shown, so it
        // is data row 5.
        return adIndex < getShownAdsCount() ? adIndex : -1;
    }

    /**
     * Maps an adapter position to the wrapped adapter's data index; -1 for an ad row.
     */
    public int get_Item_Real_Index(int adapterPosition) {
        // Negative positions such as RecyclerView.NO_POSITION, and ad rows, have no data index.
        if (adapterPosition < 0 || getAdIndex(adapterPosition) >= 0) {
            return -1;
        }
        int adsBefore = 0;
        // Counts the ads at lower positions, capped by the ads actually shown; at or before
        // firstAdIndex there are none.
        if (adapterPosition > firstAdIndex) {
            adsBefore = Math.min(getShownAdsCount(),
                    (adapterPosition - firstAdIndex - 1) / (noOfDataBetweenAds + 1) + 1);
        }
        // In the 10-row example, position 7 has (7 - 2 - 1) / 4 + 1 = 2 ads before it, which gives
        // data index 5.
        return adapterPosition - adsBefore;
    }

    @Override
    public int getItemCount() {
        // Rows are the wrapped data plus only the ads whose place the data reaches.
        return getDataCount() + getShownAdsCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (getAdIndex(position) >= 0) {
            return VIEW_TYPE_AD;
        }
        // Only reached when a wrapped adapter exists, because with none the count is 0.
        return adapter.getItemViewType(get_Item_Real_Index(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_AD) {
            // adsLayoutContext is never null here: without it getShownAdsCount is 0 and no
            // position gets VIEW_TYPE_AD.
            return new AdViewHolder(adsLayoutContext.inflateView(parent));
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int adIndex = getAdIndex(position);
        if (adIndex >= 0) {
            // The cast holds because ad holders are built from inflateView. adIndex is below the
            // shown count, so ads has that entry.
            adsLayoutContext.bind((NativeAdView) holder.itemView, ads.get(adIndex));
        } else {
            // Data holders get the wrapped adapter's own index, never their position in this list.
            adapter.onBindViewHolder(holder, get_Item_Real_Index(position));
        }
    }

    static class AdViewHolder extends RecyclerView.ViewHolder {
        AdViewHolder(NativeAdView itemView) {
            super(itemView);
        }
    }
}
