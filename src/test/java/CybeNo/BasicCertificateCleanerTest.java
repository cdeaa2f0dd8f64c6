/*
 * Tests that BasicCertificateCleaner.clean puts a shuffled chain in issuing order, from the leaf
 * up to the first certificate its trust lookup recognises. It also checks that a chain which never
 * reaches such a certificate is refused. The trust lookup is a lambda given to the constructor, so
 * each test picks its own anchor.
 */
package CybeNo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Base64;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.junit.Test;

// Chain root -> ca -> leaf (EC keys, made with keytool).
public class BasicCertificateCleanerTest {
    private static final X509Certificate ROOT = cert("MIIBSDCB7qADAgECAggqEauM8QjjwjAKBggqhkjOPQQDAjAPMQ0wCwYDVQQDEwRyb290MCAXDTI2MTIxNjIwNDYzNVoYDzIxMjYxMTIyMjA0NjM1WjAPMQ0wCwYDVQQDEwRyb290MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAE7qiw+Qqiw+w6N1UxkxJHZxf8n6HVH3dvuG8Xi0NwvEHSnl5ZvkW+iggk/K6+IFny3janP/xU7ZNWC47LT3kp1qMyMDAwHQYDVR0OBBYEFAc5DcrOYtkFPpJpxeA0tommfea3MA8GA1UdEwEB/wQFMAMBAf8wCgYIKoZIzj0EAwIDSQAwRgIhAJFbjKq9J/WkSeZpX+9q8jUdYA27YlYyg2MtvMWoDQzJAiEAqAur36LsBxqua8pNxjeOsehihQ1cWmxT+Tvc+EakmUg=");
    private static final X509Certificate CA = cert("MIIBZzCCAQ2gAwIBAgIIQVIKDyE0abMwCgYIKoZIzj0EAwIwDzENMAsGA1UEAxMEcm9vdDAgFw0yNjEyMTYyMDQ2MzdaGA8yMTI2MTEyMjIwNDYzN1owDTELMAkGA1UEAxMCY2EwWTATBgcqhkjOPQIBBggqhkjOPQMBBwNCAAQVzCM3XHkB1GEuL60CoG2mi8XFZFf8Uiy6QGHAKnXt12sRiGdyv4dpz+25ldedFUsHUeJQ7eFCbTjk2stuHnlTo1MwUTAdBgNVHQ4EFgQU0JgZC5Byp4CVluAp7hN55nYqIU4wDwYDVR0TBAgwBgEB/wIBADAfBgNVHSMEGDAWgBQHOQ3KzmLZBT6SacXgNLaJpn3mtzAKBggqhkjOPQQDAgNIADBFAiEAhi9sh2sMiQtZplMK48u8L4Mt1KiMi81f/qvyH8ZqOQQCIAErUtkuyof+QwdUIQEg2STXAnZOIWYAnfSVN/XCWOGn");
    private static final X509Certificate LEAF = cert("MIIBVjCB/KADAgECAghBfu63XJHViDAKBggqhkjOPQQDAjANMQswCQYDVQQDEwJjYTAgFw0yNjEyMTYyMDQ2MzhaGA8yMTI2MTEyMjIwNDYzOFowDzENMAsGA1UEAxMEbGVhZjBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABNDK6MHChofHdCYvGc7JIrv3AMnQumk6aOm4ovkE0tzzs8rv7ZGmMOkpaCSdkEueBvy1aa9wfXKJioph8GQaNwejQjBAMB0GA1UdDgQWBBRRenOD0c9Fk+RuWY6kfgEtviZI8zAfBgNVHSMEGDAWgBTQmBkLkHKngJWW4CnuE3nmdiohTjAKBggqhkjOPQQDAgNJADBGAiEA9H6joNzCpuC4HJqIUPbLsYNQop19CDS4y1oq7RDgFwgCIQD+QcxV7kTkY888k++GMWvD3xJldVCWFLwWiK3EisY1Ug==");

    /**
     * Parses one base64 DER certificate; a bad string becomes an AssertionError, which fails the
     * class's static setup at once.
     */
    private static X509Certificate cert(String base64) {
        try {
            return (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(base64)));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    // A trust store holding only the given certificate.
    private static BasicCertificateCleaner trusting(X509Certificate anchor) {
        // The lookup returns the anchor for any certificate whose issuer name equals the anchor's
        // subject, and null otherwise; it compares names only.
        return new BasicCertificateCleaner(c -> c.getIssuerX500Principal().equals(anchor.getSubjectX500Principal()) ? anchor : null);
    }

    @Test
    public void ordersChainAndEndsAtTrustedRoot() throws Exception {
        // Given leaf, root, ca, the lookup fails for leaf, whose issuer is ca, and succeeds for
        // ca, so root is appended and the chain ends there.
        assertEquals(Arrays.<Certificate>asList(LEAF, CA, ROOT),
                trusting(ROOT).clean(Arrays.<Certificate>asList(LEAF, ROOT, CA), "host"));
        // a trusted intermediate ends the chain too
        assertEquals(Arrays.<Certificate>asList(LEAF, CA),
                trusting(CA).clean(Arrays.<Certificate>asList(LEAF, CA), "host"));
    }

    @Test
    public void untrustedChainIsRefused() {
        try {
            // Only certificates issued by leaf would match, and none in this chain is, so clean
            // throws SSLPeerUnverifiedException.
            trusting(LEAF).clean(Arrays.<Certificate>asList(LEAF, CA, ROOT), "host");
            fail();
        } catch (SSLPeerUnverifiedException expected) {
        }
    }
}
