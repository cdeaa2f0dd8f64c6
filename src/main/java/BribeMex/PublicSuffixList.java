/*
 * Finds the part of a host name that sits one label above its public suffix, using two sorted rule
 * lists loaded once from a gzip resource. getEffectiveTldPlusOne converts the name to Unicode and
 * asks findMatchingRule for the winning rule. It then rebuilds the answer from the caller's own
 * input. findMatchingRule blocks until the first caller has loaded the lists, then runs
 * binarySearchRules over the normal list, a wildcard variant and the exception list. The loaded
 * byte arrays are shared through the single INSTANCE and are written by readTheList or
 * setListBytes.
 */
package BribeMex;

import okhttp3.internal.platform.Platform;

import okhttp3.internal.Util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.IDN;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import okio.GzipSource;
import okio.Okio;
import okio.BufferedSource;

public final class PublicSuffixList {

    /**
     * Classpath resource path opened by readTheList; it is read only when the first lookup
     * triggers loading, so a later change has no effect.
     */
    public static String PUBLIC_SUFFIX_RESOURCE = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");

    /**
     * Single-byte label that takes the place of domain labels in the wildcard search, so a rule
     * starting with that label can match any label there.
     */
    private static final byte[] WILDCARD_RULE = {(byte) '*'};

    /**
     * Used in place of a missing normal or wildcard match, so its zero length loses the final
     * length comparison in findMatchingRule.
     */
    private static final String[] EMPTY_RESULT = new String[0];

