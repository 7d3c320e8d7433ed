/*
 * Wraps Google Play billing for activities that extend it. onCreate builds a BillingProcessor tied
 * to the shared billingHandler, and onActivityResult passes purchase results to that processor
 * first. The check and payment helpers then query or start purchases through it. Subclasses must
 * let super.onCreate run before calling any helper, because the processor is created there.
 */
package com.galdanex.vsdf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

public class BaseActivity extends Activity {
	/**
	 * Set to this in onCreate so anonymous callbacks can reach the activity as a context.
	 */
	protected Activity mActivity;
	private BillingProcessor bp;
	
	/**
	 * Reset to false on each create and set to true only by onProductPurchased; it is not filled
	 * from purchases the processor already knows about.
	 */
	protected boolean isPurchased = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		isPurchased = false;
		initBilling();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The processor gets first claim on every result; super only sees results the processor
		// reports as not its own.
		if (!bp.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	private void initBilling(){
		// billingHandler is a field initializer, so it already exists here even though it is
		// declared further down; MERCHANT_ID is passed as null.
		bp = new BillingProcessor(this, Config.LICENSE_KEY, Config.MERCHANT_ID, billingHandler);
	}
	
	private void showToastMsg(final String msg) {
        // Posted to the UI thread so the toast can be shown whichever thread calls this.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
	
	BillingProcessor.IBillingHandler billingHandler = new BillingProcessor.IBillingHandler() {
		@Override
		public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
			try {
				isPurchased = true;
	    	} catch (Exception ex) {
	    	}
		}

		@Override
		public void onPurchaseHistoryRestored() {
			
		}

		@Override
		public void onBillingError(int errorCode, @Nullable Throwable error) {
			showToastMsg("Buy Error");
		}

		@Override
		public void onBillingInitialized() {
			
		}
	};
	
	public boolean checkPayIAP(String idIAP){
		return bp.isPurchased(idIAP);
	}
	
	public boolean checkPaySUB(String idSUB){
		return bp.isSubscribed(idSUB);
	}
	
	public void paymentIAP(String idIAP){
		bp.purchase(mActivity, idIAP);
	}
	
	public void paymentSUB(String idSUB){
		bp.subscribe(mActivity, idSUB);
	}
	
	/**
	 * Overloads Object.getClass() by taking a name. It returns null, after printing the stack
	 * trace, when no class of that name can be loaded.
	 */
	public Class<?> getClass(String name){
        Class<?> classType = null;
        try {
            classType = Class.forName(name);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return classType;
    }
	
	public void iAPFreeClick(){
		paymentIAP(Config.PRODUCT_ID_IAP);
	}
	
	/**
	 * Starts the one-time purchase flow for PRODUCT_ID_IAP_2 through paymentIAP.
	 */
	public void iAPSubClick(){
		paymentIAP(Config.PRODUCT_ID_IAP_2);
	}
}
