/*
 * Singleton front for checking the com.google.android.gms package, mostly delegating to
 * ServicesUtil. For status codes 1 and 2 it builds a store intent tagged with the SDK version, the
 * resource package, the calling package and its version code. Code 3 opens the package's details
 * page, and any other code yields no intent. The PendingIntent methods wrap that intent, and the
 * default availability check reports an overridden status as 18.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class ServicesAvailability {
	public static final int sdkVersion = ServicesUtil.VERSION_CODE;

	private static final ServicesAvailability instance = new ServicesAvailability();

	ServicesAvailability() {
	}

	public static ServicesAvailability getInstance() {
		return instance;
	}

	public int isServicesAvailable(Context context) {
		return ServicesUtil.getInstalledVersion(context);
	}

	public Intent getErrorResolutionIntent(Context context, int connectionStatusCode,
			String resourcePackageName) {
		switch (connectionStatusCode) {
		case 1:
		case 2:
			// On a limited device the default intent is returned and no tag string is built.
			if (context != null && DeviceInfo.isLimitedDevice(context)) {
				return IntentFactory.createDefaultIntent();
			}
			// The tag always has three dashes, and a missing part leaves its segment empty. For
			// example, with no resource package, app "com.example.app" and version code 3, it
			// reads gcore_<sdkVersion>--com.example.app-3.
			StringBuilder uri = new StringBuilder();
			uri.append("gcore_");
			uri.append(sdkVersion);
			uri.append("-");
			if (!TextUtils.isEmpty(resourcePackageName)) {
				uri.append(resourcePackageName);
			}
			uri.append("-");
			if (context != null) {
				uri.append(context.getPackageName());
			}
			uri.append("-");
			if (context != null) {
				// If the package lookup fails, the version segment stays empty and the intent is
				// still returned.
				try {
					uri.append(PackageInfoSource.from(context).getPackageInfo(context.getPackageName(), 0).versionCode);
				} catch (PackageManager.NameNotFoundException e) {
					/* do nothing */
				}
			}
			return IntentFactory.createStoreIntent("com.google.android.gms", uri.toString());
		case 3:
			return IntentFactory.createDetailsIntent("com.google.android.gms");
		default:
			return null;
		}
	}

	public PendingIntent getErrorResolutionPendingIntent(Context context,
			int connectionStatusCode, int requestCode) {
		return getErrorResolutionPendingIntentWithText(context, connectionStatusCode, requestCode, null);
	}

	public PendingIntent getErrorResolutionPendingIntentWithText(Context context,
			int connectionStatusCode, int requestCode, String resourcePackageName) {
		Intent intent = getErrorResolutionIntent(context, connectionStatusCode, resourcePackageName);
		// Codes without a resolution intent produce no PendingIntent.
		if (intent == null) {
			return null;
		}
		// FLAG_UPDATE_CURRENT lets an existing matching PendingIntent take this intent's extras;
		// BASE_FLAGS is combined with it.
		return PendingIntent.getActivity(context, requestCode, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntentFlags.BASE_FLAGS);
	}

	public String getErrorString(int errorCode) {
		return ServicesUtil.getErrorString(errorCode);
	}

	public int isServicesAvailableDefault(Context context) {
		return isServicesAvailableForVersion(context, sdkVersion);
	}

	public int isServicesAvailableForVersion(Context context,
			int gmsServicesApkVersion) {
		int connectionStatusCode = ServicesUtil.checkAvailability(context, gmsServicesApkVersion);
		// An overridden status replaces whatever ServicesUtil reported with 18.
		if (ServicesUtil.isStatusOverridden(context, connectionStatusCode)) {
			connectionStatusCode = 18;
		}
		return connectionStatusCode;
	}

	public boolean isPackageUpdating(Context context, String packageName) {
		return ServicesUtil.isPackageUpdating(context, packageName);
	}

	public boolean isUserRecoverableError(int errorCode) {
		return ServicesUtil.isUserRecoverableError(errorCode);
	}
}
