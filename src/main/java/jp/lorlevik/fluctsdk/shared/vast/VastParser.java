/*
 * Turns a VAST XML document, fetched from a URL or given as a string, into one VastAd and reports
 * it to a Listener on the main thread. parseDocument reads the root element, checks the version
 * and the single Ad, then hands it to parseInLine or parseWrapper to fill an IntermediateAd. A
 * Wrapper result loads the next document through parseRecursively and feeds it back into
 * parseDocument, chaining the intermediates through withParent. An InLine result has its creatives
 * merged in validate. Each path through parseDocument ends in exactly one listener post or one
 * further wrapper load, and wrapperCount is shared state across that chain.
 */
package jp.lorlevik.fluctsdk.shared.vast;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.ParserConfigurationException;

import jp.lorlevik.fluctsdk.LorlevikUtils;
import app.input.lorlevik.fluctsdk.internal.obfuscated.CompanionAd;
import app.input.lorlevik.fluctsdk.internal.obfuscated.LogConfig;
import app.input.lorlevik.fluctsdk.internal.obfuscated.ViewableImpression;
import app.input.lorlevik.fluctsdk.internal.obfuscated.VastDocumentLoader;
import app.input.lorlevik.fluctsdk.internal.obfuscated.IntermediateAd;
import app.input.lorlevik.fluctsdk.internal.obfuscated.NonLinearAd;
import jp.lorlevik.fluctsdk.shared.LogWriter;
import jp.lorlevik.fluctsdk.shared.LogWriterImpl;
import app.input.lorlevik.fluctsdk.shared.vast.models.VastCreative;
import app.input.lorlevik.fluctsdk.shared.vast.models.VastLinear;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xmlpull.v1.XmlPullParserException;

public class VastParser {

    /**
     * Used twice: it is the highest VAST version parseDocument accepts, and the version from which
     * parseCreatives requires each Creative to carry a universalAdId.
     */
    private static final float HAS_UNIVERSAL_AD_ID_VERSION = 4f;
    /**
     * Compared with wrapperCount in parseRecursively, so at most this many wrapper documents are
     * followed per request.
     */
    private static final int VAST_WRAPPER_LIMIT = 5;
    private static final String TAG = VastParser.class.getSimpleName();

    /**
     * Supplies the main-thread poster; every listener callback goes through it, including results
     * of parseVast that was called on another thread.
     */
    private final IDependencies deps;
    private final LogWriter log;
    /**
     * Read inside the posted Runnable, not when posting, so a listener set or cleared before the
     * Runnable runs is the one that sees the result.
     */
    private Listener mListener;
    /**
     * Per-instance counter of followed wrappers, reset by parseURL and parseVast; parseDocument
     * also uses it to tell a first document from a wrapped one.
     */
    private int wrapperCount = 0;

