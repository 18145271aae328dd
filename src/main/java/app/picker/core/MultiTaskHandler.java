/*
 * Packs many small callbacks into one class, with the int type stored at construction choosing the
 * behaviour inside each interface method. The same type value means different things in different
 * methods: 0 gives onStarted in invoke but a heart-beat info object in create. fromBundle rebuilds
 * one of several player value objects from a Bundle, createExtractors returns one extractor kind,
 * getScore ranks codecs, extract reads an app detail from a Context, and create builds
 * platform-info components. A caller must pair each type with the method it calls, since default
 * branches take every other value.
 */
package app.picker.core;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.material.internal.ViewStateHelper;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.play.core.review.ReviewInfo;
import com.google.firebase.FirebaseCommonRegistrar;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import ads.AdPlaybackState;
import anim.AnimatorUpdateCallback;
import collect.ImmutableCollection;
import collect.ImmutableList;
import collect.RegularImmutableList;
import components.ComponentContainer;
import components.ComponentFactory;
import app.editor.DurationPickerDialog;
import exoplayer2.Bundleable;
import app.bravevel.listener.Format;
import exoplayer2.HeartRating;
import exoplayer2.MediaItem;
import exoplayer2.PlaybackException;
import exoplayer2.ThumbRating;
import exoplayer2.Timeline;
import extractor.Extractor;
import extractor.ExtractorsFactory;
import flac.FlacExtractor;
import heartbeatinfo.DefaultHeartBeatInfo;
import heartbeatinfo.HeartBeatConsumer;
import kotlin.jvm.internal.Intrinsics;
import app.audio.util.Logger;
import mediacodec.MediaCodecInfo;
import mediacodec.MediaCodecUtil;
import mp3.Mp3Extractor;
import mp4.Mp4Extractor;
import platforminfo.DefaultUserAgentPublisher;
import platforminfo.GlobalLibraryVersionRegistrar;
import platforminfo.LibraryVersion;
import platforminfo.LibraryVersionComponent;
import review.ReviewState;
import source.TrackGroup;
import tasks.OnCompleteListener;
import tasks.Task;
import trackselection.DefaultTrackSelector;
import trackselection.TrackSelectionParameters;
import ts.Ac3Extractor;
import util.Assertions;
import util.BundleableUtil;
import util.ListenerSet;
import util.Util;
import wav.WavExtractor;
import wheel.WheelLabels;

