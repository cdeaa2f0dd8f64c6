/*
 * Checks that Store.Options.merge copies only the values an update actually sets, including the
 * one-way rules of the enabled flag, and that Product.isValid compares its expiry in seconds with
 * the current time. Each test builds inner-class instances from one Store. The merge tests reuse a
 * single held Options, so every assert reads what the earlier merges left.
 */
package BriveMex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The store options' merge and the product expiry (Product.isValid reads the server clock).
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    private final Store store = new Store();

    @Test
    public void mergeTakesOnlySetValues() {
        Store.Options held = store.new Options();
        List<Store.Product> products = new ArrayList<>();
        held.products = products;
        held.maxCount = 5;
        held.scale = 1.5f;
        held.ratio = 20f;
        // A fresh Options sets nothing, so every held value survives, and the list stays the same
        // object, not a copy.
        held.merge(store.new Options(), null);
        assertSame(products, held.products);
        assertEquals(5, held.maxCount);
        assertEquals(1.5f, held.scale, 0f);
        assertEquals(20f, held.ratio, 0f);

        Store.Options update = store.new Options();
        update.products = new ArrayList<>();
        update.maxCount = 7;
        update.scale = 2f;
        // An explicit 0 replaces 20, so merge does not treat a zero ratio as unset.
        update.ratio = 0f;
        held.merge(update, null);
        assertSame(update.products, held.products);
        assertEquals(7, held.maxCount);
        assertEquals(2f, held.scale, 0f);
        assertEquals(0f, held.ratio, 0f);
    }

    @Test
    public void mergeEnabledFlag() throws Exception {
        Store.Options held = store.new Options();
        Store.Options on = store.new Options();
        on.enabled = true;
        held.merge(on, new JSONObject("{}"));      // raw JSON without the flag: kept
        assertFalse(held.enabled);
        held.merge(on, null);                      // no raw JSON: a set flag is taken
        assertTrue(held.enabled);
        held.merge(store.new Options(), null);     // ...but never cleared
        assertTrue(held.enabled);
        held.merge(on, new JSONObject("{\"\":false}"));  // the raw flag (hidden key "") wins
        assertFalse(held.enabled);
    }

    @Test
    public void productExpiry() {
        Store.Product product = store.new Product();
        assertTrue(product.isValid());
        long nowSeconds = System.currentTimeMillis() / 1000;
        // Expiry is in seconds: with the clock at 1,000,000 s it is 999,900, which is 100 s in the
        // past, so the product is invalid.
        product.expiry = (int) (nowSeconds - 100);
        assertFalse(product.isValid());
        product.expiry = (int) (nowSeconds + 1000);
        assertTrue(product.isValid());
    }
}
