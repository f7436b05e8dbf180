/*
 * A deprecated broadcast receiver that only logs and times itself. The public constructor starts a
 * SafeDK measurement through a static helper, delegates to a private constructor, then stops the
 * measurement. onReceive runs its inner body between startMeasure and stopMeasure on the shared
 * StartTimeStats singleton, but only when the push SDK is enabled.
 */
package com.pushwoosh;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

@Deprecated
public class NetworkReceiver extends BroadcastReceiver {
	/**
	 * The helper is called as the argument of this(...) because Java allows no statements before
	 * the constructor call, so this is the only way logging and measuring can start before super()
	 * runs.
	 */
	public NetworkReceiver() {
		this(beginConstructorMeasure());
		StartTimeStats.getInstance().stopMeasure("Lcom/pushwoosh/NetworkReceiver;-><init>()V");
	}

	/**
	 * The stats parameter is unused; it only carries the helper's result through the delegation.
	 */
	private NetworkReceiver(StartTimeStats stats) {
		super();
	}

	// Logs the construction and starts the SafeDK measurement before the superclass constructor runs
	private static StartTimeStats beginConstructorMeasure() {
		Logger.d("Pushwoosh|SafeDK: Execution> Lcom/pushwoosh/NetworkReceiver;-><init>()V");
		StartTimeStats instance = StartTimeStats.getInstance();
		Logger.d("Pushwoosh|SafeDK: Execution> Lcom/pushwoosh/NetworkReceiver;-><init>()V");
		DexBridge.startMeasureIfSDKEnabled("com.arellomobile.android.push|Lcom/pushwoosh/NetworkReceiver;-><init>()V");
		return instance;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.d("Pushwoosh|SafeDK: Execution> Lcom/pushwoosh/NetworkReceiver;->onReceive(Landroid/content/Context;Landroid/content/Intent;)V");
		// When the SDK is disabled, the broadcast is dropped without any measurement.
		if (DexBridge.isSDKEnabled("com.arellomobile.android.push")) {
			StartTimeStats.getInstance().startMeasure(
					"com.arellomobile.android.push",
					"Lcom/pushwoosh/NetworkReceiver;->onReceive(Landroid/content/Context;Landroid/content/Intent;)V");
			safedk_NetworkReceiver_onReceive_5d527b44154f221697cb47e9d942e487(context,
					intent);
			StartTimeStats
					.getInstance()
					.stopMeasure(
							"Lcom/pushwoosh/NetworkReceiver;->onReceive(Landroid/content/Context;Landroid/content/Intent;)V");
		}
	}

	/**
	 * The body is empty, so a received broadcast has no effect beyond the logging and timing in
	 * onReceive.
	 */
	public void safedk_NetworkReceiver_onReceive_5d527b44154f221697cb47e9d942e487(Context context, Intent intent) {
	}
}
