/*
 * Rebuilds player and media objects from Android Bundles, supplies extractor arrays, ranks codecs,
 * logs a review result, forwards DRM events and closes sessions, all from one class. The int given
 * to the constructor picks the branch each switch takes, and any value a switch does not list
 * falls to its default branch. Deserialization reads keys in a fixed layout, usually the index
 * written in base 36, and substitutes a default for each absent key, so a partly filled Bundle
 * still yields an object.
 */
package app.media;

import android.net.Uri;
import android.os.Bundle;

import androidx.activity.Lazy;

import chunk.Chunk;

import codec.CodecInfo;
import codec.PatternHolder;

import collect.ImmutableList;
import collect.MapBuilder;
import collect.SelectionResult;

import color.ColorInfo;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.metadata.Metadata;

import common.Assertions;
import common.BundleUtil;
import common.ExtractorsFactory;
import common.MathUtils;
import common.Player;

import config.IntBundle;

import app.editor.DurationPickerDialog;

import extractor.Extractor;
import extractor.ExtractorHost;

import extractora.ExtractorA;

import extractorb.ExtractorB;

import extractorc.ExtractorC;

import extractore.ExtractorE;

import extractorf.ExtractorF;
import extractorf.ExtractorG;

import json.JsonHelper;

import app.audio.util.Logger;

import mediaset.MediaSet;

import pcm.PcmStorage;

import player.Bundleable;
import app.bravevel.listener.Format;
import player.IndexList;
import player.IntTriple;
import player.PlaybackParameters;
import app.bravevel.listener.PlayerListener;
import player.Playlist;
import player.Region;

import review.ReviewLauncher;

import selection.TrackSelectionHelper;
import selection.Tracks;

import source.TrackGroup;
import source.TrackGroupArray;

import tasks.RadioCheckListener;
import tasks.Releasable;

import text.TextLengths;

import wheel.WheelLabels;

import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Pattern;

public final class ExtractorBundleFactory implements JsonHelper, WheelLabels.Listener, Releasable, Bundleable.Creator, Player.Callback, ExtractorsFactory, ExtractorHost, Chunk.Callback, PatternHolder.Listener {
    /**
     * Fixed at construction and read by every switch below; the same number selects unrelated
     * branches in different methods, e.g. 14 gives ExtractorA in createExtractors but reaches the
     * ColorInfo default in fromBundle.
     */
    public final int variant;

    public ExtractorBundleFactory(int i) {
        this.variant = i;
    }

