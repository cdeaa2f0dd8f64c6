/*
 * Orders a presented TLS certificate chain into a path from the leaf to a trusted certificate, as
 * an OkHttp CertificateChainCleaner. Each pass takes the latest certificate in the path and asks
 * the TrustRootIndex for a trusted signer. If there is none, it searches the remaining
 * certificates with verifySignedBy, which checks both the issuer name and the signature.
 */
package CybeNo;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import lYAE9zN_watermelon.StringDecoder;
import okhttp3.internal.tls.CertificateChainCleaner;
import okhttp3.internal.tls.TrustRootIndex;

public final class BasicCertificateCleaner extends CertificateChainCleaner {
    /**
     * Bounds the loop in clean to nine signer lookups, so a path that never reaches a trusted
     * self-signed certificate ends in SSLPeerUnverifiedException.
     */
    private static final int MAX_DEPTH = 9;
    private final TrustRootIndex trustRootIndex;

    public BasicCertificateCleaner(TrustRootIndex trustRootIndex) {
        this.trustRootIndex = trustRootIndex;
    }

    /**
     * @throws SSLPeerUnverifiedException if no trusted certificate is found for the chain,
     *                                    or if the chain is not finished after {@link #MAX_DEPTH} steps
     */
    @Override public List<Certificate> clean(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException {
        // A deque copy lets matched intermediates be removed without touching the caller's list;
        // an empty chain makes removeFirst throw NoSuchElementException.
        Deque<Certificate> queue = new ArrayDeque<>(chain);
        List<Certificate> cleanedUp = new ArrayList<>();
        cleanedUp.add(queue.removeFirst());       // first cert is kept as the leaf cert

        boolean trustAnchorFound = false;
        followIssuerChain:
        for (int c = 0; c < MAX_DEPTH; c++) {
            X509Certificate toVerify = (X509Certificate) cleanedUp.get(cleanedUp.size() - 1); // get latest cert
            X509Certificate rootSigner = trustRootIndex.findByIssuerAndSignature(toVerify); // trusted cert that signed toVerify
            if (rootSigner != null) {
                // Skips appending when the leaf itself is the trusted certificate, so a lone
                // trusted leaf is not listed twice.
                if (cleanedUp.size() > 1 || !toVerify.equals(rootSigner)) { // adding trusted cert at the end of the chain
                    cleanedUp.add(rootSigner);
                }
                if (verifySignedBy(rootSigner, rootSigner)) { // a self-signed trusted cert ends the chain
                    return cleanedUp;
                }
                // A trusted signer that is not self-signed stays in the path, and the next pass
                // looks for that certificate's own signer.
                trustAnchorFound = true;
                continue;
            }

            Iterator<Certificate> queIter = queue.iterator(); // searching for intermediate-ca
            while (queIter.hasNext()) {
                X509Certificate signing = (X509Certificate) queIter.next();
                if (verifySignedBy(toVerify, signing)) {
                    // Removing the matched certificate stops it from being picked again in a later
                    // pass.
                    queIter.remove();
                    cleanedUp.add(signing);
                    continue followIssuerChain;
                }
            }

            // no signer among the remaining certs
            if (trustAnchorFound) {
                return cleanedUp;
            }
            throw new SSLPeerUnverifiedException(StringDecoder.decode(new byte[]{}, "") + toVerify);
        }
        throw new SSLPeerUnverifiedException(StringDecoder.decode(new byte[]{}, "") + cleanedUp);
    }

    private boolean verifySignedBy(X509Certificate toVerify, X509Certificate signing) {
        if (!toVerify.getIssuerDN().equals(signing.getSubjectDN())) return false;
        try {
            toVerify.verify(signing.getPublicKey());
            return true;
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    @Override public int hashCode() {
        return trustRootIndex.hashCode();
    }

    @Override public boolean equals(Object o) {
        if (o == this) return true;
        return o instanceof BasicCertificateCleaner && ((BasicCertificateCleaner) o).trustRootIndex.equals(trustRootIndex);
    }
}