    /**
     * Rule returned when neither the normal nor the wildcard search finds anything; its single
     * element gives a rule length of one for the label arithmetic in getEffectiveTldPlusOne.
     */
    private static final String[] DEFAULT_RULE = {lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "")};

    /**
     * Leading byte that marks an exception rule; getEffectiveTldPlusOne checks it on the first
     * rule part.
     */
    private static final byte EXCLAMATION_MARK = (byte) '!';

    /**
     * The loaded lists live in this one object, so every lookup through getInstance reuses a
     * single load.
     */
    private static final PublicSuffixList INSTANCE = new PublicSuffixList();

    public static PublicSuffixList getInstance() {
        return INSTANCE;
    }

    /**
     * Flipped by whichever caller wins the compareAndSet in findMatchingRule; that caller loads
     * the lists and the others wait on readCompleteLatch.
     */
    private final AtomicBoolean readStarted = new AtomicBoolean(false);
    /**
     * Opened once loading ends, whether it worked or not, or when setListBytes installs lists
     * directly.
     */
    private final CountDownLatch readCompleteLatch = new CountDownLatch(1);
    /**
     * publicSuffixListBytes stays null when the resource is missing or unreadable, and
     * findMatchingRule turns that into an IllegalStateException.
     */
    private byte[] publicSuffixListBytes;
    private byte[] exceptionListBytes;

    /**
     * Returns null when the name itself is a suffix. Example: parts a, b, c with a one-part normal
     * rule give a start position of 3 - 2 = 1, so the result is b and c joined with '.'.
     */
    public String getEffectiveTldPlusOne(String domain) {
        if (domain == null) {
            throw new NullPointerException(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
        }
        // Matching runs on the Unicode form, but the answer is cut from the input string, so
        // callers get back their own encoding.
        String unicodeDomain = IDN.toUnicode(domain);
        String[] domainLabels = unicodeDomain.split(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
        String[] rule = findMatchingRule(domainLabels);
        // A non-exception rule covering every label means the whole name is a suffix, with no
        // label above it.
        if (domainLabels.length == rule.length && rule[0].charAt(0) != EXCLAMATION_MARK) {
            return null;
        }
        int firstLabelPosition;
        // An exception rule's length already counts the label to keep; a normal rule needs one
        // more label in front of it.
        if (rule[0].charAt(0) == EXCLAMATION_MARK) {
            firstLabelPosition = domainLabels.length - rule.length;
        } else {
            firstLabelPosition = domainLabels.length - (rule.length + 1);
        }
        StringBuilder result = new StringBuilder();
        // Takes parts from firstLabelPosition to the end, each followed by '.', and then drops the
        // last '.'.
        String[] punySplit = domain.split(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
        for (int i = firstLabelPosition; i < punySplit.length; i++) {
            result.append(punySplit[i]);
            result.append('.');
        }
        result.deleteCharAt(result.length() - 1);
        return result.toString();
    }

    private String[] findMatchingRule(String[] domainLabels) {
        // The plain get skips the compareAndSet once loading has begun; only the caller that flips
        // false to true loads, and everyone else blocks on the latch.
        if (!readStarted.get() && readStarted.compareAndSet(false, true)) {
            readTheListSafely();
        } else {
            try {
                readCompleteLatch.await();
            } catch (InterruptedException ignored) {
                // On interrupt the flag is restored and the call moves on to the null check
                // instead of waiting further.
                Thread.currentThread().interrupt();
            }
        }
        // Reading under the lock pairs with the locked write in readTheList, so a waiter sees the
        // arrays the loader stored.
        synchronized (this) {
            if (publicSuffixListBytes == null) {
                throw new IllegalStateException(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
            }
        }
        // Rules are compared as UTF-8 bytes, so each label is encoded once up front.
        byte[][] domainLabelsBinary = new byte[domainLabels.length][];
        for (int i = 0; i < domainLabels.length; i++) {
            domainLabelsBinary[i] = domainLabels[i].getBytes(java.nio.charset.StandardCharsets.UTF_8);
        }
        String longestMatchNormal = null;
        // Starting from the leftmost label makes the first hit the longest suffix found in the
        // normal list.
        for (int domainLabel = 0; domainLabel < domainLabelsBinary.length; domainLabel++) {
            longestMatchNormal = binarySearchRules(publicSuffixListBytes, domainLabelsBinary, domainLabel);
            if (longestMatchNormal != null) {
                break;
            }
        }
        String longestMatchWild = null;
        if (domainLabelsBinary.length > 1) {
            // The copy is changed in place, one more label per step, but each search starts at the
            // label just replaced, so only that one acts as a wildcard; the last label is never
            // replaced.
            byte[][] domainLabelsWild = domainLabelsBinary.clone();
            for (int domainLabel = 0; domainLabel < domainLabelsWild.length - 1; domainLabel++) {
                domainLabelsWild[domainLabel] = WILDCARD_RULE;
                longestMatchWild = binarySearchRules(publicSuffixListBytes, domainLabelsWild, domainLabel);
                if (longestMatchWild != null) {
                    break;
                }
            }
        }
        String longestMatchException = null;
        // Exceptions are looked up only after a wildcard rule matched, stopping before the last
        // label.
        if (longestMatchWild != null) {
            for (int domainLabel = 0; domainLabel < domainLabelsBinary.length - 1; domainLabel++) {
                longestMatchException = binarySearchRules(exceptionListBytes, domainLabelsBinary, domainLabel);
                if (longestMatchException != null) {
                    break;
                }
            }
        }
        String[] rule = null;
        if (longestMatchException != null) {
            longestMatchException = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + longestMatchException;
            rule = longestMatchException.split(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
        } else if (longestMatchNormal == null && longestMatchWild == null) {
            rule = DEFAULT_RULE;
        } else {
            String[] normalRule;
            if (longestMatchNormal != null) {
                normalRule = longestMatchNormal.split(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
            } else {
                normalRule = EMPTY_RESULT;
            }
            String[] wildRule;
            if (longestMatchWild != null) {
                wildRule = longestMatchWild.split(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
            } else {
                wildRule = EMPTY_RESULT;
            }
            // Picks the match with more parts; on a tie the wildcard rule wins.
            rule = normalRule.length <= wildRule.length ? wildRule : normalRule;
        }
        return rule;
    }

    // Binary search over sorted, '\n'-separated rules for the labels starting at labelIndex.
    private static String binarySearchRules(byte[] rulesBinary,
                                            byte[][] domainLabelsBinary, int labelIndex) {
        // lo and hi are byte offsets; each probe moves mid back to the start of a rule line and
        // scans end to its closing '\n', so the rule spans end bytes from mid.
        int lo = 0;
        int hi = rulesBinary.length;
        int mid;
        while (lo < hi) {
            mid = (lo + hi) / 2;
            while (mid > -1 && rulesBinary[mid] != '\n') {
                mid--;
            }
            mid++;
            int end = 1;
            while (rulesBinary[mid + end] != '\n') {
                end++;
            }
            int publicSuffixLength = mid + end - mid;
            int compareResult;
            int currentLabelIndex = labelIndex;
            int currentLabel = 0;
            boolean expectDot = false;
            int publicSuffixIndex = 0;
            // Walks the labels from labelIndex as if joined by '.', comparing unsigned bytes with
            // the rule until they differ or either side runs out.
            while (true) {
                int domainByte;
                if (expectDot) {
                    expectDot = false;
                    domainByte = '.';
                } else {
                    domainByte = domainLabelsBinary[currentLabelIndex][currentLabel] & 0xff;
                }
                int publicSuffixByte = rulesBinary[mid + publicSuffixIndex] & 0xff;
                compareResult = domainByte - publicSuffixByte;
                if (compareResult != 0) {
                    break;
                }
                publicSuffixIndex++;
                currentLabel++;
                if (publicSuffixIndex == publicSuffixLength) {
                    break;
                }
                if (domainLabelsBinary[currentLabelIndex].length == currentLabel) {
                    if (currentLabelIndex == domainLabelsBinary.length - 1) {
                        break;
                    }
                    currentLabelIndex++;
                    // Set to minus one because the next pass emits the '.' and the increment then
                    // brings the index to zero.
                    currentLabel = -1;
                    expectDot = true;
                }
            }
            // A negative result means the domain text sorts before this rule, so the search
            // narrows to the bytes before it; a positive one moves past its closing '\n'.
            if (compareResult < 0) {
                hi = mid - 1;
            } else if (compareResult > 0) {
                lo = mid + end + 1;
            } else {
                // All compared bytes matched, so the leftover lengths decide: domain co against
                // rule com leaves 0 against 1, so co sorts first and the search goes lower; equal
                // leftovers are an exact match.
                int publicSuffixBytesLeft = publicSuffixLength - publicSuffixIndex;
                int labelBytesLeft = domainLabelsBinary[currentLabelIndex].length - currentLabel;
                for (int i = currentLabelIndex + 1; i < domainLabelsBinary.length; i++) {
                    labelBytesLeft += domainLabelsBinary[i].length;
                }
                if (labelBytesLeft < publicSuffixBytesLeft) {
                    hi = mid - 1;
                } else if (labelBytesLeft > publicSuffixBytesLeft) {
                    lo = mid + end + 1;
                } else {
                    return new String(rulesBinary, mid, publicSuffixLength, java.nio.charset.StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }

    /**
     * Retries readTheList after an InterruptedIOException and remembers the interrupt, so it is
     * restored once loading ends.
     */
    private void readTheListSafely() {
        boolean interruptedDuringRead = false;
        try {
            while (true) {
                try {
                    readTheList();
                    return;
                } catch (InterruptedIOException e) {
                    interruptedDuringRead = true;
                } catch (IOException e) {
                    // log level 5 = warning
                    Platform.get().log(Platform.WARN, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), e);
                    return;
                }
            }
        } finally {
            // also when the list could not be read: the callers waiting for it go on
            readCompleteLatch.countDown();
            if (interruptedDuringRead) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private void readTheList() throws IOException {
        byte[] publicSuffixListBytes;
        byte[] exceptionListBytes;

        // A missing resource returns without error and leaves both arrays null.
        InputStream resource = PublicSuffixList.class.getResourceAsStream(PUBLIC_SUFFIX_RESOURCE);
        if (resource == null) {
            return;
        }
        BufferedSource source = Okio.buffer(new GzipSource(Okio.source(resource)));
        try {
            // After gunzip the layout is a four-byte count followed by that many bytes of normal
            // rules, then a count followed by the exception rules.
            int totalBytes = source.readInt();
            publicSuffixListBytes = new byte[totalBytes];
            source.readFully(publicSuffixListBytes);

            totalBytes = source.readInt();
            exceptionListBytes = new byte[totalBytes];
            source.readFully(exceptionListBytes);
        } finally {
            Util.closeQuietly(source);
        }
        // Both arrays are filled into locals first, then published together under the lock that
        // findMatchingRule reads with.
        synchronized (this) {
            this.publicSuffixListBytes = publicSuffixListBytes;
            this.exceptionListBytes = exceptionListBytes;
        }
    }

    /**
     * Installs lists directly and marks loading as started and finished; if called before any
     * lookup, findMatchingRule never reads the resource.
     */
    void setListBytes(byte[] publicSuffixListBytes, byte[] exceptionListBytes) {
        this.publicSuffixListBytes = publicSuffixListBytes;
        this.exceptionListBytes = exceptionListBytes;
        readStarted.set(true);
        readCompleteLatch.countDown();
    }
}