    /**
     * Each call builds a new one-element array holding a fresh extractor, so no instance is shared
     * between callers; values 14, 15, 16, 18, 19 and 20 are mapped explicitly, and any other
     * value, 17 included, gets ExtractorG.
     */
    public final Extractor[] createExtractors() {
        switch (this.variant) {
            case 14:
                return new Extractor[]{new ExtractorA()};
            case 15:
                return new Extractor[]{new ExtractorB()};
            case 16:
                return new Extractor[]{new ExtractorC()};
            case 18:
                return new Extractor[]{new PcmStorage()};
            case 19:
                return new Extractor[]{new ExtractorE()};
            case 20:
                return new Extractor[]{new ExtractorF()};
            default:
                return new Extractor[]{new ExtractorG()};
        }
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // The counter serves as the init-data index in case 6 and the entry index in case 28,
        // while the flag is only set in case 27; both start fresh on every call.
        int i = 0;
        boolean z = false;
        switch (this.variant) {
            case 4:
                // Integer.toString(n, 36) turns indices 0, 1 and 2 into the keys "0", "1" and "2";
                // a missing key reads as 0.
                return new IntTriple(bundle.getInt(Integer.toString(0, 36), 0), bundle.getInt(Integer.toString(1, 36), 0), bundle.getInt(Integer.toString(2, 36), 0));
            case 6:
                int noValue = Format.NO_VALUE;
                Format.Builder builder = new Format.Builder();
                // The class loader is set before the getParcelable calls below so that the
                // Metadata and DrmInitData stored in the Bundle can be resolved.
                if (bundle != null) {
                    ClassLoader classLoader = BundleUtil.class.getClassLoader();
                    int i2 = MathUtils.SDK_INT;
                    bundle.setClassLoader(classLoader);
                }
                // Each string field falls back to the matching value of Format.DEFAULT when the
                // key is absent or holds null, while int, long and float fields pass the default
                // straight to the getter.
                String string = bundle.getString(Format.keyFor(0));
                Format format = Format.DEFAULT;
                String str = format.id;
                if (string == null) {
                    string = str;
                }
                builder.id = string;
                String string2 = bundle.getString(Format.keyFor(1));
                String str2 = format.label;
                if (string2 == null) {
                    string2 = str2;
                }
                builder.label = string2;
                String string3 = bundle.getString(Format.keyFor(2));
                String str3 = format.language;
                if (string3 == null) {
                    string3 = str3;
                }
                builder.language = string3;
                builder.selectionFlags = bundle.getInt(Format.keyFor(3), format.selectionFlags);
                builder.roleFlags = bundle.getInt(Format.keyFor(4), format.roleFlags);
                builder.averageBitrate = bundle.getInt(Format.keyFor(5), format.averageBitrate);
                builder.peakBitrate = bundle.getInt(Format.keyFor(6), format.peakBitrate);
                String string4 = bundle.getString(Format.keyFor(7));
                String str4 = format.codecs;
                if (string4 == null) {
                    string4 = str4;
                }
                builder.codecs = string4;
                // A stored Metadata replaces the default only when it is non-null.
                Metadata metadata = (Metadata) bundle.getParcelable(Format.keyFor(8));
                Metadata metadata2 = format.metadata;
                if (metadata != null) {
                    metadata2 = metadata;
                }
                builder.metadata = metadata2;
                String string5 = bundle.getString(Format.keyFor(9));
                String str5 = format.containerMimeType;
                if (string5 == null) {
                    string5 = str5;
                }
                builder.containerMimeType = string5;
                String string6 = bundle.getString(Format.keyFor(10));
                String str6 = format.sampleMimeType;
                if (string6 == null) {
                    string6 = str6;
                }
                builder.sampleMimeType = string6;
                builder.maxInputSize = bundle.getInt(Format.keyFor(11), format.maxInputSize);
                ArrayList arrayList = new ArrayList();
                // Reads numbered initialization data entries until one is missing.
                while (true) {
                    // The key is keyFor(12), an underscore and the index in base 36, so index 10
                    // gives the suffix "_a" and index 36 gives "_10"; the loop stops at the first
                    // missing index, so entries after a gap are never read.
                    String keyFor = Format.keyFor(12);
                    String index = Integer.toString(i, 36);
                    // The capacity is the two lengths plus one for the underscore, so the builder
                    // need not grow while appending.
                    StringBuilder sb = new StringBuilder(TextLengths.plusLength(index, TextLengths.plusLength(keyFor, 1)));
                    sb.append(keyFor);
                    sb.append("_");
                    sb.append(index);
                    byte[] byteArray = bundle.getByteArray(sb.toString());
                    if (byteArray == null) {
                        // The collected byte arrays keep the order of their indices.
                        builder.initData = arrayList;
                        // Unlike the fields above, drmInitData and projectionData take no default
                        // from Format.DEFAULT, so an absent key leaves them null.
                        builder.drmInitData = (DrmInitData) bundle.getParcelable(Format.keyFor(13));
                        builder.subsampleOffsetUs = bundle.getLong(Format.keyFor(14), format.subsampleOffsetUs);
                        builder.width = bundle.getInt(Format.keyFor(15), format.width);
                        builder.height = bundle.getInt(Format.keyFor(16), format.height);
                        builder.frameRate = bundle.getFloat(Format.keyFor(17), format.frameRate);
                        builder.rotationDegrees = bundle.getInt(Format.keyFor(18), format.rotationDegrees);
                        builder.pixelWidthHeightRatio = bundle.getFloat(Format.keyFor(19), format.pixelWidthHeightRatio);
                        builder.projectionData = bundle.getByteArray(Format.keyFor(20));
                        builder.stereoMode = bundle.getInt(Format.keyFor(21), format.stereoMode);
                        builder.colorInfo = BundleUtil.fromNullableBundle(ColorInfo.CREATOR, bundle.getBundle(Format.keyFor(22)));
                        builder.channelCount = bundle.getInt(Format.keyFor(23), format.channelCount);
                        builder.sampleRate = bundle.getInt(Format.keyFor(24), format.sampleRate);
                        builder.pcmEncoding = bundle.getInt(Format.keyFor(25), format.pcmEncoding);
                        builder.encoderDelay = bundle.getInt(Format.keyFor(26), format.encoderDelay);
                        builder.encoderPadding = bundle.getInt(Format.keyFor(27), format.encoderPadding);
                        builder.accessibilityChannel = bundle.getInt(Format.keyFor(28), format.accessibilityChannel);
                        builder.cryptoType = bundle.getInt(Format.keyFor(29), format.cryptoType);
                        return new Format(builder);
                    }
                    arrayList.add(byteArray);
                    i++;
                }
            case 7:
                Object unset = Region.Bounds.UNSET;
                // Missing longs default to -9223372036854775807L, one above Long.MIN_VALUE, and
                // missing floats to -3.4028235E38f, the negative of Float.MAX_VALUE.
                return new Region.Bounds(bundle.getLong(Integer.toString(0, 36), -9223372036854775807L), bundle.getLong(Integer.toString(1, 36), -9223372036854775807L), bundle.getLong(Integer.toString(2, 36), -9223372036854775807L), bundle.getFloat(Integer.toString(3, 36), -3.4028235E38f), bundle.getFloat(Integer.toString(4, 36), -3.4028235E38f));
            case 8:
                PlaybackParameters defaults = PlaybackParameters.DEFAULT;
                // Both values default to 1.0f when their keys are absent.
                return new PlaybackParameters(bundle.getFloat(Integer.toString(0, 36), 1.0f), bundle.getFloat(Integer.toString(1, 36), 1.0f));
            case 9:
                int i3 = bundle.getInt(PlayerListener.Info.keyFor(0), -1);
                Region region = BundleUtil.fromNullableBundle(Region.CREATOR, bundle.getBundle(PlayerListener.Info.keyFor(1)));
                // The first and fourth constructor arguments are always null here; missing ints
                // become -1 and missing longs the same sentinel used in case 7.
                return new PlayerListener.Info((Object) null, i3, region, (Object) null, bundle.getInt(PlayerListener.Info.keyFor(2), -1), bundle.getLong(PlayerListener.Info.keyFor(3), -9223372036854775807L), bundle.getLong(PlayerListener.Info.keyFor(4), -9223372036854775807L), bundle.getInt(PlayerListener.Info.keyFor(5), -1), bundle.getInt(PlayerListener.Info.keyFor(6), -1));
            case 10:
                IndexList indexList = IndexList.EMPTY;
                SelectionResult list = IndexList.fromList(IndexList.Item.CREATOR, Lazy.readList(bundle, Integer.toString(0, 36)));
                SelectionResult list2 = IndexList.fromList(IndexList.Tag.CREATOR, Lazy.readList(bundle, Integer.toString(1, 36)));
                // Without a stored order array, an identity sequence sized to the first list is
                // built, e.g. a list of size 3 gives {0, 1, 2}.
                int[] intArray = bundle.getIntArray(Integer.toString(2, 36));
                if (intArray == null) {
                    intArray = new int[list.size];
                    for (int i4 = 0; i4 < intArray.length; i4++) {
                        intArray[i4] = i4;
                    }
                }
                return new IndexList.Pair(list, list2, intArray);
            case 11:
                Playlist playlist = Playlist.EMPTY;
                Bundleable.Creator<Playlist.Entry> creator = Playlist.Entry.CREATOR;
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                ImmutableList.ListBuilder listBuilder = ImmutableList.builder;
                SelectionResult selectionResult = SelectionResult.EMPTY;
                // An absent list keeps SelectionResult.EMPTY, so the result is an empty Playlist
                // rather than null.
                if (parcelableArrayList != null) {
                    selectionResult = BundleUtil.readBundleList(creator, parcelableArrayList);
                }
                return new Playlist(selectionResult);
            case 12:
                // containsKey guards each read so absent keys fall back to 0, 0, 1, 1 and 0 in
                // argument order.
                return new IntBundle(bundle.containsKey(IntBundle.keyFor(0)) ? bundle.getInt(IntBundle.keyFor(0)) : 0, bundle.containsKey(IntBundle.keyFor(1)) ? bundle.getInt(IntBundle.keyFor(1)) : 0, bundle.containsKey(IntBundle.keyFor(2)) ? bundle.getInt(IntBundle.keyFor(2)) : 1, bundle.containsKey(IntBundle.keyFor(3)) ? bundle.getInt(IntBundle.keyFor(3)) : 1, bundle.containsKey(IntBundle.keyFor(4)) ? bundle.getInt(IntBundle.keyFor(4)) : 0);
            case 24:
                TrackGroupArray trackGroupArray = TrackGroupArray.EMPTY;
                Bundleable.Creator creator2 = TrackGroup.CREATOR;
                ArrayList parcelableArrayList2 = bundle.getParcelableArrayList(Integer.toString(0, 36));
                ImmutableList.ListBuilder listBuilder2 = ImmutableList.builder;
                SelectionResult selectionResult2 = SelectionResult.EMPTY;
                if (parcelableArrayList2 != null) {
                    selectionResult2 = BundleUtil.readBundleList(creator2, parcelableArrayList2);
                }
                // The decoded list is copied into a TrackGroup array for the constructor.
                return new TrackGroupArray((TrackGroup[]) selectionResult2.toArray(new TrackGroup[0]));
            case 25:
                // getLong and getBoolean without a default return 0 and false when the key is
                // absent; the arrays below get empty fallbacks instead of null.
                long j = bundle.getLong(MediaSet.Item.keyFor(0));
                int i5 = bundle.getInt(MediaSet.Item.keyFor(1), -1);
                ArrayList parcelableArrayList4 = bundle.getParcelableArrayList(MediaSet.Item.keyFor(2));
                int[] intArray2 = bundle.getIntArray(MediaSet.Item.keyFor(3));
                long[] longArray = bundle.getLongArray(MediaSet.Item.keyFor(4));
                long j2 = bundle.getLong(MediaSet.Item.keyFor(5));
                boolean z2 = bundle.getBoolean(MediaSet.Item.keyFor(6));
                if (intArray2 == null) {
                    intArray2 = new int[0];
                }
                // toArray with a Uri array throws ArrayStoreException if a stored element is not a
                // Uri.
                Uri[] uriArr = parcelableArrayList4 == null ? new Uri[0] : (Uri[]) parcelableArrayList4.toArray(new Uri[0]);
                if (longArray == null) {
                    longArray = new long[0];
                }
                return new MediaSet.Item(j, i5, intArray2, uriArr, longArray, j2, z2);
            case 27:
                int i6 = bundle.getInt(Integer.toString(0, 36), -1);
                int[] intArray3 = bundle.getIntArray(Integer.toString(1, 36));
                int i7 = bundle.getInt(Integer.toString(2, 36), -1);
                // Both ints default to -1 when missing, so the check passes only when both keys
                // are present and hold values of zero or more.
                if (i6 >= 0 && i7 >= 0) {
                    z = true;
                }
                Assertions.check(z);
                // getClass throws NullPointerException when the int array is absent, so that array
                // is required.
                intArray3.getClass();
                return new TrackSelectionHelper.Entry(i6, i7, intArray3);
            case 28:
                Tracks tracks = Tracks.EMPTY;
                Bundleable.Creator<Tracks.Entry> creator3 = Tracks.Entry.CREATOR;
                ArrayList parcelableArrayList3 = bundle.getParcelableArrayList(Integer.toString(0, 36));
                ImmutableList.ListBuilder listBuilder3 = ImmutableList.builder;
                SelectionResult selectionResult3 = SelectionResult.EMPTY;
                if (parcelableArrayList3 != null) {
                    selectionResult3 = BundleUtil.readBundleList(creator3, parcelableArrayList3);
                }
                // The map starts with capacity 4 and keys each entry by its trackGroup, in list
                // order.
                MapBuilder.Builder builder2 = new MapBuilder.Builder(4);
                while (i < selectionResult3.size) {
                    Tracks.Entry entry = (Tracks.Entry) selectionResult3.get(i);
                    builder2.put(entry.trackGroup, entry);
                    i++;
                }
                return new Tracks(builder2.build());
            default:
                // Reached by every variant not listed above; each missing int becomes -1 and a
                // missing byte array stays null.
                Object colorInfoCreator = ColorInfo.CREATOR;
                return new ColorInfo(bundle.getInt(Integer.toString(0, 36), -1), bundle.getInt(Integer.toString(1, 36), -1), bundle.getInt(Integer.toString(2, 36), -1), bundle.getByteArray(Integer.toString(3, 36)));
        }
    }

