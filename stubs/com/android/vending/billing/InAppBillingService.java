/*
 * Stand-in for Google Play's billing service, which is not on these machines and is not rebuilt.
 * It answers unpaid: getPurchases lists only the products that a test's own call to markOwned
 * has marked; a buy request answers 7 (item already owned) for such a product, else 3 (billing
 * unavailable). Tests and the start command bind it where the billing library binds.
 */
package com.android.vending.billing;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InAppBillingService extends IInAppBillingService.Stub {
	private static final int BILLING_UNAVAILABLE = 3;
	private static final int ITEM_ALREADY_OWNED = 7;
	private final Set<String> owned = new HashSet<>();

	/** type is "inapp" or "subs". */
	public void markOwned(String type, String productId) {
		owned.add(type + ":" + productId);
	}

	private Bundle buyAnswer(String productId, String type) {
		return answer(owned.contains(type + ":" + productId) ? ITEM_ALREADY_OWNED : BILLING_UNAVAILABLE);
	}

	private static Bundle answer(int responseCode) {
		Bundle answer = new Bundle();
		answer.putInt("RESPONSE_CODE", responseCode);
		return answer;
	}

	@Override
	public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
		ArrayList<String> data = new ArrayList<>();
		ArrayList<String> signatures = new ArrayList<>();
		for (String entry : owned) {
			if (entry.startsWith(type + ":")) {
				String productId = entry.substring(type.length() + 1);
				data.add("{\"packageName\":\"" + packageName + "\",\"productId\":\"" + productId
						+ "\",\"purchaseState\":0,\"purchaseToken\":\"" + entry + "\"}");
				signatures.add("");
			}
		}
		Bundle answer = answer(0);
		answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
		answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
		return answer;
	}

	@Override
	public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
		return buyAnswer(sku, type);
	}

	@Override
	public Bundle getBuyIntentToReplaceSkus(int apiVersion, String packageName, List<String> oldSkus, String newSku, String type, String developerPayload) {
		return buyAnswer(newSku, type);
	}

	@Override
	public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type, String developerPayload, Bundle extraParams) {
		return buyAnswer(sku, type);
	}

	@Override
	public int isBillingSupported(int apiVersion, String packageName, String type) {
		return BILLING_UNAVAILABLE;
	}

	@Override
	public int isBillingSupportedExtraParams(int apiVersion, String packageName, String type, Bundle extraParams) {
		return BILLING_UNAVAILABLE;
	}

	@Override
	public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
		return answer(BILLING_UNAVAILABLE);
	}

	@Override
	public Bundle getPurchaseHistory(int apiVersion, String packageName, String type, String continuationToken, Bundle extraParams) {
		return answer(BILLING_UNAVAILABLE);
	}

	@Override
	public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
		return BILLING_UNAVAILABLE;
	}

	@Override
	public int stub(int apiVersion, String packageName, String type) {
		return BILLING_UNAVAILABLE;
	}
}
