// Stand-in for Google Play services, which no registry serves: the result codes that the app reads.
package com.google.android.gms.common;

public final class ConnectionResult {
	public static final int SUCCESS = 0;
	public static final int SERVICE_MISSING = 1;
}