    @Override
    public final int codecPriority(Object obj) {
        // Codec names starting with "OMX.google" rank 1 and all others 0, e.g.
        // "OMX.google.aac.decoder" gives 1.
        String str = ((CodecInfo) obj).name;
        Pattern pattern = PatternHolder.pattern;
        return str.startsWith("OMX.google") ? 1 : 0;
    }

    @Override
    public final void onReviewFlowComplete(RadioCheckListener radioCheckListener) {
        // The outcome comes only from isSuccessful, and either way one log line is written under
        // the same tag.
        ReviewLauncher reviewLauncher = ReviewLauncher.INSTANCE;
        boolean isSuccessful = radioCheckListener.isSuccessful();
        String str = "hhhh";
        if (isSuccessful) {
            Logger.logPair(str, "innerReview: launchReviewFlow success");
        } else {
            Logger.logPair(str, "innerReview: launchReviewFlow failed");
        }
    }

    @Override
    public final Extractor[] createExtractorsForUri(Uri uri, Map map) {
        switch (this.variant) {
            case 14:
                return createExtractors();
            case 15:
                return createExtractors();
            case 16:
                return createExtractors();
            case 18:
                return createExtractors();
            case 19:
                return createExtractors();
            case 20:
                return createExtractors();
            default:
                return createExtractors();
        }
    }

    /**
     * The argument must be a DrmSessionEventListener.EventDispatcher, or the cast throws
     * ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).notifyDrmEvent();
    }

    /**
     * The argument must be a PlayerListener.Session; closing it is the whole release step.
     */
    @Override
    public final void release(Object obj) {
        ((PlayerListener.Session) obj).close();
    }

    @Override
    public final void init() {
        // Both branches read the same static field into an unused local and return, so the variant
        // makes no difference here.
        switch (this.variant) {
            case 1:
                int i = DurationPickerDialog.DEFAULT_FLAG;
                return;
            default:
                int i2 = DurationPickerDialog.DEFAULT_FLAG;
                return;
        }
    }
}
