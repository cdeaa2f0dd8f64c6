package zalvaVan;

import static org.junit.Assert.assertEquals;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import RalneBex.MelvaVan_2;

@RunWith(RobolectricTestRunner.class)
public class DataManagerTest extends ServerFixture {

    // The game's order calls build their requests from its input and send them; the server's item list reaches the game.
    @Test
    public void orderRequestsGoToTheServerAndItsReplyToTheGame() throws Exception {
        DataManager.getInstance().init();
        startConnecting();
        awaitConnected();
        // pMaxGetConfig reads the ids under a hidden key: this is the key as the code has it at run time
        String idsKey = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{0, 9, 10, 81, 102, 11, 7, 21}, "");
        MelvaVan_2.pMaxGetConfig(new JSONObject().put(idsKey, new JSONArray("[1,2]")).toString());
        MelvaVan_2.pMaxCreate(3, "ad-1", "");
        MelvaVan_2.stuffCreate(4, "stuff-url");
        MelvaVan_2.orderQuery();
        MelvaVan_2.orderHistory("[{},{}]");
        MelvaVan_2.updateOrderState("{\"dveqbFb_watermelon\":5}");
        await(() -> server.texts.size() == 6);

        assertEquals("[1,2]", sent("LQ47FqL_watermelon").get(0).getJSONArray("LQ47FqL_watermelon").toString());
        JSONObject create = sent("mOgBx5b_watermelon").get(0);
        assertEquals(3, create.getInt("mOgBx5b_watermelon"));
        assertEquals("ad-1", create.getJSONObject("n4s5Hpk_watermelon").getString(""));
        JSONObject stuff = sent("mOgBx5b_watermelon").get(1);
        assertEquals(4, stuff.getInt("mOgBx5b_watermelon"));
        assertEquals("stuff-url", stuff.getString("gP5eOmw_watermelon"));
        assertEquals(1, sent("dveqbFb_watermelon").get(0).getInt("dveqbFb_watermelon"));
        assertEquals(5, sent("dveqbFb_watermelon").get(1).getInt("dveqbFb_watermelon"));
        assertEquals(2, sent("XBfxE13_watermelon").get(0).getJSONArray("XBfxE13_watermelon").length());

        server.pushText("{\"type\":\"\",\"data\":{\"gsNfcy7_watermelon\":[{\"id\":7}]}}");
        await(() -> toGame.contains("[{\"id\":7}]"));
    }
}
