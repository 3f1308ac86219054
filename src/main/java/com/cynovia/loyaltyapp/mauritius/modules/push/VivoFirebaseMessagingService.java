/*
 * Receives Firebase data messages and turns their "default" text into an in-app broadcast, a
 * survey prompt notification or a plain text notification, and forwards refreshed push tokens for
 * loyalty members. onMessageReceived routes by the text's content to showVocNotification or
 * showNotification. Both of these make sure the shared channel VIVO_CHANNEL_ID exists before
 * posting, and the plain path builds on createDefaultBuilder and createSplashIntent. Survey
 * notifications take their id from IdGenerator and plain ones from generateNotificationId.
 * onNewToken passes the token to sendTokenToServer, which reads the member from the application's
 * session.
 */
package com.cynovia.loyaltyapp.mauritius.modules.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;
import com.cynovia.loyaltyapp.mauritius.modules.geofencing.voc.receiver.ActionReceiver;
import com.cynovia.loyaltyapp.mauritius.modules.homepage.HomeActivity;
import com.cynovia.loyaltyapp.mauritius.modules.splash.SplashActivity;
import com.cynovia.loyaltyapp.mauritius.modules.voc.FeedbackActivity;

import java.util.Date;

import androidx.core.app.NotificationCompat;

import unnamed.IdGenerator;
import unnamed.PushTokenManager;
import unnamed.UserSession;
import timber.log.Timber;

public class VivoFirebaseMessagingService extends FirebaseMessagingService
{

	@Override
	public void onMessageReceived(@NonNull RemoteMessage remoteMessage)
	{
		// Messages without data are ignored and only the "default" key is read. The checks run in
		// order, so a text containing "Attribute Update done" never becomes a notification, even
		// if it also contains "VOC".
		if (remoteMessage.getData().size() > 0) {
			Timber.d("onMessageReceived: %s", remoteMessage.getData());
			String message = remoteMessage.getData().get("default");
			Timber.d("onMessageReceivedmessage: %s", message);
			if(message != null && message.contains("Attribute Update done")) {
				Intent notification = new Intent().setAction("notification_broadcast_message");
				VivoFirebaseMessagingService.this.sendBroadcast(notification);
			} else if (!TextUtils.isEmpty(message)) {
				if(message.contains("VOC")) {
					// A VOC text without "url:" shows nothing. For "VOC url:abc" the split gives
					// ["VOC ", "abc"], so the survey url is "abc": the text after the first
					// marker, up to any second one.
					if(message.contains("url:")) {
						String[] strArr = message.split("url:");
						Timber.d("onMessageReceivedurl: %s", strArr[1]);
						showVocNotification(strArr[1]);
					}
				} else {
					showNotification(message);
				}
			}
		}
	}

	private void showVocNotification(String url) {
		int notificationId = IdGenerator.nextId();
		Timber.d("notificationId: %s", notificationId);

		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// Whichever show method runs first creates the channel and fixes its importance (high
		// here, default in showNotification). Later calls find the channel and skip creating it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel defaultChannel = notificationManager.getNotificationChannel(VIVO_CHANNEL_ID);
			if (defaultChannel == null)
				notificationManager.createNotificationChannel(new NotificationChannel(VIVO_CHANNEL_ID, "Default Channel", NotificationManager.IMPORTANCE_HIGH));
		}

		Intent actionIntent = new Intent(this, FeedbackActivity.class);
		actionIntent.putExtra("voc_survey_url", url);
		actionIntent.putExtra("voc_notification_id", notificationId);

		// This intent is listed before the survey intent, so getActivities starts a fresh task
		// with Home beneath Feedback, and backing out of the survey lands on Home.
		Intent homeIntent = new Intent(this, HomeActivity.class);
		homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

