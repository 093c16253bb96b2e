/*
 * Shows downloaded statuses in a RecyclerView with native ad rows at positions 3, 6, 9 and so on,
 * mapping each adapter row to a downloads index so ads never hide an item. Content rows load a
 * thumbnail with Glide and wire open, share and delete actions. A delete goes through
 * DeleteClickListener, a confirmation dialog and, if one is loaded, an interstitial, before the
 * file and its downloads entry are removed. The interstitialAd field is shared state: each bind
 * replaces it and starts loading it, and the delete helpers read whichever instance is current.
 */
package com.FendaNo.status.downloader.simple.video.picture.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.FendaNo.status.downloader.simple.video.picture.R;
import com.FendaNo.status.downloader.simple.video.picture.model.StatusItem;
import com.FendaNo.status.downloader.simple.video.picture.ui.m_PhotoActivity;
import com.FendaNo.status.downloader.simple.video.picture.ui.m_VideoViewSingleActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;
import java.util.ArrayList;

public class DownloadedStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes; only their being distinct matters, since getItemViewType and
     * onCreateViewHolder compare against them.
     */
    private int adViewType = 1;
    private int contentViewType = 2;


    /**
     * Ad spacing shared by getItemViewType, getItem, getItemCount and the delete index. It must
     * stay at least 2, because getItemCount divides by INTERVAL - 1.
     */
    private int INTERVAL = 3;
    Context context;
    /**
     * Held by reference, and the delete helpers remove from it directly through package access, so
     * the caller's list shrinks too.
     */
    ArrayList<StatusItem> downloads;
    /**
     * Latest native ad, kept so it can be destroyed when the next one arrives.
     */
    private UnifiedNativeAd nativeAd;

    public DownloadedStatusAdapter(Context context, ArrayList<StatusItem> downloads) {
        this.context = context;
        this.downloads = downloads;
    }

    /**
     * Looks up the row views once per inflation. NativeAdViewHolder runs this constructor too, so
     * the same ids are looked up in the ad template.
     */
    public class StatusViewHolder extends RecyclerView.ViewHolder {
        private ImageView feedImage;
        private ImageView videoIcon;
        private LinearLayout fullStatusLayout;
        private LinearLayout deleteLayout;
        private LinearLayout shareLayout;

        StatusViewHolder(View itemView) {
            super(itemView);

            feedImage = (ImageView) itemView.findViewById(R.id.feedImage1);
            videoIcon = (ImageView) itemView.findViewById(R.id.iv_video);

            fullStatusLayout = (LinearLayout) itemView.findViewById(R.id.lin_full_status);
            deleteLayout = (LinearLayout) itemView.findViewById(R.id.lin_delete);
            shareLayout = (LinearLayout) itemView.findViewById(R.id.lin_share_video_status);

        }
    }

    /**
     * Requests one unified native ad. When it arrives, unified_native is inflated into this row's
     * fl_adplaceholder; the placeholder is touched only on a successful load.
     */
    private void loadNativeAd(final View viewLay) {
        AdLoader.Builder builder = new AdLoader.Builder(context, context.getResources().getString(R.string.nativead));

        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                // The previously held ad goes through destroy() before it is replaced, so nativeAd
                // always holds only the latest ad for the whole adapter.
                if (nativeAd != null) {
                    nativeAd.destroy();
                }

                nativeAd = unifiedNativeAd;

                FrameLayout frameLayout = (FrameLayout) viewLay.findViewById(R.id.fl_adplaceholder);
                UnifiedNativeAdView adView = (UnifiedNativeAdView) inflater.inflate(R.layout.unified_native, null);

                populateNativeAdView(unifiedNativeAd, adView);
                // Clears earlier content of the placeholder so only the new ad view remains in it.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });

        // Video options
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder()
                .setStartMuted(true);
        VideoOptions videoOptions = videoOptionsBuilder.build();


        // Muting is the only video option set, and it reaches the loader through these native ad
        // options.
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Load failures are ignored
            }
        }).build();

        // Loading is asynchronous; the listener above runs later, once an ad is served.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * File.delete reports a failed delete by returning false rather than throwing. Callers remove
     * the downloads entry either way.
     */
    void deleteFile(String filePath) {

        try {
            File file = new File(filePath);
            file.delete();

        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        }


    }


    // Fills the native ad view with the ad's assets
    private void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        //Find and assign the UI elements
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        // Each asset view is registered with the ad view before being filled; setNativeAd further
        // down ties them all to this ad.
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // Populate the native add view
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // For missing optional assets, body, call to action, stars and advertiser go INVISIBLE and
        // keep their space, while a missing icon goes GONE and frees it.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Runs after every asset view is filled and registered, so the SDK binds the ad to the
        // complete view.
        adView.setNativeAd(nativeAd);

        // Video controller
        VideoController vc = nativeAd.getVideoController();

        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }

    }

    /**
     * Picks the MIME type by a case-sensitive .mp4 suffix, so every other path is shared as an
     * image.
     */
    private void shareFile(String path) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType(path.endsWith(".mp4") ? "video/*" : "image/*");
        // getUriForFile needs a FileProvider declared with authority packageName + ".fileprovider"
        // whose paths cover the file, or it throws IllegalArgumentException. The read flag below
        // lets the chosen app open that content URI.
        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path)));
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    public void setOnItemClickListener(final ItemClickListener listener) {
    }

    /**
     * Subtracts the ad rows above a content row: position 7 has 7 / 3 = 2 ads before it, so it
     * shows downloads[5].
     */
    private StatusItem getItem(int position) {
        return downloads.get(position - position / INTERVAL);
    }

    public interface ItemClickListener {

    }

    @Override
    public int getItemViewType(int position) {

        // With INTERVAL 3, positions 3, 6 and 9 give adViewType and positions 0, 1, 2 and 4 give
        // contentViewType. getItemCount adds a row for each ad that falls between two items, so
        // every item keeps a row of its own.
        if (position > 0 && position % INTERVAL == 0) {
            return adViewType;
        } else {
            return contentViewType;

        }

    }


    /**
     * Both branches fit the StatusViewHolder return type because NativeAdViewHolder extends it.
     * Creating the ad holder is what starts its native ad load.
     */
    @Override
    public StatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;

        StatusViewHolder vh;

        if (viewType == adViewType) {

            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_template_native, parent, false);

            vh = new NativeAdViewHolder(v);
            return vh;

        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_downloaded, parent, false);
            vh = new StatusViewHolder(v);
            return vh;
        }


    }

    /**
     * Loads whichever instance createInterstitialAd last stored, so it must run after
     * createInterstitialAd or interstitialAd is still null.
     */
    private void loadInterstitialAd() {

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StatusViewHolder) {


            //Initiate Ad
            createInterstitialAd();
            // Each bind swaps in a new InterstitialAd and starts loading it. ConfirmDeleteListener
            // checks isLoaded on whichever instance is current when Yes is tapped.
            loadInterstitialAd();


            // getItem applies the same ad-row offset that is used for the delete index below.
            final StatusItem item = getItem(position);

            StatusViewHolder holder_new = (StatusViewHolder) holder;


            // Placeholder and disk cache strategy for the thumbnail
            RequestOptions requestOptions = RequestOptions.placeholderOf(R.mipmap.ic_launcher_main).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop();

            //hold it in a final string for using it for comparing and opening with and without video viewer
            final String extension = item.getPath().substring(item.getPath().lastIndexOf("."));


            try {


                // The extension includes the dot and the check is case-sensitive: /x/clip.mp4
                // gives .mp4 and shows the play icon, while clip.MP4 or a .jpg hides it.
                if (!extension.equals(".mp4"))

                {
                    holder_new.videoIcon.setVisibility(View.GONE);

                } else {

                    holder_new.videoIcon.setVisibility(View.VISIBLE);

                }


                // The third argument is the downloads index, computed like getItem: row 4 gives 4
                // - 4 / 3 = 3. It is captured at bind time, so after a delete shifts the list,
                // correct indexes depend on notifyDataSetChanged rebinding the rows.
                holder_new.deleteLayout.setOnClickListener(new DeleteClickListener(this, item, position - position / INTERVAL));


                holder_new.shareLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareFile(item.getPath());
                    }
                });

                // Photos open m_PhotoActivity; .mp4 files open m_VideoViewSingleActivity with
                // ShowBar set to 2. Each target gets the path under its own extra key.
                holder_new.fullStatusLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent i;
                        if (!extension.equals(".mp4")) {
                            i = new Intent(context, m_PhotoActivity.class);
                            i.putExtra("StringIneed", item.getPath());
                        } else {
                            i = new Intent(context, m_VideoViewSingleActivity.class);
                            i.putExtra("StringIneedVideo", item.getPath());
                            i.putExtra("ShowBar", 2);
                        }

                        context.startActivity(i);

                    }
                });

                // Same target as the full-status click, so tapping the thumbnail itself also opens
                // the viewer.
                holder_new.feedImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i;
                        if (!extension.equals(".mp4")) {
                            i = new Intent(context, m_PhotoActivity.class);
                            i.putExtra("StringIneed", item.getPath());
                        } else {
                            i = new Intent(context, m_VideoViewSingleActivity.class);
                            i.putExtra("StringIneedVideo", item.getPath());
                            i.putExtra("ShowBar", 2);
                        }

                        context.startActivity(i);

                    }
                });


                RequestManager requestManager = Glide.with(context);
                // This changes the defaults of the RequestManager returned for this context. The
                // placeholder, full disk caching and center crop therefore also apply to later
                // requests made through it.
                requestManager.applyDefaultRequestOptions(requestOptions);
                // Loading as a bitmap lets Glide decode a frame for .mp4 paths as well as still
                // images.
                RequestBuilder<Bitmap> requestBuilder = requestManager.asBitmap();
                requestBuilder.load(item.getPath());
                requestBuilder.into(holder_new.feedImage);


            } catch (Exception e) {
                // A failure partway through wiring stops the remaining steps, and the row keeps
                // whatever listeners and image it already had.
                e.printStackTrace();
            }

        }


    }

    @Override
    public int getItemCount() {
        // One ad row is counted for every INTERVAL - 1 items past the first two, and only when an
        // item follows it, so the list never ends on an ad. With 6 items, (6 - 2) / 2 = 2 ads give
        // 8 rows: ads at rows 3 and 6, and row 7 maps to downloads[5].
        return downloads.size() + Math.max(0, downloads.size() - 2) / (INTERVAL - 1);
    }

    /**
     * The native ad load starts in the constructor, once per inflated ad view. Nothing in
     * onBindViewHolder requests a native ad, so a recycled ad row keeps the ad it already shows.
     */
    private class NativeAdViewHolder extends StatusViewHolder {
        public NativeAdViewHolder(View itemView) {
            super(itemView);
            DownloadedStatusAdapter.this.loadNativeAd(itemView);
        }
    }


    /*******************************************************************************************************************/
/////////////////ads  initialization section///////////////////////////////////////////////////////////////////

    InterstitialAd interstitialAd;


    /**
     * Replaces the shared field with a new, unloaded instance for the admob_interstitial unit and
     * drops any earlier one. isLoaded stays false until loadInterstitialAd runs on it.
     */
    public void createInterstitialAd() {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_interstitial));
    }



}
