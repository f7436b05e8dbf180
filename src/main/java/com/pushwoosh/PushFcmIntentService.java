/*
 * Receives Firebase Cloud Messaging messages and passes each one through two stages. First the
 * base FirebaseMessagingService handling runs, but only when the messaging SDK check passes, and
 * it is timed with StartTimeStats. Then the message goes to PushwooshFcmHelper with the
 * application context. Construction is timed in the same way as the other services.
 */
package com.pushwoosh;

import androidx.annotation.WorkerThread;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class PushFcmIntentService extends FirebaseMessagingService {
    public PushFcmIntentService() {
        this(StartTimeStats.getInstance());
        Logger.d("Pushwoosh|SafeDK: Execution> Lcom/pushwoosh/PushFcmIntentService;-><init>()V");
        StartTimeStats.getInstance().stopMeasure("Lcom/pushwoosh/PushFcmIntentService;-><init>()V");
    }

    // Starts timing the construction if the SDK is enabled; the public constructor stops it.
    private PushFcmIntentService(StartTimeStats startTimeStats) {
        super();
        Logger.d("Pushwoosh|SafeDK: Execution> Lcom/pushwoosh/PushFcmIntentService;-><init>()V");
        // Construction timing is checked against a different SDK key from the one that gates
        // message handling.
        DexBridge.startMeasureIfSDKEnabled("com.arellomobile.android.push|Lcom/pushwoosh/PushFcmIntentService;-><init>()V");
    }

    @Override // com.google.firebase.messaging.FirebaseMessagingService
    @WorkerThread
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The base handling runs first, and the helper call below always runs, even when the base
        // step was skipped.
        safedk_FirebaseMessagingService_onMessageReceived_499896d70ef1fc5b5b135de4107aca72(this, remoteMessage);
        PushwooshFcmHelper.onMessageReceived(getApplicationContext(), remoteMessage);
    }

    /**
     * Because the method is static, the service comes in as a parameter and is cast to
     * PushFcmIntentService. Any other FirebaseMessagingService would throw ClassCastException.
     * When disabled, it only logs and neither times nor handles the message.
     */
    public static void safedk_FirebaseMessagingService_onMessageReceived_499896d70ef1fc5b5b135de4107aca72(FirebaseMessagingService service,
            RemoteMessage remoteMessage) {
        Logger.d("FirebaseCloudMessaging|SafeDK: Call> Lcom/google/firebase/messaging/FirebaseMessagingService;->onMessageReceived(Lcom/google/firebase/messaging/RemoteMessage;)V");
        if (DexBridge.isSDKEnabled("com.google.firebase.messaging")) {
            StartTimeStats startTimeStatsInstance = StartTimeStats.getInstance();
            startTimeStatsInstance.startMeasure("com.google.firebase.messaging", "Lcom/google/firebase/messaging/FirebaseMessagingService;->onMessageReceived(Lcom/google/firebase/messaging/RemoteMessage;)V");
            ((PushFcmIntentService) service).super$onMessageReceived(remoteMessage);
            startTimeStatsInstance.stopMeasure("Lcom/google/firebase/messaging/FirebaseMessagingService;->onMessageReceived(Lcom/google/firebase/messaging/RemoteMessage;)V");
        }
    }

    /**
     * Static code cannot use super directly, so this private bridge exposes the base
     * onMessageReceived to the static wrapper.
     */
    private void super$onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
    }
}
