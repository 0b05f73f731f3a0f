package com.evlelor.maps.com;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * A Glide v4 generated API that includes all {@link
 * com.bumptech.glide.annotation.GlideExtension} classes in its associated library module
 * dependencies as well as the application module and the generated {@link
 * com.bumptech.glide.request.RequestOptions} and {@link com.bumptech.glide.RequestBuilder}
 * subclasses. By extending both {@link RequestManager} and the generated {@link
 * RequestManager} all options methods from {@link RequestOptions}, {@link
 * RequestBuilder} and {@link RequestManager} will be included in the generated
 * subclass allowing the generated subclass to flatten the method chain. The original methods and
 * subclasses are duplicated and returns the generated subclass. All methods in extensions are
 * automatically included.
 *
<p>Generated Glide v4 API class.
 */
@SuppressLint("VisibleForTests")
public  class GlideRequests extends RequestManager {
  /**
   * Built by the Glide request-manager machinery for one lifecycle. Requests made here are paused,
   * resumed and cleared along with that lifecycle.
   */
  public GlideRequests(
      @NonNull Glide glide,
      @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode,
      @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  /**
   * Every typed request from this manager is created here, including asBitmap, asGif, asDrawable,
   * asFile and all load overloads. Their downcasts to GlideRequest rely on this returning a
   * GlideRequest.
   */
  @NonNull
  @Override
  public <ResourceType> GlideRequest<ResourceType> as(
      @NonNull Class<ResourceType> resourceClass) {
    return new GlideRequest<>(glide, this, resourceClass, context);
  }

  /**
   * Merges the argument into the existing defaults. setDefaultRequestOptions replaces them
   * instead. Both are synchronized to match the parent methods.
   */
  @NonNull
  @Override

  public synchronized GlideRequests applyDefaultRequestOptions(
      @NonNull RequestOptions arg0) {
    return (GlideRequests) super.applyDefaultRequestOptions(arg0);
  }

  @NonNull
  @Override

  @SuppressWarnings("unchecked")
  public synchronized GlideRequests setDefaultRequestOptions(
      @NonNull RequestOptions arg0) {
    return (GlideRequests) super.setDefaultRequestOptions(arg0);
  }

  @NonNull
  @Override

  @SuppressWarnings("unchecked")
  public GlideRequests addDefaultRequestListener(
      @NonNull  RequestListener<Object> arg0) {
    return (GlideRequests) super.addDefaultRequestListener(arg0);
  }

  @NonNull
  @Override

  @CheckResult
  public GlideRequest<Bitmap> asBitmap() {
    return (GlideRequest<Bitmap>) super.asBitmap();
  }

  @NonNull
  @Override

  @CheckResult
  public GlideRequest<GifDrawable> asGif() {
    return (GlideRequest<GifDrawable>) super.asGif();
  }

  @NonNull
  @Override

  @CheckResult
  public GlideRequest<Drawable> asDrawable() {
    return (GlideRequest<Drawable>) super.asDrawable();
  }

  @NonNull
  @Override

  public GlideRequest<Drawable> load(@Nullable Bitmap arg0) {
    return (GlideRequest<Drawable>) super.load(arg0);
  }

  @NonNull
  @Override

  public GlideRequest<Drawable> load(@Nullable Drawable arg0) {
    return (GlideRequest<Drawable>) super.load(arg0);
  }

  @NonNull
  @Override

  public GlideRequest<Drawable> load(@Nullable String arg0) {
    return (GlideRequest<Drawable>) super.load(arg0);
  }

  @NonNull
  @Override

  public GlideRequest<Drawable> load(@Nullable Uri arg0) {
    return (GlideRequest<Drawable>) super.load(arg0);
  }

  @NonNull
  @Override

  public GlideRequest<Drawable> load(@Nullable File arg0) {
    return (GlideRequest<Drawable>) super.load(arg0);
  }

  @NonNull
  @Override

  public GlideRequest<Drawable> load(@RawRes @DrawableRes @Nullable Integer arg0) {
    return (GlideRequest<Drawable>) super.load(arg0);
  }

  @NonNull
  @Override
  @Deprecated
  public GlideRequest<Drawable> load(@Nullable URL arg0) {
    return (GlideRequest<Drawable>) super.load(arg0);
  }

  @NonNull
  @Override

  public GlideRequest<Drawable> load(@Nullable byte[] arg0) {
    return (GlideRequest<Drawable>) super.load(arg0);
  }

  @NonNull
  @Override

  public GlideRequest<Drawable> load(@Nullable Object arg0) {
    return (GlideRequest<Drawable>) super.load(arg0);
  }

  /**
   * The result is the cached source File, not a decoded image.
   */
  @NonNull
  @Override

  public GlideRequest<File> downloadOnly() {
    return (GlideRequest<File>) super.downloadOnly();
  }

  @NonNull
  @Override

  public GlideRequest<File> download(@Nullable Object arg0) {
    return (GlideRequest<File>) super.download(arg0);
  }

  @NonNull
  @Override

  public GlideRequest<File> asFile() {
    return (GlideRequest<File>) super.asFile();
  }

  /**
   * Keeps the stored defaults always a GlideOptions, so options added by extensions are available
   * on every request. A plain RequestOptions is copied onto a new GlideOptions instead of being
   * stored as given.
   */
  @Override
  protected void setRequestOptions(@NonNull RequestOptions toSet) {
    if (toSet instanceof GlideOptions) {
      super.setRequestOptions(toSet);
    } else {
      super.setRequestOptions(new GlideOptions().apply(toSet));
    }
  }
}
