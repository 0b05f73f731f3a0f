/*
 * Typed builder for one image load: each option, transformation, listener and model setter calls
 * the matching RequestBuilder method and casts the result back to GlideRequest, so calls chain
 * without losing the subtype. Only two constructors exist, both package-private: one copies an
 * existing builder under a new result type, the other starts fresh from a Glide instance and
 * RequestManager. Options build up on the builder until a load is started with into or submit, so
 * call order matters only where a later setter replaces an earlier one, as with listener or
 * override.
 */
package com.evlelor.maps.com;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * Wraps {@link RequestBuilder} so methods in the associated extension of
 * {@link com.bumptech.glide.annotation.GlideExtension}s are included in
 * the generated API.
 */
public  class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
  /**
   * Copies the settings of other into a new builder whose decoded result is transcodeClass;
   * getDownloadOnlyRequest uses it to turn this request into one that yields a File.
   */
  GlideRequest(@NonNull Class<TranscodeType> transcodeClass,
                                      @NonNull RequestBuilder<?> other) {
    super(transcodeClass, other);
  }

  /**
   * Starts an empty builder bound to glide and requestManager that produces results of
   * transcodeClass.
   */
  GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
                                      @NonNull Class<TranscodeType> transcodeClass,
                                      @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @NonNull
  @Override
  protected GlideRequest<File> getDownloadOnlyRequest() {
    // Builds a File-typed copy of this request and applies the inherited DOWNLOAD_ONLY_OPTIONS to
    // it; apply is overridden below, so the chain already returns GlideRequest<File> without a
    // further cast.
    return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
  }

  @NonNull
  @Override

  public GlideRequest<TranscodeType> sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float arg0) {
    // Every override in this class follows this pattern: the cast holds because the inherited
    // method returns the receiver, or a clone of it when autoClone is on, and Object.clone keeps
    // the runtime class. The annotation limits the multiplier to 0 to 1, e.g. 0.5 on a 200x200
    // target decodes at 100x100.
    return (GlideRequest<TranscodeType>) super.sizeMultiplier(arg0);
  }

  @NonNull
  @Override

  public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean arg0) {
    return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(arg0);
  }

  @NonNull
  @Override

  public GlideRequest<TranscodeType> useAnimationPool(boolean arg0) {
    return (GlideRequest<TranscodeType>) super.useAnimationPool(arg0);
  }

  @NonNull
  @Override

  public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean arg0) {
    // With true the load is served from memory or disk cache only and fails rather than fetching
    // the source.
    return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(arg0);
  }

  @NonNull
  @Override

  public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy arg0) {
    return (GlideRequest<TranscodeType>) super.diskCacheStrategy(arg0);
  }

  @NonNull
  @Override

  public GlideRequest<TranscodeType> priority(@NonNull Priority arg0) {
    return (GlideRequest<TranscodeType>) super.priority(arg0);
  }

  @NonNull
  @Override

  public GlideRequest<TranscodeType> placeholder(@Nullable Drawable arg0) {
    // Shown while the request is in progress, until the result or the error drawable replaces it.
    return (GlideRequest<TranscodeType>) super.placeholder(arg0);
  }

  @NonNull
  @Override

  public GlideRequest<TranscodeType> placeholder(@DrawableRes int arg0) {
    return (GlideRequest<TranscodeType>) super.placeholder(arg0);
  }

  @NonNull
  @Override

  public GlideRequest<TranscodeType> fallback(@Nullable Drawable arg0) {
    // Used instead of the error drawable when the model passed to load is null.
    return (GlideRequest<TranscodeType>) super.fallback(arg0);
  }

  @NonNull
  @Override

  public GlideRequest<TranscodeType> fallback(@DrawableRes int arg0) {
    return (GlideRequest<TranscodeType>) super.fallback(arg0);
  }

  @NonNull
  @Override

  public GlideRequest<TranscodeType> error(@Nullable Drawable arg0) {
    return (GlideRequest<TranscodeType>) super.error(arg0);
  }

  @NonNull
  @Override

  public GlideRequest<TranscodeType> error(@DrawableRes int arg0) {
    return (GlideRequest<TranscodeType>) super.error(arg0);
  }

  @NonNull
  @Override

  public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme arg0) {
    return (GlideRequest<TranscodeType>) super.theme(arg0);
  }

  @NonNull
  @Override

  public GlideRequest<TranscodeType> skipMemoryCache(boolean arg0) {
    return (GlideRequest<TranscodeType>) super.skipMemoryCache(arg0);
  }

  @NonNull
  @Override

  public GlideRequest<TranscodeType> override(int arg0, int arg1) {
    // Fixes the target size in pixels, e.g. override(300, 200) decodes for a 300 by 200 target
    // instead of measuring the view.
    return (GlideRequest<TranscodeType>) super.override(arg0, arg1);
  }

  @NonNull
  @Override

  public GlideRequest<TranscodeType> override(int arg0) {
    // Shorthand for a square size, so override(128) equals override(128, 128).
    return (GlideRequest<TranscodeType>) super.override(arg0);
  }

  @NonNull
  @Override

  public GlideRequest<TranscodeType> signature(@NonNull Key arg0) {
    // The key becomes part of the cache key, so changing it makes earlier cached results miss.
    return (GlideRequest<TranscodeType>) super.signature(arg0);
  }

  @NonNull
  @Override

  public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> arg0, @NonNull Y arg1) {
    // The type parameter Y ties the option to its value type, so a mismatched value fails to
    // compile.
    return (GlideRequest<TranscodeType>) super.set(arg0, arg1);
  }

  @NonNull
  @Override

  public GlideRequest<TranscodeType> decode(@NonNull Class<?> arg0) {
    return (GlideRequest<TranscodeType>) super.decode(arg0);
  }

  @NonNull
  @Override

  public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat arg0) {
    return (GlideRequest<TranscodeType>) super.encodeFormat(arg0);
  }

  @NonNull
  @Override

  public GlideRequest<TranscodeType> encodeQuality(int arg0) {
    return (GlideRequest<TranscodeType>) super.encodeQuality(arg0);
  }

  @NonNull
  @Override

  public GlideRequest<TranscodeType> frame(long arg0) {
    // Picks the video frame at this time, in microseconds, when the model is a video.
    return (GlideRequest<TranscodeType>) super.frame(arg0);
  }

  @NonNull
  @Override

  public GlideRequest<TranscodeType> format(@NonNull DecodeFormat arg0) {
    return (GlideRequest<TranscodeType>) super.format(arg0);
  }

  @NonNull
  @Override

  public GlideRequest<TranscodeType> disallowHardwareConfig() {
    return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
  }

  @NonNull
  @Override

  public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy arg0) {
    return (GlideRequest<TranscodeType>) super.downsample(arg0);
  }

  @NonNull
  @Override

  public GlideRequest<TranscodeType> timeout(int arg0) {
    return (GlideRequest<TranscodeType>) super.timeout(arg0);
  }

  @NonNull
  @Override

  @CheckResult
  public GlideRequest<TranscodeType> optionalCenterCrop() {
    // Optional variants apply the transformation only to resource types that have one and skip the
    // others, while centerCrop below fails for types it cannot transform.
    return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
  }

  @NonNull
  @Override

  @CheckResult
  public GlideRequest<TranscodeType> centerCrop() {
    return (GlideRequest<TranscodeType>) super.centerCrop();
  }

  @NonNull
  @Override

  @CheckResult
  public GlideRequest<TranscodeType> optionalFitCenter() {
    return (GlideRequest<TranscodeType>) super.optionalFitCenter();
  }

  @NonNull
  @Override

  @CheckResult
  public GlideRequest<TranscodeType> fitCenter() {
    return (GlideRequest<TranscodeType>) super.fitCenter();
  }

  @NonNull
  @Override

  @CheckResult
  public GlideRequest<TranscodeType> optionalCenterInside() {
    return (GlideRequest<TranscodeType>) super.optionalCenterInside();
  }

  @NonNull
  @Override

  @CheckResult
  public GlideRequest<TranscodeType> centerInside() {
    return (GlideRequest<TranscodeType>) super.centerInside();
  }

  @NonNull
  @Override

  @CheckResult
  public GlideRequest<TranscodeType> optionalCircleCrop() {
    return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
  }

  @NonNull
  @Override

  @CheckResult
  public GlideRequest<TranscodeType> circleCrop() {
    return (GlideRequest<TranscodeType>) super.circleCrop();
  }

  @NonNull
  @Override

  public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> arg0) {
    return (GlideRequest<TranscodeType>) super.transform(arg0);
  }

  @NonNull
  @Override

  public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap>... arg0) {
    // Several transformations are chained in argument order, each working on the output of the one
    // before.
    return (GlideRequest<TranscodeType>) super.transform(arg0);
  }

  @NonNull
  @Override

  @Deprecated
  public GlideRequest<TranscodeType> transforms(@NonNull Transformation<Bitmap>... arg0) {
    // Kept for callers of the older name; it takes the same arguments as the varargs transform
    // above.
    return (GlideRequest<TranscodeType>) super.transforms(arg0);
  }

  @NonNull
  @Override

  public GlideRequest<TranscodeType> optionalTransform(@NonNull Transformation<Bitmap> arg0) {
    return (GlideRequest<TranscodeType>) super.optionalTransform(arg0);
  }

  @NonNull
  @Override

  public <Y> GlideRequest<TranscodeType> optionalTransform(@NonNull Class<Y> arg0,
      @NonNull Transformation<Y> arg1) {
    // Registers a transformation for resource class arg0 only, leaving other resource types
    // untransformed.
    return (GlideRequest<TranscodeType>) super.optionalTransform(arg0, arg1);
  }

  @NonNull
  @Override

  public <Y> GlideRequest<TranscodeType> transform(@NonNull Class<Y> arg0,
      @NonNull Transformation<Y> arg1) {
    return (GlideRequest<TranscodeType>) super.transform(arg0, arg1);
  }

  @NonNull
  @Override

  public GlideRequest<TranscodeType> dontTransform() {
    // Drops any transformation set so far on this builder, including ones from applied defaults.
    return (GlideRequest<TranscodeType>) super.dontTransform();
  }

  @NonNull
  @Override

  public GlideRequest<TranscodeType> dontAnimate() {
    return (GlideRequest<TranscodeType>) super.dontAnimate();
  }

  @NonNull
  @Override

  public GlideRequest<TranscodeType> lock() {
    // After locking, setters on these options throw until a clone is taken, which protects shared
    // option sets from being changed.
    return (GlideRequest<TranscodeType>) super.lock();
  }

  @NonNull
  @Override

  public GlideRequest<TranscodeType> autoClone() {
    // Locks the options and makes later setter calls work on a clone, leaving this instance
    // unchanged.
    return (GlideRequest<TranscodeType>) super.autoClone();
  }

  @NonNull
  @Override

  public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> arg0) {
    // Merges the given options over the current ones; values set in arg0 replace matching ones
    // here.
    return (GlideRequest<TranscodeType>) super.apply(arg0);
  }

  @NonNull
  @Override

  public GlideRequest<TranscodeType> transition(
      @NonNull TransitionOptions<?, ? super TranscodeType> arg0) {
    return (GlideRequest<TranscodeType>) super.transition(arg0);
  }

  @NonNull
  @Override

  public GlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> arg0) {
    // Replaces every listener added earlier with this one, or clears them when arg0 is null;
    // addListener below appends instead.
    return (GlideRequest<TranscodeType>) super.listener(arg0);
  }

  @NonNull
  @Override

  public GlideRequest<TranscodeType> addListener(
      @Nullable RequestListener<TranscodeType> arg0) {
    return (GlideRequest<TranscodeType>) super.addListener(arg0);
  }

  @NonNull
  @Override

  public GlideRequest<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> arg0) {
    // Starts this request when the main one fails; error(Object) below builds such a request from
    // a model with this builder's options.
    return (GlideRequest<TranscodeType>) super.error(arg0);
  }

  @NonNull
  @Override

  public GlideRequest<TranscodeType> error(@Nullable Object arg0) {
    return (GlideRequest<TranscodeType>) super.error(arg0);
  }

  @NonNull
  @Override

  public GlideRequest<TranscodeType> thumbnail(
      @Nullable RequestBuilder<TranscodeType> arg0) {
    // Runs the given request alongside the main one and shows its result until the full result is
    // ready.
    return (GlideRequest<TranscodeType>) super.thumbnail(arg0);
  }

  @NonNull
  @SafeVarargs
  @Override

  public final GlideRequest<TranscodeType> thumbnail(
      @Nullable RequestBuilder<TranscodeType>... arg0) {
    return (GlideRequest<TranscodeType>) super.thumbnail(arg0);
  }

  @NonNull
  @Override

  public GlideRequest<TranscodeType> thumbnail(
      @Nullable List<RequestBuilder<TranscodeType>> arg0) {
    return (GlideRequest<TranscodeType>) super.thumbnail(arg0);
  }

  @NonNull
  @Override

  public GlideRequest<TranscodeType> thumbnail(@FloatRange(from = 0.0, to = 1.0) float arg0) {
    // Loads the same model at this fraction of the target size as a thumbnail, e.g. 0.1 on a
    // 500x500 target gives 50x50.
    return (GlideRequest<TranscodeType>) super.thumbnail(arg0);
  }

  @NonNull
  @Override

  public GlideRequest<TranscodeType> load(@Nullable Object arg0) {
    // Accepts any model; the model loaders registered with Glide decide how it is fetched.
    return (GlideRequest<TranscodeType>) super.load(arg0);
  }

  @NonNull
  @Override

  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable Bitmap arg0) {
    // Bitmap and Drawable models are used as given, so the result is not written to the disk
    // cache.
    return (GlideRequest<TranscodeType>) super.load(arg0);
  }

  @NonNull
  @Override

  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable Drawable arg0) {
    return (GlideRequest<TranscodeType>) super.load(arg0);
  }

  @NonNull
  @Override

  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable String arg0) {
    return (GlideRequest<TranscodeType>) super.load(arg0);
  }

  @NonNull
  @Override

  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable Uri arg0) {
    return (GlideRequest<TranscodeType>) super.load(arg0);
  }

  @NonNull
  @Override

  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable File arg0) {
    return (GlideRequest<TranscodeType>) super.load(arg0);
  }

  @NonNull
  @Override

  @CheckResult
  public GlideRequest<TranscodeType> load(@RawRes @DrawableRes @Nullable Integer arg0) {
    // The Integer is read as a raw or drawable resource id, as the annotations state.
    return (GlideRequest<TranscodeType>) super.load(arg0);
  }

  @NonNull
  @Override
  @CheckResult
  @Deprecated
  public GlideRequest<TranscodeType> load(@Nullable URL arg0) {
    // Deprecated in the superclass; a String or Uri model covers the same case.
    return (GlideRequest<TranscodeType>) super.load(arg0);
  }

  @NonNull
  @Override

  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable byte[] arg0) {
    return (GlideRequest<TranscodeType>) super.load(arg0);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> clone() {
    // Returns a separate builder with the same settings, so one base request can be varied several
    // times; the cast holds because Object.clone keeps the runtime class.
    return (GlideRequest<TranscodeType>) super.clone();
  }
}