    /**
     * Default wiring: a LogWriterImpl built with nulls, and a poster that wraps each Runnable in a
     * new Handler bound to the main Looper.
     */
    public VastParser() {
        this(new LogWriterImpl(null, null), new IDependencies() {
            @Override
            public void dispatchToMainLooper(@NonNull Runnable r) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(r);
            }
        });
    }

    /**
     * Lets callers supply their own LogWriter and poster, for example one that runs the Runnable
     * at once instead of queueing it.
     */
    public VastParser(@NonNull final LogWriter log, @NonNull final IDependencies deps) {
        this.log = log;
        this.deps = deps;
    }

    /**
     * Skips creatives whose errorCode is an error; the first usable one becomes the base and later
     * ones are merged into it in place, so the returned object is one of the inputs. Returns null
     * when the list is empty or every creative failed.
     */
    private VastCreative mergeCreatives(List<VastCreative> vastCreatives) {
        VastCreative mergedCreative = null;

        for (final VastCreative creative : vastCreatives) {
            if (creative.errorCode.isError) {
                continue;
            }
            if (mergedCreative == null) {
                mergedCreative = creative;
            } else {
                mergedCreative.merge(creative);
            }
        }

        return mergedCreative;
    }

    /**
     * Stamps the code onto the ad before posting, so the listener sees the same code in both
     * arguments; vastAd may be null when no document could be read.
     */
    private void notifyErrorOnMainThread(@Nullable final VastAd vastAd, @NonNull final ErrorContainer.Code errorCode) {
        if (vastAd != null) {
            vastAd.errorCode = errorCode;
        }

        final ErrorContainer error = new ErrorContainer(errorCode);
        deps.dispatchToMainLooper(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.vastParserFailedToParse(vastAd, error);
                }
            }
        });
    }

    /**
     * Records the Ad id, or an empty string when the attribute is absent, so ids keeps one entry
     * per Ad seen along the wrapper chain.
     */
    private void parseAd(Element ad, IntermediateAd intermediate) {
        intermediate.ids.add(ad.hasAttribute("id") ? ad.getAttribute("id") : "");

        NodeList children = ad.getChildNodes();
        Node inLine = null;
        Node wrapper = null;
        // Only direct children are scanned; if several InLine or Wrapper children appear, the last
        // one of each kind is kept.
        for (int i = 0; i < children.getLength(); ++i) {
            Node node = children.item(i);
            switch (node.getNodeName()) {
                case "InLine":
                    inLine = node;
                    break;
                case "Wrapper":
                    wrapper = node;
                    break;
            }
        }

        // Exactly one of the two kinds must be present; both present or neither present sets a
        // schema error without parsing further.
        if (inLine != null && wrapper != null || inLine == null && wrapper == null) {
            final String message = "Invalid Schema: Either InLine or Wrapper is required, two are not permitted.";
            log.warn(TAG, message);
            intermediate.errorCode = ErrorContainer.Code.VAST_ERROR_SCHEMA_VALIDATION_ERROR;
            return;
        }

        if (wrapper != null) {
            log.verbose(TAG, "process Wrapper");
            parseWrapper((Element) wrapper, intermediate);
        } else {
            log.verbose(TAG, "process InLine");
            parseInLine((Element) inLine, intermediate);
        }
    }

    /**
     * parent is the intermediate of the wrapper that led here, or a fresh IntermediateAd for the
     * first document.
     */
    private void parseDocument(Document document, final IntermediateAd parent) {

        if (LogConfig.isDebugEnabled()) {
            log.debug(TAG, String.valueOf(LorlevikUtils.documentToString(document)));
        }

        final IntermediateAd intermediate = new IntermediateAd();

        final Element vastElement = document.getDocumentElement();

        // Only direct children of the root count; the last Ad child wins, and root-level Error
        // texts are appended directly to errors.
        Node ad = null;
        NodeList children = vastElement.getChildNodes();
        for (int i = 0; i < children.getLength(); ++i) {
            Node node = children.item(i);
            switch (node.getNodeName()) {
                case "Ad":
                    ad = node;
                    break;
                case "Error":
                    intermediate.errors.add(node.getTextContent());
                    break;
                default:
                    break;
            }
        }

        // With no Ad, the code depends on depth: wrapperCount 0 gives VAST_ERROR_NO_AD, while an
        // empty document reached through a wrapper gives
        // VAST_ERROR_NO_RESPONSE_AFTER_ONE_OR_MORE_WRAPPER.
        if (ad == null) {
            log.warn(TAG, "no Ad");
            if (wrapperCount == 0) {
                intermediate.errorCode = ErrorContainer.Code.VAST_ERROR_NO_AD;
            } else {
                intermediate.errorCode = ErrorContainer.Code.VAST_ERROR_NO_RESPONSE_AFTER_ONE_OR_MORE_WRAPPER;
            }
            notifyErrorOnMainThread(intermediate.withParent(parent).toVastAd(), intermediate.errorCode);
            return;
        }

        final Float vastVersion = Utils.tryParseFloat(vastElement.getAttribute("version"));
        // The accepted range is 2 to 4 inclusive: version "3.0" passes, "4.1" and "1.0" fail, and
        // an unparseable value (null) is logged as "empty".
        if (vastVersion == null || vastVersion < 2 || vastVersion > HAS_UNIVERSAL_AD_ID_VERSION) {
            String message = "Unsupported VAST version: " + (vastVersion == null ? "empty" : vastVersion);
            log.warn(TAG, message);
            notifyErrorOnMainThread(intermediate.withParent(parent).toVastAd(), ErrorContainer.Code.VAST_ERROR_UNSUPPORTED_VERSION);
            return;
        }

        // Must be set before parseAd, because parseInLine and parseWrapper pass
        // intermediate.version to parseCreatives for the universalAdId check.
        intermediate.version = vastVersion;
        parseAd((Element) ad, intermediate);
        // Errors and success from here on are reported from the withParent result rather than from
        // this document's intermediate alone.
        final IntermediateAd finalIntermediate = intermediate.withParent(parent);

        if (finalIntermediate.errorCode.isError) {
            notifyErrorOnMainThread(finalIntermediate.toVastAd(), finalIntermediate.errorCode);
            return;
        }

        // A wrapper stops here: the chained intermediate becomes the parent of the next document,
        // and the listener is only called when that chain ends.
        if (finalIntermediate.wrapperUri != null) {
            parseRecursively(finalIntermediate.wrapperUri, finalIntermediate);
            return;
        }

        // Only InLine results reach validation; failing to merge any creative becomes
        // VAST_ERROR_NO_AD inside validate.
        final VastAd vastAd = validate(finalIntermediate);
        if (vastAd.errorCode.isError) {
            notifyErrorOnMainThread(vastAd, vastAd.errorCode);
        } else {
            deps.dispatchToMainLooper(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) {
                        mListener.vastParserParsedSuccessfully(vastAd);
                    }
                }
            });
        }
    }

    /**
     * Fills intermediate from an InLine element and signals failure only through
     * intermediate.errorCode, which parseDocument checks after parseAd returns.
     */
    private void parseInLine(Element inline, IntermediateAd intermediate) {
        Node creatives = null;
        Node extensions = null;

        NodeList children = inline.getChildNodes();
        for (int i = 0; i < children.getLength(); ++i) {
            Node node = children.item(i);
            switch (node.getNodeName()) {
                case "Error":
                    intermediate.addError(node.getTextContent());
                    break;
                case "AdSystem":
                    intermediate.adSystems.add(node.getTextContent());
                    break;
                case "Impression":
                    intermediate.addImpression(node.getTextContent());
                    break;
                case "ViewableImpression":
                    intermediate.viewableImpression = new ViewableImpression((Element) node);
                    break;
                case "Creatives":
                    // A second Creatives or Extensions child stops the scan at once, so children
                    // after it are not read.
                    if (creatives == null) {
                        creatives = node;
                    } else {
                        log.warn(TAG, "Invalid Schema: many Creatives");
                        intermediate.errorCode = ErrorContainer.Code.VAST_ERROR_SCHEMA_VALIDATION_ERROR;
                        return;
                    }
                    break;
                case "Extensions":
                    if (extensions == null) {
                        extensions = node;
                    } else {
                        log.warn(TAG, "Invalid Schema: many Extensions");
                        intermediate.errorCode = ErrorContainer.Code.VAST_ERROR_SCHEMA_VALIDATION_ERROR;
                        return;
                    }
                    break;
            }
        }

        // getElementsByTagName searches all descendants, so Extension elements nested at any depth
        // under Extensions are included.
        if (extensions != null) {
            intermediate.extensions = ((Element) extensions).getElementsByTagName("Extension");
        }

        // Unlike a Wrapper, an InLine ad must contain Creatives.
        if (creatives == null) {
            log.warn(TAG, "Invalid Schema: no Creatives");
            intermediate.errorCode = ErrorContainer.Code.VAST_ERROR_SCHEMA_VALIDATION_ERROR;
            return;
        }

        final NodeList creativeElements = ((Element) creatives).getElementsByTagName("Creative");
        final List<VastCreative> parsedCreatives = parseCreatives(intermediate.version, creativeElements, false);
        // parseCreatives keeps a creative that failed validation, so this only catches a Creatives
        // element with no Creative descendants; failed creatives are dropped later by
        // mergeCreatives.
        if (parsedCreatives.isEmpty()) {
            log.warn(TAG, "Invalid Schema: no Creative");
            intermediate.errorCode = ErrorContainer.Code.VAST_ERROR_SCHEMA_VALIDATION_ERROR;
            return;
        }

        intermediate.creatives.addAll(parsedCreatives);

        // AdSystemは無くてもエラーにしない。
        if (intermediate.adSystems == null || intermediate.adSystems.isEmpty()) {
            log.warn(TAG, "<AdSystem/>: not defined");
        }
    }

    /**
     * Follows VASTAdTagURI asynchronously; success recurses into parseDocument with intermediate
     * as parent, and failure reports on intermediate itself.
     */
    private void parseRecursively(String wrapperUri, final IntermediateAd intermediate) {
        // wrapperCount grows by one for each wrapper document loaded for the current request;
        // parseURL and parseVast reset it. With a limit of 5, five wrapper documents can be
        // followed and the request for a sixth fails with VAST_ERROR_WRAPPER_LIMIT_REACHED.
        if (wrapperCount == VAST_WRAPPER_LIMIT) {
            log.warn(TAG, "Wrapper limit reached");
            intermediate.errorCode = ErrorContainer.Code.VAST_ERROR_WRAPPER_LIMIT_REACHED;
            notifyErrorOnMainThread(intermediate.toVastAd(), intermediate.errorCode);
            return;
        }

        VastDocumentLoader loader = new VastDocumentLoader();
        loader.load(wrapperUri, new VastDocumentLoader.Callback() {
            @Override
            public void parsedSuccessfully(@NonNull final Document document) {
                // Incremented before parsing, so a missing Ad in the loaded document is reported
                // with the after-wrapper code.
                ++wrapperCount;
                parseDocument(document, intermediate);
            }

            @Override
            public void failedToParse(int reason, @Nullable Throwable t) {
                // Maps the loader's reason: 2 becomes a schema error, 1 a wrapper timeout, any
                // other value keeps the general wrapper error.
                intermediate.errorCode = ErrorContainer.Code.VAST_ERROR_GENERAL_WRAPPER_ERROR;
                switch (reason) {
                    case 2:
                        intermediate.errorCode = ErrorContainer.Code.VAST_ERROR_SCHEMA_VALIDATION_ERROR;
                        break;
                    case 1:
                        intermediate.errorCode = ErrorContainer.Code.VAST_ERROR_WRAPPER_TIMEOUT;
                        break;
                }

                log.warn(TAG, String.format(Locale.getDefault(), "Wrapper error: %d", reason), t);
                notifyErrorOnMainThread(intermediate.toVastAd(), intermediate.errorCode);
            }
        });
    }

    /**
     * Like parseInLine, but VASTAdTagURI is required, Creatives is optional, and creatives are
     * parsed without media validation.
     */
    private void parseWrapper(Element wrapper, IntermediateAd intermediate) {
        Node creatives = null;
        Node extensions = null;
        Node wrapperUri = null;

        NodeList children = wrapper.getChildNodes();
        for (int i = 0; i < children.getLength(); ++i) {
            Node node = children.item(i);
            switch (node.getNodeName()) {
                case "Error":
                    intermediate.addError(node.getTextContent());
                    break;
                case "AdSystem":
                    intermediate.adSystems.add(node.getTextContent());
                    break;
                case "Impression":
                    intermediate.addImpression(node.getTextContent());
                    break;
                case "ViewableImpression":
                    intermediate.viewableImpression = new ViewableImpression((Element) node);
                    break;
                case "Creatives":
                    if (creatives == null) {
                        creatives = node;
                    } else {
                        log.warn(TAG, "Invalid Schema: many Creatives");
                        intermediate.errorCode = ErrorContainer.Code.VAST_ERROR_SCHEMA_VALIDATION_ERROR;
                        return;
                    }
                    break;
                case "Extensions":
                    if (extensions == null) {
                        extensions = node;
                    } else {
                        log.warn(TAG, "Invalid Schema: many Extensions");
                        intermediate.errorCode = ErrorContainer.Code.VAST_ERROR_SCHEMA_VALIDATION_ERROR;
                        return;
                    }
                    break;
                case "VASTAdTagURI":
                    wrapperUri = node;
                    break;
            }
        }

        // When several VASTAdTagURI children exist the last one is used; its text is the next
        // document to load.
        if (wrapperUri == null) {
            log.warn(TAG, "Invalid Schema: no VASTAdTagURI");
            intermediate.errorCode = ErrorContainer.Code.VAST_ERROR_SCHEMA_VALIDATION_ERROR;
            return;
        }

        // Set before the optional parts, so parseDocument still follows the wrapper even when a
        // later Creatives check fails only with an error code the chain inspects first.
        intermediate.wrapperUri = wrapperUri.getTextContent();

        if (extensions != null) {
            intermediate.extensions = ((Element) extensions).getElementsByTagName("Extension");
        }

        /*
            Wrapperタグ内にCreativesがない場合があるのでエラーにしない
         */
        if (creatives == null) {
            log.verbose(TAG, "no Creatives, but OK");
            return;
        }

        final NodeList creativeElements = ((Element) creatives).getElementsByTagName("Creative");
        final List<VastCreative> parsedCreatives = parseCreatives(intermediate.version, creativeElements, true);
        if (parsedCreatives.isEmpty()) {
            log.warn(TAG, "Invalid Schema: no Creative");
            intermediate.errorCode = ErrorContainer.Code.VAST_ERROR_SCHEMA_VALIDATION_ERROR;
            return;
        }

        intermediate.creatives.addAll(parsedCreatives);

        // AdSystemは無くてもエラーにしない。
        if (intermediate.adSystems == null || intermediate.adSystems.isEmpty()) {
            log.warn(TAG, "<AdSystem/>: not defined");
        }
    }

    /**
     * Never returns null; on failure the error code is stored on ad before it is converted.
     */
    @NonNull
    private VastAd validate(IntermediateAd ad) {
        VastCreative mCreative = mergeCreatives(ad.creatives);
        VastAd result;
        if (mCreative != null) {
            result = ad.toVastAd(mCreative);
        } else {
            ad.errorCode = ErrorContainer.Code.VAST_ERROR_NO_AD;
            result = ad.toVastAd();
        }
        return result;
    }

    public Listener getListener() {
        return mListener;
    }

    /**
     * Parses each Creative in order and returns as soon as one fails, with that creative's
     * errorCode set and the failing creative as the last list entry. Example: three creatives
     * where the second has no MediaFile yields [first, second(error)]; the third is never read,
     * and mergeCreatives later keeps only the first.
     */
    List<VastCreative> parseCreatives(float version, NodeList creativeElements, boolean forWrapperOnly) {
        final List<VastCreative> parsedCreatives = new ArrayList<>();
        if (creativeElements.getLength() == 0) {
            return parsedCreatives;
        }

        for (int i = 0; i < creativeElements.getLength(); ++i) {
            Element creativeElement = (Element) creativeElements.item(i);
            VastCreative creative = new VastCreative(creativeElement);
            parsedCreatives.add(creative);

            // From version 4 on, a creative without a universalAdId stops the whole loop.
            if (version >= HAS_UNIVERSAL_AD_ID_VERSION && creative.universalAdId == null) {
                creative.errorCode = ErrorContainer.Code.VAST_ERROR_SCHEMA_VALIDATION_ERROR;
                return parsedCreatives;
            }

            Node linearElement = null;
            Node companionAdsElement = null;
            Node nonLinearAdsElement = null;
            NodeList children = creativeElement.getChildNodes();
            for (int j = 0; j < children.getLength(); ++j) {
                Node node = children.item(j);
                switch (node.getNodeName()) {
                    case "Linear":
                        // Each of Linear, CompanionAds and NonLinearAds may appear at most once as
                        // a direct child; a duplicate fails the creative.
                        if (linearElement == null) {
                            linearElement = node;
                        } else {
                            creative.errorCode = ErrorContainer.Code.VAST_ERROR_SCHEMA_VALIDATION_ERROR;
                            return parsedCreatives;
                        }
                        break;
                    case "CompanionAds":
                        if (companionAdsElement == null) {
                            companionAdsElement = node;
                        } else {
                            creative.errorCode = ErrorContainer.Code.VAST_ERROR_SCHEMA_VALIDATION_ERROR;
                            return parsedCreatives;
                        }
                        break;
                    case "NonLinearAds":
                        if (nonLinearAdsElement == null) {
                            nonLinearAdsElement = node;
                        } else {
                            creative.errorCode = ErrorContainer.Code.VAST_ERROR_SCHEMA_VALIDATION_ERROR;
                            return parsedCreatives;
                        }
                        break;
                }
            }

            // A Linear is only built when the creative does not already have one.
            if (linearElement != null && creative.linear == null) {
                VastLinear linear = new VastLinear((Element) linearElement);

                if (forWrapperOnly) {
                    // Wrapperの場合はバリデートはなし
                    creative.linear = linear;
                    // The continue also skips the NonLinear and Companion parsing below, so a
                    // wrapper creative with a Linear keeps only that Linear.
                    continue;
                }

                // An undetermined duration is only logged; the creative stays usable.
                if (!linear.isDurationDetermined()) {
                    log.warn(TAG, "Invalid Schema: Duration is not determined");
                }

                // Two separate failures: no MediaFile at all is a schema error, while files that
                // exist but yield neither progressive nor streaming entries give the
                // unsupported-media code.
                if (!linear.hasMediaFiles) {
                    log.warn(TAG, "Invalid Schema: no MediaFile");
                    creative.errorCode = ErrorContainer.Code.VAST_ERROR_SCHEMA_VALIDATION_ERROR;
                    return parsedCreatives;
                }

                if (linear.progressiveMediaFiles.isEmpty() && linear.streamingMediaFiles.isEmpty()) {
                    log.warn(TAG, "Failed to find supported media file");
                    creative.errorCode = ErrorContainer.Code.VAST_ERROR_FAILED_TO_FIND_SUPPORTED_MEDIA_FILE;
                    return parsedCreatives;
                }

                creative.linear = linear;
            }

            // NonLinear elements are collected from any depth, and only when NonLinearAds has
            // child nodes; an empty NonLinearAds is accepted.
            if (nonLinearAdsElement != null && nonLinearAdsElement.hasChildNodes()) {
                NodeList nonLinearElements = ((Element) nonLinearAdsElement).getElementsByTagName("NonLinear");
                for (int j = 0; j < nonLinearElements.getLength(); ++j) {
                    NonLinearAd nonLinearAd = new NonLinearAd((Element) nonLinearElements.item(j));
                    creative.nonLinearAds.add(nonLinearAd);
                }
            }

            if (companionAdsElement != null) {
                NodeList companionEleents = ((Element) companionAdsElement).getElementsByTagName("Companion");

                // Unlike NonLinearAds, a CompanionAds element without any Companion descendant
                // fails the creative.
                if (companionEleents.getLength() == 0) {
                    log.warn(TAG, "Invalid Schema: no Companion, although CompanionAds exists");
                    creative.errorCode = ErrorContainer.Code.VAST_ERROR_SCHEMA_VALIDATION_ERROR;
                    return parsedCreatives;
                }

                for (int j = 0; j < companionEleents.getLength(); ++j) {
                    final CompanionAd companionAd = new CompanionAd((Element) companionEleents.item(j));
                    creative.companionAds.add(companionAd);
                }
            }
        }

        return parsedCreatives;
    }

    /**
     * Starts a request from a URL; wrapperCount is reset first so an earlier chain does not count
     * against this one. A load failure reports a null ad with the ad-server error code.
     */
    public void parseURL(String unit) {
        wrapperCount = 0;
        VastDocumentLoader loader = new VastDocumentLoader();
        loader.load(unit, new VastDocumentLoader.Callback() {

            @Override
            public void parsedSuccessfully(@NonNull final Document document) {
                parseDocument(document, new IntermediateAd());
            }

            @Override
            public void failedToParse(int reason, @Nullable Throwable t) {
                log.warn(TAG, String.format(Locale.getDefault(), "AdServer error: %d", reason), t);
                notifyErrorOnMainThread(null, ErrorContainer.Code.VAST_ERROR_COULD_NOT_GET_VAST_FROM_AD_SERVER);
            }
        });
    }

    /**
     * Parses the string synchronously on the calling thread, then continues like parseURL; further
     * wrapper loads stay asynchronous, and the result still arrives through the main-thread
     * poster.
     */
    public void parseVast(String contents) {
        wrapperCount = 0;
        VastDocumentLoader loader = new VastDocumentLoader();
        Document document;
        try {
            document = loader.load(contents);
        } catch (final IOException | XmlPullParserException | ParserConfigurationException e) {
            log.warn(TAG, e);
            notifyErrorOnMainThread(null, ErrorContainer.Code.VAST_ERROR_XML_PARSING_ERROR);
            return;
        }

        parseDocument(document, new IntermediateAd());
    }

    /**
     * Passing null turns off delivery; results already posted then find no listener and are
     * dropped.
     */
    public void setListener(@Nullable final Listener mListener) {
        this.mListener = mListener;
    }

    /**
     * The only outside dependency of the parser: where listener callbacks are run.
     */
    public interface IDependencies {
        /**
         * メインスレッドのMessageQueueに処理をポストします
         */
        void dispatchToMainLooper(@NonNull final Runnable r);
    }

    /**
     * Each parse request ends in one of these two calls, both made through dispatchToMainLooper.
     */
    public interface Listener {
        void vastParserParsedSuccessfully(@NonNull final VastAd vastAd);
        void vastParserFailedToParse(@Nullable final VastAd vastAd, @NonNull final ErrorContainer error);
    }
}
