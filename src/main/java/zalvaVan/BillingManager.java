/*
 * Routes in-app billing between the store helper agC8eRL_watermelon_2, the event bus, a request
 * sender and attribution products, through a singleton that registers itself as both purchase and
 * event listener. A purchase goes from onInAppPurchased to savePendingOrder, which keeps the
 * request in pendingOrders and sends it. Server result messages remove confirmed entries, and
 * refreshConfig resends whatever is left. pendingOrders is written to storage on onPause and
 * merged back on onResume. A separately stored set of consumed codes stops consume requests from
 * repeating.
 */
package zalvaVan;

import QuanoLor.Analytics;

import agC8eRL_watermelon.BriveMex_2;
import agC8eRL_watermelon.zalvaVan_2;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.MainContext;
import com.appsflyer.ExpiringToken;
import com.appsflyer.SkuPrice;
import com.appsflyer.GsonHolder;
import com.appsflyer.LogUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import galvaTra.agC8eRL_watermelon_2;

/**
 * Must be hooked up through register before any purchase or event callback reaches it.
 */
public class BillingManager implements talsaLin.Listener, galvaTra.PurchaseListener {
	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static BillingManager instance;

	/**
	 * Sent order requests still waiting for a server result, keyed by a string field read from the
	 * order JSON; savePendingOrders empties it after writing it to storage.
	 */
	private Map<String, BriveMex_2> pendingOrders = new HashMap<String, BriveMex_2>();
	/**
	 * Products kept alive: keepAlive moves a product to the tail of this list and
	 * removeExpiredTasks drops the expired ones.
	 */
	private final List<BriveMex.Store.Product> tasks = new LinkedList<BriveMex.Store.Product>();
	/**
	 * Stays null until refreshConfig finds settings with lists; onSkuListsLoaded does nothing
	 * while it is null.
	 */
	public BriveMex.AppConfig.EntryLists config;

	private static String TAG=lYAE9zN_watermelon.StringDecoder.decode(new byte[]{},"");

	public static BillingManager getInstance() {
		if (instance == null) {
			instance = new BillingManager();
		}
		return instance;
	}

	public void init() {
	}
	/**
	 * A token that is already in the stored set is skipped. It is added only when send returns
	 * true, so a failed send is tried again on a later call with the same token.
	 */
	public void consumeBillingIapPurchase(String token){
		HashSet<String> consume = loadConsumedSet();
		if(consume.contains(token))return;

		agC8eRL_watermelon.ConsumePurchaseRequest request = new agC8eRL_watermelon.ConsumePurchaseRequest();
		request.data.VH0bqYq_watermelon = token;
		if(nRi0y8q_watermelon.RequestSender.getInstance().send(request)){
			consume.add(token);
			saveConsumedSet(consume);
		}
	}

	/**
	 * A missing, null or unparsable stored value gives a new empty set, so callers can always add
	 * to and iterate the result.
	 */
	private HashSet<String> loadConsumedSet() {
		try {
			String consumeJson = weltaTec.CommonUtils.getString(
					MainContext.getApplication(),
					lYAE9zN_watermelon.StringDecoder.decode(new byte[]{},""), true);
			HashSet<String> set = GsonHolder.get().fromJson(consumeJson, new com.google.gson.reflect.TypeToken<Set<String>>(){}.getType());
			return set == null ? new HashSet<String>() : set;
		}catch (Exception e){
			return new HashSet<String>();
		}
	}

	/**
	 * Returns false on any exception. Both callers ignore the result, so a failed write only means
	 * duplicates may be sent later.
	 */
	private boolean saveConsumedSet(HashSet<String> set){
		try {
			String consumeJson = GsonHolder.get().toJson(set);
			weltaTec.CommonUtils.putString(
					MainContext.getApplication(),
					lYAE9zN_watermelon.StringDecoder.decode(new byte[]{},""), consumeJson, true);
			return true;
		}catch (Exception e){
			return false;
		}
	}

	/**
	 * Subscribes to the three event keys that onEvent switches on. No other event key reaches this
	 * object.
	 */
	public void register(Activity activity) {
		agC8eRL_watermelon_2.register(activity, this);
		talsaLin.EventBus.getInstance().subscribe(this, talsaLin.EventKey.Cwnyj62_watermelon);
		talsaLin.EventBus.getInstance().subscribe(this, talsaLin.EventKey.x1ChEEW_watermelon);
		talsaLin.EventBus.getInstance().subscribe(this, talsaLin.EventKey.IY6c4ZS_watermelon);
	}