public final class MultiTaskHandler implements ListenerSet.Event, ComponentFactory, AnimatorUpdateCallback, WheelLabels.Listener,
        OnCompleteListener, Bundleable.Creator, DrmSessionManager.DrmSessionReference, ExtractorsFactory,
        MediaCodecUtil.ScoreProvider, ViewStateHelper.Listener, TextInputLayout.StateListener,
        LibraryVersionComponent.VersionExtractor {

    /**
     * Read by extract, invoke, fromBundle, createExtractors and create; onAnimationUpdate,
     * getScore, onChanged and onComplete do not read it.
     */
    public final int type;

    public MultiTaskHandler(int i) {
        this.type = i;
    }

    /**
     * Only the final int argument becomes type.
     */
    public MultiTaskHandler(AnalyticsListener.EventTime eventTime, int i2, int i) {
        this.type = i;
    }

    @Override
    public String extract(Context context) {
        // Type 22 returns the target SDK version as a decimal string, or empty when there is no
        // ApplicationInfo. Any other type returns the installer package name passed through
        // FirebaseCommonRegistrar.safeValue, or empty when none is recorded.
        switch (this.type) {
            case 22:
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
            default:
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                return installerPackageName != null ? FirebaseCommonRegistrar.safeValue(installerPackageName) : "";
        }
    }

    @Override
    public void invoke(Object listener) {

        // 0 calls onStarted and 1 calls onStopped; any other type calls onBegin and then onEnd on
        // the same listener.
        switch (type) {
            case 0:
                ((AnalyticsListener) listener).onStarted();
                return;

            case 1:
                ((AnalyticsListener) listener).onStopped();
                return;

            default:
                AnalyticsListener analyticsListener = (AnalyticsListener) listener;
                analyticsListener.onBegin();
                analyticsListener.onEnd();
        }
    }

    @Override
    public Bundleable fromBundle(Bundle bundle)
    {
        // Any Throwable from the branches, checked or not, goes through rethrow unchanged, so
        // callers see the original exception rather than a wrapper.
        try
        {

            switch (type) {

                case 3:

                    // Keys are field numbers written in base 36, so fields 0 to 9 use keys "0" to
                    // "9". Field 0 must hold 0; a missing key reads -1 and fails checkArgument. If
                    // field 1 is true, the rating is built from field 2's boolean; otherwise the
                    // no-argument HeartRating is built.
                    Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 0);

                    return bundle.getBoolean(Integer.toString(1, 36), false ) ?
                                                        new HeartRating(bundle.getBoolean(Integer.toString(2, 36), false ) ) : new HeartRating();


                case 4:

                    MediaItem.ClippingConfiguration.Builder builder1 = new MediaItem.ClippingConfiguration.Builder();
                    MediaItem.ClippingConfiguration unset = MediaItem.ClippingConfiguration.UNSET;
                    // Start defaults to 0 and must be non-negative. End defaults to Long.MIN_VALUE
                    // and must be either that value or non-negative, else checkArgument throws.
                    long startMs1 = bundle.getLong(Integer.toString(0, 36), 0);
                    Assertions.checkArgument(startMs1 >= 0);
                    builder1.startPositionMs = startMs1;
                    long endMs1 = bundle.getLong(Integer.toString(1, 36), Long.MIN_VALUE);
                    Assertions.checkArgument(endMs1 == Long.MIN_VALUE || endMs1 >= 0);
                    builder1.endPositionMs = endMs1;
                    builder1.relativeToLiveWindow = bundle.getBoolean(Integer.toString(2, 36), false);
                    builder1.relativeToDefaultPosition = bundle.getBoolean(Integer.toString(3, 36), false);
                    builder1.startsAtKeyFrame = bundle.getBoolean(Integer.toString(4, 36), false);
                    // The three flags read above default to false when absent.
                    return new MediaItem.ClippingProperties(builder1);


                case 5:

                    return new PlaybackException(bundle);


                case 6:

                    // Same layout as case 3, except that field 0 must equal 3.
                    Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 3 );

                    return bundle.getBoolean(Integer.toString(1, 36), false ) ?
                            new ThumbRating(bundle.getBoolean(Integer.toString(2, 36), false ) ) : new ThumbRating();


                case 7:

                    // The nested bundles for field 1 (media item) and field 7 (live configuration)
                    // are decoded only when present, else null. The time fields 2 to 4 and 10
                    // default to -9223372036854775807L when absent.
                    Bundle bundle1 = bundle.getBundle(Timeline.Window.keyForField(1));
                    MediaItem mediaItem = bundle1 != null ? MediaItem.CREATOR.fromBundle(bundle1) : null;
                    long longIndex = bundle.getLong(Timeline.Window.keyForField(2), -9223372036854775807L);
                    long longIndex2 = bundle.getLong(Timeline.Window.keyForField(3), -9223372036854775807L);
                    long longIndex3 = bundle.getLong(Timeline.Window.keyForField(4), -9223372036854775807L);
                    boolean booleanIndex = bundle.getBoolean(Timeline.Window.keyForField(5), false);
                    boolean booleanIndex2 = bundle.getBoolean(Timeline.Window.keyForField(6), false);
                    Bundle bundle2 = bundle.getBundle(Timeline.Window.keyForField(7));
                    MediaItem.LiveConfiguration extra1 = bundle2 != null ? MediaItem.LiveConfiguration.CREATOR.fromBundle(bundle2) : null;
                    boolean booleanIndex3 = bundle.getBoolean(Timeline.Window.keyForField(8), false);
                    long longIndex5 = bundle.getLong(Timeline.Window.keyForField(9), 0);
                    long longIndex6 = bundle.getLong(Timeline.Window.keyForField(10), -9223372036854775807L);
                    int intIndex = bundle.getInt(Timeline.Window.keyForField(11), 0);
                    int intIndex2 = bundle.getInt(Timeline.Window.keyForField(12), 0);
                    long longIndex7 = bundle.getLong(Timeline.Window.keyForField(13), 0);
                    Timeline.Window window = new Timeline.Window();
                    // The uid is always FAKE_WINDOW_UID and the third argument null; isPlaceholder
                    // comes from field 8 and is set after set(...).
                    window.set(Timeline.Window.FAKE_WINDOW_UID, mediaItem, null, longIndex, longIndex2, longIndex3, booleanIndex, booleanIndex2, extra1, longIndex5, longIndex6, intIndex, intIndex2, longIndex7);
                    window.isPlaceholder = booleanIndex3;
                    return window;


                case 16:

                    Bundleable.Creator<Format> CREATOR = Format.CREATOR;

                    // A missing format list gives a group with no formats; otherwise each nested
                    // bundle is decoded with Format.CREATOR in list order.
                    ArrayList<Bundle> parcelableArrayList1 = bundle.getParcelableArrayList(Integer.toString(0, 36));

                    ImmutableList.Itr emptyIterator = ImmutableList.EMPTY_ITR;
                    ImmutableCollection empty = RegularImmutableList.EMPTY;
                    ImmutableCollection copyOf = parcelableArrayList1 != null ?
                            BundleableUtil.fromBundleList(CREATOR, parcelableArrayList1) : empty;

                    // The group id defaults to an empty string.
                    String string = bundle.getString(Integer.toString(1, 36), "");
                    Format[] formats = (Format[]) copyOf.toArray(new Format[0]);

                    return new TrackGroup(string, formats);


                case 17:

                    AdPlaybackState.AdGroup[] adGroupArr;
                    int adState = AdPlaybackState.AD_STATE_UNAVAILABLE;
                    ArrayList<Bundle> parcelableArrayList2 = bundle.getParcelableArrayList(Integer.toString(1, 36));

                    // A missing ad-group list yields zero groups; otherwise group i is decoded
                    // from bundle i, so order is kept.
                    if (parcelableArrayList2 == null) {
                        adGroupArr = new AdPlaybackState.AdGroup[0];

                    } else {
                        adGroupArr = new AdPlaybackState.AdGroup[parcelableArrayList2.size()];

                        for (int i = 0; i < parcelableArrayList2.size(); i++) {
                            adGroupArr[i] = AdPlaybackState.AdGroup.CREATOR.fromBundle(parcelableArrayList2.get(i));
                        }
                    }

                    // Fields 2 and 3 default to 0 and -9223372036854775807L; field 4 has no
                    // explicit default, so getInt returns 0 when it is absent.
                    return new AdPlaybackState(
                            adGroupArr,
                            bundle.getLong(Integer.toString(2, 36), 0),
                            bundle.getLong(Integer.toString(3, 36), -9223372036854775807L),
                            bundle.getInt(Integer.toString(4, 36)));


                case 18:

                    DefaultTrackSelector.Parameters defaultParameters = DefaultTrackSelector.Parameters.DEFAULT_WITHOUT_CONTEXT;
                    // The builder takes its settings from the bundle itself.
                    DefaultTrackSelector.ParametersBuilder parametersBuilder = new DefaultTrackSelector.ParametersBuilder(bundle);
                    return new DefaultTrackSelector.Parameters(parametersBuilder);


                default:

                    TrackSelectionParameters defaultSelectionParameters = TrackSelectionParameters.DEFAULT_WITHOUT_CONTEXT;
                    TrackSelectionParameters.Builder selectionBuilder = new TrackSelectionParameters.Builder(bundle);
                    return new TrackSelectionParameters(selectionBuilder);
            }

        } catch (Throwable thrown) { throw rethrow(thrown); }

    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator, View view)
    {
        // Moves the view horizontally to the animator's current value; a non-Float animated value
        // throws ClassCastException on the cast.
        view.setTranslationX((Float)valueAnimator.getAnimatedValue());
    }

    @Override
    public int getScore(Object obj) {
        // Example: a name starting with "c2.android" scores 1. The single raw audio decoder name
        // checked below scores -1 on SDK below 26 and 0 from 26 on. Every other name scores 0.
        MediaCodecInfo codecInfo = (MediaCodecInfo) obj;
        Pattern pattern = MediaCodecUtil.PROFILE_PATTERN;
        String str = codecInfo.name;
        if (!str.startsWith("OMX.google") && !str.startsWith("c2.android")) {
            return (Util.SDK_INT >= 26 || !str.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? 0 : -1;
        }
        return 1;
    }

    @Override
    public void onChanged() {
        int selectedIndex = DurationPickerDialog.selectedIndex;
    }

    @Override
    public void onComplete(Task it) {
        ReviewState reviewState = ReviewState.INSTANCE;
        Intrinsics.checkNotNullParameter(it, "it");
        // On success the result is stored in the static ReviewState.reviewInfo. On failure that
        // field is left as it was, and only a log line is written.
        if (it.isSuccessful()) {
            ReviewState.reviewInfo = (ReviewInfo) it.getResult();
            Logger.logPair("hhhh", "init: get reviewInfo success");
            return;
        }
        Logger.logPair("hhhh", "init: get reviewInfo failed");
    }

    @Override
    public void release() {

    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {

        // Every branch delegates to createExtractors(), so the uri and map do not affect the
        // result.
        switch (type) {

            case 9:
                return createExtractors();

            case 10:
                return createExtractors();

            case 11:
                return createExtractors();

            case 12:
                return createExtractors();

            case 13:
                return createExtractors();

            default:
                return createExtractors();
        }
    }

    public Extractor[] createExtractors() {

        switch (type) {
            // 9 returns an empty array; 10 to 13 return one FlacExtractor, Mp3Extractor,
            // Mp4Extractor or Ac3Extractor. Any other type returns one WavExtractor. Each call
            // creates new instances.
            case 9:
                return new Extractor[0];

            case 10:
                return new Extractor[]{new FlacExtractor()};

            case 11:
                return new Extractor[]{new Mp3Extractor()};

            case 12:
                return new Extractor[]{new Mp4Extractor()};

            case 13:
                return new Extractor[]{new Ac3Extractor()};

            default:
                return new Extractor[]{new WavExtractor()};
        }
    }

    @Override
    public Object create(ComponentContainer componentContainer) {

        // 0 builds a DefaultHeartBeatInfo from the container's Context. Any other type builds a
        // DefaultUserAgentPublisher from the LibraryVersion set and the shared registrar.
        switch (type) {

            case 0:
                Context context = componentContainer.get(Context.class);
                componentContainer.setOf(HeartBeatConsumer.class);
                return new DefaultHeartBeatInfo(context);


            default:

                Set setOfIndex = componentContainer.setOf(LibraryVersion.class);
                // lazily created shared registrar, double-checked under the class lock
                GlobalLibraryVersionRegistrar instanceIndex = GlobalLibraryVersionRegistrar.INSTANCE;
                if (instanceIndex == null) {
                    synchronized (GlobalLibraryVersionRegistrar.class) {
                        // Re-reading INSTANCE inside the lock means a thread that lost the race
                        // uses the registrar the winner stored instead of replacing it.
                        instanceIndex = GlobalLibraryVersionRegistrar.INSTANCE;
                        if (instanceIndex == null) {
                            instanceIndex = new GlobalLibraryVersionRegistrar();
                            GlobalLibraryVersionRegistrar.INSTANCE = instanceIndex;
                        }
                    }
                }
                return new DefaultUserAgentPublisher(setOfIndex, instanceIndex);

        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the caller-inferred type is unchecked at runtime, so the original object is
        // thrown as is, and checked exceptions leave fromBundle without a throws clause.
        throw (T) thrown;
    }

}