		// The notification id is the request code, so each prompt opens its own survey.
		PendingIntent contentIntent = PendingIntent.getActivities(this, notificationId, new Intent[]{homeIntent, actionIntent}, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

		// Target of the No action. It carries the notification id so the receiver can tell which
		// prompt was declined.
		Intent answerCallIntent = new Intent(this, ActionReceiver.class);
		answerCallIntent.putExtra("voc_notification_id", notificationId);

		// This shares its request code with the content intent but is a broadcast, so the two do
		// not replace each other. FLAG_CANCEL_CURRENT drops any earlier broadcast intent with the
		// same code.
		PendingIntent callPendingIntent = PendingIntent.getBroadcast(this, notificationId, answerCallIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
		builder.setSmallIcon(R.drawable.icon_status_bar_notification);
		builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_background));
		builder.setColor(Color.RED);
		builder.setContentText(getString(R.string.voc_notification_msg));
		builder.setStyle(new NotificationCompat.BigTextStyle().bigText(getString(R.string.voc_notification_msg)));
		builder.setPriority(NotificationCompat.PRIORITY_MAX);
		builder.setContentIntent(contentIntent);
		// Yes reuses the content intent, so tapping the body or Yes opens the same survey, and
		// only once because of FLAG_ONE_SHOT.
		builder.addAction(0, getString(R.string.yes), contentIntent);
		builder.addAction(0, getString(R.string.no), callPendingIntent);
		// The builder was made without a channel, so on Android 8 and later the channel is set
		// here; a notification without a channel is not shown there.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			builder.setChannelId(VIVO_CHANNEL_ID);
		}
		builder.setAutoCancel(true);

		// Posting under the IdGenerator id ties this notification to the id carried by both
		// intents.
		notificationManager.notify(notificationId, builder.build());
	}

	/**
	 * Base builder for plain notifications, bound to the shared channel from the start. Tapping
	 * the notification opens the splash screen through a fresh one-shot intent.
	 */
	private NotificationCompat.Builder createDefaultBuilder(String title, String body) {
		NotificationCompat.Builder defaultNotificationbuilder = new NotificationCompat.Builder(this, VIVO_CHANNEL_ID);
		defaultNotificationbuilder
				.setAutoCancel(true)
				.setContentTitle(title)
				.setContentText(body)
				.setContentIntent(createSplashIntent())
				.setSmallIcon(R.drawable.icon_status_bar_notification)
				.setPriority(NotificationCompat.PRIORITY_HIGH);
		return defaultNotificationbuilder;
	}

	private void showNotification(String body) {
		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel defaultChannel = notificationManager.getNotificationChannel(VIVO_CHANNEL_ID);
			if (defaultChannel == null)
				notificationManager.createNotificationChannel(new NotificationChannel(VIVO_CHANNEL_ID, "Default Channel", NotificationManager.IMPORTANCE_DEFAULT));
		}

		NotificationCompat.Builder defaultNotificationbuilder = createDefaultBuilder(getString(R.string.app_name), body);
		// BigTextStyle lets a long body expand instead of being cut to one line. The app name
		// serves as both the title and the expanded title.
		Notification defaultNotification = new NotificationCompat.BigTextStyle(defaultNotificationbuilder)
				.setBigContentTitle(getString(R.string.app_name))
				.setSummaryText(body)
				.bigText(body)
				.build();

		// Ids repeat every 100000 milliseconds, and posting with an id already in use replaces
		// that notification.
		int defaultNotificationId = generateNotificationId();
		notificationManager.notify(defaultNotificationId, defaultNotification);
	}

	private final static String VIVO_CHANNEL_ID = "fcm_default_channel";

	private PendingIntent createSplashIntent()
	{
		Intent intent = new Intent(this, SplashActivity.class);
		intent.putExtra("FromPushNotification", "FromPushNotification");
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Each call draws a new IdGenerator request code, so pending intents of separate
		// notifications stay distinct and each keeps its own extras. The extra marks the launch as
		// coming from a push.
		return PendingIntent.getActivity(this, IdGenerator.nextId(), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
	}

	@Override
	public void onNewToken(String token)
	{
		Timber.d("Refreshed token: %s", token);
		sendTokenToServer(token);
	}

	private void sendTokenToServer(String token)
	{
		// Any failure while reading the session or registering the token is caught and logged, so
		// a token refresh does not crash the service; in that case the token is not sent from this
		// path.
		try
		{
			ShellApplication sa = ShellApplication.getInstance();
			UserSession userSession = sa.getCountryHolder();
			if (userSession != null)
				if (userSession.getMember() != null)
				{ // only loyalty users register their push token with the server
					Member member = userSession.getMember();
					if (member != null && member.isLoyaltyUser())
					{
						// A new manager is built for each token and is handed the application
						// instance.
						PushTokenManager pushNotificationManager = new PushTokenManager(sa);
						pushNotificationManager.onDeviceTokenReceived(token);
					}
				}
		} catch (Exception e)
		{
			Timber.e(e, "sendRegistrationToServer: Unable to send new token to server");
		}
	}

	// Uses the last five digits of the current time as the notification id
	public int generateNotificationId()
	{
		// getTime is in milliseconds and the last five characters are parsed. A value ending in
		// "04217" yields 4217, so the result lies in 0–99999.
		String timeString = String.valueOf(new Date().getTime());
		return Integer.parseInt(timeString.substring(timeString.length() - 5));
	}

}