	/**
	 * Stored orders are merged into the in-memory map, undoing the clear that onPause performed
	 * after saving.
	 */
	public void onResume(Activity activity) {
		loadPendingOrders();
	}

	/**
	 * 刷新到期时间
	 * */
	private void keepAlive(BriveMex.Store.Product task) {
		// Expiry is multiplied by 1000L to match the unit of the compared value. The long literal
		// keeps the product from overflowing int: an expiry of 2000000000 becomes 2000000000000,
		// which is above the int maximum of 2147483647.
		if (task.expiry * 1000L >= MelvaVan_2.DKZ8Gjf_watermelon().CaldaVan()) {
			// Removing before adding moves the product to the tail without ever listing it twice.
			tasks.remove(task);
			tasks.add(task);

			LogUtil.d(TAG,lYAE9zN_watermelon.StringDecoder.decode(new byte[]{},"")+task.id);
		} else {
			LogUtil.d(TAG,lYAE9zN_watermelon.StringDecoder.decode(new byte[]{},"")+task.id);
		}
	}

	/**
	 * 支付回掉处理
	 * @param receipt
	 */
	@Override
	public void onSubscriptionPurchased(String receipt) {
		Log.v(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{},""));
		try {
			// A malformed receipt throws here and is caught below, so nothing is reported for it.
			JSONObject data = new JSONObject(receipt);
			// getString throws when the key is absent, which also skips all handling of the
			// receipt.
			String taskId = data.getString(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{67,20,11,2,71,86,71,47,0},""));

