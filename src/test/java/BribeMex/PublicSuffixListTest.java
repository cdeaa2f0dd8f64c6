package BribeMex;

import static org.junit.Assert.fail;

import org.junit.Test;

// The list is read once, by the first lookup; the lookups after it wait for that read.
public class PublicSuffixListTest {

    @Test(timeout = 10000)
    public void aListThatCannotBeReadFailsEveryLookupWithoutBlocking() {
        PublicSuffixList.PUBLIC_SUFFIX_RESOURCE = "missing-list.gz";
        for (int i = 0; i < 2; i++) {
            try {
                PublicSuffixList.getInstance().getEffectiveTldPlusOne("www.example.com");
                fail();
            } catch (IllegalStateException expected) {
                // the list is unavailable
            }
        }
    }
}