			// 1.监测是否存在任务
			List<BriveMex.Store.Product> tasks = null;
			// Reads products from the attribution data rather than from the tasks field.
			if (ralviLio.AttributionManager.getInstance().attributionData != null && ralviLio.AttributionManager.getInstance().attributionData.products != null) {
				tasks = ralviLio.AttributionManager.getInstance().attributionData.products;
			}
			// A purchase is reported when there are no products, when no product matches the id,
			// or when the match has expired. Only a known, unexpired product is kept alive
			// instead.
			if (tasks == null || tasks.size() == 0) {
				Log.v(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{},""));
				reportPurchase(data);
			} else {
				// 2.检测任务是否最新
				BriveMex.Store.Product task = findTaskById(taskId);
				if (task == null) {
					Log.v(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{},""));
					reportPurchase(data);
				} else if (task.expiry * 1000L < MelvaVan_2.DKZ8Gjf_watermelon().CaldaVan()) {
					Log.v(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{},""));
					reportPurchase(data);
				} else {
					Log.v(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{},""));
					// 刷新过期时间
					keepAlive(task);
					
				}
			}
			LogUtil.d(TAG,lYAE9zN_watermelon.StringDecoder.decode(new byte[]{},"")+(tasks == null || tasks.size() == 0));
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * 上报
	 *
	 * @param data
	 */
	private void reportPurchase(JSONObject data) {
		Log.v(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{},""));
		// The first event is tracked on every attempt; the second is tracked only when send
		// returns true.
		Analytics.track(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{},""), 1, true);
		// 上报服务器
		zalvaVan_2 request = new zalvaVan_2();
		// optString falls back to "", so missing receipt fields are sent as empty strings instead
		// of failing.
		request.data.orderId = data.optString(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{},""), "");
		request.data.packageName = data.optString(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{},""), "");
		request.data.JZMetkp_watermelon = data.optString(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{},""), "");
		request.data.x4AYqlN_watermelon = data.optString(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{},""), "");
		boolean b = nRi0y8q_watermelon.RequestSender.getInstance().send(request);
		if (b) {
			Analytics.track(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{},""), 1, true);
		}
	}


	/**
	 * 保存订单
	 * @param order 订单信息
	 * @param signature 签名
	 */
	private void savePendingOrder(String order, String signature) {
		Log.v(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{},""));
		Analytics.track(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{},""), 1, true);
		BriveMex_2 request = new BriveMex_2();
		request.data.ovRKElD_watermelon = order;
		request.data.ECsbWI9_watermelon = signature;
		request.data.packageName = MainContext.getApplication().getPackageName();
		try {
			JSONObject orderJson = new JSONObject(request.data.ovRKElD_watermelon);
			String taskId = orderJson.optString(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{},""), "");
			if(!TextUtils.isEmpty(taskId)){
				pendingOrders.put(taskId, request);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		boolean b = nRi0y8q_watermelon.RequestSender.getInstance().send(request);
		if (b) {
			Analytics.track(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{},""), 1, true);
		}
	}
	/**
	 * 查找任务
	 *
	 * @param id 任务ID
	 */
	BriveMex.Store.Product findTaskById(String id) {
		List<BriveMex.Store.Product> tasks = null;
		if (ralviLio.AttributionManager.getInstance().attributionData != null && ralviLio.AttributionManager.getInstance().attributionData.products != null) {
			tasks = ralviLio.AttributionManager.getInstance().attributionData.products;
		}
		if (tasks == null || tasks.size() == 0) {
			return null;
		}
		for (BriveMex.Store.Product task : tasks) {
			if (TextUtils.equals(task.id, id)) {
				return task;
			}
		}
		return null;
	}

	@Override
	public void onSkuListsLoaded() {
		BriveMex.AppConfig.EntryLists config = this.config;
		if (config != null){
			if (config.enabled != null) {
				List<SkuPrice> items = new LinkedList<SkuPrice>();
				for (BriveMex.AppConfig.Entry dynamicSKU : config.enabled) {
					String price = agC8eRL_watermelon_2.getPrice(dynamicSKU.id);
					if (TextUtils.isEmpty(price)) {
						continue;
					}
					SkuPrice item = new SkuPrice();
					item.id = dynamicSKU.id;
					item.pRuqtbc_watermelon = price;
					item.QA9EFbV_watermelon = agC8eRL_watermelon_2.getOriginalPrice(dynamicSKU.id);
					item.type = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{},"");
					items.add(item);
				}
				RalneBex.CallbackDispatcher.getInstance().onEnabledSkus(items);
			}
	
			if (config.disabled != null) {
				List<SkuPrice> items = new LinkedList<SkuPrice>();
				for (BriveMex.AppConfig.Entry dynamicSKU : config.disabled) {
					String price = agC8eRL_watermelon_2.getPrice(dynamicSKU.id);
					if (TextUtils.isEmpty(price)) {
						continue;
					}
					SkuPrice item = new SkuPrice();
					item.id = dynamicSKU.id;
					item.pRuqtbc_watermelon = price;
					item.QA9EFbV_watermelon = agC8eRL_watermelon_2.getOriginalPrice(dynamicSKU.id);
					item.type = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{},"");
					items.add(item);
				}
				RalneBex.CallbackDispatcher.getInstance().onDisabledSkus(items);
			}
		}
		
	}
		
		
	@Override
	public void onInAppPurchased(String order, String signature) {
		Log.v(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{},""));
		savePendingOrder(order, signature);

	}
	@Override
	public void onResponseCode(int responseCode) {
		
	}

	public boolean isBillingInitSuccess() {
		return agC8eRL_watermelon_2.isBillingInitSuccess();
	}
	public void onPause(Activity activity) {
		// Stores pendingOrders and clears the in-memory copy; onResume loads it back.
		savePendingOrders();
	}
	@Override
	public void onEvent(talsaLin.EventKey what, Object arg) {
		switch (what){
			case Cwnyj62_watermelon:
				dispatchMessage((QuameVel.Header) arg);
				break;
			case x1ChEEW_watermelon:
				handleBillingEvent((nRi0y8q_watermelon.BillingEvent.Type) arg);
				break;
			case IY6c4ZS_watermelon:
				syncTasks();
				break;
			default:
				break;
		}
	}

	/**
	 * Only aDCig7h_watermelon has an effect; every other billing event type is ignored.
	 */
	private void handleBillingEvent(nRi0y8q_watermelon.BillingEvent.Type event){
		switch (event){
			case aDCig7h_watermelon:
				refreshConfig();
				break;
			default:
				break;
		}
	}

	/**
	 * 刷新配置到内存中
	 */
	private void refreshConfig() {
		BriveMex.AppConfig.EntryLists config = null;
		BriveMex.AppConfig.Settings iapConfig = dorviFen.SettingsManager.getInstance().getOrLoadSettings();
		if (iapConfig != null && iapConfig.lists != null) {
			config = iapConfig.lists;
			this.config = config;
		}
		if (config != null) {
			String[] limitedSkuIds = null;
			if (config.disabled != null) {
                limitedSkuIds = new String[config.disabled.size()];
                for (int i = 0; i < config.disabled.size(); i++) {
                	limitedSkuIds[i] = config.disabled.get(i).id;
                }
            }
			String[] dynamicSkuIds = null;
			if (config.enabled != null) {
                dynamicSkuIds = new String[config.enabled.size()];
                for (int i = 0; i < config.enabled.size(); i++) {
                	dynamicSkuIds[i] = config.enabled.get(i).id;
                }
            }

			agC8eRL_watermelon_2.setAppName(ralviLio.ConfigManager.getInstance().getAppName());
			agC8eRL_watermelon_2.setSkus(dynamicSkuIds, limitedSkuIds);
		}

		agC8eRL_watermelon_2.refresh();
		// Runs after the store refresh, so any order whose result never arrived is sent again on
		// each config refresh.
		retryPendingOrders();
	}

	// 按消息类型分发处理
	private void dispatchMessage(QuameVel.Header costCharge) {
		// Exactly one of four message types is handled; a type that matches none is ignored.
		String type = costCharge.type;
		if (type.equals(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{},""))) {
			handleCheckType(costCharge);
		} else if (type.equals(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{},""))) {
			handleStatusType(costCharge);
		} else if (type.equals(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{},""))) {
			removeExpiredTasks(costCharge.message);
		} else if (type.equals(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{},""))) {
			handleResultType(costCharge);
		}
	}

	private void handleCheckType(QuameVel.Header message){
		try {
			JSONObject json = new JSONObject(message.message);
			if (json.has(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{},""))) {
				return;
			}
		} catch (JSONException e) { }
	}

	/**
	 * When the nested object holds a code, the code is logged and a code of 0 is tracked. The
	 * alternate key is only logged. Any parse error is swallowed.
	 */
	private void handleStatusType(QuameVel.Header message){
		Log.v(TAG,lYAE9zN_watermelon.StringDecoder.decode( new byte[]{},""));
		try {
			JSONObject json = new JSONObject(message.message);
			if (json.has(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{},""))) {
				json = json.getJSONObject(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{},""));
				if (json.has(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{},""))) {
					int code = json.getInt(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{},""));
					Log.v(TAG,lYAE9zN_watermelon.StringDecoder.decode( new byte[]{},"")+code);
					if (code == 0) {
						Analytics.track(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{},""), 1, true);
					}
				}
			} else if (json.has(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{},""))) {
				Log.v(TAG,lYAE9zN_watermelon.StringDecoder.decode( new byte[]{},"")+json.getString(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{},"")));
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Code 200 is tracked and its order removed. Code -1 removes the order without tracking. Any
	 * other code is only logged, so that order stays pending and is resent on the next
	 * refreshConfig.
	 */
	private void handleResultType(QuameVel.Header message){
		Log.v(TAG,lYAE9zN_watermelon.StringDecoder.decode( new byte[]{},""));
		try {
			JSONObject json = new JSONObject(message.message);
			if (json.has(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{},""))) {
				json = json.getJSONObject(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{},""));
				if (json.has(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{},""))) {
					int code = json.getInt(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{},""));
					switch (code) {
						case 200:{
							Analytics.track(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{},""), 1, true);
							String orderId = json.optString(lYAE9zN_watermelon.StringDecoder.decode( new byte[]{},""), "");
							if (!TextUtils.isEmpty(orderId)) {
								Log.v(TAG, lYAE9zN_watermelon.StringDecoder.decode( new byte[]{},"")+code);
								pendingOrders.remove(orderId);
							}
							break;
						}
						case -1:{
							String orderId = json.optString(lYAE9zN_watermelon.StringDecoder.decode( new byte[]{},""), "");
							if (!TextUtils.isEmpty(orderId)) {
								Log.v(TAG,lYAE9zN_watermelon.StringDecoder.decode( new byte[]{},"")+code);
								pendingOrders.remove(orderId);
							}
							break;
						}
						default:
							Log.v(TAG,lYAE9zN_watermelon.StringDecoder.decode( new byte[]{},"")+code);
							break;
					}
				}
			} else if (json.has(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{},""))) {
				Log.v(TAG,lYAE9zN_watermelon.StringDecoder.decode( new byte[]{},"")+json.getString(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{},"")));
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 重试失败的订单
	 */
	private void retryPendingOrders() {
		if (pendingOrders != null && !pendingOrders.isEmpty()) {
			// The loop runs over a copy because savePendingOrder puts entries back into
			// pendingOrders, which would break an iterator over the live map.
			Iterator<Map.Entry<String, BriveMex_2>> it = new HashMap<String, BriveMex_2>(pendingOrders).entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<String, BriveMex_2> entry = it.next();
				// The entry is removed before it is resent; savePendingOrder adds it again when
				// its order JSON still gives a non-empty key.
				pendingOrders.remove(entry.getKey());
				BriveMex_2 value = entry.getValue();
				Log.v(TAG,lYAE9zN_watermelon.StringDecoder.decode(new byte[]{},""));
				savePendingOrder(value.data.ovRKElD_watermelon, value.data.ECsbWI9_watermelon);
				it.remove();
			}
		}
	}

	/**
	 * 加载记录
	 */
	private void loadPendingOrders() {
		try {
			String json = weltaTec.CommonUtils.getString(MainContext.getApplication(), lYAE9zN_watermelon.StringDecoder.decode(new byte[]{},""), true);
			if (!TextUtils.isEmpty(json)) {
				Map<String, BriveMex_2> orders = GsonHolder.get().fromJson(json, new com.google.gson.reflect.TypeToken<HashMap<String, BriveMex_2>>(){}.getType());
				if (orders != null && !orders.isEmpty()) {
					pendingOrders.putAll(orders);
				}
			}
		} catch (Exception e) { }
	}

	/**
	 * 保存所有记录
	 */
	private void savePendingOrders() {
		try {
			if (pendingOrders != null) {
				String json = GsonHolder.get().toJson(pendingOrders);
				if (!TextUtils.isEmpty(json)) {
					weltaTec.CommonUtils.putString(MainContext.getApplication(), lYAE9zN_watermelon.StringDecoder.decode(new byte[]{},""), json, true);
					pendingOrders.clear();
				}
			}
		} catch (Exception e) { }
	}

	/**
	 * 剔除已过期任务
	 *
	 * @param data 消息数据
	 */
	private void removeExpiredTasks(String data) {
		boolean refresh = false;
		try {
			JSONObject json = new JSONObject(data);
			if (json.has(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{},""))) {
				return;
			}
		} catch (JSONException e) { }
		Iterator<BriveMex.Store.Product> it = tasks.iterator();
		while (it.hasNext()) {
			BriveMex.Store.Product task = it.next();
			if (task.expiry * 1000L < MelvaVan_2.DKZ8Gjf_watermelon().CaldaVan()) {
				it.remove();
				refresh = true;
			}
		}
		// The store is refreshed only when at least one product was actually removed.
		if (refresh) {
			agC8eRL_watermelon_2.refresh();
		}
	}

	/**
	 * 同步任务
	 */
	private void syncTasks() {
		List<BriveMex.Store.Product> tasks = null;
		if (ralviLio.AttributionManager.getInstance().attributionData != null
				&& ralviLio.AttributionManager.getInstance().attributionData.products != null) {
			tasks = ralviLio.AttributionManager.getInstance().attributionData.products;
		}
		if (tasks != null) {
			List<ExpiringToken> restores = new LinkedList<ExpiringToken>();
			List<com.appsflyer.OrderInfo> consumes = new LinkedList<com.appsflyer.OrderInfo>();
			HashSet<String> consume = loadConsumedSet();
			// 当前任务的订单号
			Set<String> currentIAPOrder=new HashSet<String>();
			for (BriveMex.Store.Product task : tasks) {
					if (agC8eRL_watermelon_2.Acudlgw_watermelon(task.id)) {
						ExpiringToken restore = new ExpiringToken();
						restore.id = task.id;
						restore.expireTime = task.expiry * 1000L;
						restores.add(restore);

						keepAlive(task);
						
					} else {
						currentIAPOrder.add(task.code);
						if (consume.contains(task.code))continue;
						
						com.appsflyer.OrderInfo consume2 = new com.appsflyer.OrderInfo();
						consume2.id = task.id;
						consume2.orderId = task.code;
						
						consumes.add(consume2);
						
						
					}

			}

			// Codes not belonging to any current product are dropped, so the stored set never
			// keeps codes for products that are gone. For example, stored {A, B} with product
			// codes A and C queues C, drops B and saves {A}.
			for (Iterator<String> it = consume.iterator(); it.hasNext();) {
				String id = it.next();
				if (!currentIAPOrder.contains(id)) {
					it.remove();
				} 
				

			}
			saveConsumedSet(consume);

			Log.v(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{},""));
			// Both callbacks fire even when their lists are empty.
			RalneBex.CallbackDispatcher.getInstance().onOrdersToConsume(consumes);
			RalneBex.CallbackDispatcher.getInstance().onRestoredItems(restores);
		}
	}
}
